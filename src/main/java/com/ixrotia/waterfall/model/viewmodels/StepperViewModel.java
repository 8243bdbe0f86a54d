/*
 * Shares stepper state between screens: a step number starting at 0, a boolean that screens set
 * and observe to signal landmark image changes, and the list of landmarks to choose from.
 */
package com.ixrotia.waterfall.model.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixrotia.waterfall.model.response.LandmarkResponse;

import java.util.List;

public class StepperViewModel extends ViewModel {
    private MutableLiveData<Integer> stepIntRev;
    private MutableLiveData<Boolean> landmarkImageObserver;
    private MutableLiveData<List<LandmarkResponse.DataBean>> landmarkChooseList;

    public StepperViewModel() {
        stepIntRev = new MutableLiveData<>(0);
        landmarkImageObserver = new MutableLiveData<>(false);
        // Starts as null, so getLandmarkChooseList returns null until a list is set.
        landmarkChooseList = new MutableLiveData<>(null);
    }

    public void setStepIntRev(Integer stepIntRev) {
        this.stepIntRev.setValue(stepIntRev);
    }

    public Integer getStepIntRev() {
        return stepIntRev.getValue();
    }

    /**
     * Returns the step LiveData without a type argument, so observers receive the value as Object
     * and must cast it to Integer.
     */
    public MutableLiveData getStepIntRevMut() {
        return stepIntRev;
    }

    public MutableLiveData<Boolean> getLandmarkImageObserver() { return landmarkImageObserver; }

    public void setLandmarkImageObserver(Boolean notifyObserver) { landmarkImageObserver.setValue(notifyObserver); }

    public List<LandmarkResponse.DataBean> getLandmarkChooseList() { return landmarkChooseList.getValue(); }

    public void setLandmarkChooseList(List<LandmarkResponse.DataBean> landmarkChooseList) { this.landmarkChooseList.setValue(landmarkChooseList); }
}
