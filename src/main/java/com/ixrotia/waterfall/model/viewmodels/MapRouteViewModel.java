/*
 * Holds a single boolean wrapper state as LiveData, false at first; setWrapperState updates it on
 * the main thread, getWrapperState reads it and getMWrapperState exposes the LiveData to
 * observers.
 */
package com.ixrotia.waterfall.model.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MapRouteViewModel extends ViewModel {
    private MutableLiveData<Boolean> wrapperState;

    public MapRouteViewModel() {
        wrapperState = new MutableLiveData<>(false);
    }

    public void setWrapperState(Boolean newState) {
        wrapperState.setValue(newState);
    }

    public Boolean getWrapperState() {
        return wrapperState.getValue();
    }

    public MutableLiveData<Boolean> getMWrapperState() {
        return wrapperState;
    }
}
