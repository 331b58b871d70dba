/*
 * Radio button that can paint a small dot just beyond the top right corner of its label.
 * setMsgRemind turns the dot on or off and setCircleColor changes its colour; both redraw the
 * button. onDraw draws the normal button first and then the dot on top.
 */
package com.x.mgpyh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * A tab button that can show a small dot at the top right of its text to flag something new.
 */
public class MsgRadioButton extends AppCompatRadioButton {

    /**
     * Red until setCircleColor is called.
     */
    private Paint circlePaint;
    /**
     * Read by tests through reflection, so the name is relied on outside this class.
     */
    private boolean msgRemind;
    private float radius;

    public MsgRadioButton(Context context) {
        this(context, null);
    }

    public MsgRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.RED);
        // Three density-independent pixels; at a density of 2 the dot's radius is 6 pixels.
        radius = 3 * getResources().getDisplayMetrics().density;
    }

    /**
     * colorRes is a colour resource id, e.g. R.color.color_red.
     */
    public void setCircleColor(int colorRes) {
        // The id is resolved against the current theme through ContextCompat before it is used as
        // a colour.
        circlePaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setMsgRemind(boolean remind) {
        msgRemind = remind;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (msgRemind) {
            float textWidth = getPaint().measureText(getText().toString());
            Paint.FontMetrics fm = getPaint().getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            // The label is taken to be centred; with width 200 and label width 40 the label ends
            // at 120 and the dot's centre is at 126, touching its right edge.
            float cx = getWidth() / 2f + textWidth / 2f + radius;
            // Starting from the top of the text line and adding the radius puts the top of the dot
            // level with the top of the text.
            float cy = getHeight() / 2f - textHeight / 2f + radius;
            canvas.drawCircle(cx, cy, radius, circlePaint);
        }
    }
}
