/*
 * Shows the user's saved events from a list cached in the activity-scoped AppViewModel, and
 * handles the row actions that EventAdapter reports back through its onClickListener. Editing
 * copies the chosen event into shared AppViewModel state (images, landmarks, coordinates,
 * formatted times) and then navigates to the add-location stepper, while viewing stores it and
 * opens the map. Delete and transfer send Retrofit calls with the access token parsed from default
 * SharedPreferences. During each call the activity's orientation is locked and a progress dialog
 * is shown; on a status of 1 the fragment flags the view model to refresh and navigates back to
 * nav_myevents. Share and QR only show a message dialog.
 */
package com.ixrotia.waterfall.childfragments.my_events;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.adapter.EventAdapter;
import com.ixrotia.waterfall.model.request.TransferRouteRequest;
import com.ixrotia.waterfall.model.response.CommonResponse;
import com.ixrotia.waterfall.model.response.SavedLocationResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.network.ApiClient;
import com.ixrotia.waterfall.utils.DialogUtils;
import com.ixrotia.waterfall.utils.ToastUtils;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * EventAdapter receives this fragment as its listener, so every row action below runs with the
 * tapped row's data or views.
 */
public class SavedEventFragment extends Fragment implements EventAdapter.onClickListener {
   EventAdapter eventAdapter;
   RecyclerView recyclerView;
   TextView nodata;
   AppViewModel appViewModel;
   SweetAlertDialog progress;
    /**
     * Static, so all instances share it; onCreateView reassigns it from the application context
     * each time a view is created.
     */
    private static SharedPreferences prefs;
    private String prefString;
    private static Gson gson = new Gson();
    /**
     * Parsed from the "user_login_data" preference in onCreateView; Gson returns null when that
     * preference is absent. deleteRoute and transferLocation read its access token.
     */
    private UserDetailsModel userDetailsModel;

    /**
     * Starts empty in onCreateView; fetchSavedRoute replaces it with the view model's list only
     * when that list is non-empty.
     */
    ArrayList<SavedLocationResponse.DataBean> savedLocationResponseList;



    /**
     * The arguments bundle is empty; the fragment reads all of its data from the shared view model
     * instead.
     */
    public static SavedEventFragment newInstance(){
        Bundle args = new Bundle();

        SavedEventFragment fragment = new SavedEventFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_locations_list, container, false);

        // The order here matters: appViewModel and eventAdapter must exist before fetchSavedRoute
        // runs, and userDetailsModel must be parsed before any delete or transfer request.
        savedLocationResponseList = new ArrayList<>();
        nodata = (TextView)view.findViewById(R.id.nodata);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Scoped to the activity, so values set here stay visible to the map and stepper
        // destinations after navigation.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        eventAdapter = new EventAdapter(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        prefString = prefs.getString("user_login_data", null);
        userDetailsModel = gson.fromJson(prefString, UserDetailsModel.class);

