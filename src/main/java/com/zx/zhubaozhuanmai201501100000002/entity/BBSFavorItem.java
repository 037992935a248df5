/*
 * Holds five strings with getters only. The type string decides whether targetId names a block or
 * a topic, and nothing here keeps it to those two values.
 */
package com.zx.zhubaozhuanmai201501100000002.entity;

/**
 * One of the user's favourites: a block ("block") or a topic ("topic"), known by targetId.
 * A topic's url is its page on the site.
 */
public class BBSFavorItem {
    private String id;
    private String type;
    private String targetId;
    private String title;
    private String url;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
