// Stand-in for com.stepstone.stepper.adapter.AbstractFragmentStepAdapter of the stepstone
// android-material-stepper library (not served by Maven Central): supplies the step fragments of a
// StepperLayout, which shows them through the given FragmentManager.
package com.stepstone.stepper.adapter;

import android.content.Context;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.viewmodel.StepViewModel;

public abstract class AbstractFragmentStepAdapter {

    protected final Context context;
    private final FragmentManager fragmentManager;

    public AbstractFragmentStepAdapter(@NonNull FragmentManager fm, @NonNull Context context) {
        this.fragmentManager = fm;
        this.context = context;
    }

    /** Creates the step for a position; the step must be a Fragment. */
    public abstract Step createStep(@IntRange(from = 0) int position);

    public abstract int getCount();

    @NonNull
    public StepViewModel getViewModel(@IntRange(from = 0) int position) {
        return new StepViewModel.Builder(context).create();
    }

    @NonNull
    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
