/*
 * Collects a batch of image deletions, each an ID paired with an int deletion type, in a list that
 * starts empty and can be appended to or replaced.
 */
package com.ixrotia.waterfall.model.request;

import java.io.Serializable;
import java.util.ArrayList;

public class LocLandImageDeleteRequest implements Serializable {
    /**
     * One entry of the batch; both ints default to 0 and neither is checked.
     */
    public static class ImageDeleteData implements Serializable {
        private int id;
        private int deletedType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDeletedType() {
            return deletedType;
        }

        public void setDeletedType(int deletedType) {
            this.deletedType = deletedType;
        }

    }

    private ArrayList<ImageDeleteData> deleteBatchImages = new ArrayList<>();
    /**
     * Replaces the whole list; once null is passed here, addImageDeleteData throws
     * NullPointerException.
     */
    public void setImageDeleteData(ArrayList<ImageDeleteData> imageDeleteData) {
        this.deleteBatchImages = imageDeleteData;
    }
    public ArrayList<ImageDeleteData> getImageDeleteData() {
        return deleteBatchImages;
    }
    public void addImageDeleteData(ImageDeleteData deleteBatchImages){this.deleteBatchImages.add(deleteBatchImages);}
}