        fetchSavedRoute();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Makes no network request and only reads the view model's cached events. A null or empty list
     * hides the RecyclerView and shows the "nodata" view; the adapter is attached only when there
     * is data.
     */
    public void fetchSavedRoute(){
        if((appViewModel.getSavedEvents()!= null) && (appViewModel.getSavedEvents().size()>0)){
            savedLocationResponseList =  appViewModel.getSavedEvents();
            nodata.setVisibility(View.GONE);
            eventAdapter.setData(savedLocationResponseList);
            recyclerView.setAdapter(eventAdapter);
        }else{
            recyclerView.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void shareClicked(SavedLocationResponse.DataBean response) {
        SweetAlertDialog warningdialog = DialogUtils.showErrorWithButton(getActivity(),getString(R.string.mdf_message25));
        warningdialog.setConfirmText(getString(R.string.cr_message6));
        warningdialog.setConfirmClickListener(sDialog -> {
            sDialog.dismissWithAnimation();
        });
        warningdialog.show();
        try {
            // The button is restyled after show() because the dialog builds its content view when
            // first shown. Any exception during the lookup or styling is swallowed, and the dialog
            // then keeps its default look.
            Button btn = (Button) warningdialog.findViewById(R.id.confirm_button);
            btn.setBackground(btn.getResources().getDrawable(R.drawable.bg_neg_btn));
        }catch (Exception e){

        }
    }

    @Override
    public void qrClicked(SavedLocationResponse.DataBean response) {
        // Same pattern as shareClicked, with a different message and the event again unused.
        SweetAlertDialog warningdialog = DialogUtils.showErrorWithButton(getActivity(),getString(R.string.mdf_message32));
        warningdialog.setConfirmText(getString(R.string.cr_message6));
        warningdialog.setConfirmClickListener(sDialog -> {
            sDialog.dismissWithAnimation();
        });
        warningdialog.show();
        try {
            Button btn = (Button) warningdialog.findViewById(R.id.confirm_button);
            btn.setBackground(btn.getResources().getDrawable(R.drawable.bg_neg_btn));
        }catch (Exception e){

        }
    }

    @Override
    public void viewClicked(SavedLocationResponse.DataBean response) {
        // Stores the event as the current route request, fixes the zoom at 17.0 and passes
        // mapViewKey "viewroute" to the map destination.
        appViewModel.setCreateRouteRequestV1(response);
        Bundle bundle = new Bundle();
        bundle.putString("mapViewKey", "viewroute");
        appViewModel.setMapZoom(17.0);
        Navigation.findNavController(getActivity(),R.id.nav_host_fragment).navigate(R.id.action_nav_myevents_to_nav_map,bundle);
    }

    @Override
    public void editClicked(SavedLocationResponse.DataBean response) {

        // An empty location URI means no stored image: the tracker gets the event name. Otherwise
        // the tracker gets "" and the old location image is marked as confirmed.
        if(response.getLocationUri().length()==0){
            appViewModel.firstSetImageTrackerLM(response.getName());
        }else{
            appViewModel.firstSetImageTrackerLM("");
            appViewModel.setOldLocationImageConfirm(true);
        }
        // Cleared so that only images picked during this edit count as new; the same reset is
        // applied to the ad image and to each landmark below.
        response.setNewLocationImageCheck(false);

        // The null check comes first, so a missing ad image leaves the old-ad-image flag
        // untouched.
        if((response.getAdImage() !=null) && (response.getAdImage().length()>0)){
            appViewModel.setOldAdImageConfirm(true);
        }
        response.setNewAdImageCheck(false);

        ArrayList<GeoPoint> gP = new ArrayList<>();
        // Only index 0 is checked: a leading landmark with a null name is removed once, and later
        // null-named entries stay.
        if(!response.locationLandmarks.isEmpty() && response.locationLandmarks.get(0).getLandmarkName()==null){
            response.getLandmarkData().remove(0);
        }


        // Each landmark appends one GeoPoint, one tracker entry and one old-image flag in list
        // order, so these view model lists line up by index with the landmarks. With no landmarks,
        // setTotalGeoList is not called.
        if(response.locationLandmarks.size()>0){
            for(int x=0; x<response.locationLandmarks.size(); x++){
                gP.add(new GeoPoint(response.locationLandmarks.get(x).getLandmarkLat(),response.locationLandmarks.get(x).getLandmarkLng()));
                // Mirrors the location-image rule: no image gives the landmark name and false, an
                // existing image gives "" and true.
                if(response.locationLandmarks.get(x).getLandmarkImage().length()==0){
                    appViewModel.addItemImageTrackerLM(response.locationLandmarks.get(x).getLandmarkName());
                    response.locationLandmarks.get(x).setLandmarkImage("");
                    appViewModel.addOldLandmarkImageList(false);
                }else{
                    appViewModel.addItemImageTrackerLM("");
                    appViewModel.addOldLandmarkImageList(true);
                }
                response.locationLandmarks.get(x).setNewLandmarkImageCheck(false);
            }
            appViewModel.setTotalGeoList(gP);
        }


        // Stored after the landmark pruning and flag resets, so the stepper receives the adjusted
        // event.
        appViewModel.setCreateRouteRequestV1(response);
        appViewModel.setName(response.getName());
        appViewModel.setOriginalLocationName(response.getName());
        appViewModel.setLat(response.getLat());
        appViewModel.setLon(response.getLon());
        appViewModel.setStartLat(response.getStartLat());
        appViewModel.setStartLon(response.getStartLon());
        appViewModel.setRouteId(response.getRouteId());
        // A null WhatsApp link on the stored request becomes "", so later reads of that field see
        // a string.
        if(appViewModel.getCreateRouteRequestV1().getWhatsappLink() == null){
            appViewModel.getCreateRouteRequestV1().setWhatsappLink("");
        }

        appViewModel.setOldName(response.getName());

        // Only a positive start time marks the entry as an event. With zero or a negative value,
        // setIsEvent is not called and all time and date fields are skipped.
        if(response.getStartTime()>0) {
            appViewModel.setIsEvent(true);
            appViewModel.setStartTime(response.getStartTime());
            appViewModel.setEndTime(response.getEndTime());
            // Two renderings of the same millis: yyyy/MM/dd for the stored S-fields and dd/MM/yyyy
            // for the view fields. Both use zero-padded fields, so the substring offsets below are
            // fixed.
            String sStartTime = getDateString(response.getStartTime());
            String sEndTime = getDateString(response.getEndTime());

            String sViewStartTime = getDateString2(response.getStartTime());
            String sViewEndTime = getDateString2(response.getEndTime());

            // The time part starts at index 11 in both formats. For a view string ending
            // "14:07:30", substring(11,13) gives 14 and substring(14,16) gives "07", which parses
            // to 7.
            Integer homeTimeHourStart = Integer.parseInt(sViewStartTime.substring(11, 13));
            Integer homeTimeMinuteStart = Integer.parseInt(sViewStartTime.substring(14, 16));

            Integer homeTimeHourEnd = Integer.parseInt(sViewEndTime.substring(11, 13));
            Integer homeTimeMinuteEnd = Integer.parseInt(sViewEndTime.substring(14, 16));


            // 24-hour to 12-hour conversion. Hour 0 becomes 12 AM, 12 stays 12 PM, and 13–23
            // subtract 12 as PM without padding (14:07 gives "2:07 PM"). 10–11 are AM unpadded,
            // and 1–9 are AM with a leading zero (9:05 gives "09:05 AM"). Minutes of 9 or less get
            // a "0" prefix.
            if (homeTimeHourStart == 0) {
                if(homeTimeMinuteStart > 9) {
                    appViewModel.setViewTimeStart(String.valueOf(12)+":"+homeTimeMinuteStart+" AM");
                }else {
                    appViewModel.setViewTimeStart(String.valueOf(12)+":0"+homeTimeMinuteStart +" AM");
                }
            } else if (homeTimeHourStart == 12) {
                if(homeTimeMinuteStart > 9) {
                    appViewModel.setViewTimeStart(homeTimeHourStart+":"+homeTimeMinuteStart+" PM");
                }else {
                    appViewModel.setViewTimeStart(homeTimeHourStart+":0"+homeTimeMinuteStart+" PM");
                }
            } else if (homeTimeHourStart > 12) {
                if(homeTimeMinuteStart > 9) {
                    appViewModel.setViewTimeStart(String.valueOf(homeTimeHourStart - 12)+":"+homeTimeMinuteStart+" PM");
                }else {
                    appViewModel.setViewTimeStart(String.valueOf(homeTimeHourStart - 12)+":0"+homeTimeMinuteStart+" PM");
                }
            } else if (homeTimeHourStart < 13 && homeTimeHourStart > 9) {
                if(homeTimeMinuteStart > 9) {
                    appViewModel.setViewTimeStart(homeTimeHourStart+":"+homeTimeMinuteStart+" AM");
                }else {
                    appViewModel.setViewTimeStart(homeTimeHourStart+":0"+homeTimeMinuteStart+" AM");
                }
            } else {
                if(homeTimeMinuteStart > 9) {
                    appViewModel.setViewTimeStart("0" + homeTimeHourStart+":"+homeTimeMinuteStart+" AM");
                }else {
                    appViewModel.setViewTimeStart("0" + homeTimeHourStart+":0"+homeTimeMinuteStart+" AM");
                }

            }


            // The same conversion ladder applied to the end time.
            if (homeTimeHourEnd == 0) {
                if(homeTimeMinuteEnd > 9) {
                    appViewModel.setViewTimeEnd(String.valueOf(12)+":"+homeTimeMinuteEnd+" AM");
                }else {
                    appViewModel.setViewTimeEnd(String.valueOf(12)+":0"+homeTimeMinuteEnd +" AM");
                }
            } else if (homeTimeHourEnd == 12) {
                if(homeTimeMinuteEnd > 9) {
                    appViewModel.setViewTimeEnd(homeTimeHourEnd+":"+homeTimeMinuteEnd+" PM");
                }else {
                    appViewModel.setViewTimeEnd(homeTimeHourEnd+":0"+homeTimeMinuteEnd+" PM");
                }
            } else if (homeTimeHourEnd > 12) {
                if(homeTimeMinuteEnd > 9) {
                    appViewModel.setViewTimeEnd(String.valueOf(homeTimeHourEnd - 12)+":"+homeTimeMinuteEnd+" PM");
                }else {
                    appViewModel.setViewTimeEnd(String.valueOf(homeTimeHourEnd - 12)+":0"+homeTimeMinuteEnd+" PM");
                }
            } else if (homeTimeHourEnd < 13 && homeTimeHourEnd > 9) {
                if(homeTimeMinuteEnd > 9) {
                    appViewModel.setViewTimeEnd(homeTimeHourEnd+":"+homeTimeMinuteEnd+" AM");
                }else {
                    appViewModel.setViewTimeEnd(homeTimeHourEnd+":0"+homeTimeMinuteEnd+" AM");
                }
            } else {
                if(homeTimeMinuteEnd > 9) {
                    appViewModel.setViewTimeEnd("0" + homeTimeHourEnd+":"+homeTimeMinuteEnd+" AM");
                }else {
                    appViewModel.setViewTimeEnd("0" + homeTimeHourEnd+":0"+homeTimeMinuteEnd+" AM");
                }

            }

            // getDateString yields "yyyy/MM/dd HH:mm:ss". The first 10 characters are the date,
            // kept here with a trailing space. Characters 11–18 are the time, taken below.
            appViewModel.setSStartDate(sStartTime.substring(0, 10) + " ");
            appViewModel.setSEndDate(sEndTime.substring(0, 10) + " ");
            // The view dates are the dd/MM/yyyy part of the string, stored without the trailing
            // space that the S-dates carry.
            appViewModel.setViewDateStart(sViewStartTime.substring(0, 10));
            appViewModel.setViewDateEnd(sViewEndTime.substring(0, 10));
            // substring(11,19) is HH:mm:ss, e.g. "14:07:30", kept in 24-hour form.
            appViewModel.setSStartTime(sStartTime.substring(11, 19));
            appViewModel.setSEndTime(sEndTime.substring(11, 19));
        }

        // Navigation comes last, so the stepper opens with all edit state already set.
        Navigation.findNavController(getActivity(),R.id.nav_host_fragment).navigate(R.id.action_nav_myevents_to_nav_addlocationsstepper);
    }


    /**
     * Formats epoch milliseconds with the device's default time zone and locale. Wrapping the
     * value in Timestamp and then Date keeps the same millisecond value.
     */
    private String getDateString(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy/MM/dd HH:mm:ss");
        Timestamp tp = new Timestamp(time);
        String date = sdf.format(new Date(tp.getTime()));
        return date;
    }

    // 24-hour clock: the hour is converted to AM/PM in editClicked
    private String getDateString2(long time) {
        // Day-first order, used only for the view date and the hour and minute parsing in
        // editClicked.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "dd/MM/yyyy HH:mm:ss");
        Timestamp tp = new Timestamp(time);
        String date = sdf.format(new Date(tp.getTime()));
        return date;
    }

    @Override
    public void transferClicked(ConstraintLayout item) {
        // Whether the passed layout is shown depends on its own current visibility, so each row
        // toggles independently.
        if(item.getVisibility() == View.VISIBLE){
            item.setVisibility(View.GONE);
        }else {
            item.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deleteClicked(SavedLocationResponse.DataBean item) {
        SweetAlertDialog warningdialog = DialogUtils.showWarning(getContext(),getString(R.string.lm_message1),getString(R.string.mdf_message22));
        warningdialog.setCancelText(getString(R.string.lm_message3));
        warningdialog.setConfirmText(getString(R.string.lm_message4));
        warningdialog.setConfirmClickListener(sDialog -> {
            sDialog.dismissWithAnimation();
            deleteRoute(item);

        });
        warningdialog.show();
        try {
            Button btn = (Button) warningdialog.findViewById(R.id.confirm_button);
            // Both buttons are restyled inside one try, so a failure on the first skips the second
            // without affecting the dialog.
            btn.setBackground(btn.getResources().getDrawable(R.drawable.bg_landmark_btn));

            Button btn2 = (Button) warningdialog.findViewById(R.id.cancel_button);
            btn2.setBackground(btn2.getResources().getDrawable(R.drawable.bg_neg_btn));

        }catch (Exception e){

        }
    }

    @Override
    public void toggleClicked(ConstraintLayout item) {
        // As in transferClicked, the passed layout's own visibility decides the toggle.
        if(item.getVisibility() == View.VISIBLE){
            item.setVisibility(View.GONE);
        }else {
            item.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void transferSend(EditText item,Integer id) {
        Boolean isValid = false;

        // A black text colour marks the entered e-mail as valid
        if((item.getTextColors().getDefaultColor()) == Color.BLACK){
            isValid = true;
        }

        if(isValid){
            SweetAlertDialog warningdialog = DialogUtils.showWarning(getContext(),getString(R.string.lm_message1),getString(R.string.mdf_message21)+item.getText().toString()+".");
            warningdialog.setCancelText(getString(R.string.lm_message3));
            warningdialog.setConfirmText(getString(R.string.mdf_message3));
            warningdialog.setConfirmClickListener(sDialog -> {
                sDialog.dismissWithAnimation();
                transferLocation(item.getText().toString(),id);
            });
            warningdialog.show();
            try {
                Button btn = (Button) warningdialog.findViewById(R.id.confirm_button);
                btn.setBackground(btn.getResources().getDrawable(R.drawable.bg_landmark_btn));

                Button btn2 = (Button) warningdialog.findViewById(R.id.cancel_button);
                btn2.setBackground(btn2.getResources().getDrawable(R.drawable.bg_neg_btn));
            }catch (Exception e){

            }
        }else {
            // An invalid address shows an error dialog with no confirm listener set here, so no
            // request is sent.
            SweetAlertDialog warningdialog = DialogUtils.showErrorWithButton2(getContext(),getString(R.string.mdf_message5),getString(R.string.mdf_message6));
            warningdialog.setConfirmText(getString(R.string.cr_message6));
            warningdialog.show();
            try {
                Button btn = (Button) warningdialog.findViewById(R.id.confirm_button);
                btn.setBackground(btn.getResources().getDrawable(R.drawable.bg_neg_btn));
            }catch (Exception e){

            }
        }
    }

    /**
     * Locks the orientation while the request runs and restores SCREEN_ORIENTATION_USER in both
     * callbacks. The activity is captured before the call so it can still be reached in the
     * callbacks. The shared progress field is overwritten with a new dialog.
     */
    private void deleteRoute(SavedLocationResponse.DataBean item) {
        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        progress = DialogUtils.showProgress(getActivity(),getString(R.string.cr_message12));
        progress.show();
        // The route id and the stored access token go to the delete endpoint, and the request is
        // enqueued asynchronously.
        Call<CommonResponse> call = ApiClient.apiInterface().deleteNavigationData(item.getRouteId(),userDetailsModel.getAccessToken());
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // UI work runs only while the fragment is attached, because getString, getActivity
                // and navigation need a host when the response arrives.
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    if (response.code() == 200) {
                        // Only a status of 1 counts as success. Both refresh flags are then set
                        // and nav_myevents is opened again, so the lists reload; any other status
                        // shows a warning toast.
                        if (response.body().getStatus() == 1) {
                            ToastUtils.showInfoToast(getActivity(),getString(R.string.mdf_message19));
                            appViewModel.setUpdateMyLandmarks(true);
                            appViewModel.setUpdateMyLocations(true);
                            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.nav_myevents);
                        } else {
                            ToastUtils.showWarningToast(getActivity(),getString(R.string.mdf_message18));
                        }
                    } else {
                        progress.dismissWithAnimation();
                        ToastUtils.showErrorToast(getActivity(),getString(R.string.mdf_message20));
                    }
                }
                // Runs outside the isAdded check, so the orientation is unlocked even if the
                // fragment was detached meanwhile.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Network or parsing failures take this path and show the same error message as a
                // non-200 reply.
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    ToastUtils.showErrorToast(getActivity(),getString(R.string.mdf_message20));
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }

    /**
     * Builds a TransferRouteRequest from the e-mail and object id, then follows the same lock,
     * progress, callback and unlock sequence as deleteRoute with transfer-specific messages.
     */
    private void transferLocation(String s, Integer id) {
        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        TransferRouteRequest transferRouteRequest = new TransferRouteRequest();
        transferRouteRequest.setEmail(s);
        transferRouteRequest.setObjectId(id);

        progress = DialogUtils.showProgress(getActivity(),getString(R.string.cr_message12));
        progress.show();
        Call<CommonResponse> call = ApiClient.apiInterface().transferLocationData(transferRouteRequest,userDetailsModel.getAccessToken());
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    if (response.code() == 200) {
                        // As in deleteRoute, status 1 sets both refresh flags and reopens
                        // nav_myevents; any other status shows a warning toast.
                        if (response.body().getStatus() == 1) {
                            ToastUtils.showInfoToast(getActivity(),getString(R.string.mdf_message11));
                            appViewModel.setUpdateMyLandmarks(true);
                            appViewModel.setUpdateMyLocations(true);
                            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.nav_myevents);
                        } else {
                            ToastUtils.showWarningToast(getActivity(),getString(R.string.mdf_message10));
                        }
                    } else {
                        // A non-200 HTTP code shows the same error message as onFailure.
                        ToastUtils.showErrorToast(getActivity(),getString(R.string.mdf_message17));
                    }
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    ToastUtils.showErrorToast(getActivity(),getString(R.string.mdf_message17));
                }
                // The orientation is restored whether or not the fragment is still added.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }



}
