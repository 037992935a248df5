/*
 * Holds five strings with plain getters and setters and no checks, so any field may be null.
 * UserInfo carries one as its stored address.
 */
package com.zx.zhubaozhuanmai201501100000002.entity;

/**
 * A delivery address.
 */
public class AddressInfo {
    private String linkName;
    private String linkPhone;
    private String province;
    private String city;
    /**
     * The street part of the address; province and city are kept apart from it.
     */
    private String address;

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
