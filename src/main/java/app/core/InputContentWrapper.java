/*
 * Adapts the platform InputContentInfo to the ContentInfo2 interface. requestPermission and each
 * getter pass straight to the wrapped object, and getContent returns the object itself. It can
 * wrap an existing object or build a new one from a content URI, a description and a link URI.
 */
package app.core;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentWrapper implements ContentInfo2 {
    public final InputContentInfo info;

    public InputContentWrapper(Object obj) {
        // The cast throws ClassCastException when obj is not an InputContentInfo.
        this.info = (InputContentInfo) obj;
    }

    @Override
    public final void requestPermission() {
        this.info.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return this.info.getDescription();
    }

    @Override
    public final Object getContent() {
        return this.info;
    }

    @Override
    public final Uri getContentUri() {
        return this.info.getContentUri();
    }

    public InputContentWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}
