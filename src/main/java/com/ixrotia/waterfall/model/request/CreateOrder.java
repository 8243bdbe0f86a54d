/*
 * Carries the details of one order as mutable fields: a person's name and contact details, a plain
 * message, three numbered premier messages and an ad message, location and mini-mart IDs, package
 * and image choices, and payment data such as amount, currency, type, provider and the payer's
 * phone and email. There is no logic beyond field access. Each getter returns its field as last
 * set; unset ints read 0, the double reads 0.0 and Strings read null.
 */
package com.ixrotia.waterfall.model.request;

import java.io.Serializable;

public class CreateOrder implements Serializable {
    /**
     * Read and written only through getOrderId and setOrderId; there is no getId or setId.
     */
    private int id;
    private String orderType;
    private String firstName;

    private String secondName;
    private String email;
    private String phoneNo;
    private String message;
    private String firstPremierMessage;
    private String secondPremierMessage;
    private String thirdPremierMessage;
    private String locationName;
    private String packageSelection;
    private String packageOption;
    private String imageOption;
    private String adMessage;
    private int userId;
    /**
     * Stored as a plain int with no range check, separate from the double amount below; 0 is also
     * what an unset order reports.
     */
    private int payment;
    /**
     * Reached only through getDate and setDate, which pass the String through unparsed, so its
     * format is whatever the caller supplies.
     */
    private String createdOn;

    private int locationId;
    /**
     * Accessed as getMiniMartId and setMiniMartId; a value of 0 cannot be told apart from one that
     * was never set.
     */
    private int martId;

    /**
     * An int rather than a boolean, with no check on its value.
     */
    private int liveOrder;
    /**
     * A double, so amounts are kept as binary floating point and can carry rounding error, e.g.
     * 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double amount;
    private String currency;
    private String paymentType;
    private String provider;
    private String paymentPhoneNo;
    private String paymentEmail;

    public String getDate() {
        return createdOn;
    }

    public void setDate(String createdOn) {
        this.createdOn = createdOn;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public int getMiniMartId() {
        return martId;
    }

    public void setMiniMartId(int martId) {
        this.martId = martId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getSecondName() {
        return secondName;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
    public String getPhoneNo (){return phoneNo;}

    public void setMessage(String message){this.message=message;}
    public String getMessage (){return message;}

    /**
     * The three premier messages are separate fields numbered 1 to 3 in their accessor names; they
     * are not kept in a list, so there is no count or index to check.
     */
    public void setPremierMessage1(String firstPremierMessage){this.firstPremierMessage=firstPremierMessage;}

    public String getPremierMessage1 (){return firstPremierMessage;}

    public void setPremierMessage2(String secondPremierMessage){this.secondPremierMessage=secondPremierMessage;}

    public String getPremierMessage2 (){return secondPremierMessage;}

    public void setPremierMessage3(String thirdPremierMessage){this.thirdPremierMessage=thirdPremierMessage;}

    public String getPremierMessage3 (){return thirdPremierMessage;}

    public void setLocationName(String locationName){this.locationName=locationName;}
    public String getLocationName (){return locationName;}

    public void setPackageSelection(String packageSelection){this.packageSelection=packageSelection;}
    public String getPackageSelection (){return packageSelection;}

    public void setPackageOption(String packageOption){this.packageOption=packageOption;}
    public String getPackageOption(){return packageOption;}

    public void setImageOption(String imageOption){this.imageOption=imageOption;}
    public String getImageOption (){return imageOption;}

    public void setAdMessage(String adMessage){this.adMessage=adMessage;}
    public String getAdMessage (){return adMessage;}

    public void setUserId(int userId){this.userId=userId;}
    public int getUserId (){return userId;}

    public void setPayment(int payment){this.payment=payment;}
    public int getPayment (){return payment;}

    public void setOrderId(int id){this.id=id;}
    public int getOrderId (){return id;}

    public void setLiveOrder(int liveOrder){this.liveOrder=liveOrder;}
    public int getLiveOrder(){return liveOrder;}

    public void setAmount(double amount){this.amount=amount;}
    public double getAmount(){return amount;}

    public void setCurrency(String currency){this.currency=currency;}
    public String getCurrency(){return currency;}

    public void setPaymentType(String paymentType){this.paymentType=paymentType;}
    public String getPaymentType(){return paymentType;}

    public void setProvider(String provider){this.provider=provider;}
    public String getProvider(){return provider;}

    public void setPaymentPhoneNo(String paymentPhoneNo){this.paymentPhoneNo=paymentPhoneNo;}
    public String getPaymentPhoneNo(){return paymentPhoneNo;}

    public void setPaymentEmail(String paymentEmail){this.paymentEmail=paymentEmail;}
    public String getPaymentEmail(){return paymentEmail;}
}
