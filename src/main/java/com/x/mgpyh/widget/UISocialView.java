package com.x.mgpyh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.x.mgpyh.R;
import com.x.mgpyh.callback.UserProfileCallback;

/**
 * A row of three social sign-in buttons: QQ, Weibo and WeChat, reported as onProfileStarted,
 * onProfileSaved and onProfileCancelled.
 */
public class UISocialView extends LinearLayout implements View.OnClickListener {

    private UserProfileCallback loginTask;
    private TextView qqButton;
    private TextView weiboButton;
    private TextView wechatButton;

    public UISocialView(Context context) {
        this(context, null);
    }

    public UISocialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        qqButton = addButton(context, R.string.string_social_qq_text);
        weiboButton = addButton(context, R.string.string_social_weibo_text);
        wechatButton = addButton(context, R.string.string_social_wechat_text);
    }

    private TextView addButton(Context context, int textRes) {
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        TextView button = new TextView(context);
        button.setText(textRes);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, padding, 0, padding);
        button.setOnClickListener(this);
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public void setmLoginTask(UserProfileCallback task) {
        loginTask = task;
    }

    @Override
    public void onClick(View v) {
        if (loginTask == null) {
            return;
        }
        if (v == qqButton) {
            loginTask.onProfileStarted();
        } else if (v == weiboButton) {
            loginTask.onProfileSaved();
        } else if (v == wechatButton) {
            loginTask.onProfileCancelled();
        }
    }
}
