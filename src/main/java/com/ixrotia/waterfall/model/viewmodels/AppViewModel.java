/*
 * Holds the app's shared screen state in one ViewModel. Each value sits in its own
 * MutableLiveData, so activities and fragments that share the instance read the same data and can
 * observe the fields exposed as LiveData. Most members are plain getter and setter pairs, but the
 * setters for the location being created also copy each value into the CreateRouteRequestV1 kept
 * in crm, and the landmark selection methods keep that request's landmark list and geoList aligned
 * by index. initializeCountry builds three parallel per-country lists that setChooseCountry,
 * setChooseCountry2 and clearLocationCreationData index into, so it has to run before them;
 * initializeData and setSaveData both call it. clearLocationCreationData and clearMyData reset two
 * separate groups of fields, getSaveData and setSaveData move nearly all fields to and from a
 * SaveDataObject, and writes go through LiveData.setValue, so these methods must be called on the
 * main thread.
 */
package com.ixrotia.waterfall.model.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixrotia.waterfall.R;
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
import com.ixrotia.waterfall.model.response.VisitsResponse;
import com.ixrotia.waterfall.utils.SaveDataObject;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;

/**
 * Tie Activity and Fragments together with ViewModel class.
 *
 * */
public class AppViewModel extends ViewModel {

    /**
     * Shared log tag for the Log.e calls in setLoginReturn, the image-confirm setters and
     * initializeData.
     */
    private static final String TAG = "TAG";


    /**
     * Only this field is created in its declaration; every other LiveData field is created in the
     * constructor body. Because field initializers run before that body, oldName already holds ""
     * when the constructor starts.
     */
    private MutableLiveData<String> oldName = new MutableLiveData<>("");
    public String getOldName() { return oldName.getValue(); }
    public void setOldName(String text) { this.oldName.setValue(text);}


    /**
     * Created with false in the constructor. The getter returns the boxed value from getValue(),
     * so a caller that unboxes it into a primitive boolean relies on it not having been set to
     * null, for example by setSaveData restoring a null.
     */
    private MutableLiveData<Boolean> newName;
    public Boolean getNewName() { return newName.getValue(); }
    public void setNewName(Boolean flag) { this.newName.setValue(flag);}

    /**
     * Starts as true. Neither clearLocationCreationData nor clearMyData resets it, and getSaveData
     * does not pass it to the save object, so it keeps its value for the life of the ViewModel
     * instance.
     */
    private MutableLiveData<Boolean> downloadNames;
    public Boolean getDownloadNames() { return downloadNames.getValue(); }
    public void setDownloadNames(Boolean flag) { this.downloadNames.setValue(flag);}

    private MutableLiveData<ArrayList<EmployeeResponse.DataBean>> employees;
    public ArrayList<EmployeeResponse.DataBean> getEmployees() { return employees.getValue(); }
    /**
     * Before storing the list, the loop fills in a missing user name: a bean whose user name is
     * null or has length 0 gets its email value copied into the user name field. The beans in the
     * caller's list are changed in place, and that same list instance is then stored. The argument
     * must not be null, because size() is called on it before anything else.
     */
    public void setEmployees(ArrayList<EmployeeResponse.DataBean> employees) {
        for (int i = 0; i < employees.size(); i++) {
            if (employees.get(i).getUserName() == null || employees.get(i).getUserName().length() == 0) {
                employees.get(i).setUserName(employees.get(i).getEmail());
            }
        }
        // employees is not passed to the save object by getSaveData, so after a restore through
        // setSaveData it keeps whatever value it had.
        this.employees.setValue(employees); }


    /**
     * Saved and restored through the save object's RefreshVisit accessors, and not reset by either
     * clear method.
     */
    private MutableLiveData<Boolean> refreshVisits;
    public Boolean getRefreshVisits() { return refreshVisits.getValue(); }
    public void setRefreshVisits(Boolean flag) { this.refreshVisits.setValue(flag); }

    /**
     * visitDate and visitTime are plain strings held next to the visit itself. clearVisit blanks
     * both of them along with the visit.
     */
    private MutableLiveData<String> visitDate;
    public String getVisitDate() { return visitDate.getValue(); }
    public void setVisitDate(String text) { this.visitDate.setValue(text); }

    private MutableLiveData<String> visitTime;
    public String getVisitTime() { return visitTime.getValue(); }
    public void setVisitTime(String text) { this.visitTime.setValue(text); }

    /**
     * The constructor and setNewVisit store a VisitsResponse.DataBean here. Since this is a
     * MutableLiveData of VisitRequest, that bean type must be assignable to VisitRequest.
     */
    private MutableLiveData<VisitRequest> visit;
    public VisitRequest getVisit() { return visit.getValue(); }
    public void setVisit(VisitRequest visit) { this.visit.setValue(visit); }
    /**
     * Builds a fresh visit with empty strings, zero coordinates and completed set to false, so
     * form fields bound to it start from non-null values. Unlike clearVisit, it leaves visitDate
     * and visitTime as they are.
     */
    public void setNewVisit() {
        VisitsResponse.DataBean dataBean = new VisitsResponse.DataBean();
        dataBean.setAdminComment("");
        dataBean.setAssignerComment("");
        dataBean.setFieldComment("");
        dataBean.setBusinessName("");
        dataBean.setBusinessOwner("");
        dataBean.setBusinessPhone("");
        dataBean.setCountryCode("");
        dataBean.setLatitude(0.0);
        dataBean.setLongitude(0.0);
        dataBean.setVisitDate("");
        dataBean.setCompleted(false);
        dataBean.setLocationDetails("");
        dataBean.setNeighborhood("");
        visit.setValue(dataBean);
    }
    /**
     * Replaces the visit with a bare VisitRequest, with no fields pre-filled as setNewVisit does,
     * and empties the date and time strings. clearMyData calls it as part of its reset.
     */
    public void clearVisit() {
        visit.setValue(new VisitRequest());
        visitDate.setValue("");
        visitTime.setValue("");
    }

    /**
     * myVisits and allVisits each hold a list that clearMyData replaces with a new empty list.
     * Getters hand back the stored list itself, so a caller that edits it changes the state
     * without any observer being notified.
     */
    private MutableLiveData<ArrayList<VisitRequest>> myVisits;
    public ArrayList<VisitRequest> getMyVisits() { return myVisits.getValue(); }
    public void setMyVisits(ArrayList<VisitRequest> myVisits) { this.myVisits.setValue(myVisits); }

    private MutableLiveData<ArrayList<VisitRequest>> allVisits;
    public ArrayList<VisitRequest> getAllVisits() { return allVisits.getValue(); }
    public void setAllVisits(ArrayList<VisitRequest> allVisits) { this.allVisits.setValue(allVisits); }

    /**
     * Starts as true. It is not saved by getSaveData and not reset by either clear method.
     */
    private MutableLiveData<Boolean> linkIntent;
    public Boolean getLinkIntent() { return linkIntent.getValue(); }
    public void setLinkIntent(Boolean linkIntent) { this.linkIntent.setValue(linkIntent); }

    /**
     * clockedIn is exposed as LiveData through getMClockedIn for observers. It is saved and
     * restored, but neither clear method resets it.
     */
    private MutableLiveData<Boolean> clockedIn;
    public void setClockedIn(Boolean flag) { this.clockedIn.setValue(flag); }
    public Boolean getClockedIn() { return clockedIn.getValue(); }
    public MutableLiveData<Boolean> getMClockedIn() { return clockedIn; }

    private MutableLiveData<ArrayList<CreateOrder>> userOrders;
    public void setUserOrders(ArrayList<CreateOrder> co) { this.userOrders.setValue(co); }
    public ArrayList<CreateOrder> getUserOrders() { return userOrders.getValue(); }
    /**
     * Walks the stored order list and sets the payment on the first order whose id equals order,
     * then stops. If no id matches, nothing changes. The change is made on the stored list in
     * place and no setValue follows, so it is visible to later getUserOrders calls but does not
     * trigger observers of userOrders.
     */
    public void updateUserOrders(int order, int pay) {
        for (int i = 0; i < userOrders.getValue().size(); i++) {
            if (order == userOrders.getValue().get(i).getOrderId()) {
                userOrders.getValue().get(i).setPayment(pay);
                break;
            }
        }
    }

    /**
     * Starts as true. Saved and restored, and not touched by the clear methods.
     */
    private MutableLiveData<Boolean> updateMyOrders;
    public Boolean getUpdateMyOrders() { return updateMyOrders.getValue(); }
    public void setUpdateMyOrders(Boolean flag) { this.updateMyOrders.setValue(flag); }


    private MutableLiveData<Boolean> isLoggedIn;
    public Boolean getIsLoggedIn() { return isLoggedIn.getValue(); }
    public void setIsLoggedIn(Boolean flag) { this.isLoggedIn.setValue(flag); }

    /**
     * The field name begins with set, so its accessors read setSetLocation and getSetLocation.
     * clearLocationCreationData puts it back to false.
     */
    private MutableLiveData<Boolean> setLocation;
    public void setSetLocation(Boolean flag) { this.setLocation.setValue(flag); }
    public Boolean getSetLocation() { return setLocation.getValue(); }

    private MutableLiveData<Boolean> landmarkPauseOK;
    public void setLandmarkPauseOK(Boolean flag) { this.landmarkPauseOK.setValue(flag); }
    public Boolean getLandmarkPauseOK() { return landmarkPauseOK.getValue(); }

    /**
     * The LiveData itself is returned so that callers can observe it. A plain Boolean getter is
     * not provided.
     */
    private MutableLiveData<Boolean> landmarkImageObserver;
    public MutableLiveData<Boolean> getLandmarkImageObserver() { return landmarkImageObserver; }
    public void setLandmarkImageObserver(Boolean flag) { this.landmarkImageObserver.setValue(flag); }

    private MutableLiveData<Integer> landmarkCount;
    public Integer getLandmarkCount() { return landmarkCount.getValue(); }
    /**
     * Takes no argument and increments instead of assigning: each call stores the current value
     * plus one, so starting from 0, two calls leave 2. The current value is unboxed for the ++, so
     * it must not be null. clearLocationCreationData sets it back to 0.
     */
    public void setLandmarkCount() {
        Integer num = landmarkCount.getValue();
        this.landmarkCount.setValue(++num);
    }

    private MutableLiveData<ArrayList<Integer>> landmarkList;
    public ArrayList<Integer> getLandmarkList() { return landmarkList.getValue(); }
    public void setLandmarkList(ArrayList<Integer> landmarkList) { this.landmarkList.setValue(landmarkList); }

    private MutableLiveData<ArrayList<String>> imageList;
    public ArrayList<String> getImageList() { return imageList.getValue(); }
    /**
     * Despite its name, this appends: the url is added to the end of the stored list and the same
     * list is set again so observers fire. For example, with ["a"] stored, setImageList("b")
     * leaves ["a", "b"].
     */
    public void setImageList(String url) {
        ArrayList<String> list = imageList.getValue();
        list.add(url);
        this.imageList.setValue(list);
    }

    private MutableLiveData<LocLandImageDeleteRequest> imageDel;
    public LocLandImageDeleteRequest getImageDel() { return imageDel.getValue(); }
    public void setImageDel(LocLandImageDeleteRequest imageDel) { this.imageDel.setValue(imageDel); }

    /**
     * gpsOn is saved and restored but left alone by both clear methods, so the GPS state outlives
     * a location-creation reset.
     */
    private MutableLiveData<Boolean> gpsOn;
    public Boolean getGPSOn() { return gpsOn.getValue(); }
    public void setGPSOn(Boolean gpsOn) { this.gpsOn.setValue(gpsOn); }

    /**
     * pagerPosition starts at 0. It is saved and restored, and neither clear method resets it.
     */
    private MutableLiveData<Integer> pagerPosition;
    public Integer getPagerPosition() {return pagerPosition.getValue(); }
    public void setPagerPosition(Integer position) { this.pagerPosition.setValue(position); }

    private MutableLiveData<Boolean> viewAddLocation;
    public Boolean getViewAddLocation() { return viewAddLocation.getValue(); }
    /**
     * Toggles rather than sets: the stored flag is negated, so from false one call gives true and
     * the next gives false again. The stored value is unboxed for the negation, so it must not be
     * null.
     */
    public void setViewAddLocation() {
        Boolean flag = viewAddLocation.getValue();
        this.viewAddLocation.setValue(!flag);
    }

    private MutableLiveData<Boolean> viewAddLocationGPS;
    public Boolean getViewAddLocationGPS() { return viewAddLocationGPS.getValue(); }
    /**
     * Same toggle as setViewAddLocation, applied to its own flag. clearLocationCreationData puts
     * it back to false.
     */
    public void setViewAddLocationGPS() {
        Boolean flag = viewAddLocationGPS.getValue();
        this.viewAddLocationGPS.setValue(!flag);
    }

    private MutableLiveData<Boolean> viewAddEvent;
    public Boolean getViewAddEvent() { return viewAddEvent.getValue(); }
    /**
     * Same toggle as the two above, for the add-event flag, which clearLocationCreationData also
     * resets to false.
     */
    public void setViewAddEvent() {
        Boolean flag = viewAddEvent.getValue();
        this.viewAddEvent.setValue(!flag);
    }

    /**
     * viewSwitch starts as true. It is saved and restored, and not reset by either clear method.
     */
    private MutableLiveData<Boolean> viewSwitch;
    public Boolean getViewSwitch() { return viewSwitch.getValue(); }
    public void setViewSwitch(Boolean viewSwitch) { this.viewSwitch.setValue(viewSwitch); }

    private MutableLiveData<Integer> chooseCountry;
    public Integer getChooseCountry() { return chooseCountry.getValue(); }
    /**
     * Sets the country index and derives its calling code and flag from the parallel lists filled
     * by initializeCountry, which must have run first. The map is recentred only if it still sits
     * at exactly (0.0, 0.0), the constructor's default. For example, index 1 stores code 213,
     * moves an unset map to (36.727, 3.105) and picks the Algeria flag, while a map already panned
     * elsewhere stays put. Valid indexes are 0 to 53.
     */
    public void setChooseCountry(Integer index) {
        this.chooseCountry.setValue(index);
        setChooseCountryCode(countryCodes.get(index));
        // getChooseCountry() here returns the index stored two lines above, so the starter point
        // comes from the same row as the code and the flag.
        if (getMapCenter().getLatitude() == 0.0 && getMapCenter().getLongitude() == 0.0) setMapCenter(starterLocations.get(getChooseCountry()));
        setChooseFlag(flagIds.get(index));
    }

    /**
     * Same as setChooseCountry, except that the map centre is always moved to the chosen country's
     * starter point, whatever it was before. For example, index 15 stores code 20, centres on
     * (30.044, 31.239) and picks the Egypt flag.
     */
    public void setChooseCountry2(Integer index) {
        this.chooseCountry.setValue(index);
        setChooseCountryCode(countryCodes.get(index));
        setMapCenter(starterLocations.get(getChooseCountry()));
        setChooseFlag(flagIds.get(index));
    }

    /**
     * Starts at 233, the value at index 0 of countryCodes, so it matches the default country index
     * of 0 before initializeCountry runs.
     */
    private MutableLiveData<Integer> chooseCountryCode;
    public Integer getChooseCountryCode() { return chooseCountryCode.getValue(); }
    public void setChooseCountryCode(Integer ccode) { this.chooseCountryCode.setValue(ccode); }

