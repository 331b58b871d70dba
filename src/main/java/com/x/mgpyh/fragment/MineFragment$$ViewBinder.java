/*
 * Connects MineFragment's layout to its fields and click handlers. bind looks up each view by id
 * in source, casts it into the matching field of target, and installs debounced click listeners.
 * unbind later clears the stored fields. bind needs the inflated layout, and unbind drops only
 * field references, so the listeners set on the views stay in place.
 */
package com.x.mgpyh.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.x.mgpyh.R;

/**
 * Typed on T so the same binder serves MineFragment and any subclass, and every id below must be
 * present in the bound layout.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
	/**
	 * target is final because each anonymous listener captures it and calls back into it on click.
	 * The quoted strings are only descriptions for ButterKnife's error messages when a view is
	 * missing or has the wrong type.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws instead of returning null when the id is absent, so a layout
		// without this view fails at bind time rather than at first use.
		view = finder.findRequiredView(source, R.id.id_avatar_imageView, "field 'mAvatarImageView' and method 'onClickLoginEvent'");
		// castView casts to the field's declared type, so a mismatch between layout and field type
		// shows up here.
		target.mAvatarImageView = finder.castView(view, R.id.id_avatar_imageView, "field 'mAvatarImageView'");
		// DebouncingOnClickListener ignores a click that arrives while another debounced click
		// from any of these listeners is still pending in the same frame, so a double tap triggers
		// the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The avatar calls the no-argument handler, while every other listener below
				// passes the clicked view so onClickEvent can switch on its id.
				target.onClickLoginEvent();
			}
		});
		// The nickname, point and login labels are bound as fields only and get no listener.
		view = finder.findRequiredView(source, R.id.id_nickname_textView, "field 'mNickNameTextView'");
		target.mNickNameTextView = finder.castView(view, R.id.id_nickname_textView, "field 'mNickNameTextView'");
		view = finder.findRequiredView(source, R.id.id_point_textView, "field 'mPointTextView'");
		target.mPointTextView = finder.castView(view, R.id.id_point_textView, "field 'mPointTextView'");
		view = finder.findRequiredView(source, R.id.id_login_textView, "field 'mLoginTextView'");
		target.mLoginTextView = finder.castView(view, R.id.id_login_textView, "field 'mLoginTextView'");
		view = finder.findRequiredView(source, R.id.id_recommend_friend_textView, "field 'mFriendTextView' and method 'onClickEvent'");
		target.mFriendTextView = finder.castView(view, R.id.id_recommend_friend_textView, "field 'mFriendTextView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickEvent(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.id_user_logout_textView, "field 'mUserLogoutTextView' and method 'onClickEvent'");
		target.mUserLogoutTextView = finder.castView(view, R.id.id_user_logout_textView, "field 'mUserLogoutTextView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickEvent(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.id_checkin_textView, "field 'mCheckinTextView' and method 'onClickEvent'");
		target.mCheckinTextView = finder.castView(view, R.id.id_checkin_textView, "field 'mCheckinTextView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickEvent(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.id_version_textView, "field 'mVersionTextView' and method 'onClickEvent'");
		target.mVersionTextView = finder.castView(view, R.id.id_version_textView, "field 'mVersionTextView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickEvent(p0);
			}
		});
		// From here on the views are not kept in any field and only the click is wired, so unbind
		// has nothing to clear for them.
		view = finder.findRequiredView(source, R.id.id_good_price_textView, "method 'onClickEvent'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickEvent(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.id_disclose_textView, "method 'onClickEvent'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickEvent(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.id_message_textView, "method 'onClickEvent'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickEvent(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.id_push_setting_textView, "method 'onClickEvent'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickEvent(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.id_collect_textView, "method 'onClickEvent'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickEvent(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.id_feedback_textView, "method 'onClickEvent'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickEvent(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.id_clear_cache_textView, "method 'onClickEvent'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickEvent(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.id_check_update_textView, "method 'onClickEvent'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickEvent(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the eight fields are nulled, and the views keep their listeners, which still hold
		// target.
		target.mAvatarImageView = null;
		target.mNickNameTextView = null;
		target.mPointTextView = null;
		target.mLoginTextView = null;
		target.mFriendTextView = null;
		target.mUserLogoutTextView = null;
		target.mCheckinTextView = null;
		target.mVersionTextView = null;
	}
}
