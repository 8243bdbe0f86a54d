/*
 * Keeps the shared state for building, editing, viewing and ordering from a mart, with each value
 * held in its own MutableLiveData so several screens can read and change the same data. Most
 * members are plain getters and setters over getValue and setValue; a few getM accessors hand out
 * the holder itself so a screen can observe it. The helper methods work on miniMartList, the
 * per-category item lists, the edit list and the order basket, often changing the held object in
 * place. The limit lists are indexed by the mart's martType, so createItemLimits (or the limit
 * setters) and a mart type must be in place before initializeItemSizes runs. getSaveData and
 * setSaveData move most of this state into and out of a MiniMartSaveDataObject.
 */
package com.ixrotia.waterfall.model.viewmodels;

import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixrotia.waterfall.model.request.MiniMarketCategorySingleRequest;
import com.ixrotia.waterfall.model.request.MiniMartItemImagesRequest;
import com.ixrotia.waterfall.model.request.MiniMartItemsRequest;
import com.ixrotia.waterfall.model.request.MiniMartItemsRequest.ItemPrices;
import com.ixrotia.waterfall.model.request.MiniMartRequest;
import com.ixrotia.waterfall.model.request.OrderItemsRequest;
import com.ixrotia.waterfall.model.response.MiniMartResponse;
import com.ixrotia.waterfall.ui.myorders.OrderItem;
import com.ixrotia.waterfall.utils.MiniMartSaveDataObject;

import java.util.ArrayList;

public class MinimartViewModel extends ViewModel {
    /**
     * The mart being created or shown; its martType selects the entry used from each limit list,
     * and several helpers edit this object in place rather than replacing it.
     */
    private MutableLiveData<MiniMartRequest> miniMartList;
    /**
     * Items for the mart's first category; Cat2 and Cat3 hold the second and third, matching the
     * three categories that fixMissingCategories and initializeMiniMart reset.
     */
    private MutableLiveData<ArrayList<MiniMartItemsRequest>> miniMartItemsListCat1;
    private MutableLiveData<ArrayList<MiniMartItemsRequest>> miniMartItemsListCat2;
    private MutableLiveData<ArrayList<MiniMartItemsRequest>> miniMartItemsListCat3;
    /**
     * The order basket; addOrderItems merges matching lines into it and calls setValue afterwards,
     * so observers of getMOrderItems see each change.
     */
    private MutableLiveData<OrderItemsRequest> orderItems;
    private MutableLiveData<Boolean> isMinimart;
    private MutableLiveData<Boolean> isMinimartView;
    private MutableLiveData<Boolean> isMinimartImage;
    private MutableLiveData<Boolean> updateLocations;
    private MutableLiveData<Boolean> updateMiniMarts;
    private MutableLiveData<Boolean> miniMartReturn;
    private MutableLiveData<String> sendWhatsApp;
    private MutableLiveData<Boolean> updateCategory;
    private MutableLiveData<Boolean> updateItems;
    private MutableLiveData<Boolean> updateItemDetails;
    private MutableLiveData<Boolean> updateItemsDel;
    /**
     * Price and description strings for the three mart levels, all starting empty; only the mini
     * pair is carried by getSaveData and setSaveData.
     */
    private MutableLiveData<String> miniMartDescription;
    private MutableLiveData<String> miniMartPrice;
    private MutableLiveData<String> megaMartDescription;
    private MutableLiveData<String> megaMartPrice;
    private MutableLiveData<String> gigaMartDescription;
    private MutableLiveData<String> gigaMartPrice;
    private MutableLiveData<Boolean> miniMartBalloonFlag;
    private MutableLiveData<Integer> viewPagerOpened;
    private MutableLiveData<Integer> currentPosition;
    private MutableLiveData<Boolean> createNewCategories;
    private MutableLiveData<Boolean> showMiniMartAd;
    /**
     * The four limit lists are indexed by martType and stay empty until createItemLimits or a
     * setter fills them, so any lookup by mart type before then throws IndexOutOfBoundsException.
     */
    private MutableLiveData<ArrayList<Integer>> itemLimits;
    private MutableLiveData<ArrayList<Integer>> imageLimits;
    private MutableLiveData<ArrayList<Integer>> sizeLimits;
    private MutableLiveData<ArrayList<Integer>> detailLimits;
    /**
     * Items of the mart under edit; entries are marked deactivated rather than removed, and the
     * list is matched by item id in the update helpers.
     */
    private MutableLiveData<ArrayList<MiniMartItemsRequest>> miniMartItemsEditList;
    /**
     * The single item being edited; fullUpdateMiniMartItemsEditList writes it back into the edit
     * list by id, and clearMiniMartItem replaces it with a blank item.
     */
    private MutableLiveData<MiniMartItemsRequest> miniMartItemEdit;
    private MutableLiveData<ArrayList<MiniMartItemImagesRequest>> deleteImages;
    private MutableLiveData<ArrayList<MiniMartItemImagesRequest>> selectImages;
    private MutableLiveData<MiniMartItemsRequest> miniMartItemEditTemp;
    /**
     * Size rows and detail rows for the item form, rebuilt together by initializeItemSizes from
     * the size and detail limits.
     */
    private MutableLiveData<ArrayList<ItemPrices>> itemSizes;
    private MutableLiveData<ArrayList<ItemPrices>> itemDetails;
    /**
     * The only holder created without a value, so getViewerSize returns null until setViewerSize
     * is called; unboxing that result into an int would throw NullPointerException.
     */
    private MutableLiveData<Integer> viewerSize;
    private MutableLiveData<Boolean> isMiniMartEdit;
    private MutableLiveData<Integer> bgImageViewerPosition;
    private MutableLiveData<Boolean> setTemplate;
    private MutableLiveData<MiniMartItemsRequest> templateItem;
    private MutableLiveData<Boolean> isItemDetailEdit;
    /**
     * Starts at -99 rather than 0; observers attached through getMUriCount receive -99 as their
     * first value.
     */
    private MutableLiveData<Integer> uriCount;
    private MutableLiveData<ArrayList<Uri>> photoUris;
    private MutableLiveData<ArrayList<String>> itemImageList;
    private MutableLiveData<Boolean> isNested;
    private MutableLiveData<Integer> itemImagePosition;
    private MutableLiveData<Boolean> firstItemImageSwipe;
    private MutableLiveData<Integer> sizeSelection;
    private MutableLiveData<Integer> detailSelection;
    private MutableLiveData<Integer> quantitySelection;
    private MutableLiveData<Boolean> highQuantity;
    private MutableLiveData<Integer> isAllItemView;
    private MutableLiveData<Integer> screenHeight;
    private MutableLiveData<Integer> screenWidth;