    /**
     * Holds a drawable resource id. It is not passed to the save object; setSaveData rebuilds it
     * from the restored country index by calling initializeCountry.
     */
    private MutableLiveData<Integer> chooseFlag;
    public Integer getChooseFlag() { return chooseFlag.getValue(); }
    public void setChooseFlag(Integer value) { this.chooseFlag.setValue(value); }

    private MutableLiveData<String> loginReturn;
    public String getLoginReturn() { return loginReturn.getValue(); }
    /**
     * Each value passed in is also written to the error log under TAG.
     */
    public void setLoginReturn(String apiLogin) {
        this.loginReturn.setValue(apiLogin);
        Log.e(TAG, "setLoginReturn: " + apiLogin);
    }

    private MutableLiveData<Integer> chooseCategory;
    public Integer getChooseCategory() { return chooseCategory.getValue(); }
    public void setChooseCategory(Integer category) { this.chooseCategory.setValue(category); }

    private MutableLiveData<Integer> chooseSubCategory;
    public Integer getChooseSubCategory() { return chooseSubCategory.getValue(); }
    public void setChooseSubCategory(Integer category1) { this.chooseSubCategory.setValue(category1); }

    private MutableLiveData<ArrayList<SavedLocationResponse.DataBean>> businessLocations;
    /**
     * Returns null, not an empty list, when nothing is stored, so callers must check for null. The
     * stored list itself must not be null, because size() is called on it.
     */
    public ArrayList<SavedLocationResponse.DataBean> getBusinessLocations() {
        if (businessLocations.getValue().size() == 0 ) return null;
        return businessLocations.getValue();
    }
    public void setBusinessLocations(ArrayList<SavedLocationResponse.DataBean> bl) { this.businessLocations.setValue(bl); }
    /**
     * Stores a new empty list, so getBusinessLocations returns null afterwards.
     */
    public void clearBusinessLocations() { this.businessLocations.setValue(new ArrayList<SavedLocationResponse.DataBean>()); }

    private MutableLiveData<ArrayList<SavedLocationResponse.DataBean>> premierBusinessLocations;
    /**
     * Same empty-to-null rule as getBusinessLocations, applied to the premier list.
     */
    public ArrayList<SavedLocationResponse.DataBean> getPremierBusinessLocations() {
        if (premierBusinessLocations.getValue().size() == 0 ) return null;
        return premierBusinessLocations.getValue();
    }
    public void setPremierBusinessLocations(ArrayList<SavedLocationResponse.DataBean> pbl) { this.premierBusinessLocations.setValue(pbl); }
    /**
     * Stores a new empty list, after which the getter above returns null.
     */
    public void clearPremierBusinessLocations() { this.premierBusinessLocations.setValue(new ArrayList<SavedLocationResponse.DataBean>()); }

    private MutableLiveData<Boolean> businessRotateFlag;
    public Boolean getBusinessRotateFlag() { return businessRotateFlag.getValue(); }
    public void setBusinessRotateFlag(Boolean check) { this.businessRotateFlag.setValue(check); }

    /**
     * myCurrentLat and myCurrentLon start at 0.0, and clearMyData puts both back to 0.0.
     */
    private MutableLiveData<Double> myCurrentLat;
    public Double getMyCurrentLat() { return myCurrentLat.getValue(); }
    public void setMyCurrentLat(Double latitude) { this.myCurrentLat.setValue(latitude); }

    private MutableLiveData<Double> myCurrentLon;
    public Double getMyCurrentLon() { return myCurrentLon.getValue(); }
    public void setMyCurrentLon(Double longitude) { this.myCurrentLon.setValue(longitude); }

    private MutableLiveData<Boolean> isEvent;
    public Boolean getIsEvent() { return isEvent.getValue(); }
    public void setIsEvent(Boolean isEvent) { this.isEvent.setValue(isEvent); }

    private MutableLiveData<Long> startTime;
    /**
     * Return type is primitive long, so the stored Long is unboxed here.
     */
    public long getStartTime() { return startTime.getValue(); }
    /**
     * Stores the time in its own LiveData and also writes it into the request held in crm. crm is
     * then set again so its observers fire. crm must hold a non-null request; the constructor,
     * initializeData and clearLocationCreationData all provide one.
     */
    public void setStartTime(long startTime) {
        this.startTime.setValue(startTime);
        CreateRouteRequestV1 cr = crm.getValue();
        cr.setStartTime(startTime);
        this.crm.setValue(cr);
    }

    private MutableLiveData<Long> endTime;
    public long getEndTime() { return endTime.getValue(); }
    /**
     * Mirrors the end time into the crm request in the same way setStartTime does for the start
     * time.
     */
    public void setEndTime(long endTime) {
        this.endTime.setValue(endTime);
        CreateRouteRequestV1 cr = crm.getValue();
        cr.setEndTime(endTime);
        this.crm.setValue(cr);
    }

    /**
     * The four s-prefixed strings and the four view-prefixed strings below stay in this ViewModel
     * only; unlike startTime and endTime, none of them is copied into the crm request.
     */
    private MutableLiveData<String> sStartDate;
    public String getSStartDate() { return sStartDate.getValue(); }
    public void setSStartDate(String startDate) { this.sStartDate.setValue(startDate); }

    private MutableLiveData<String> sEndDate;
    public String getSEndDate() { return sEndDate.getValue(); }
    public void setSEndDate(String endDate) { this.sEndDate.setValue(endDate); }

    private MutableLiveData<String> sStartTime;
    public String getSStartTime() { return sStartTime.getValue(); }
    public void setSStartTime(String startTime) { this.sStartTime.setValue(startTime); }

    private MutableLiveData<String> sEndTime;
    public String getSEndTime() { return sEndTime.getValue(); }
    public void setSEndTime(String endTime) { this.sEndTime.setValue(endTime); }

    private MutableLiveData<String> viewDateStart;
    public String getViewDateStart() {return viewDateStart.getValue(); }
    public void setViewDateStart(String date) { this.viewDateStart.setValue(date); }

    private MutableLiveData<String> viewDateEnd;
    public String getViewDateEnd() {return viewDateEnd.getValue(); }
    public void setViewDateEnd(String date) { this.viewDateEnd.setValue(date); }

    private MutableLiveData<String> viewTimeStart;
    public String getViewTimeStart() { return viewTimeStart.getValue(); }
    public void setViewTimeStart(String time) { this.viewTimeStart.setValue(time); }

    private MutableLiveData<String> viewTimeEnd;
    public String getViewTimeEnd() { return viewTimeEnd.getValue(); }
    public void setViewTimeEnd(String time) { this.viewTimeEnd.setValue(time); }

    /**
     * The three temporary points start at (0.0, 0.0), and clearLocationCreationData resets them to
     * new points at that same position.
     */
    private MutableLiveData<GeoPoint> tempStartPoint;
    public GeoPoint getTempStartPoint() { return tempStartPoint.getValue(); }
    public void setTempStartPoint(GeoPoint tempStartPoint) { this.tempStartPoint.setValue(tempStartPoint); }

    private MutableLiveData<GeoPoint> tempLandmark;
    public GeoPoint getTempLandmark() { return tempLandmark.getValue(); }
    public void setTempLandmark(GeoPoint tempLandmark) { this.tempLandmark.setValue(tempLandmark); }

    private MutableLiveData<GeoPoint> tempLocation;
    public GeoPoint getTempLocation() { return tempLocation.getValue(); }
    public void setTempLocation(GeoPoint tempLocation) { this.tempLocation.setValue(tempLocation); }

    private MutableLiveData<Boolean> finalUserCheck;
    public Boolean getFinalUserCheck() { return finalUserCheck.getValue(); }
    public void setFinalUserCheck(Boolean check) { this.finalUserCheck.setValue(check); }

    private MutableLiveData<String> tapConfirm;
    public String getTapConfirm() { return tapConfirm.getValue(); }
    public void setTapConfirm(String tapConfirm) { this.tapConfirm.setValue(tapConfirm); }

    /**
     * Starts as an empty LandmarkData rather than null, and clearLocationCreationData resets it to
     * a new empty one.
     */
    private MutableLiveData<CreateRouteRequestV1.LandmarkData> finalLandmarkData;
    public CreateRouteRequestV1.LandmarkData getFinalLandmarkData() { return finalLandmarkData.getValue(); }
    public void setFinalLandmarkData(CreateRouteRequestV1.LandmarkData finalLandmarkData) { this.finalLandmarkData.setValue(finalLandmarkData); }

    private MutableLiveData<Boolean> firstResume;
    public Boolean getFirstResume() { return firstResume.getValue(); }
    public void setFirstResume(Boolean isFirstResume) { this.firstResume.setValue(isFirstResume); }

    private MutableLiveData<ArrayList<GeoPoint>> drawPair;
    public ArrayList<GeoPoint> getDrawPair() { return drawPair.getValue(); }
    /**
     * Starts a new pair holding only the given point, replacing any earlier list. cycleDrawPair
     * and setDrawPair expect this to have been called first.
     */
    public void startDrawPair(GeoPoint points) {
        ArrayList<GeoPoint> pair = new ArrayList<>();
        pair.add(points);
        this.drawPair.setValue(pair);
    }
    /**
     * Replaces the point at an existing position. After startDrawPair only position 0 exists;
     * after at least one cycleDrawPair, positions 0 and 1 exist. Any other position throws
     * IndexOutOfBoundsException.
     */
    public void setDrawPair(int position, GeoPoint points) {
        ArrayList<GeoPoint> pair = drawPair.getValue();
        pair.set(position, points);
        this.drawPair.setValue(pair);
    }
    /**
     * Keeps a sliding window of the last two points. With one point, the new one is appended;
     * otherwise the oldest is dropped first. Trace: [A] then cycle(B) gives [A, B], then cycle(C)
     * gives [B, C]. On an empty list, the else branch calls remove(0), which throws, so
     * startDrawPair must come first.
     */
    public void cycleDrawPair(GeoPoint points) {
        ArrayList<GeoPoint> pair = drawPair.getValue();
        if (pair.size() == 1)
            pair.add(points);
        else {
            pair.remove(0); pair.add(points);
        }
        this.drawPair.setValue(pair);
    }

    private MutableLiveData<ArrayList<GeoPoint>> routeLine;
    public ArrayList<GeoPoint> getRouteLine() { return routeLine.getValue(); }
    /**
     * Overwrites an existing position of the route line; the position must already exist, since
     * ArrayList.set does not grow the list.
     */
    public void setRouteLine(int position, GeoPoint points) {
        ArrayList<GeoPoint> pair = routeLine.getValue();
        pair.set(position, points);
        this.routeLine.setValue(pair);
    }
    /**
     * Appends to the stored list in place and sets it again so observers see the longer line.
     */
    public void addRouteLine(GeoPoint point) {
        ArrayList<GeoPoint> pair = routeLine.getValue();
        pair.add(point);
        this.routeLine.setValue(pair);
    }
    /**
     * Stores a fresh empty list instead of clearing the old one, so a caller still holding the old
     * list keeps its points.
     */
    public void clearRouteLine() {
        ArrayList<GeoPoint> pair = new ArrayList<>();
        this.routeLine.setValue(pair);
    }

    private MutableLiveData<ArrayList<GeoPoint>> routeLandmarks;
    public ArrayList<GeoPoint> getRouteLandmarks() { return routeLandmarks.getValue(); }
    public void setRouteLandmarks(ArrayList<GeoPoint> points) { this.routeLandmarks.setValue(points); }
    /**
     * Appends one point to the stored landmark points and sets the same list again so observers
     * are notified.
     */
    public void addRouteLandmarks(GeoPoint points) {
        ArrayList<GeoPoint> pair = routeLandmarks.getValue();
        pair.add(points);
        this.routeLandmarks.setValue(pair);
    }

    private MutableLiveData<ArrayList<GeoPoint>> mList;
    public ArrayList<GeoPoint> getMList() { return mList.getValue(); }
    /**
     * mList is edited like routeLine: set overwrites an existing index, and addMList appends.
     */
    public void setMList(int position, GeoPoint points) {
        ArrayList<GeoPoint> pair = mList.getValue();
        pair.set(position, points);
        this.mList.setValue(pair);
    }
    public void addMList(GeoPoint points) {
        ArrayList<GeoPoint> pair = mList.getValue();
        pair.add(points);
        this.mList.setValue(pair);
    }
    /**
     * Despite its name, this replaces the whole list with the one given instead of adding to it.
     */
    public void addTotalMList(ArrayList<GeoPoint> points) { this.mList.setValue(points); }

    /**
     * Holds osmdroid Marker objects. clearLocationCreationData replaces them with a new empty
     * list.
     */
    private MutableLiveData<ArrayList<Marker>> chooseLandmarks;
    public ArrayList<Marker> getChooseLandmarks() { return chooseLandmarks.getValue(); }
    public void setChooseLandmarks(ArrayList<Marker> points) { this.chooseLandmarks.setValue(points); }

    private MutableLiveData<Boolean> navArrow;
    public Boolean getNavArrow() { return navArrow.getValue(); }
    public void setNavArrow(Boolean navArrow) { this.navArrow.setValue(navArrow); }

    private MutableLiveData<ArrayList<GeoPoint>> navList;
    public ArrayList<GeoPoint> getNavList() { return navList.getValue(); }
    /**
     * The list is seeded on first use: if it is empty, two (0.0, 0.0) points are added so that
     * positions 0 and 1 both exist before set is called. For example, setNavList(1, P) on an empty
     * list leaves [(0.0, 0.0), P]. Positions above 1 still throw, and since
     * clearLocationCreationData stores a new empty list, the next call seeds again.
     */
    public void setNavList(Integer position, GeoPoint points) {
        ArrayList<GeoPoint> list = navList.getValue();
        if(list.size() == 0) { list.add(new GeoPoint(0.0,0.0)); list.add(new GeoPoint(0.0,0.0)); }
        list.set(position, points);
        this.navList.setValue(list);
    }

    private MutableLiveData<Boolean> navOK;
    public Boolean getNavOK() { return navOK.getValue(); }
    public void setNavOK(Boolean navOK) { this.navOK.setValue(navOK); }

    /**
     * Starts at 5000. It is saved and restored but not reset by either clear method.
     */
    private MutableLiveData<Long> gpsTime;
    public Long getGpsTime() { return gpsTime.getValue(); }
    public void setGpsTime(Long gpsTime) { this.gpsTime.setValue(gpsTime); }

    /**
     * Starts as "startpoint", and clearLocationCreationData restores that same string.
     */
    private MutableLiveData<String> pinType;
    public String getPinType() { return pinType.getValue(); }
    public void setPinType(String pinType) { this.pinType.setValue(pinType); }

    private MutableLiveData<Boolean> isRotate;
    public Boolean getIsRotate() { return isRotate.getValue(); }
    public void setIsRotate(Boolean isRotate) { this.isRotate.setValue(isRotate); }

    private MutableLiveData<Boolean> isRotateCheck;
    public Boolean getIsRotateCheck() { return isRotateCheck.getValue(); }
    public void setIsRotateCheck(Boolean isRotateCheck) { this.isRotateCheck.setValue(isRotateCheck); }

    /**
     * mapZoom starts at 14.0, and clearLocationCreationData sets it back to 14.0.
     */
    private MutableLiveData<Double> mapZoom;
    public Double getMapZoom() { return mapZoom.getValue(); }
    public void setMapZoom(Double mapZoom) { this.mapZoom.setValue(mapZoom); }

