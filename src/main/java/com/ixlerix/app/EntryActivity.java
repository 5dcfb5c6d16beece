/*
 * Drives a splash screen: applyConfig copies the text, colors, badge, overlay, logo and background
 * settings held in the public fields onto views. startAnimations then runs a staggered intro plus
 * looping animations. launchHome (directly or from the delayed runnable that scheduleAutoLaunch
 * posts) opens HomeActivity once and finishes. onCreate runs SecurityGuard setup, hides the system
 * bars, and either hands off to SecurityGuard.verify or, on TV-like devices, opens HomeActivity at
 * once. applyConfig, startAnimations and applyBadgeStyle expect the view fields to be assigned
 * first. The launched flag, launchRunnable and loopAnimators are shared so that onDestroy,
 * showDisabled and launchHome can stop pending work.
 */
package com.ixlerix.app;

import app.core.AnimationUpdateListener;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import app.core.BackgroundTask;
import app.core.BaseActivity;
import app.core.SecurityGuard;
import app.core.TaskRunnable;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;

public final class EntryActivity extends BaseActivity {
    public static final int STABILITY = 0;

    public FrameLayout rootLayout;

    /**
     * Hex color string parsed on each use by parseAccentColor; an unparsable value falls back to
     * the same default red.
     */
    public String accentColor = "#E50914";
    /**
     * Only its emptiness is read here: an empty list means startAnimations starts no panning
     * animation.
     */
    public final ArrayList posterItems = new ArrayList();

    /**
     * Every repeating animator started by startAnimations is kept here so onDestroy can cancel it;
     * ObjectAnimator is a ValueAnimator, so both kinds fit.
     */
    private final ArrayList<ValueAnimator> loopAnimators = new ArrayList<>();

    /**
     * Bound to the main looper, so the posted launch runnable runs on the UI thread and can touch
     * views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public View overlayView;

    public ImageView customBgImage;
    public ImageView logoImageView;

    public RecyclerView backgroundGrid;
    public TextView appNameText;

    public LinearLayout loadingDotsContainer;

    public TextView subtitleText;
    /**
     * Empty means the launcher icon is shown as the logo instead of a Glide load.
     */
    public String logoUrl = "";

    public String appName = "Mood TV";

    public String subtitle = "عندما تصبح المشاهدة بالمتعة";

    public String badgeText = "متعة المشاهدة";

    public boolean showBadge = true;

    /**
     * Multiplied by 1000 in scheduleAutoLaunch; the default 5 gives a 5000 ms delay, and 0 posts
     * with no delay.
     */
    public long autoLaunchDelaySeconds = 5;

    public String loadingText = "جاري التحميل...";

    /**
     * Kept so onDestroy, showDisabled and launchHome can remove the posted callback before it
     * fires.
     */
    public TaskRunnable launchRunnable;

    /**
     * Set by launchHome and showDisabled; once true, scheduleAutoLaunch posts nothing and
     * launchHome returns early, so home opens at most once.
     */
    public boolean launched;

    /**
     * Only the value "custom" changes behavior (together with a non-empty customBgUrl); any other
     * value keeps the poster grid.
     */
    public String backgroundType = "posters";

    public String customBgUrl = "";

    /**
     * Percent of black over the background, mapped to an alpha 0..255 in applyConfig.
     */
    public int overlayOpacity = 75;

    public TextView badgeButton;

    public TextView loadingTextView;

