package com.ixrotia.waterfall.model.response;

/**
 * Answer to a name check. data is true when the name is already taken.
 */
public class ConfirmLocationName extends BaseResponse {

    private boolean data;

    public boolean getData() {
        return data;
    }
}