    /**
     * The constructor's (0.0, 0.0) centre is the value setChooseCountry treats as unset when it
     * decides whether to move the map to the country's starter point.
     */
    private MutableLiveData<IGeoPoint> mapCenter;
    public IGeoPoint getMapCenter() { return mapCenter.getValue(); }
    public void setMapCenter(IGeoPoint mapCenter) { this.mapCenter.setValue(mapCenter); }

    private MutableLiveData<ArrayList<SavedLocationResponse.DataBean>> publishedLocations;
    /**
     * Like the other published and saved getters below, returns null instead of an empty list, and
     * needs a non-null stored list because size() is called on it.
     */
    public ArrayList<SavedLocationResponse.DataBean> getPublishedLocations() {
        if (publishedLocations.getValue().size() == 0 ) return null;
        return publishedLocations.getValue(); }
    public void setPublishedLocations(ArrayList<SavedLocationResponse.DataBean> location) { this.publishedLocations.setValue(location); }

    private MutableLiveData<ArrayList<SavedLocationResponse.DataBean>> savedLocations;
    public ArrayList<SavedLocationResponse.DataBean> getSavedLocations() {
        if (savedLocations.getValue().size() == 0 ) return null;
        return savedLocations.getValue();
    }
    public void setSavedLocations(ArrayList<SavedLocationResponse.DataBean> savedLocation) { this.savedLocations.setValue(savedLocation); }

    private MutableLiveData<Boolean> newLocationsPage;
    public Boolean getNewLocationsPage() { return newLocationsPage.getValue(); }
    /**
     * Returns the LiveData as a raw MutableLiveData type for observers; getMNewSavedLocationsPage
     * below does the same.
     */
    public MutableLiveData getMNewLocationsPage() {return newLocationsPage; }
    public void setNewLocationsPage(Boolean newPage) { this.newLocationsPage.setValue(newPage); }

    private MutableLiveData<Boolean> newSavedLocationsPage;
    public Boolean getNewSavedLocationsPage() { return newSavedLocationsPage.getValue(); }
    public MutableLiveData getMNewSavedLocationsPage() {return newSavedLocationsPage; }
    public void setNewSavedLocationsPage(Boolean saveNewPage) { this.newSavedLocationsPage.setValue(saveNewPage); }

    private MutableLiveData<ArrayList<SavedLocationResponse.DataBean>> publishedEvents;
    public ArrayList<SavedLocationResponse.DataBean> getPublishedEvents() {
        if (publishedEvents.getValue().size() == 0 ) return null;
        return publishedEvents.getValue();
    }
    public void setPublishedEvents(ArrayList<SavedLocationResponse.DataBean> events) { this.publishedEvents.setValue(events); }

    private MutableLiveData<ArrayList<SavedLocationResponse.DataBean>> savedEvents;
    public ArrayList<SavedLocationResponse.DataBean> getSavedEvents() {
        if (savedEvents.getValue().size() == 0 ) return null;
        return savedEvents.getValue();
    }
    public void setSavedEvents(ArrayList<SavedLocationResponse.DataBean> savedEvent) { this.savedEvents.setValue(savedEvent); }

    private MutableLiveData<ArrayList<LandmarkResponse.DataBean>> publishedLandmarks;
    public ArrayList<LandmarkResponse.DataBean> getPublishedLandmarks() {
        if (publishedLandmarks.getValue().size() == 0 ) return null;
        return publishedLandmarks.getValue(); }
    public void setPublishedLandmarks(ArrayList<LandmarkResponse.DataBean> landmarks) { this.publishedLandmarks.setValue(landmarks); }

    private MutableLiveData<ArrayList<LandmarkResponse.DataBean>> savedLandmarks;
    public ArrayList<LandmarkResponse.DataBean> getSavedLandmarks() {
        if (savedLandmarks.getValue().size() == 0 ) return null;
        return savedLandmarks.getValue();
    }
    public void setSavedLandmarks(ArrayList<LandmarkResponse.DataBean> savedLandmark) { this.savedLandmarks.setValue(savedLandmark); }

    private MutableLiveData<ArrayList<LandmarkResponse.DataBean>> homelessLandmarks;
    public ArrayList<LandmarkResponse.DataBean> getHomelessLandmarks() {
        if (homelessLandmarks.getValue().size() == 0 ) return null;
        return homelessLandmarks.getValue(); }
    public void setHomelessLandmarks(ArrayList<LandmarkResponse.DataBean> homelessLandmark) { this.homelessLandmarks.setValue(homelessLandmark); }

    private MutableLiveData<ArrayList<MiniMartRequest>> miniMartList;
    public void setMiniMartList(ArrayList<MiniMartRequest> minis) { this.miniMartList.setValue(minis);}
    public ArrayList<MiniMartRequest> getMiniMartList() { return miniMartList.getValue(); }
    /**
     * Searches the stored mart list in order and returns the first entry whose id equals martId.
     * It returns null when the list is null, empty or has no match.
     */
    public MiniMartRequest getSingleMiniMart(int martId) {
        if (this.miniMartList.getValue() != null && this.miniMartList.getValue().size() > 0) {
            for (int i = 0; i < miniMartList.getValue().size(); i++)
                if (miniMartList.getValue().get(i).getId() == martId) return miniMartList.getValue().get(i);
        }
        return null;
    }

    private MutableLiveData<Boolean> updateMyLocations;
    public Boolean getUpdateMyLocations() { return updateMyLocations.getValue(); }
    public void setUpdateMyLocations(Boolean flag) { this.updateMyLocations.setValue(flag); }

    private MutableLiveData<Boolean> updateMyLandmarks;
    public Boolean getUpdateMyLandmarks() { return updateMyLandmarks.getValue(); }
    public void setUpdateMyLandmarks(Boolean flag) { this.updateMyLandmarks.setValue(flag); }

    private MutableLiveData<Boolean> cardSeen;
    public Boolean getCardSeen() { return cardSeen.getValue(); }
    public void setCardSeen(Boolean finalLoad) { this.cardSeen.setValue(finalLoad); }

    /**
     * These name and process checks start as true, and clearLocationCreationData sets them back to
     * true.
     */
    private MutableLiveData<Boolean> routeProcessCheck;
    public Boolean getRouteProcessCheck() { return routeProcessCheck.getValue(); }
    public void setRouteProcessCheck(Boolean finalLoad) { this.routeProcessCheck.setValue(finalLoad); }

    private MutableLiveData<Boolean> locationNameCheck;
    public Boolean getLocationNameCheck() { return locationNameCheck.getValue(); }
    public void setLocationNameCheck(Boolean locNameCheck) { this.locationNameCheck.setValue(locNameCheck); }

    private MutableLiveData<Boolean> landmarkNameCheck;
    public Boolean getLandmarkNameCheck() { return landmarkNameCheck.getValue(); }
    public void setLandmarkNameCheck(Boolean lmNameCheck) { this.landmarkNameCheck.setValue(lmNameCheck); }

    private MutableLiveData<String> originalLocationName;
    public String getOriginalLocationName() { return originalLocationName.getValue(); }
    public void setOriginalLocationName(String locName) { this.originalLocationName.setValue(locName); }

    private MutableLiveData<String> originalLandmarkName;
    public String getOriginalLandmarkName() { return originalLandmarkName.getValue(); }
    public void setOriginalLandmarkName(String lmName) { this.originalLandmarkName.setValue(lmName); }

    private MutableLiveData<Boolean> accountConfirm;
    public void setAccountConfirm(Boolean passedCheck) { this.accountConfirm.setValue(passedCheck); }
    public Boolean getAccountConfirm() { return accountConfirm.getValue(); }
    /**
     * Returns the raw LiveData so callers can observe account confirmation;
     * getMutConfirmEmailResult does the same for the email result.
     */
    public MutableLiveData getMutAccountConfirm() { return accountConfirm; }

    private MutableLiveData<Boolean> loginType;
    public void setLoginType(Boolean loginCheck) { this.loginType.setValue(loginCheck); }
    public Boolean getLoginType() { return loginType.getValue(); }

    private MutableLiveData<String> confirmEmailResult;
    public void setConfirmEmailResult(String emailCheck) { this.confirmEmailResult.setValue(emailCheck); }
    public String getConfirmEmailResult() { return confirmEmailResult.getValue(); }
    public MutableLiveData getMutConfirmEmailResult() { return confirmEmailResult; }

    private MutableLiveData<ArrayList<String>> imageTrackerLM;
    public MutableLiveData getMutImageTrackerLM() { return imageTrackerLM; }
    public ArrayList<String> getImageTrackerLM() {return imageTrackerLM.getValue(); }
    /**
     * Writes the first image into slot 0: an existing slot 0 is overwritten, and an empty list
     * gets the image appended. Later images go in through addItemImageTrackerLM. For example,
     * ["x", "y"] with image "z" becomes ["z", "y"].
     */
    public void firstSetImageTrackerLM(String image) {
        ArrayList<String> list = imageTrackerLM.getValue();
        if (list.size() > 0) list.set(0, image);
        else list.add(image);
        this.imageTrackerLM.setValue(list);
    }
    public void addItemImageTrackerLM(String image) {
        ArrayList<String> list = imageTrackerLM.getValue();
        list.add(image);
        this.imageTrackerLM.setValue(list);
    }
    /**
     * The index must already exist, since set does not grow the list.
     */
    public void editItemImageTrackerLM(int index, String image) {
        ArrayList<String> list = imageTrackerLM.getValue();
        list.set(index, image);
        this.imageTrackerLM.setValue(list);
    }
    /**
     * Reads straight from the stored list; an index outside 0 to size-1 throws
     * IndexOutOfBoundsException.
     */
    public String getItemImageTrackerLM(int index) {
        ArrayList<String> list = imageTrackerLM.getValue();
        return list.get(index);
    }
    /**
     * With an int argument, ArrayList.remove removes by position, not by value, so
     * removeItemIndexImageTrackerLM(0) on ["a", "b"] leaves ["b"] and shifts later entries down
     * one slot.
     */
    public void removeItemIndexImageTrackerLM(int index) {
        ArrayList<String> list = imageTrackerLM.getValue();
        list.remove(index);
        this.imageTrackerLM.setValue(list);
    }

    private MutableLiveData<String> imageTrackerLoc;
    public MutableLiveData getMutImageTrackerLoc() { return imageTrackerLoc; }
    public void setImageTrackerLoc(String image) { this.imageTrackerLoc.setValue(image); }
    public String getImageTrackerLoc() { return imageTrackerLoc.getValue(); }

    private MutableLiveData<Boolean> imageTrackerStatusLM;
    public void setImageTrackerStatusLM(Boolean imageStatus) { this.imageTrackerStatusLM.setValue(imageStatus); }
    public Boolean getImageTrackerStatusLM() { return imageTrackerStatusLM.getValue(); }

    private MutableLiveData<Integer> stepInt;
    public void setStepInt(Integer value) { this.stepInt.setValue(value); }
    public Integer getStepInt() { return stepInt.getValue(); }

    private MutableLiveData<Integer> imagePickerInt;
    public void setImagePickerInt(Integer value) { this.imagePickerInt.setValue(value); }
    public Integer getImagePickerInt() { return imagePickerInt.getValue(); }

    private MutableLiveData<String> imagePickerFragSource;
    /**
     * getIp and setIp read and write the imagePickerFragSource field, whose name differs from
     * theirs.
     */
    public String getIp() { return imagePickerFragSource.getValue(); }
    public void setIp(String ip) { this.imagePickerFragSource.setValue(ip); }

    /**
     * The request that the mirror setters below copy into. Each of them reads the request, changes
     * one field and sets it again, so this must hold a non-null request whenever they are called.
     */
    private MutableLiveData<CreateRouteRequestV1> crm;
    public CreateRouteRequestV1 getCreateRouteRequestV1() { return crm.getValue(); }
    public void setCreateRouteRequestV1(CreateRouteRequestV1 createRouteRequestV1) { this.crm.setValue(createRouteRequestV1); }

    /**
     * Unlike the other list fields, this one starts as null, and clearLocationCreationData sets it
     * back to null.
     */
    private MutableLiveData<List<LandmarkResponse.DataBean>> landmarkChooseList;
    public List<LandmarkResponse.DataBean> getLandmarkChooseList() { return landmarkChooseList.getValue(); }
    public void setLandmarkChooseList(List<LandmarkResponse.DataBean> lr) { this.landmarkChooseList.setValue(lr); }

    private MutableLiveData<String> landmarkEditAdd;
    public String getLandmarkEditAdd() { return landmarkEditAdd.getValue(); }
    public void setLandmarkEditAdd(String flag) { this.landmarkEditAdd.setValue(flag); }

    /**
     * recordLocation, position, position2, finalId and routeId all start at -99, and
     * clearLocationCreationData resets each of them to -99.
     */
    private MutableLiveData<Integer> recordLocation;
    public Integer getRecordLocation() { return recordLocation.getValue(); }
    public void setRecordLocation(Integer isRecording) { this.recordLocation.setValue(isRecording); }

    /**
     * Returned both as a plain value and as the LiveData itself, the latter for observers.
     */
    private MutableLiveData<Integer> position;
    public Integer getPosition() { return position.getValue(); }
    public MutableLiveData<Integer> getMutablePosition() // For Observer
    {return position;}
    public void setPosition(Integer position) { this.position.setValue(position); }

    private MutableLiveData<Integer> position2;
    public Integer getPosition2() { return position2.getValue(); }
    public MutableLiveData<Integer> getMutablePosition2() // For Observer
    {return position2;}
    public void setPosition2(Integer position2) { this.position2.setValue(position2); }

    private MutableLiveData<Integer> finalId;
    public Integer getFinalId() { return finalId.getValue(); }
    public void setFinalId(Integer finalId) { this.finalId.setValue(finalId); }

    private MutableLiveData<Double> lat;
    /**
     * setLat, setLon, setStartLat and setStartLon each keep their own LiveData and copy the same
     * value into the matching field of the crm request, then set crm again.
     */
    public void setLat(Double value) {
        this.lat.setValue(value);
        CreateRouteRequestV1 cr = crm.getValue();
        cr.setLat(value);
        this.crm.setValue(cr);
    }
    public Double getLat() { return lat.getValue(); }

    private MutableLiveData<Double> lon;
    public void setLon(Double value) {
        this.lon.setValue(value);
        CreateRouteRequestV1 cr = crm.getValue();
        cr.setLon(value);
        this.crm.setValue(cr);
    }
    public Double getLon() { return lon.getValue(); }

    private MutableLiveData<Double> startLat;
    public void setStartLat(Double value) {
        this.startLat.setValue(value);
        CreateRouteRequestV1 cr = crm.getValue();
        cr.setStartLat(value);
        this.crm.setValue(cr);
    }
    public Double getStartLat() { return startLat.getValue(); }

    private MutableLiveData<Double> startLon;
    public void setStartLon(Double value) {
        this.startLon.setValue(value);
        CreateRouteRequestV1 cr = crm.getValue();
        cr.setStartLon(value);
        this.crm.setValue(cr);
    }
    public Double getStartLon() { return startLon.getValue(); }

    /**
     * The landmark coordinates are kept only here and are not copied into the crm request.
     * clearSelectionLandmarkData resets them to 0.0.
     */
    private MutableLiveData<Double> landmarkLat;
    public Double getLandmarkLat() { return landmarkLat.getValue(); }
    public void setLandmarkLat(Double value) {
        this.landmarkLat.setValue(value);
    }

