/*
 * Shows a page in an in-app WebView, with the address taken from the intent extra "uri" and the
 * toolbar title from "title"; an empty address closes the screen at once. Links with an
 * http-family scheme load in the same view, and other schemes go to Navigator. The chrome client
 * drives the progress bar and replaces the title with the page's own. Pause and resume are
 * forwarded to the WebView, and its destruction is deferred by the zoom-controls timeout.
 */
package com.x.mgpyh.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.x.mgpyh.R;
import com.x.mgpyh.base.BaseToolBarActivity;
import com.x.mgpyh.ui.Navigator;

import me.darkeet.android.log.Logger;
import me.darkeet.android.util.ReflectUtils;

public class WebViewActivity extends BaseToolBarActivity {

    @Bind(R.id.id_progress_view) ProgressBar mProgressBar;
    @Bind(R.id.id_webView) WebView mWebView;

    /**
     * Milliseconds the system keeps zoom controls on screen; set in onCreate only when a uri is
     * present, otherwise it stays 0.
     */
    private long zoomControlsTimeout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String uri = intent.getStringExtra("uri");
        setTitle(intent.getStringExtra("title"));

        if (TextUtils.isEmpty(uri)) {
            // No address to load, so the screen is left without configuring the WebView.
            onBackPressed();
        } else {
            WebSettings settings = mWebView.getSettings();
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // 设置可以支持缩放
            settings.setBuiltInZoomControls(true);
            settings.setJavaScriptEnabled(true);
            // 设置自适应屏幕
            settings.setLoadWithOverviewMode(true);
            zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();

            mWebView.setWebViewClient(new PageWebViewClient());
            mWebView.setWebChromeClient(new ProgressChromeClient());
            mWebView.loadUrl(uri);
        }
    }

    private void destroyWebView() {
        // Waits zoomControlsTimeout before destroying, so the built-in zoom controls enabled in
        // onCreate have had their display time; with a timeout of 0 the destroy is still posted
        // rather than run inline.
        mWebView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWebView.destroy();
                mWebView = null;
            }
        }, zoomControlsTimeout);
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            destroyWebView();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Calls the WebView's onPause by name through reflection, pausing its page work while the
        // activity is hidden.
        ReflectUtils.invokeMethod(mWebView, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        ReflectUtils.invokeMethod(mWebView, "onResume");
    }

    class PageWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.debug(url);

            boolean hasHandled = false;
            // Lower-cased so that a scheme such as HTTPS matches the prefix test below.
            String scheme = Uri.parse(url).getScheme().toLowerCase();

            // Any scheme starting with "http", which includes "https", stays in this WebView; all
            // others go to Navigator.
            if (scheme.startsWith("http") || scheme.startsWith("https")) {
                view.loadUrl(url);
                hasHandled = true;
            } else {
                Navigator.openUri(WebViewActivity.this, url);
                hasHandled = true;
            }

            // Always true, so the WebView never navigates on its own; both branches have already
            // handled the url.
            return hasHandled;
        }
    }

    class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mProgressBar.setProgress(newProgress);
            // At 100 the bar is hidden, and nothing in this class shows it again.
            if (newProgress >= 100) {
                mProgressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            setTitle(title);
        }
    }
}
