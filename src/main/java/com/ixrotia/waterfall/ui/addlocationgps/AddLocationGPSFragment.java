/*
 * Starts adding a location by GPS. It reads a fix from a GpsTracker created with the fragment and
 * decides whether that fix counts as usable GPS. It then shows one of three dialogs. Each view
 * creation clears the activity-scoped AppViewModel's location data, stores the GPS verdict there
 * and runs startAddLocationGPS, which reads it back. A logged-in user with usable GPS goes on to
 * the harvest map, a logged-in user without it navigates up, and a user who is not logged in is
 * sent to the login screen.
 */
package com.ixrotia.waterfall.ui.addlocationgps;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.utils.DialogUtils;
import com.ixrotia.waterfall.utils.GpsTracker;

public class AddLocationGPSFragment extends Fragment {

    private AppViewModel appViewModel;
    private GpsTracker gpsTracker;
    /**
     * Static, so it is shared by every instance of this fragment; startAddLocationGPS reassigns it
     * on each run.
     */
    private static SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enabled from construction and bound to this fragment's lifecycle by addCallback(this,
        // ...), so a back press navigates up only while this fragment is at least started.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        // Scoped to the activity rather than the fragment, so the values set here are seen by the
        // other fragments the activity hosts, such as the harvest map and login screens.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        gpsTracker = new GpsTracker(getContext(), 20000L, true);
    }

    @Override
    public void onDestroy() {
        // The tracker is created in onCreate and outlives view recreation, so GPS is stopped only
        // when the fragment itself is destroyed, not when only its view is torn down.
        gpsTracker.stopUsingGPS();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_add_location_gps, container, false);
        // Runs on every view creation, so each visit starts from cleared location data.
        appViewModel.clearLocationCreationData();
        appViewModel.initializeData();

        // A coordinate of exactly 0.0 is treated as no fix. A fix at latitude 5.0 and longitude
        // 0.0 therefore gives GPS off, even though it lies inside the box below.
        if (gpsTracker.canGetLocation() && gpsTracker.getLatitude() != 0.0 && gpsTracker.getLongitude() != 0.0) {
            // All four bounds are strict. Latitude 10, longitude 20 passes. Latitude 37.4 fails
            // because the upper bound is exclusive, and longitude -30 fails because it is below
            // -26.
            if (gpsTracker.getLatitude() > (double)-39 && gpsTracker.getLatitude() < (double)37.4 && gpsTracker.getLongitude() > (double)-26 && gpsTracker.getLongitude() < (double)58) {
                appViewModel.setGPSOn(true);
            } else {
                appViewModel.setGPSOn(false);
            }
        } else {
            appViewModel.setGPSOn(false);
        }

        startAddLocationGPS();

        return root;
    }

    private void startAddLocationGPS(){
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());

        // Only the presence of the key counts as a login; its stored value is never read here.
        boolean logined = prefs.contains("user_login_data");

        if (logined) {
            if (appViewModel.getGPSOn()) {
                SweetAlertDialog decisionDialog = DialogUtils.showDecisionRequest(getActivity(), getString(R.string.gs_message8), getString(R.string.gs_message9));
                decisionDialog.setConfirmText(getString(R.string.gs_message10));
                decisionDialog.setCancelText(getString(R.string.gs_message11));

                // Both buttons lead to the same harvest map. Only confirm sets the event flag, so
                // cancel leaves whatever value the view model already holds.
                decisionDialog.setConfirmClickListener(sweetAlertDialog -> {
                    decisionDialog.dismissWithAnimation();
                    appViewModel.setIsEvent(true);
                    Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_addlocations_gps_to_nav_map_harvest);
                });

                decisionDialog.setCancelClickListener(sweetAlertDialog -> {
                    decisionDialog.dismissWithAnimation();
                    Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_addlocations_gps_to_nav_map_harvest);
                });

                decisionDialog.show();

                // The buttons are looked up after show(), which builds the dialog's views. Any
                // exception, such as a missing button, is swallowed and the default style stays.
                try {
                    Button confirmButton = (Button) decisionDialog.findViewById(R.id.confirm_button);
                    confirmButton.setBackground(confirmButton.getResources().getDrawable(R.drawable.bg_landmark_btn));
                    Button cancelButton = (Button) decisionDialog.findViewById(R.id.cancel_button);
                    cancelButton.setBackground(cancelButton.getResources().getDrawable(R.drawable.bg_neg_btn));

                } catch (Exception e) {
                    //Do nothing
                }
            }
            else {
                SweetAlertDialog noGPS = DialogUtils.showErrorWithButton(getActivity(), getString(R.string.addroutegps_text7));
                noGPS.setConfirmText(getString(R.string.cr_message6));
                noGPS.setConfirmClickListener(sweetAlertDialog -> {
                    noGPS.dismissWithAnimation();
                    // Dismissing without usable GPS returns to the previous screen instead of
                    // opening the map.
                    Navigation.findNavController(getActivity(),R.id.nav_host_fragment).navigateUp();
                });
                noGPS.show();

                try {
                    Button confirmButton = (Button) noGPS.findViewById(R.id.confirm_button);
                    confirmButton.setBackground(confirmButton.getResources().getDrawable(R.drawable.bg_neg_btn));
                }
                catch (Exception e){
                    //Do nothing
                }
            }
        }
        else {
            SweetAlertDialog warningDialog = DialogUtils.showErrorWithButton(getActivity(), getString(R.string.gs_message18));
            warningDialog.setConfirmText(getString(R.string.cr_message6));
            warningDialog.setConfirmClickListener(sweetAlertDialog -> {
                warningDialog.dismissWithAnimation();
                // The return tag is stored in the activity-scoped model, so it is still there
                // after navigation to the login screen.
                appViewModel.setLoginReturn("addlocationgps");
                Navigation.findNavController(getActivity(),R.id.nav_host_fragment).navigate(R.id.nav_userlogin);
            });
            warningDialog.show();

            try {
                Button confirmButton = (Button) warningDialog.findViewById(R.id.confirm_button);
                confirmButton.setBackground(confirmButton.getResources().getDrawable(R.drawable.bg_neg_btn));
            }
            catch (Exception e){
                //Do nothing
            }
        }
    }
}
