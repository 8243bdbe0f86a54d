/*
 * Pairs an ID with a list of price-and-size entries, reusing the ItemPrices type nested in
 * MiniMartItemsRequest.
 */
package com.ixrotia.waterfall.model.request;

import java.util.ArrayList;

public class MiniMartItemDetailsRequest {
    private int id;

    /**
     * Not initialised, so the getter returns null until the setter is called.
     */
    private ArrayList<MiniMartItemsRequest.ItemPrices> martItemDetails;


    public int getId() {
        return id;
    }
    public void setId(int id){this.id=id;}

    public ArrayList<MiniMartItemsRequest.ItemPrices> getMiniMartItemDetails() {
        return martItemDetails;
    }
    public void setMiniMartItemDetails(ArrayList<MiniMartItemsRequest.ItemPrices> martItemDetails){this.martItemDetails=martItemDetails;}
}
