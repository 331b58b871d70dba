/*
 * Checks the push settings screen. Both switches are turned on, and the do-not-disturb period is
 * picked on two drag-driven wheels in DatePickerFragment. The save menu item must then close the
 * activity, with the server's reply stored as the session setting. The second test turns
 * do-not-disturb off and checks that the period resets to 00:00--00:00, is hidden and is saved
 * that way. turn builds a raw touch gesture to move a wheel.
 */
package com.x.mgpyh;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.x.mgpyh.activity.PushSettingActivity;
import com.x.mgpyh.app.SessionManager;
import com.x.mgpyh.fragment.DatePickerFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MinePushSettingTest extends AppTest {

    /** Drags a wheel up by this many rows (the wheel's rows are twice its 18sp text high). */
    static void turn(View wheel, int rows) {
        // The row height is truncated to whole pixels: a scaledDensity of 2.0 gives 72, so turning
        // 9 rows drags 648 pixels up from y 300.
        float row = (int) (18 * wheel.getResources().getDisplayMetrics().scaledDensity * 2);
        long t = SystemClock.uptimeMillis();
        float y = 300;
        // Down, move and up share one timestamp and x 10, making a single vertical drag of rows
        // times the row height.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y - rows * row, 0));
    }

    @Test
    public void picksPeriodSavesAndCloses() {
        logIn();
        click(MineTabTest.openMineTab().getView().findViewById(R.id.id_push_setting_textView));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final PushSettingActivity activity = Robolectric.buildActivity(PushSettingActivity.class, next).setup().get();
        SwitchCompat push = (SwitchCompat) activity.findViewById(R.id.id_switch_push_view);
        SwitchCompat trouble = (SwitchCompat) activity.findViewById(R.id.id_switch_trouble_view);
        // Each switch is clicked only when off, so both end checked whatever the stored setting
        // was.
        if (!push.isChecked()) {
            push.performClick();
        }
        if (!trouble.isChecked()) {
            trouble.performClick();
        }
        TextView period = (TextView) activity.findViewById(R.id.id_date_textView);
        // The period text shows while do-not-disturb is on.
        assertEquals(View.VISIBLE, period.getVisibility());

        click(period);
        DatePickerFragment picker = (DatePickerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("DatePickerFragment");
        // Dragging 9 and 22 rows must produce 9:00--22:00; the picked hour has no leading zero,
        // unlike the reset value.
        turn(picker.getDialog().findViewById(R.id.main_wheel_left), 9);
        turn(picker.getDialog().findViewById(R.id.main_wheel_right), 22);
        click(picker.getDialog().findViewById(R.id.id_confirm_textView));
        assertEquals("9:00--22:00", period.getText().toString());

        // clickMenuItem returns true when the activity handled the item; finishing then marks the
        // save reply as received.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.id_menu_save));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        // the server's reply became the session's setting
        assertEquals("9:00--22:00", SessionManager.getInstance().getSetting().getPush_time_period());
        // isPush_enable reflects the push switch turned on above.
        assertTrue(SessionManager.getInstance().getSetting().isPush_enable());
    }

    @Test
    public void doNotDisturbOffResetsPeriod() {
        logIn();
        final PushSettingActivity activity = Robolectric.buildActivity(PushSettingActivity.class).setup().get();
        SwitchCompat trouble = (SwitchCompat) activity.findViewById(R.id.id_switch_trouble_view);
        // Forcing the switch on first means the next click always turns do-not-disturb off.
        if (!trouble.isChecked()) {
            trouble.performClick();
        }
        trouble.performClick();
        TextView period = (TextView) activity.findViewById(R.id.id_date_textView);
        // Turning it off resets the period text to all zeros and hides it, and that value is what
        // gets saved.
        assertEquals("00:00--00:00", period.getText().toString());
        assertEquals(View.GONE, period.getVisibility());
        assertTrue(shadowOf(activity).clickMenuItem(R.id.id_menu_save));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals("00:00--00:00", SessionManager.getInstance().getSetting().getPush_time_period());
    }
}
