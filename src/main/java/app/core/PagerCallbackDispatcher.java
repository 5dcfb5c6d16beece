/*
 * Reacts to ViewPager2 page events in one of three modes chosen by kind. Kind 0 records the
 * selected page on its pager and calls d() once scrolling goes idle. Kind 1 moves focus on every
 * scroll-state change. Kind 2 holds a list of PageChangeCallback objects and forwards each event
 * to all of them in list order. The type of owner depends on kind, so kind and owner must match.
 */
package app.core;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

/**
 * Page change callback that either updates its ViewPager2 (kinds 0 and 1)
 * or forwards every event to a list of callbacks (kind 2).
 */
public final class PagerCallbackDispatcher extends PageChangeCallback {
    public final int kind;
    /**
     * A ViewPager2 for kinds 0 and 1, an ArrayList of callbacks for kind 2; a mismatch throws
     * ClassCastException at the first cast.
     */
    public final Object owner;

    /**
     * Kind must be 0 or 1 here; kind 2 would cast the pager to a list when an event arrives.
     */
    public PagerCallbackDispatcher(ViewPager2 pager, int kind) {
        this.kind = kind;
        owner = pager;
    }

    /** Dispatcher that forwards events to the callbacks held in its list. */
    public PagerCallbackDispatcher() {
        this.kind = 2;
        // Starts empty with room for three callbacks; its entries are added outside this class.
        owner = new ArrayList<PageChangeCallback>(3);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Kinds 0 and 1 ignore scroll offsets.
        switch (kind) {
            case 2:
                // The for-each loop uses the list's iterator, so changing the list mid-dispatch
                // throws ConcurrentModificationException; it is rethrown as IllegalStateException
                // with the original as its cause.
                try {
                    java.util.ArrayList<PageChangeCallback> callbacks = (java.util.ArrayList<PageChangeCallback>) owner;
                    for (PageChangeCallback callback : callbacks) {
                        callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                } catch (ConcurrentModificationException exception) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", exception);
                }
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 0:
                // Kind 0 records the selected page; d is written and t.l() is called only when
                // it actually changes. Kind 1 ignores selections.
                ViewPager2 pager = (ViewPager2)owner;
                if (pager.d != position) {
                    pager.d = position;
                    pager.t.l();
                }
                break;
            case 2:
                try {
                    java.util.ArrayList<PageChangeCallback> callbacks = (java.util.ArrayList<PageChangeCallback>) owner;
                    for (PageChangeCallback callback : callbacks) {
                        callback.onPageSelected(position);
                    }
                } catch (ConcurrentModificationException exception) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", exception);
                }
                break;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (kind) {
            case 0:
                ViewPager2 pager = (ViewPager2)owner;
                // Kind 0 acts only when scrolling becomes idle.
                if (state == 0) {
                    pager.d();
                }
                break;
            case 1:
                ViewPager2 pg = (ViewPager2)owner;
                // Runs for every state value, not only idle. If focus remains inside the pager
                // after clearing, it is requested on j with direction 2, which is
                // View.FOCUS_FORWARD.
                pg.clearFocus();
                if (pg.hasFocus()) {
                    pg.j.requestFocus(2);
                }
                break;
            // Kind 2 and any unknown kind land here and treat owner as the callback list.
            default:
                try {
                    java.util.ArrayList<PageChangeCallback> callbacks = (java.util.ArrayList<PageChangeCallback>) owner;
                    for (PageChangeCallback callback : callbacks) {
                        callback.onPageScrollStateChanged(state);
                    }
                } catch (ConcurrentModificationException exception) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", exception);
                }
                break;
        }
    }
}
