/*
 * Binds MainActivity's views by resource id and connects its tab buttons to click handling. bind
 * finds each required view in source through finder, casts it and stores it in the matching target
 * field. For the four tab buttons, bind also attaches a DebouncingOnClickListener that passes the
 * clicked view, cast to RadioButton, to onButtonClickEvent. unbind clears the four stored fields.
 */
package com.x.mgpyh.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.x.mgpyh.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used to build the error raised when the id cannot be found in
    // source, so a layout without this view fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.id_viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.id_viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.id_mine_button, "field 'mMineButton' and method 'onButtonClickEvent'");
    target.mMineButton = finder.castView(view, R.id.id_mine_button, "field 'mMineButton'");
    // view still holds the mine button here, so the listener is attached to the same view just
    // stored in mMineButton.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // castParam casts the clicked view to RadioButton, the type of onButtonClickEvent's
          // first parameter.
          target.onButtonClickEvent(
            finder.<RadioButton>castParam(v, "doClick", 0, "onButtonClickEvent", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.id_maintab_view, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.id_maintab_view, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.id_sale_button, "field 'mMsgButton' and method 'onButtonClickEvent'");
    target.mMsgButton = finder.castView(view, R.id.id_sale_button, "field 'mMsgButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onButtonClickEvent(
            finder.<RadioButton>castParam(v, "doClick", 0, "onButtonClickEvent", 0)
          );
        }
      });
    // The home and hot buttons have no target field; they are looked up only to receive the shared
    // click listener.
    view = finder.findRequiredView(source, R.id.id_home_button, "method 'onButtonClickEvent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onButtonClickEvent(
            finder.<RadioButton>castParam(v, "doClick", 0, "onButtonClickEvent", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.id_hot_button, "method 'onButtonClickEvent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onButtonClickEvent(
            finder.<RadioButton>castParam(v, "doClick", 0, "onButtonClickEvent", 0)
          );
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views.
    target.mViewPager = null;
    target.mMineButton = null;
    target.mRadioGroup = null;
    target.mMsgButton = null;
  }
}
