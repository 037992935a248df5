/*
 * The goods list has only a getter, while the buyer, contact, address and tradeWay fields have
 * setters, so nothing in this class fills the goods lines.
 */
package com.zx.zhubaozhuanmai201501100000002.entity;

import java.util.List;

/**
 * An order to place for cart goods: the goods lines of the cart's order JSON and the buyer,
 * address and pay type the order screen fills in.
 */
public class PlaceOrderEntity {
    private List<Goods> goods;
    /**
     * buyerId is held apart from the other buyer fields, and nothing here ties it to AppConfig's
     * userInfo.
     */
    private String buyerId;
    private String buyerLinkMan;
    private String buyerLinkMobile;
    private String shippingAddress;
    /**
     * tradeWay is a free string; nothing here limits it to known pay types.
     */
    private String tradeWay;

    /** One goods line: a product, its standard and how many. */
    public static class Goods {
        private String productId;
        private String standardId;
        private int quantity;

        public String getProductId() {
            return productId;
        }

        public String getStandardId() {
            return standardId;
        }

        public int getQuantity() {
            return quantity;
        }
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getBuyerLinkMan() {
        return buyerLinkMan;
    }

    public void setBuyerLinkMan(String buyerLinkMan) {
        this.buyerLinkMan = buyerLinkMan;
    }

    public String getBuyerLinkMobile() {
        return buyerLinkMobile;
    }

    public void setBuyerLinkMobile(String buyerLinkMobile) {
        this.buyerLinkMobile = buyerLinkMobile;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getTradeWay() {
        return tradeWay;
    }

    public void setTradeWay(String tradeWay) {
        this.tradeWay = tradeWay;
    }
}
