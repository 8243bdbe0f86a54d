/*
 * Serializable value holder for one mart item line, made of plain getters and setters over private
 * fields with no checks. Only setPrice converts its input; the other setters store values as
 * given.
 */
package com.ixrotia.waterfall.ui.myorders;

import java.io.Serializable;

public class OrderItem implements Serializable {
    private String itemName, itemSizeName, itemImageUrl;
    private int martItemId, miniMartId, price, userId, itemPosition;
    private int martItemDetailId, additionalMartItemDetailId;
    private int quantity;

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public int getAdditionalMartItemDetailId() {
        return additionalMartItemDetailId;
    }

    public void setAdditionalMartItemDetailId(int additionalMartItemDetailId) {
        this.additionalMartItemDetailId = additionalMartItemDetailId;
    }

    public int getMartItemDetailId() {
        return martItemDetailId;
    }

    public void setMartItemDetailId(int martItemDetailId) {
        this.martItemDetailId = martItemDetailId;
    }

    /**
     * getItem and setItem read and write itemName, and getDescription and setDescription below use
     * itemSizeName, so the accessor names differ from the fields.
     */
    public String getItem() {
        return itemName;
    }

    public void setItem(String item) {
        this.itemName = item;
    }

    public String getItemImageUrl() {
        return itemImageUrl;
    }

    public void setItemImageUrl(String itemImageUrl) {
        this.itemImageUrl = itemImageUrl;
    }

    /**
     * Takes the price as decimal text and stores it rounded to a whole number: "12.5" becomes 13
     * and "12.49" becomes 12; text that parseDouble cannot read, or null, throws.
     */
    public void setPrice(String price) {
        this.price = (int) Math.round(Double.parseDouble(price));
    }

    public int getPrice() {
        return price;
    }

    public String getDescription() {
        return itemSizeName;
    }

    public void setDescription(String description) {
        this.itemSizeName = description;
    }

    public void setMiniMartId(int miniMartId) {
        this.miniMartId = miniMartId;
    }

    public int getMiniMartId() {
        return miniMartId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * getItemId and setItemId are backed by martItemId.
     */
    public int getItemId() {
        return martItemId;
    }

    public void setItemId(int itemId) {
        this.martItemId = itemId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
