/*
 * Content frame that gives the host delegate the first chance at every key event and falls back to
 * normal dispatch only when the delegate does not consume it. A touch that starts outside its
 * bounds, with a 5 pixel margin, makes the delegate close its panel 0 and consumes the gesture.
 */
package app.core;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class DispatchFrameLayout extends ContentFrameLayout {
    public final DelegateImpl host;

    public DispatchFrameLayout(DelegateImpl delegate, ThemedContext context) {
        super(context);
        this.host = delegate;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return this.host.dispatchKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN, so only the first touch of a gesture is tested against the
        // bounds.
        if (motionEvent.getAction() == 0) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // A touch down outside the bounds closes the panel
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                DelegateImpl delegate = this.host;
                delegate.closePanel(delegate.getPanelState(0), true);
                // Returning true intercepts the gesture, so children never receive this touch.
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void setBackgroundResource(int i) {
        // Resolves the resource through ActionBarCompat with this view's own context rather than
        // the platform's resource lookup.
        setBackgroundDrawable(ActionBarCompat.getDrawable(getContext(), i));
    }
}
