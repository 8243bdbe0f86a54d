package com.ixrotia.waterfall.model.request;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A Mini, Mega or Giga mart attached to a location (martType 1, 2 or 3). It is sent to create or
 * update a mart and is the base of the mart the server returns. Serializable because it is kept
 * in the mart snapshot file.
 */
public class MiniMartRequest implements Serializable {

    private int id;
    private String name;
    private String description;
    private String note;
    private String imageUrl;
    /**
     * Local URI of a newly picked logo until it is uploaded.
     */
    private String imageString;
    private String phoneNo;
    private String whatsappLink;
    private String webLink;
    /**
     * The owner's user id, held as text.
     */
    private String userId;
    private int locationId;
    private String locationName;
    private int martType;
    /**
     * The 1-based index of the built-in background picture, held as text.
     */
    private String backgroundImage;
    private int productTypeId;
    private String expiryDate;
    private String video;
    /**
     * The three item categories. Empty until initializeCategories runs or the server fills it.
     */
    private ArrayList<MiniMarketCategorySingleRequest> martCategories = new ArrayList<>();

    /**
     * Replaces the categories with three blank ones.
     */
    public void initializeCategories() {
        martCategories = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            martCategories.add(new MiniMarketCategorySingleRequest());
        }
    }

    public ArrayList<MiniMarketCategorySingleRequest> getMiniMartCategory() {
        return martCategories;
    }

    public void setMiniMartCategory(ArrayList<MiniMarketCategorySingleRequest> martCategories) {
        this.martCategories = martCategories;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNote(String note) {
        this.note = note;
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

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getWhatsappLink() {
        return whatsappLink;
    }

    public void setWhatsappLink(String whatsappLink) {
        this.whatsappLink = whatsappLink;
    }

    public String getWebLink() {
        return webLink;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public int getMartType() {
        return martType;
    }

    public void setMartType(int martType) {
        this.martType = martType;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public int getProductType() {
        return productTypeId;
    }

    public void setProductType(int productTypeId) {
        this.productTypeId = productTypeId;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getVideo() {
        return video;
    }
}