    /**
     * Seeds every holder except viewerSize with a non-null default so the getters can be unboxed
     * straight away: empty lists, blank strings, zeros, false flags, and true for showMiniMartAd
     * and firstItemImageSwipe.
     */
    public MinimartViewModel() {
        this.miniMartList = new MutableLiveData<>(new MiniMartRequest());
        this.miniMartItemsListCat1 = new MutableLiveData<>(new ArrayList<MiniMartItemsRequest>());
        this.miniMartItemsListCat2 = new MutableLiveData<>(new ArrayList<MiniMartItemsRequest>());
        this.miniMartItemsListCat3 = new MutableLiveData<>(new ArrayList<MiniMartItemsRequest>());
        this.orderItems = new MutableLiveData<>(new OrderItemsRequest());
        this.isMinimart = new MutableLiveData<>(false);
        this.isMinimartView = new MutableLiveData<>(false);
        this.isMinimartImage = new MutableLiveData<>(false);
        this.updateLocations = new MutableLiveData<>(false);
        this.updateMiniMarts = new MutableLiveData<>(false);
        this.miniMartReturn = new MutableLiveData<>(false);
        this.sendWhatsApp = new MutableLiveData<>("");
        this.updateCategory = new MutableLiveData<>(false);
        this.updateItems = new MutableLiveData<>(false);
        this.updateItemDetails = new MutableLiveData<>(false);
        this.updateItemsDel = new MutableLiveData<>(false);
        this.miniMartDescription = new MutableLiveData<>("");
        this.miniMartPrice = new MutableLiveData<>("");
        this.megaMartDescription = new MutableLiveData<>("");
        this.megaMartPrice = new MutableLiveData<>("");
        this.gigaMartDescription = new MutableLiveData<>("");
        this.gigaMartPrice = new MutableLiveData<>("");

        this.miniMartBalloonFlag = new MutableLiveData<>(false);
        this.viewPagerOpened = new MutableLiveData<>(0);
        this.currentPosition = new MutableLiveData<>(0);
        this.createNewCategories = new MutableLiveData<>(false);
        this.showMiniMartAd = new MutableLiveData<>(true);
        this.itemLimits = new MutableLiveData<>(new ArrayList<Integer>());
        this.imageLimits = new MutableLiveData<>(new ArrayList<Integer>());
        this.sizeLimits = new MutableLiveData<>(new ArrayList<Integer>());
        this.detailLimits = new MutableLiveData<>(new ArrayList<Integer>());
        this.miniMartItemsEditList = new MutableLiveData<>(new ArrayList<MiniMartItemsRequest>());
        this.miniMartItemEdit = new MutableLiveData<>(new MiniMartItemsRequest());
        this.deleteImages = new MutableLiveData<>(new ArrayList<MiniMartItemImagesRequest>());
        this.selectImages = new MutableLiveData<>(new ArrayList<MiniMartItemImagesRequest>());
        this.miniMartItemEditTemp = new MutableLiveData<>(new MiniMartItemsRequest());
        this.itemSizes = new MutableLiveData<>(new ArrayList<ItemPrices>());
        this.itemDetails = new MutableLiveData<>(new ArrayList<ItemPrices>());
        // No initial value here, unlike every other holder; see the field note on viewerSize.
        this.viewerSize = new MutableLiveData<>();
        this.isMiniMartEdit = new MutableLiveData<>(false);
        this.bgImageViewerPosition = new MutableLiveData<>(0);
        this.setTemplate = new MutableLiveData<>(false);
        this.templateItem = new MutableLiveData<>(new MiniMartItemsRequest());
        this.isItemDetailEdit = new MutableLiveData<>(false);
        // Same -99 starting value as described on the field; setSaveData may later replace it with
        // whatever the snapshot holds.
        this.uriCount = new MutableLiveData<>(-99);
        this.photoUris = new MutableLiveData<>(new ArrayList<Uri>());
        this.itemImageList = new MutableLiveData<>(new ArrayList<String>());
        this.isNested = new MutableLiveData<>(false);
        this.itemImagePosition = new MutableLiveData<>(0);
        this.firstItemImageSwipe = new MutableLiveData<>(true);
        this.isAllItemView = new MutableLiveData<>(0);
        this.detailSelection = new MutableLiveData<>(0);
        this.sizeSelection = new MutableLiveData<>(0);
        this.quantitySelection = new MutableLiveData<>(0);
        this.highQuantity = new MutableLiveData<>(false);
        this.screenHeight = new MutableLiveData<>(0);
        this.screenWidth = new MutableLiveData<>(0);
    }

    /**
     * Screen height and width start at 0 and stay 0 until a screen reports its size through the
     * setters.
     */
    public Integer getScreenHeight() {
        return screenHeight.getValue();
    }

    public void setScreenHeight(Integer height) {
        screenHeight.setValue(height);
    }

    public Integer getScreenWidth() {
        return screenWidth.getValue();
    }

    public void setScreenWidth(Integer width) {
        screenWidth.setValue(width);
    }

    /**
     * Kept as an Integer rather than a Boolean, starting at 0; callers compare the number they
     * stored.
     */
    public Integer getIsAllItemView() {
        return isAllItemView.getValue();
    }

    public void setIsAllItemView(Integer isAllItemView) {
        this.isAllItemView.setValue(isAllItemView);
    }

