/*
 * Holds a large set of mutable values behind plain getters and setters: form text, flags,
 * coordinates, times, and lists of request and response objects, all in one instance that
 * whichever code sets a value can share with whichever code reads it. No method computes anything.
 * Each one reads or assigns a single field, with no validation, copying or defaulting, so a value
 * is whatever the last setter call stored. Boxed fields read null and int fields read 0 until they
 * are set, and the class requires no order of calls. Because it implements Serializable, an
 * instance can go through Java serialization as long as every field value it holds is itself
 * serializable.
 */
package com.ixrotia.waterfall.utils;

import com.ixrotia.waterfall.model.request.CreateOrder;
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.request.LocLandImageDeleteRequest;
import com.ixrotia.waterfall.model.request.MiniMartRequest;
import com.ixrotia.waterfall.model.request.VisitRequest;
import com.ixrotia.waterfall.model.response.CategoryResponse;
import com.ixrotia.waterfall.model.response.DirectionsResponse;
import com.ixrotia.waterfall.model.response.EmployeeResponse;
import com.ixrotia.waterfall.model.response.LandmarkResponse;
import com.ixrotia.waterfall.model.response.SavedLocationResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's shape.
 * Adding, removing or retyping a field changes that value, and reading bytes written before the
 * change then fails with InvalidClassException.
 */
public class SaveDataObject implements Serializable {

    /**
     * Primitive int, so a caller cannot tell "never set" from an explicit 0. category and
     * premierLocationPosition behave the same way, unlike the boxed Integer fields, which read
     * null.
     */
    private int categoryType;

    private int category;

    /**
     * The accessors drop the is prefix, so setAdImage and getAdImage are the names to search for.
     * isClockedIn and isLoggedIn follow the same pattern.
     */
    private Boolean isAdImage;

    private String name;

    private String neighborhood;

    private String descriptions;

    /**
     * The country code and the number are two separate Strings. Nothing here joins, parses or
     * checks them, so any combining happens outside this class and empty text is stored as given.
     */
    private String phoneCcode;

    private String phone;

    private String website;

    private String startDescription;

    private String locationImageUrl;

    private String adImageUrl;

    private String routeName;

    private String landmarkName;

    private String startName;

    /**
     * lat and lon are independent boxed values. Setting them updates neither mgeoPoint nor any
     * other GeoPoint field. Unboxing getLat() into a double while it is still null throws
     * NullPointerException.
     */
    private Double lat;

    private Double lon;

    /**
     * The start coordinates are stored apart from tempStartPoint. Neither setter touches the other
     * field, so keeping the pair and the GeoPoint in agreement is up to the callers.
     */
    private Double startLat;

    private Double startLon;

    private String landmarkEditAdd;

    private String landmarkDescription;

    /**
     * Boxed position. position2, declared near the end of the class, has its own accessors, and
     * setPosition only assigns this field.
     */
    private Integer position;

    private String status;

    private Integer recordLocation;

    private Integer routeId;

    private Integer landmarkSerialNumber;

    /**
     * Like the other Boolean flags, this one has three states: null, TRUE and FALSE. A test such
     * as if (data.getLocationNameCheck()) throws NullPointerException while the flag is null,
     * whereas Boolean.TRUE.equals(data.getLocationNameCheck()) treats null as false.
     */
    private Boolean locationNameCheck;

    /**
     * The new and old confirm flags for location, ad and landmark images are six independent
     * fields. Setting one neither sets nor clears its partner, so any rule linking a new flag to
     * its old flag lives in the callers.
     */
    private Boolean newLocationImageConfirm;

    private Boolean oldLocationImageConfirm;

    private Boolean newAdImageConfirm;

    private Boolean oldAdImageConfirm;

    private Boolean newLandmarkImageConfirm;

    private Boolean oldLandmarkImageConfirm;

    /**
     * updateMyLocations, updateMyOrders and updateMyLandmarks are separate flags. No setter here
     * changes more than one of them.
     */
    private Boolean updateMyLocations;

    private Integer mtype;

    private GeoPoint mgeoPoint;

    /**
     * List fields keep the exact reference passed to the setter, and the getter returns that same
     * object. An add through getEmployees() therefore also shows up in the list the setter's
     * caller still holds.
     */
    private ArrayList<EmployeeResponse.DataBean> employees;

    /**
     * savedEvents, savedLocations, publishedEvents, publishedLocations and premierLocation share
     * an element type but are distinct fields. If one list object is stored in several of them, a
     * change made through one getter is visible through the others.
     */
    private ArrayList<SavedLocationResponse.DataBean> savedEvents;

    private ArrayList<SavedLocationResponse.DataBean> savedLocations;

    private ArrayList<SavedLocationResponse.DataBean> publishedEvents;

    private ArrayList<SavedLocationResponse.DataBean> publishedLocations;

    private ArrayList<SavedLocationResponse.DataBean> premierLocation;

    /**
     * allVisits and myVisits are separate lists. The single visit field further down is not looked
     * up in them or added to them.
     */
    private ArrayList<VisitRequest> allVisits;

    private ArrayList<VisitRequest> myVisits;

    /**
     * crm, totalListLandmarkData, finalLandmarkData and selectionLandmarkData are stored
     * separately. Putting a LandmarkData into one field does not place it in crm or in the total
     * list.
     */
    private CreateRouteRequestV1 crm;

    private ArrayList<CreateRouteRequestV1.LandmarkData> totalListLandmarkData;

    private CreateRouteRequestV1.LandmarkData finalLandmarkData;

    /**
     * originalLocationName and originalLandmarkName are kept apart from name and landmarkName, so
     * an earlier text and a current text can be held at the same time.
     */
    private String originalLocationName;

    private Boolean newName;

    private Boolean updateMyOrders;

    private Boolean isEvent;

    /**
     * Unlike isAdImage, these accessors keep the is prefix: getIsRotate, setIsRotate,
     * getIsRotateCheck and setIsRotateCheck.
     */
    private Boolean isRotate;

    private Boolean isRotateCheck;

    private ArrayList<LandmarkResponse.DataBean> publishedLandmarks;

    private Boolean landmarkNameCheck;

    private ArrayList<LandmarkResponse.DataBean> savedLandmarks;

    private Boolean updateMyLandmarks;

