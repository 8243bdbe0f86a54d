package com.ixrotia.waterfall.model.response;

import java.util.ArrayList;

/**
 * Response wrapper holding the mart types in the order mini, mega, giga, each with its price,
 * description and limits.
 */
public class SuperMartPriceResponse extends BaseResponse {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    /**
     * price is a boxed Double and stays null when absent.
     */
    public static class DataBean {
        private Double price;
        private String description;
        private int maxItem;
        private int maxItemImage;
        private int maxItemDetail;

        public Double getPrice() {
            return price;
        }

        public String getDescription() {
            return description;
        }

        public int getMaxItem() {
            return maxItem;
        }

        public int getMaxItemImage() {
            return maxItemImage;
        }

        public int getMaxItemDetail() {
            return maxItemDetail;
        }
    }
}