    public Integer getSizeSelection() {
        return sizeSelection.getValue();
    }

    public void setSizeSelection(Integer selection) {
        this.sizeSelection.setValue(selection);
    }

    public Integer getDetailSelection() {
        return detailSelection.getValue();
    }

    public void setDetailSelection(Integer selection) {
        this.detailSelection.setValue(selection);
    }

    public Integer getQuantitySelection() {
        return quantitySelection.getValue();
    }

    public void setQuantitySelection(Integer selection) {
        this.quantitySelection.setValue(selection);
    }

    public Boolean getFirstItemImageSwipe() {
        return firstItemImageSwipe.getValue();
    }

    public void setFirstItemImageSwipe(Boolean swipe) {
        this.firstItemImageSwipe.setValue(swipe);
    }

    public Boolean getHighQuantity() {
        return highQuantity.getValue();
    }

    /**
     * Returns the raw holder so a screen can observe the high-quantity flag; because the type is
     * raw, observers receive the value as Object and must cast it.
     */
    public MutableLiveData getMHighQuantity() {
        return highQuantity;
    }

    public void setHighQuantity(Boolean high) {
        this.highQuantity.setValue(high);
    }

    public Integer getItemImagePosition() {
        return itemImagePosition.getValue();
    }

    public void setItemImagePosition(Integer position) {
        this.itemImagePosition.setValue(position);
    }

    public Boolean getIsNested() {
        return isNested.getValue();
    }

    /**
     * Raw holder for observing isNested, with the same Object-typed values as getMHighQuantity.
     */
    public MutableLiveData getMIsNested() {
        return isNested;
    }

    public void setIsNested(Boolean isNested) {
        this.isNested.setValue(isNested);
    }

    public ArrayList<String> getItemImageList() {
        return itemImageList.getValue();
    }

    public void setItemImageList(ArrayList<String> itemImageList) {
        this.itemImageList.setValue(itemImageList);
    }

    /**
     * The returned list is the stored one, so adding to it changes the held value without setValue
     * and without notifying observers.
     */
    public ArrayList<MiniMartItemImagesRequest> getDeleteImages() {
        return deleteImages.getValue();
    }

    public void setDeleteImages(ArrayList<MiniMartItemImagesRequest> deleteImages) {
        this.deleteImages.setValue(deleteImages);
    }

    public ArrayList<MiniMartItemImagesRequest> getSelectImages() {
        return selectImages.getValue();
    }

    public void setSelectImages(ArrayList<MiniMartItemImagesRequest> selectImages) {
        this.selectImages.setValue(selectImages);
    }

    public Integer getUriCount() {
        return uriCount.getValue();
    }

    /**
     * Typed holder for observing the URI count, unlike the raw getM accessors above.
     */
    public MutableLiveData<Integer> getMUriCount() {
        return uriCount;
    }

    public void setUriCount(Integer count) {
        this.uriCount.setValue(count);
    }

    public ArrayList<Uri> getPhotoUris() {
        return photoUris.getValue();
    }

    public void setPhotoUris(ArrayList<Uri> uris) {
        this.photoUris.setValue(uris);
    }

    public Boolean getIsItemDetailEdit() {
        return isItemDetailEdit.getValue();
    }

    public void setIsItemDetailEdit(Boolean edit) {
        this.isItemDetailEdit.setValue(edit);
    }

    public ArrayList<ItemPrices> getItemSizes() {
        return itemSizes.getValue();
    }

    public void setItemSizes(ArrayList<ItemPrices> itemSizes) {
        this.itemSizes.setValue(itemSizes);
    }

    /**
     * Replaces both lists with fresh ones, then adds sizeLimits[martType] blank size rows priced
     * 0.0 and detailLimits[martType] blank detail rows priced -99.0. With the lists from
     * createItemLimits, martType 3 gives 10 size rows and 5 detail rows, while martType 1, the
     * default set by initializeMiniMart, gives 1 size row and no detail rows. It needs the limit
     * lists filled and miniMartList holding a martType within their range; otherwise get throws
     * IndexOutOfBoundsException.
     */
    public void initializeItemSizes() {
        this.itemSizes.setValue(new ArrayList<ItemPrices>());
        this.itemDetails.setValue(new ArrayList<ItemPrices>());
        // The bound is read again on each pass, but nothing in the loop changes it, so the count
        // is fixed by the mart type at entry.
        for (int i = 0; i < this.sizeLimits.getValue().get(miniMartList.getValue().getMartType()); i++) {
            ItemPrices temp = new ItemPrices();
            temp.setItemSize("");
            temp.setItemPrice(0.0);
            // Rows are added to the list already stored by setValue above, so no second setValue
            // is needed to keep them.
            this.itemSizes.getValue().add(temp);
        }
        for (int i = 0; i < this.detailLimits.getValue().get(miniMartList.getValue().getMartType()); i++) {
            ItemPrices temp = new ItemPrices();
            temp.setItemSize("");
            // Detail rows get -99.0 where size rows get 0.0, so the two kinds of blank row carry
            // different prices.
            temp.setItemPrice(-99.0);
            this.itemDetails.getValue().add(temp);
        }

    }

    public ArrayList<ItemPrices> getItemDetails() {
        return itemDetails.getValue();
    }

    public void setItemDetails(ArrayList<ItemPrices> itemDetails) {
        this.itemDetails.setValue(itemDetails);
    }

    public void setSetTemplate(Boolean template) {
        this.setTemplate.setValue(template);
    }

    public Boolean getSetTemplate() {
        return this.setTemplate.getValue();
    }

    public void setTemplateItem(MiniMartItemsRequest miniMartItemsRequest) {
        this.templateItem.setValue(miniMartItemsRequest);
    }

    public MiniMartItemsRequest getTemplateItem() {
        return this.templateItem.getValue();
    }

    public void setBgImageViewerPosition(Integer position) {
        this.bgImageViewerPosition.setValue(position);
    }

