package com.ixrotia.waterfall.model.response;

import com.ixrotia.waterfall.model.request.MiniMartItemsRequest;

/**
 * @description This is a directed item from the Main Item Response
 */
public class MiniMartSingleItemResponse extends BaseResponse {

    /**
     * data is typed as MiniMartItemsResponse.DataBean, not the nested DataBean declared in this
     * class.
     */
    private MiniMartItemsResponse.DataBean data;

    public MiniMartItemsResponse.DataBean getData() {
        return data;
    }

    public void setData(MiniMartItemsResponse.DataBean data) {
        this.data = data;
    }


    public class DataBean extends MiniMartItemsRequest {

    }

}
