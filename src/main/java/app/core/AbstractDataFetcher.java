/*
 * Loads one resource for a fetch request and passes it to a callback. Kind 0 opens a path through
 * an AssetManager, and any other kind opens a Uri through a ContentResolver. Subclasses supply the
 * open and close steps. loadData keeps what it opened in data so that cleanup can close it later.
 */
package app.core;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class AbstractDataFetcher implements ResourceFetcher {
    public final Object source;
    public Object data;
    public final Comparable key;
    /**
     * A value of 0 selects the asset branch in loadData; every other value selects the Uri branch.
     */
    public final int kind;

    public AbstractDataFetcher(int kind, Comparable key, Object source) {
        this.kind = kind;
        this.source = source;
        this.key = key;
    }

    private final void release() {
    }

    public abstract void closeResource(Object obj) throws IOException;

    public abstract Object openResource(AssetManager assets, String path) throws IOException;

    public abstract Object openUri(Uri uri, ContentResolver resolver) throws FileNotFoundException;

    @Override
    public final int getDataClass() {
        // Both branches give 1, so the result does not depend on kind.
        switch (this.kind) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public final void loadData(LoadPriority priority, FetchCallback callback) {
        switch (this.kind) {
            case 0:
                try {
                    // For kind 0, source must be an AssetManager and key a String, or the casts
                    // throw. data is assigned only when openResource returns, so after a failure
                    // it keeps its earlier value.
                    callback.onDataReady(this.data = openResource((AssetManager) this.source, (String) this.key));
                } catch (IOException e) {
                    callback.onLoadFailed(e);
                }
                return;
            default:
                try {
                    // Here key must be a Uri and source a ContentResolver. Only
                    // FileNotFoundException goes to onLoadFailed; other exceptions reach the
                    // caller.
                    callback.onDataReady(this.data = openUri((Uri) this.key, (ContentResolver) this.source));
                } catch (FileNotFoundException e) {
                    callback.onLoadFailed(e);
                }
                return;
        }
    }

    @Override
    public final void cleanup() {
        switch (this.kind) {
            case 0:
            default:
                Object obj = this.data;
                // A null data means nothing was opened. An IOException from closeResource is
                // swallowed.
                if (obj != null) {
                    try {
                        closeResource(obj);
                    } catch (IOException e) {
                    }
                }
                break;
        }
    }

    @Override
    public final void cancel() {
        switch (this.kind) {
            case 0:
            default:
                break;
        }
    }

    private final void reset() {
    }
}
