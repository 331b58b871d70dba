/*
 * Holds the home page reply: a post list, one top post, the banner slides, and the paging values
 * min_time, max_time and has_more.
 */
package com.x.mgpyh.model;

import java.util.List;

public class IndexData {

    private List<PostData> posts;
    private PostData top_post;
    /**
     * These are the BannerData items that BannerView shows. BannerView.setBannerData keeps the
     * current slides when given null.
     */
    private List<BannerData> slides;
    /**
     * MsgNodeData has the same paging values. There, SysteMsgFragment passes max_time as the
     * cursor of the next request, and has_more decides whether another request is made.
     */
    private long min_time;
    private long max_time;
    private boolean has_more;

    public List<PostData> getPosts() {
        return posts;
    }

    public void setPosts(List<PostData> posts) {
        this.posts = posts;
    }

    public PostData getTop_post() {
        return top_post;
    }

    public void setTop_post(PostData top_post) {
        this.top_post = top_post;
    }

    public List<BannerData> getSlides() {
        return slides;
    }

    public void setSlides(List<BannerData> slides) {
        this.slides = slides;
    }

    public long getMin_time() {
        return min_time;
    }

    public void setMin_time(long min_time) {
        this.min_time = min_time;
    }

    public long getMax_time() {
        return max_time;
    }

    public void setMax_time(long max_time) {
        this.max_time = max_time;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }
}
