/*
 * Layout helpers. One is a shared match-parent layout params object with zero margins; the other
 * is a recursive check for a layout transition that is currently changing layout anywhere in a
 * view tree.
 */
package app.core;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class ViewLayoutUtils {
    /**
     * One shared mutable instance, with -1 on both axes meaning MATCH_PARENT; a change made
     * through it is seen by every user.
     */
    public static final ViewGroup.MarginLayoutParams MATCH_PARENT_MARGINS;

    static {
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -1);
        MATCH_PARENT_MARGINS = marginLayoutParams;
        marginLayoutParams.setMargins(0, 0, 0, 0);
    }

    // True if the view or any descendant has a layout transition that is changing layout right now.
    public static boolean hasChangingLayout(View view) {
        // A view that is not a ViewGroup has no transition or children, so it gives false.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
            // Checks the group's own transition before its children, depth first, and stops at the
            // first match.
            if (layoutTransition != null && layoutTransition.isChangingLayout()) {
                return true;
            }
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (hasChangingLayout(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
