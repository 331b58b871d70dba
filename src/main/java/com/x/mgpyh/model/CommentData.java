/*
 * One comment, with its author, avatar, text, display time and up count. It can also carry a list
 * of ancestor comments of the same type, and each of those can hold its own ancestors.
 */
package com.x.mgpyh.model;

import java.util.List;

public class CommentData {

    private int id;
    private String username;
    private String avatar;
    private String comment;
    /**
     * Kept as display text rather than a number, so it cannot be compared or sorted here.
     */
    private String nature_time;
    private int up_count;
    /**
     * Kept apart from the ancestors list; nothing here ties this flag to the size of that list.
     */
    private boolean ancestors_more;
    /**
     * null until set, so a reader must check for null before walking the chain.
     */
    private List<CommentData> ancestors;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getNature_time() {
        return nature_time;
    }

    public void setNature_time(String nature_time) {
        this.nature_time = nature_time;
    }

    public int getUp_count() {
        return up_count;
    }

    public void setUp_count(int up_count) {
        this.up_count = up_count;
    }

    public boolean isAncestors_more() {
        return ancestors_more;
    }

    public void setAncestors_more(boolean ancestors_more) {
        this.ancestors_more = ancestors_more;
    }

    public List<CommentData> getAncestors() {
        return ancestors;
    }

    public void setAncestors(List<CommentData> ancestors) {
        this.ancestors = ancestors;
    }
}