    private MutableLiveData<Double> landmarkLon;
    public Double getLandmarkLon() { return landmarkLon.getValue(); }
    public void setLandmarkLon(Double value) {
        this.landmarkLon.setValue(value);
    }

    private MutableLiveData<String> name;
    /**
     * Stores the name both in its own LiveData and on the crm request.
     */
    public void setName(String name) {
        this.name.setValue(name);
        CreateRouteRequestV1 cr = crm.getValue();
        cr.setName(name);
        this.crm.setValue(cr);
    }
    /**
     * Reads the name from the crm request, not from the name field. The two agree while names are
     * set through setName, but setCreateRouteRequestV1, initializeData or setSaveData can replace
     * the request and make them differ.
     */
    public String getName() { return crm.getValue().getName(); }

    private MutableLiveData<String> neighborhood;
    public void setNeighborhood(String neighborhood) {
        this.neighborhood.setValue(neighborhood);
        CreateRouteRequestV1 cr = crm.getValue();
        cr.setNeighborhood(neighborhood);
        this.crm.setValue(cr);
    }
    /**
     * The neighborhood, description, phone, code and website setters below follow the same pattern
     * as setName, but their getters read their own LiveData, not the request.
     */
    public String getNeighborhood() { return neighborhood.getValue(); }

    private MutableLiveData<String> descriptions;
    public void setDescription(String description) {
        this.descriptions.setValue(description);
        CreateRouteRequestV1 cr = crm.getValue();
        cr.setDescriptions(description);
        this.crm.setValue(cr);
    }
    public String getDescription() { return descriptions.getValue(); }

    private MutableLiveData<Integer> category;
    /**
     * The numeric category is kept here and on the request, while the name argument is written
     * only to the request's category name and is not stored in a LiveData of its own.
     */
    public void setCategory(int value, String name) {
        this.category.setValue(value);
        CreateRouteRequestV1 cr = crm.getValue();
        cr.setCategory(value);
        cr.setCategoryName(name);
        this.crm.setValue(cr);
    }
    public Integer getCategory() { return category.getValue(); }

    private MutableLiveData<Integer> categoryType;
    /**
     * As in setCategory, the number is kept in both places, and the subCategory string goes only
     * onto the request.
     */
    public void setCategoryType(int value, String subCategory) {
        this.categoryType.setValue(value);
        CreateRouteRequestV1 cr = crm.getValue();
        cr.setCategoryType(value);
        cr.setSubCategory(subCategory);
        this.crm.setValue(cr);
    }
    public Integer getCategoryType() { return categoryType.getValue(); }

    private MutableLiveData<String> phone;
    public void setPhone(String phone) {
        this.phone.setValue(phone);
        CreateRouteRequestV1 cr = crm.getValue();
        cr.setPhone(phone);
        this.crm.setValue(cr);
    }
    public String getPhone() { return phone.getValue(); }

    private MutableLiveData<String> phoneCcode;
    public void setPhoneCcode(String phoneCcode) {
        this.phoneCcode.setValue(phoneCcode);
        CreateRouteRequestV1 cr = crm.getValue();
        cr.setPhoneCcode(phoneCcode);
        this.crm.setValue(cr);
    }
    public String getPhoneCcode() { return phoneCcode.getValue(); }

    private MutableLiveData<String> website;
    public void setWebsite(String website) {
        this.website.setValue(website);
        CreateRouteRequestV1 cr = crm.getValue();
        cr.setWebsite(website);
        this.crm.setValue(cr);
    }
    public String getWebsite() { return website.getValue(); }

    private MutableLiveData<String> status;

    private MutableLiveData<String> locationImageUrl;
    /**
     * The image url is written to the request's location uri field, whose name differs from this
     * setter's.
     */
    public void setLocationImageUrl(String locationImageUrl) {
        this.locationImageUrl.setValue(locationImageUrl);
        CreateRouteRequestV1 cr = crm.getValue();
        cr.setLocationUri(locationImageUrl);
        this.crm.setValue(cr);
    }
    public String getLocationImageUrl() { return locationImageUrl.getValue(); }

    private MutableLiveData<String> adImageUrl;
    /**
     * Copies the url into the request's ad image field, in step with its own LiveData.
     */
    public void setAdImageUrl(String adImageUrl) {
        this.adImageUrl.setValue(adImageUrl);
        CreateRouteRequestV1 cr = crm.getValue();
        cr.setAdImage(adImageUrl);
        this.crm.setValue(cr);
    }
    public String getAdImageUrl() { return adImageUrl.getValue(); }

    private MutableLiveData<String> routeName;
    /**
     * The route name, start name and start description setters all mirror into the request in the
     * same way.
     */
    public void setRouteName(String routeName) {
        this.routeName.setValue(routeName);
        CreateRouteRequestV1 cr = crm.getValue();
        cr.setRouteName(routeName);
        this.crm.setValue(cr);
    }
    public String getRouteName() { return routeName.getValue(); }

    private MutableLiveData<String> startName;
    public void setStartName(String startName) {
        this.startName.setValue(startName);
        CreateRouteRequestV1 cr = crm.getValue();
        cr.setStartName(startName);
        this.crm.setValue(cr);
    }
    public String getStartName() { return startName.getValue(); }

    private MutableLiveData<String> startDescription;
    public void setStartDescription(String startDescriptions) {
        this.startDescription.setValue(startDescriptions);
        CreateRouteRequestV1 cr = crm.getValue();
        cr.setStartDescriptions(startDescriptions);
        this.crm.setValue(cr);
    }
    public String getStartDescription() { return startDescription.getValue(); }

    private MutableLiveData<String> landmarkDirections;
    private MutableLiveData<Integer> landmarkDirectionsId;
    /**
     * Stores the direction id and its text together so the two stay paired. Neither is copied into
     * the crm request.
     */
    public void setLandmarkDirections(Integer directionId, String directions) {
        this.landmarkDirectionsId.setValue(directionId);
        this.landmarkDirections.setValue(directions);
    }
    public String getLandmarkDirections() { return landmarkDirections.getValue(); }
    public Integer getLandmarkDirectionId() { return landmarkDirectionsId.getValue(); }

    /**
     * landmarkName, landmarkDescription and landmarkImage are held only here; none of them is
     * copied into the request.
     */
    private MutableLiveData<String> landmarkName;
    public void setLandmarkName(String landmarkName) { this.landmarkName.setValue(landmarkName); }
    public String getLandmarkName() { return landmarkName.getValue(); }

    private MutableLiveData<String> landmarkDescription;
    public void setLandmarkDescription(String landmarkDescription) { this.landmarkDescription.setValue(landmarkDescription); }
    public String getLandmarkDescription() { return landmarkDescription.getValue(); }

    private MutableLiveData<String> landmarkImage;
    public void setLandmarkImage(String landmarkImage) { this.landmarkImage.setValue(landmarkImage); }
    public String getLandmarkImage() { return landmarkImage.getValue(); }

    private MutableLiveData<CreateRouteRequestV1.LandmarkData> selectionLandmarkData;
    /**
     * Makes data the current selection, appends it to the request's landmark list and appends its
     * point to geoList. Doing both appends together keeps index i in the request's list and in
     * geoList on the same landmark, which replaceSelectionLandmarkData and
     * removeSelectionLandmarkDataIndex rely on.
     */
    public void setSelectionLandmarkData(CreateRouteRequestV1.LandmarkData data) {
        this.selectionLandmarkData.setValue(data);

        CreateRouteRequestV1 crm = this.crm.getValue();
        crm.addToLandmarkData(data);
        this.crm.setValue(crm);

        setGeoList(new GeoPoint(data.getLandmarkLat(), data.getLandmarkLng()));
    }
    /**
     * Overwrites the landmark at index in the request and the point at the same index in geoList,
     * keeping both lists aligned. The index must already exist in both lists.
     */
    public void replaceSelectionLandmarkData(CreateRouteRequestV1.LandmarkData data, int index) {
        this.selectionLandmarkData.setValue(data);

        CreateRouteRequestV1 crm = this.crm.getValue();
        crm.replaceLandmarkData(index, data);
        this.crm.setValue(crm);

        replacePointGeoList(index, new GeoPoint(data.getLandmarkLat(), data.getLandmarkLng()));

    }
    /**
     * Changes only the current selection; the request and geoList stay as they are.
     */
    public void tempSetSelectionLandmarkData(CreateRouteRequestV1.LandmarkData data) { this.selectionLandmarkData.setValue(data); }
    public CreateRouteRequestV1.LandmarkData getSelectionLandmarkData() { return selectionLandmarkData.getValue(); }
    /**
     * Reads the request's locationLandmarks field directly, so an index outside the list throws.
     */
    public CreateRouteRequestV1.LandmarkData getSelectionLandmarkDataIndex(int index) {
        CreateRouteRequestV1 crm = this.crm.getValue();
        return crm.locationLandmarks.get(index);
    }
    /**
     * Removes the landmark at index from the request, then the point at the same index from
     * geoList, so later entries shift down together in both lists.
     */
    public void removeSelectionLandmarkDataIndex(int index) {
        CreateRouteRequestV1 crm = this.crm.getValue();
        crm.getLandmarkData().remove(index);
        this.crm.setValue(crm);

        removePointGeoList(index);
    }
    /**
     * Resets the selection to null, unlike the empty LandmarkData used by the constructor and
     * clearLocationCreationData. It also blanks the landmark coordinates, directions, direction id
     * and name. landmarkDescription and landmarkImage keep their values.
     */
    public void clearSelectionLandmarkData() {
        this.selectionLandmarkData.setValue(null);
        landmarkLat.setValue(0.0);
        landmarkLon.setValue(0.0);
        landmarkDirections.setValue("");
        landmarkDirectionsId.setValue(0);
        landmarkName.setValue("");
    }
    /**
     * Returns 0 when the request has no landmark list yet, instead of failing on the null list.
     */
    public Integer getLandmarkDataSize() {
        CreateRouteRequestV1 crm = this.crm.getValue();
        if (crm.locationLandmarks != null)
            return crm.locationLandmarks.size();
        else
            return 0;
    }

    private MutableLiveData<Boolean> newLocationImageConfirm;
    /**
     * Stores the flag, copies it into the request's location image check and logs it under TAG.
     * setNewAdImageConfirm below does the same for the ad image.
     */
    public void setNewLocationImageConfirm(Boolean newLocationImageConfirm) {
        this.newLocationImageConfirm.setValue(newLocationImageConfirm);
        CreateRouteRequestV1 cr = crm.getValue();
        cr.setNewLocationImageCheck(newLocationImageConfirm);
        this.crm.setValue(cr);
        Log.e(TAG, "setNewLocationImageConfirm: " + newLocationImageConfirm );
    }
    public Boolean getNewLocationImageConfirm() { return newLocationImageConfirm.getValue(); }

    private MutableLiveData<Boolean> newAdImageConfirm;
    public void setNewAdImageConfirm(Boolean newAdImageConfirm) {
        Log.e(TAG, "setNewAdImageConfirm: " + newAdImageConfirm);
        this.newAdImageConfirm.setValue(newAdImageConfirm);
        CreateRouteRequestV1 cr = crm.getValue();
        cr.setNewAdImageCheck(newAdImageConfirm);
        this.crm.setValue(cr);
    }
    public Boolean getNewAdImageConfirm() { return newAdImageConfirm.getValue(); }

    private MutableLiveData<Boolean> newLandmarkImageConfirm;
    /**
     * Stored and logged, but not copied into the request, unlike the location and ad confirm flags
     * above.
     */
    public void setNewLandmarkImageConfirm(Boolean newLandmarkImageConfirm) {
        this.newLandmarkImageConfirm.setValue(newLandmarkImageConfirm);
        Log.e(TAG, "setNewLandmarkImageConfirm: " + newLandmarkImageConfirm );
    }
    public Boolean getNewLandmarkImageConfirm() { return newLandmarkImageConfirm.getValue(); }

    /**
     * The three old-image confirm flags are held only here; none of them is copied into the
     * request.
     */
    private MutableLiveData<Boolean> oldLocationImageConfirm;
    public void setOldLocationImageConfirm(Boolean oldLocationImageConfirm) { this.oldLocationImageConfirm.setValue(oldLocationImageConfirm); }
    public Boolean getOldLocationImageConfirm() { return oldLocationImageConfirm.getValue(); }

    private MutableLiveData<Boolean> oldLandmarkImageConfirm;
    public void setOldLandmarkImageConfirm(Boolean oldLandmarkImageConfirm) { this.oldLandmarkImageConfirm.setValue(oldLandmarkImageConfirm); }
    public Boolean getOldLandmarkImageConfirm() { return oldLandmarkImageConfirm.getValue(); }

    private MutableLiveData<Boolean> oldAdImageConfirm;
    public void setOldAdImageConfirm(Boolean oldAdImageConfirm) { this.oldAdImageConfirm.setValue(oldAdImageConfirm); }
    public Boolean getOldAdImageConfirm() { return oldAdImageConfirm.getValue(); }

    private MutableLiveData<ArrayList<Boolean>> oldLandmarkImageList;
    /**
     * Returns null instead of an empty list when no flags are stored.
     */
    public ArrayList<Boolean> getOldLandmarkImageList() {
        if (oldLandmarkImageList.getValue().size() == 0) return null;
        return oldLandmarkImageList.getValue();  }
    public void addOldLandmarkImageList(Boolean flag) {
        ArrayList<Boolean> list = oldLandmarkImageList.getValue();
        list.add(flag);
        this.oldLandmarkImageList.setValue(list); }
    /**
     * Removes by position, because the int overload of ArrayList.remove is chosen, not by a
     * Boolean value.
     */
    public void removeOldLandmarkImageList(int index) {
        ArrayList<Boolean> list = oldLandmarkImageList.getValue();
        list.remove(index);
        this.oldLandmarkImageList.setValue(list); }
    public void setOldLandmarkImageList(int index, Boolean flag) {
        ArrayList<Boolean> list = oldLandmarkImageList.getValue();
        list.set(index, flag);
        this.oldLandmarkImageList.setValue(list); }

    /**
     * Starts at 1, and clearLocationCreationData resets it to 1.
     */
    private MutableLiveData<Integer> landmarkSerialNumber;
    public void setLandmarkSerialNumber(Integer serialNumber) { this.landmarkSerialNumber.setValue(serialNumber); }
    public Integer getLandmarkSerialNumber() { return landmarkSerialNumber.getValue(); }

    private MutableLiveData<Integer> mtype;
    /**
     * Sets the type on the request and on every landmark in it, so all of them share one type. For
     * example, type 2 with three landmarks gives each landmark type 2. A null or empty landmark
     * list is skipped.
     */
    public void setType(int mtype) {
        this.mtype.setValue(mtype);
        CreateRouteRequestV1 cr = crm.getValue();
        cr.setType(mtype);
        if (cr.locationLandmarks != null && cr.locationLandmarks.size() > 0)
            for (int i = 0; i<cr.locationLandmarks.size(); i++)
                cr.locationLandmarks.get(i).setLandmarkType(mtype);
        this.crm.setValue(cr);
    }
    /**
     * Return type is primitive int, so the stored Integer is unboxed here.
     */
    public int getType() { return mtype.getValue(); }

