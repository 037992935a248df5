/*
 * Holds three strings with getters only; addTime is kept as text and is never parsed into a date
 * here.
 */
package com.zx.zhubaozhuanmai201501100000002.entity;

/**
 * One review of an item: who wrote it, when, and what.
 */
public class ReviewItem {
    private String userName;
    private String content;
    private String addTime;

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }

    public String getAddTime() {
        return addTime;
    }
}
