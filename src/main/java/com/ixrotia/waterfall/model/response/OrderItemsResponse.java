package com.ixrotia.waterfall.model.response;

/**
 * Answer to a buyer's mart order. Only the status is read.
 */
public class OrderItemsResponse extends BaseResponse {

}