    private MutableLiveData<ArrayList<CreateRouteRequestV1.LandmarkData>> totalListLandmarkData;
    /**
     * Replaces the request's whole landmark list. geoList is not changed here, so index alignment
     * with geoList holds afterwards only if setTotalGeoList is given matching points.
     */
    public void setTotalListLandmarkData(ArrayList<CreateRouteRequestV1.LandmarkData> listData) {
        this.totalListLandmarkData.setValue(listData);
        CreateRouteRequestV1 cr = crm.getValue();
        cr.setLandmarkData(listData);
        this.crm.setValue(cr);
    }
    public ArrayList<CreateRouteRequestV1.LandmarkData> getTotalListLandmarkData() { return totalListLandmarkData.getValue(); }

    private MutableLiveData<Integer> routeId;
    public Integer getRouteId() { return routeId.getValue(); }
    public void setRouteId(Integer routeId) { this.routeId.setValue(routeId); }

    /**
     * Points of the selected landmarks, kept at the same indexes as the request's landmark list by
     * the selection methods above.
     */
    private MutableLiveData<ArrayList<GeoPoint>> geoList;
    public ArrayList<GeoPoint> getGeoList() { return geoList.getValue(); }
    /**
     * Appends a single point, despite the name suggesting a whole list is set; setTotalGeoList is
     * the method that replaces the list.
     */
    public void setGeoList(GeoPoint list) {
        ArrayList<GeoPoint> geoLandmarks = geoList.getValue();
        geoLandmarks.add(list);
        this.geoList.setValue(geoLandmarks); }
    public void setTotalGeoList(ArrayList<GeoPoint> list) { this.geoList.setValue(list); }
    /**
     * Removes by position, shifting later points down one index.
     */
    public void removePointGeoList(int index) {
        ArrayList<GeoPoint> geoLandmarks = geoList.getValue();
        geoLandmarks.remove(index);
        this.geoList.setValue(geoLandmarks); }
    public void replacePointGeoList(int index, GeoPoint point) {
        ArrayList<GeoPoint> geoLandmarks = geoList.getValue();
        geoLandmarks.set(index, point);
        this.geoList.setValue(geoLandmarks); }

    private MutableLiveData<ArrayList<SavedLocationResponse.DataBean>> premierLocation;
    public void setPremierLocation(ArrayList<SavedLocationResponse.DataBean> listData) { this.premierLocation.setValue(listData); }
    public ArrayList<SavedLocationResponse.DataBean> getPremierLocation() { return premierLocation.getValue(); }

    /**
     * The field name is spelled premierLocationPostion, while its getter is spelled
     * getPremierLocationPosition. The getter returns a primitive int, so the stored value is
     * unboxed.
     */
    private MutableLiveData<Integer> premierLocationPostion;
    public void setPremierLocationPostion(int location) {this.premierLocationPostion.setValue(location); }
    public int getPremierLocationPosition() { return premierLocationPostion.getValue(); }

    /**
     * premierPopUp is exposed through getMPremiumPopUp for observers, and is not passed to the
     * save object by getSaveData.
     */
    private MutableLiveData<Boolean> premierPopUp;
    public void setPremierPopUp(Boolean flag) { this.premierPopUp.setValue(flag); }
    public Boolean getPremierPopUp() { return premierPopUp.getValue(); }
    public MutableLiveData getMPremiumPopUp() { return premierPopUp; }

    private MutableLiveData<String> premierPlatinumPrice;
    public String getPremierPlatinumPrice() { return premierPlatinumPrice.getValue(); }
    /**
     * Rounds to the nearest whole number and stores it as text: 49.5 becomes "50" and 12.4 becomes
     * "12". Math.round returns a long, which is narrowed to int before formatting. The Double
     * argument is unboxed, so it must not be null. The gold, silver, bronze and mart price setters
     * below use the same rounding.
     */
    public void setPremierPlatinumPrice(Double amount) {
        int integerAmount = (int) Math.round(amount);
        premierPlatinumPrice.setValue(String.valueOf(integerAmount));
    }

    private MutableLiveData<String> premierGoldPrice;
    public void setPremierGoldPrice(Double amount) {
        int integerAmount = (int) Math.round(amount);
        premierGoldPrice.setValue(String.valueOf(integerAmount));
    }
    public String getPremierGoldPrice() { return premierGoldPrice.getValue(); }

    private MutableLiveData<String> premierSilverPrice;
    public void setPremierSilverPrice(Double amount) {
        int integerAmount = (int) Math.round(amount);
        premierSilverPrice.setValue(String.valueOf(integerAmount));
    }
    public String getPremierSilverPrice() { return premierSilverPrice.getValue(); }

    private MutableLiveData<String> premierBronzePrice;
    public void setPremierBronzePrice(Double amount) {
        int integerAmount = (int) Math.round(amount);
        premierBronzePrice.setValue(String.valueOf(integerAmount));
    }
    public String getPremierBronzePrice() { return premierBronzePrice.getValue(); }

    private MutableLiveData<String> premierPlatinumInfo;
    public void setPremierPlatinumInfo(String message) { this.premierPlatinumInfo.setValue(message); }
    public String getPremierPlatinumInfo() { return premierPlatinumInfo.getValue(); }

    private MutableLiveData<String> premierGoldInfo;
    public void setPremierGoldInfo(String message) { this.premierGoldInfo.setValue(message); }
    public String getPremierGoldInfo() { return premierGoldInfo.getValue(); }

    private MutableLiveData<String> premierSilverInfo;
    public void setPremierSilverInfo(String message) { this.premierSilverInfo.setValue(message); }
    public String getPremierSilverInfo() { return premierSilverInfo.getValue(); }

    private MutableLiveData<String> premierBronzeInfo;
    public void setPremierBronzeInfo(String message) { this.premierBronzeInfo.setValue(message); }
    public String getPremierBronzeInfo() { return premierBronzeInfo.getValue(); }

    private MutableLiveData<String> premierOptionAInfo;
    public void setPremierOptionAInfo(String message) { this.premierOptionAInfo.setValue(message); }
    public String getPremierOptionAInfo() { return premierOptionAInfo.getValue(); }

    private MutableLiveData<String> premierOptionBInfo;
    public void setPremierOptionBInfo(String message) { this.premierOptionBInfo.setValue(message); }
    public String getPremierOptionBInfo() { return premierOptionBInfo.getValue(); }

    /**
     * The contract message fields are named contractMessage1 and 2, but their accessors use the
     * PremierContractMessage names.
     */
    private MutableLiveData<String> contractMessage1;
    public void setPremierContractMessage1(String message) { this.contractMessage1.setValue(message); }
    public String getPremierContractMessage1() { return contractMessage1.getValue(); }

    private MutableLiveData<String> contractMessage2;
    public void setPremierContractMessage2(String message) { this.contractMessage2.setValue(message); }
    public String getPremierContractMessage2() { return contractMessage2.getValue(); }

    private MutableLiveData<String> miniMartPrice;
    /**
     * Same rounding as the premier price setters: 7.6 is stored as "8".
     */
    public void setMiniMartPrice(Double amount) {
        int integerAmount = (int) Math.round(amount);
        miniMartPrice.setValue(String.valueOf(integerAmount));
    }
    public String getMiniMartPrice() { return miniMartPrice.getValue(); }

    private MutableLiveData<String> miniMartDescription;
    public void setMiniMartDescription(String description) { miniMartDescription.setValue(description); }
    public String getMiniMartDescription() { return miniMartDescription.getValue(); }

    private MutableLiveData<String> megaMartPrice;
    public void setMegaMartPrice(Double amount) {
        int integerAmount = (int) Math.round(amount);
        megaMartPrice.setValue(String.valueOf(integerAmount));
    }
    public String getMegaMartPrice() { return megaMartPrice.getValue(); }

    private MutableLiveData<String> megaMartDescription;
    public void setMegaMartDescription(String description) { megaMartDescription.setValue(description); }
    public String getMegaMartDescription() { return megaMartDescription.getValue(); }

    private MutableLiveData<String> gigaMartPrice;
    public void setGigaMartPrice(Double amount) {
        int integerAmount = (int) Math.round(amount);
        gigaMartPrice.setValue(String.valueOf(integerAmount));
    }
    public String getGigaMartPrice() { return gigaMartPrice.getValue(); }

    private MutableLiveData<String> gigaMartDescription;
    public void setGigaMartDescription(String description) { gigaMartDescription.setValue(description); }
    public String getGigaMartDescription() { return gigaMartDescription.getValue(); }

    private MutableLiveData<Boolean> isAdImage;
    public void setIsAdImage(Boolean flag) { this.isAdImage.setValue(flag); }
    public Boolean getIsAdImage() { return isAdImage.getValue(); }

    /**
     * categoryData and directionData start as empty lists. They are saved and restored, but
     * neither clear method resets them.
     */
    private MutableLiveData<ArrayList<CategoryResponse.Category>> categoryData;
    public ArrayList<CategoryResponse.Category> getCategoryData() { return categoryData.getValue(); }
    public void setCategoryData(ArrayList<CategoryResponse.Category> categoryData) { this.categoryData.setValue(categoryData); }

    private MutableLiveData<ArrayList<DirectionsResponse.Direction>> directionData;
    public ArrayList<DirectionsResponse.Direction> getDirectionData() { return directionData.getValue(); }
    public void setDirectionData(ArrayList<DirectionsResponse.Direction> directionData) { this.directionData.setValue(directionData); }


    /**
     * Creates every LiveData with its starting value. Most lists start empty rather than null, so
     * the getters that call size() work from the first call.
     */
    public AppViewModel() {
        newName = new MutableLiveData<>(false);
        downloadNames = new MutableLiveData<>(true);
        employees = new MutableLiveData<>(new ArrayList<EmployeeResponse.DataBean>());
        refreshVisits = new MutableLiveData<>(false);
        visitDate = new MutableLiveData<>("");
        visitTime = new MutableLiveData<>("");
        // The starting visit is a VisitsResponse.DataBean, whereas clearVisit later stores a plain
        // VisitRequest.
        visit = new MutableLiveData<>(new VisitsResponse.DataBean());
        myVisits = new MutableLiveData<>(new ArrayList<VisitRequest>());
        allVisits = new MutableLiveData<>(new ArrayList<VisitRequest>());
        linkIntent = new MutableLiveData<>(true);
        clockedIn = new MutableLiveData<>(false);
        userOrders = new MutableLiveData<>(new ArrayList<CreateOrder>());
        updateMyOrders = new MutableLiveData<>(true);
        isLoggedIn = new MutableLiveData<>(false);
        setLocation = new MutableLiveData<>(false);
        landmarkPauseOK = new MutableLiveData<>(true);
        landmarkImageObserver = new MutableLiveData<>(false);
        landmarkCount = new MutableLiveData<>(0);
        landmarkList = new MutableLiveData<>(new ArrayList<Integer>());
        imageList = new MutableLiveData<>(new ArrayList<String>());
        imageDel = new MutableLiveData<>(new LocLandImageDeleteRequest());
        gpsOn = new MutableLiveData<>(false);
        pagerPosition = new MutableLiveData<>(0);
        viewAddLocation = new MutableLiveData<>(false);
        viewAddLocationGPS = new MutableLiveData<>(false);
        viewAddEvent = new MutableLiveData<>(false);
        viewSwitch = new MutableLiveData<>(true);
        chooseCountry = new MutableLiveData<>(0);
        // 233 and the Ghana flag match index 0 of countryCodes and flagIds, in line with
        // chooseCountry starting at 0, so the three agree before initializeCountry runs.
        chooseCountryCode = new MutableLiveData<>(233);
        chooseFlag = new MutableLiveData<>(R.drawable.flag_main_ghana);
        loginReturn = new MutableLiveData<>("");
        chooseCategory = new MutableLiveData<>(0);
        chooseSubCategory = new MutableLiveData<>(0);
        businessLocations = new MutableLiveData<>(new ArrayList<SavedLocationResponse.DataBean>());
        premierBusinessLocations = new MutableLiveData<>(new ArrayList<SavedLocationResponse.DataBean>());
        businessRotateFlag = new MutableLiveData<>(false);
        myCurrentLat = new MutableLiveData<>(0.0);
        myCurrentLon = new MutableLiveData<>(0.0);
        isEvent = new MutableLiveData<>(false);
        startTime = new MutableLiveData<>(0L);
        endTime = new MutableLiveData<>(0L);
        sStartDate = new MutableLiveData<>("");
        sEndDate = new MutableLiveData<>("");
        sStartTime = new MutableLiveData<>("");
        sEndTime = new MutableLiveData<>("");
        viewDateStart = new MutableLiveData<>("");
        viewDateEnd = new MutableLiveData<>("");
        viewTimeStart = new MutableLiveData<>("");
        viewTimeEnd = new MutableLiveData<>("");
        tempStartPoint = new MutableLiveData<>(new GeoPoint(0.0,0.0));
        tempLandmark = new MutableLiveData<>(new GeoPoint(0.0,0.0));
        tempLocation = new MutableLiveData<>(new GeoPoint(0.0,0.0));
        finalUserCheck = new MutableLiveData<>(false);
        tapConfirm = new MutableLiveData<>("");
        finalLandmarkData = new MutableLiveData<>(new CreateRouteRequestV1.LandmarkData());
        firstResume = new MutableLiveData<>(false);
        drawPair = new MutableLiveData<>(new ArrayList<GeoPoint>());
        routeLine = new MutableLiveData<>(new ArrayList<GeoPoint>());
        routeLandmarks = new MutableLiveData<>(new ArrayList<GeoPoint>());
        mList = new MutableLiveData<>(new ArrayList<GeoPoint>());
        chooseLandmarks = new MutableLiveData<>(new ArrayList<Marker>());
        navArrow = new MutableLiveData<>(true);
        navList = new MutableLiveData<>(new ArrayList<GeoPoint>());
        navOK = new MutableLiveData<>(false);
        // gpsTime starts at 5000.
        gpsTime = new MutableLiveData<>(5000L);
        pinType = new MutableLiveData<>("startpoint");
        isRotate = new MutableLiveData<>(false);
        isRotateCheck = new MutableLiveData<>(false);
        mapZoom = new MutableLiveData<>(14.0);
        // The (0.0, 0.0) centre marks the map as not yet placed for setChooseCountry.
        mapCenter = new MutableLiveData<>(new GeoPoint(0.0,0.0));
        publishedLocations = new MutableLiveData<>(new ArrayList<SavedLocationResponse.DataBean>());
        savedLocations = new MutableLiveData<>(new ArrayList<SavedLocationResponse.DataBean>());
        newLocationsPage = new MutableLiveData<>(false);
        newSavedLocationsPage = new MutableLiveData<>(false);
        publishedEvents = new MutableLiveData<>(new ArrayList<SavedLocationResponse.DataBean>());
        savedEvents = new MutableLiveData<>(new ArrayList<SavedLocationResponse.DataBean>());
        publishedLandmarks = new MutableLiveData<>(new ArrayList<LandmarkResponse.DataBean>());
        savedLandmarks = new MutableLiveData<>(new ArrayList<LandmarkResponse.DataBean>());
        homelessLandmarks = new MutableLiveData<>(new ArrayList<LandmarkResponse.DataBean>());
        miniMartList = new MutableLiveData<>(new ArrayList<MiniMartRequest>());
        updateMyLocations = new MutableLiveData<>(false);
        updateMyLandmarks = new MutableLiveData<>(false);
        cardSeen = new MutableLiveData<>(true);
        routeProcessCheck = new MutableLiveData<>(true);
        locationNameCheck = new MutableLiveData<>(true);
        landmarkNameCheck = new MutableLiveData<>(true);
        originalLocationName = new MutableLiveData<>("");
        originalLandmarkName = new MutableLiveData<>("");
        accountConfirm = new MutableLiveData<>(false);
        loginType = new MutableLiveData<>(false);
        confirmEmailResult = new MutableLiveData<>("");
        imageTrackerLM = new MutableLiveData<>(new ArrayList<String>());
        imageTrackerLoc = new MutableLiveData<>("");
        imageTrackerStatusLM = new MutableLiveData<>(false);
        stepInt = new MutableLiveData<>(0);
        imagePickerInt = new MutableLiveData<>(0);
        imagePickerFragSource = new MutableLiveData<>("");
        crm = new MutableLiveData<>(new CreateRouteRequestV1());
        // landmarkChooseList is the one collection field that starts as null.
        landmarkChooseList = new MutableLiveData<>(null);
        landmarkEditAdd = new MutableLiveData<>("");
        // -99 is the starting value for recordLocation, position, position2, finalId and routeId
        // alike.
        recordLocation = new MutableLiveData<>(-99);
        position = new MutableLiveData<>(-99);
        position2 = new MutableLiveData<>(-99);
        finalId = new MutableLiveData<>(-99);
        lat = new MutableLiveData<>(0.0);
        lon = new MutableLiveData<>(0.0);
        startLat = new MutableLiveData<>(0.0);
        startLon = new MutableLiveData<>(0.0);
        landmarkLat = new MutableLiveData<>(0.0);
        landmarkLon = new MutableLiveData<>(0.0);
        name = new MutableLiveData<>("");
        neighborhood = new MutableLiveData<>("");
        descriptions = new MutableLiveData<>("");
        category = new MutableLiveData<>(0);
        categoryType = new MutableLiveData<>(0);
        phone = new MutableLiveData<>("");
        // The phone code starts as "233", but both initializeData and clearLocationCreationData
        // later write an empty code.
        phoneCcode = new MutableLiveData<>("233");
        website = new MutableLiveData<>("");
        status = new MutableLiveData<>("");
        locationImageUrl = new MutableLiveData<>("");
        adImageUrl = new MutableLiveData<>("");
        routeName = new MutableLiveData<>("");
        startName = new MutableLiveData<>("");
        startDescription = new MutableLiveData<>("");
        landmarkDirections = new MutableLiveData<>("");
        landmarkDirectionsId = new MutableLiveData<>(0);
        landmarkName = new MutableLiveData<>("");
        landmarkDescription = new MutableLiveData<>("");
        landmarkImage = new MutableLiveData<>("");
        routeId = new MutableLiveData<>(-99);
        newLocationImageConfirm = new MutableLiveData<>(false);
        newAdImageConfirm = new MutableLiveData<>(false);
        newLandmarkImageConfirm = new MutableLiveData<>(false);
        oldLocationImageConfirm = new MutableLiveData<>(false);
        oldLandmarkImageConfirm = new MutableLiveData<>(false);
        oldAdImageConfirm = new MutableLiveData<>(false);
        oldLandmarkImageList = new MutableLiveData<>(new ArrayList<Boolean>());
        landmarkSerialNumber = new MutableLiveData<>(1);
        mtype = new MutableLiveData<>(0);
        totalListLandmarkData = new MutableLiveData<>(new ArrayList<CreateRouteRequestV1.LandmarkData>());
        selectionLandmarkData = new MutableLiveData<>(new CreateRouteRequestV1.LandmarkData());
        geoList = new MutableLiveData<>(new ArrayList<GeoPoint>());
        premierLocation = new MutableLiveData<>(new ArrayList<SavedLocationResponse.DataBean>());
        premierLocationPostion = new MutableLiveData<>(0);
        premierPopUp = new MutableLiveData<>(false);
        premierPlatinumPrice = new MutableLiveData<>("");
        premierGoldPrice = new MutableLiveData<>("");
        premierSilverPrice = new MutableLiveData<>("");
        premierBronzePrice = new MutableLiveData<>("");
        premierPlatinumInfo = new MutableLiveData<>("");
        premierGoldInfo = new MutableLiveData<>("");
        premierSilverInfo = new MutableLiveData<>("");
        premierBronzeInfo = new MutableLiveData<>("");
        premierOptionAInfo = new MutableLiveData<>("");
        premierOptionBInfo = new MutableLiveData<>("");
        contractMessage1 = new MutableLiveData<>("");
        contractMessage2 = new MutableLiveData<>("");
        miniMartPrice = new MutableLiveData<>("");
        miniMartDescription = new MutableLiveData<>("");
        megaMartPrice = new MutableLiveData<>("");
        megaMartDescription = new MutableLiveData<>("");
        gigaMartPrice = new MutableLiveData<>("");
        gigaMartDescription = new MutableLiveData<>("");
        isAdImage = new MutableLiveData<>(false);
        categoryData = new MutableLiveData<>(new ArrayList<CategoryResponse.Category>());
        directionData = new MutableLiveData<>(new ArrayList<DirectionsResponse.Direction>());
    }


