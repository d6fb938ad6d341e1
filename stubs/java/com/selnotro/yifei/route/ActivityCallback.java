package com.selnotro.yifei.route;

/**
 * Stand-in for the router's result callback: the result code and the value the started
 * Activity returned (its extra {@link Routerfit#RESULT_DATA}, else its result Intent).
 */
public interface ActivityCallback {
    void onActivityResult(int resultCode, Object data);
}
