/*
 * Pairs a mini-mart ID with a list of category requests for that mart.
 */
package com.ixrotia.waterfall.model.request;

import java.util.ArrayList;

public class MiniMartCategoryRequest {

    private int id;
    /**
     * Package-private and not initialised, so getMiniMartCategoryPayloads returns null until the
     * setter is called.
     */
    ArrayList<MiniMarketCategorySingleRequest> martCategories;



    public int getMiniMartId() {
        return id;
    }
    public void setMiniMartId(int id){this.id=id;}

    public ArrayList<MiniMarketCategorySingleRequest> getMiniMartCategoryPayloads() {
        return martCategories;
    }
    public void setMiniMartCategoryPayloads(ArrayList<MiniMarketCategorySingleRequest> martCategories){this.martCategories=martCategories;}


}
