package com.ixrotia.waterfall.model.response;

/**
 * Answer that carries only the status and message.
 */
public class CommonResponse extends BaseResponse {

}
