/*
 * A row of three equal-width text buttons for social sign-in. The constructor builds and adds them
 * in order, and the view itself is the click handler for all three. onClick works out which button
 * was tapped by comparing references and calls the matching method of the listener.
 */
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
 * A row of three social sign-in buttons: QQ, Weibo and WeChat, reported as onQQLoginClick,
 * onWeiboLoginClick and onWechatLoginClick.
 */
public class UISocialView extends LinearLayout implements View.OnClickListener {

    private UserProfileCallback loginListener;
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
        // Twelve density-independent pixels of padding above and below each label.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        TextView button = new TextView(context);
        button.setText(textRes);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, padding, 0, padding);
        button.setOnClickListener(this);
        // A width of 0 with a weight of 1 splits the row into three equal columns whatever the
        // label lengths.
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public void setLoginListener(UserProfileCallback listener) {
        loginListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until a listener is set.
        if (loginListener == null) {
            return;
        }
        if (v == qqButton) {
            loginListener.onQQLoginClick();
        } else if (v == weiboButton) {
            loginListener.onWeiboLoginClick();
        } else if (v == wechatButton) {
            loginListener.onWechatLoginClick();
        }
    }
}
