// Stand-in for the GSYVideoPlayer base player view (com.shuyu.gsyvideoplayer.GSYVideoPlayer).
// A FrameLayout that plays its URL with android.widget.VideoView: tap to play or pause, one player
// plays at a time, the full-screen button moves the view over the whole window, and the title
// given to setUp shows over the video.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;

public class GSYVideoPlayer extends FrameLayout {

    private static GSYVideoPlayer playingPlayer;
    private static GSYVideoPlayer fullPlayer;
    private static Activity fullActivity;

    protected final FrameLayout thumbLayout;
    private final VideoView videoView;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private final TextView titleTextView;

    private String url;
    private boolean lockLand;

    // Where the view sat before it went full screen.
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private int normalOrientation;

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbLayout = new FrameLayout(context);
        addView(thumbLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setBackgroundColor(0x99000000);
        titleTextView.setPadding(16, 8, 16, 8);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        OnClickListener toggle = new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        };
        setOnClickListener(toggle);
        startButton.setOnClickListener(toggle);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                startButton.setVisibility(VISIBLE);
            }
        });
    }

    public static void releaseAllVideos() {
        if (fullPlayer != null) {
            fullPlayer.backFromFull();
        }
        if (playingPlayer != null) {
            playingPlayer.release();
        }
    }

    /**
     * Leaves full screen if a player of this activity is in it.
     *
     * @return true if a player left full screen
     */
    public static boolean backFromWindowFull(Context context) {
        if (fullPlayer != null && fullActivity == context) {
            fullPlayer.backFromFull();
            return true;
        }
        return false;
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Object... objects) {
        if (playingPlayer == this) {
            release();
        }
        this.url = url;
        Object title = objects != null && objects.length > 0 ? objects[0] : null;
        titleTextView.setText(title instanceof CharSequence ? (CharSequence) title : null);
        titleTextView.setVisibility(title instanceof CharSequence ? VISIBLE : GONE);
        return true;
    }

    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setPlayPosition(int playPosition) {
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * Moves this view over the whole window; called again while full screen, it goes back.
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (fullPlayer == this) {
            backFromFull();
            return;
        }
        Activity activity = (Activity) context;
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        moveTo((ViewGroup) activity.getWindow().getDecorView(), -1,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        normalOrientation = activity.getRequestedOrientation();
        if (lockLand) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        fullPlayer = this;
        fullActivity = activity;
    }

    private void backFromFull() {
        Activity activity = fullActivity;
        fullPlayer = null;
        fullActivity = null;
        moveTo(normalParent, Math.min(normalIndex, normalParent.getChildCount()), normalParams);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (lockLand) {
            activity.setRequestedOrientation(normalOrientation);
        }
    }

    /**
     * The VideoView drops its player with its surface when detached, so playback resumes at the
     * same position after the move.
     */
    private void moveTo(ViewGroup parent, int index, ViewGroup.LayoutParams params) {
        boolean playing = playingPlayer == this && videoView.isPlaying();
        int position = videoView.getCurrentPosition();
        ((ViewGroup) getParent()).removeView(this);
        parent.addView(this, index, params);
        if (playingPlayer == this) {
            videoView.seekTo(position);
            if (playing) {
                videoView.start();
            }
        }
    }

    private void togglePlay() {
        if (url == null) {
            return;
        }
        if (playingPlayer != this) {
            if (playingPlayer != null) {
                playingPlayer.release();
            }
            playingPlayer = this;
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        } else if (videoView.isPlaying()) {
            videoView.pause();
            startButton.setVisibility(VISIBLE);
            return;
        } else {
            videoView.start();
        }
        thumbLayout.setVisibility(GONE);
        startButton.setVisibility(GONE);
    }

    private void release() {
        playingPlayer = null;
        videoView.stopPlayback();
        thumbLayout.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
    }
}
