package com.ixrotia.waterfall.model.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response wrapper holding the turn directions a landmark can carry.
 */
public class DirectionsResponse extends BaseResponse {

    private ArrayList<Direction> data;

    public ArrayList<Direction> getData() {
        return data;
    }

    /**
     * Serializable because the list is kept in the app snapshot file. The picture's URL is read
     * through getImagerUrl.
     */
    public static class Direction implements Serializable {
        private int id;
        private String name;
        private String imageUrl;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImagerUrl() {
            return imageUrl;
        }
    }
}
