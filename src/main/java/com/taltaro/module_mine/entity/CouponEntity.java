package com.taltaro.module_mine.entity;

/**
 * A coupon the user received.
 */
public class CouponEntity {
    private String name;

    public String getName() {
        return name;
    }
}
