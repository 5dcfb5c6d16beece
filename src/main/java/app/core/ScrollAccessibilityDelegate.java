/*
 * Accessibility delegate whose behavior is chosen by a variant number fixed at construction. For
 * node info, variant 0 drops the parent when DrawerLayout.i returns false for the view, variants 1
 * and 3 clear collection info, and variant 2 marks the node unscrollable. Any other variant treats
 * the view as a NestedScrollView: it reports the view as a ScrollView and adds scroll actions.
 * Only variant 4 also fills in events and performs page-sized scrolls; other variants defer to the
 * base class for events and actions.
 */
package app.core;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

public final class ScrollAccessibilityDelegate extends AccessibilityDelegateBase {
    public final int variant;

    public ScrollAccessibilityDelegate(int i) {
        this.variant = i;
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.variant) {
            case 4:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                accessibilityEvent.setClassName(ScrollView.class.getName());
                boolean z = false;
                // The view counts as scrollable only when content exceeds the viewport, i.e. the
                // scroll range is above zero.
                if (nestedScrollView.getScrollRange() > 0) {
                    z = true;
                }
                accessibilityEvent.setScrollable(z);
                accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
                accessibilityEvent.setMaxScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setMaxScrollY(nestedScrollView.getScrollRange());
                return;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfo nodeInfo) {
        switch (this.variant) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                if (!DrawerLayout.i(view)) {
                    nodeInfo.info.setParent(null);
                    return;
                }
                return;
            case 1:
                super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                nodeInfo.info.setCollectionInfo(null);
                return;
            case 2:
                super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                nodeInfo.setScrollable(false);
                return;
            case 3:
                super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                nodeInfo.info.setCollectionInfo(null);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                nodeInfo.setClassName(ScrollView.class.getName());
                // A disabled view, or one with no scroll range, gets no scroll actions and is not
                // marked scrollable here.
                if (nestedScrollView.isEnabled()) {
                    int scrollRange = nestedScrollView.getScrollRange();
                    if (scrollRange > 0) {
                        nodeInfo.setScrollable(true);
                        // At scrollY 0 with range 500, only forward and down are added; at scrollY
                        // 500, only backward and up are added.
                        if (nestedScrollView.getScrollY() > 0) {
                            nodeInfo.addAction(NodeAction.SCROLL_BACKWARD);
                            nodeInfo.addAction(NodeAction.SCROLL_UP);
                        }
                        if (nestedScrollView.getScrollY() < scrollRange) {
                            nodeInfo.addAction(NodeAction.SCROLL_FORWARD);
                            nodeInfo.addAction(NodeAction.SCROLL_DOWN);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        switch (this.variant) {
            case 4:
                boolean z = true;
                // The base class gets the first chance; only actions it leaves unhandled reach the
                // scroll logic.
                if (super.performAccessibilityAction(view, i, bundle)) {
                    return true;
                }
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                if (!nestedScrollView.isEnabled()) {
                    return false;
                }
                int height = nestedScrollView.getHeight();
                Rect rect = new Rect();
                // When the view is untransformed and partly on screen, the visible height replaces
                // the full height, so one page matches what is actually shown.
                if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
                    height = rect.height();
                }
                // 8192 and 4096 are AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD and
                // ACTION_SCROLL_FORWARD; each is paired with its newer action id.
                if (i == 8192 || i == android.R.id.accessibilityActionScrollUp) {
                    int pageHeight = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                    // With height 1000 and padding of 50 top and bottom, a page is 900, so from
                    // scrollY 600 the target is max(-300, 0) = 0.
                    i = Math.max(nestedScrollView.getScrollY() - pageHeight, 0);
                    // Already at the top, so the action is reported as not performed.
                    if (i == nestedScrollView.getScrollY()) {
                        return false;
                    }
                    // Both arguments are offsets from the current position: minus scrollX brings
                    // the horizontal position back to 0, and the target minus scrollY gives the
                    // vertical move.
                    nestedScrollView.u(0 - nestedScrollView.getScrollX(), true, i - nestedScrollView.getScrollY());
                    return true;
                } else if (i != 4096 && i != android.R.id.accessibilityActionScrollDown) {
                    // Any other action id is left unhandled.
                    return false;
                } else {
                    int pageHeight = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                    // The downward target is clamped at the scroll range: a 900 page from scrollY
                    // 600 with range 1000 stops at 1000.
                    i = Math.min(nestedScrollView.getScrollY() + pageHeight, nestedScrollView.getScrollRange());
                    if (i == nestedScrollView.getScrollY()) {
                        z = false;
                    }
                    // Already at the bottom, so nothing scrolls and false is returned.
                    if (!z) {
                        return false;
                    }
                    nestedScrollView.u(0 - nestedScrollView.getScrollX(), true, i - nestedScrollView.getScrollY());
                    return true;
                }
            default:
                return super.performAccessibilityAction(view, i, bundle);
        }
    }
}
