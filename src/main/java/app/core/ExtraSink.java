/*
 * Declares setters for a mode flag, a data Uri and an extras Bundle, plus getSession returning a
 * ContentInfo3.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;

public interface ExtraSink {
    ContentInfo3 getSession();

    void setMode(int flags);

    void setData(Uri uri);

    void setExtras(Bundle extras);
}
