/*
 * Its only field is a String, so default Java serialization covers it with no custom code.
 */
package com.zx.zhubaozhuanmai201501100000002.entity;

import java.io.Serializable;

/**
 * One picture of a product, passed whole to the zoom screen.
 */
public class ProductImg implements Serializable {
    private String maxImgPath;

    public String getMaxImgPath() {
        return maxImgPath;
    }
}