    public Integer getBgImageViewerPosition() {
        return this.bgImageViewerPosition.getValue();
    }

    public void setIsMiniMartEdit(Boolean edit) {
        this.isMiniMartEdit.setValue(edit);
    }

    public Boolean getIsMiniMartEdit() {
        return this.isMiniMartEdit.getValue();
    }

    public void setViewerSize(Integer size) {
        this.viewerSize.setValue(size);
    }

    public Integer getViewerSize() {
        return this.viewerSize.getValue();
    }

    public void setMiniMartPrice(String price) {
        this.miniMartPrice.setValue(price);
    }

    public String getMiniMartPrice() {
        return this.miniMartPrice.getValue();
    }

    public void setMiniMartDescription(String description) {
        this.miniMartDescription.setValue(description);
    }

    public String getMiniMartDescription() {
        return this.miniMartDescription.getValue();
    }

    public void setMegaMartPrice(String price) {
        this.megaMartPrice.setValue(price);
    }

    public String getMegaMartPrice() {
        return this.megaMartPrice.getValue();
    }

    public void setMegaMartDescription(String description) {
        this.megaMartDescription.setValue(description);
    }

    public String getMegaMartDescription() {
        return this.megaMartDescription.getValue();
    }

    public void setGigaMartPrice(String price) {
        this.gigaMartPrice.setValue(price);
    }

    public String getGigaMartPrice() {
        return this.gigaMartPrice.getValue();
    }

    public void setGigaMartDescription(String description) {
        this.gigaMartDescription.setValue(description);
    }

    public String getGigaMartDescription() {
        return this.gigaMartDescription.getValue();
    }

    public void setMiniMartItemsEditList(ArrayList<MiniMartItemsRequest> miniMartItemsEditList) {
        this.miniMartItemsEditList.setValue(miniMartItemsEditList);
    }

    public ArrayList<MiniMartItemsRequest> getMiniMartItemsEditList() {
        return this.miniMartItemsEditList.getValue();
    }

    /**
     * Soft-removes an item: the first entry whose id equals the argument's id is flagged
     * deactivated and stays in the list, so addItemMiniMartItemsEditList can restore it. If no id
     * matches, nothing changes. The flag is set on the stored object without setValue, so no
     * change is dispatched to observers.
     */
    public void removeItemMiniMartItemsEditList(MiniMartItemsRequest miniMartItemsRequest) {
        for (int i = 0; i < miniMartItemsEditList.getValue().size(); i++) {
            if (miniMartItemsRequest.getId() == miniMartItemsEditList.getValue().get(i).getId()) {
                // Logs at error level with a fixed message only; the item itself is not included
                // in the log.
                Log.e("TAG", "removeItemMiniMartItemsEditList: ");
                miniMartItemsEditList.getValue().get(i).setDeactivated(true);
                break;
            }
        }
    }

    /**
     * Undoes removeItemMiniMartItemsEditList by clearing the deactivated flag on the first entry
     * with the same id; with no match the list is left as it was.
     */
    public void addItemMiniMartItemsEditList(MiniMartItemsRequest miniMartItemsRequest) {
        for (int i = 0; i < miniMartItemsEditList.getValue().size(); i++) {
            if (miniMartItemsRequest.getId() == miniMartItemsEditList.getValue().get(i).getId()) {
                miniMartItemsEditList.getValue().get(i).setDeactivated(false);
                break;
            }
        }
    }

    /**
     * Appends without checking ids, so adding an item whose id is already present leaves two
     * entries, and the id-based helpers only ever touch the first one.
     */
    public void addToMiniMartItemsEditList(MiniMartItemsRequest miniMartItemsRequest) {
        miniMartItemsEditList.getValue().add(miniMartItemsRequest);
    }

    /**
     * Replaces the first entry with the same id by the given item, but first copies the stored
     * entry's item details and images onto it. An update that only carries top-level fields
     * therefore keeps the details and images already in the list. The argument object is changed
     * by this call, and with no id match neither the list nor the argument is touched.
     */
    public void updateMiniMartItemsEditList(MiniMartItemsRequest miniMartItemsRequest) {
        for (int i = 0; i < miniMartItemsEditList.getValue().size(); i++) {
            if (miniMartItemsRequest.getId() == miniMartItemsEditList.getValue().get(i).getId()) {
                miniMartItemsRequest.setMiniMartItemDetails(miniMartItemsEditList.getValue().get(i).getMiniMartItemDetails());
                miniMartItemsRequest.setMartItemImages(miniMartItemsEditList.getValue().get(i).getMartItemImages());
                miniMartItemsEditList.getValue().set(i, miniMartItemsRequest);
                break;
            }
        }
    }

    /**
     * Writes miniMartItemEdit back over the first list entry with the same id, including its own
     * details and images, unlike updateMiniMartItemsEditList. Afterwards the list entry and
     * miniMartItemEdit are the same object, so later edits to one show in the other. An item whose
     * id is not yet in the list is not added; addToMiniMartItemsEditList does that.
     */
    public void fullUpdateMiniMartItemsEditList() {
        for (int i = 0; i < miniMartItemsEditList.getValue().size(); i++) {
            if (miniMartItemEdit.getValue().getId() == miniMartItemsEditList.getValue().get(i).getId()) {
                miniMartItemsEditList.getValue().set(i, miniMartItemEdit.getValue());
                break;
            }
        }
    }

    public void setMiniMartItemEdit(MiniMartItemsRequest miniMartItemsRequest) {
        this.miniMartItemEdit.setValue(miniMartItemsRequest);
    }

    public MiniMartItemsRequest getMiniMartItemEdit() {
        return this.miniMartItemEdit.getValue();
    }

    public void setMiniMartItemEditTemp(MiniMartItemsRequest miniMartItemsRequest) {
        this.miniMartItemEditTemp.setValue(miniMartItemsRequest);
    }

    public MiniMartItemsRequest getMiniMartItemEditTemp() {
        return this.miniMartItemEditTemp.getValue();
    }

