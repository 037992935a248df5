/*
 * Holds only orderId, read through its getter; there is no setter.
 */
package com.zx.zhubaozhuanmai201501100000002.entity;

/**
 * An order as the platform answers a submitted one: the id it is paid and confirmed under.
 */
public class OrderInfo {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
