/*
 * Edits push notification settings: whether push is on, a trouble switch and a time period.
 * onCreate loads the current SettingData from SessionManager. The push switch shows or hides the
 * trouble row and the time text. The trouble switch is written straight to PreferenceStore, and
 * the period is kept in pushTimePeriod as "start--end". The save menu item sends the period and
 * the push flag through PushSettingTask, and onPushSettingSaved closes the screen.
 */
package com.x.mgpyh.activity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.x.mgpyh.R;
import com.x.mgpyh.app.SessionManager;
import com.x.mgpyh.base.BaseToolBarActivity;
import com.x.mgpyh.callback.SettingCallback;
import com.x.mgpyh.fragment.DatePickerFragment;
import com.x.mgpyh.model.SettingData;
import com.x.mgpyh.prefs.PreferenceStore;
import com.x.mgpyh.request.PushSettingTask;

public class PushSettingActivity extends BaseToolBarActivity implements SettingCallback {
    @Bind(R.id.id_switch_push_view)
    SwitchCompat mPushSwitch;
    @Bind(R.id.id_switch_trouble_view)
    SwitchCompat mTroubleSwitch;
    @Bind(R.id.id_item_view)
    View mTroubleView;
    @Bind(R.id.id_date_textView)
    TextView mPushTimeTextView;
    /**
     * Kept as "start--end"; it stays null when SessionManager has no setting.
     */
    private String pushTimePeriod;
    private PushSettingTask presenter;
    private DatePickerFragment datePicker;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_setting);
        ButterKnife.bind(this);
        presenter = new PushSettingTask(this, this);
        SettingData setting = SessionManager.getInstance().getSetting();
        // Without a setting the switches keep their layout state and pushTimePeriod stays null,
        // which is what save would send.
        if (setting != null) {
            pushTimePeriod = setting.getPush_time_period();
            // Listeners are already bound, so a change here also runs onCheckedChanged and updates
            // visibility.
            mPushSwitch.setChecked(setting.isPush_enable());
            mPushTimeTextView.setText(setting.getPush_time_period());
            // The trouble switch comes from local preferences, not from the server setting.
            mTroubleSwitch.setChecked(PreferenceStore.isPushTrouble());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == R.id.id_menu_save) {
            // Only the period and the push flag are sent; the trouble state was already written to
            // PreferenceStore when it changed.
            presenter.updatePushSetting(pushTimePeriod, mPushSwitch.isChecked());
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @OnCheckedChanged({R.id.id_switch_push_view, R.id.id_switch_trouble_view})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.id_switch_push_view) {
            mTroubleView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            mPushTimeTextView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        } else if (buttonView.getId() == R.id.id_switch_trouble_view) {
            // Saved at once, without waiting for the save menu, and also when onCreate sets the
            // switch.
            PreferenceStore.setPushTrouble(isChecked);
            if (!isChecked) {
                // Turning the switch off resets the period, so a later save sends "00:00--00:00".
                pushTimePeriod = "00:00--00:00";
                mPushTimeTextView.setText(pushTimePeriod);
                mPushTimeTextView.setVisibility(View.GONE);
            } else {
                mPushTimeTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.id_date_textView)
    public void onDateChangeEvent() {
        // Created on first tap and reused after that.
        if (datePicker == null) {
            datePicker = new DatePickerFragment();
        }
        datePicker.showDialog(getSupportFragmentManager());
    }

    @Override
    public void onPushPeriodPicked(String start, String end) {
        // For example, start "22:00" and end "08:00" give "22:00--08:00".
        pushTimePeriod = String.format("%s--%s", start, end);
        mPushTimeTextView.setText(pushTimePeriod);
    }

    @Override
    public void onPushSettingSaved(SettingData setting) {
        // Leaves the screen only once the server has confirmed the save.
        onBackPressed();
    }
}
