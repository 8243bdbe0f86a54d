package com.ixrotia.waterfall.model.request;

/**
 * The one-time password the user received for a mobile-money payment, and the id of the order it
 * confirms.
 */
public class SendOtpRequest {

    private int id;
    private int otp;

    public void setId(int id) {
        this.id = id;
    }

    public void setOtp(int otp) {
        this.otp = otp;
    }
}
