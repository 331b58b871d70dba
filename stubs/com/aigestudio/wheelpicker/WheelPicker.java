// Stand-in for the wheel picker library (com.aigestudio.wheelpicker.WheelPicker).
// A vertical wheel of text rows: drag to scroll, release to snap, or tap a row; the listener
// hears each new selection.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each item as a centred text row, all grey except the row nearest the centre, which is
 * black, and snaps to the nearest row when the finger lifts; unlike the library, it has no fling,
 * curved, cyclic or indicator modes.
 */
public class WheelPicker extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private final int touchSlop;

    private List data = new ArrayList();
    private int selectedPosition;
    private OnItemSelectedListener listener;

    private float dragOffset;
    private float downY;
    private float lastY;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text size is fixed at 18sp and the row height at twice that, and attrs only reach View,
        // whereas the library reads its own wheel attributes from the XML layout.
        float density = getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(18 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (paint.getTextSize() * 2);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setData(List data) {
        this.data = data != null ? data : new ArrayList();
        selectedPosition = Math.max(0, Math.min(selectedPosition, this.data.size() - 1));
        requestLayout();
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selectedPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : data) {
            textWidth = Math.max(textWidth, paint.measureText(String.valueOf(item)));
        }
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float scroll() {
        float scroll = selectedPosition * itemHeight - dragOffset;
        return Math.max(0, Math.min(scroll, Math.max(0, data.size() - 1) * itemHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float scroll = scroll();
        float baseline = -(paint.descent() + paint.ascent()) / 2;
        int nearest = Math.round(scroll / itemHeight);
        for (int i = 0; i < data.size(); i++) {
            float y = centerY + i * itemHeight - scroll;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            paint.setColor(i == nearest ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(i)), centerX, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int position;
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(event.getY() - downY) < touchSlop) {
                    // A tap selects the row under the finger.
                    position = selectedPosition + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                } else {
                    // A drag is rounded to the nearest row with no momentum, while the library
                    // keeps the wheel scrolling after a fling.
                    position = Math.round(scroll() / itemHeight);
                }
                position = Math.max(0, Math.min(position, data.size() - 1));
                dragOffset = 0;
                invalidate();
                if (position != selectedPosition) {
                    selectedPosition = position;
                    if (listener != null) {
                        listener.onItemSelected(this, data.get(position), position);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnItemSelectedListener {

        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
