/*
 * Wraps a CreateOrder as the data payload on top of BaseResponse; data is null until set.
 */
package com.ixrotia.waterfall.model.response;

import com.ixrotia.waterfall.model.request.CreateOrder;

public class CreateOrderResponse extends BaseResponse {

    private CreateOrder data;

    public CreateOrder getData() {
        return data;
    }

    public void setData(CreateOrder data) {
        this.data = data;
    }
}