    /**
     * Three parallel lists built by initializeCountry: index i in each one refers to the same
     * country. They stay null until initializeCountry runs, and they are not saved, so setSaveData
     * rebuilds them.
     */
    private ArrayList<GeoPoint> starterLocations;
    private ArrayList<Integer> countryCodes;
    private ArrayList<Integer> flagIds;

    /**
     * Rebuilds the three lists from scratch on every call, each with 54 entries at indexes 0 to 53
     * in the same country order. The calling code and flag are then re-derived from the current
     * chooseCountry. For example, with chooseCountry at 45 it sets code 27 and the South Africa
     * flag.
     */
    public void initializeCountry() {
        starterLocations = new ArrayList<>();
        starterLocations.add(new GeoPoint(5.545, -0.212)); //Ghana
        starterLocations.add(new GeoPoint(36.727, 3.105)); //Algeria
        starterLocations.add(new GeoPoint(-8.845, 13.271)); //Angola
        starterLocations.add(new GeoPoint(6.487, 2.626)); //Benin
        starterLocations.add(new GeoPoint(-24.648, 25.9)); //Botswana
        starterLocations.add(new GeoPoint(12.373, -1.526)); //Burkina Faso
        starterLocations.add(new GeoPoint(-3.427, 29.925)); //Burundi
        starterLocations.add(new GeoPoint(3.859, 11.519)); //Cameroon
        starterLocations.add(new GeoPoint(14.915, -23.512)); //Cape Verde
        starterLocations.add(new GeoPoint(4.377, 18.555)); //Central African Republic
        starterLocations.add(new GeoPoint(12.113, 15.055)); //Chad
        starterLocations.add(new GeoPoint(-11.704, 43.252)); //Comoros
        starterLocations.add(new GeoPoint(-4.344, 15.302)); //Democratic Republic of Congo
        starterLocations.add(new GeoPoint(-4.253, 15.262)); //Congo Republic
        starterLocations.add(new GeoPoint(11.590, 43.149)); //Djibouti
        starterLocations.add(new GeoPoint(30.044, 31.239)); //Egypt
        starterLocations.add(new GeoPoint(3.750, 8.777)); //Equatorial Guinea
        starterLocations.add(new GeoPoint(15.328, 38.922)); //Eritrea
        starterLocations.add(new GeoPoint(-26.420, 31.192)); //Eswatini
        starterLocations.add(new GeoPoint(9.016, 38.744)); //Ethiopia
        starterLocations.add(new GeoPoint(0.408, 9.444)); //Gabon
        starterLocations.add(new GeoPoint(13.455, -16.577)); //Gambia
        starterLocations.add(new GeoPoint(9.619, -13.610)); //Guinea
        starterLocations.add(new GeoPoint(11.863, -15.605)); //Guinea Bissau
        starterLocations.add(new GeoPoint(6.817, -5.270)); //Ivory Coast
        starterLocations.add(new GeoPoint(-1.282, 36.828)); //Kenya
        starterLocations.add(new GeoPoint(-29.351, 27.492)); //Lesotho
        starterLocations.add(new GeoPoint(6.300, -10.781)); //Liberia
        starterLocations.add(new GeoPoint(32.884, 13.187)); //Libya
        starterLocations.add(new GeoPoint(-18.908, 47.516)); //Madagascar
        starterLocations.add(new GeoPoint(-13.958, 33.780)); //Malawi
        starterLocations.add(new GeoPoint(12.609, -7.996)); //Mali
        starterLocations.add(new GeoPoint(18.073, -15.976)); //Mauritania
        starterLocations.add(new GeoPoint(-20.157, 57.506)); //Mauritius
        starterLocations.add(new GeoPoint(33.978, -6.852)); //Morocco
        starterLocations.add(new GeoPoint(-25.939, 32.583)); //Mozambique
        starterLocations.add(new GeoPoint(-22.565, 17.069)); //Namibia
        starterLocations.add(new GeoPoint(13.523, 2.109)); //Niger
        starterLocations.add(new GeoPoint(9.059, 7.471)); //Nigeria
        starterLocations.add(new GeoPoint(-1.968, 30.089)); //Rwanda
        starterLocations.add(new GeoPoint(0.334, 6.734)); //Sao Tome
        starterLocations.add(new GeoPoint(14.728, -17.468)); //Senegal
        starterLocations.add(new GeoPoint(-4.620, 55.452)); //Seychelles
        starterLocations.add(new GeoPoint(8.472, -13.237)); //Sierra Leone
        starterLocations.add(new GeoPoint(2.052, 45.326)); //Somalia
        starterLocations.add(new GeoPoint(-25.734, 28.226)); //South Africa
        starterLocations.add(new GeoPoint(4.850, 31.597)); //South Sudan
        starterLocations.add(new GeoPoint(15.549, 32.543)); //Sudan
        starterLocations.add(new GeoPoint(-6.165, 35.748)); //Tanzania
        starterLocations.add(new GeoPoint(6.164, 1.249)); //Togo
        starterLocations.add(new GeoPoint(36.809, 10.173)); //Tunisia
        starterLocations.add(new GeoPoint(0.316, 32.584)); //Uganda
        starterLocations.add(new GeoPoint(-15.412, 28.300)); //Zambia
        starterLocations.add(new GeoPoint(-17.834, 31.048)); //Zimbabwe

        countryCodes = new ArrayList<>();
        countryCodes.add(233); //Ghana
        countryCodes.add(213); //Algeria
        countryCodes.add(244); //Angola
        countryCodes.add(229); //Benin
        countryCodes.add(267); //Botswana
        countryCodes.add(226); //Burkina Faso
        countryCodes.add(257); //Burundi
        countryCodes.add(237); //Cameroon
        countryCodes.add(238); //Cape Verde
        countryCodes.add(236); //Central African Republic
        countryCodes.add(235); //Chad
        countryCodes.add(269); //Comoros
        countryCodes.add(243); //Democratic Republic Congo
        countryCodes.add(242); //Congo
        countryCodes.add(253); //Djibouti
        countryCodes.add(20); //Egypt
        countryCodes.add(240); //Equatorial Guinea
        countryCodes.add(291); //Eritrea
        countryCodes.add(268); //Eswatini
        countryCodes.add(251); //Ethiopia
        countryCodes.add(241); //Gabon
        countryCodes.add(220); //Gambia
        countryCodes.add(224); //Guinea
        countryCodes.add(245); //Guinea Bissau
        countryCodes.add(225); //Ivory Coast
        countryCodes.add(254); //Kenya
        countryCodes.add(266); //Lesotho
        countryCodes.add(231); //Liberia
        countryCodes.add(218); //Libya
        countryCodes.add(261); //Madagascar
        countryCodes.add(265); //Malawi
        countryCodes.add(223); //Mali
        countryCodes.add(222); //Mauritania
        countryCodes.add(230); //Mauritius
        countryCodes.add(212); //Morocco
        countryCodes.add(258); //Mozambique
        countryCodes.add(264); //Namibia
        countryCodes.add(227); //Niger
        countryCodes.add(234); //Nigeria
        countryCodes.add(250); //Rwanda
        countryCodes.add(239); //Sao Tome
        countryCodes.add(221); //Senegal
        countryCodes.add(248); //Seychelles
        countryCodes.add(232); //Sierra Leone
        countryCodes.add(252); //Somalia
        countryCodes.add(27); //South Africa
        countryCodes.add(211); //South Sudan
        countryCodes.add(249); //Sudan
        countryCodes.add(255); //Tanzania
        countryCodes.add(228); //Togo
        countryCodes.add(216); //Tunisia
        countryCodes.add(256); //Uganda
        countryCodes.add(260); //Zambia
        countryCodes.add(263); //Zimbabwe

        // This step has to sit after countryCodes is filled, because it indexes into that list
        // with the current country.
        setChooseCountryCode(countryCodes.get(getChooseCountry()));

        flagIds = new ArrayList<>();
        flagIds.add(R.drawable.flag_main_ghana); //Ghana
        flagIds.add(R.drawable.flag_main_algeria); //Algeria
        flagIds.add(R.drawable.flag_main_angola); //Angola
        flagIds.add(R.drawable.flag_main_benin); //Benin
        flagIds.add(R.drawable.flag_main_botswana); //Botswana
        flagIds.add(R.drawable.flag_main_burkina_faso); //Burkina Faso
        flagIds.add(R.drawable.flag_main_burundi); //Burundi
        flagIds.add(R.drawable.flag_main_cameroon); //Cameroon
        flagIds.add(R.drawable.flag_main_cape_verde); //Cape Verde
        flagIds.add(R.drawable.flag_main_central_african_republic); //Central African Republic
        flagIds.add(R.drawable.flag_main_chad); //Chad
        flagIds.add(R.drawable.flag_main_comoros); //Comoros
        flagIds.add(R.drawable.flag_main_democratic_republic_congo); //Democratic Republic Congo
        flagIds.add(R.drawable.flag_main_congo_republic); //Congo
        flagIds.add(R.drawable.flag_main_djibouti); //Djibouti
        flagIds.add(R.drawable.flag_main_egypt); //Egypt
        flagIds.add(R.drawable.flag_main_equatorial_guinea); //Equatorial Guinea
        flagIds.add(R.drawable.flag_main_eritrea); //Eritrea
        flagIds.add(R.drawable.flag_main_eswatini); //Eswatini
        flagIds.add(R.drawable.flag_main_ethiopia); //Ethiopia
        flagIds.add(R.drawable.flag_main_gabon); //Gabon
        flagIds.add(R.drawable.flag_main_gambia); //Gambia
        flagIds.add(R.drawable.flag_main_guinea); //Guinea
        flagIds.add(R.drawable.flag_main_guinea_bissau); //Guinea Bissau
        flagIds.add(R.drawable.flag_main_ivory_coast); //Ivory Coast
        flagIds.add(R.drawable.flag_main_kenya); //Kenya
        flagIds.add(R.drawable.flag_main_lesotho); //Lesotho
        flagIds.add(R.drawable.flag_main_liberia); //Liberia
        flagIds.add(R.drawable.flag_main_libya); //Libya
        flagIds.add(R.drawable.flag_main_madagascar); //Madagascar
        flagIds.add(R.drawable.flag_main_malawi); //Malawi
        flagIds.add(R.drawable.flag_main_mali); //Mali
        flagIds.add(R.drawable.flag_main_mauritania); //Mauritania
        flagIds.add(R.drawable.flag_main_mauritius); //Mauritius
        flagIds.add(R.drawable.flag_main_morocco); //Morocco
        flagIds.add(R.drawable.flag_main_mozambique); //Mozambique
        flagIds.add(R.drawable.flag_main_namibia); //Namibia
        flagIds.add(R.drawable.flag_main_niger); //Niger
        flagIds.add(R.drawable.flag_main_nigeria); //Nigeria
        flagIds.add(R.drawable.flag_main_rwanda); //Rwanda
        flagIds.add(R.drawable.flag_main_sao_tome); //Sao Tome
        flagIds.add(R.drawable.flag_main_senegal); //Senegal
        flagIds.add(R.drawable.flag_main_seychelles); //Seychelles
        flagIds.add(R.drawable.flag_main_sierra_leone); //Sierra Leone
        flagIds.add(R.drawable.flag_main_somalia); //Somalia
        flagIds.add(R.drawable.flag_main_south_africa); //South Africa
        flagIds.add(R.drawable.flag_main_south_sudan); //South Sudan
        flagIds.add(R.drawable.flag_main_sudan); //Sudan
        flagIds.add(R.drawable.flag_main_tanzania); //Tanzania
        flagIds.add(R.drawable.flag_main_togo); //Togo
        flagIds.add(R.drawable.flag_main_tunisia); //Tunisia
        flagIds.add(R.drawable.flag_main_uganda); //Uganda
        flagIds.add(R.drawable.flag_main_zambia); //Zambia
        flagIds.add(R.drawable.flag_main_zimbabwe); //Zimbabwe

        // Like the code above, the flag is taken from the current country index once flagIds is
        // complete.
        setChooseFlag(flagIds.get(getChooseCountry()));
    }

