/*
 * Adds window inset sizes to a view's padding according to three flags, applies that padding, then
 * passes the same insets and padding on to the delegate.
 */
package app.core;

import android.view.View;

public final class PaddingInsetsListener implements WindowInsetsListener {
    public final boolean applyEndPadding;
    public final InsetsDelegate delegate;
    public final boolean applyStartPadding;
    public final boolean applyTopPadding;

    public PaddingInsetsListener(boolean applyStartPadding, boolean applyTopPadding, boolean applyEndPadding, InsetsDelegate delegate) {
        this.applyStartPadding = applyStartPadding;
        this.applyTopPadding = applyTopPadding;
        this.applyEndPadding = applyEndPadding;
        this.delegate = delegate;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, IntRect padding) {
        // applyStartPadding adds insets.a() to the bottom padding, not to a start side.
        if (applyStartPadding) padding.bottom += insets.a();

        // In right-to-left layouts the horizontal sides swap. For example, with b() = 24, an LTR
        // view gains 24 on the left and an RTL view gains 24 on the right.
        boolean isRtl = Checks.isLayoutRtl(view);
        if (applyTopPadding) {
            if (isRtl) padding.right += insets.b();
            else padding.left += insets.b();
        }

        if (applyEndPadding) {
            if (isRtl) padding.left += insets.c();
            else padding.right += insets.c();
        }

        // The padding object is changed in place, so the delegate sees the adjusted values; insets
        // are returned unchanged.
        view.setPaddingRelative(padding.left, padding.top, padding.right, padding.bottom);
        delegate.onApplyWindowInsets(view, insets, padding);
        return insets;
    }
}
