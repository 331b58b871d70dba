/*
 * Builds its layout in code: a row of four equal-width share buttons above a full-width cancel
 * row, each button tagged with its Umeng platform or with null. onClick reads the tag back; for a
 * platform with a post set, it starts the share through the app's ViewUtils and reports the
 * target's name to the host. Every tap then closes the dialog. Call setPostData before showDialog,
 * or a platform tap only dismisses; share errors that carry a message become a toast.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.x.mgpyh.R;
import com.x.mgpyh.app.GlobalContext;
import com.x.mgpyh.base.BaseDialogFragment;
import com.x.mgpyh.callback.PostDetailCallback;
import com.x.mgpyh.model.PostData;
import com.x.mgpyh.ui.ViewUtils;

import me.darkeet.android.util.ToastUtils;

/**
 * Bottom dialog with the share targets WeChat, moments, QQ and Weibo. A tap shares the post and
 * tells the host (a PostDetailCallback) which target was chosen.
 */
public class ShareDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private PostData postData;
    private PostDetailCallback callback;

    public void setPostData(PostData postData) {
        this.postData = postData;
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, "ShareDialogFragment");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is used only if it implements PostDetailCallback; otherwise callback stays null
        // and choices go unreported.
        if (context instanceof PostDetailCallback) {
            callback = (PostDetailCallback) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        LinearLayout rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);

        LinearLayout targets = new LinearLayout(context);
        targets.setOrientation(LinearLayout.HORIZONTAL);
        addButton(targets, R.string.string_share_wechat_text, SHARE_MEDIA.WEIXIN);
        addButton(targets, R.string.string_share_moments_text, SHARE_MEDIA.WEIXIN_CIRCLE);
        addButton(targets, R.string.string_share_qq_text, SHARE_MEDIA.QQ);
        addButton(targets, R.string.string_share_weibo_text, SHARE_MEDIA.SINA);
        rootView.addView(targets);

        // The cancel row has no platform tag.
        addButton(rootView, R.string.string_share_cancel_text, null);
        return rootView;
    }

    private void addButton(LinearLayout parent, int textRes, SHARE_MEDIA platform) {
        // Converts 16dp to pixels: a density of 3.0 gives 48 px above and below the text.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        TextView button = new TextView(parent.getContext());
        button.setText(textRes);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, padding, 0, padding);
        // onClick tells the buttons apart by this tag; null marks a button that only dismisses.
        button.setTag(platform);
        button.setOnClickListener(this);
        // Row buttons get width 0 and weight 1 so the four share the row equally; in the vertical
        // root the single button takes the full width.
        if (parent.getOrientation() == LinearLayout.HORIZONTAL) {
            parent.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        } else {
            parent.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Transparent window pinned full width to the bottom, like the login dialog.
        Window window = getDialog().getWindow();
        // Clears the window's own background so only the white root view shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The changed attributes take effect only once they are passed back through setAttributes.
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        SHARE_MEDIA platform = (SHARE_MEDIA) v.getTag();
        // A cancel tap, or any tap before setPostData, skips the share and only dismisses.
        if (platform != null && postData != null) {
            ViewUtils.share(getActivity(), postData, platform, shareListener);
            if (callback != null) {
                // Reported as soon as the share starts, so the host hears of the choice even if
                // the share later fails.
                callback.onShareTargetChosen(targetName(platform));
            }
        }
        // Dismisses on every tap, so the share's results arrive after the dialog is gone.
        dismiss();
    }

    /**
     * The target names reported to the host for tracking.
     */
    private static String targetName(SHARE_MEDIA platform) {
        // Only the four platforms on the buttons reach this method; every value other than WEIXIN,
        // WEIXIN_CIRCLE and QQ maps to weibo.
        switch (platform) {
            case WEIXIN:
                return "wechat";
            case WEIXIN_CIRCLE:
                return "moments";
            case QQ:
                return "qq";
            default:
                return "weibo";
        }
    }

    /**
     * Start, result and cancel are ignored; only errors reach the user.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The share reports back after the dialog is gone, so the toast uses the application.
            if (t != null && t.getMessage() != null) {
                ToastUtils.show(GlobalContext.getInstance(), t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
}
