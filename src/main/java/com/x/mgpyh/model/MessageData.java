/*
 * One message: its id, a numeric type, a verb, the actor's name and avatar, and a MsgItemData
 * holding the thanks state and a comment action.
 */
package com.x.mgpyh.model;

/**
 * type 1 is a thanks message, type 3 a reply.
 */
public class MessageData {

    private int id;
    /**
     * A plain int; nothing here limits it to the values named above.
     */
    private int type;
    private String verb;
    private String actor_name;
    private String actor_avatar;
    /**
     * null until set, so getObject can return null.
     */
    private MsgItemData object;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVerb() {
        return verb;
    }

    public void setVerb(String verb) {
        this.verb = verb;
    }

    public String getActor_name() {
        return actor_name;
    }

    public void setActor_name(String actor_name) {
        this.actor_name = actor_name;
    }

    public String getActor_avatar() {
        return actor_avatar;
    }

    public void setActor_avatar(String actor_avatar) {
        this.actor_avatar = actor_avatar;
    }

    public MsgItemData getObject() {
        return object;
    }

    public void setObject(MsgItemData object) {
        this.object = object;
    }
}