    public void setMiniMartReturn(Boolean miniMartReturn) {
        this.miniMartReturn.setValue(miniMartReturn);
    }

    public Boolean getMiniMartReturn() {
        return this.miniMartReturn.getValue();
    }

    public void setSendWhatsApp(String whatsApp) {
        this.sendWhatsApp.setValue(whatsApp);
    }

    public String getSendWhatsApp() {
        return this.sendWhatsApp.getValue();
    }

    public void setMiniMartList(MiniMartRequest miniMartList) {
        this.miniMartList.setValue(miniMartList);
    }


    public MiniMartRequest getMiniMartList() {
        return this.miniMartList.getValue();
    }

    /**
     * Swaps in the server's mart while keeping the locally held categories, web link, phone
     * number, location name, user id and location id. Those values must be read before setValue,
     * because afterwards the old object is no longer reachable through miniMartList. For example,
     * if the current mart has location id 12 and the response has 0, the stored mart ends with the
     * response's other fields and location id 12.
     */
    public void earlySetMiniMartList(MiniMartResponse.DataBean miniMartSingleResponse) {
        ArrayList<MiniMarketCategorySingleRequest> tempCategories = this.miniMartList.getValue().getMiniMartCategory();
        String tempWeb, tempPhone, tempLocName, tempUserId;
        int tempLocId;
        tempWeb = this.miniMartList.getValue().getWebLink();
        tempPhone = this.miniMartList.getValue().getPhoneNo();
        tempLocName = this.miniMartList.getValue().getLocationName();
        tempUserId = this.miniMartList.getValue().getUserId();
        tempLocId = this.miniMartList.getValue().getLocationId();

        // The response object itself becomes the held value, so the setters below change the
        // response passed in by the caller.
        this.miniMartList.setValue(miniMartSingleResponse);

        this.miniMartList.getValue().setMiniMartCategory(tempCategories);
        this.miniMartList.getValue().setWebLink(tempWeb);
        this.miniMartList.getValue().setPhoneNo(tempPhone);
        this.miniMartList.getValue().setLocationName(tempLocName);
        this.miniMartList.getValue().setUserId(tempUserId);
        this.miniMartList.getValue().setLocationId(tempLocId);

    }

    public void setMiniMartItemsListCat1(ArrayList<MiniMartItemsRequest> miniMartItemsList) {
        this.miniMartItemsListCat1.setValue(miniMartItemsList);
    }

    /**
     * Resets the existing mart object in place for a new mart: clears expiry, note and images,
     * fills name, description, contact and location from the arguments, and converts userid to a
     * String. The id is set to -99, martType to 1 and the background image to "1", so a following
     * initializeItemSizes uses index 1 of the limit lists.
     */
    public void initializeMiniMart(String tempTitle, String tempDescription, String phoneNo, int userid, int locationId, String locationName, String website) {

        this.miniMartList.getValue().setExpiryDate("");
        this.miniMartList.getValue().setName(tempTitle);
        this.miniMartList.getValue().setDescription(tempDescription);
        this.miniMartList.getValue().setNote("");

        // initializeCategories must run before the get calls below, and it must leave at least
        // three categories, or get(2) throws IndexOutOfBoundsException.
        this.miniMartList.getValue().initializeCategories();
        this.miniMartList.getValue().getMiniMartCategory().get(0).setCategoryName("");
        this.miniMartList.getValue().getMiniMartCategory().get(1).setCategoryName("");
        this.miniMartList.getValue().getMiniMartCategory().get(2).setCategoryName("");
        this.miniMartList.getValue().getMiniMartCategory().get(0).setDescription("");
        this.miniMartList.getValue().getMiniMartCategory().get(1).setDescription("");
        this.miniMartList.getValue().getMiniMartCategory().get(2).setDescription("");

        this.miniMartList.getValue().setImageUrl("");
        this.miniMartList.getValue().setImageString("");
        this.miniMartList.getValue().setPhoneNo(phoneNo);
        this.miniMartList.getValue().setUserId(String.valueOf(userid));
        this.miniMartList.getValue().setLocationId(locationId);
        this.miniMartList.getValue().setLocationName(locationName);
        this.miniMartList.getValue().setWebLink(website);
        this.miniMartList.getValue().setId(-99); // default if new
        this.miniMartList.getValue().setMartType(1); // default 1st level
        this.miniMartList.getValue().setBackgroundImage("1");
        this.miniMartList.getValue().setProductType(0);

    }

    /**
     * Performs the same category reset as initializeMiniMart without touching the mart's other
     * fields; initializeCategories has to supply at least three categories for the get calls to
     * succeed.
     */
    public void fixMissingCategories() {
        this.miniMartList.getValue().initializeCategories();
        this.miniMartList.getValue().getMiniMartCategory().get(0).setCategoryName("");
        this.miniMartList.getValue().getMiniMartCategory().get(1).setCategoryName("");
        this.miniMartList.getValue().getMiniMartCategory().get(2).setCategoryName("");
        this.miniMartList.getValue().getMiniMartCategory().get(0).setDescription("");
        this.miniMartList.getValue().getMiniMartCategory().get(1).setDescription("");
        this.miniMartList.getValue().getMiniMartCategory().get(2).setDescription("");
    }

    public ArrayList<MiniMartItemsRequest> getMiniMartItemsListCat1() {
        return this.miniMartItemsListCat1.getValue();
    }

    public void setMiniMartItemsListCat2(ArrayList<MiniMartItemsRequest> miniMartItemsList) {
        this.miniMartItemsListCat2.setValue(miniMartItemsList);
    }

    public ArrayList<MiniMartItemsRequest> getMiniMartItemsListCat2() {
        return this.miniMartItemsListCat2.getValue();
    }

    public void setMiniMartItemsListCat3(ArrayList<MiniMartItemsRequest> miniMartItemsList) {
        this.miniMartItemsListCat3.setValue(miniMartItemsList);
    }

    public ArrayList<MiniMartItemsRequest> getMiniMartItemsListCat3() {
        return this.miniMartItemsListCat3.getValue();
    }

