package com.ixrotia.waterfall.model.response;

import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;

import java.util.ArrayList;

/**
 * Response wrapper holding a list of landmarks.
 */
public class LandmarkResponse extends BaseResponse {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    /**
     * A landmark as the server returns it; Serializable through LandmarkData.
     */
    public static class DataBean extends CreateRouteRequestV1.LandmarkData {

    }
}
