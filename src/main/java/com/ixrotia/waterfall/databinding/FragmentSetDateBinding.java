/*
 * Gives typed access to the date-and-time picking layout. The layout has a choose button, a
 * calendar, a time picker inside a scroll view and wrapper, and header and value texts for date
 * and time. inflate creates the views from the layout resource and passes the root to bind. bind
 * checks the nine children one by one and either returns a binding holding all of them with the
 * root, or throws naming the first one it could not find.
 */
package com.ixrotia.waterfall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotia.waterfall.R;

/**
 * A view binding for the set date fragment layout. It is composed of a constraint layout,
 * a scroll view and contains a calendar view and a time picker.
 */
public final class FragmentSetDateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button chooseDate;

    @NonNull
    public final TextView dateHeader;

    @NonNull
    public final TextView dateValue;

    @NonNull
    public final ScrollView scrollviewSettime;

    /**
     * setDate and setTime are view fields, a CalendarView and a TimePicker, not setter methods.
     * Reading or changing the picked values goes through those widgets' own APIs.
     */
    @NonNull
    public final CalendarView setDate;

    @NonNull
    public final TimePicker setTime;

    @NonNull
    public final TextView timeHeader;

    @NonNull
    public final TextView timeValue;

    @NonNull
    public final ConstraintLayout timeWrapper;

    /**
     * Private, so bind is the only way to build a binding, and it passes only views it has already
     * checked for null.
     */
    private FragmentSetDateBinding(@NonNull ConstraintLayout rootView, @NonNull Button chooseDate,
            @NonNull TextView dateHeader, @NonNull TextView dateValue,
            @NonNull ScrollView scrollviewSettime, @NonNull CalendarView setDate,
            @NonNull TimePicker setTime, @NonNull TextView timeHeader, @NonNull TextView timeValue,
            @NonNull ConstraintLayout timeWrapper) {
        this.rootView = rootView;
        this.chooseDate = chooseDate;
        this.dateHeader = dateHeader;
        this.dateValue = dateValue;
        this.scrollviewSettime = scrollviewSettime;
        this.setDate = setDate;
        this.setTime = setTime;
        this.timeHeader = timeHeader;
        this.timeValue = timeValue;
        this.timeWrapper = timeWrapper;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the views without a parent, so the root keeps default layout params until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only for layout params. Attachment happens through addView just after,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_set_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetDateBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run from chooseDate to time_wrapper, and the first null breaks here with id
        // still set. If date_value and time_value are both missing, only date_value appears in the
        // message.
        missingId: {
            id = R.id.chooseDate;
            Button chooseDate = ViewBindings.findChildViewById(rootView, id);
            if (chooseDate == null) {
                break missingId;
            }

            id = R.id.date_header;
            TextView dateHeader = ViewBindings.findChildViewById(rootView, id);
            if (dateHeader == null) {
                break missingId;
            }

            id = R.id.date_value;
            TextView dateValue = ViewBindings.findChildViewById(rootView, id);
            if (dateValue == null) {
                break missingId;
            }

            id = R.id.scrollview_settime;
            ScrollView scrollviewSettime = ViewBindings.findChildViewById(rootView, id);
            if (scrollviewSettime == null) {
                break missingId;
            }

            // The declared CalendarView type is applied to the lookup result on assignment. A view
            // with this id but another class throws ClassCastException rather than reaching the
            // missing-view path.
            id = R.id.setDate;
            CalendarView setDate = ViewBindings.findChildViewById(rootView, id);
            if (setDate == null) {
                break missingId;
            }

            id = R.id.setTime;
            TimePicker setTime = ViewBindings.findChildViewById(rootView, id);
            if (setTime == null) {
                break missingId;
            }

            id = R.id.time_header;
            TextView timeHeader = ViewBindings.findChildViewById(rootView, id);
            if (timeHeader == null) {
                break missingId;
            }

            id = R.id.time_value;
            TextView timeValue = ViewBindings.findChildViewById(rootView, id);
            if (timeValue == null) {
                break missingId;
            }

            id = R.id.time_wrapper;
            ConstraintLayout timeWrapper = ViewBindings.findChildViewById(rootView, id);
            if (timeWrapper == null) {
                break missingId;
            }

            // The cast of the root to ConstraintLayout happens only once every child is present,
            // so a wrong root type is detected last.
            return new FragmentSetDateBinding((ConstraintLayout) rootView, chooseDate, dateHeader,
                    dateValue, scrollviewSettime, setDate, setTime, timeHeader, timeValue,
                    timeWrapper);
        }
        // getResourceName gives the id as package:id/entry, so the exception names the view by its
        // layout id rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
