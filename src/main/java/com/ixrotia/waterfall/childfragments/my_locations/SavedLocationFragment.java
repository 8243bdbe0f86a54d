/*
 * Shows the user's saved locations from the activity-scoped AppViewModel in a list and handles the
 * per-row actions that LocationAdapter reports back through its listener interface. onCreateView
 * reads the stored login JSON into userDetailsModel and then calls fetchSavedRoute, which shows
 * either the list or the empty-state view. View and edit copy the chosen item into the view model
 * and navigate; edit also seeds the image-tracking lists and landmark points. Delete and transfer
 * ask for confirmation, then enqueue Retrofit calls that carry the stored access token, and lock
 * the screen orientation until the callback runs.
 */
package com.ixrotia.waterfall.childfragments.my_locations;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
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
import com.ixrotia.waterfall.adapter.LocationAdapter;
import com.ixrotia.waterfall.model.request.TransferRouteRequest;
import com.ixrotia.waterfall.model.response.CommonResponse;
import com.ixrotia.waterfall.model.response.SavedLocationResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.network.ApiClient;
import com.ixrotia.waterfall.utils.DialogUtils;
import com.ixrotia.waterfall.utils.ToastUtils;

import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SavedLocationFragment extends Fragment implements LocationAdapter.onClickListener {


    private ApiClient apiClient;
    /**
     * Static, so every instance shares it; onCreateView reassigns it each time from the
     * application's default preferences.
     */
    private static SharedPreferences prefs;
    private String prefString;
    /**
     * Parsed from the "user_login_data" preference; Gson returns null when nothing is stored
     * there. Its access token authorizes the delete and transfer calls.
     */
    private UserDetailsModel userDetailsModel;
    /**
     * One static Gson instance, reused for every parse in this class.
     */
    private static Gson gson = new Gson();
    RecyclerView recyclerView;
    LocationAdapter locationAdapter;
    /**
     * After fetchSavedRoute finds data, this holds the same list object that the view model
     * returns, and the adapter is given that list.
     */
    ArrayList<SavedLocationResponse.DataBean> savedLocationResponseList;
    AppViewModel appViewModel;
    /**
     * Shared by deleteRoute and transferLocation; each call replaces it, and its Retrofit callback
     * dismisses whichever dialog the field holds at that point.
     */
    SweetAlertDialog progress;
    TextView nodata;

    public SavedLocationFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty argument bundle, so no arguments are read anywhere in this class.
     */
    public static SavedLocationFragment newInstance() {
        SavedLocationFragment fragment = new SavedLocationFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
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

    /**
     * Fields are set up in an order fetchSavedRoute depends on: nodata, recyclerView, appViewModel
     * and locationAdapter must all exist before it runs. The view model comes from the activity,
     * so it is the same instance the map and stepper destinations use.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_locations_list, container, false);
        savedLocationResponseList = new ArrayList<>();
        nodata = view.findViewById(R.id.nodata);
        recyclerView = view.findViewById(R.id.recyclerView);
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        locationAdapter = new LocationAdapter(this);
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
     * Reads the list from the view model rather than from the network. For example, a list of
     * three items hides nodata and attaches the adapter with those three; a null or empty list
     * hides the RecyclerView and shows nodata instead.
     */
    public void fetchSavedRoute() {
        if (appViewModel.getSavedLocations() != null && appViewModel.getSavedLocations().size() > 0) {
            savedLocationResponseList = appViewModel.getSavedLocations();
            nodata.setVisibility(View.GONE);
            locationAdapter.setData(savedLocationResponseList);
            recyclerView.setAdapter(locationAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Ignores the row's data and shows one dialog with a fixed message; the confirm button only
     * closes it.
     */
    @Override
    public void shareClicked(SavedLocationResponse.DataBean dataBean) {
        SweetAlertDialog sweetAlertDialog = DialogUtils.showErrorWithButton(getActivity(), getString(R.string.mdf_message1));
        sweetAlertDialog.setConfirmText(getString(R.string.cr_message6));
        sweetAlertDialog.setConfirmClickListener(sDialog -> sDialog.dismissWithAnimation());
        sweetAlertDialog.show();
        // The confirm button is restyled after show(). Any exception here is swallowed, so a
        // missing button just keeps the library's default look.
        try {
            Button btnOk = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
            btnOk.setBackground(btnOk.getResources().getDrawable(R.drawable.bg_neg_btn));
        } catch (Exception e) {

        }
    }

    /**
     * Same dialog pattern as shareClicked, but with a different message.
     */
    @Override
    public void qrClicked(SavedLocationResponse.DataBean dataBean) {
        SweetAlertDialog sweetAlertDialog = DialogUtils.showErrorWithButton(getActivity(), getString(R.string.mdf_message32));
        sweetAlertDialog.setConfirmText(getString(R.string.cr_message6));
        sweetAlertDialog.setConfirmClickListener(sDialog -> sDialog.dismissWithAnimation());
        sweetAlertDialog.show();
        try {
            Button btnOk = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
            btnOk.setBackground(btnOk.getResources().getDrawable(R.drawable.bg_neg_btn));

        } catch (Exception e) {

        }
    }

    /**
     * Stores the row as the current route request and sets zoom 17. It then passes
     * "mapViewKey"="viewroute" so the map destination knows to display this route.
     */
    @Override
    public void viewClicked(SavedLocationResponse.DataBean dataBean) {
        appViewModel.setCreateRouteRequestV1(dataBean);
        Bundle bundle = new Bundle();
        bundle.putString("mapViewKey", "viewroute");
        appViewModel.setMapZoom(17d);
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_mylocations_to_nav_map, bundle);
    }

    /**
     * Prepares all the view-model state that the add-locations stepper needs to edit an existing
     * location, and then navigates there.
     */
    @Override
    public void editClicked(SavedLocationResponse.DataBean dataBean) {
        // Location-image tracking: an item with no location URI puts its name into the tracker; an
        // item with one puts "" there and marks the old location image as confirmed.
        if (dataBean.getLocationUri() == null || dataBean.getLocationUri().length() == 0) {
            appViewModel.firstSetImageTrackerLM(dataBean.getName());
        } else {
            appViewModel.firstSetImageTrackerLM("");
            appViewModel.setOldLocationImageConfirm(true);
        }
        // Both "new image" flags are cleared on the item itself, so editing starts with no
        // replacement images selected.
        dataBean.setNewLocationImageCheck(false);
        if (dataBean.getAdImage() != null && dataBean.getAdImage().length() > 0) {
            appViewModel.setOldAdImageConfirm(true);
        }
        dataBean.setNewAdImageCheck(false);
        ArrayList<GeoPoint> gP = new ArrayList<>();
        // For each landmark this adds one GeoPoint and appends one entry to each of two parallel
        // view-model lists, in landmark order. Example: landmarks A (no image) and B (has image)
        // give tracker [A, ""], old-image flags [false, true] and two points.
        if (dataBean.locationLandmarks != null && dataBean.locationLandmarks.size() > 0) {
            for (int i = 0; i < dataBean.locationLandmarks.size(); i++) {
                gP.add(new GeoPoint(dataBean.locationLandmarks.get(i).getLandmarkLat(), dataBean.locationLandmarks.get(i).getLandmarkLng()));
                if (dataBean.locationLandmarks.get(i).getLandmarkImage() == null || dataBean.locationLandmarks.get(i).getLandmarkImage().length() == 0) {
                    appViewModel.addItemImageTrackerLM(dataBean.locationLandmarks.get(i).getLandmarkName());
                    // A null landmark image is normalized to "", so later length checks on it do
                    // not meet null.
                    dataBean.locationLandmarks.get(i).setLandmarkImage("");
                    appViewModel.addOldLandmarkImageList(false);
                } else {
                    appViewModel.addItemImageTrackerLM("");
                    appViewModel.addOldLandmarkImageList(true);
                }
                dataBean.locationLandmarks.get(i).setNewLandmarkImageCheck(false);
            }
            // Called only when at least one landmark exists; with none, setTotalGeoList is not
            // called at all.
            appViewModel.setTotalGeoList(gP);
        }
        // Stored after the loop so that the view model holds the item with its flags reset and
        // images normalized.
        appViewModel.setCreateRouteRequestV1(dataBean);
        appViewModel.setName(dataBean.getName());
        appViewModel.setOriginalLocationName(dataBean.getName());
        appViewModel.setLat(dataBean.getLat());
        appViewModel.setLon(dataBean.getLon());
        appViewModel.setStartLat(dataBean.getStartLat());
        appViewModel.setStartLon(dataBean.getStartLon());
        appViewModel.setRouteId(dataBean.getRouteId());
        // Changes the object the view model returns, replacing a null WhatsApp link with "".
        if (appViewModel.getCreateRouteRequestV1().getWhatsappLink() == null) {
            appViewModel.getCreateRouteRequestV1().setWhatsappLink("");
        }
        appViewModel.setOldName(dataBean.getName());
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_mylocations_to_nav_addlocationsstepper);
    }



    /**
     * Shows the panel when it is hidden and hides it when it is visible. Any state other than
     * VISIBLE, including INVISIBLE, becomes VISIBLE.
     */
    @Override
    public void transferClicked(ConstraintLayout constraintLayout2) {
        if (constraintLayout2.getVisibility() == View.VISIBLE) {
            constraintLayout2.setVisibility(View.GONE);
        } else {
            constraintLayout2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delete runs only from the confirm button's listener; cancelling leaves the item untouched.
     */
    @Override
    public void deleteClicked(SavedLocationResponse.DataBean dataBean) {
        SweetAlertDialog sweetAlertDialog = DialogUtils.showWarning(getContext(), getString(R.string.lm_message1), getString(R.string.mdf_message2));
        sweetAlertDialog.setCancelText(getString(R.string.lm_message3));
        sweetAlertDialog.setConfirmText(getString(R.string.lm_message4));
        sweetAlertDialog.setConfirmClickListener(sDialog -> {
            sDialog.dismissWithAnimation();
            deleteRoute(dataBean);
        });
        sweetAlertDialog.show();
        // Both buttons are restyled after show(), and any failure is ignored.
        try {
            Button btnOk = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
            btnOk.setBackground(btnOk.getResources().getDrawable(R.drawable.bg_landmark_btn));
            Button btnCancel = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
            btnCancel.setBackground(btnCancel.getResources().getDrawable(R.drawable.bg_neg_btn));

        } catch (Exception e) {

        }
    }

    /**
     * Same visibility toggle as transferClicked, for a different panel the adapter passes in.
     */
    @Override
    public void toggleClicked(ConstraintLayout constraintLayout) {
        if (constraintLayout.getVisibility() == View.VISIBLE) {
            constraintLayout.setVisibility(View.GONE);
        } else {
            constraintLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * The input's default text colour is compared with opaque black, and only a match leads to the
     * transfer confirmation. Any other colour shows an error dialog and sends nothing.
     */
    @Override
    public void transferSend(EditText editText, Integer id) {
        if (editText.getTextColors().getDefaultColor() == Color.parseColor("#ff000000")) {
            // The message quotes the entered text and ends it with a full stop.
            SweetAlertDialog sweetAlertDialog = DialogUtils.showWarning(getContext(), getString(R.string.lm_message1), getString(R.string.mdf_message4) + editText.getText().toString() + ".");
            sweetAlertDialog.setCancelText(getString(R.string.lm_message3));
            sweetAlertDialog.setConfirmText(getString(R.string.mdf_message3));
            sweetAlertDialog.setConfirmClickListener(sDialog -> {
                sDialog.dismissWithAnimation();
                // The text is read again when confirm is pressed, so edits made while the dialog
                // is open change what gets sent.
                transferLocation(editText.getText().toString(), id);
            });
            sweetAlertDialog.show();
            try {
                Button btnOk = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                btnOk.setBackground(btnOk.getResources().getDrawable(R.drawable.bg_landmark_btn));
                Button btnCancel = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                btnCancel.setBackground(btnCancel.getResources().getDrawable(R.drawable.bg_neg_btn));

            } catch (Exception e) {

            }
        } else {
            // This dialog sets no confirm listener and only informs the user.
            SweetAlertDialog sweetAlertDialog = DialogUtils.showErrorWithButton2(getContext(), getString(R.string.mdf_message5), getString(R.string.mdf_message6));
            sweetAlertDialog.setConfirmText(getString(R.string.cr_message6));
            sweetAlertDialog.show();
            try {
                Button btnOk = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                btnOk.setBackground(btnOk.getResources().getDrawable(R.drawable.bg_neg_btn));

            } catch (Exception e) {

            }
        }
    }

    /**
     * Orientation is locked for the request so that rotation does not recreate the activity
     * mid-call. The Activity is kept in a final local so the callback can unlock it even after the
     * fragment has detached.
     */
    private void deleteRoute(SavedLocationResponse.DataBean dataBean) {
        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        progress = DialogUtils.showProgress(getActivity(), getString(R.string.loc_message7));
        progress.show();
        // The route is identified by its routeId, and the token comes from the parsed login data.
        Call<CommonResponse> postreq = ApiClient.apiInterface().deleteNavigationData(dataBean.getRouteId(), userDetailsModel.getAccessToken());
        postreq.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // getString and getActivity need an attached fragment, so all UI work happens only
                // while isAdded() is true.
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    // Success needs HTTP 200 and a body status of 1. A 200 with any other status
                    // shows a warning, and any other HTTP code shows an error.
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 1) {
                            ToastUtils.showInfoToast(getActivity(), getString(R.string.mdf_message8));
                            // Both refresh flags are raised before navigating back to
                            // nav_mylocations, so that destination can reload its data.
                            appViewModel.setUpdateMyLandmarks(true);
                            appViewModel.setUpdateMyLocations(true);
                            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.nav_mylocations);
                        } else {
                            ToastUtils.showWarningToast(getActivity(), getString(R.string.mdf_message7));
                        }
                    } else {
                        progress.dismissWithAnimation();
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.mdf_message9));
                    }
                }
                // Sits outside the isAdded check, so orientation is unlocked on every response,
                // attached or not.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }


            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Network or parse failures show an error and log the throwable, but only while
                // attached; orientation is restored either way.
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.mdf_message9));
                    Log.e("TAG", "onFailure: ", t);
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }

    /**
     * Sends the entered email together with the row's object id, using the same lock, progress,
     * response-handling and refresh steps as deleteRoute.
     */
    private void transferLocation(String email, Integer id) {
        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        TransferRouteRequest transferRouteRequest = new TransferRouteRequest();
        transferRouteRequest.setEmail(email);
        transferRouteRequest.setObjectId(id);
        Log.e("TAG", "transferLocation: " + email);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        progress = DialogUtils.showProgress(getActivity(), getString(R.string.cr_message12b));
        progress.show();
        Call<CommonResponse> postreq = ApiClient.apiInterface().transferLocationData(transferRouteRequest, userDetailsModel.getAccessToken());
        postreq.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    // Same outcome rules as deleteRoute: 200 with status 1 succeeds, any other
                    // status warns, and any other code is an error.
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 1) {
                            ToastUtils.showInfoToast(getActivity(), getString(R.string.mdf_message11));
                            appViewModel.setUpdateMyLandmarks(true);
                            appViewModel.setUpdateMyLocations(true);
                            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.nav_mylocations);
                        } else {
                            ToastUtils.showWarningToast(getActivity(), getString(R.string.mdf_message10));
                        }
                    } else {
                        progress.dismissWithAnimation();
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.mdf_message12));
                    }
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }


            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                if (isAdded()) {
                    progress.dismissWithAnimation();
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.mdf_message12));
                }
                // Unlocks orientation after a failure, whether or not the fragment is still
                // attached.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }
}
