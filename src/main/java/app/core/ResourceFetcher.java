/*
 * Loads an Android resource by id as the type chosen by the loader spec's kind: an
 * AssetFileDescriptor for kind 1, a Drawable for kind 2, and an InputStream otherwise. loadData
 * stores the opened object in data and reports it to the callback. cleanup later releases that
 * object by the same kind, so getDataClass, loadData and cleanup all agree on it.
 */
package app.core;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public final class ResourceFetcher implements DataFetcher {
    public Object data;
    public final Resources.Theme theme;
    public final Resources resources;
    public final Object model;
    public final int resourceId;

    public ResourceFetcher(Resources.Theme theme, Resources resources, ResourceLoaderSpec loaderSpec, int resourceId) {
        this.theme = theme;
        this.resources = resources;
        this.model = loaderSpec;
        this.resourceId = resourceId;
    }

    @Override
    public final Class getDataClass() {
        switch (((ResourceLoaderSpec) this.model).kind) {
            case 1:
                return AssetFileDescriptor.class;
            default:
                return InputStream.class;
            case 2:
                return Drawable.class;
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
        // Null data means nothing was loaded, so there is nothing to release. Drawables need no
        // closing, and close errors are swallowed.
        Object e = this.data;
        if (e != null) {
            try {
                switch (((ResourceLoaderSpec) this.model).kind) {
                    case 1:
                        ((AssetFileDescriptor) e).close();
                        break;
                    case 2:
                        Drawable drawable = (Drawable) e;
                        break;
                    default:
                        ((InputStream) e).close();
                        break;
                }
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public final int getDataSource() {
        return 1;
    }

    @Override
    public final void loadData(LoadPriority priority, LoadCallback callback) {
        try {
            Object model = this.model;
            Resources.Theme theme = this.theme;
            Resources resources = this.resources;
            int id = this.resourceId;
            ResourceLoaderSpec loaderSpec = (ResourceLoaderSpec) model;
            switch (loaderSpec.kind) {
                case 1:
                    this.data = resources.openRawResourceFd(id);
                    break;
                case 2:
                    Context context = loaderSpec.context;
                    this.data = Checks.loadDrawable(context, context, id, theme);
                    break;
                default:
                    this.data = resources.openRawResource(id);
                    break;
            }
            callback.onDataReady(this.data);
        } catch (Resources.NotFoundException e) {
            callback.onLoadFailed(e);
        }
    }
}
