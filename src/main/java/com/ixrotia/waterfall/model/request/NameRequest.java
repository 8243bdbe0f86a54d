package com.ixrotia.waterfall.model.request;

/**
 * Body that carries a single name, used to look up or confirm a location or landmark by name.
 */
public class NameRequest {

    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
