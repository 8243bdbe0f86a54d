package com.ixrotia.waterfall.model.response;

/**
 * The envelope every backend answer shares. status 1 means success; message carries the server's
 * text. Subclasses add their own data field.
 */
public class BaseResponse {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
