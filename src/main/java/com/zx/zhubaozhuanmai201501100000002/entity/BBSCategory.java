/*
 * Holds only an id and a title, read through getters, with no setters. BBSTopic extends it.
 */
package com.zx.zhubaozhuanmai201501100000002.entity;

/**
 * A node of the forum: a category, or a block of a category.
 */
public class BBSCategory {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
