package com.ixrotia.waterfall.model.response;

import com.ixrotia.waterfall.model.request.CreateOrder;

import java.util.ArrayList;

/**
 * Response wrapper holding the user's service orders.
 */
public class UserOrdersResponse extends BaseResponse {

    private ArrayList<CreateOrder> data;

    public ArrayList<CreateOrder> getData() {
        return data;
    }
}
