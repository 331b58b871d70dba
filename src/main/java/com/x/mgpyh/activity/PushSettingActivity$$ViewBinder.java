/*
 * Binds PushSettingActivity's two switches, the trouble item view and the push time text. Both
 * switches call the activity's one onCheckedChanged, which tells them apart by id, and a debounced
 * click on the time text calls onDateChangeEvent. The listeners are set during bind, before the
 * activity's onCreate sets the switches, so those setChecked calls also run onCheckedChanged
 * whenever the checked state changes.
 */
package com.x.mgpyh.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.x.mgpyh.R;

public class PushSettingActivity$$ViewBinder<T extends com.x.mgpyh.activity.PushSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // The trouble item is kept as a plain View, so no castView is needed.
    target.mTroubleView = finder.findRequiredView(source, R.id.id_item_view, "field 'mTroubleView'");
    View view;
    view = finder.findRequiredView(source, R.id.id_switch_push_view, "field 'mPushSwitch' and method 'onCheckedChanged'");
    target.mPushSwitch = finder.castView(view, R.id.id_switch_push_view, "field 'mPushSwitch'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.id_switch_trouble_view, "field 'mTroubleSwitch' and method 'onCheckedChanged'");
    target.mTroubleSwitch = finder.castView(view, R.id.id_switch_trouble_view, "field 'mTroubleSwitch'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.id_date_textView, "field 'mPushTimeTextView' and method 'onDateChangeEvent'");
    target.mPushTimeTextView = finder.castView(view, R.id.id_date_textView, "field 'mPushTimeTextView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onDateChangeEvent();
      }
    });
  }

  /**
   * Only fields are cleared; the switch and click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTroubleView = null;
    target.mPushSwitch = null;
    target.mTroubleSwitch = null;
    target.mPushTimeTextView = null;
  }
}
