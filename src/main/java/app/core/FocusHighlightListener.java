/*
 * Focus listener that shows focus on a list row. Without keepBackground, a focused view gets a
 * faint white translucent background and loses it when unfocus, and an unfocused view fades to
 * 0.75 alpha. Kind picks which fragment's static list is read, and the visual result is the same
 * for every kind.
 */
package app.core;

import android.graphics.Color;
import android.view.View;

import java.util.List;

public final class FocusHighlightListener implements View.OnFocusChangeListener {
    public final boolean keepBackground;
    public final int kind;

    public FocusHighlightListener(final int kind, final boolean keepBackground) {
        this.kind = kind;
        this.keepBackground = keepBackground;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        final boolean keepBackground = this.keepBackground;
        switch (kind) {
            default:
                final List<String> categories = ChannelListFragment.categories;
                // With keepBackground set, the background is never touched and the alpha stays 1.
                // The flag therefore turns off the focus highlight entirely.
                if (!keepBackground) {
                    v.setBackgroundColor(hasFocus
                            ? Color.parseColor("#18FFFFFF") : Color.TRANSPARENT);
                }
                // Alpha is 1 if the view is focused or keepBackground is set, and 0.75 otherwise.
                // For example, an unfocused row with the flag false is shown at 0.75.
                v.setAlpha(hasFocus || keepBackground ? 1f : 0.75f);
                break;
            case 0:
                final List<String> genreLabels = MovieBrowseFragment.genreLabels;
                if (!keepBackground) {
                    v.setBackgroundColor(hasFocus
                            ? Color.parseColor("#18FFFFFF") : Color.TRANSPARENT);
                }
                v.setAlpha(hasFocus || keepBackground ? 1f : 0.75f);
                break;

            case 1:
                final List<String> names = BrowseFragment.GENRE_NAMES;
                if (!keepBackground) {
                    v.setBackgroundColor(hasFocus
                            ? Color.parseColor("#18FFFFFF") : Color.TRANSPARENT);
                }

                v.setAlpha(hasFocus || keepBackground ? 1f : 0.75f);
                break;
        }
    }
}
