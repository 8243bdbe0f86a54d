// Stand-in for com.stepstone.stepper.viewmodel.StepViewModel of the stepstone
// android-material-stepper library (not served by Maven Central): the title and button labels of
// one step.
package com.stepstone.stepper.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StepViewModel {

    private final CharSequence title;
    private final CharSequence endButtonLabel;
    private final CharSequence backButtonLabel;

    private StepViewModel(CharSequence title, CharSequence endButtonLabel, CharSequence backButtonLabel) {
        this.title = title;
        this.endButtonLabel = endButtonLabel;
        this.backButtonLabel = backButtonLabel;
    }

    @Nullable
    public CharSequence getTitle() {
        return title;
    }

    /** Label of the Next button, or of the Complete button on the last step; null for the default. */
    @Nullable
    public CharSequence getEndButtonLabel() {
        return endButtonLabel;
    }

    /** Label of the Back button; null for the default. */
    @Nullable
    public CharSequence getBackButtonLabel() {
        return backButtonLabel;
    }

    public static class Builder {

        private CharSequence title;
        private CharSequence endButtonLabel;
        private CharSequence backButtonLabel;

        public Builder(@NonNull Context context) {
        }

        public Builder setTitle(@Nullable CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setEndButtonLabel(@Nullable CharSequence endButtonLabel) {
            this.endButtonLabel = endButtonLabel;
            return this;
        }

        public Builder setBackButtonLabel(@Nullable CharSequence backButtonLabel) {
            this.backButtonLabel = backButtonLabel;
            return this;
        }

        public StepViewModel create() {
            return new StepViewModel(title, endButtonLabel, backButtonLabel);
        }
    }
}
