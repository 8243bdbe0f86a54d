/*
 * Keeps a serializable list of size and price string pairs in insertion order; both the container
 * and its nested Item implement Serializable.
 */
package com.ixrotia.waterfall.ui.myorders;

import java.io.Serializable;
import java.util.ArrayList;

public class PriceMap implements Serializable {

    private ArrayList<Item> prices;

    public PriceMap() {
        prices = new ArrayList<Item>();
    }

    /**
     * Replaces the list reference, so later addItem calls append to the caller's list.
     */
    public void setPrices(ArrayList<Item> prices) {
        this.prices = prices;
    }

    public ArrayList<Item> getPrices() {
        return prices;
    }

    public void addItem(String itemSize, String itemPrice) {

            Item tempItem= new Item();
            tempItem.setItemSize(itemSize);
            tempItem.setItemPrice(itemPrice);
            prices.add(tempItem);
    }

    /**
     * ArrayList.remove matches by equals, and Item does not override it, so only that same
     * instance is removed, first occurrence only, and nothing happens if it is absent.
     */
    public void removeItem(Item item) {
        prices.remove(item);
    }

    public static class Item implements Serializable {
        private String itemSize;
        private String itemPrice;

        public String getItemPrice() {
            return itemPrice;
        }

        public String getItemSize() {
            return itemSize;
        }

        public void setItemPrice(String itemPrice) {
            this.itemPrice = itemPrice;
        }

        public void setItemSize(String itemSize) {
            this.itemSize = itemSize;
        }
    }
}
