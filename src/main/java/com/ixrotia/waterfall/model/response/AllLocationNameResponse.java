package com.ixrotia.waterfall.model.response;

import java.util.ArrayList;

/**
 * Response wrapper holding location names and ids, used to fill the search-suggestion table.
 */
public class AllLocationNameResponse extends BaseResponse {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
