/*
 * Lets the user pick a calendar day and a time of day for either the start or the end of an event;
 * the "timeKey" argument chooses which. The chosen values live in the activity-scoped AppViewModel
 * as two kinds of strings: display text such as "2:05 PM" and machine text such as "2024/3/5 " and
 * "14:05:00". onCreateView restores the pickers from those strings before it attaches the change
 * listeners. The listeners then rewrite both kinds of strings on every change. The button joins
 * the machine date and time, parses them into epoch milliseconds, stores the result as the start
 * or end time and moves on to the locations step.
 */
package com.ixrotia.waterfall.ui.addevent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Expects an argument bundle whose "timeKey" is "start" or "end". With no bundle, the pickers
 * still work, but nothing is read from or written to the view model.
 */
public class SetDateFragment extends Fragment {

    /**
     * Set in onCreate. onCreateView and every listener use it, so it has to exist before the view
     * is built.
     */
    AppViewModel appViewModel;

    /**
     * Its getDate() is the fallback day in dateOrShown when no start or end day has been stored
     * yet.
     */
    CalendarView calendarView;
    /**
     * Shows the picked day as day/month/year, for example "5/3/2024".
     */
    TextView date;
    /**
     * Shows the picked time in 12-hour form, for example "2:05 PM".
     */
    TextView time;
    /**
     * Runs in 24-hour mode, so getHour() returns 0 to 23. timeOrShown and the time listener depend
     * on that range.
     */
    TimePicker timePicker;
    ScrollView scrollView;
    Button chooseDate;

