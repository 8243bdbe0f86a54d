/*
 * Holds one observable flag, starting false, that a screen can watch and flip while its ViewModel
 * survives configuration changes.
 */
package com.ixrotia.waterfall.utils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ConfirmRouteViewModel extends ViewModel {
    private MutableLiveData<Boolean> landmarkImageObserver = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> getLandmarkImageObserver() {
        return landmarkImageObserver;
    }

    /**
     * setValue must run on the main thread, and active observers then get the new value.
     */
    public void setLandmarkImageObserver(Boolean landmarkImageObserver) {
        this.landmarkImageObserver.setValue(landmarkImageObserver);
    }
}
