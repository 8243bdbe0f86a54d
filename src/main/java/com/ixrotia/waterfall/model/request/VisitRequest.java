/*
 * Holds one visit record: its date in two forms, completion state, assigned employee, several
 * comments and business contact details. The location is given both as a nested
 * CreateRouteRequestV1 and as flat id, name, coordinate and neighborhood fields, and the record
 * also keeps spinner positions and a serial number. Every member is a field with a plain getter
 * and setter, and no field is derived from another. Because the class is Serializable, Java
 * serialization of it also serializes locationProfile, so that object's type must be serializable
 * too for serialization to succeed.
 */
package com.ixrotia.waterfall.model.request;

import java.io.Serializable;

public class VisitRequest implements Serializable {

    private int id;
    /**
     * visitDateVal and visitDate are stored independently. Setting one leaves the other unchanged,
     * so code that reads both must set both.
     */
    private long visitDateVal;
    /**
     * The flat location fields below are not filled from this object; they are set separately.
     */
    private CreateRouteRequestV1 locationProfile;
    private String visitDate;
    /**
     * Primitive, so a new visit reads as not completed until setCompleted(true) is called.
     */
    private boolean completed;
    /**
     * Exposed as getEmployeeAssigned and setEmployeeAssigned rather than under its own name.
     */
    private int employeeId;
    private String assignerComment;
    private String adminComment;
    private String businessName;
    private String businessOwner;
    private String businessPhone;
    private String locationDetails;
    /**
     * Defaults to 0, like the other int ids, id and employeeId.
     */
    private int locationId;
    /**
     * Both coordinates default to 0.0, so an unset location cannot be told apart from the point at
     * latitude 0, longitude 0.
     */
    private double latitude;
    private double longitude;
    private String fieldComment;
    private String neighborhood;
    private String locationName;
    private String countryCode;
    /**
     * Both spinner positions start at 0, the first entry, when nothing has been set.
     */
    private int employeeSpinnerPosition = 0;
    private int locationSpinnerPosition = 0;
    /**
     * Defaults to 0 until setSerialNo is called.
     */
    private int serialNo;

    public int getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public long getVisitDateVal() {
        return visitDateVal;
    }

    public void setVisitDateVal(long visitDateVal) {
        this.visitDateVal = visitDateVal;
    }

    public CreateRouteRequestV1 getLocationProfile() {
        return locationProfile;
    }

    public void setLocationProfile(CreateRouteRequestV1 locationProfile) {
        this.locationProfile = locationProfile;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public int getEmployeeSpinnerPosition() {
        return employeeSpinnerPosition;
    }

    public void setEmployeeSpinnerPosition(int employeeSpinnerPosition) {
        this.employeeSpinnerPosition = employeeSpinnerPosition;
    }

    public int getLocationSpinnerPosition() {
        return locationSpinnerPosition;
    }

    public void setLocationSpinnerPosition(int locationSpinnerPosition) {
        this.locationSpinnerPosition = locationSpinnerPosition;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setLongitude(double mLongitude) {
        this.longitude = mLongitude;
    }

    public void setLatitude(double mLatitude) {
        this.latitude = mLatitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getEmployeeAssigned() {
        return employeeId;
    }

    public boolean isCompleted() {
        return completed;
    }

    public String getAdminComment() {
        return adminComment;
    }

    public String getAssignerComment() {
        return assignerComment;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessOwner() {
        return businessOwner;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public String getFieldComment() {
        return fieldComment;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public String getLocationDetails() {
        return locationDetails;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public void setAdminComment(String adminComment) {
        this.adminComment = adminComment;
    }

    public void setAssignerComment(String assignerComment) {
        this.assignerComment = assignerComment;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessOwner(String businessOwner) {
        this.businessOwner = businessOwner;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setEmployeeAssigned(int employeeId) {
        this.employeeId = employeeId;
    }

    public void setFieldComment(String fieldComment) {
        this.fieldComment = fieldComment;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public void setLocationDetails(String locationDetails) {
        this.locationDetails = locationDetails;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

}
