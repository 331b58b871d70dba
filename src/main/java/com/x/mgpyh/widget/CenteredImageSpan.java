/*
 * Lets an image sit in a line of text centred on the text instead of resting on the baseline.
 * getSize reports the image's width and, when the layout asks for line metrics, widens ascent and
 * descent so a tall image still fits. draw then moves the canvas so the image's middle lands on
 * the text's middle. Both methods read the drawable's bounds, so they must be set before the span
 * is laid out.
 */
package com.x.mgpyh.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span drawn vertically centred on the text of its line, not on the baseline.
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width comes from bounds.right, which counts from a left edge of 0; unset bounds give
        // a span of zero size.
        Drawable drawable = getDrawable();
        android.graphics.Rect bounds = drawable.getBounds();
        // fm is non-null only when the caller wants the line's metrics; otherwise only the width
        // is asked for.
        if (fm != null) {
            // Grows the line, if needed, so the image fits around the text's centre.
            Paint.FontMetricsInt paintFm = paint.getFontMetricsInt();
            int fontHeight = paintFm.descent - paintFm.ascent;
            // Ascent is negative above the baseline, so centerY is measured from the baseline:
            // ascent -30 and descent 10 give a height of 40 and a centre of -10.
            int centerY = paintFm.ascent + fontHeight / 2;
            // Continuing that example with a 60-pixel image, ascent becomes min(-30, -40) = -40
            // and descent max(10, 20) = 20, so the line grows to 60.
            fm.ascent = Math.min(paintFm.ascent, centerY - bounds.height() / 2);
            fm.descent = Math.max(paintFm.descent, centerY + bounds.height() / 2);
            // top and bottom are made to match so the line's outer bounds take the same growth.
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return bounds.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline; the text's centre lies halfway between ascent and descent.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        // The translation is undone by restore so the text drawn after the span is not shifted.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
