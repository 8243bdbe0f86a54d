package com.ixrotia.waterfall.model.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response wrapper holding the location categories, each with its subcategories.
 */
public class CategoryResponse extends BaseResponse {

    private ArrayList<Category> data;

    public ArrayList<Category> getData() {
        return data;
    }

    /**
     * Serializable because the list is kept in the app snapshot file. toString gives the name,
     * which is what a spinner shows.
     */
    public static class Category implements Serializable {
        private int id;
        private String name;
        private ArrayList<SubCategory> locationSubCategories;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<SubCategory> getLocationSubCategories() {
            return locationSubCategories;
        }

        public void setLocationSubCategories(ArrayList<SubCategory> locationSubCategories) {
            this.locationSubCategories = locationSubCategories;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * toString gives the name, which is what a spinner shows.
     */
    public static class SubCategory implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
