/*
 * Has getters only. price is a primitive double, so a missing price reads as 0.0, and nothing here
 * rounds it.
 */
package com.zx.zhubaozhuanmai201501100000002.entity;

/**
 * A product as lists show it.
 */
public class HomeProduct {
    private String nid;
    private String name;
    private String img;
    private double price;

    public String getNid() {
        return nid;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public double getPrice() {
        return price;
    }
}
