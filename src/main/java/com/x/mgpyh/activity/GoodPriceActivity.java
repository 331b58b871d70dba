/*
 * Leads the user to the Taobao add-to-cart page once an Alibaba login exists. If the user is
 * already logged in when the screen is created, it opens Taobao and closes itself at once.
 * Otherwise it waits for the authorize text to be tapped and, after a successful login, tries
 * again.
 */
package com.x.mgpyh.activity;

import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.x.mgpyh.R;
import com.x.mgpyh.base.BaseToolBarActivity;
import com.x.mgpyh.ui.Navigator;

public class GoodPriceActivity extends BaseToolBarActivity {

    private AlibcLogin loginHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_price);
        ButterKnife.bind(this);

        loginHelper = AlibcLogin.getInstance();

        openCart();
    }

    private void openCart() {
        if (loginHelper.isLogin()) {
            Navigator.openTaobao(GoodPriceActivity.this, null, "addCart");
            onBackPressed();
        }
    }

    @OnClick(R.id.id_authorize_textView)
    public void onAuthorizeClickEvent() {
        loginHelper.showLogin(new AlibcLoginCallback() {
            @Override
            public void onFailure(int code, String msg) {
                // A failed login shows a long toast and leaves the screen open so the user can tap
                // again.
                Toast.makeText(GoodPriceActivity.this, "登录失败 ", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(int code, String msg, String openId) {
                // Re-checks the login state rather than trusting the callback; if it still reads
                // logged out, nothing happens.
                openCart();
            }
        });
    }
}