    public void setOrderItems(OrderItemsRequest order) {
        this.orderItems.setValue(order);
    }

    /**
     * Merges a new line into the basket: when an existing line has the same item id, detail id and
     * additional detail id, its quantity grows by the new line's quantity; otherwise the line is
     * appended. For example, a basket line for item 7, detail 2, additional 0 with quantity 1
     * becomes quantity 4 after adding the same ids with quantity 3, while adding item 7 with
     * detail 5 adds a second line.
     */
    public void addOrderItems(OrderItem orderItem) {
        boolean isNewItem = true;
        OrderItemsRequest tempOrderItems = orderItems.getValue();
        for (int i = 0; i < tempOrderItems.getOrderItems().size(); i++) {
            if (orderItem.getItemId() == tempOrderItems.getOrderItems().get(i).getItemId() &&
                    orderItem.getMartItemDetailId() == tempOrderItems.getOrderItems().get(i).getMartItemDetailId() &&
                    orderItem.getAdditionalMartItemDetailId() == tempOrderItems.getOrderItems().get(i).getAdditionalMartItemDetailId()
            ) {
                // Only the first matching line is updated, thanks to the break, so a basket that
                // already holds duplicates grows just one of them.
                tempOrderItems.getOrderItems().get(i).setQuantity(tempOrderItems.getOrderItems().get(i).getQuantity() + orderItem.getQuantity());
                isNewItem = false;
                break;
            }
        }
        if (isNewItem) {
            tempOrderItems.addOrderItem(orderItem);
        }
        // The basket was changed in place, so this setValue with the same object is what tells
        // observers of getMOrderItems about the change.
        orderItems.setValue(tempOrderItems);

    }

    /**
     * Removal itself is done by OrderItemsRequest; setValue afterwards makes observers of the
     * basket see the new contents.
     */
    public void removeOrderItem(OrderItem orderItem) {
        OrderItemsRequest tempOrderItems = orderItems.getValue();
        tempOrderItems.removeOrderItem(orderItem);
        orderItems.setValue(tempOrderItems);
    }

    /**
     * Replaces the basket with a new empty request, so any reference obtained earlier through
     * getOrderItems still points at the old basket.
     */
    public void clearOrder() {
        orderItems.setValue(new OrderItemsRequest());
    }

    /**
     * Starts a fresh mart session: resets the mart, the item and edit lists, the basket, the image
     * viewer state and the size, detail and quantity selections. Limits, the item being edited,
     * template data, image selections and the update flags are left as they are, so
     * createItemLimits does not have to run again before initializeItemSizes.
     */
    public void clearMiniMart() {
        this.miniMartList.setValue(new MiniMartRequest());
        this.miniMartItemsEditList.setValue(new ArrayList<MiniMartItemsRequest>());
        this.miniMartItemsListCat1.setValue(new ArrayList<MiniMartItemsRequest>());
        this.miniMartItemsListCat2.setValue(new ArrayList<MiniMartItemsRequest>());
        this.miniMartItemsListCat3.setValue(new ArrayList<MiniMartItemsRequest>());
        this.orderItems.setValue(new OrderItemsRequest());
        this.itemImageList.setValue(new ArrayList<String>());
        this.isNested.setValue(false);
        this.itemImagePosition.setValue(0);
        this.firstItemImageSwipe.setValue(true);
        this.isMinimart.setValue(false);
        this.isMinimartView.setValue(false);
        this.showMiniMartAd.setValue(true);
        this.detailSelection.setValue(0);
        this.sizeSelection.setValue(0);
        this.quantitySelection.setValue(0);

    }

    /**
     * Clears only the item being edited; clearMiniMart does not touch it, so both are needed to
     * reset a session fully.
     */
    public void clearMiniMartItem() {
        this.miniMartItemEdit.setValue(new MiniMartItemsRequest());
    }

    public OrderItemsRequest getOrderItems() {
        return this.orderItems.getValue();
    }

    public MutableLiveData<OrderItemsRequest> getMOrderItems() {
        return this.orderItems;
    }

    public void setIsMiniMart(Boolean isMiniMart) {
        this.isMinimart.setValue(isMiniMart);
    }

    public Boolean getIsMiniMart() {
        return this.isMinimart.getValue();
    }

    public void setIsMinimartView(Boolean isMinimartView) {
        this.isMinimartView.setValue(isMinimartView);
    }

    public Boolean getIsMiniMartView() {
        return this.isMinimartView.getValue();
    }

    public void setIsMinimartImage(Boolean isMinimartImage) {
        this.isMinimartImage.setValue(isMinimartImage);
    }

    public Boolean getIsMiniMartImage() {
        return this.isMinimartImage.getValue();
    }

    public void setUpdateLocations(Boolean updates) {
        this.updateLocations.setValue(updates);
    }

    public Boolean getUpdateLocations() {
        return this.updateLocations.getValue();
    }

    public void setUpdateMiniMarts(Boolean updates) {
        this.updateMiniMarts.setValue(updates);
    }

    public Boolean getUpdateMiniMarts() {
        return this.updateMiniMarts.getValue();
    }

    public void setUpdateItemDetails(Boolean updates) {
        this.updateItemDetails.setValue(updates);
    }

    public Boolean getUpdateItemDetails() {
        return this.updateItemDetails.getValue();
    }

    public void setUpdateCategory(Boolean updates) {
        this.updateCategory.setValue(updates);
    }

    public Boolean getUpdateCategory() {
        return this.updateCategory.getValue();
    }

    public void setUpdateItems(Boolean updates) {
        this.updateItems.setValue(updates);
    }

    public Boolean getUpdateItems() {
        return this.updateItems.getValue();
    }

    public MutableLiveData getMUpdateItems() {
        return this.updateItems;
    }

    public void setUpdateItemsDel(Boolean updates) {
        this.updateItemsDel.setValue(updates);
    }

    public Boolean getUpdateItemsDel() {
        return this.updateItemsDel.getValue();
    }

