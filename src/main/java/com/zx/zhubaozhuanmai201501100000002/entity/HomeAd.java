/*
 * Holds four strings with getters only. type and nid are kept as text rather than parsed numbers,
 * and nothing here checks that type is one of the three values.
 */
package com.zx.zhubaozhuanmai201501100000002.entity;

/**
 * A banner, an ad or a hot news headline: what it shows and what it leads to (type 1 product,
 * 2 enterprise, 3 news; nid the id there).
 */
public class HomeAd {
    private String nid;
    private String name;
    private String img;
    private String type;

    public String getNid() {
        return nid;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }
}
