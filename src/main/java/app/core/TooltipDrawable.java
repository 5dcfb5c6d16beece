/*
 * Draws a tooltip: a shape, optionally with an arrow edge, plus one line of centred text.
 * computeOffsetX shifts the body sideways to keep it inside displayFrame. onBoundsChange rebuilds
 * the shape so the arrow moves the opposite way. draw applies scale, that shift and an upward
 * offset before painting. Intrinsic size follows the text, the padding and the minimums.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

public final class TooltipDrawable extends ShapeAppearanceDrawable implements TextSizeListener {

    public CharSequence text;
    public int textPadding;
    public int minWidth;
    public int minHeight;
    public int layoutMargin;
    public boolean arrowEnabled;
    public int arrowSize;
    public int locationOffsetX;
    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    public final FontRequestHolder textHelper = new FontRequestHolder(this);
    public final OffsetCallback offsetCallback = new OffsetCallback(this, 2);
    public final Rect displayFrame = new Rect();
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float pivotYFraction = 0.5f;
    public float labelOpacity = 1.0f;
    public final Context context;

    public TooltipDrawable(Context context, int defStyleRes) {
        super(context, null, 0, defStyleRes);
        this.context = context;
        TextPaint textPaint = this.textHelper.textPaint;
        textPaint.density = context.getResources().getDisplayMetrics().density;
        // Centre alignment is why draw passes bounds.centerX() as the text x coordinate.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    // Horizontal shift that keeps the tooltip inside the display frame
    public final float computeOffsetX() {
        // A right overflow is checked first and wins: frame.right 1000, bounds.right 990, margin
        // 20 and no location offset give -10, a shift left. Otherwise frame.left 0, bounds.left 5
        // and margin 20 give +15, a shift right; a result of 0 or less returns 0.
        Rect frame = this.displayFrame;
        int offset;
        if (frame.right - getBounds().right - this.locationOffsetX - this.layoutMargin < 0) {
            offset = frame.right - getBounds().right - this.locationOffsetX - this.layoutMargin;
        } else {
            if (frame.left - getBounds().left - this.locationOffsetX + this.layoutMargin <= 0) {
                return 0.0f;
            }
            offset = frame.left - getBounds().left - this.locationOffsetX + this.layoutMargin;
        }
        return offset;
    }

    public final OffsetEdgeShape createArrowEdge() {
        float offset = -computeOffsetX();
        double width = getBounds().width();
        // The arrow may slide at most half the width left after its own diagonal: width 200 and
        // arrowSize 10 give (200 - 14.14) / 2 ≈ 92.9 either way, so an offset of -15 stays -15.
        float maxOffset = (float) (width - Math.sqrt(2.0d) * this.arrowSize) / 2.0f;
        float clamped = Math.min(Math.max(offset, -maxOffset), maxOffset);
        return new OffsetEdgeShape(new ArcEdgeShape(this.arrowSize), clamped);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        float offsetX = computeOffsetX();
        // Lifts the drawing by the amount the arrow's diagonal exceeds its size, about 4.14 px for
        // arrowSize 10.
        float offsetY = (float) (-((Math.sqrt(2.0d) * this.arrowSize) - this.arrowSize));
        float left = getBounds().left;
        float top = getBounds().top;
        canvas.scale(this.scaleX, this.scaleY, left + (getBounds().width() * 0.5f), top + (getBounds().height() * this.pivotYFraction));
        canvas.translate(offsetX, offsetY);
        super.draw(canvas);
        if (this.text != null) {
            Rect bounds = getBounds();
            FontRequestHolder fontRequestHolder = this.textHelper;
            fontRequestHolder.textPaint.getFontMetrics(this.fontMetrics);
            // Ascent is negative, so this moves the baseline down to centre the glyphs: ascent -30
            // and descent 8 give centerY + 11.
            int centerY = (int) (bounds.centerY() - ((this.fontMetrics.descent + this.fontMetrics.ascent) / 2.0f));
            TextStyleSpec textAppearance = fontRequestHolder.textAppearance;
            TextPaint textPaint = fontRequestHolder.textPaint;
            // State, appearance and fade alpha are applied only when a text appearance is set;
            // otherwise the paint keeps its current settings.
            if (textAppearance != null) {
                textPaint.drawableState = getState();
                fontRequestHolder.textAppearance.applyTo(this.context, textPaint, fontRequestHolder.fontCallback);
                textPaint.setAlpha((int) (this.labelOpacity * 255.0f));
            }
            CharSequence charSequence = this.text;
            canvas.drawText(charSequence, 0, charSequence.length(), bounds.centerX(), centerY, textPaint);
        }
        canvas.restore();
    }

    @Override
    public final int getIntrinsicHeight() {
        return (int) Math.max(this.textHelper.textPaint.getTextSize(), this.minHeight);
    }

    @Override
    public final int getIntrinsicWidth() {
        CharSequence charSequence = this.text;
        // Padding 8, text width 50 and minWidth 40 give 66; null text counts as width 0, giving
        // max(16, 40) = 40.
        return (int) Math.max((this.textPadding * 2) + (charSequence == null ? 0.0f : this.textHelper.getTextWidth(charSequence.toString())), this.minWidth);
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // The arrow offset depends on the bounds, so the shape model is rebuilt on every bounds
        // change while the arrow is enabled.
        if (this.arrowEnabled) {
            ShapeModelBuilder builder = getShapeAppearanceModel().toBuilder();
            builder.edge = createArrowEdge();
            setShapeAppearanceModel(builder.build());
        }
    }
}
