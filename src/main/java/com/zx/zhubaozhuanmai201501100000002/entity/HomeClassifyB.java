/*
 * Holds a class name with two lists, its products and its small classes. Both lists are returned
 * as held, so either may be null when absent.
 */
package com.zx.zhubaozhuanmai201501100000002.entity;

import java.util.List;

/**
 * A classify-B row: a class with some of its products and its small classes.
 */
public class HomeClassifyB {
    private String name;
    private List<HomeProduct> prodlist;
    private List<HomeClassify> smallList;

    public String getName() {
        return name;
    }

    public List<HomeProduct> getProdlist() {
        return prodlist;
    }

    public List<HomeClassify> getSmallList() {
        return smallList;
    }
}
