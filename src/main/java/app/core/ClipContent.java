/*
 * Read-only view of clip content: its ClipData, source flags and type, and the wrapped
 * ContentInfo.
 */
package app.core;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ClipContent {
    ClipData clipData();

    int sourceFlags();

    ContentInfo wrappedContentInfo();

    int sourceType();
}
