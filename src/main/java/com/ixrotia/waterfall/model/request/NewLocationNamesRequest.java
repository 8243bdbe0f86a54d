package com.ixrotia.waterfall.model.request;

/**
 * Asks for the location names added since a date. The date is sent as text in the form
 * yyyy-MM-dd'T'HH:mm:ss.
 */
public class NewLocationNamesRequest {

    private String date;

    public void setDate(String date) {
        this.date = date;
    }
}
