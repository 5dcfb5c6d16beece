/*
 * Applies a focus highlight to a view whenever it gains or loses focus, with kind choosing the
 * effect: alpha, background tint, scale animation, elevation or a mix. Each case applies a focused
 * value when z is true and a resting value otherwise. The default effect also scrolls the nearest
 * ScrollView or HorizontalScrollView ancestor to bring a newly focused view into sight. An
 * instance holds no state besides kind, so one can serve many views.
 */
package app.core;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlerix.app.ChannelQualityActivity;

import java.util.List;

public final class FocusEffectListener implements View.OnFocusChangeListener {
    /**
     * Chooses the effect. Any value without its own case uses the default effect.
     */
    public final int kind;

    public FocusEffectListener(int i) {
        this.kind = i;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        boolean z2 = z;
        View view2 = view;
        // These locals each hold one side of a toggle, and cases overwrite them as needed. f is
        // the unfocused alpha 0.7, raised to 1.0 on focus. f3, f4 and f5 are focused values reset
        // on blur. str is the focused color, swapped for #1E1E1E on blur. i stays 0, a fully
        // transparent color, unless a focused color replaces it. gradientDrawable stays null
        // unless the background is a GradientDrawable.
        float f = 0.7f;
        float f2 = 1.0f;
        int i = 0;
        float f3 = 12.0f;
        float f4 = 1.05f;
        String str = "#2A2A2A";
        float f5 = 1.15f;
        GradientDrawable gradientDrawable = null;
        switch (this.kind) {
            case 0:
                // Focused views are fully opaque and others sit at 70% alpha. Cases 12, 13 and 14
                // repeat this same effect.
                if (z2) {
                    f = 1.0f;
                }
                view2.setAlpha(f);
                return;
            case 1:
                Object channels = ChannelQualityActivity.cachedChannels;
                if (z2) {
                    // Only GradientDrawable backgrounds are recolored, and any other background is
                    // left unchanged. Focus uses a stronger white alpha (#40FFFFFF) than blur
                    // (#20FFFFFF).
                    Drawable background2 = view2.getBackground();
                    if (background2 instanceof GradientDrawable) {
                        gradientDrawable = (GradientDrawable) background2;
                    }
                    if (gradientDrawable != null) {
                        gradientDrawable.setColor(Color.parseColor("#40FFFFFF"));
                        return;
                    }
                    return;
                }
                Drawable background3 = view2.getBackground();
                if (background3 instanceof GradientDrawable) {
                    gradientDrawable = (GradientDrawable) background3;
                }
                if (gradientDrawable != null) {
                    gradientDrawable.setColor(Color.parseColor("#20FFFFFF"));
                    return;
                }
                return;
            case 2:
                List list2 = ChannelListFragment.categories;
                if (z2) {
                    i = Color.parseColor("#22FFFFFF");
                }
                // An unfocused view gets color 0, a fully transparent background.
                view2.setBackgroundColor(i);
                return;
            case 3:
                // Scales to 1.05 over 200 ms, and back to 1.0 when focus leaves.
                ViewPropertyAnimator scaleX = view2.animate().scaleX(z2 ? 1.05f : 1.0f);
                if (!z2) {
                    f4 = 1.0f;
                }
                scaleX.scaleY(f4).setDuration(200L).start();
                return;
            case 4:
                if (z2) {
                    i = Color.parseColor("#33FFFFFF");
                }
                view2.setBackgroundColor(i);
                return;
            case 5:
                // Cases 5 and 6 differ only in scale and timing: 1.03 over 200 ms versus 1.08 over
                // 150 ms.
                view2.animate().scaleX(z2 ? 1.03f : 1.0f).scaleY(z2 ? 1.03f : 1.0f).setDuration(200L).start();
                return;
            case 6:
                view2.animate().scaleX(z2 ? 1.08f : 1.0f).scaleY(z2 ? 1.08f : 1.0f).setDuration(150L).start();
                return;
            case 7:
                // Scale 1.15 plus the alpha toggle. Case 8 does the same in one chain.
                ViewPropertyAnimator scaleX2 = view2.animate().scaleX(z2 ? 1.15f : 1.0f);
                if (!z2) {
                    f5 = 1.0f;
                }
                scaleX2.scaleY(f5).setDuration(200L).start();
                if (z2) {
                    f = 1.0f;
                }
                view2.setAlpha(f);
                return;
            case 8:
                view2.animate().scaleX(z2 ? 1.15f : 1.0f).scaleY(z2 ? 1.15f : 1.0f).setDuration(200L).start();
                if (z2) {
                    f = 1.0f;
                }
                view2.setAlpha(f);
                return;
            case 9:
                view2.animate().scaleX(z2 ? 1.05f : 1.0f).scaleY(z2 ? 1.05f : 1.0f).setDuration(200L).start();
                // Elevation is 12 when focused and 4 when not, and the unfocused alpha here is 0.9
                // rather than the 0.7 used elsewhere.
                view2.setElevation(z2 ? 12.0f : 4.0f);
                if (!z2) {
                    f2 = 0.9f;
                }
                view2.setAlpha(f2);
                return;
            case 10:
                Drawable background4 = view2.getBackground();
                if (background4 instanceof GradientDrawable) {
                    gradientDrawable = (GradientDrawable) background4;
                }
                if (gradientDrawable != null) {
                    // Toggles the gradient fill between two colors. The 1.04 scale still runs when
                    // the background is not a GradientDrawable.
                    gradientDrawable.setColor(Color.parseColor(z2 ? "#E50914" : "#2A2A2A"));
                }
                view2.animate().scaleX(!z2 ? 1.0f : 1.04f).scaleY(!z2 ? 1.0f : 1.04f).setDuration(150L).start();
                return;
            case 11:
                ViewPropertyAnimator scaleX3 = view2.animate().scaleX(z2 ? 1.1f : 1.0f);
                // Scale 1.1 together with the alpha toggle.
                scaleX3.scaleY(z2 ? 1.1f : 1.0f).setDuration(200L).start();
                if (z2) {
                    f = 1.0f;
                }
                view2.setAlpha(f);
                return;
            case 12:
                if (z2) {
                    f = 1.0f;
                }
                view2.setAlpha(f);
                return;
            case 13:
                if (z2) {
                    f = 1.0f;
                }
                view2.setAlpha(f);
                return;
            case 14:
                if (z2) {
                    f = 1.0f;
                }
                view2.setAlpha(f);
                return;
            case 15:
                if (z2) {
                    // Cases 15 and 16 set the same dark background on focus and clear it to
                    // transparent on blur.
                    i = Color.parseColor("#222222");
                }
                view2.setBackgroundColor(i);
                return;
            case 16:
                if (z2) {
                    i = Color.parseColor("#222222");
                }
                view2.setBackgroundColor(i);
                return;
            default:
                view2.animate().scaleX(z2 ? 1.05f : 1.0f).scaleY(z2 ? 1.05f : 1.0f).setDuration(200L).start();
                // CardView goes through its own elevation and background APIs. Other views get
                // plain elevation and, only if the background is a GradientDrawable, a fill color.
                // Both paths use elevation 12/2 and colors #2A2A2A/#1E1E1E.
                if (view2 instanceof CardView) {
                    CardView cardView = (CardView) view2;
                    cardView.setCardElevation(z2 ? 12.0f : 2.0f);
                    if (!z2) {
                        str = "#1E1E1E";
                    }
                    cardView.setCardBackgroundColor(Color.parseColor(str));
                } else {
                    if (!z2) {
                        f3 = 2.0f;
                    }
                    view2.setElevation(f3);
                    Drawable background = view2.getBackground();
                    GradientDrawable gradientDrawable2 = background instanceof GradientDrawable ? (GradientDrawable) background : null;
                    if (gradientDrawable2 != null) {
                        if (!z2) {
                            str = "#1E1E1E";
                        }
                        gradientDrawable2.setColor(Color.parseColor(str));
                    }
                }
                // Scrolling happens only when focus is gained.
                if (z2) {
                    // Scroll the nearest scrolling ancestor so the focused view stays visible
                    try {
                        ViewParent parent = view2.getParent();
                        // The walk stops at the first scroll container it finds. A RecyclerView
                        // ancestor ends the search without scrolling, and reaching the root does
                        // nothing.
                        while (parent != null) {
                            if (parent instanceof HorizontalScrollView) {
                                Rect rect = new Rect();
                                // The rect is mapped into the scroll container's coordinates. A
                                // left edge of 640 there scrolls to 540, leaving 100 px before the
                                // view.
                                view2.getDrawingRect(rect);
                                ((HorizontalScrollView) parent).offsetDescendantRectToMyCoords(view2, rect);
                                ((HorizontalScrollView) parent).smoothScrollTo(rect.left - 100, 0);
                                return;
                            } else if (parent instanceof ScrollView) {
                                // Vertical case with a 200 px margin: a top of 900 in the container
                                // scrolls to 700.
                                Rect rect2 = new Rect();
                                view2.getDrawingRect(rect2);
                                ((ScrollView) parent).offsetDescendantRectToMyCoords(view2, rect2);
                                ((ScrollView) parent).smoothScrollTo(0, rect2.top - 200);
                                return;
                            } else if (parent instanceof RecyclerView) {
                                return;
                            } else {
                                parent = parent.getParent();
                            }
                        }
                        return;
                    } catch (Exception ignored) {
                        // Any exception during scrolling is swallowed, and the focus visuals
                        // already applied stay in place.
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
