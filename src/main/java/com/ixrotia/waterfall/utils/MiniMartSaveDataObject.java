/*
 * Holds Mini-mart screen state so it can be passed around in one Serializable object: flags,
 * selections, screen size, image and limit lists, item lists, an order and message and price
 * strings. Almost every member is a plain getter and setter that stores or returns the reference
 * it is given, so lists set here are shared with the caller and are not copied. Photo URIs are the
 * only exception: the setter turns them into strings and the getter parses them back.
 * android.net.Uri is Parcelable rather than Serializable, so storing strings keeps that field
 * serializable. The object enforces no order of calls and no link between fields, so callers must
 * keep related values consistent themselves.
 */
package com.ixrotia.waterfall.utils;

import android.net.Uri;

import com.ixrotia.waterfall.model.request.MiniMartItemImagesRequest;
import com.ixrotia.waterfall.model.request.MiniMartItemsRequest;
import com.ixrotia.waterfall.model.request.MiniMartRequest;
import com.ixrotia.waterfall.model.request.OrderItemsRequest;

import java.io.Serializable;
import java.util.ArrayList;

public class MiniMartSaveDataObject implements Serializable {

    /**
     * Generic properties
     */
    //-- Mini-mart
    private Boolean isMinimart, miniMartReturn, miniMartBalloonFlag;
    /**
     * Boolean wrapper fields start as null, not false. A getter on a flag that was never set
     * returns null, and unboxing that into a boolean throws NullPointerException.
     */
    private Boolean updateLocations, updateMiniMarts, updateCategory,
            updateItems, updateItemsDel, isMinimartView, createNewCategories;
    private Boolean isMinimartImage;
    private Boolean showMiniMartAd;
    /**
     * Primitive ints start at 0 until they are set, so a 0 here can mean either "never set" or a
     * real value of 0.
     */
    private int screenWidth, screenHeight, isAllItemView, detailSelection, sizeSelection, quantitySelection;
    /**
     * Unlike the Boolean flags, this primitive starts as false and can never be null.
     */
    private boolean highQuantity;
    /**
     * Integer fields start as null, so unboxing one that was never set throws.
     */
    private Integer currentPosition;
    private Integer viewPagerOpened;
    private Boolean firstItemImageSwipe;

    /**
     * Miniature-mart properties
     */
    //-- Mini-mart
    private Boolean isNested;
    private Integer bgImageViewerPosition, viewerSize;
    private Boolean setTemplate, isItemDetailEdit, updateItemDetails;
    private int itemImagePosition;
    /**
     * Both lists are kept by reference, so the caller and this object see the same list contents.
     */
    private ArrayList<MiniMartItemImagesRequest> selectImages, deleteImages;
    /**
     * Holds each photo Uri in its String.valueOf form, not as Uri objects, so that serialization
     * works. Only getPhotoUris and setPhotoUris read or write this field.
     */
    private ArrayList<String> photoUris;
    /**
     * Set on its own through setUriCount; setPhotoUris does not update it, so it can differ from
     * the number of stored URIs.
     */
    private int uriCount;
    private ArrayList<String> itemImageList;
    private ArrayList<MiniMartItemsRequest.ItemPrices> itemDetails, itemSizes;
    /**
     * Each limit list is stored and returned by reference; nothing here checks its length or
     * values.
     */
    private ArrayList<Integer> imageLimits, itemLimits, detailLimits, sizeLimits;

    /**
     * Items Lists
     */
    //-- Mini-mart
    private MiniMartRequest miniMartList;
    /**
     * The three category lists and the edit list are separate references, and each is replaced
     * only by its own setter.
     */
    private ArrayList<MiniMartItemsRequest> miniMartItemsListCat1, miniMartItemsListCat2,
            miniMartItemsListCat3, miniMartItemsEditList;
    /**
     * Holds the item being edited, separate from templateItem, which has its own setter.
     */
    private MiniMartItemsRequest miniMartItemEdit;
    private MiniMartItemsRequest templateItem;

