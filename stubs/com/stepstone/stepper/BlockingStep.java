// Stand-in for com.stepstone.stepper.BlockingStep of the stepstone android-material-stepper library
// (not served by Maven Central): a step that decides itself when to move on, through the callback.
package com.stepstone.stepper;

public interface BlockingStep extends Step {

    void onNextClicked(StepperLayout.OnNextClickedCallback callback);

    void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback);

    void onBackClicked(StepperLayout.OnBackClickedCallback callback);
}