    public MutableLiveData getMUpdateItemsDel() {
        return this.updateItemsDel;
    }

    public void setMiniMartBalloonFlag(Boolean balloon) {
        this.miniMartBalloonFlag.setValue(balloon);
    }

    /**
     * Reads the same holder that setMiniMartBalloonFlag writes, despite the different spelling.
     */
    public Boolean getMiniMartBaloonFlag() {
        return this.miniMartBalloonFlag.getValue();
    }

    public void setViewPagerOpened(Integer isOpened) {
        this.viewPagerOpened.setValue(isOpened);
    }

    public Integer getViewPagerOpened() {
        return this.viewPagerOpened.getValue();
    }

    public void setCurrentPosition(Integer position) {
        this.currentPosition.setValue(position);
    }

    public Integer getCurrentPosition() {
        return this.currentPosition.getValue();
    }

    public MutableLiveData<Integer> getMCurrentPosition() {
        return this.currentPosition;
    }

    public void setCreateNewCategories(Boolean create) {
        this.createNewCategories.setValue(create);
    }

    public Boolean getCreateNewCategories() {
        return this.createNewCategories.getValue();
    }

    public void setShowMiniMartAd(Boolean show) {
        this.showMiniMartAd.setValue(show);
    }

    public Boolean getShowMiniMartAd() {
        return this.showMiniMartAd.getValue();
    }

    public void setItemLimits(ArrayList<Integer> limits) {
        itemLimits.setValue(limits);
    }

    public ArrayList<Integer> getItemLimits() {
        return itemLimits.getValue();
    }

    /**
     * Builds the four limit lists with one entry per mart type from 0 to 3, each list replaced by
     * a new one. Type 0 allows nothing; type 2, for example, allows 100 items, 3 images, 5 sizes
     * and 0 details, and only type 3 allows details, up to 5. Lists obtained earlier through the
     * getters keep their old contents because new lists are stored here.
     */
    public void createItemLimits() {
        itemLimits.setValue(new ArrayList<Integer>());
        itemLimits.getValue().add(0);
        itemLimits.getValue().add(50);
        itemLimits.getValue().add(100);
        itemLimits.getValue().add(200);

        imageLimits.setValue(new ArrayList<Integer>());
        imageLimits.getValue().add(0);
        imageLimits.getValue().add(1);
        imageLimits.getValue().add(3);
        imageLimits.getValue().add(5);

        sizeLimits.setValue(new ArrayList<Integer>());
        sizeLimits.getValue().add(0);
        sizeLimits.getValue().add(1);
        sizeLimits.getValue().add(5);
        sizeLimits.getValue().add(10);

        detailLimits.setValue(new ArrayList<Integer>());
        detailLimits.getValue().add(0);
        detailLimits.getValue().add(0);
        detailLimits.getValue().add(0);
        detailLimits.getValue().add(5);
    }

    public void setImageLimits(ArrayList<Integer> limits) {
        imageLimits.setValue(limits);
    }

    public ArrayList<Integer> getImageLimits() {
        return imageLimits.getValue();
    }

    public void setSizeLimits(ArrayList<Integer> limits) {
        sizeLimits.setValue(limits);
    }

    public ArrayList<Integer> getSizeLimits() {
        return sizeLimits.getValue();
    }

    public void setDetailLimits(ArrayList<Integer> limits) {
        detailLimits.setValue(limits);
    }

    public ArrayList<Integer> getDetailLimits() {
        return detailLimits.getValue();
    }

    /**
     * Makes sure the edited item has at least one image slot by adding an entry with blank string
     * and URL when its image list is empty; a non-empty list is left alone. The item's image list
     * must already exist, since size() is called on it directly.
     */
    public void initializeItemImages() {
        if (miniMartItemEdit.getValue().getMartItemImages().size() == 0) {
            // add an empty first image entry
            MiniMartItemImagesRequest empty = new MiniMartItemImagesRequest();
            empty.setImageString("");
            empty.setImageUrl("");
            miniMartItemEdit.getValue().getMartItemImages().add(empty);
        }
    }

