package com.evletix.erpleader.event;

/**
 * Payload telling a ranking tab which venue to show: the venue id as text and the tab index.
 */
public class TopSalesEvent {
    private final String count;
    private final int index;

    public TopSalesEvent(String count, int index) {
        this.count = count;
        this.index = index;
    }

    public String getCount() {
        return count;
    }

    public int getIndex() {
        return index;
    }
}
