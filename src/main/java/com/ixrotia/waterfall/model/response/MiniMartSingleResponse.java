/*
 * Wraps one mini-mart record as data over BaseResponse.
 */
package com.ixrotia.waterfall.model.response;

import com.ixrotia.waterfall.model.request.MiniMartRequest;

public class MiniMartSingleResponse extends BaseResponse {

    /**
     * Typed as MiniMartResponse.DataBean, which is a different class from the DataBean nested in
     * this file.
     */
    private MiniMartResponse.DataBean data;

    public MiniMartResponse.DataBean getData() {
        return data;
    }

    public void setData(MiniMartResponse.DataBean data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing MiniMartSingleResponse
     * instance. It adds paymentDate to what MiniMartRequest holds.
     */
    public class DataBean extends MiniMartRequest {

        private String paymentDate;

        public void setPaymentDate(String paymentDate) {
            this.paymentDate = paymentDate;
        }

        public String getPaymentDate() {
            return paymentDate;
        }

    }
}
