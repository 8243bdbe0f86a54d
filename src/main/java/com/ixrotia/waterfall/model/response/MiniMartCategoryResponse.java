/*
 * Wraps a list of MiniMarketCategorySingleRequest entries as data over BaseResponse. This list has
 * no initial value, so data stays null until setData is called.
 */
package com.ixrotia.waterfall.model.response;

import com.ixrotia.waterfall.model.request.MiniMarketCategorySingleRequest;

import java.util.ArrayList;

public class MiniMartCategoryResponse extends BaseResponse {

    private ArrayList<MiniMarketCategorySingleRequest> data;

    public void setData(ArrayList<MiniMarketCategorySingleRequest> data) {
        this.data = data;
    }

    public ArrayList<MiniMarketCategorySingleRequest> getData() {
        return data;
    }

}
