package com.evletix.erpleader.event;

/**
 * Payload of a refresh or count event: a count as text (such as a total for a ranking screen)
 * and whether to show or update.
 */
public class MsgEvent {
    private final String count;
    private final boolean show;

    public MsgEvent(String count, boolean show) {
        this.count = count;
        this.show = show;
    }

    public String getCount() {
        return count;
    }

    public boolean isShow() {
        return show;
    }
}
