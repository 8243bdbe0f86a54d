// Stand-in for com.stepstone.stepper.Step of the stepstone android-material-stepper library
// (not served by Maven Central): one page of a StepperLayout.
package com.stepstone.stepper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Step {

    /** Returns null when the user may leave this step, or the error that keeps them on it. */
    @Nullable
    VerificationError verifyStep();

    /** Called each time this step becomes the current one. */
    void onSelected();

    /** Called with the error returned by verifyStep(). */
    void onError(@NonNull VerificationError error);
}
