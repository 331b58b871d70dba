/*
 * One page of messages with its paging values. SysteMsgFragment appends or replaces the messages,
 * keeps max_time as the cursor for the next older page, and lets has_more allow another load.
 */
package com.x.mgpyh.model;

import java.util.List;

public class MsgNodeData {

    /**
     * SysteMsgFragment hands this list to its adapter without changing it.
     */
    private List<MessageData> messages;
    private long min_time;
    private long max_time;
    private boolean has_more;

    public List<MessageData> getMessages() {
        return messages;
    }

    public void setMessages(List<MessageData> messages) {
        this.messages = messages;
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
