/*
 * The no-argument constructor leaves userId null, which is the state AppConfig starts from. The
 * three-argument constructor sets every field at once, as there are no setters.
 */
package com.zx.zhubaozhuanmai201501100000002.entity;

/**
 * The signed-in user, with the address stored for deliveries.
 */
public class UserInfo {
    private String userId;
    private String userName;
    private AddressInfo addressMap;

    public UserInfo() {
    }

    public UserInfo(String userId, String userName, AddressInfo addressMap) {
        this.userId = userId;
        this.userName = userName;
        this.addressMap = addressMap;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public AddressInfo getAddressMap() {
        return addressMap;
    }
}
