package com.ixrotia.waterfall.model.response;

import com.ixrotia.waterfall.model.request.VisitRequest;

import java.io.Serializable;

/**
 * Holds the DataBean for a visit. It is Serializable, as VisitRequest is, because the current visit
 * is kept in the app snapshot file.
 */
public class VisitsResponse extends BaseResponse {

    public static class DataBean extends VisitRequest implements Serializable {

    }
}
