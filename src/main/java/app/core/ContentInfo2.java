/*
 * Exposes a content item's URIs, payload object and clip description, plus a permission-release
 * call.
 */
package app.core;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo2
{
    Uri getContentUri();
    Object getContent();
    Uri getLinkUri();
    ClipDescription getDescription();
    void releasePermission();
}
