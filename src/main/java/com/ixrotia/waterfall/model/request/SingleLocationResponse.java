/*
 * Carries a single CreateRouteRequestV1 as data alongside what BaseResponse holds; data stays null
 * until set.
 */
package com.ixrotia.waterfall.model.request;

import com.ixrotia.waterfall.model.response.BaseResponse;

public class SingleLocationResponse extends BaseResponse {

    private CreateRouteRequestV1 data;

    public CreateRouteRequestV1 getData() {
        return data;
    }

    public void setData(CreateRouteRequestV1 data) {
        this.data = data;
    }
}
