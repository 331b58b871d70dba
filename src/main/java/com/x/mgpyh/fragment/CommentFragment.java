/*
 * Collects a comment in a dialog pinned to the bottom of the screen and hands it to a
 * CommentCallback. The caller sets the post and reply ids with setTarget and may supply a
 * listener, but a host context that implements CommentCallback replaces it on attach. Pressing
 * post sends the text to the listener when the user is logged in and opens login otherwise.
 */
package com.x.mgpyh.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.x.mgpyh.R;
import com.x.mgpyh.app.SessionManager;
import com.x.mgpyh.base.BaseDialogFragment;
import com.x.mgpyh.callback.CommentCallback;
import com.x.mgpyh.ui.Navigator;

/**
 * 评论
 */
public class CommentFragment extends BaseDialogFragment {

    @Bind(R.id.id_content_editText)
    EditText mContentEditText;

    /**
     * Receives the submitted comment. It must be non-null by the time a logged-in user presses
     * post, because onPostContentEvent calls it without a check.
     */
    private CommentCallback listener;

    private String postId;

    private String replyId;

    /**
     * Skipping show while the fragment is already added keeps the same instance from being added
     * to the manager twice, for example on a repeated tap of a comment button.
     */
    public void showDialog(FragmentManager fragmentManager) {
        if (!isAdded()) {
            show(fragmentManager, "CommentFragment");
        }
    }

    public void setListener(CommentCallback listener) {
        this.listener = listener;
    }

    /**
     * Both ids are passed to the callback unchanged, including null.
     */
    public void setTarget(String postId, String replyId) {
        this.postId = postId;
        this.replyId = replyId;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // Bottom gravity, full width and wrapped height pin the input panel to the bottom edge of
        // the screen.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is also forwarded to UMShareAPI for the hosting activity, after the normal
        // fragment handling.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This replaces any listener given earlier through setListener. If the context does not
        // implement the interface, the earlier listener is kept.
        if (context instanceof CommentCallback) {
            listener = (CommentCallback) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_comment_dialog, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.id_post_imageView)
    public void onPostContentEvent(View view) {
        // An empty field does nothing, so no empty comment reaches the callback and the dialog
        // stays open.
        if (!TextUtils.isEmpty(mContentEditText.getText())) {
            if (SessionManager.getInstance().isLoggedIn()) {
                String commentText = mContentEditText.getText().toString();
                listener.onCommentSubmitted(postId, replyId, commentText);
                // The field is cleared before dismissing, so a reused instance opens with an empty
                // box.
                mContentEditText.setText("");
                dismiss();
            } else {
                // When the user is not logged in, login is opened through this dialog's child
                // fragment manager and the typed text is left in the field.
                Navigator.showLogin(getChildFragmentManager());
            }
        }
    }

}
