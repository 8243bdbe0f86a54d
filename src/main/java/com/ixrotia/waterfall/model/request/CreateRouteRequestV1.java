/*
 * Describes a route entry: its name, description, category and subcategory, two coordinate pairs
 * for the main point and the start point, start and end times, and images with flags for whether
 * each is new. It also holds mini-mart linkage, contact links and a privacy flag. Nested
 * LandmarkData objects describe points along the route and sit in the ordered locationLandmarks
 * list, which callers can append to, remove from, replace at an index or swap out whole. Several
 * accessors use names that differ from their fields, so the mapping noted below matters when
 * reading or changing values.
 */
package com.ixrotia.waterfall.model.request;

import java.io.Serializable;
import java.util.ArrayList;

public class CreateRouteRequestV1 implements Serializable {
    /**
     * Numeric category ID, read by getCategory; the text name in category is read by
     * getCategoryName instead.
     */
    private int categoryId;
    private String description;
    /**
     * latitude and longitude hold the main point and are reached through getLat and getLon;
     * startLatitude and startLongitude are a separate pair reached through getStartLat and
     * getStartLon.
     */
    private double longitude;
    private double startLatitude;
    private double startLongitude;
    private String category;
    private String subCategory;

    private double latitude;
    private int userId;
    /**
     * Exposed through isType and setType; isType returns this int, not a boolean.
     */
    private int viewType;
    private String name;
    /**
     * Kept as raw longs, with no unit conversion and no check that endTime follows startTime.
     */
    private long startTime;
    private long endTime;
    /**
     * Read and written through getCategoryType and setCategoryType, not through the subCategory
     * String accessors.
     */
    private int subCategoryId;
    private String startDescriptions;
    private String startName;
    private String routeName;
    private String neighborhood;
    /**
     * Main image, reached through getLocationUri and setLocationUri; adImageUrl holds the separate
     * ad image.
     */
    private String imageUrl;
    private String adImageUrl;
    private int id;
    /**
     * These Boolean flags are null until set, except isActiveMiniMart, which starts as false.
     */
    private Boolean newLocationImageCheck;
    private Boolean newAdImageCheck;
    private Boolean isActiveMiniMart=false;
    private int martId;
    private String martExpiryDate;
    private String phoneNo;
    private String countryCode;
    private String website;
    private String whatsappLink;
    private Boolean locationPrivate;

    public void setCategoryName(String category){this.category=category;}
    public void setSubCategory(String subCategory){this.subCategory=subCategory;}
    public String getSubCategory (){return subCategory;}

    public String getCategoryName(){return category;}

    public void setActiveMiniMart(Boolean activeMiniMart){this.isActiveMiniMart=activeMiniMart;}

    public Boolean getActiveMiniMart (){return isActiveMiniMart;}

    public void setMiniMartId(int martId){this.martId=martId;}

    public void setMiniMartExpiryDate(String martExpiryDate){this.martExpiryDate=martExpiryDate;}

    public int getMiniMartId (){return martId;}

    public String getMiniMartExpiryDate (){return martExpiryDate;}

    /**
     * One landmark on the route; its accessors mostly carry a Landmark prefix, e.g. name is read
     * by getLandmarkName and imageUrl by getLandmarkImage, and its fields are separate from the
     * route's fields of the same names.
     */
    public static class LandmarkData implements Serializable {
        /**
         * Numeric direction, returned by getLandmarkDirections; the readable label is kept apart
         * in directionName, and nothing keeps the two in agreement.
         */
        private int directionId;
        private double latitude;
        private double longitude;
        /**
         * serialNo, orderingNo and userSerialNo are three independent ints; setting one does not
         * change the others, and none of them is tied to the landmark's index in
         * locationLandmarks.
         */
        private int serialNo;
        private int orderingNo;
        private int userSerialNo;
        private int viewType;
        private int id;
        private int userId;
        private String directionName;
        private String name;
        private String imageUrl;
        private String description;
        private Boolean newLandmarkImageCheck;
        /**
         * Boxed Boolean, so it is null until setUser_check is called.
         */
        private Boolean user_check;

        public int getOrderingNo() {
            return orderingNo;
        }

        public void setOrderingNo(int orderingNo) {
            this.orderingNo = orderingNo;
        }

        public void setUserSerialNo(int userSerialNo) {
            this.userSerialNo = userSerialNo;
        }

        public int getUserSerialNo() {
            return userSerialNo;
        }

        public String getLandmarkImage () {return imageUrl;}
        public void setLandmarkImage(String imageUrl) {this.imageUrl=imageUrl;}

        public Boolean getNewLandmarkImageCheck() {return newLandmarkImageCheck;}

        public void setNewLandmarkImageCheck(Boolean newLandmarkImageCheck) {this.newLandmarkImageCheck=newLandmarkImageCheck;}

        public String getLandmarkName() {return name;}
        public void setLandmarkName (String name){this.name=name;}

        public String getLandmarkDescription () {return description;}
        public void setLandmarkDescription (String description){this.description=description;}

        public int getLandmarkDirections(){return directionId;}
        public void setLandmarkDirections(int directionId){this.directionId=directionId;}

        public String getDirectionName(){return directionName;}
        public void setDirectionName(String directionName){this.directionName=directionName;}

