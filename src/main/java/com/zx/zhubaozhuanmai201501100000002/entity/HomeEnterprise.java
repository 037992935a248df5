/*
 * Has getters only and no setters. Latitude and longitude are primitive doubles, so an enterprise
 * without a position reads as 0.0, 0.0 rather than null, which cannot be told apart from a real
 * point at those coordinates.
 */
package com.zx.zhubaozhuanmai201501100000002.entity;

/**
 * An enterprise (shop) as lists show it, with where it is.
 */
public class HomeEnterprise {
    private String nid;
    private String name;
    private String img;
    private String address;
    private String tel;
    private double latitude;
    private double longitude;

    public String getNid() {
        return nid;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
