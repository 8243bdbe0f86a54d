package com.ixrotia.waterfall.model.response;

import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response wrapper holding a list of locations or events (a user's own, a category's, or the
 * premier ones).
 */
public class SavedLocationResponse extends BaseResponse {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    /**
     * A location as the server returns it, plus its premier flag and ad messages. distance is
     * worked out on the device for sorting.
     */
    public static class DataBean extends CreateRouteRequestV1 {
        private boolean activeInPremierLocation;
        private Messages premierLocationMessages;
        private double distance;

        public boolean getActiveInPremierLocation() {
            return activeInPremierLocation;
        }

        public Messages getPremierLocationMessages() {
            return premierLocationMessages;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }
    }

    /**
     * The three lines of a premier ad.
     */
    public static class Messages implements Serializable {
        private String firstMessage;
        private String secondMessage;
        private String thirdMessage;

        public String getFirstMessage() {
            return firstMessage;
        }

        public String getSecondMessage() {
            return secondMessage;
        }

        public String getThirdMessage() {
            return thirdMessage;
        }
    }
}
