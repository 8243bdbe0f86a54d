/*
 * Holds an image as a String alongside an int ID, with plain get and set access and no conversion
 * or check on either value.
 */
package com.ixrotia.waterfall.model.request;

public class MiniMartImageRequest {
    private int id;
    private String imageString;

    public void setImageString(String imageString) {
        this.imageString = imageString;
    }
    public void setId(int id){this.id=id;}


     public String getImageString() {
        return imageString;
    }
    public int getId() {
        return id;
    }


}