    //Resets the route request to empty values and reloads the country lists.
    public void initializeData() {
        // Builds a request with every text field empty, times and category numbers at 0,
        // coordinates at 0.0 and the image check false. Only crm is replaced: the separate mirror
        // fields such as name or lat keep their values, so getName then returns "" while getLat
        // may still return an older value.
        CreateRouteRequestV1 cr = new CreateRouteRequestV1();

        cr.setName("");
        cr.setStartTime(0L);
        cr.setEndTime(0L);
        cr.setNeighborhood("");
        cr.setDescriptions("");
        cr.setCategory(0);
        cr.setCategoryType(0);
        cr.setCategoryName("");
        cr.setSubCategory("");
        cr.setPhone("");
        cr.setPhoneCcode("");
        cr.setWhatsappLink("");
        cr.setWebsite("");
        cr.setLocationUri("");
        cr.setRouteName("");
        cr.setStartName("");
        cr.setStartDescriptions("");
        cr.setNewLocationImageCheck(false);
        cr.setLat(0.0);
        cr.setLon(0.0);
        cr.setStartLat(0.0);
        cr.setStartLon(0.0);

        this.crm.setValue(cr);

        // Called after crm is set, so the country lists and the derived code and flag are ready
        // for later setChooseCountry calls.
        initializeCountry();

        // Logs the current isEvent value under TAG.
        Log.e(TAG, "initializeData: " + String.valueOf(isEvent.getValue()));
    }

    //Resets everything used while creating a location back to its starting values.
    public void clearLocationCreationData() {
        // Country choice, gpsOn, gpsTime, pagerPosition and viewSwitch are left alone, so they
        // survive this reset. The user's own lists are cleared separately by clearMyData.
        geoList.setValue(new ArrayList<GeoPoint>());
        cardSeen.setValue(true);
        routeProcessCheck.setValue(true);
        locationNameCheck.setValue(true);
        landmarkNameCheck.setValue(true);
        originalLocationName.setValue("");
        originalLandmarkName.setValue("");
        accountConfirm.setValue(false);
        loginType.setValue(false);
        confirmEmailResult.setValue("");
        imageTrackerLM.setValue(new ArrayList<String>());
        imageTrackerLoc.setValue("");
        imageTrackerStatusLM.setValue(false);
        stepInt.setValue(0);
        imagePickerInt.setValue(0);
        imagePickerFragSource.setValue("");
        // Stores a bare new request, not the blank-filled one that initializeData builds.
        crm.setValue(new CreateRouteRequestV1());
        landmarkChooseList.setValue(null);
        landmarkEditAdd.setValue("");
        recordLocation.setValue(-99);
        position.setValue(-99);
        position2.setValue(-99);
        finalId.setValue(-99);
        lat.setValue(0.0);
        lon.setValue(0.0);
        startLat.setValue(0.0);
        startLon.setValue(0.0);
        landmarkLat.setValue(0.0);
        landmarkLon.setValue(0.0);
        name.setValue("");
        neighborhood.setValue("");
        descriptions.setValue("");
        category.setValue(0);
        categoryType.setValue(0);
        phone.setValue("");
        // The phone code is set to "" here, not to the constructor's "233".
        phoneCcode.setValue("");
        website.setValue("");
        status.setValue("");
        locationImageUrl.setValue("");
        adImageUrl.setValue("");
        routeName.setValue("");
        startName.setValue("");
        startDescription.setValue("");
        landmarkDirections.setValue("");
        landmarkDirectionsId.setValue(0);
        landmarkName.setValue("");
        landmarkDescription.setValue("");
        landmarkImage.setValue("");
        routeId.setValue(-99);
        newLocationImageConfirm.setValue(false);
        newAdImageConfirm.setValue(false);
        newLandmarkImageConfirm.setValue(false);
        oldLocationImageConfirm.setValue(false);
        oldLandmarkImageConfirm.setValue(false);
        oldAdImageConfirm.setValue(false);
        oldLandmarkImageList.setValue(new ArrayList<Boolean>());
        landmarkSerialNumber.setValue(1);
        mtype.setValue(0);
        totalListLandmarkData.setValue(new ArrayList<CreateRouteRequestV1.LandmarkData>());
        selectionLandmarkData.setValue(new CreateRouteRequestV1.LandmarkData());
        isRotate.setValue(false);
        isRotateCheck.setValue(false);
        mapZoom.setValue(14.0);
        // Recentres the map on the current country's starter point. This reads starterLocations,
        // so initializeCountry must have run before this method.
        mapCenter.setValue(starterLocations.get(getChooseCountry()));
        pinType.setValue("startpoint");
        tempStartPoint.setValue(new GeoPoint(0.0, 0.0));
        tempLandmark.setValue(new GeoPoint(0.0, 0.0));
        tempLocation.setValue(new GeoPoint(0.0, 0.0));
        finalUserCheck.setValue(false);
        tapConfirm.setValue("");
        finalLandmarkData.setValue(new CreateRouteRequestV1.LandmarkData());
        firstResume.setValue(false);
        drawPair.setValue(new ArrayList<GeoPoint>());
        routeLine.setValue(new ArrayList<GeoPoint>());
        routeLandmarks.setValue(new ArrayList<GeoPoint>());
        mList.setValue(new ArrayList<GeoPoint>());
        chooseLandmarks.setValue(new ArrayList<Marker>());
        startTime.setValue(0L);
        endTime.setValue(0L);
        sStartDate.setValue("");
        sEndDate.setValue("");
        sStartTime.setValue("");
        sEndTime.setValue("");
        viewDateStart.setValue("");
        viewDateEnd.setValue("");
        viewTimeStart.setValue("");
        viewTimeEnd.setValue("");
        viewAddLocation.setValue(false);
        viewAddLocationGPS.setValue(false);
        viewAddEvent.setValue(false);
        landmarkCount.setValue(0);
        landmarkList.setValue(new ArrayList<Integer>());
        imageList.setValue(new ArrayList<String>());
        imageDel.setValue(new LocLandImageDeleteRequest());
        navArrow.setValue(true);
        navList.setValue(new ArrayList<GeoPoint>());
        navOK.setValue(false);
        loginReturn.setValue("");
        landmarkPauseOK.setValue(true);
        setLocation.setValue(false);
        newLocationsPage.setValue(false);
        newSavedLocationsPage.setValue(false);
        isAdImage.setValue(false);
        oldName.setValue("");
    }

    //Resets the user's own lists and session data.
    public void clearMyData() {
        // Clears only the user's published, saved and business lists, orders, marts, visits and
        // employees, plus a few related flags and coordinates. The location-creation fields are
        // handled by clearLocationCreationData.
        publishedLocations.setValue(new ArrayList<SavedLocationResponse.DataBean>());
        savedLocations.setValue(new ArrayList<SavedLocationResponse.DataBean>());
        publishedEvents.setValue(new ArrayList<SavedLocationResponse.DataBean>());
        savedEvents.setValue(new ArrayList<SavedLocationResponse.DataBean>());
        publishedLandmarks.setValue(new ArrayList<LandmarkResponse.DataBean>());
        savedLandmarks.setValue(new ArrayList<LandmarkResponse.DataBean>());
        homelessLandmarks.setValue(new ArrayList<LandmarkResponse.DataBean>());
        chooseCategory.setValue(0);
        chooseSubCategory.setValue(0);
        businessLocations.setValue(new ArrayList<SavedLocationResponse.DataBean>());
        premierBusinessLocations.setValue(new ArrayList<SavedLocationResponse.DataBean>());
        businessRotateFlag.setValue(false);
        myCurrentLat.setValue(0.0);
        myCurrentLon.setValue(0.0);
        isLoggedIn.setValue(false);
        userOrders.setValue(new ArrayList<CreateOrder>());
        miniMartList.setValue(new ArrayList<MiniMartRequest>());
        // clearVisit also empties visitDate and visitTime, so they need no separate lines here.
        clearVisit();
        myVisits.setValue(new ArrayList<VisitRequest>());
        allVisits.setValue(new ArrayList<VisitRequest>());
        employees.setValue(new ArrayList<EmployeeResponse.DataBean>());
    }

    //Copies the current state into a SaveDataObject so it can be restored later.
    public SaveDataObject getSaveData() {
        // Passes each current value straight into the save object. downloadNames, employees,
        // linkIntent, chooseFlag and premierPopUp are not passed; chooseFlag is rebuilt on restore
        // from the country index. A new field that must survive a restore needs a line here and a
        // matching line in setSaveData.
        SaveDataObject sdo = new SaveDataObject();
        sdo.setImageList(imageList.getValue());
        sdo.setImageDel(imageDel.getValue());
        sdo.setLandmarkImageObserver(landmarkImageObserver.getValue());
        sdo.setLandmarkCount(landmarkCount.getValue());
        sdo.setLandmarkList(landmarkList.getValue());
        sdo.setGpsOn(gpsOn.getValue());
        sdo.setPagerPosition(pagerPosition.getValue());
        sdo.setViewAddLocation(viewAddLocation.getValue());
        sdo.setViewAddLocationGPS(viewAddLocationGPS.getValue());
        sdo.setViewAddEvent(viewAddEvent.getValue());
        sdo.setViewSwitch(viewSwitch.getValue());
        sdo.setChooseCountry(chooseCountry.getValue());
        sdo.setChooseCountryCode(chooseCountryCode.getValue());
        sdo.setIsEvent(isEvent.getValue());
        sdo.setStartTime(startTime.getValue());
        sdo.setEndTime(endTime.getValue());
        sdo.setsStartDate(sStartDate.getValue());
        sdo.setsEndDate(sEndDate.getValue());
        sdo.setsStartTime(sStartTime.getValue());
        sdo.setsEndTime(sEndTime.getValue());
        sdo.setViewDateStart(viewDateStart.getValue());
        sdo.setViewDateEnd(viewDateEnd.getValue());
        sdo.setViewTimeStart(viewTimeStart.getValue());
        sdo.setViewTimeEnd(viewTimeEnd.getValue());
        sdo.setTempStartPoint(tempStartPoint.getValue());
        sdo.setTempLandmark(tempLandmark.getValue());
        sdo.setTempLocation(tempLocation.getValue());
        sdo.setFinalUserCheck(finalUserCheck.getValue());
        sdo.setTapConfirm(tapConfirm.getValue());
        sdo.setFinalLandmarkData(finalLandmarkData.getValue());
        sdo.setFirstResume(firstResume.getValue());
        sdo.setDrawPair(drawPair.getValue());
        sdo.setRouteLine(routeLine.getValue());
        sdo.setRouteLandmarks(routeLandmarks.getValue());
        sdo.setmList(mList.getValue());
        sdo.setChooseLandmarks(chooseLandmarks.getValue());
        sdo.setGpsTime(gpsTime.getValue());
        sdo.setPinType(pinType.getValue());
        sdo.setIsRotate(isRotate.getValue());
        sdo.setIsRotateCheck(isRotateCheck.getValue());
        sdo.setMapZoom(mapZoom.getValue());
        sdo.setMapCenter(mapCenter.getValue());
        sdo.setPublishedLocations(publishedLocations.getValue());
        sdo.setSavedLocations(savedLocations.getValue());
        sdo.setPublishedEvents(publishedEvents.getValue());
        sdo.setSavedEvents(savedEvents.getValue());
        sdo.setPublishedLandmarks(publishedLandmarks.getValue());
        sdo.setSavedLandmarks(savedLandmarks.getValue());
        sdo.setHomelessLandmarks(homelessLandmarks.getValue());
        sdo.setUpdateMyLocations(updateMyLocations.getValue());
        sdo.setUpdateMyLandmarks(updateMyLandmarks.getValue());
        sdo.setCardSeen(cardSeen.getValue());
        sdo.setRouteProcessCheck(routeProcessCheck.getValue());
        sdo.setLocationNameCheck(locationNameCheck.getValue());
        sdo.setLandmarkNameCheck(landmarkNameCheck.getValue());
        sdo.setOriginalLocationName(originalLocationName.getValue());
        sdo.setOriginalLandmarkName(originalLandmarkName.getValue());
        sdo.setAccountConfirm(accountConfirm.getValue());
        sdo.setLoginType(loginType.getValue());
        sdo.setConfirmEmailResult(confirmEmailResult.getValue());
        sdo.setImageTrackerLM(imageTrackerLM.getValue());
        sdo.setImageTrackerLoc(imageTrackerLoc.getValue());
        sdo.setImageTrackerStatusLM(imageTrackerStatusLM.getValue());
        sdo.setStepInt(stepInt.getValue());
        sdo.setImagePickerInt(imagePickerInt.getValue());
        sdo.setImagePickerFragSource(imagePickerFragSource.getValue());
        // The route request goes in as the crm value, so anything added to the request through the
        // mirror setters is captured here too.
        sdo.setCrm(crm.getValue());
        sdo.setLandmarkChooseList(landmarkChooseList.getValue());
        sdo.setLandmarkEditAdd(landmarkEditAdd.getValue());
        sdo.setRecordLocation(recordLocation.getValue());
        sdo.setPosition(position.getValue());
        sdo.setPosition2(position2.getValue());
        sdo.setFinalId(finalId.getValue());
        sdo.setLat(lat.getValue());
        sdo.setLon(lon.getValue());
        sdo.setStartLat(startLat.getValue());
        sdo.setStartLon(startLon.getValue());
        sdo.setLandmarkLat(landmarkLat.getValue());
        sdo.setLandmarkLon(landmarkLon.getValue());
        sdo.setName(name.getValue());
        sdo.setNeighborhood(neighborhood.getValue());
        sdo.setDescriptions(descriptions.getValue());
        sdo.setCategory(category.getValue());
        sdo.setCategoryType(categoryType.getValue());
        sdo.setPhone(phone.getValue());
        sdo.setPhoneCcode(phoneCcode.getValue());
        sdo.setWebsite(website.getValue());
        sdo.setStatus(status.getValue());
        sdo.setLocationImageUrl(locationImageUrl.getValue());
        sdo.setAdImageUrl(adImageUrl.getValue());
        sdo.setRouteName(routeName.getValue());
        sdo.setStartName(startName.getValue());
        sdo.setStartDescription(startDescription.getValue());
        sdo.setLandmarkDirections(landmarkDirections.getValue());
        sdo.setLandmarkDirectionsId(landmarkDirectionsId.getValue());
        sdo.setLandmarkName(landmarkName.getValue());
        sdo.setLandmarkDescription(landmarkDescription.getValue());
        sdo.setLandmarkImage(landmarkImage.getValue());
        sdo.setRouteId(routeId.getValue());
        sdo.setNewLocationImageConfirm(newLocationImageConfirm.getValue());
        sdo.setNewAdImageConfirm(newAdImageConfirm.getValue());
        sdo.setNewLandmarkImageConfirm(newLandmarkImageConfirm.getValue());
        sdo.setOldLocationImageConfirm(oldLocationImageConfirm.getValue());
        sdo.setOldLandmarkImageConfirm(oldLandmarkImageConfirm.getValue());
        sdo.setOldAdImageConfirm(oldAdImageConfirm.getValue());
        sdo.setOldLandmarkImageList(oldLandmarkImageList.getValue());
        sdo.setLandmarkSerialNumber(landmarkSerialNumber.getValue());
        sdo.setMtype(mtype.getValue());
        sdo.setTotalListLandmarkData(totalListLandmarkData.getValue());
        sdo.setSelectionLandmarkData(selectionLandmarkData.getValue());
        sdo.setGeoList(geoList.getValue());
        sdo.setNavArrow(navArrow.getValue());
        sdo.setNavList(navList.getValue());
        sdo.setNavOK(navOK.getValue());
        sdo.setChooseCategory(chooseCategory.getValue());
        sdo.setChooseSubCategory(chooseSubCategory.getValue());
        sdo.setBusinessLocations(businessLocations.getValue());
        sdo.setPremierBusinessLocations(premierBusinessLocations.getValue());
        sdo.setBusinessRotateFlag(businessRotateFlag.getValue());
        sdo.setMyCurrentLat(myCurrentLat.getValue());
        sdo.setMyCurrentLon(myCurrentLon.getValue());
        sdo.setLoginReturn(loginReturn.getValue());
        sdo.setLandmarkPauseOK(landmarkPauseOK.getValue());
        sdo.setSetLocation(setLocation.getValue());
        sdo.setLoggedIn(isLoggedIn.getValue());
        sdo.setNewLocationsPage(newLocationsPage.getValue());
        sdo.setNewSavedLocationsPage(newSavedLocationsPage.getValue());
        sdo.setPremierLocation(premierLocation.getValue());
        sdo.setPremierLocationPosition(premierLocationPostion.getValue());
        sdo.setPlatinum(premierPlatinumPrice.getValue());
        sdo.setGold(premierGoldPrice.getValue());
        sdo.setSilver(premierSilverPrice.getValue());
        sdo.setBronze(premierBronzePrice.getValue());
        sdo.setPlatinumMessage(premierPlatinumInfo.getValue());
        sdo.setGoldMessage(premierGoldInfo.getValue());
        sdo.setSilverMessage(premierSilverInfo.getValue());
        sdo.setBronzeMessage(premierBronzeInfo.getValue());
        sdo.setOptionAMessage(premierOptionAInfo.getValue());
        sdo.setOptionBMessage(premierOptionBInfo.getValue());
        sdo.setContractMessage1(contractMessage1.getValue());
        sdo.setContractMessage2(contractMessage2.getValue());
        sdo.setMiniMartPrice(miniMartPrice.getValue());
        sdo.setMiniMartDescription(miniMartDescription.getValue());
        sdo.setMegaMartPrice(megaMartPrice.getValue());
        sdo.setMegaMartDescription(megaMartDescription.getValue());
        sdo.setGigaMartPrice(gigaMartPrice.getValue());
        sdo.setGigaMartDescription(gigaMartDescription.getValue());
        sdo.setAdImage(isAdImage.getValue());
        sdo.setUserOrders(userOrders.getValue());
        sdo.setUpdateMyOrders(updateMyOrders.getValue());
        sdo.setMiniMarts(miniMartList.getValue());
        sdo.setClockedIn(clockedIn.getValue());
        sdo.setCategoryData(categoryData.getValue());
        sdo.setDirectionData(directionData.getValue());
        sdo.setVisit(visit.getValue());
        sdo.setMyVisits(myVisits.getValue());
        sdo.setAllVisits(allVisits.getValue());
        sdo.setVisitDate(visitDate.getValue());
        sdo.setVisitTime(visitTime.getValue());
        sdo.setRefreshVisit(refreshVisits.getValue());
        sdo.setOldName(oldName.getValue());
        sdo.setNewName(newName.getValue());
        return sdo;
    }

