/*
 * Wraps a list of MiniMartItemsRequest.ItemPrices as data over BaseResponse; this is the same
 * element type that MiniMartItemsRequestCreate stores as item details. data is null until set.
 */
package com.ixrotia.waterfall.model.response;

import com.ixrotia.waterfall.model.request.MiniMartItemsRequest;

import java.util.ArrayList;

public class MiniMartItemDetailsResponse extends BaseResponse {

    private ArrayList<MiniMartItemsRequest.ItemPrices> data;

    public ArrayList<MiniMartItemsRequest.ItemPrices> getData() {
        return data;
    }

    public void setData(ArrayList<MiniMartItemsRequest.ItemPrices> data) {
        this.data = data;
    }

}
