/*
 * Builds the payload for saving a mini-mart item. prepareSave copies the scalar fields and the
 * price details list from a MiniMartItemsRequest, forces deleted to false, and reduces the
 * request's images to a single string. The remaining getters and setters read or overwrite those
 * fields afterwards.
 */
package com.ixrotia.waterfall.model.request;

import java.util.ArrayList;

public class MiniMartItemsRequestCreate {

    private String description;
    private int id;
    private int miniMartId;
    private int categoryId;
    private String name;
    /**
     * Boxed Boolean, so it stays null until prepareSave or setDeleted runs.
     */
    private Boolean deleted;
    private ArrayList<MiniMartItemsRequest.ItemPrices> miniMartItemDetails = new ArrayList<>();
    /**
     * Starts as an empty list so prepareSave can append to it without a null check.
     */
    private ArrayList<String> martItemImages = new ArrayList<>();

    public void prepareSave(MiniMartItemsRequest request) {
        this.description = request.getDescription();
        this.miniMartId = request.getMiniMartId();
        this.name = request.getName();
        this.id = request.getId();
        this.categoryId = request.getCategoryId();
        this.deleted = false;
        // Replaces the field's initial empty list with the list the request returns.
        this.miniMartItemDetails = request.getMiniMartItemDetails();
        // Only the first image of the request is used, converted through getFinalImageString.
        // Because this appends, calling prepareSave twice on one object leaves two entries.
        this.martItemImages.add(request.getMartItemImages().get(0).getFinalImageString());

    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setMartItemImages(ArrayList<String> martItemImages) {
        this.martItemImages = martItemImages;
    }

    public ArrayList<String> getMartItemImages() {
        return martItemImages;
    }

    public void setMiniMartId(int miniMartId) {
        this.miniMartId = miniMartId;
    }

    public int getMiniMartId() {
        return miniMartId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ArrayList<MiniMartItemsRequest.ItemPrices> getMiniMartItemDetails() {
        return miniMartItemDetails;
    }

    public void setMiniMartItemDetails(ArrayList<MiniMartItemsRequest.ItemPrices> miniMartItemDetails) {
        this.miniMartItemDetails = miniMartItemDetails;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }
}
