/*
 * Adapts the platform insets-animation callback to a host view so the view appears to stay still
 * while the insets animate. In onPrepare the host records the view's on-screen Y. In onStart the
 * view is translated by how far layout moved it, and in onEnd the translation is cleared. A holder
 * for each animation is kept in a map keyed by that animation; it is created on first use and
 * dropped in onEnd. onProgress updates each holder's fraction and hands the wrapped insets,
 * together with a read-only list of the holders, to the host.
 */
package app.core;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    public final AnimationHost listener;
    public final HashMap animationStates = new HashMap();
    public List runningAnimations;
    public ArrayList mutableRunningAnimations;

    public InsetsAnimationCallback(AnimationHost host) {
        // Mode 0 is DISPATCH_MODE_STOP, so views below the one carrying this callback do not
        // receive these animation callbacks.
        super(0);
        this.listener = host;
    }

    public final InterpolatorHolder getOrCreateState(WindowInsetsAnimation animation) {
        InterpolatorHolder holder = (InterpolatorHolder) this.animationStates.get(animation);
        if (holder == null) {
            holder = new InterpolatorHolder(0, null, 0L);
            // WindowInsetsAnimation exists only from API 30, so on any device running this
            // callback the native wrapper is set.
            if (Build.VERSION.SDK_INT >= 30) {
                holder.impl = new NativeAnimationWrapper(animation);
            }
            this.animationStates.put(animation, holder);
        }
        return holder;
    }

    public final void onEnd(WindowInsetsAnimation animation) {
        AnimationHost host = this.listener;
        getOrCreateState(animation);
        View view = (View) host.view;
        // Clearing the translation returns the view to its laid-out position, and removing the
        // entry stops the map from holding finished animations.
        view.setTranslationY(0f);
        this.animationStates.remove(animation);
    }

    public final void onPrepare(WindowInsetsAnimation animation) {
        AnimationHost host = this.listener;
        getOrCreateState(animation);
        View view = (View) host.view;
        int[] buffer = (int[]) host.locationBuffer;
        view.getLocationOnScreen(buffer);
        // Stores the screen Y before the insets change moves the view; onStart compares against
        // it.
        host.startY = buffer[1];
    }

    public final WindowInsets onProgress(WindowInsets insets, List list) {
        if (this.mutableRunningAnimations == null) {
            // The list is allocated once and reused. runningAnimations is an unmodifiable view
            // over it, so the host sees the current contents but cannot change them.
            this.mutableRunningAnimations = new ArrayList(list.size());
            this.runningAnimations = Collections.unmodifiableList(this.mutableRunningAnimations);
        } else {
            this.mutableRunningAnimations.clear();
        }
        // Iterates from the end, so holders are added in reverse of the platform's order.
        for (int i = list.size() - 1; i >= 0; i--) {
            WindowInsetsAnimation animation = (WindowInsetsAnimation) list.get(i);
            InterpolatorHolder holder = getOrCreateState(animation);
            float fraction = animation.getFraction();
            holder.impl.setFraction(fraction);
            this.mutableRunningAnimations.add(holder);
        }
        AnimationHost host = this.listener;
        WindowInsetsWrapper compat = WindowInsetsWrapper.toCompat(null, insets);
        host.dispatchInsets(compat, this.runningAnimations);
        return compat.toWindowInsets();
    }

    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
        AnimationHost host = this.listener;
        getOrCreateState(animation);
        InsetsValue lower = InsetsValue.of(bounds.getLowerBound());
        InsetsValue upper = InsetsValue.of(bounds.getUpperBound());
        View view = (View) host.view;
        int[] buffer = (int[]) host.locationBuffer;
        view.getLocationOnScreen(buffer);
        int startY = host.startY;
        // For example, if startY is 1200 and layout has moved the view to 900, the offset is 300.
        // A positive translationY pushes the view down 300, back to where it was on screen.
        int offset = startY - buffer[1];
        host.translationY = offset;
        view.setTranslationY(offset);
        BoundsUtils.prepare();
        // Returns new bounds built from the incoming lower and upper values.
        WindowInsetsAnimation.Bounds bounds2 = BoundsUtils.create(lower.toInsets(), upper.toInsets());
        return bounds2;
    }
}
