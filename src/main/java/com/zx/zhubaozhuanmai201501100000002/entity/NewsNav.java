/*
 * Holds three strings with getters only; id is text, and nothing here checks that any field is
 * set.
 */
package com.zx.zhubaozhuanmai201501100000002.entity;

/**
 * A news class as the home page's news grid shows it; img may be missing.
 */
public class NewsNav {
    private String id;
    private String name;
    private String img;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
