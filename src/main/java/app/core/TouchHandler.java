/*
 * One touch listener serves two targets, chosen by tag: tag 0 tracks repeated taps on a
 * TouchTarget, and any other tag forwards to a SearchView. Both branches return false, so the
 * touch event is never consumed.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class TouchHandler implements android.view.View.OnTouchListener {

    public final Object target;
    public final int tag;

    public TouchHandler(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (tag) {
            case 0:
                TouchTarget touchTarget = (TouchTarget) this.target;
                // Action 1 is MotionEvent.ACTION_UP, so only finger lifts are counted.
                if (motionEvent.getAction() == 1) {
                    long elapsed = System.currentTimeMillis() - touchTarget.lastTapTime;
                    // A tap outside the 300 ms window starts a new sequence
                    if (elapsed < 0 || elapsed > 300) {
                        touchTarget.quickTap = false;
                    }
                    touchTarget.onTapUp();
                    touchTarget.quickTap = true;
                    touchTarget.lastTapTime = System.currentTimeMillis();
                }
                return false;
            default:
                SearchView searchView = (SearchView) this.target;
                if (searchView.g()) {
                    searchView.f();
                }
                return false;
        }
    }
}
