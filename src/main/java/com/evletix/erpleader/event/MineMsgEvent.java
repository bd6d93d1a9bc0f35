package com.evletix.erpleader.event;

/**
 * Payload of a profile change: whether to reload the profile, which field changed (1 name,
 * 2 signature, 0 other) and its new value.
 */
public class MineMsgEvent {
    private final boolean updateMsg;
    private final int type;
    private final String msg;

    public MineMsgEvent(boolean updateMsg, int type, String msg) {
        this.updateMsg = updateMsg;
        this.type = type;
        this.msg = msg;
    }

    public boolean isUpdateMsg() {
        return updateMsg;
    }

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
