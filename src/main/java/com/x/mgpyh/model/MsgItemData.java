/*
 * Extra detail of a message: whether it has already been thanked, plus an optional comment action.
 */
package com.x.mgpyh.model;

public class MsgItemData {

    private boolean is_already_thank;
    private CommentActionData action_comment;

    public boolean is_already_thank() {
        return is_already_thank;
    }

    public void setIs_already_thank(boolean is_already_thank) {
        this.is_already_thank = is_already_thank;
    }

    public CommentActionData getAction_comment() {
        return action_comment;
    }

    public void setAction_comment(CommentActionData action_comment) {
        this.action_comment = action_comment;
    }

    /**
     * A static nested class with public fields and no accessors, so it exists without an outer
     * MsgItemData; id and comment_id are separate ints.
     */
    public static class CommentActionData {
        public String text;
        public int id;
        public int comment_id;
    }
}
