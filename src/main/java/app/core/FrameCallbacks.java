/*
 * Runs a Runnable in the next frame callback of the calling thread's Choreographer.
 */
package app.core;

import android.view.Choreographer;

public abstract class FrameCallbacks {
    public static void postOnNextFrame(Runnable runnable) {
        Choreographer.getInstance().postFrameCallback(new FrameCallbackAdapter(runnable, 1));
    }
}
