package com.ixrotia.waterfall.model.response;

import com.ixrotia.waterfall.model.request.MiniMartItemsRequest;

import java.util.ArrayList;

/**
 * Response wrapper holding the items of a mart.
 */
public class MiniMartItemsResponse extends BaseResponse {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    /**
     * An item as the server returns it; Serializable through MiniMartItemsRequest.
     */
    public static class DataBean extends MiniMartItemsRequest {

    }
}