    /**
     * List of boxed Booleans. Any element may be null, and unboxing such a get(i) into boolean
     * throws NullPointerException. Its size is not tied to any landmark list in this class.
     */
    private ArrayList<Boolean> oldLandmarkImageList;

    private CreateRouteRequestV1.LandmarkData selectionLandmarkData;

    /**
     * stepInt and stepIntRev are two separate Integers, and nothing here derives one from the
     * other. A caller that needs them to match has to set both.
     */
    private Integer stepInt;

    private Integer stepIntRev;

    private  Boolean accountConfirm;

    /**
     * Read and written through getLoggedIn and setLoggedIn, which drop the is prefix.
     */
    private Boolean isLoggedIn;

    /**
     * Being a Boolean, loginType holds only TRUE, FALSE or null. Any meaning attached to each
     * value comes from the callers.
     */
    private Boolean loginType;

    private  String originalLandmarkName;

    private  Boolean newLocationsPage;

    private  Boolean newSavedLocationsPage;

    /**
     * Plain String result holder. Nothing here interprets its content.
     */
    private String loginReturn;

    private Boolean landmarkPauseOK;

    /**
     * This setter uses premierLocationPosition, which is declared a few lines below; Java lets
     * methods refer to fields declared later in the class. There is no bounds check against any
     * list. With a two-element premierLocation, a stored 3 makes a later get(3) throw
     * IndexOutOfBoundsException.
     */
    public void setPremierLocationPosition(int premierLocationPosition) {
        this.premierLocationPosition = premierLocationPosition;
    }

    /**
     * The accessor names double the word: setSetLocation and getSetLocation.
     */
    private Boolean setLocation;

    private int premierLocationPosition;

    /**
     * Returns premierBusinessLocations, which is a different field from premierLocation and
     * businessLocations even though all three hold SavedLocationResponse.DataBean elements.
     */
    public ArrayList<SavedLocationResponse.DataBean> getPremierBusinessLocations() {
        return premierBusinessLocations;
    }

    public void setPremierBusinessLocations(ArrayList<SavedLocationResponse.DataBean> premierBusinessLocations) {
        this.premierBusinessLocations = premierBusinessLocations;
    }

    private ArrayList<SavedLocationResponse.DataBean> premierBusinessLocations;

    private ArrayList<SavedLocationResponse.DataBean> businessLocations;

    /**
     * Independent of isRotate and isRotateCheck. setBusinessRotateFlag assigns only this field.
     */
    private Boolean businessRotateFlag;

    /**
     * chooseCategory, chooseSubCategory, chooseCountry and chooseCountryCode are boxed and
     * unchecked. No range is enforced, and no consistency between category and subcategory, or
     * between country and country code.
     */
    private Integer chooseCategory;

    private Integer chooseSubCategory;

    private Integer chooseCountry;

    private Integer chooseCountryCode;

    public Boolean getNewName() {
        return newName;
    }

    public void setNewName(Boolean newName) {
        this.newName = newName;
    }

    /**
     * oldName stands apart from name, originalLocationName and originalLandmarkName. Its setter
     * neither reads nor changes them.
     */
    private  String oldName;