    /**
     * Whatsapp Messages
     */
    //-- Mini-mart
    private String sendWhatsApp;

    //-- Orders
    private OrderItemsRequest orderItems;

    /**
     * Item details
     */
    //-- Mini Mart
    private String miniMartPrice, miniMartDescription;


    /**
     * Returns false until set, because the field is a primitive.
     */
    public boolean getHighQuantity() {
        return highQuantity;
    }

    public void setHighQuantity(boolean highQuantity) {
        this.highQuantity = highQuantity;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenHeight(int height) {
        screenHeight = height;
    }

    public void setScreenWidth(int width) {
        screenWidth = width;
    }

    public int getIsAllItemView() {
        return isAllItemView;
    }

    public void setIsAllItemView(int view) {
        isAllItemView = view;
    }

    public int getDetailSelection() {
        return detailSelection;
    }

    public int getSizeSelection() {
        return sizeSelection;
    }

    public void setDetailSelection(int item) {
        detailSelection = item;
    }

    public void setSizeSelection(int item) {
        sizeSelection = item;
    }

    public int getQuantitySelection() {
        return quantitySelection;
    }

    public void setQuantitySelection(int item) {
        quantitySelection = item;
    }

    public Boolean getFirstItemImageSwipe() {
        return firstItemImageSwipe;
    }

    public void setFirstItemImageSwipe(Boolean item) {
        firstItemImageSwipe = item;
    }

    public void setItemImagePosition(int position) {
        itemImagePosition = position;
    }

    public int getItemImagePosition() {
        return itemImagePosition;
    }

    /**
     * Returns null if setNested was never called.
     */
    public Boolean getNested() {
        return isNested;
    }

    public void setNested(Boolean nested) {
        this.isNested = nested;
    }

    /**
     * Returns the same list that was passed to setItemImageList, so changes made through either
     * reference show up in both.
     */
    public ArrayList<String> getItemImageList() {
        return itemImageList;
    }

    public void setItemImageList(ArrayList<String> imageList) {
        this.itemImageList = imageList;
    }

    public ArrayList<MiniMartItemImagesRequest> getSelectImages() {
        return selectImages;
    }

    public void setSelectImages(ArrayList<MiniMartItemImagesRequest> selectImages) {
        this.selectImages = selectImages;
    }

    public ArrayList<MiniMartItemImagesRequest> getDeleteImages() {
        return deleteImages;
    }

    public void setDeleteImages(ArrayList<MiniMartItemImagesRequest> deleteImages) {
        this.deleteImages = deleteImages;
    }

    /**
     * Requires setPhotoUris to have run first, since photoUris starts as null. Builds a new list
     * on every call by parsing each stored string; for example, two stored strings give a fresh
     * two-element list of Uri objects. Editing the returned list does not change the stored
     * strings.
     */
    public ArrayList<Uri> getPhotoUris() {
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < photoUris.size(); i++)
            uris.add(Uri.parse(photoUris.get(i)));

        return uris;
    }

    public int getUriCount() {
        return uriCount;
    }

    /**
     * Replaces any earlier list with a new one of strings, so later changes to the caller's Uri
     * list do not reach this object. An empty input stores an empty list, which getPhotoUris then
     * returns as an empty list.
     */
    public void setPhotoUris(ArrayList<Uri> photoUris) {
        this.photoUris = new ArrayList<>();
        for (int i = 0; i < photoUris.size(); i++)
            this.photoUris.add(String.valueOf(photoUris.get(i)));
    }

    /**
     * Independent of setPhotoUris; callers set the count themselves.
     */
    public void setUriCount(int uriCount) {
        this.uriCount = uriCount;
    }

    public Boolean getItemDetailEdit() {
        return isItemDetailEdit;
    }

    public void setItemDetailEdit(Boolean itemDetailEdit) {
        isItemDetailEdit = itemDetailEdit;
    }

    /**
     * Returns the stored list by reference; the same holds for getItemSizes below.
     */
    public ArrayList<MiniMartItemsRequest.ItemPrices> getItemDetails() {
        return itemDetails;
    }