    // Hides the soft keyboard when the scroll view is touched
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().getBaseContext().INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(),0);
            // Returning false leaves the touch unconsumed, so the scroll view still scrolls after
            // the keyboard is hidden.
            return false;
        }
    };

    /**
     * Turns the stored or on-screen day and time into a timestamp for the side named by "timeKey",
     * then navigates whether or not anything was stored.
     */
    private View.OnClickListener chooseDateListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (getArguments() != null) {
                String timeKey = getArguments().getString("timeKey");
                switch (timeKey) {
                    case "start":
                        // Numeric fields in SimpleDateFormat parsing accept fewer digits than the
                        // pattern shows, so single-digit months and days from the date listener,
                        // as in "2024/3/5 09:05:00", still parse.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        // Example: stored day "2024/3/5 " and an empty stored time with the picker
                        // at 9:05 give "2024/3/5 09:05:00", which parses to the local epoch millis
                        // for that moment.
                        String dateString = dateOrShown(appViewModel.getSStartDate()) + timeOrShown(appViewModel.getSStartTime());
                        Date dateDate = new Date();
                        Date date;
                        Long timeStamp;
                        try {
                            // Parsed in the device's default time zone. If either part is still
                            // empty, the day or time currently shown on screen is used.
                            date = sdf.parse(dateString);
                            timeStamp = date.getTime();
                            appViewModel.setStartTime(timeStamp);
                        } catch (ParseException e) {
                            try {
                                date = sdf.parse(dateString);
                                timeStamp = date.getTime();
                                appViewModel.setStartTime(timeStamp);
                            } catch (ParseException g) {
                                // When both parses fail, setStartTime is never called, so any
                                // earlier start time stays, and navigation still follows.
                                g.printStackTrace();
                            }
                        }
                        break;
                    // Same steps as the start case, but it reads the end day and time and writes
                    // through setEndTime.
                    case "end":
                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        String dateString2 = dateOrShown(appViewModel.getSEndDate()) + timeOrShown(appViewModel.getSEndTime());
                        Date dateDate2 = new Date();
                        Date date2;
                        Long timeStamp2;
                        try {
                            date2 = sdf2.parse(dateString2);
                            timeStamp2 = date2.getTime();
                            appViewModel.setEndTime(timeStamp2);
                        } catch (ParseException e) {
                            try {
                                date2 = sdf2.parse(dateString2);
                                timeStamp2 = date2.getTime();
                                appViewModel.setEndTime(timeStamp2);
                            } catch (ParseException g) {
                                g.printStackTrace();
                            }
                        }
                        break;
                }
            }
            // Runs after the timestamp is stored, so the next step already sees the new start or
            // end time.
            Navigation.findNavController(getActivity(),R.id.nav_host_fragment)
                    .navigate(R.id.action_nav_setdate_to_nav_addlocationsstepper);
        }
    };

    /**
     * Returns the stored machine date unless it is empty. Otherwise it returns the calendar's
     * current selection in the same year/month/day form with a trailing space, so a time string
     * can be appended directly.
     */
    private String dateOrShown(String stored) {
        if (stored.length() > 0) {
            return stored;
        }
        // Example: a calendar on 5 March 2024 yields "2024/3/5 ". Locale.US keeps the digits
        // ASCII, which the parser in chooseDateListener expects.
        return new SimpleDateFormat("yyyy/M/d ", Locale.US).format(new Date(calendarView.getDate()));
    }

    /**
     * Returns the stored machine time unless it is empty. Otherwise it reads the picker,
     * zero-padded, with seconds fixed at zero; a picker at 9:05 yields "09:05:00".
     */
    private String timeOrShown(String stored) {
        if (stored.length() > 0) {
            return stored;
        }
        return String.format(Locale.US, "%02d:%02d:00", timePicker.getHour(), timePicker.getMinute());
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoping to the activity makes this the same AppViewModel instance that other fragments
        // of that activity get, so start and end values survive moving between screens.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);

        // Overrides Back so it moves up the navigation graph from the nav host.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
            }
        };
        // Passing the fragment as the lifecycle owner keeps the callback active only while this
        // fragment is started and removes it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_set_date, container, false);

        // Resets the view model's step value to 0 each time this view is built.
        appViewModel.setStepInt(0);

        date = root.findViewById(R.id.date_value);
        time = root.findViewById(R.id.time_value);

        calendarView = root.findViewById(R.id.setDate);
        // Stops the calendar from offering days before the current moment's date.
        calendarView.setMinDate(new Date().getTime());
        timePicker = root.findViewById(R.id.setTime);
        // Makes the picker report hours 0 to 23, which the stored "HH:mm:00" form needs.
        timePicker.setIs24HourView(true);

        scrollView = root.findViewById(R.id.scrollview_settime);
        scrollView.setOnTouchListener(touchListener);

        // Restores the pickers and labels from the view model for the side being edited.
        if(getArguments() != null){
            String timeKey = getArguments().getString("timeKey");
            switch (timeKey){
                case "start":

                    // Restores only when a day is already stored. Otherwise the calendar keeps its
                    // default of today.
                    if(appViewModel.getSStartDate().length() > 0){
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        // Appends midnight so the stored day can be parsed with the full date-time
                        // pattern. Only the day matters for the calendar.
                        String dateString = appViewModel.getSStartDate() + " 00:00:00";
                        Date dateDate = new Date();
                        Date ddate;
                        Long timeStamp;
                        try {
                            ddate = sdf.parse(dateString);
                            timeStamp = ddate.getTime();
                            // The two true flags animate the calendar to the day and center it.
                            calendarView.setDate(timeStamp, true, true);
                        } catch (ParseException e) {
                            try {
                                ddate = sdf.parse(dateString);
                                timeStamp = ddate.getTime();
                                calendarView.setDate(timeStamp, true, true);
                            } catch (ParseException g) {
                                g.printStackTrace();
                            }
                        }
                        // Uses the stored display string rather than rebuilding it from the parsed
                        // date.
                        date.setText(appViewModel.getViewDateStart());
                    }

                    if(appViewModel.getSStartTime().length() > 0){
                        // The hour and minute are cut from fixed positions. This works because the
                        // time listener always writes two-digit fields, for example "14:05:00"
                        // gives 14 and 5.
                        Integer hour = Integer.parseInt(appViewModel.getSStartTime().substring(0,2));
                        Integer minutes = Integer.parseInt(appViewModel.getSStartTime().substring(3,5));
                        timePicker.setHour(hour);
                        timePicker.setMinute(minutes);
                        time.setText(appViewModel.getViewTimeStart());
                    } else {
                        // With no stored time, the picker starts at 00:00. If the user never
                        // changes it, timeOrShown then produces "00:00:00".
                        timePicker.setHour(0);
                        timePicker.setMinute(0);
                    }
                    break;
                // Restores the end day and end time as the start case does. It also limits the
                // calendar using the stored start day.
                case "end":
                    if(appViewModel.getSEndDate().length() > 0){
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        String dateString = appViewModel.getSEndDate() + " 00:00:00";
                        Date dateDate = new Date();
                        Date ddate;
                        Long timeStamp;
                        try {
                            ddate = sdf.parse(dateString);
                            timeStamp = ddate.getTime();
                            calendarView.setDate(timeStamp, true, true);
                        } catch (ParseException e) {
                            try {
                                ddate = sdf.parse(dateString);
                                timeStamp = ddate.getTime();
                                calendarView.setDate(timeStamp, true, true);
                            } catch (ParseException g) {
                                g.printStackTrace();
                            }
                        }
                        date.setText(appViewModel.getViewDateEnd());
                    }
                    // Moves the calendar's earliest selectable day to the stored start day, so the
                    // end day cannot be picked before it. This runs after setDate on the end day.
                    if(appViewModel.getSStartDate().length() > 0){
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        String dateString = appViewModel.getSStartDate() + " 00:00:00";
                        Date dateDate = new Date();
                        Date date;
                        Long timeStamp;
                        try {
                            date = sdf.parse(dateString);
                            timeStamp = date.getTime();
                            calendarView.setMinDate(timeStamp);
                        } catch (ParseException e) {
                            try {
                                date = sdf.parse(dateString);
                                timeStamp = date.getTime();
                                calendarView.setMinDate(timeStamp);
                            } catch (ParseException g) {
                                g.printStackTrace();
                            }
                        }
                    }
                    // Same fixed-position parse as the start time, applied to the stored end time.
                    if(appViewModel.getSEndTime().length() > 0){
                        Integer hour = Integer.parseInt(appViewModel.getSEndTime().substring(0,2));
                        Integer minutes = Integer.parseInt(appViewModel.getSEndTime().substring(3,5));
                        timePicker.setHour(hour);
                        timePicker.setMinute(minutes);
                        time.setText(appViewModel.getViewTimeEnd());
                    } else {
                        timePicker.setHour(0);
                        timePicker.setMinute(0);
                    }
                    break;
            }
        }

        // Registered only after the pickers were restored above, so those programmatic settings
        // cannot reach this listener and overwrite the stored strings.
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView arg0, int year, int month, int day)
            {
                // CalendarView reports months from 0, so 1 is added. Example: 5 March 2024 arrives
                // as month 2 and shows "5/3/2024".
                date.setText(String.valueOf(day) + "/" + String.valueOf(month + 1) + "/" + String.valueOf(year));
                if (getArguments() != null) {
                    String timeKey = getArguments().getString("timeKey");
                    switch (timeKey) {
                        case "start":
                            appViewModel.setViewDateStart(String.valueOf(day) + "/" + String.valueOf(month + 1) + "/" + String.valueOf(year));
                            // The machine form is year-first with a trailing space, for example
                            // "2024/3/5 ", so it can be joined with a time and parsed with the
                            // "yyyy/MM/dd HH:mm:ss" pattern.
                            appViewModel.setSStartDate(String.valueOf(year) + "/" + String.valueOf(month + 1) + "/" + String.valueOf(day) + " ");
                            break;
                        case "end":
                            appViewModel.setViewDateEnd(String.valueOf(day) + "/" + String.valueOf(month + 1) + "/" + String.valueOf(year));
                            appViewModel.setSEndDate(String.valueOf(year) + "/" + String.valueOf(month + 1) + "/" + String.valueOf(day) + " ");
                            break;
                    }
                }
            }
        });

        // Converts each 24-hour picker change into a 12-hour label and then into display and
        // machine strings in the view model.
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                String settime;
                // Hour 0 is shown as 12 AM. Minutes below 10 get a leading zero in every branch.
                if(hourOfDay == 0){
                    if(minute > 9){
                        settime = String.valueOf(12) + ":" + String.valueOf(minute) + " AM";
                    } else {
                        settime = String.valueOf(12) + ":0" + String.valueOf(minute) + " AM";
                    }
                } else if(hourOfDay == 12){
                    if(minute > 9){
                        settime = String.valueOf(hourOfDay) + ":" + String.valueOf(minute) + " PM";
                    } else {
                        settime = String.valueOf(hourOfDay) + ":0" + String.valueOf(minute) + " PM";
                    }
                } else if(hourOfDay > 12){
                    if(minute > 9){
                        settime = String.valueOf(hourOfDay - 12) + ":" + String.valueOf(minute) + " PM";
                    } else {
                        settime = String.valueOf(hourOfDay - 12) + ":0" + String.valueOf(minute) + " PM";
                    }
                } else {
                    if(minute > 9){
                        settime = String.valueOf(hourOfDay) + ":" + String.valueOf(minute) + " AM";
                    } else {
                        settime = String.valueOf(hourOfDay) + ":0" + String.valueOf(minute) + " AM";
                    }
                }
                time.setText(settime);

                if (getArguments() != null) {
                    String timeKey = getArguments().getString("timeKey");
                    switch (timeKey) {
                        case "start":
                            // Every branch below stores a two-digit hour and two-digit minute.
                            // onCreateView depends on this when it reads positions 0 to 2 and 3 to
                            // 5.
                            if (hourOfDay == 0) {
                                if (minute > 9) {
                                    appViewModel.setViewTimeStart(String.valueOf(12) + ":" + String.valueOf(minute) + " AM");
                                    // Hour 0 is stored as "00", so 0:30 becomes "00:30:00" while
                                    // the label reads "12:30 AM".
                                    appViewModel.setSStartTime("0" + String.valueOf(hourOfDay) + ":" + String.valueOf(minute) + ":00");
                                } else {
                                    appViewModel.setViewTimeStart(String.valueOf(12) + ":0" + String.valueOf(minute) + " AM");
                                    appViewModel.setSStartTime("0" + String.valueOf(hourOfDay) + ":0" + String.valueOf(minute) + ":00");
                                }
                            } else if (hourOfDay == 12) {
                                if (minute > 9) {
                                    appViewModel.setViewTimeStart(String.valueOf(hourOfDay) + ":" + String.valueOf(minute) + " PM");
                                    appViewModel.setSStartTime(String.valueOf(hourOfDay) + ":" + String.valueOf(minute) + ":00");
                                } else {
                                    appViewModel.setViewTimeStart(String.valueOf(hourOfDay) + ":0" + String.valueOf(minute) + " PM");
                                    appViewModel.setSStartTime(String.valueOf(hourOfDay) + ":0" + String.valueOf(minute) + ":00");
                                }
                            } else if (hourOfDay > 12) {
                                if (minute > 9) {
                                    appViewModel.setViewTimeStart(String.valueOf(hourOfDay - 12) + ":" + String.valueOf(minute) + " PM");
                                    appViewModel.setSStartTime(String.valueOf(hourOfDay) + ":" + String.valueOf(minute) + ":00");
                                } else {
                                    appViewModel.setViewTimeStart(String.valueOf(hourOfDay - 12) + ":0" + String.valueOf(minute) + " PM");
                                    appViewModel.setSStartTime(String.valueOf(hourOfDay) + ":0" + String.valueOf(minute) + ":00");
                                }
                            } else if (hourOfDay < 13 && hourOfDay > 9) {
                                if (minute > 9) {
                                    appViewModel.setViewTimeStart(String.valueOf(hourOfDay) + ":" + String.valueOf(minute) + " AM");
                                    appViewModel.setSStartTime(String.valueOf(hourOfDay) + ":" + String.valueOf(minute) + ":00");
                                } else {
                                    appViewModel.setViewTimeStart(String.valueOf(hourOfDay) + ":0" + String.valueOf(minute) + " AM");
                                    appViewModel.setSStartTime(String.valueOf(hourOfDay) + ":0" + String.valueOf(minute) + ":00");
                                }
                            } else {
                                if (minute > 9) {
                                    appViewModel.setViewTimeStart("0" + String.valueOf(hourOfDay) + ":" + String.valueOf(minute) + " AM");
                                    appViewModel.setSStartTime("0" + String.valueOf(hourOfDay) + ":" + String.valueOf(minute) + ":00");
                                } else {
                                    appViewModel.setViewTimeStart("0" + String.valueOf(hourOfDay) + ":0" + String.valueOf(minute) + " AM");
                                    appViewModel.setSStartTime("0" + String.valueOf(hourOfDay) + ":0" + String.valueOf(minute) + ":00");
                                }
                            }
                            break;
                        // Mirrors the start branches exactly, writing through the end setters.
                        case "end":
                            if (hourOfDay == 0) {
                                if (minute > 9) {
                                    appViewModel.setViewTimeEnd(String.valueOf(12) + ":" + String.valueOf(minute) + " AM");
                                    appViewModel.setSEndTime("0" + String.valueOf(hourOfDay) + ":" + String.valueOf(minute) + ":00");
                                } else {
                                    appViewModel.setViewTimeEnd(String.valueOf(12) + ":0" + String.valueOf(minute) + " AM");
                                    appViewModel.setSEndTime("0" + String.valueOf(hourOfDay) + ":0" + String.valueOf(minute) + ":00");
                                }
                            } else if (hourOfDay == 12) {
                                if (minute > 9) {
                                    appViewModel.setViewTimeEnd(String.valueOf(hourOfDay) + ":" + String.valueOf(minute) + " PM");
                                    appViewModel.setSEndTime(String.valueOf(hourOfDay) + ":" + String.valueOf(minute) + ":00");
                                } else {
                                    appViewModel.setViewTimeEnd(String.valueOf(hourOfDay) + ":0" + String.valueOf(minute) + " PM");
                                    appViewModel.setSEndTime(String.valueOf(hourOfDay) + ":0" + String.valueOf(minute) + ":00");
                                }
                            } else if (hourOfDay > 12) {
                                if (minute > 9) {
                                    appViewModel.setViewTimeEnd(String.valueOf(hourOfDay - 12) + ":" + String.valueOf(minute) + " PM");
                                    appViewModel.setSEndTime(String.valueOf(hourOfDay) + ":" + String.valueOf(minute) + ":00");
                                } else {
                                    appViewModel.setViewTimeEnd(String.valueOf(hourOfDay - 12) + ":0" + String.valueOf(minute) + " PM");
                                    appViewModel.setSEndTime(String.valueOf(hourOfDay) + ":0" + String.valueOf(minute) + ":00");
                                }
                            } else if (hourOfDay < 13 && hourOfDay > 9) {
                                if (minute > 9) {
                                    appViewModel.setViewTimeEnd(String.valueOf(hourOfDay) + ":" + String.valueOf(minute) + " AM");
                                    appViewModel.setSEndTime(String.valueOf(hourOfDay) + ":" + String.valueOf(minute) + ":00");
                                } else {
                                    appViewModel.setViewTimeEnd(String.valueOf(hourOfDay) + ":0" + String.valueOf(minute) + " AM");
                                    appViewModel.setSEndTime(String.valueOf(hourOfDay) + ":0" + String.valueOf(minute) + ":00");
                                }
                            } else {
                                if (minute > 9) {
                                    appViewModel.setViewTimeEnd("0" + String.valueOf(hourOfDay) + ":" + String.valueOf(minute) + " AM");
                                    appViewModel.setSEndTime("0" + String.valueOf(hourOfDay) + ":" + String.valueOf(minute) + ":00");
                                } else {
                                    appViewModel.setViewTimeEnd("0" + String.valueOf(hourOfDay) + ":0" + String.valueOf(minute) + " AM");
                                    appViewModel.setSEndTime("0" + String.valueOf(hourOfDay) + ":0" + String.valueOf(minute) + ":00");
                                }
                            }
                            break;
                    }
                }
            }
        });

        // The button is wired last. Pressing it reads whatever the listeners above have stored by
        // then.
        chooseDate = root.findViewById(R.id.chooseDate);
        chooseDate.setOnClickListener(chooseDateListener);

        // Returned with the pickers restored and every listener attached.
        return root;
    }
}
