/*
 * PlayerLauncher subclass whose releaseBitmap ignores the bitmap. The constructor only forwards
 * the int.
 */
package app.core;

import android.graphics.Bitmap;

public final class NullBitmapTarget extends PlayerLauncher {
    public final void releaseBitmap(Bitmap bitmap) {
    }

    public NullBitmapTarget(int transitionFactory) {
        super(transitionFactory);
    }
}
