/*
 * Turns an HTML string into styled text whose links report taps to a caller-supplied listener.
 * linkify parses the markup, then applyClickSpan swaps each URL span for a clickable span over the
 * same range.
 */
package com.x.mgpyh.ui;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

public class HtmlLinks {

    public interface LinkClickListener {

        void onLinkClick(View view, String uri);
    }

    public static CharSequence linkify(String html, final LinkClickListener listener) {
        Spanned text = Html.fromHtml(html);

        final SpannableStringBuilder builder = new SpannableStringBuilder(text);

        // The spans are gathered into an array first, so removing and adding spans inside the loop
        // does not disturb the iteration.
        URLSpan[] urls = builder.getSpans(0, text.length(), URLSpan.class);

        for (URLSpan span : urls) {
            applyClickSpan(builder, span, listener);
        }

        return builder;
    }

    private static void applyClickSpan(SpannableStringBuilder builder, final URLSpan span,
                                       final LinkClickListener listener) {

        int start = builder.getSpanStart(span);
        int end = builder.getSpanEnd(span);
        // The plain URL span goes, so a tap reaches only the listener.
        builder.removeSpan(span);

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // With a null listener the link is inert; the URL still comes from the original
                // span captured in the closure.
                if (listener != null) {
                    listener.onLinkClick(widget, span.getURL());
                }
            }
        }, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }
}
