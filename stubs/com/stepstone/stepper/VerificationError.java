// Stand-in for com.stepstone.stepper.VerificationError of the stepstone android-material-stepper
// library (not served by Maven Central): why a step may not be left.
package com.stepstone.stepper;

import androidx.annotation.NonNull;

public class VerificationError {

    private final String errorMessage;

    public VerificationError(@NonNull String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @NonNull
    public String getErrorMessage() {
        return errorMessage;
    }
}
