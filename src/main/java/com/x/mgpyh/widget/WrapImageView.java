/*
 * ImageView that decodes an image from a byte array and can keep a fixed aspect ratio.
 * setAspectRatio stores the ratio and asks for a new layout; onMeasure then takes the width it is
 * given and works out a matching height. With no valid ratio, measuring works as for a plain
 * ImageView.
 */
package com.x.mgpyh.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows an image given as encoded bytes (a GIF shows its first frame). With an aspect ratio set,
 * its height follows its width.
 */
public class WrapImageView extends ImageView {

    /**
     * Both must be above zero for the ratio to apply.
     */
    private int ratioWidth;
    private int ratioHeight;

    public WrapImageView(Context context) {
        this(context, null);
    }

    public WrapImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Bytes that do not decode leave the current image.
     */
    public void setImageByteData(byte[] data) {
        if (data == null) {
            return;
        }
        // decodeByteArray returns null for bytes it cannot decode, and that case is skipped.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap != null) {
            setImageBitmap(bitmap);
        }
    }

    /**
     * A zero or negative width or height turns the ratio off.
     */
    public void setAspectRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
        // The new ratio only takes effect at the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioWidth > 0 && ratioHeight > 0) {
            // Only the size part of the spec is used, whatever its mode, so the width is whatever
            // the parent offers.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int contentWidth = width - getPaddingLeft() - getPaddingRight();
            // The multiplication is done in long so a large width times the ratio cannot overflow
            // int; a width of 720 with no padding and a 16:9 ratio gives a height of 405.
            int height = (int) ((long) contentWidth * ratioHeight / ratioWidth) + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
