/*
 * Shows a list of search words as tags that wrap onto new lines. setTags replaces every tag with
 * one TextView per word, and each word is also stored in its view's tag. One shared click handler
 * reads the word back from the tag and passes it to the listener, if one is set.
 */
package com.x.mgpyh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.x.mgpyh.R;
import com.x.mgpyh.callback.AuthCallback;

import java.util.List;

/**
 * Hot search words as tags that wrap onto new lines; a tapped word goes to
 * AuthCallback.onWordClick.
 */
public class UISearchLayout extends FlexboxLayout {

    /**
     * Created once in the constructor and used for every tag view.
     */
    private LayoutInflater inflater;
    private AuthCallback wordListener;

    public UISearchLayout(Context context) {
        this(context, null);
    }

    public UISearchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UISearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFlexWrap(FlexWrap.WRAP);
        inflater = LayoutInflater.from(context);
    }

    public void setWordListener(AuthCallback listener) {
        wordListener = listener;
    }

    /**
     * Every tag uses this single listener; the word comes from the tapped view's tag, so no index
     * is needed.
     */
    private final OnClickListener wordClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (wordListener != null) {
                wordListener.onWordClick((String) v.getTag());
            }
        }
    };

    public void setTags(List<String> words) {
        // Old tags are always removed first, so a null list leaves the layout empty.
        removeAllViews();
        if (words == null) {
            return;
        }
        for (String word : words) {
            // Inflating with this as parent but not attaching gives each tag flexbox layout params
            // from its layout file.
            TextView wordView = (TextView) inflater.inflate(R.layout.widget_goods_tag_item_view, this, false);
            wordView.setTag(word);
            wordView.setText(word);
            wordView.setOnClickListener(wordClickListener);
            addView(wordView);
        }
    }
}
