// Stand-in for the GSYVideoPlayer standard player view (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer).
// Adds the cover image shown until playback starts.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    private ImageView thumbImageView;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setThumbImageView(ImageView thumbImageView) {
        thumbLayout.removeAllViews();
        this.thumbImageView = thumbImageView;
        thumbLayout.addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getThumbImageView() {
        return thumbImageView;
    }
}
