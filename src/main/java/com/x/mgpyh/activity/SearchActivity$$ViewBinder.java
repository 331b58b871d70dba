/*
 * Binds SearchActivity's search field, hot search container, tag layout and word list, and wires
 * the field's editor action and the cancel text's click to the activity. The editor listener
 * returns whatever onEditorAction returns, so a true result consumes the action. unbind clears the
 * four fields and leaves both listeners attached.
 */
package com.x.mgpyh.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.x.mgpyh.R;

public class SearchActivity$$ViewBinder<T extends com.x.mgpyh.activity.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_search_editText, "field 'mSearchEditText' and method 'onEditorAction'");
    target.mSearchEditText = finder.castView(view, R.id.id_search_editText, "field 'mSearchEditText'");
    ((TextView) view).setOnEditorActionListener(
      new TextView.OnEditorActionListener() {
        @Override public boolean onEditorAction(
          TextView p0,
          int p1,
          KeyEvent p2
        ) {
          return target.onEditorAction(p0, p1, p2);
        }
      });
    // The hot search container is a plain View, so it needs no castView.
    target.mHotSearchItemView = finder.findRequiredView(source, R.id.id_hot_search_view, "field 'mHotSearchItemView'");
    target.mSearchLayout = finder.castView(finder.findRequiredView(source, R.id.id_tag_itemView, "field 'mSearchLayout'"), R.id.id_tag_itemView, "field 'mSearchLayout'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'"), R.id.id_recyclerView, "field 'mRecyclerView'");
    // The cancel view gets only a click handler and no field.
    view = finder.findRequiredView(source, R.id.id_cancel_textView, "method 'onCancelClickEvent'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onCancelClickEvent(p0);
      }
    });
  }

  /**
   * The cancel view has no field, so nothing for it is cleared here.
   */
  @Override public void unbind(T target) {
    target.mSearchEditText = null;
    target.mHotSearchItemView = null;
    target.mSearchLayout = null;
    target.mRecyclerView = null;
  }
}
