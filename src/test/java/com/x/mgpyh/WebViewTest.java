package com.x.mgpyh;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.x.mgpyh.activity.WebViewActivity;
import com.x.mgpyh.ui.Navigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewTest extends AppTest {

    @Test
    public void loadsPageShowsTitleAndProgressAndHandsOnOtherSchemes() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openWebView(host, "https://deals.example/m/4", "model");
        Intent next = shadowOf(host).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        TextView title = (TextView) a.findViewById(R.id.id_toolbar_text);
        WebView web = (WebView) a.findViewById(R.id.id_webView);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("model", title.getText().toString());
        assertEquals("https://deals.example/m/4", shadow.getLastLoadedUrl());

        // what the page reports: progress, then its own title
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        shadow.getWebChromeClient().onReceivedTitle(web, "开箱视频：机械键盘");
        assertEquals(View.GONE, a.findViewById(R.id.id_progress_view).getVisibility());
        assertEquals("开箱视频：机械键盘", title.getText().toString());

        // a web link stays in the page, any other scheme goes to the system
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://shop.example/item/1004"));
        assertEquals("https://shop.example/item/1004", shadow.getLastLoadedUrl());
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "taobao://item.taobao.com/item.htm?id=1004"));
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("taobao://item.taobao.com/item.htm?id=1004"), view.getData());
    }
}
