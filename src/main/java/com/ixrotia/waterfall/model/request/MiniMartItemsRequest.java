/*
 * Describes one mini-mart item: IDs for the item, its mart, category and product type, plus a
 * name, description, deactivated flag, a list of price-and-size entries and a list of image
 * requests. The price and image-URL accessors have no fields of their own. They work on the first
 * element of those lists, and the indexed image-string accessors reach into the image list. Those
 * lists therefore need entries before such calls.
 */
package com.ixrotia.waterfall.model.request;

import java.io.Serializable;
import java.util.ArrayList;

public class MiniMartItemsRequest implements Serializable {

    /**
     * One price with its size label and ID; an unset price reads 0.0 and an unset size reads null.
     */
    public static class ItemPrices implements Serializable {

        private double itemPrice;
        private String itemSize;
        private int id;

        public void setItemPrice(double itemPrice) {
            this.itemPrice = itemPrice;
        }

        public void setItemSize(String itemSize) {
            this.itemSize = itemSize;
        }


        public void setId(int id) {
            this.id = id;
        }

        public String getItemSize() {
            return itemSize;
        }

        public double getItemPrice() {
            return itemPrice;
        }

        public int getId() {
            return id;
        }


    }


     private int id;
     private int martId;
     private int martCategoryId;
     private String name;
     private String description;
     private String categoryName;
     private int price;
     private int productTypeId;
     private Boolean deactivated;
     /**
      * Starts empty, so getPrice throws IndexOutOfBoundsException until setPrice or the list
      * setter supplies an entry.
      */
     private ArrayList<ItemPrices> martItemDetails = new ArrayList<>();

    public int getProductType(){return productTypeId;}
    public void setProductType(int productTypeId){this.productTypeId=productTypeId;}

    /**
     * Starts empty; getImageString, setImageString, getImageUrl and setImageUrl all index into it
     * and throw IndexOutOfBoundsException if the entry is absent.
     */
    private ArrayList<MiniMartItemImagesRequest> martItemImages = new ArrayList<>();

    public ArrayList<MiniMartItemImagesRequest> getMartItemImages(){return martItemImages;}
    public void setMartItemImages(ArrayList<MiniMartItemImagesRequest> martItemImages){this.martItemImages=martItemImages;}


    public ArrayList<ItemPrices> getMiniMartItemDetails() {
        return martItemDetails;
    }
    public void setMiniMartItemDetails(ArrayList<ItemPrices> martItemDetails){this.martItemDetails=martItemDetails;}

    public Boolean getDeactivated() {
        return deactivated;
    }
    public void setDeactivated(Boolean deactivated) {
        this.deactivated = deactivated;
    }

    public int getCategoryId() {
        return martCategoryId;
    }
    public void setCategoryId(int martCategoryId) {
        this.martCategoryId = martCategoryId;
    }

    public void setId(int id){this.id=id;}
    public int getId () {return id;}

    public int getMiniMartId() {
        return martId;
    }
    public void setMiniMartId(int martId) {
        this.martId = martId;
    }

    /**
     * Returns the image string of the entry at itemNo, e.g. itemNo 1 needs at least two image
     * requests in the list.
     */
    public String getImageString(int itemNo) {
        return martItemImages.get(itemNo).getImageString();
    }
    public void setImageString(String imageString,int itemNo){
        martItemImages.get(itemNo).setImageString(imageString);
    }

    public void setName(String name){this.name=name;}
    public void setDescription(String description){this.description=description;}

    /**
     * Writes only into the first image request; other entries keep their own URLs.
     */
    public void setImageUrl(String imageUrl){
          martItemImages.get(0).setImageUrl(imageUrl);}

    public String getDescription(){return description;}
    public String getName (){return name;}
    public String getImageUrl(){return martItemImages.get(0).getImageUrl();}
    /**
     * Rounds the first entry's double price to the nearest int with Math.round, so 12.5 gives 13
     * and 12.49 gives 12; other entries are ignored.
     */
    public int getPrice(){return  (int) Math.round(martItemDetails.get(0).getItemPrice());}
    public String getCategoryName(){return categoryName;}

    // Updates the first price entry, creating one with size "NA" if none exists
    public void setPrice(int price){
        // A null list, left by passing null to setMiniMartItemDetails, is replaced with a new list
        // holding a single "NA" entry.
        if (martItemDetails!=null){
            if (martItemDetails.size()>0){
                // Only index 0 changes; e.g. with entries for sizes S and L, setPrice(5) sets S to
                // 5.0 and leaves L as it was.
                martItemDetails.get(0).setItemPrice(price);
            }
            else{
                ItemPrices itemPrice =new ItemPrices();
                itemPrice.setItemPrice(price);
                itemPrice.setItemSize("NA");
                martItemDetails.add(itemPrice);
            }
        }
        else{
            martItemDetails = new ArrayList<>();
            ItemPrices itemPrice =new ItemPrices();
            itemPrice.setItemPrice(price);
            itemPrice.setItemSize("NA");
            martItemDetails.add(itemPrice);
        }


    }
    public void setCategoryName(String categoryName){this.categoryName=categoryName;}


}