    //Restores the state previously captured by getSaveData.
    public void setSaveData(SaveDataObject sdo) {
        // Sets each field from the save object one by one, so observers may fire once per field
        // while the restore runs. Values are restored as given, including nulls, and getters that
        // call size() or unbox need non-null values.
        landmarkImageObserver.setValue(sdo.getLandmarkImageObserver());
        landmarkCount.setValue(sdo.getLandmarkCount());
        imageList.setValue(sdo.getImageList());
        imageDel.setValue(sdo.getImageDel());
        landmarkList.setValue(sdo.getLandmarkList());
        gpsOn.setValue(sdo.getGpsOn());
        pagerPosition.setValue(sdo.getPagerPosition());
        viewAddLocation.setValue(sdo.getViewAddLocation());
        viewAddLocationGPS.setValue(sdo.getViewAddLocationGPS());
        viewAddEvent.setValue(sdo.getViewAddEvent());
        viewSwitch.setValue(sdo.getViewSwitch());
        chooseCountry.setValue(sdo.getChooseCountry());
        chooseCountryCode.setValue(sdo.getChooseCountryCode());
        isEvent.setValue(sdo.getIsEvent());
        startTime.setValue(sdo.getStartTime());
        endTime.setValue(sdo.getEndTime());
        sStartDate.setValue(sdo.getsStartDate());
        sEndDate.setValue(sdo.getsEndDate());
        sStartTime.setValue(sdo.getsStartTime());
        sEndTime.setValue(sdo.getsEndTime());
        viewDateStart.setValue(sdo.getViewDateStart());
        viewDateEnd.setValue(sdo.getViewDateEnd());
        viewTimeStart.setValue(sdo.getViewTimeStart());
        viewTimeEnd.setValue(sdo.getViewTimeEnd());
        tempStartPoint.setValue(sdo.getTempStartPoint());
        tempLandmark.setValue(sdo.getTempLandmark());
        tempLocation.setValue(sdo.getTempLocation());
        finalUserCheck.setValue(sdo.getFinalUserCheck());
        tapConfirm.setValue(sdo.getTapConfirm());
        finalLandmarkData.setValue(sdo.getFinalLandmarkData());
        firstResume.setValue(sdo.getFirstResume());
        drawPair.setValue(sdo.getDrawPair());
        routeLine.setValue(sdo.getRouteLine());
        routeLandmarks.setValue(sdo.getRouteLandmarks());
        mList.setValue(sdo.getmList());
        chooseLandmarks.setValue(sdo.getChooseLandmarks());
        gpsTime.setValue(sdo.getGpsTime());
        pinType.setValue(sdo.getPinType());
        isRotate.setValue(sdo.getIsRotate());
        isRotateCheck.setValue(sdo.getIsRotateCheck());
        mapZoom.setValue(sdo.getMapZoom());
        mapCenter.setValue(sdo.getMapCenter());
        publishedLocations.setValue(sdo.getPublishedLocations());
        savedLocations.setValue(sdo.getSavedLocations());
        publishedEvents.setValue(sdo.getPublishedEvents());
        savedEvents.setValue(sdo.getSavedEvents());
        publishedLandmarks.setValue(sdo.getPublishedLandmarks());
        savedLandmarks.setValue(sdo.getSavedLandmarks());
        homelessLandmarks.setValue(sdo.getHomelessLandmarks());
        updateMyLocations.setValue(sdo.getUpdateMyLocations());
        updateMyLandmarks.setValue(sdo.getUpdateMyLandmarks());
        cardSeen.setValue(sdo.getCardSeen());
        routeProcessCheck.setValue(sdo.getRouteProcessCheck());
        locationNameCheck.setValue(sdo.getLocationNameCheck());
        landmarkNameCheck.setValue(sdo.getLandmarkNameCheck());
        originalLocationName.setValue(sdo.getOriginalLocationName());
        originalLandmarkName.setValue(sdo.getOriginalLandmarkName());
        accountConfirm.setValue(sdo.getAccountConfirm());
        loginType.setValue(sdo.getLoginType());
        confirmEmailResult.setValue(sdo.getConfirmEmailResult());
        imageTrackerLM.setValue(sdo.getImageTrackerLM());
        imageTrackerLoc.setValue(sdo.getImageTrackerLoc());
        imageTrackerStatusLM.setValue(sdo.getImageTrackerStatusLM());
        stepInt.setValue(sdo.getStepInt());
        imagePickerInt.setValue(sdo.getImagePickerInt());
        imagePickerFragSource.setValue(sdo.getImagePickerFragSource());
        // The mirror setters depend on crm holding a request, so a save object restored with a
        // null crm leaves them unable to run until a new request is set.
        crm.setValue(sdo.getCrm());
        landmarkChooseList.setValue(sdo.getLandmarkChooseList());
        landmarkEditAdd.setValue(sdo.getLandmarkEditAdd());
        recordLocation.setValue(sdo.getRecordLocation());
        position.setValue(sdo.getPosition());
        position2.setValue(sdo.getPosition2());
        finalId.setValue(sdo.getFinalId());
        lat.setValue(sdo.getLat());
        lon.setValue(sdo.getLon());
        startLat.setValue(sdo.getStartLat());
        startLon.setValue(sdo.getStartLon());
        landmarkLat.setValue(sdo.getLandmarkLat());
        landmarkLon.setValue(sdo.getLandmarkLon());
        name.setValue(sdo.getName());
        neighborhood.setValue(sdo.getNeighborhood());
        descriptions.setValue(sdo.getDescriptions());
        category.setValue(sdo.getCategory());
        categoryType.setValue(sdo.getCategoryType());
        phone.setValue(sdo.getPhone());
        phoneCcode.setValue(sdo.getPhoneCcode());
        website.setValue(sdo.getWebsite());
        status.setValue(sdo.getStatus());
        locationImageUrl.setValue(sdo.getLocationImageUrl());
        adImageUrl.setValue(sdo.getAdImageUrl());
        routeName.setValue(sdo.getRouteName());
        startName.setValue(sdo.getStartName());
        startDescription.setValue(sdo.getStartDescription());
        landmarkDirections.setValue(sdo.getLandmarkDirections());
        landmarkDirectionsId.setValue(sdo.getLandmarkDirectionsId());
        landmarkName.setValue(sdo.getLandmarkName());
        landmarkDescription.setValue(sdo.getLandmarkDescription());
        landmarkImage.setValue(sdo.getLandmarkImage());
        routeId.setValue(sdo.getRouteId());
        newLocationImageConfirm.setValue(sdo.getNewLocationImageConfirm());
        newAdImageConfirm.setValue(sdo.getNewAdImageConfirm());
        newLandmarkImageConfirm.setValue(sdo.getNewLandmarkImageConfirm());
        oldLocationImageConfirm.setValue(sdo.getOldLocationImageConfirm());
        oldLandmarkImageConfirm.setValue(sdo.getOldLandmarkImageConfirm());
        oldAdImageConfirm.setValue(sdo.getOldAdImageConfirm());
        oldLandmarkImageList.setValue(sdo.getOldLandmarkImageList());
        landmarkSerialNumber.setValue(sdo.getLandmarkSerialNumber());
        mtype.setValue(sdo.getMtype());
        totalListLandmarkData.setValue(sdo.getTotalListLandmarkData());
        selectionLandmarkData.setValue(sdo.getSelectionLandmarkData());
        geoList.setValue(sdo.getGeoList());
        navArrow.setValue(sdo.getNavArrow());
        navList.setValue(sdo.getNavList());
        navOK.setValue(sdo.getNavOK());
        chooseCategory.setValue(sdo.getChooseCategory());
        chooseSubCategory.setValue(sdo.getChooseSubCategory());
        businessLocations.setValue(sdo.getBusinessLocations());
        premierBusinessLocations.setValue(sdo.getPremierBusinessLocations());
        businessRotateFlag.setValue(sdo.getBusinessRotateFlag());
        myCurrentLat.setValue(sdo.getMyCurrentLat());
        myCurrentLon.setValue(sdo.getMyCurrentLon());
        loginReturn.setValue(sdo.getLoginReturn());
        landmarkPauseOK.setValue(sdo.getLandmarkPauseOK());
        setLocation.setValue(sdo.getSetLocation());
        isLoggedIn.setValue(sdo.getLoggedIn());
        newLocationsPage.setValue(sdo.getNewLocationsPage());
        newSavedLocationsPage.setValue(sdo.getNewSavedLocationsPage());
        premierLocation.setValue(sdo.getPremierLocation());
        premierLocationPostion.setValue(sdo.getPremierLocationPosition());
        premierPlatinumPrice.setValue(sdo.getPlatinum());
        premierGoldPrice.setValue(sdo.getGold());
        premierSilverPrice.setValue(sdo.getSilver());
        premierBronzePrice.setValue(sdo.getBronze());
        premierPlatinumInfo.setValue(sdo.getPlatinumMessage());
        premierGoldInfo.setValue(sdo.getGoldMessage());
        premierSilverInfo.setValue(sdo.getSilverMessage());
        premierBronzeInfo.setValue(sdo.getBronzeMessage());
        premierOptionAInfo.setValue(sdo.getOptionAMessage());
        premierOptionBInfo.setValue(sdo.getOptionBMessage());
        contractMessage1.setValue(sdo.getContractMessage1());
        contractMessage2.setValue(sdo.getContractMessage2());
        miniMartPrice.setValue(sdo.getMiniMartPrice());
        miniMartDescription.setValue(sdo.getMiniMartDescription());
        megaMartPrice.setValue(sdo.getMegaMartPrice());
        megaMartDescription.setValue(sdo.getMegaMartDescription());
        gigaMartPrice.setValue(sdo.getGigaMartPrice());
        gigaMartDescription.setValue(sdo.getGigaMartDescription());
        isAdImage.setValue(sdo.getAdImage());
        userOrders.setValue(sdo.getUserOrders());
        updateMyOrders.setValue(sdo.getUpdateMyOrders());
        miniMartList.setValue(sdo.getMiniMarts());
        clockedIn.setValue(sdo.getClockedIn());
        categoryData.setValue(sdo.getCategoryData());
        directionData.setValue(sdo.getDirectionData());
        visit.setValue(sdo.getVisit());
        myVisits.setValue(sdo.getMyVisits());
        allVisits.setValue(sdo.getAllVisits());
        visitDate.setValue(sdo.getVisitDate());
        visitTime.setValue(sdo.getVisitTime());
        refreshVisits.setValue(sdo.getRefreshVisit());
        oldName.setValue(sdo.getOldName());
        newName.setValue(sdo.getNewName());
        // Runs last because it reads the freshly restored chooseCountry. It rebuilds the unsaved
        // country lists and overwrites chooseCountryCode, restored a few lines above, and
        // chooseFlag with values derived from that index.
        initializeCountry();
    }
}
