/*
 * Holds a landmark id, an image string and a check flag, each behind a plain getter and setter.
 */
package com.ixrotia.waterfall.model.request;

/**
 * @description Updates the photos of a landmark
 */
public class UploadLandmarkImage {

    /**
     * All three fields are boxed, so each stays null until set, which is different from false or
     * zero.
     */
    private Boolean landmarkImageCheck;
    private String landmark_Image;
    private Integer landmark_Id;

    public Boolean getLandmarkImageCheck() {
        return landmarkImageCheck;
    }

    public void setLandmarkImageCheck(Boolean landmarkImageCheck) {
        this.landmarkImageCheck = landmarkImageCheck;
    }

    public String getLandmark_Image() {
        return landmark_Image;
    }

    public void setLandmark_Image(String landmark_Image) {
        this.landmark_Image = landmark_Image;
    }

    public Integer getLandmark_Id() {
        return landmark_Id;
    }

    public void setLandmark_Id(Integer landmark_Id) {
        this.landmark_Id = landmark_Id;
    }
}
