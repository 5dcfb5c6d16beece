/*
 * Draws a horizontal track with rounded ends. draw prepares the canvas by centring, mirroring,
 * clipping and applying the show or hide flip and offset. It also stores trackWidth, strokeWidth,
 * cornerRadius, roundCap and indicatorScale. drawBackground, drawSegment and drawRange read those
 * fields, so draw must run first for each frame. Segments and ranges both go through drawLine,
 * which turns fractions into pixel positions and draws either a stroked line or an overlap of two
 * rounded rectangles.
 */
package app.core;

import app.core.uy;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

public final class RoundedLineIndicatorDrawable extends IndicatorDrawable {
    public float cornerRadius;
    public float indicatorScale;
    public float strokeWidth;
    public float trackWidth;
    public boolean roundCap;

    @Override
    public final void draw(Canvas canvas, Rect bounds, float growFractionX, boolean isShow, boolean isHide) {
        IndicatorParams indicatorParams = this.spec;
        this.trackWidth = bounds.width();
        float f = ((IndicatorSettings) indicatorParams).trackThickness;
        // x moves to the horizontal centre. y moves to the vertical centre plus half the height
        // left over beyond the track thickness: with top 0, height 20 and thickness 4, y = max(0,
        // 8) + 10 = 18.
        canvas.translate(bounds.left + (bounds.width() / 2.0f), Math.max(0.0f, (bounds.height() - f) / 2.0f) + (bounds.height() / 2.0f + bounds.top));
        if (((IndicatorSettings) indicatorParams).mirrored) {
            canvas.scale(-1.0f, 1.0f);
        }
        float f2 = this.trackWidth / 2.0f;
        float f3 = f / 2.0f;
        // The clip is a trackWidth-by-thickness box centred on the new origin, so anything drawn
        // beyond the track's extent is cut off.
        canvas.clipRect(-f2, -f3, f2, f3);
        // The check uses integer division, so thickness 5 with corner radius 2 gives 5 / 2 = 2 and
        // counts as a fully round cap.
        this.roundCap = ((IndicatorSettings) indicatorParams).trackThickness / 2 == ((IndicatorSettings) indicatorParams).trackCornerRadius;
        this.strokeWidth = ((IndicatorSettings) indicatorParams).trackThickness * growFractionX;
        // The corner radius is capped at half the thickness, then both values scale with
        // growFractionX: thickness 8, radius 10 and grow 0.5 give strokeWidth 4 and cornerRadius
        // min(4, 10) * 0.5 = 2.
        this.cornerRadius = Math.min(((IndicatorSettings) indicatorParams).trackThickness / 2, ((IndicatorSettings) indicatorParams).trackCornerRadius) * growFractionX;
        if (isShow || isHide) {
            // The vertical flip for show behaviour 2 or hide behaviour 1 makes the track grow
            // from, or shrink toward, the opposite edge.
            if ((isShow && ((IndicatorSettings) indicatorParams).showBehavior == 2) || (isHide && ((IndicatorSettings) indicatorParams).hideBehavior == 1)) {
                canvas.scale(1.0f, -1.0f);
            }
            if (isShow || (isHide && ((IndicatorSettings) indicatorParams).hideBehavior != 3)) {
                // The offset falls to zero as growFractionX reaches 1: thickness 8 and grow 0.25
                // give 0.75 * 8 / 2 = 3. Hide behaviour 3 gets no offset and is handled through
                // indicatorScale below.
                canvas.translate(0.0f, (1.0f - growFractionX) * ((IndicatorSettings) indicatorParams).trackThickness / 2.0f);
            }
        }
        // indicatorScale drops below 1 only while hiding with behaviour 3; drawLine then squeezes
        // every fraction toward the end of the track.
        if (!isHide || ((IndicatorSettings) indicatorParams).hideBehavior != 3) {
            this.indicatorScale = 1.0f;
        } else {
            this.indicatorScale = growFractionX;
        }
    }

