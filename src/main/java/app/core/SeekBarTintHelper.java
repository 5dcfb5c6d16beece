/*
 * Reads seek bar style attributes and manages an extra drawable, kept in thumb, which is tinted
 * and drawn repeatedly across the track. loadFromAttributes runs first: it sets the seek bar's
 * thumb, installs the extra drawable, reads the tint list and mode, and then calls applyTint.
 * drawTickMarks later stamps that drawable at each step of the range.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.ixlerix.app.R;

public final class SeekBarTintHelper extends Callback4 {
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    public boolean hasTint = false;
    public boolean hasTintMode = false;
    public final AppCompatSeekBar seekBar;
    public Drawable thumb;

    public SeekBarTintHelper(AppCompatSeekBar view) {
        super(view);
        this.seekBar = view;
    }

    @Override
    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // R.attr.seekBarStyle is used as the default style whatever defStyleAttr was passed.
        super.loadFromAttributes(attrs, R.attr.seekBarStyle);
        Context context = this.seekBar.getContext();
        int[] iArr = Styleables.seekBar;
        Priority typedArrayWrapper = Priority.obtain(context, attrs, iArr, R.attr.seekBarStyle);
        AppCompatSeekBar seekBar = this.seekBar;
        ContentInfoHelper.applyStyle(seekBar, seekBar.getContext(), iArr, attrs, (TypedArray) typedArrayWrapper.wrapped, R.attr.seekBarStyle);
        Drawable drawableAttribute = typedArrayWrapper.getDrawable(0);
        if (drawableAttribute != null) {
            this.seekBar.setThumb(drawableAttribute);
        }
        Drawable drawable = typedArrayWrapper.getDrawableIfPresent(1);
        Drawable drawable2 = this.thumb;
        // The old drawable's callback is cleared so that, once replaced, it stops invalidating the
        // seek bar.
        if (drawable2 != null) {
            drawable2.setCallback(null);
        }
        this.thumb = drawable;
        if (drawable != null) {
            drawable.setCallback(this.seekBar);
            DrawableLayoutHelper.setLayoutDirection(drawable, this.seekBar.getLayoutDirection());
            if (drawable.isStateful()) {
                drawable.setState(this.seekBar.getDrawableState());
            }
            // This first call can only use tint values set earlier; the call at the end applies
            // the values read below.
            applyTint();
        }
        this.seekBar.invalidate();
        TypedArray typedArray = (TypedArray) typedArrayWrapper.wrapped;
        // Index 3 holds the tint mode and index 2 the tint list. Both are read before recycle,
        // since a recycled TypedArray must not be read.
        if (typedArray.hasValue(3)) {
            this.tintMode = TintModeUtils.parseTintMode(typedArray.getInt(3, -1), this.tintMode);
            this.hasTintMode = true;
        }
        if (typedArray.hasValue(2)) {
            this.tintList = typedArrayWrapper.getColorStateList(2);
            this.hasTint = true;
        }
        typedArrayWrapper.recycle();
        applyTint();
    }

    public final void applyTint() {
        Drawable drawable = this.thumb;
        if (drawable == null || (!this.hasTint && !this.hasTintMode)) {
            return;
        }
        // mutate gives the drawable its own state, so tinting does not change other drawables
        // loaded from the same resource. The mutated instance replaces thumb.
        Drawable mutate = drawable.mutate();
        this.thumb = mutate;
        if (this.hasTint) {
            TintUtils.setTintList(mutate, this.tintList);
        }
        if (this.hasTintMode) {
            TintUtils.setTintMode(this.thumb, this.tintMode);
        }
        if (this.thumb.isStateful()) {
            this.thumb.setState(this.seekBar.getDrawableState());
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        if (this.thumb != null) {
            int max = this.seekBar.getMax();
            if (max > 1) {
                int iIntrinsicWidth = this.thumb.getIntrinsicWidth();
                int iIntrinsicHeight = this.thumb.getIntrinsicHeight();
                // Bounds are centred on the origin using half the intrinsic size. An unknown,
                // negative size becomes a half-size of 1.
                int i = iIntrinsicWidth >= 0 ? iIntrinsicWidth / 2 : 1;
                int i2 = iIntrinsicHeight >= 0 ? iIntrinsicHeight / 2 : 1;
                this.thumb.setBounds(-i, -i2, i, i2);
                // Spacing is the padded track width divided by max, and max+1 copies are drawn.
                // For example, width 200, paddings 10 and 10 and max 4 give a spacing of 45, with
                // copies at x = 10, 55, 100, 145 and 190, centred vertically.
                float fWidth = (float) ((this.seekBar.getWidth() - this.seekBar.getPaddingLeft()) - this.seekBar.getPaddingRight()) / max;
                int iSave = canvas.save();
                canvas.translate(this.seekBar.getPaddingLeft(), this.seekBar.getHeight() / 2);
                for (int i3 = 0; i3 <= max; i3++) {
                    this.thumb.draw(canvas);
                    canvas.translate(fWidth, 0.0f);
                }
                canvas.restoreToCount(iSave);
            }
        }
    }
}