    /**
     * Static and takes the activity explicitly. It pushes each setting onto its view in order; an
     * unassigned view throws, and the outer catch swallows it, so every step after the failing one
     * is skipped.
     */
    public static final void applyConfig(EntryActivity entryActivity) {
        try {
            TextView textView = entryActivity.appNameText;
            if (textView == null) {
                // This throws UninitializedPropertyAccessException itself; the following throw
                // null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("appNameText");
                throw null;
            }
            textView.setText(entryActivity.appName);
            TextView textView2 = entryActivity.subtitleText;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subtitleText");
                throw null;
            }
            textView2.setText(entryActivity.subtitle);
            TextView textView3 = entryActivity.loadingTextView;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingTextView");
                throw null;
            }
            textView3.setText(entryActivity.loadingText);
            if (entryActivity.showBadge) {
                TextView textView4 = entryActivity.badgeButton;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("badgeButton");
                    throw null;
                }
                // The badge is made visible only when showBadge is true, and is then restyled with
                // the accent color; when false it is GONE and takes no layout space.
                textView4.setText("◆ " + entryActivity.badgeText + " ◆");
                View view = entryActivity.badgeButton;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("badgeButton");
                    throw null;
                }
                view.setVisibility(0);
                entryActivity.applyBadgeStyle();
            } else {
                View view2 = entryActivity.badgeButton;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("badgeButton");
                    throw null;
                }
                view2.setVisibility(8);
            }
            // Scales the percentage to a byte and clamps it: 75 gives 75*255/100 = 191, 150 gives
            // 382 which is clamped to 255, and -10 is clamped to 0.
            int overlayAlpha = RangesKt.coerceIn((entryActivity.overlayOpacity * 255) / 100, 0, 255);
            View view3 = entryActivity.overlayView;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("overlayView");
                throw null;
            }
            view3.setBackgroundColor(Color.argb(overlayAlpha, 0, 0, 0));
            LinearLayout linearLayout = entryActivity.loadingDotsContainer;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingDotsContainer");
                throw null;
            }
            // Needs at least three dots so that index 1 is the middle one; only a GradientDrawable
            // background can be recolored, and any other background is left unchanged.
            if (linearLayout.getChildCount() >= 3) {
                LinearLayout linearLayout2 = entryActivity.loadingDotsContainer;
                if (linearLayout2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingDotsContainer");
                    throw null;
                }
                // The middle dot takes the accent color
                Drawable background = linearLayout2.getChildAt(1).getBackground();
                GradientDrawable gradientDrawable = null;
                if (background instanceof GradientDrawable) {
                    gradientDrawable = (GradientDrawable) background;
                }
                if (gradientDrawable != null) {
                    gradientDrawable.setColor(parseAccentColor(entryActivity, entryActivity.accentColor));
                }
            }
            if (entryActivity.logoUrl.length() > 0) {
                try {
                    // Glide fades the image in and shows the launcher icon while loading; the cast
                    // is needed because placeholder returns the base options type.
                    RequestBuilder logoRequest = (RequestBuilder) Glide.with(entryActivity).load(entryActivity.logoUrl).transition(DrawableTransitionOptions.withCrossFade()).placeholder(com.ixlerix.app.R.mipmap.ic_launcher);
                    ImageView imageView = entryActivity.logoImageView;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("logoImageView");
                        throw null;
                    }
                    logoRequest.into(imageView);
                } catch (Exception e) {
                    ImageView imageView2 = entryActivity.logoImageView;
                    if (imageView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("logoImageView");
                        throw null;
                    }
                    imageView2.setImageResource(com.ixlerix.app.R.mipmap.ic_launcher);
                }
            } else {
                ImageView imageView3 = entryActivity.logoImageView;
                if (imageView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("logoImageView");
                    throw null;
                }
                imageView3.setImageResource(com.ixlerix.app.R.mipmap.ic_launcher);
            }
            // The custom image replaces the grid only when both conditions hold; otherwise the
            // grid's visibility is not touched here.
            if (Intrinsics.areEqual(entryActivity.backgroundType, "custom") && entryActivity.customBgUrl.length() > 0) {
                RecyclerView recyclerView = entryActivity.backgroundGrid;
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("backgroundGrid");
                    throw null;
                }
                recyclerView.setVisibility(8);
                ImageView imageView4 = entryActivity.customBgImage;
                if (imageView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customBgImage");
                    throw null;
                }
                imageView4.setVisibility(0);
                // A load failure is swallowed, leaving the custom image visible but empty while
                // the grid stays hidden.
                try {
                    RequestBuilder backgroundRequest = Glide.with(entryActivity).load(entryActivity.customBgUrl).transition(DrawableTransitionOptions.withCrossFade());
                    ImageView imageView5 = entryActivity.customBgImage;
                    if (imageView5 != null) {
                        backgroundRequest.into(imageView5);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("customBgImage");
                        throw null;
                    }
                } catch (Exception e2) {
                }
            }
        } catch (Exception e3) {
            // Every failure inside applyConfig ends here, so a partly applied config is possible.
            e3.getMessage();
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a bad format; for example, "#FF000"
     * (five digits) returns the default #E50914 instead.
     */
    public static int parseAccentColor(EntryActivity entryActivity, String str) {
        int iParseColor = Color.parseColor("#E50914");
        try {
            return Color.parseColor(str);
        } catch (Exception e) {
            return iParseColor;
        }
    }

    public final void scheduleAutoLaunch() {
        // After a launch or showDisabled, or once the activity is closing, nothing is posted.
        if (this.launched || isFinishing() || isDestroyed()) {
            return;
        }
        TaskRunnable taskRunnable = new TaskRunnable(this, 8);
        this.launchRunnable = taskRunnable;
        // Calling this again replaces launchRunnable, and the later removeCallbacks calls act only
        // on the newest runnable.
        this.handler.postDelayed(taskRunnable, this.autoLaunchDelaySeconds * 1000);
    }

    /**
     * Timeline: the logo fades in and grows from half size over 0–800 ms. The name fades in and
     * rises 20 dp over 400–1000 ms, the subtitle fades in over 700–1300 ms, and the badge over
     * 900–1400 ms. Then the looping animations start.
     */
    public final void startAnimations() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        try {
            AnimatorSet animatorSet = new AnimatorSet();
            ImageView imageView = this.logoImageView;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("logoImageView");
                throw null;
            }
            ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(imageView, "alpha", 0.0f, 1.0f);
            objectAnimatorOfFloat.setDuration(800L);
            ImageView imageView2 = this.logoImageView;
            if (imageView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("logoImageView");
                throw null;
            }
            ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(imageView2, "scaleX", 0.5f, 1.0f);
            objectAnimatorOfFloat2.setDuration(800L);
            ImageView imageView3 = this.logoImageView;
            if (imageView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("logoImageView");
                throw null;
            }
            ObjectAnimator objectAnimatorOfFloat3 = ObjectAnimator.ofFloat(imageView3, "scaleY", 0.5f, 1.0f);
            objectAnimatorOfFloat3.setDuration(800L);
            TextView textView = this.appNameText;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appNameText");
                throw null;
            }
            ObjectAnimator objectAnimatorOfFloat4 = ObjectAnimator.ofFloat(textView, "alpha", 0.0f, 1.0f);
            objectAnimatorOfFloat4.setDuration(600L);
            objectAnimatorOfFloat4.setStartDelay(400L);
            TextView textView2 = this.appNameText;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appNameText");
                throw null;
            }
            // Starts 20 dp below the resting position, so the text slides up into place.
            ObjectAnimator objectAnimatorOfFloat5 = ObjectAnimator.ofFloat(textView2, "translationY", dpToPx(20), 0.0f);
            objectAnimatorOfFloat5.setDuration(600L);
            objectAnimatorOfFloat5.setStartDelay(400L);
            TextView textView3 = this.subtitleText;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subtitleText");
                throw null;
            }
            ObjectAnimator objectAnimatorOfFloat6 = ObjectAnimator.ofFloat(textView3, "alpha", 0.0f, 1.0f);
            objectAnimatorOfFloat6.setDuration(600L);
            objectAnimatorOfFloat6.setStartDelay(700L);
            TextView textView4 = this.badgeButton;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("badgeButton");
                throw null;
            }
            ObjectAnimator objectAnimatorOfFloat7 = ObjectAnimator.ofFloat(textView4, "alpha", 0.0f, 1.0f);
            objectAnimatorOfFloat7.setDuration(500L);
            objectAnimatorOfFloat7.setStartDelay(900L);
            animatorSet.playTogether(objectAnimatorOfFloat, objectAnimatorOfFloat2, objectAnimatorOfFloat3, objectAnimatorOfFloat4, objectAnimatorOfFloat5, objectAnimatorOfFloat6, objectAnimatorOfFloat7);
            // Set on the whole set, this applies the ease-in-out curve to all seven child
            // animators.
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.start();
            LinearLayout linearLayout = this.loadingDotsContainer;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingDotsContainer");
                throw null;
            }
            int childCount = linearLayout.getChildCount();
            // Each dot pulses from 0.3 to 1 alpha and back forever, offset by 200 ms per index.
            // With three dots they start at 0, 200 and 400 ms, which gives a rolling wave.
            for (int i = 0; i < childCount; i++) {
                LinearLayout linearLayout2 = this.loadingDotsContainer;
                if (linearLayout2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingDotsContainer");
                    throw null;
                }
                ObjectAnimator objectAnimatorOfFloat8 = ObjectAnimator.ofFloat(linearLayout2.getChildAt(i), "alpha", 0.3f, 1.0f);
                objectAnimatorOfFloat8.setDuration(600L);
                objectAnimatorOfFloat8.setRepeatCount(-1);
                objectAnimatorOfFloat8.setRepeatMode(2);
                objectAnimatorOfFloat8.setStartDelay(i * 200);
                objectAnimatorOfFloat8.setInterpolator(new LinearInterpolator());
                objectAnimatorOfFloat8.start();
                this.loopAnimators.add(objectAnimatorOfFloat8);
            }
            if (Intrinsics.areEqual(this.backgroundType, "custom") && this.customBgUrl.length() > 0) {
                ImageView imageView4 = this.customBgImage;
                if (imageView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customBgImage");
                    throw null;
                }
                // A slow zoom to 110% over 15 s, reversed each cycle, on both axes so the image
                // keeps its aspect ratio.
                ObjectAnimator objectAnimatorC = ObjectAnimator.ofFloat(imageView4, "scaleX", 1.0f, 1.1f);
                objectAnimatorC.setDuration(15000L);
                objectAnimatorC.setRepeatCount(-1);
                objectAnimatorC.setRepeatMode(2);
                objectAnimatorC.start();
                this.loopAnimators.add(objectAnimatorC);
                ImageView imageView5 = this.customBgImage;
                if (imageView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customBgImage");
                    throw null;
                }
                ObjectAnimator objectAnimatorC2 = ObjectAnimator.ofFloat(imageView5, "scaleY", 1.0f, 1.1f);
                objectAnimatorC2.setDuration(15000L);
                objectAnimatorC2.setRepeatCount(-1);
                objectAnimatorC2.setRepeatMode(2);
                objectAnimatorC2.start();
                this.loopAnimators.add(objectAnimatorC2);
                // Returning here keeps the poster pan below from running under a custom
                // background.
                return;
            }
            // With no posters there is nothing to pan, so no animator is created.
            if (this.posterItems.isEmpty()) {
                return;
            }
            // Counts from 0 to 200 dp in pixels over 20 s, then back, linearly; each frame's value
            // goes to the listener.
            ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(0, dpToPx(200));
            valueAnimatorOfInt.setDuration(20000L);
            valueAnimatorOfInt.setRepeatCount(-1);
            valueAnimatorOfInt.setRepeatMode(2);
            valueAnimatorOfInt.setInterpolator(new LinearInterpolator());
            valueAnimatorOfInt.addUpdateListener(new AnimationUpdateListener(this, 2));
            valueAnimatorOfInt.start();
            this.loopAnimators.add(valueAnimatorOfInt);
        } catch (Exception unused) {
            // Without animations, show everything at once
            ImageView imageView6 = this.logoImageView;
            // If any animator step threw, the intro views are made fully opaque so nothing stays
            // hidden at alpha 0; loopers already started keep running and stay in loopAnimators.
            if (imageView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("logoImageView");
                throw null;
            }
            imageView6.setAlpha(1.0f);
            TextView textView5 = this.appNameText;
            if (textView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appNameText");
                throw null;
            }
            textView5.setAlpha(1.0f);
            TextView textView6 = this.subtitleText;
            if (textView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subtitleText");
                throw null;
            }
            textView6.setAlpha(1.0f);
            TextView textView7 = this.badgeButton;
            if (textView7 != null) {
                textView7.setAlpha(1.0f);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("badgeButton");
                throw null;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String str = SecurityGuard.cachedKey;
        // Called before any other setup, so the SecurityGuard state is prepared ahead of the
        // verify call and of launchHome's pendingVerify check.
        SecurityGuard.getSignatureDigest(this);
        try {
            SecurityGuard.setSecureFlag(this);
            // 512 is WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, letting the window extend
            // past the screen decorations for full-bleed content.
            getWindow().addFlags(512);
            try {
                // WindowCompat picks the controller for the running API level.
                Window window = getWindow();
                WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
                insetsController.hide(WindowInsetsCompat.Type.systemBars());
                // Hidden bars come back briefly on a swipe and hide again; a failure here is
                // ignored because full screen is cosmetic.
                insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            } catch (Exception unused) {
            }
            // TV devices (leanback or no touchscreen) skip the verification step
            boolean isTv = false;
            try {
                // If the feature query throws, isTv stays false and the device takes the
                // verification path.
                isTv = getPackageManager().hasSystemFeature("android.software.leanback") || getPackageManager().hasSystemFeature("android.software.leanback") || !getPackageManager().hasSystemFeature("android.hardware.touchscreen");
            } catch (Exception unused2) {
            }
            if (!isTv) {
                String str2 = SecurityGuard.cachedKey;
                // Non-TV devices stop here; what follows depends on the task passed to verify.
                SecurityGuard.verify(this, new BackgroundTask(this, 4));
                return;
            }
            try {
                Intent intent = new Intent(this, (Class<?>) HomeActivity.class);
                // The from_tv extra marks this direct path, unlike the from_entry extras set in
                // launchHome.
                intent.putExtra("from_tv", true);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } catch (Exception e) {
                e.getMessage();
            }
            // Runs even if startActivity threw, so the splash never stays on a TV device.
            finish();
            return;
        } catch (Exception e2) {
            e2.getMessage();
            // Any failure in the setup above closes this activity and all activities below it in
            // the task.
            finishAffinity();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The pending launch is removed and the loops are cancelled, so neither runs against a
        // destroyed activity.
        TaskRunnable taskRunnable = this.launchRunnable;
        if (taskRunnable != null) {
            this.handler.removeCallbacks(taskRunnable);
        }
        for (ValueAnimator loopAnimator : this.loopAnimators) {
            loopAnimator.cancel();
        }
        // Cleared after cancelling so the list holds no references to stopped animators.
        this.loopAnimators.clear();
    }

    /**
     * Builds a pill-shaped background from the accent color. Any exception, including an
     * unassigned badgeButton, is swallowed and leaves the old background in place.
     */
    public final void applyBadgeStyle() {
        try {
            int iParseAccentColor = parseAccentColor(this, this.accentColor);
            TextView textView = this.badgeButton;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("badgeButton");
                throw null;
            }
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Shape 0 is GradientDrawable.RECTANGLE; with the 25 dp corner radius, a short badge
            // gets fully rounded ends.
            gradientDrawable.setShape(0);
            gradientDrawable.setCornerRadius(dpToPx(25));
            // Alpha 153 is 60% opacity; for the default #E50914 this gives a fill of argb(153,
            // 229, 9, 20) under an opaque border of the same hue.
            gradientDrawable.setColor(Color.argb(153, Color.red(iParseAccentColor), Color.green(iParseAccentColor), Color.blue(iParseAccentColor)));
            gradientDrawable.setStroke(dpToPx(1), iParseAccentColor);
            textView.setBackground(gradientDrawable);
        } catch (Exception unused) {
        }
    }

    /**
     * Remote config turned the app off (enabled=false): startup stops here. The pending
     * auto-launch is cancelled and launched is set, so launchHome never opens home; the loading
     * dots and text are hidden and the splash branding stays on screen.
     */
    public final void showDisabled() {
        this.launched = true;
        TaskRunnable taskRunnable = this.launchRunnable;
        if (taskRunnable != null) {
            this.handler.removeCallbacks(taskRunnable);
        }
        // Plain null checks here, rather than throwing helpers, let this run safely even before
        // the views are assigned.
        if (this.loadingDotsContainer != null) {
            this.loadingDotsContainer.setVisibility(View.GONE);
        }
        if (this.loadingTextView != null) {
            this.loadingTextView.setVisibility(View.GONE);
        }
    }

    public final int dpToPx(int i) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP; the result is truncated, so on a density of 2.0
        // dpToPx(25) is 50, and on 1.5 dpToPx(1) is 1.
        return (int) TypedValue.applyDimension(1, i, getResources().getDisplayMetrics());
    }

    public final void launchHome() {
        String str = SecurityGuard.cachedKey;
        // Proceeds only while SecurityGuard.pendingVerify is true; otherwise the whole task is
        // closed instead of opening home.
        if (!SecurityGuard.pendingVerify) {
            finishAffinity();
            return;
        }
        // Makes repeated calls, for example from both the runnable and a direct call, open home
        // only once.
        if (this.launched || isFinishing() || isDestroyed()) {
            return;
        }
        // Set before starting the activity, so even a failed start leaves the flag set and blocks
        // retries.
        this.launched = true;
        TaskRunnable taskRunnable = this.launchRunnable;
        if (taskRunnable != null) {
            this.handler.removeCallbacks(taskRunnable);
        }
        try {
            Intent intent = new Intent(this, (Class<?>) HomeActivity.class);
            intent.putExtra("from_entry", true);
            // HomeActivity receives these flags to tell this path apart from the from_tv path in
            // onCreate.
            intent.putExtra("security_verified", true);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
            e.getMessage();
        }
        // Called whether or not startActivity succeeded, so the splash is removed from the back
        // stack either way.
        finish();
    }
}