    @Override
    public final void drawBackground(Canvas canvas, Paint paint, int trackColor, int trackAlpha) {
        int backgroundColor = uy.h(trackColor, trackAlpha);
        IndicatorParams indicatorParams = this.spec;
        // Nothing is drawn when endDotSize is zero or negative, or when the colour returned by
        // uy.h is 0.
        if (((IndicatorSettings) indicatorParams).endDotSize <= 0 || backgroundColor == 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        // The dot sits half a stroke in from the positive-x end of the track, which is flipped
        // when mirrored. endDotSize serves as both width and thickness, and drawRoundedRect caps
        // the thickness at strokeWidth.
        drawRoundedRect(canvas, paint, new PointF(this.trackWidth / 2.0f - this.strokeWidth / 2.0f, 0.0f), null, ((IndicatorSettings) indicatorParams).endDotSize, ((IndicatorSettings) indicatorParams).endDotSize);
    }

    @Override
    public final void drawSegment(Canvas canvas, Paint segmentPaint, ActiveIndicator segment, int trackAlpha) {
        // The segment's gapSize is used for both the start gap and the end gap.
        drawLine(canvas, segmentPaint, segment.startFraction, segment.endFraction, uy.h(segment.color, trackAlpha), segment.gapSize, segment.gapSize);
    }

    @Override
    public final void drawRange(Canvas canvas, Paint paint, float startFraction, float endFraction, int trackColor, int trackAlpha, int trackThickness) {
        drawLine(canvas, paint, startFraction, endFraction, uy.h(trackColor, trackAlpha), trackThickness, trackThickness);
    }

    @Override
    public final int getIntrinsicSize() {
        return ((IndicatorSettings) this.spec).trackThickness;
    }

    @Override
    public final int getOpacity() {
        return -1;
    }

    /**
     * The last two int parameters are used as the gap sizes at the start and the end of the line,
     * not as a radius and a thickness.
     */
    public final void drawLine(Canvas canvas, Paint paint, float startFraction, float endFraction, int trackColor, int trackCornerRadius, int trackThickness) {
        // Both fractions are clamped to 0..1 before indicatorScale remaps them, so out-of-range
        // values are pinned to the track ends.
        float start = Checks.clamp(startFraction, 0.0f, 1.0f);
        float end = Checks.clamp(endFraction, 0.0f, 1.0f);
        float scaledStart = FavoriteStore.lerp(1.0f - this.indicatorScale, 1.0f, start);
        float scaledEnd = FavoriteStore.lerp(1.0f - this.indicatorScale, 1.0f, end);
        // Each gap ramps in across the first or last 1% of the track, so a line touching a track
        // end gets no gap there. Start gap 10 at scaledStart 0.005 gives 0.005 * 10 / 0.01 = 5; an
        // end at exactly 1.0 gives an end gap of 0.
        int startGap = (int) ((Checks.clamp(scaledStart, 0.0f, 0.01f) * trackCornerRadius) / 0.01f);
        int endGap = (int) (((1.0f - Checks.clamp(scaledEnd, 0.99f, 1.0f)) * trackThickness) / 0.01f);
        float width = this.trackWidth;
        // Positions are pixels from the track's left edge: width 200, start 0.5 and gap 10 give
        // 110. Both casts truncate toward zero.
        int startPx = (int) (scaledStart * width + startGap);
        int endPx = (int) (scaledEnd * width - endGap);
        // f shifts left-based pixel positions into the canvas, whose origin is the track centre.
        float f = (-width) / 2.0f;
        // When the gaps push the start past the end, nothing is drawn.
        if (startPx <= endPx) {
            float f2 = this.cornerRadius;
            // Both ends are pulled in by cornerRadius, so the rounded ends added later stay within
            // the range.
            float f4 = startPx + f2;
            float f3 = endPx - f2;
            float f5 = f2 * 2.0f;
            paint.setColor(trackColor);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(this.strokeWidth);
            // When the pulled-in ends meet or cross, the piece is too short to stroke. It is drawn
            // instead as a rectangle 2 * cornerRadius wide at the start, clipped to an equal one
            // at the end, so only their overlap shows.
            if (f4 >= f3) {
                drawRoundedRect(canvas, paint, new PointF(f + f4, 0.0f), new PointF(f + f3, 0.0f), f5, this.strokeWidth);
                return;
            }
            paint.setStyle(Paint.Style.STROKE);
            // With roundCap the stroke's own round caps form the ends. Otherwise butt caps are
            // used and filled rounded rectangles supply the corners.
            paint.setStrokeCap(this.roundCap ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            float f6 = f + f4;
            float f7 = f + f3;
            canvas.drawLine(f6, 0.0f, f7, 0.0f, paint);
            if (this.roundCap || this.cornerRadius <= 0.0f) {
                return;
            }
            paint.setStyle(Paint.Style.FILL);
            // Both tests compare left-based pixel positions, before the shift into centred
            // coordinates.
            if (f4 > 0.0f) {
                drawRoundedRect(canvas, paint, new PointF(f6, 0.0f), null, f5, this.strokeWidth);
            }
            if (f3 < this.trackWidth) {
                drawRoundedRect(canvas, paint, new PointF(f7, 0.0f), null, f5, this.strokeWidth);
            }
        }
    }

    public final void drawRoundedRect(Canvas canvas, Paint paint, PointF firstPoint, PointF secondPoint, float width, float thickness) {
        // Thickness is capped at strokeWidth, and the corner radius shrinks in proportion and is
        // capped at half the width: strokeWidth 8, cornerRadius 4 and thickness 6 give radius 3.
        float min = Math.min(thickness, this.strokeWidth);
        float min2 = Math.min(width / 2.0f, (this.cornerRadius * min) / this.strokeWidth);
        RectF rectF = new RectF((-width) / 2.0f, (-min) / 2.0f, width / 2.0f, min / 2.0f);
        paint.setStyle(Paint.Style.FILL);
        // save and restore undo the translations and the clip, so later drawing in the frame is
        // unaffected.
        canvas.save();
        // With a second point, the clip is a copy of the rectangle placed there, so the rectangle
        // drawn at firstPoint shows only where the two overlap.
        if (secondPoint != null) {
            canvas.translate(secondPoint.x, secondPoint.y);
            Path path2 = new Path();
            path2.addRoundRect(rectF, min2, min2, Path.Direction.CCW);
            canvas.clipPath(path2);
            canvas.translate(-secondPoint.x, -secondPoint.y);
        }
        canvas.translate(firstPoint.x, firstPoint.y);
        canvas.drawRoundRect(rectF, min2, min2, paint);
        canvas.restore();
    }

    public RoundedLineIndicatorDrawable(IndicatorParams indicatorParams) {
        super(indicatorParams);
    }
}
