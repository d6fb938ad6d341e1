package com.taltaro.lib_common.constants;

/**
 * Ids of the app's EventBus events.
 */
public class EventConstants {
    //订单支付或变更
    public static final int EVENT_ORDER_PAY_SUCCESS = 1001;
}
