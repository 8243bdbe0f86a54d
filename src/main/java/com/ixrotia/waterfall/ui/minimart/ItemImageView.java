package com.ixrotia.waterfall.ui.minimart;

/**
 * One entry of the item image collage or of the quantity picker: the text or image URL shown and
 * its position in the list.
 */
public class ItemImageView {
    private String imageUrl;
    private int imagePosition;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImagePosition() {
        return imagePosition;
    }

    public void setImagePosition(int imagePosition) {
        this.imagePosition = imagePosition;
    }
}
