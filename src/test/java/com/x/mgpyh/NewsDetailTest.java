/*
 * Checks that a news item, opened the way a feed row opens it, shows its text and comments, and
 * that a logged-in user can toggle favourite and post a comment, using PostDetailTest's helpers.
 * The nanosecond suffix keeps the comment from matching one left by an earlier run.
 */
package com.x.mgpyh;

import android.app.Activity;

import com.x.mgpyh.activity.NewsDetailActivity;

import org.junit.Test;

import static com.x.mgpyh.PostDetailTest.bar;
import static com.x.mgpyh.PostDetailTest.togglesTwice;
import static com.x.mgpyh.PostDetailTest.open;
import static com.x.mgpyh.PostDetailTest.postComment;
import static com.x.mgpyh.PostDetailTest.waitText;

public class NewsDetailTest extends AppTest {

    @Test
    public void showsNewsAndCommentsAndActsForLoggedInUser() {
        logIn();
        Activity a = open(NewsDetailActivity.class, "news", 3);
        waitText(a, "双十一预售攻略：这些耳机值得买");
        waitText(a, "今年预售分两个阶段，定金可以膨胀。");
        waitText(a, "攻略很实用，收藏了。");
        togglesTwice(a, R.id.id_favorite_textView);
        postComment(a, bar(a, R.id.id_comment_count_textView), "news-3 comment " + System.nanoTime());
    }
}
