/*
 * Binds DatePickerFragment's two wheel pickers from its layout and sends both the cancel and
 * confirm buttons to its one onClickEvent method, which tells them apart by view id. Each listener
 * is debouncing, so a rapid second tap is dropped. unbind clears only the two picker fields.
 */
package com.x.mgpyh.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.x.mgpyh.R;

public class DatePickerFragment$$ViewBinder<T extends DatePickerFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main_wheel_left, "field 'mLeftWheelPicker'");
        // castView fails with an error naming the field if the view under this id is not a
        // WheelPicker.
        target.mLeftWheelPicker = finder.castView(view, R.id.main_wheel_left, "field 'mLeftWheelPicker'");
        view = finder.findRequiredView(source, R.id.main_wheel_right, "field 'mRightWheelPicker'");
        target.mRightWheelPicker = finder.castView(view, R.id.main_wheel_right, "field 'mRightWheelPicker'");
        view = finder.findRequiredView(source, R.id.id_cancel_textView, "method 'onClickEvent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_confirm_textView, "method 'onClickEvent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.mLeftWheelPicker = null;
        target.mRightWheelPicker = null;
    }
}
