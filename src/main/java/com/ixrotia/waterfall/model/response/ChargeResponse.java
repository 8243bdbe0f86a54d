package com.ixrotia.waterfall.model.response;

/**
 * Answer to placing or paying a service order, or to sending its OTP.
 */
public class ChargeResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * status tells what comes next: send_otp, pay_offline, success, cash_payment or pay_later.
     */
    public static class DataBean {
        private int orderId;
        private String status;

        public int getOrderId() {
            return orderId;
        }

        public String getStatus() {
            return status;
        }
    }
}
