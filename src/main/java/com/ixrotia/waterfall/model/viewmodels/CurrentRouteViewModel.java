/*
 * Keeps one route position as LiveData, starting at -99 until a screen sets it; getPosition
 * returns the current value and getMutablePosition returns the LiveData so others can observe
 * changes.
 */
package com.ixrotia.waterfall.model.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CurrentRouteViewModel extends ViewModel {
    private MutableLiveData<Integer> position;

    public CurrentRouteViewModel() {
        position = new MutableLiveData<>(-99);
    }

    public Integer getPosition() {
        return position.getValue();
    }

    public MutableLiveData<Integer> getMutablePosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position.setValue(position);
    }
}
