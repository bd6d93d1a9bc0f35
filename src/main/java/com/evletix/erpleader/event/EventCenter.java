/*
 * Pairs an integer event code with an optional payload of any type.
 */
package com.evletix.erpleader.event;

/**
 * 事件传递 封装类
 */
public class EventCenter<T> {

    private int eventCode = -1;

    private T data;

    /**
     * Leaves data null, so getData returns null for events built this way.
     */
    public EventCenter(int eventCode) {
        this.eventCode = eventCode;
    }

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public int getEventCode() {
        return eventCode;
    }
}
