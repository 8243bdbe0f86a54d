package com.ixrotia.waterfall.model.response;

import com.ixrotia.waterfall.model.request.VisitRequest;

import java.io.Serializable;

/**
 * Holds the DataBean for a visit. It is Serializable because the current visit is kept in the app
 * snapshot file; VisitRequest itself is not, so its fields are not written there.
 */
public class VisitsResponse extends BaseResponse {

    public static class DataBean extends VisitRequest implements Serializable {

    }
}
