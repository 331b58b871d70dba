/*
 * Lets the user pick a start hour and an end hour on two wheels, and reports the pair to the
 * hosting activity when that activity implements SettingCallback. The wheels are filled in
 * onActivityCreated, after onCreateView has bound the layout. Selection events keep leftValue and
 * rightValue current, and the confirm button passes both to the callback before closing.
 */
package com.x.mgpyh.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.x.mgpyh.R;
import com.x.mgpyh.base.BaseDialogFragment;
import com.x.mgpyh.callback.SettingCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel Picker 选择器
 */
public class DatePickerFragment extends BaseDialogFragment implements WheelPicker.OnItemSelectedListener {

    @Bind(R.id.main_wheel_left)
    WheelPicker mLeftWheelPicker;
    @Bind(R.id.main_wheel_right)
    WheelPicker mRightWheelPicker;

    /**
     * Taken from the activity on attach. It stays null when the activity does not implement
     * SettingCallback, and then confirm only closes the dialog.
     */
    private SettingCallback listener;

    /**
     * Hold the label last selected on each wheel, such as "8:00" and "22:00". They are seeded in
     * setupWheels, so a confirm without scrolling still reports values.
     */
    private String leftValue;
    private String rightValue;

    private void setupWheels() {
        mLeftWheelPicker.setOnItemSelectedListener(this);
        mRightWheelPicker.setOnItemSelectedListener(this);
        List<String> listData = new ArrayList<>();
        // Builds 24 labels from "0:00" to "23:00", and both wheels share this list.
        for (int i = 0; i < 24; i++) {
            listData.add(String.format("%d:00", i));
        }
        mLeftWheelPicker.setData(listData);
        mRightWheelPicker.setData(listData);

        // Reading the current positions right after setData seeds both values from what the wheels
        // show at the start; for example, position 0 gives "0:00".
        int leftIndex = mLeftWheelPicker.getCurrentItemPosition();
        int rightIndex = mRightWheelPicker.getCurrentItemPosition();
        leftValue = listData.get(leftIndex);
        rightValue = listData.get(rightIndex);

    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, "DatePickerFragment");
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object value, int position) {
        if (picker == mLeftWheelPicker) {
            leftValue = value.toString();
        } else if (picker == mRightWheelPicker) {
            rightValue = value.toString();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // Runs here because onCreateView has already bound the two pickers.
        setupWheels();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof SettingCallback) {
            listener = (SettingCallback) getActivity();
        }
    }

    @OnClick({R.id.id_cancel_textView, R.id.id_confirm_textView})
    public void onClickEvent(View view) {
        // Cancel closes without reporting. Confirm reports the current pair as it stands, for
        // example "22:00" and "6:00", since no order between the hours is checked.
        switch (view.getId()) {
            case R.id.id_cancel_textView:
                dismiss();
                break;
            case R.id.id_confirm_textView:
                if (listener != null) {
                    listener.onPushPeriodPicked(leftValue, rightValue);
                }
                dismiss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_date_picker, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
