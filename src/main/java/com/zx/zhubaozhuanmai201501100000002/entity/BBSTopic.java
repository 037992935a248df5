/*
 * Adds a url to the inherited id and title; BBSTopicListActivity appends this url directly to
 * siteUrl.
 */
package com.zx.zhubaozhuanmai201501100000002.entity;

/**
 * A topic of a forum block, with the address of its page on the site.
 */
public class BBSTopic extends BBSCategory {
    private String url;

    public String getUrl() {
        return url;
    }
}