    /**
     * Builds a snapshot holding the current value of each holder it lists; the lists and request
     * objects are passed by reference, so later in-place edits here also show in the snapshot. The
     * mega and giga price and description holders and miniMartItemEditTemp are not part of it, so
     * after setSaveData they keep whatever this instance already held.
     */
    public MiniMartSaveDataObject getSaveData() {
        MiniMartSaveDataObject sdo = new MiniMartSaveDataObject();
        sdo.setMiniMartList(miniMartList.getValue());
        sdo.setMiniMartItemsListCat1(miniMartItemsListCat1.getValue());
        sdo.setMiniMartItemsListCat2(miniMartItemsListCat2.getValue());
        sdo.setMiniMartItemsListCat3(miniMartItemsListCat3.getValue());
        sdo.setOrderItems(orderItems.getValue());
        sdo.setMinimart(isMinimart.getValue());
        sdo.setMinimartView(isMinimartView.getValue());
        sdo.setMinimartImage(isMinimartImage.getValue());
        sdo.setUpdateLocations(updateLocations.getValue());
        sdo.setUpdateMiniMarts(updateMiniMarts.getValue());
        sdo.setMiniMartReturn(miniMartReturn.getValue());
        sdo.setSendWhatsApp(sendWhatsApp.getValue());
        sdo.setUpdateCategory(updateCategory.getValue());
        sdo.setUpdateItemDetails(updateItemDetails.getValue());
        sdo.setUpdateItems(updateItems.getValue());
        sdo.setUpdateItemsDel(updateItemsDel.getValue());
        sdo.setMiniMartPrice(miniMartPrice.getValue());
        sdo.setMiniMartDescription(miniMartDescription.getValue());
        sdo.setMiniMartBalloonFlag(miniMartBalloonFlag.getValue());
        sdo.setViewPagerOpened(viewPagerOpened.getValue());
        sdo.setCurrentPosition(currentPosition.getValue());
        // viewerSize may still be null here if it was never set, and that null is passed to the
        // snapshot as is.
        sdo.setViewerSize(viewerSize.getValue());
        sdo.setCreateNewCategories(createNewCategories.getValue());
        sdo.setShowMiniMartAd(showMiniMartAd.getValue());
        sdo.setMiniMartItemEdit(miniMartItemEdit.getValue());
        sdo.setMiniMartItemsEditList(miniMartItemsEditList.getValue());
        sdo.setItemLimits(itemLimits.getValue());
        sdo.setImageLimits(imageLimits.getValue());
        sdo.setSizeLimits(sizeLimits.getValue());
        sdo.setDetailLimits(detailLimits.getValue());
        sdo.setBgImageViewerPosition(bgImageViewerPosition.getValue());
        sdo.setSetTemplate(setTemplate.getValue());
        sdo.setTemplateItem(templateItem.getValue());
        sdo.setItemSizes(itemSizes.getValue());
        sdo.setItemDetails(itemDetails.getValue());
        sdo.setItemDetailEdit(isItemDetailEdit.getValue());
        sdo.setUriCount(uriCount.getValue());
        sdo.setPhotoUris(photoUris.getValue());
        sdo.setDeleteImages(deleteImages.getValue());
        sdo.setSelectImages(selectImages.getValue());
        sdo.setItemImageList(itemImageList.getValue());
        sdo.setNested(isNested.getValue());
        sdo.setItemImagePosition(itemImagePosition.getValue());
        sdo.setFirstItemImageSwipe(firstItemImageSwipe.getValue());
        sdo.setSizeSelection(sizeSelection.getValue());
        sdo.setDetailSelection(detailSelection.getValue());
        sdo.setQuantitySelection(quantitySelection.getValue());
        sdo.setHighQuantity(highQuantity.getValue());
        sdo.setIsAllItemView(isAllItemView.getValue());
        sdo.setScreenHeight(screenHeight.getValue());
        sdo.setScreenWidth(screenWidth.getValue());
        return sdo;
    }

    /**
     * Copies every value from the snapshot back into its holder, nulls included, so a snapshot
     * field that is null leaves the matching getter returning null even where the constructor had
     * set a default. Each setValue notifies active observers, and like all setValue calls here it
     * must run on the main thread.
     */
    public void setSaveData(MiniMartSaveDataObject sdo) {
        miniMartList.setValue(sdo.getMiniMartList());
        miniMartItemsListCat1.setValue(sdo.getMiniMartItemsListCat1());
        miniMartItemsListCat2.setValue(sdo.getMiniMartItemsListCat2());
        miniMartItemsListCat3.setValue(sdo.getMiniMartItemsListCat3());
        orderItems.setValue(sdo.getOrderItems());
        isMinimart.setValue(sdo.getMinimart());
        isMinimartView.setValue(sdo.getMinimartView());
        isMinimartImage.setValue(sdo.getMinimartImage());
        updateLocations.setValue(sdo.getUpdateLocations());
        updateMiniMarts.setValue(sdo.getUpdateMiniMarts());
        miniMartReturn.setValue(sdo.getMiniMartReturn());
        sendWhatsApp.setValue(sdo.getSendWhatsApp());
        updateCategory.setValue(sdo.getUpdateCategory());
        updateItemDetails.setValue(sdo.getUpdateItemDetails());
        updateItems.setValue(sdo.getUpdateItems());
        updateItemsDel.setValue(sdo.getUpdateItemsDel());
        miniMartPrice.setValue(sdo.getMiniMartPrice());
        miniMartDescription.setValue(sdo.getMiniMartDescription());
        miniMartBalloonFlag.setValue(sdo.getMiniMartBalloonFlag());
        viewPagerOpened.setValue(sdo.getViewPagerOpened());
        currentPosition.setValue(sdo.getCurrentPosition());
        createNewCategories.setValue(sdo.getCreateNewCategories());
        showMiniMartAd.setValue(sdo.getShowMiniMartAd());
        // The restored edited item is the snapshot's object; if the snapshot's edit list holds
        // that same object, the two stay linked as after fullUpdateMiniMartItemsEditList.
        miniMartItemEdit.setValue(sdo.getMiniMartItemEdit());
        miniMartItemsEditList.setValue(sdo.getMiniMartItemsEditList());
        // Restoring empty or null limit lists makes a later initializeItemSizes fail, because it
        // indexes the size and detail limits by martType.
        itemLimits.setValue(sdo.getItemLimits());
        imageLimits.setValue(sdo.getImageLimits());
        sizeLimits.setValue(sdo.getSizeLimits());
        detailLimits.setValue(sdo.getDetailLimits());
        viewerSize.setValue(sdo.getViewerSize());
        bgImageViewerPosition.setValue(sdo.getBgImageViewerPosition());
        setTemplate.setValue(sdo.getSetTemplate());
        templateItem.setValue(sdo.getTemplateItem());
        itemSizes.setValue(sdo.getItemSizes());
        itemDetails.setValue(sdo.getItemDetails());
        isItemDetailEdit.setValue(sdo.getItemDetailEdit());
        uriCount.setValue(sdo.getUriCount());
        photoUris.setValue(sdo.getPhotoUris());
        deleteImages.setValue(sdo.getDeleteImages());
        selectImages.setValue(sdo.getSelectImages());
        itemImageList.setValue(sdo.getItemImageList());
        isNested.setValue(sdo.getNested());
        itemImagePosition.setValue(sdo.getItemImagePosition());
        firstItemImageSwipe.setValue(sdo.getFirstItemImageSwipe());
        sizeSelection.setValue(sdo.getSizeSelection());
        detailSelection.setValue(sdo.getDetailSelection());
        quantitySelection.setValue(sdo.getQuantitySelection());
        highQuantity.setValue(sdo.getHighQuantity());
        isAllItemView.setValue(sdo.getIsAllItemView());
        screenHeight.setValue(sdo.getScreenHeight());
        screenWidth.setValue(sdo.getScreenWidth());
    }
}