    public ArrayList<MiniMartItemsRequest.ItemPrices> getItemSizes() {
        return itemSizes;
    }

    public void setItemDetails(ArrayList<MiniMartItemsRequest.ItemPrices> details) {
        this.itemDetails = details;
    }

    public void setItemSizes(ArrayList<MiniMartItemsRequest.ItemPrices> sizes) {
        this.itemSizes = sizes;
    }

    public MiniMartItemsRequest getTemplateItem() {
        return templateItem;
    }

    /**
     * Returns the setTemplate flag, which is separate from templateItem; setting one does not
     * change the other.
     */
    public Boolean getSetTemplate() {
        return setTemplate;
    }

    public void setSetTemplate(Boolean setTemplate) {
        this.setTemplate = setTemplate;
    }

    public void setTemplateItem(MiniMartItemsRequest item) {
        this.templateItem = item;
    }

    public Integer getBgImageViewerPosition() {
        return bgImageViewerPosition;
    }

    public void setBgImageViewerPosition(Integer position) {
        this.bgImageViewerPosition = position;
    }

    public Integer getViewerSize() {
        return viewerSize;
    }

    public void setViewerSize(Integer size) {
        this.viewerSize = size;
    }

    public ArrayList<Integer> getImageLimits() {
        return imageLimits;
    }

    public void setImageLimits(ArrayList<Integer> limits) {
        this.imageLimits = limits;
    }

    public ArrayList<Integer> getItemLimits() {
        return itemLimits;
    }

    public void setItemLimits(ArrayList<Integer> limits) {
        this.itemLimits = limits;
    }

    public ArrayList<Integer> getDetailLimits() {
        return detailLimits;
    }

    public void setDetailLimits(ArrayList<Integer> limits) {
        this.detailLimits = limits;
    }

    public ArrayList<Integer> getSizeLimits() {
        return sizeLimits;
    }

    public void setSizeLimits(ArrayList<Integer> limits) {
        this.sizeLimits = limits;
    }

    public Boolean getShowMiniMartAd() {
        return showMiniMartAd;
    }

    public void setShowMiniMartAd(Boolean showMiniMartAd) {
        this.showMiniMartAd = showMiniMartAd;
    }

    public Boolean getUpdateItemDetails() {
        return updateItemDetails;
    }

    public void setUpdateItemDetails(Boolean updateItemDetails) {
        this.updateItemDetails = updateItemDetails;
    }

    public MiniMartItemsRequest getMiniMartItemEdit() {
        return miniMartItemEdit;
    }

    public void setMiniMartItemEdit(MiniMartItemsRequest miniMartItemEdit) {
        this.miniMartItemEdit = miniMartItemEdit;
    }

    /**
     * Returns the stored edit list by reference, or null if it was never set.
     */
    public ArrayList<MiniMartItemsRequest> getMiniMartItemsEditList() {
        return miniMartItemsEditList;
    }

    public void setMiniMartItemsEditList(ArrayList<MiniMartItemsRequest> miniMartItemsEditList) {
        this.miniMartItemsEditList = miniMartItemsEditList;
    }

    public String getMiniMartPrice() {
        return miniMartPrice;
    }

    public String getMiniMartDescription() {
        return miniMartDescription;
    }

    /**
     * Stores its argument as the description, whatever the parameter is called.
     */
    public void setMiniMartDescription(String price) {
        miniMartDescription = price;
    }

    public void setMiniMartPrice(String price) {
        miniMartPrice = price;
    }

    /**
     * The order is kept by reference, and getOrderItems returns that same object.
     */
    public void setOrderItems(OrderItemsRequest orderItems) {
        this.orderItems = orderItems;
    }

    public ArrayList<MiniMartItemsRequest> getMiniMartItemsListCat1() {
        return miniMartItemsListCat1;
    }

    public ArrayList<MiniMartItemsRequest> getMiniMartItemsListCat2() {
        return miniMartItemsListCat2;
    }

