package com.ixrotia.waterfall.model.request;

import java.io.Serializable;

/**
 * One picture of a mart item. imageUrl is where the server keeps it; imageString is the local URI
 * of a newly picked picture and finalImageString its Base64 text for upload. position is the
 * order the server has, newPosition the order chosen on screen. Serializable because it is kept
 * in the mart snapshot file.
 */
public class MiniMartItemImagesRequest implements Serializable {

    private int id;
    private String imageUrl;
    private String imageString;
    private String finalImageString;
    private int position;
    private int newPosition;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageString() {
        return imageString;
    }

    public void setImageString(String imageString) {
        this.imageString = imageString;
    }

    public String getFinalImageString() {
        return finalImageString;
    }

    public void setFinalImageString(String finalImageString) {
        this.finalImageString = finalImageString;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getNewPosition() {
        return newPosition;
    }

    public void setNewPosition(int newPosition) {
        this.newPosition = newPosition;
    }
}
