/*
 * Collects an order for one mini-mart: user and mart ids, customer name, message, phone, and a
 * list of OrderItem entries that callers grow or shrink with addOrderItem and removeOrderItem.
 * Several accessors use names that differ from their fields; for example, getMessage reads
 * description and getPhone reads phoneNo.
 */
package com.ixrotia.waterfall.model.request;

import com.ixrotia.waterfall.ui.myorders.OrderItem;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderItemsRequest implements Serializable {

    private int userId;
    private int martId;
    private String customerName;
    private String description;
    private String phoneNo;
    /**
     * Starts empty so addOrderItem works at once. After setOrderItems(null), both add and remove
     * would throw NullPointerException.
     */
    private ArrayList<OrderItem> martItemOrders = new ArrayList<>();

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getMiniMartId() {
        return martId;
    }

    public void setMiniMartId(int martId) {
        this.martId = martId;
    }

    public String getName() {
        return customerName;
    }

    public void setName(String name) {
        this.customerName = name;
    }

    public String getMessage() {
        return description;
    }

    public void setMessage(String message) {
        this.description = message;
    }

    public String getPhone() {
        return phoneNo;
    }

    public void setPhone(String phone) {
        this.phoneNo = phone;
    }

    public ArrayList<OrderItem> getOrderItems() {
        return martItemOrders;
    }

    public void setOrderItems(ArrayList<OrderItem> orderItems) {
        this.martItemOrders = orderItems;
    }


    public void addOrderItem(OrderItem orderItem) {
        this.martItemOrders.add(orderItem);
    }

    /**
     * ArrayList.remove drops only the first element that is equal by equals, and does nothing if
     * none matches.
     */
    public void removeOrderItem(OrderItem orderItem) {
        this.martItemOrders.remove(orderItem);
    }

}
