/*
 * Shows the result of a check-in in a centered dialog. The caller passes a CheckinData through
 * setCheckinData and then calls showDialog. onCreateView inflates and binds the views, and
 * onActivityCreated sizes the window and fills in the title and message from that data. Every one
 * of the three buttons closes the dialog.
 */
package com.x.mgpyh.fragment;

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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.x.mgpyh.R;
import com.x.mgpyh.base.BaseDialogFragment;
import com.x.mgpyh.model.CheckinData;

import me.darkeet.android.util.DisplayUtils;

/**
 * 签到状态弹窗
 */
public class CheckinFragment extends BaseDialogFragment {

    @Bind(R.id.id_title_textView)
    TextView mTitleTextView;
    @Bind(R.id.id_content_textView)
    TextView mContentTextView;
    @Bind(R.id.id_item_message_view)
    View mMessageItemView;

    /**
     * Must be set before the dialog reaches onActivityCreated, because bindStatus reads it without
     * a null check.
     */
    private CheckinData checkinData;

    private void bindStatus() {
        // On success the message is a formatted string built from the points, days and total
        // points; otherwise it is the check message text carried in the data.
        if (checkinData.isCheck_status()) {
            mTitleTextView.setText(R.string.string_checkin_dialog_success_title);
            mContentTextView.setText(getString(R.string.string_checkin_dialog_success_text,
                    checkinData.getPoints(), checkinData.getDays(), checkinData.getAll_points()));
        } else {
            mContentTextView.setText(checkinData.getCheck_message());
            mTitleTextView.setText(R.string.string_checkin_dialog_success_title);
        }
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, "CheckinFragment");
    }

    public void setCheckinData(CheckinData checkinData) {
        this.checkinData = checkinData;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        // The transparent drawable replaces the window's default background, so only the inflated
        // layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 100dp is taken off the screen width, and center gravity leaves about 50dp on each side;
        // for example, a 360dp-wide screen gives a 260dp-wide dialog.
        int margin = (int) DisplayUtils.dpToPx(getActivity(), 100.0F);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DisplayUtils.getScreenWidth(getActivity()) - margin;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Runs after onCreateView, so the bound text views exist when it is called.
        bindStatus();
    }

    @OnClick({R.id.id_know_textView, R.id.id_cancel_textView, R.id.id_look_textView})
    public void onClickEvent(View view) {
        // The clicked view is not inspected, so each of the three buttons only dismisses.
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_checkin_dialog, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
