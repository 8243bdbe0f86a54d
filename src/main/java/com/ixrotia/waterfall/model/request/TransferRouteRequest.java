package com.ixrotia.waterfall.model.request;

/**
 * Hands a location, event or landmark (objectId) over to the account with the given email.
 */
public class TransferRouteRequest {

    private String email;
    private int objectId;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }
}
