/*
 * Holds the draft of an order built across screens: the CreateOrder itself plus terms-accepted,
 * repeat-order and payment flags, an OTP string and an order id, each kept as LiveData. The image,
 * option and service choices are read and written directly on the current CreateOrder object
 * rather than through setValue, so observers of currentOrder are not told when those choices
 * change.
 */
package com.ixrotia.waterfall.model.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixrotia.waterfall.model.request.CreateOrder;

public class PremierViewModel extends ViewModel {
    private MutableLiveData<Boolean> termsAccepted, repeatOrder, isPayment;
    private MutableLiveData<CreateOrder> currentOrder;
    private MutableLiveData<String> myOtp;
    private MutableLiveData<Integer> orderId;

    public PremierViewModel(){
        termsAccepted = new MutableLiveData<>(false);
        currentOrder = new MutableLiveData<>(new CreateOrder());
        repeatOrder = new MutableLiveData<>(false);
        myOtp = new MutableLiveData<>("");
        orderId = new MutableLiveData<>(0);
        isPayment = new MutableLiveData<>(false);
    }

    public void setIsPayment(Boolean payment) { isPayment.setValue(payment); }

    public Boolean getIsPayment() { return isPayment.getValue(); }

    public void setImageChoose(String selection) { currentOrder.getValue().setImageOption(selection); }

    public void setOptionChoose(String selection) { currentOrder.getValue().setPackageOption(selection); }

    public void setServiceChoose(String selection) { currentOrder.getValue().setPackageSelection(selection); }

    public void setTermsAccepted(Boolean terms) { termsAccepted.setValue(terms); }

    public String getImageChoose() { return currentOrder.getValue().getImageOption(); }

    public String getOptionChoose() { return currentOrder.getValue().getPackageOption(); }

    public String getServiceChoose() { return currentOrder.getValue().getPackageSelection(); }

    public Boolean getTermsAccepted() { return termsAccepted.getValue(); }

    public void setCurrentOrder(CreateOrder currentOrder) { this.currentOrder.setValue(currentOrder); }

    public CreateOrder getCurrentOrder() { return currentOrder.getValue(); }

    public void setOtp(String otp) { myOtp.setValue(otp); }

    public String getOtp() { return myOtp.getValue(); }

    /**
     * Stores the id in two places, its own LiveData and the current CreateOrder, so both
     * getOrderId and the order object carry it.
     */
    public void setOrderId(Integer orderId) {
        this.orderId.setValue(orderId);
        currentOrder.getValue().setOrderId(orderId);
    }

    public Integer getOrderId() { return orderId.getValue(); }

    /**
     * Starts a fresh order by resetting the order, the repeat flag and the OTP, while
     * termsAccepted, orderId and isPayment keep their last values.
     */
    public void clearCurrentOrder() {
        currentOrder.setValue(new CreateOrder());
        repeatOrder.setValue(false);
        myOtp.setValue("");
    }

    public void setRepeatOrder(Boolean repeatOrderMode){ repeatOrder.setValue(repeatOrderMode); }

    public Boolean getRepeatOrder() { return repeatOrder.getValue(); }
}
