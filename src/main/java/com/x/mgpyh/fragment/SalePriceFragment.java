/*
 * Shows a screen where tapping the authorize text opens the AlibcLogin login flow. A successful
 * login leads to Navigator.openTaobao with "addCart", and a failure shows a toast.
 */
package com.x.mgpyh.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.x.mgpyh.R;
import com.x.mgpyh.base.BaseFragment;
import com.x.mgpyh.ui.Navigator;

public class SalePriceFragment extends BaseFragment {

    /**
     * Checks isLogin again rather than relying on the success callback alone, so nothing opens
     * while the login state reports logged out.
     */
    private void openCart() {
        if (AlibcLogin.getInstance().isLogin()) { // 已登录
            Navigator.openTaobao(context, null, "addCart");
        }
    }

    /**
     * The view binder calls this when the authorize text view is tapped.
     */
    @OnClick(R.id.id_authorize_textView)
    public void onAuthorizeClickEvent() {
        // Failure shows a long toast, and success goes straight to openCart.
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onFailure(int code, String msg) {
                // The code and message from the login SDK are not shown to the user. Only a fixed
                // text is displayed.
                Toast.makeText(context, "\u767b\u5f55\u5931\u8d25 ", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                openCart();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This fragment keeps no view fields. Binding here only attaches the click handler.
        View view = inflater.inflate(R.layout.activity_good_price, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
