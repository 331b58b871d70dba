/*
 * Checks the media detail screen for a logged-in user with PostDetailTest's static helpers: media
 * item 4's title, comment and quoted comment appear, the up-vote and favourite controls each
 * toggle twice, and a comment is posted from the comment bar.
 */
package com.x.mgpyh;

import android.app.Activity;

import com.x.mgpyh.activity.MediaDetailActivity;

import org.junit.Test;

import static com.x.mgpyh.PostDetailTest.bar;
import static com.x.mgpyh.PostDetailTest.togglesTwice;
import static com.x.mgpyh.PostDetailTest.open;
import static com.x.mgpyh.PostDetailTest.postComment;
import static com.x.mgpyh.PostDetailTest.waitText;

public class MediaDetailTest extends AppTest {

    @Test
    public void showsVideoAndCommentsAndActsForLoggedInUser() {
        logIn();
        Activity a = open(MediaDetailActivity.class, "media", 4);
        waitText(a, "开箱视频：机械键盘");
        waitText(a, "青轴太吵了，办公室慎买。");
        waitText(a, "值友小王：青轴太吵了，办公室慎买。");
        togglesTwice(a, R.id.id_up_count_textView);
        togglesTwice(a, R.id.id_favorite_textView);
        // The nanoTime suffix keeps the posted text unique per run.
        postComment(a, bar(a, R.id.id_comment_count_textView), "media-4 comment " + System.nanoTime());
    }
}
