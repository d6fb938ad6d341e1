package com.taltaro.lib_common.constants;

/**
 * An EventBus event: its id (EventConstants), what kind of change it is and its payload, e.g. the
 * trade number of a deleted order.
 */
public class MsgEventConstants {
    private final int eventId;
    private final BuyType buyType;
    private final String data;

    public MsgEventConstants(int eventId, BuyType buyType, String data) {
        this.eventId = eventId;
        this.buyType = buyType;
        this.data = data;
    }

    public int getEventId() {
        return eventId;
    }

    public BuyType getBuyType() {
        return buyType;
    }

    public String getData() {
        return data;
    }

    public enum BuyType {
        DEL_ORDER
    }
}