    public  String getOldName() {
        return oldName;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    /**
     * Boxed flag with its own accessors. It is not cleared when allVisits, myVisits or visit
     * change.
     */
    private Boolean refreshVisit;

    public Boolean getRefreshVisit() {
        return refreshVisit;
    }

    public void setRefreshVisit(Boolean refreshVisit) {
        this.refreshVisit = refreshVisit;
    }

    public ArrayList<EmployeeResponse.DataBean> getEmployees() {
        return employees;
    }

    public void setEmployees(ArrayList<EmployeeResponse.DataBean> employees) {
        this.employees = employees;
    }

    /**
     * Free-form Strings. No date or time format is parsed or checked, so an empty or malformed
     * value is stored and returned exactly as given.
     */
    private String visitDate;

    private String visitTime;



    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public ArrayList<VisitRequest> getAllVisits() {
        return allVisits;
    }

    public ArrayList<VisitRequest> getMyVisits() {
        return myVisits;
    }

    /**
     * Returns visit, which is declared below these accessors. It is a single VisitRequest, kept
     * separate from both visit lists.
     */
    public VisitRequest getVisit() {
        return visit;
    }

    public void setAllVisits(ArrayList<VisitRequest> allVisits) {
        this.allVisits = allVisits;
    }

    public void setMyVisits(ArrayList<VisitRequest> myVisits) {
        this.myVisits = myVisits;
    }

    public void setVisit(VisitRequest visit) {
        this.visit = visit;
    }

    private VisitRequest visit;


    /**
     * Primitive int that reads 0 until set. It is separate from the landmarkDirections String, and
     * setting either one leaves the other unchanged.
     */
    private int landmarkDirectionsId;

    public int getLandmarkDirectionsId() {
        return landmarkDirectionsId;
    }

    public void setLandmarkDirectionsId(int landmarkDirectionsId) {
        this.landmarkDirectionsId = landmarkDirectionsId;
    }

    /**
     * categoryData and directionData keep the lists exactly as handed in. Nothing here sorts,
     * filters or deduplicates them.
     */
    private ArrayList<CategoryResponse.Category> categoryData;

    public ArrayList<CategoryResponse.Category> getCategoryData() {
        return categoryData;
    }

    public ArrayList<DirectionsResponse.Direction> getDirectionData() {
        return directionData;
    }

    public void setCategoryData(ArrayList<CategoryResponse.Category> categoryData) {
        this.categoryData = categoryData;
    }

    public void setDirectionData(ArrayList<DirectionsResponse.Direction> directionData) {
        this.directionData = directionData;
    }

    private ArrayList<DirectionsResponse.Direction> directionData;

    /**
     * getClockedIn and setClockedIn read and write isClockedIn, which is declared just below.
     */
    public Boolean getClockedIn() {
        return isClockedIn;
    }

    public void setClockedIn(Boolean clockedIn) {
        isClockedIn = clockedIn;
    }

    private Boolean isClockedIn;

    /**
     * Prices are Strings, so a value such as 12.50 is kept as text and no arithmetic or currency
     * handling happens here. To compare or add prices a caller must parse them first, and
     * Double.parseDouble throws NumberFormatException on non-numeric text.
     */
    private String gigaMartDescription;

    private String gigaMartPrice;

    private String megaMartDescription;

    private String megaMartPrice;

    public String getGigaMartDescription() {
        return gigaMartDescription;
    }

    public String getGigaMartPrice() {
        return gigaMartPrice;
    }

    public String getMegaMartDescription() {
        return megaMartDescription;
    }

    public String getMegaMartPrice() {
        return megaMartPrice;
    }

    public void setGigaMartDescription(String gigaMartDescription) {
        this.gigaMartDescription = gigaMartDescription;
    }

    public void setGigaMartPrice(String gigaMartPrice) {
        this.gigaMartPrice = gigaMartPrice;
    }

    public void setMegaMartDescription(String megaMartDescription) {
        this.megaMartDescription = megaMartDescription;
    }

    public void setMegaMartPrice(String megaMartPrice) {
        this.megaMartPrice = megaMartPrice;
    }

    public void setMiniMartPrice(String miniMartPrice) {
        this.miniMartPrice = miniMartPrice;
    }

    public void setMiniMartDescription(String miniMartDescription) {
        this.miniMartDescription = miniMartDescription;
    }

    public String getMiniMartDescription() {
        return miniMartDescription;
    }

    public String getMiniMartPrice() {
        return miniMartPrice;
    }

    private String miniMartDescription;

    private String miniMartPrice;

    /**
     * miniMarts is a list of MiniMartRequest, held apart from the single miniMartDescription and
     * miniMartPrice strings above it.
     */
    private ArrayList<MiniMartRequest> miniMarts;

    public ArrayList<MiniMartRequest> getMiniMarts() {
        return miniMarts;
    }

    public void setMiniMarts(ArrayList<MiniMartRequest> miniMarts) {
        this.miniMarts = miniMarts;
    }

    public void setUpdateMyOrders(Boolean updateMyOrders) {
        this.updateMyOrders = updateMyOrders;
    }

    public Boolean getUpdateMyOrders() {
        return updateMyOrders;
    }

    /**
     * userOrders is stored by reference, like the other lists, so orders added to it elsewhere
     * appear here without a new set call.
     */
    private ArrayList<CreateOrder> userOrders;
    /**
     * imageTrackerLM holds a list of Strings, imageTrackerLoc a single String and
     * imageTrackerStatusLM a Boolean. The three are set and read independently.
     */
    private ArrayList<String> imageTrackerLM;
    private String imageTrackerLoc;
    private Boolean imageTrackerStatusLM;

    public ArrayList<CreateOrder> getUserOrders() {
        return userOrders;
    }

    public void setUserOrders(ArrayList<CreateOrder> userOrders) {
        this.userOrders = userOrders;
    }

    public void setAdImage(Boolean adImage) {
        isAdImage = adImage;
    }

    public Boolean getAdImage() {
        return isAdImage;
    }

    /**
     * String rather than Boolean, so any text can be stored. Callers decide which values count as
     * confirmed.
     */
    private String tapConfirm;

    /**
     * Each tier string and its message string further down are separate fields. setPlatinum does
     * not touch platinumMessage, and the same holds for gold, silver and bronze.
     */
    private String platinum;

    private String gold;

    private String silver;

    private String bronze;

    private String platinumMessage;

    private String goldMessage;

    private String silverMessage;

    private String bronzeMessage;

    /**
     * The option and contract messages are independent Strings. Their setters store null or empty
     * text without complaint.
     */
    private String optionAMessage;

    private String optionBMessage;

    private String contractMessage1;

    private String contractMessage2;


    public void setPlatinumMessage(String platinumMessage) {
        this.platinumMessage = platinumMessage;
    }

    public void setGoldMessage(String goldMessage) {
        this.goldMessage = goldMessage;
    }

    public void setSilverMessage(String silverMessage) {
        this.silverMessage = silverMessage;
    }

    public void setBronzeMessage(String bronzeMessage) {
        this.bronzeMessage = bronzeMessage;
    }

    public void setOptionAMessage(String optionAMessage) {
        this.optionAMessage = optionAMessage;
    }

    public void setOptionBMessage(String optionBMessage) {
        this.optionBMessage = optionBMessage;
    }

    public void setContractMessage1(String contractMessage1) {
        this.contractMessage1 = contractMessage1;
    }

    public void setContractMessage2(String contractMessage2) {
        this.contractMessage2 = contractMessage2;
    }

    public String getPlatinumMessage() {
        return platinumMessage;
    }

    public String getGoldMessage() {
        return goldMessage;
    }

    public String getSilverMessage() {
        return silverMessage;
    }

    public String getBronzeMessage() {
        return bronzeMessage;
    }

    public String getOptionAMessage() {
        return optionAMessage;
    }

    public String getOptionBMessage() {
        return optionBMessage;
    }

    public String getContractMessage1() {
        return contractMessage1;
    }

    public String getContractMessage2() {
        return contractMessage2;
    }



    public void setPlatinum(String platinum) {
        this.platinum = platinum;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setSilver(String silver) {
        this.silver = silver;
    }

    public void setBronze(String bronze) {
        this.bronze = bronze;
    }

    public String getPlatinum() {
        return platinum;

    }

    public String getGold() {
        return gold;
    }

    public String getSilver() {
        return silver;
    }

    public String getBronze() {
        return bronze;
    }

    /**
     * Stores the new list reference but leaves premierLocationPosition untouched. After a
     * five-element list is replaced by a two-element one, a stored position of 4 points past the
     * end, and get(4) throws IndexOutOfBoundsException.
     */
    public void setPremierLocation(ArrayList<SavedLocationResponse.DataBean> premierLocation) {
        this.premierLocation = premierLocation;
    }

    public ArrayList<SavedLocationResponse.DataBean> getPremierLocation() {
        return premierLocation;
    }

    public int getPremierLocationPosition() {
        return premierLocationPosition;
    }

    /**
     * newLocationsPage and newSavedLocationsPage are two independent Boolean flags.
     */
    public Boolean getNewLocationsPage() {
        return newLocationsPage;
    }

    public void setNewLocationsPage(Boolean newLocationsPage) {
        this.newLocationsPage = newLocationsPage;
    }

    public Boolean getNewSavedLocationsPage() {
        return newSavedLocationsPage;
    }

    public void setNewSavedLocationsPage(Boolean newSavedLocationsPage) {
        this.newSavedLocationsPage = newSavedLocationsPage;
    }

    public Boolean getLoggedIn() {
        return isLoggedIn;
    }

    public void setLoggedIn(Boolean loggedIn) {
        isLoggedIn = loggedIn;
    }

    public void setSetLocation(Boolean setLocation) {
        this.setLocation = setLocation;
    }

    public Boolean getSetLocation() {
        return setLocation;
    }

    /**
     * landmarkPauseOK is a boxed flag, so reading it before any set returns null, not false.
     */
    public Boolean getLandmarkPauseOK() {
        return landmarkPauseOK;
    }

    public void setLandmarkPauseOK(Boolean landmarkPauseOK) {
        this.landmarkPauseOK = landmarkPauseOK;
    }

    public String getLoginReturn() {
        return loginReturn;
    }

    public void setLoginReturn(String loginReturn) {
        this.loginReturn = loginReturn;
    }


    /**
     * The current position is kept apart from lat/lon, landmarkLat/landmarkLon and mapCenter, and
     * updating it here moves none of those.
     */
    private Double myCurrentLat;
    private Double myCurrentLon;

    public Double getMyCurrentLat() {
        return myCurrentLat;
    }

    public Double getMyCurrentLon() {
        return myCurrentLon;
    }

    public Boolean getBusinessRotateFlag() {
        return businessRotateFlag;
    }

    public Integer getChooseCategory() {
        return chooseCategory;
    }

    public Integer getChooseSubCategory() {
        return chooseSubCategory;
    }

    /**
     * navList is an ordered list of GeoPoints that this class neither sorts nor deduplicates, so
     * repeated points stay in place. navOK and navArrow are separate flags that are not derived
     * from it.
     */
    private Boolean navOK;
    private Boolean navArrow;
    private ArrayList<GeoPoint> navList;

    /**
     * imageDel holds one delete request, and imageList holds a list of Strings that is not linked
     * to it.
     */
    private LocLandImageDeleteRequest imageDel;
    private ArrayList<String> imageList;

    public Boolean getNavOK() {
        return navOK;
    }

    public Boolean getNavArrow() {
        return navArrow;
    }

    public ArrayList<GeoPoint> getNavList() {
        return navList;
    }

    public LocLandImageDeleteRequest getImageDel() {
        return imageDel;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public void setImageDel(LocLandImageDeleteRequest imageDel) {
        this.imageDel = imageDel;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    /**
     * A list of boxed Integers. remove(3) on the returned list removes the element at index 3,
     * while remove(Integer.valueOf(3)) removes the first element equal to 3, so the two calls can
     * drop different entries. countryCodes has the same element type and the same behaviour.
     */
    private ArrayList<Integer> landmarkList;
    private Boolean finalUserCheck;

    public ArrayList<Integer> getLandmarkList() {return landmarkList;}

    public Boolean getFinalUserCheck() {
        return finalUserCheck;
    }

    /**
     * getEvent and getIsEvent both return isEvent, and setEvent and setIsEvent both assign it. The
     * two pairs are interchangeable, so a search for the field's uses must cover all four names.
     */
    public Boolean getEvent() {
        return isEvent;
    }

    /**
     * Nothing here limits drawPair to a particular size. Whatever list is set is returned
     * unchanged.
     */
    private  ArrayList<GeoPoint> drawPair;

    private ArrayList<Integer> countryCodes;

    /**
     * Returns gpsOn, which is declared below. Before any set it is null.
     */
    public Boolean getGpsOn() {
        return gpsOn;
    }

    public ArrayList<GeoPoint> getDrawPair() {
        return drawPair;
    }

    /**
     * The accessor names keep the field's lowercase m exactly: getmList and setmList.
     */
    public ArrayList<GeoPoint> getmList() {
        return mList;
    }

    private Boolean gpsOn;

    /**
     * routeLandmarks and routeLine are separate GeoPoint lists. Neither is built from crm or
     * totalListLandmarkData.
     */
    public ArrayList<GeoPoint> getRouteLandmarks() {
        return routeLandmarks;
    }

    public ArrayList<GeoPoint> getRouteLine() {
        return routeLine;
    }

    /**
     * Holds osmdroid Marker overlay objects, not plain coordinates, unlike the GeoPoint lists
     * around it.
     */
    public ArrayList<Marker> getChooseLandmarks() {
        return chooseLandmarks;
    }

    /**
     * firstResume, like several other fields here, is declared at the end of the class, after its
     * accessors.
     */
    public Boolean getFirstResume() {
        return firstResume;
    }

    public Boolean getLandmarkImageObserver() {
        return landmarkImageObserver;
    }

    private ArrayList<GeoPoint> mList;
    private ArrayList<GeoPoint> routeLandmarks;
    private ArrayList<GeoPoint> routeLine;

    /**
     * The four s-prefixed times and dates are Strings, while startTime, endTime and gpsTime
     * further down are Longs. None is computed from another, so setting sStartTime leaves
     * startTime unchanged.
     */
    private String sStartTime;
    private String sEndTime;
    private String sStartDate;
    private String sEndDate;
    /**
     * Boxed Longs. An expression such as getEndTime() - getStartTime() unboxes both values and
     * throws NullPointerException if either is still null.
     */
    private Long gpsTime;
    private Long startTime;
    private Long endTime;
    /**
     * mapZoom and mapCenter are only stored here. This class does not apply them to any map view.
     */
    private Double mapZoom;
    private Integer pagerPosition;


    public ArrayList<GeoPoint> getGeoList() {
        return geoList;
    }

    public void setGeoList(ArrayList<GeoPoint> geoList) {
        this.geoList = geoList;
    }

    private ArrayList<GeoPoint> geoList;

    /**
     * viewTimeStart, viewTimeEnd, viewDateStart and viewDateEnd are free-form Strings, and none of
     * them is checked against the s-prefixed strings or the Long times.
     */
    private String viewTimeStart;

    public Boolean getViewAddLocation() {
        return viewAddLocation;
    }

    public Boolean getViewAddEvent() {
        return viewAddEvent;
    }

    private String viewTimeEnd;


    /**
     * viewAddLocation, viewAddLocationGPS, viewAddEvent and viewSwitch are four independent
     * Boolean flags. Setting one does not clear the others.
     */
    private Boolean viewAddLocation;
    private Boolean viewAddLocationGPS;

    public ArrayList<GeoPoint> getStarterLocations() {
        return starterLocations;
    }

    public Boolean getViewAddLocationGPS() {
        return viewAddLocationGPS;
    }

    public Boolean getViewSwitch() {
        return viewSwitch;
    }

    private String viewDateStart;

    public GeoPoint getTempLandmark() {
        return tempLandmark;
    }

    public ArrayList<Integer> getCountryCodes() {
        return countryCodes;
    }

    public Double getMapZoom() {
        return mapZoom;
    }

    private String viewDateEnd;
    private Boolean viewSwitch;
    private Boolean viewAddEvent;
    /**
     * pinType is free text, and no list of allowed values is enforced here.
     */
    private String pinType;
    private GeoPoint tempLandmark;
    /**
     * imagePickerFragSource, a String, and imagePickerInt, an Integer, are set separately. Neither
     * one is derived from the other.
     */
    private String imagePickerFragSource;

    public GeoPoint getTempLocation() {
        return tempLocation;
    }

    private GeoPoint tempLocation;


    private Integer imagePickerInt;

    public GeoPoint getTempStartPoint() {
        return tempStartPoint;
    }

    private GeoPoint tempStartPoint;

    public Integer getChooseCountry() {
        return chooseCountry;
    }

    public Integer getChooseCountryCode() {
        return chooseCountryCode;
    }

    /**
     * Typed as the IGeoPoint interface rather than GeoPoint, so any IGeoPoint implementation
     * passed to setMapCenter is returned as is.
     */
    public IGeoPoint getMapCenter() {
        return mapCenter;
    }

    private ArrayList<GeoPoint> starterLocations;
    private IGeoPoint mapCenter;

    public ArrayList<SavedLocationResponse.DataBean> getPublishedLocations() {
        return publishedLocations;
    }

    public ArrayList<SavedLocationResponse.DataBean> getBusinessLocations() {
        return businessLocations;
    }

    /**
     * landmarkCount is set through its own setter, not counted from a list. It can therefore
     * differ from the size of savedLandmarks, publishedLandmarks or landmarkList.
     */
    public Integer getLandmarkCount() {
        return landmarkCount;
    }

    public Integer getPagerPosition() {
        return pagerPosition;
    }

    public CreateRouteRequestV1.LandmarkData getFinalLandmarkData() {
        return finalLandmarkData;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Long getGpsTime() {
        return gpsTime;
    }

    public Long getStartTime() {
        return startTime;
    }

    /**
     * The accessors keep the field's lowercase s, giving names such as getsEndDate and
     * setsEndDate.
     */
    public String getsEndDate() {
        return sEndDate;
    }

    public String getPinType() {
        return pinType;
    }

    public String getsEndTime() {
        return sEndTime;
    }

    public String getsStartDate() {
        return sStartDate;
    }

    public String getsStartTime() {
        return sStartTime;
    }

    public String getTapConfirm() {
        return tapConfirm;
    }

    public String getViewDateEnd() {
        return viewDateEnd;
    }

    public String getViewDateStart() {
        return viewDateStart;
    }

    public String getViewTimeEnd() {
        return viewTimeEnd;
    }

    public String getViewTimeStart() {
        return viewTimeStart;
    }

    public void setNavOK(Boolean navOK) {
        this.navOK = navOK;
    }

    public void setNavArrow(Boolean navArrow) {
        this.navArrow = navArrow;
    }

    public void setNavList(ArrayList<GeoPoint> navList) {
        this.navList = navList;
    }

    public void setChooseCountry(Integer chooseCountry) {
        this.chooseCountry = chooseCountry;
    }

    public void setChooseCountryCode(Integer chooseCountryCode) {
        this.chooseCountryCode = chooseCountryCode;
    }

    /**
     * Stores the Marker list by reference. Markers added to it later are visible through
     * getChooseLandmarks.
     */
    public void setChooseLandmarks(ArrayList<Marker> chooseLandmarks) {
        this.chooseLandmarks = chooseLandmarks;
    }

    public void setDrawPair(ArrayList<GeoPoint> drawPair) {
        this.drawPair = drawPair;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setCountryCodes(ArrayList<Integer> countryCodes) {
        this.countryCodes = countryCodes;
    }

    /**
     * Assigns the same isEvent field as setIsEvent, so a later call to either one overwrites the
     * earlier value.
     */
    public void setEvent(Boolean event) {
        isEvent = event;
    }

    public void setFinalLandmarkData(CreateRouteRequestV1.LandmarkData finalLandmarkData) {
        this.finalLandmarkData = finalLandmarkData;
    }

    public void setFinalUserCheck(Boolean finalUserCheck) {
        this.finalUserCheck = finalUserCheck;
    }

    public void setFirstResume(Boolean firstResume) {
        this.firstResume = firstResume;
    }

    public void setGpsOn(Boolean gpsOn) {
        this.gpsOn = gpsOn;
    }

    public void setGpsTime(Long gpsTime) {
        this.gpsTime = gpsTime;
    }

    public void setLandmarkCount(Integer landmarkCount) {
        this.landmarkCount = landmarkCount;
    }

    public void setLandmarkImageObserver(Boolean landmarkImageObserver) {
        this.landmarkImageObserver = landmarkImageObserver;
    }

    public void setLandmarkList(ArrayList<Integer> landmarkList) {
        this.landmarkList = landmarkList;
    }

    public void setPagerPosition(Integer pagerPosition) {
        this.pagerPosition = pagerPosition;
    }

    /**
     * Accepts any IGeoPoint, including null. A null is returned unchanged by getMapCenter.
     */
    public void setMapCenter(IGeoPoint mapCenter) {
        this.mapCenter = mapCenter;
    }

    public void setMapZoom(Double mapZoom) {
        this.mapZoom = mapZoom;
    }

    public void setsEndDate(String sEndDate) {
        this.sEndDate = sEndDate;
    }

    public void setmList(ArrayList<GeoPoint> mList) {
        this.mList = mList;
    }

    public void setPinType(String pinType) {
        this.pinType = pinType;
    }

    public void setRouteLandmarks(ArrayList<GeoPoint> routeLandmarks) {
        this.routeLandmarks = routeLandmarks;
    }

    public void setRouteLine(ArrayList<GeoPoint> routeLine) {
        this.routeLine = routeLine;
    }

    public void setsEndTime(String sEndTime) {
        this.sEndTime = sEndTime;
    }

    public void setsStartDate(String sStartDate) {
        this.sStartDate = sStartDate;
    }

    public void setsStartTime(String sStartTime) {
        this.sStartTime = sStartTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    /**
     * starterLocations is a GeoPoint list that is kept apart from geoList, routeLandmarks and
     * mList.
     */
    public void setStarterLocations(ArrayList<GeoPoint> starterLocations) {
        this.starterLocations = starterLocations;
    }

    public void setTapConfirm(String tapConfirm) {
        this.tapConfirm = tapConfirm;
    }

    public void setTempLandmark(GeoPoint tempLandmark) {
        this.tempLandmark = tempLandmark;
    }

    public void setTempLocation(GeoPoint tempLocation) {
        this.tempLocation = tempLocation;
    }

    public void setTempStartPoint(GeoPoint tempStartPoint) {
        this.tempStartPoint = tempStartPoint;
    }

    public void setViewAddEvent(Boolean viewAddEvent) {
        this.viewAddEvent = viewAddEvent;
    }

    public void setViewAddLocation(Boolean viewAddLocation) {
        this.viewAddLocation = viewAddLocation;
    }

    public void setViewAddLocationGPS(Boolean viewAddLocationGPS) {
        this.viewAddLocationGPS = viewAddLocationGPS;
    }

    public void setViewDateEnd(String viewDateEnd) {
        this.viewDateEnd = viewDateEnd;
    }

    public void setViewDateStart(String viewDateStart) {
        this.viewDateStart = viewDateStart;
    }

    public void setViewSwitch(Boolean viewSwitch) {
        this.viewSwitch = viewSwitch;
    }

    public void setViewTimeEnd(String viewTimeEnd) {
        this.viewTimeEnd = viewTimeEnd;
    }

    public void setViewTimeStart(String viewTimeStart) {
        this.viewTimeStart = viewTimeStart;
    }

    /**
     * homelessLandmarks is a third LandmarkResponse.DataBean list, separate from
     * publishedLandmarks and savedLandmarks.
     */
    public ArrayList<LandmarkResponse.DataBean> getHomelessLandmarks() {
        return homelessLandmarks;
    }

    public ArrayList<SavedLocationResponse.DataBean> getPublishedEvents() {
        return publishedEvents;
    }

    public ArrayList<LandmarkResponse.DataBean> getPublishedLandmarks() {
        return publishedLandmarks;
    }

    public ArrayList<SavedLocationResponse.DataBean> getSavedEvents() {
        return savedEvents;
    }

    public ArrayList<LandmarkResponse.DataBean> getSavedLandmarks() {
        return savedLandmarks;
    }

    public ArrayList<SavedLocationResponse.DataBean> getSavedLocations() {
        return savedLocations;
    }

    public ArrayList<String> getImageTrackerLM() {
        return imageTrackerLM;
    }

    public Boolean getAccountConfirm() {
        return accountConfirm;
    }

    /**
     * Returns cardSeen, declared near the end of the class. Before setCardSeen is called it is
     * null.
     */
    public Boolean getCardSeen() {
        return cardSeen;
    }

    public Boolean getImageTrackerStatusLM() {
        return imageTrackerStatusLM;
    }

    public Boolean getLandmarkNameCheck() {
        return landmarkNameCheck;
    }

    public Boolean getLocationNameCheck() {
        return locationNameCheck;
    }

    public Boolean getLoginType() {
        return loginType;
    }

    public Boolean getNewLandmarkImageConfirm() {
        return newLandmarkImageConfirm;
    }

    public Boolean getNewLocationImageConfirm() {
        return newLocationImageConfirm;
    }

    public Boolean getNewAdImageConfirm() {
        return newAdImageConfirm;
    }

    public Boolean getOldLocationImageConfirm() {
        return oldLocationImageConfirm;
    }

    public Boolean getOldLandmarkImageConfirm() {
        return oldLandmarkImageConfirm;
    }

    public Boolean getOldAdImageConfirm() {
        return oldAdImageConfirm;
    }

    /**
     * routeProcessCheck is a boxed flag declared at the end of the class, and it is not tied to
     * crm or any route list.
     */
    public Boolean getRouteProcessCheck() {
        return routeProcessCheck;
    }

    public ArrayList<Boolean> getOldLandmarkImageList() {
        return oldLandmarkImageList;
    }

    public Boolean getUpdateMyLandmarks() {
        return updateMyLandmarks;
    }

    public Boolean getUpdateMyLocations() {
        return updateMyLocations;
    }

    public CreateRouteRequestV1 getCrm() {
        return crm;
    }

    /**
     * landmarkLat and landmarkLon are stored apart from lat/lon and from the GeoPoint fields, and
     * neither one is filled in from a LandmarkData.
     */
    public Double getLandmarkLat() {
        return landmarkLat;
    }

    public Double getLandmarkLon() {
        return landmarkLon;
    }

    public ArrayList<CreateRouteRequestV1.LandmarkData> getTotalListLandmarkData() {
        return totalListLandmarkData;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    public Double getStartLat() {
        return startLat;
    }

    public Double getStartLon() {
        return startLon;
    }

    /**
     * Returns the same GeoPoint object that was set, so any change made to it through this
     * reference is seen by every other holder of that object.
     */
    public GeoPoint getMgeoPoint() {
        return mgeoPoint;
    }

    /**
     * finalId is an Integer with no link to routeId or finalLandmarkData.
     */
    public Integer getFinalId() {
        return finalId;
    }

    public Integer getImagePickerInt() {
        return imagePickerInt;
    }

    public Integer getLandmarkSerialNumber() {
        return landmarkSerialNumber;
    }

    public Integer getMtype() {
        return mtype;
    }

    public Integer getPosition() {
        return position;
    }

    /**
     * Reads position2, which is declared at the end of the class and is independent of position.
     */
    public Integer getPosition2() {
        return position2;
    }

    public void setPosition2(Integer position2) {
        this.position2 = position2;
    }

    public Integer getRecordLocation() {
        return recordLocation;
    }

    public Integer getRouteId() {
        return routeId;
    }

    public Integer getStepInt() {
        return stepInt;
    }

    public Integer getStepIntRev() {
        return stepIntRev;
    }

    public CreateRouteRequestV1.LandmarkData getSelectionLandmarkData() {
        return selectionLandmarkData;
    }

    /**
     * Declared as List rather than ArrayList, so the returned object has whatever type was passed
     * to setLandmarkChooseList.
     */
    public List<LandmarkResponse.DataBean> getLandmarkChooseList() {
        return landmarkChooseList;
    }

    /**
     * Returns the primitive category, which is 0 until setCategory runs.
     */
    public int getCategory() {
        return category;
    }

    public int getCategoryType() {
        return categoryType;
    }

    /**
     * confirmEmailResult is stored as plain text, and nothing here interprets it.
     */
    public String getConfirmEmailResult() {
        return confirmEmailResult;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public String getImagePickerFragSource() {
        return imagePickerFragSource;
    }

    public String getImageTrackerLoc() {
        return imageTrackerLoc;
    }

    public String getLandmarkDescription() {
        return landmarkDescription;
    }

    /**
     * Returns the landmarkDirections String, which is unrelated to the int landmarkDirectionsId.
     */
    public String getLandmarkDirections() {
        return landmarkDirections;
    }

    public String getLandmarkEditAdd() {
        return landmarkEditAdd;
    }

    /**
     * landmarkImage is a String, and setting it does not change newLandmarkImageConfirm,
     * oldLandmarkImageConfirm or oldLandmarkImageList.
     */
    public String getLandmarkImage() {
        return landmarkImage;
    }

    public String getLandmarkName() {
        return landmarkName;
    }

    public String getLocationImageUrl() {
        return locationImageUrl;
    }

    public String getAdImageUrl() {
        return adImageUrl;
    }

    public String getName() {
        return name;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getOriginalLandmarkName() {
        return originalLandmarkName;
    }

    public String getOriginalLocationName() {
        return originalLocationName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneCcode() {
        return phoneCcode;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getStartDescription() {
        return startDescription;
    }

    public String getStartName() {
        return startName;
    }

    public String getStatus() {
        return status;
    }

    public String getWebsite() {
        return website;
    }

    public void setBusinessRotateFlag(Boolean businessRotateFlag) {
        this.businessRotateFlag = businessRotateFlag;
    }

    public void setMyCurrentLat(Double myCurrentLat) {
        this.myCurrentLat = myCurrentLat;
    }

    public void setMyCurrentLon(Double myCurrentLon) {
        this.myCurrentLon = myCurrentLon;
    }

    public void setChooseCategory(Integer chooseCategory) {
        this.chooseCategory = chooseCategory;
    }

    public void setChooseSubCategory(Integer chooseSubCategory) {
        this.chooseSubCategory = chooseSubCategory;
    }

    public void setAccountConfirm(Boolean accountConfirm) {
        this.accountConfirm = accountConfirm;
    }

    public void setCardSeen(Boolean cardSeen) {
        this.cardSeen = cardSeen;
    }

    /**
     * Accepts any int, including negative values. No range check is made against categoryData.
     */
    public void setCategory(int category) {
        this.category = category;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public void setConfirmEmailResult(String confirmEmailResult) {
        this.confirmEmailResult = confirmEmailResult;
    }

    public void setCrm(CreateRouteRequestV1 crm) {
        this.crm = crm;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setFinalId(Integer finalId) {
        this.finalId = finalId;
    }

    public void setHomelessLandmarks(ArrayList<LandmarkResponse.DataBean> homelessLandmarks) {
        this.homelessLandmarks = homelessLandmarks;
    }

    public void setImagePickerFragSource(String imagePickerFragSource) {
        this.imagePickerFragSource = imagePickerFragSource;
    }

    public void setImagePickerInt(Integer imagePickerInt) {
        this.imagePickerInt = imagePickerInt;
    }

    public void setImageTrackerLM(ArrayList<String> imageTrackerLM) {
        this.imageTrackerLM = imageTrackerLM;
    }

    public void setImageTrackerLoc(String imageTrackerLoc) {
        this.imageTrackerLoc = imageTrackerLoc;
    }

    public void setImageTrackerStatusLM(Boolean imageTrackerStatusLM) {
        this.imageTrackerStatusLM = imageTrackerStatusLM;
    }

    /**
     * Any List implementation is accepted. If the list comes from Arrays.asList, a later add on
     * the returned list throws UnsupportedOperationException.
     */
    public void setLandmarkChooseList(List<LandmarkResponse.DataBean> landmarkChooseList) {
        this.landmarkChooseList = landmarkChooseList;
    }

    public void setLandmarkDescription(String landmarkDescription) {
        this.landmarkDescription = landmarkDescription;
    }

    public void setLandmarkDirections(String landmarkDirections) {
        this.landmarkDirections = landmarkDirections;
    }

    public void setLandmarkEditAdd(String landmarkEditAdd) {
        this.landmarkEditAdd = landmarkEditAdd;
    }

    public void setLandmarkImage(String landmarkImage) {
        this.landmarkImage = landmarkImage;
    }

    public void setLandmarkLat(Double landmarkLat) {
        this.landmarkLat = landmarkLat;
    }

    public void setLandmarkLon(Double landmarkLon) {
        this.landmarkLon = landmarkLon;
    }

    public void setLandmarkName(String landmarkName) {
        this.landmarkName = landmarkName;
    }

    public void setLandmarkNameCheck(Boolean landmarkNameCheck) {
        this.landmarkNameCheck = landmarkNameCheck;
    }

    public void setLandmarkSerialNumber(Integer landmarkSerialNumber) {
        this.landmarkSerialNumber = landmarkSerialNumber;
    }

    /**
     * Assigns only lat. lon and mgeoPoint keep their previous values until they are set
     * separately.
     */
    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLocationImageUrl(String locationImageUrl) {
        this.locationImageUrl = locationImageUrl;
    }

    public void setAdImageUrl(String adImageUrl) {
        this.adImageUrl = adImageUrl;
    }

    public void setLocationNameCheck(Boolean locationNameCheck) {
        this.locationNameCheck = locationNameCheck;
    }

    public void setLoginType(Boolean loginType) {
        this.loginType = loginType;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setMgeoPoint(GeoPoint mgeoPoint) {
        this.mgeoPoint = mgeoPoint;
    }

    public void setMtype(Integer mtype) {
        this.mtype = mtype;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public void setNewLandmarkImageConfirm(Boolean newLandmarkImageConfirm) {
        this.newLandmarkImageConfirm = newLandmarkImageConfirm;
    }

    public void setNewLocationImageConfirm(Boolean newLocationImageConfirm) {
        this.newLocationImageConfirm = newLocationImageConfirm;
    }

    public void setNewAdImageConfirm(Boolean newAdImageConfirm) {
        this.newAdImageConfirm = newAdImageConfirm;
    }

    public void setOldLandmarkImageConfirm(Boolean oldLandmarkImageConfirm) {
        this.oldLandmarkImageConfirm = oldLandmarkImageConfirm;
    }

    /**
     * Stores the list by reference, with no check that its size matches any landmark list.
     */
    public void setOldLandmarkImageList(ArrayList<Boolean> oldLandmarkImageList) {
        this.oldLandmarkImageList = oldLandmarkImageList;
    }

    public void setOldLocationImageConfirm(Boolean oldLocationImageConfirm) {
        this.oldLocationImageConfirm = oldLocationImageConfirm;
    }

    public void setOldAdImageConfirm(Boolean oldAdImageConfirm) {
        this.oldAdImageConfirm = oldAdImageConfirm;
    }

    public void setOriginalLandmarkName(String originalLandmarkName) {
        this.originalLandmarkName = originalLandmarkName;
    }

    public void setOriginalLocationName(String originalLocationName) {
        this.originalLocationName = originalLocationName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneCcode(String phoneCcode) {
        this.phoneCcode = phoneCcode;
    }

    /**
     * Any Integer, including null or a negative value, is stored as given.
     */
    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setPublishedEvents(ArrayList<SavedLocationResponse.DataBean> publishedEvents) {
        this.publishedEvents = publishedEvents;
    }

    public void setPublishedLandmarks(ArrayList<LandmarkResponse.DataBean> publishedLandmarks) {
        this.publishedLandmarks = publishedLandmarks;
    }

    public void setPublishedLocations(ArrayList<SavedLocationResponse.DataBean> publishedLocations) {
        this.publishedLocations = publishedLocations;
    }

    /**
     * Replaces only businessLocations. premierBusinessLocations and premierLocationPosition are
     * not adjusted.
     */
    public void setBusinessLocations(ArrayList<SavedLocationResponse.DataBean> businessLocations) {
        this.businessLocations = businessLocations;
    }



    public void setRecordLocation(Integer recordLocation) {
        this.recordLocation = recordLocation;
    }

    public void setRouteId(Integer routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    /**
     * Stores the flag only. Nothing in this class reacts to the change.
     */
    public void setRouteProcessCheck(Boolean routeProcessCheck) {
        this.routeProcessCheck = routeProcessCheck;
    }

    public void setSavedEvents(ArrayList<SavedLocationResponse.DataBean> savedEvents) {
        this.savedEvents = savedEvents;
    }

    public void setSavedLandmarks(ArrayList<LandmarkResponse.DataBean> savedLandmarks) {
        this.savedLandmarks = savedLandmarks;
    }

    public void setSavedLocations(ArrayList<SavedLocationResponse.DataBean> savedLocations) {
        this.savedLocations = savedLocations;
    }

    public void setSelectionLandmarkData(CreateRouteRequestV1.LandmarkData selectionLandmarkData) {
        this.selectionLandmarkData = selectionLandmarkData;
    }

    public void setStartDescription(String startDescription) {
        this.startDescription = startDescription;
    }

    public void setStartLat(Double startLat) {
        this.startLat = startLat;
    }

    public void setStartLon(Double startLon) {
        this.startLon = startLon;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    /**
     * stepIntRev is not updated here, so the two step values can drift apart unless both are set.
     */
    public void setStepInt(Integer stepInt) {
        this.stepInt = stepInt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStepIntRev(Integer stepIntRev) {
        this.stepIntRev = stepIntRev;
    }

    public void setTotalListLandmarkData(ArrayList<CreateRouteRequestV1.LandmarkData> totalListLandmarkData) {
        this.totalListLandmarkData = totalListLandmarkData;
    }

    public void setUpdateMyLandmarks(Boolean updateMyLandmarks) {
        this.updateMyLandmarks = updateMyLandmarks;
    }

    public void setUpdateMyLocations(Boolean updateMyLocations) {
        this.updateMyLocations = updateMyLocations;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * Assigns the same field as setEvent.
     */
    public void setIsEvent(Boolean isEvent) {
        this.isEvent = isEvent;
    }

    public Boolean getIsEvent() {
        return isEvent;
    }

    /**
     * isRotate and isRotateCheck are separate flags. Setting one leaves the other as it was.
     */
    public void setIsRotate(Boolean isRotate) {
        this.isRotate = isRotate;
    }

    public void setIsRotateCheck(Boolean isRotateCheck) {
        this.isRotateCheck = isRotateCheck;
    }

    public Boolean getIsRotate() {
        return isRotate;
    }

    public Boolean getIsRotateCheck() {
        return isRotateCheck;
    }

    /**
     * Fields declared after their accessors are legal Java, because method bodies may refer to
     * fields defined anywhere in the class.
     */
    private String confirmEmailResult;
    private ArrayList<LandmarkResponse.DataBean> homelessLandmarks;
    private Integer finalId;
    private Boolean cardSeen;

    private Boolean landmarkImageObserver;
    private Double landmarkLat;
    private Double landmarkLon;
    private String landmarkImage;
    /**
     * Kept as List rather than ArrayList to match setLandmarkChooseList, which accepts any List
     * implementation.
     */
    private List<LandmarkResponse.DataBean> landmarkChooseList;
    private Boolean routeProcessCheck;
    private Integer position2;

    private Integer landmarkCount;

    /**
     * Boxed flag that is null until setFirstResume is called. Unboxing it earlier throws
     * NullPointerException.
     */
    private Boolean firstResume;

    private String landmarkDirections;

    /**
     * Holds Marker objects that are stored and returned by reference, with no copying.
     */
    private ArrayList<Marker> chooseLandmarks;
}
