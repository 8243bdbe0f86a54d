package com.ixrotia.waterfall.model.response;

/**
 * Answer to creating or updating a location or event. Only the status is read.
 */
public class LocationCreatedSuccessfully extends BaseResponse {

}