    public ArrayList<MiniMartItemsRequest> getMiniMartItemsListCat3() {
        return miniMartItemsListCat3;
    }

    public Boolean getCreateNewCategories() {
        return createNewCategories;
    }

    /**
     * Returns the isMinimart flag, which is null until setMinimart is called.
     */
    public Boolean getMinimart() {
        return isMinimart;
    }

    public Boolean getMiniMartBalloonFlag() {
        return miniMartBalloonFlag;
    }

    public Boolean getMiniMartReturn() {
        return miniMartReturn;
    }

    public Boolean getMinimartImage() {
        return isMinimartImage;
    }

    public Boolean getMinimartView() {
        return isMinimartView;
    }

    public Boolean getUpdateCategory() {
        return updateCategory;
    }

    public Boolean getUpdateItems() {
        return updateItems;
    }

    public Boolean getUpdateItemsDel() {
        return updateItemsDel;
    }

    /**
     * Returns the single MiniMartRequest that was stored, not a list type, despite the getter's
     * name.
     */
    public MiniMartRequest getMiniMartList() {
        return miniMartList;
    }

    public Boolean getUpdateLocations() {
        return updateLocations;
    }

    public Boolean getUpdateMiniMarts() {
        return updateMiniMarts;
    }

    /**
     * Returns null until setCurrentPosition is called.
     */
    public Integer getCurrentPosition() {
        return currentPosition;
    }

    public Integer getViewPagerOpened() {
        return viewPagerOpened;
    }

    public OrderItemsRequest getOrderItems() {
        return orderItems;
    }

    /**
     * Returns the stored message string unchanged, or null if it was never set.
     */
    public String getSendWhatsApp() {
        return sendWhatsApp;
    }

    public void setCreateNewCategories(Boolean createNewCategories) {
        this.createNewCategories = createNewCategories;
    }

    public void setCurrentPosition(Integer currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setMiniMartBalloonFlag(Boolean miniMartBalloonFlag) {
        this.miniMartBalloonFlag = miniMartBalloonFlag;
    }

    public void setMinimart(Boolean minimart) {
        isMinimart = minimart;
    }

    public void setMinimartImage(Boolean minimartImage) {
        isMinimartImage = minimartImage;
    }

    public void setMiniMartItemsListCat1(ArrayList<MiniMartItemsRequest> miniMartItemsListCat1) {
        this.miniMartItemsListCat1 = miniMartItemsListCat1;
    }

    public void setMiniMartItemsListCat2(ArrayList<MiniMartItemsRequest> miniMartItemsListCat2) {
        this.miniMartItemsListCat2 = miniMartItemsListCat2;
    }

    public void setMiniMartList(MiniMartRequest miniMartList) {
        this.miniMartList = miniMartList;
    }

    public void setMiniMartReturn(Boolean miniMartReturn) {
        this.miniMartReturn = miniMartReturn;
    }

    public void setMiniMartItemsListCat3(ArrayList<MiniMartItemsRequest> miniMartItemsListCat3) {
        this.miniMartItemsListCat3 = miniMartItemsListCat3;
    }

    public void setMinimartView(Boolean minimartView) {
        isMinimartView = minimartView;
    }

    public void setSendWhatsApp(String sendWhatsApp) {
        this.sendWhatsApp = sendWhatsApp;
    }

    public void setUpdateCategory(Boolean updateCategory) {
        this.updateCategory = updateCategory;
    }

    public void setUpdateItems(Boolean updateItems) {
        this.updateItems = updateItems;
    }

    public void setUpdateItemsDel(Boolean updateItemsDel) {
        this.updateItemsDel = updateItemsDel;
    }

    public void setUpdateLocations(Boolean updateLocations) {
        this.updateLocations = updateLocations;
    }

    public void setUpdateMiniMarts(Boolean updateMiniMarts) {
        this.updateMiniMarts = updateMiniMarts;
    }

    public void setViewPagerOpened(Integer viewPagerOpened) {
        this.viewPagerOpened = viewPagerOpened;
    }
}
