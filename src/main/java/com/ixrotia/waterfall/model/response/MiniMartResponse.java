package com.ixrotia.waterfall.model.response;

import com.ixrotia.waterfall.model.request.MiniMartRequest;

import java.util.ArrayList;

/**
 * Response wrapper holding a list of marts.
 */
public class MiniMartResponse extends BaseResponse {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    /**
     * A mart as the server returns it; Serializable through MiniMartRequest.
     */
    public static class DataBean extends MiniMartRequest {

    }
}