        public double getLandmarkLat() {return latitude;}
        public void setLandmarkLat (double latitude){this.latitude=latitude;}

        public double getLandmarkLng(){return longitude;}
        public void setLandmarkLng (double longitude){this.longitude=longitude;}

        public int getSerial_No() {return serialNo;}
        public void setSerial_No(int serialNo){this.serialNo=serialNo;}

        public int getLandmarkType(){return viewType;}
        public void setLandmarkType(int viewType){this.viewType=viewType;}

        public int getLandmark_Id(){return id;}
        public void setLandmark_Id(int id){this.id=id;}

        public Boolean getUser_check(){return user_check;}
        public void setUser_check(Boolean user_check){this.user_check=user_check;}

        public int getUserId() {return userId;}
        public void setUserId(int userId){this.userId=userId;}

    }
    /**
     * Public as well as exposed through accessors, so code can change it without going through the
     * methods below; its order is the landmark order the list itself carries, apart from the
     * numbers inside each LandmarkData.
     */
    public ArrayList<LandmarkData> locationLandmarks =new ArrayList<>();

    public ArrayList<LandmarkData> getLandmarkData (){return locationLandmarks;}
    public void setLandmarkData(ArrayList<LandmarkData> locationLandmarks){this.locationLandmarks=locationLandmarks;}
    public void addToLandmarkData(LandmarkData landmarks){locationLandmarks.add(landmarks);}
    /**
     * Removes the first element equal to the argument; LandmarkData does not override equals, so
     * only the same instance matches and a lookalike copy leaves the list unchanged.
     */
    public void removeFromLandmarkData(LandmarkData landmarks){locationLandmarks.remove(landmarks);}
    /**
     * The Integer index is unboxed for ArrayList.set, so it must lie between 0 and size minus 1:
     * with two landmarks, index 2 throws IndexOutOfBoundsException, and a null index throws
     * NullPointerException.
     */
    public void replaceLandmarkData (Integer location, LandmarkData landmarks){locationLandmarks.set(location,landmarks);}

    public void setIsPrivate(Boolean locationPrivate){this.locationPrivate=locationPrivate;}
    public Boolean getIsPrivate(){return locationPrivate;}
    public String getRouteName (){return routeName;}
    public void setRouteName(String routeName){this.routeName=routeName;}

    public String getNeighborhood (){return neighborhood;}
    public void setNeighborhood (String neighborhood){this.neighborhood=neighborhood;}

    public String getLocationUri() {return imageUrl;}
    public void setLocationUri (String imageUrl){this.imageUrl=imageUrl;}

    public String getAdImage () {return adImageUrl;}
    public void setAdImage (String adImageUrl){this.adImageUrl=adImageUrl;}

    public Boolean getNewLocationImageCheck() {return newLocationImageCheck;}

    public void setNewLocationImageCheck(Boolean newLocationImageCheck) {this.newLocationImageCheck=newLocationImageCheck;}

    public Boolean getNewAdImageCheck() {return newAdImageCheck;}

    public void setNewAdImageCheck(Boolean newAdImageCheck) {this.newAdImageCheck=newAdImageCheck;}

    public int getCategoryType () {return subCategoryId;}
    public void setCategoryType(int subCategoryId){this.subCategoryId=subCategoryId;}

    public int isType(){return viewType;}
    public void setType(int viewType){this.viewType=viewType;}

    public int getCategory(){return categoryId;}
    public void setCategory(int categoryId){this.categoryId=categoryId;}

    public String getPhone(){return phoneNo;}
    public void setPhone(String phoneNo){this.phoneNo=phoneNo;}

    public String getPhoneCcode(){return countryCode;}
    public void setPhoneCcode(String countryCode){this.countryCode=countryCode;}

    public String getWebsite(){return website;}
    public void setWebsite(String website){this.website=website;}

    public String getWhatsappLink(){return whatsappLink;}
    public void setWhatsappLink(String whatsappLink){this.whatsappLink=whatsappLink;}

    public double getLat() {return latitude;}
    public void setLat (double latitude){this.latitude=latitude;}

    public double getLon(){return longitude;}
    public void setLon (double longitude){this.longitude=longitude;}

    public String getName() {return name;}
    public void setName (String name){this.name=name;}

    public String getDescriptions () {return description;}
    public void setDescriptions (String description){this.description=description;}

    public String getStartName() {return startName;}
    public void setStartName (String startName){this.startName=startName;}

    public String getStartDescriptions () {return startDescriptions;}
    public void setStartDescriptions (String startDescriptions){this.startDescriptions=startDescriptions;}

    public double getStartLat() {return startLatitude;}
    public void setStartLat (double startLatitude){this.startLatitude=startLatitude;}

    public double getStartLon () {return startLongitude;}
    public void setStartLon (double startLongitude){this.startLongitude=startLongitude;}


    public long getStartTime () {return startTime;}
    public void setStartTime (long startTime){this.startTime=startTime;}

    public long getEndTime () {return endTime;}
    public void setEndTime (long endTime){this.endTime=endTime;}

    public int getUserId(){return userId;}
    public void setUserId (int userId){this.userId=userId;}

    public int getRouteId(){return id;}
    public void setRouteId (int id){this.id=id;}

}
