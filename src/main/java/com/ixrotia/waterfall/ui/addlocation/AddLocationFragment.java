/*
 * Gates entry to the add-location stepper and, if asked, restores a saved draft before opening it.
 * On first view creation it resets the activity-scoped AppViewModel draft, then checks default
 * shared preferences for a stored login entry. Without it, an error dialog sends the user to the
 * login screen and records "addlocation" as the return target. With it, a serialized
 * CreateRouteRequestV1 is read from "tempdata.wfr" in app-private storage; if one loads, a dialog
 * offers to discard it (deleting the file) or to resume it by copying its fields, landmark points
 * and image-tracker entries into the view model. Each branch that opens the stepper sets
 * stepperOpened first, so a later view recreation navigates straight back up instead of repeating
 * the checks.
 */
package com.ixrotia.waterfall.ui.addlocation;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.utils.DialogUtils;
import com.ixrotia.waterfall.utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;

public class AddLocationFragment extends Fragment {


    /**
     * Activity-scoped, so the draft filled here is the same instance the stepper and category
     * screens read after navigation.
     */
    private AppViewModel appViewModel;

    /**
     * Static, and reassigned on every call to startAddLocation.
     */
    private static SharedPreferences prefs;

    /**
     * Set to true just before each navigation to the stepper, and carried through saved state
     * under "stepperOpened" so a restored fragment also skips the flow.
     */
    private boolean stepperOpened = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the flag written by onSaveInstanceState, so after recreation the fragment still
        // knows the stepper was opened.
        if (savedInstanceState != null) {
            stepperOpened = savedInstanceState.getBoolean("stepperOpened");
        }

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(getActivity(),R.id.nav_host_fragment).navigateUp();
            }
        };
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    public View onCreateView(@NonNull LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_add_location, container, false);

        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        // Clearing and re-initialising empties the shared draft. The resume branch below then
        // refills it from the file.
        // The decision and its dialogs run from onCreateView, so they repeat whenever the view is
        // recreated, unless the stepper was already opened from here. Coming back from it leaves
        // this destination too.
        if (!stepperOpened) {
            appViewModel.clearLocationCreationData();
            appViewModel.initializeData();
            startAddLocation();
        } else {
            // post runs navigateUp on a later main-thread pass, after onCreateView has returned
            // its view, so the destination finishes creating before it is left.
            root.post(() -> Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp());
        }

        return root;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate.
        outState.putBoolean("stepperOpened", stepperOpened);
    }

    private void startAddLocation()
    {
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity()
                .getApplicationContext());
        // Only the presence of the key is checked; its stored value is not read here.
        if(prefs.contains("user_login_data")) {
            // Null when the file is absent or cannot be read or deserialized, since tempGetData
            // logs and swallows those errors.
            CreateRouteRequestV1 cr = tempGetData();
            if(cr != null)
            {
                final SweetAlertDialog loc_disc_dialog = DialogUtils.showDecisionRequest(getActivity(),
                        getString(R.string.gs_message4), getString(R.string.gs_message5));
                loc_disc_dialog.setConfirmText(getString(R.string.gs_message6));
                loc_disc_dialog.setCancelText(getString(R.string.gs_message7));
                // Discard: the saved file is deleted and the view model keeps the freshly cleared
                // state set in onCreateView. If deletion fails, an error toast appears but
                // navigation still goes ahead.
                loc_disc_dialog.setConfirmClickListener(sweetAlertDialog -> {
                    loc_disc_dialog.dismissWithAnimation();
                    deleteTempFile();
                    stepperOpened = true;
                    Navigation.findNavController(getActivity(), R.id.nav_host_fragment)
                            .navigate(R.id.action_nav_addlocations_to_nav_addlocationsstepper);
                });
                // Resume: copies the saved request into the view model before opening the stepper,
                // so the steps start filled in.
                loc_disc_dialog.setCancelClickListener(sweetAlertDialog -> {
                    loc_disc_dialog.dismissWithAnimation();
                    // An empty location URI means no image was saved: the tracker gets the
                    // location name and the new-image flag is false. Otherwise the tracker gets ""
                    // and the flag is true.
                    if (cr.getLocationUri().length() == 0) {
                        appViewModel.firstSetImageTrackerLM(cr.getName());
                        cr.setNewLocationImageCheck(false);
                    } else {
                        appViewModel.firstSetImageTrackerLM("");
                        cr.setNewLocationImageCheck(true);
                    }
                    // One GeoPoint per landmark, in landmark order, built in the same pass that
                    // makes one addItemImageTrackerLM call per landmark.
                    ArrayList<GeoPoint> geoPoints = new ArrayList<>();
                    // With no landmarks, setTotalGeoList is not called and the geo list keeps its
                    // cleared value.
                    if (cr.locationLandmarks != null && cr.locationLandmarks.size() > 0) {
                        for (int i = 0; i < cr.locationLandmarks.size(); i++) {
                            geoPoints.add(new GeoPoint(cr.locationLandmarks.get(i).getLandmarkLat(), cr.locationLandmarks.get(i).getLandmarkLng()));
                            // Example: landmarks A (image "a.jpg") and B (image "") add tracker
                            // entries "" then "B", and set the new-image flags to true and false;
                            // B's image is rewritten as "".
                            if (cr.locationLandmarks.get(i).getLandmarkImage().length() == 0) {
                                appViewModel.addItemImageTrackerLM(cr.locationLandmarks.get(i).getLandmarkName());
                                cr.locationLandmarks.get(i).setLandmarkImage("");
                                cr.locationLandmarks.get(i).setNewLandmarkImageCheck(false);
                            } else {
                                appViewModel.addItemImageTrackerLM("");
                                cr.locationLandmarks.get(i).setNewLandmarkImageCheck(true);
                            }
                        }
                        appViewModel.setTotalGeoList(geoPoints);
                    }
                    // The whole request is stored, and name and coordinates are also copied into
                    // their own view-model fields.
                    appViewModel.setCreateRouteRequestV1(cr);
                    appViewModel.setName(cr.getName());
                    appViewModel.setLat(cr.getLat());
                    appViewModel.setLon(cr.getLon());
                    appViewModel.setStartLat(cr.getStartLat());
                    appViewModel.setStartLon(cr.getStartLon());
                    stepperOpened = true;
                    Navigation.findNavController(getActivity(), R.id.nav_host_fragment)
                            .navigate(R.id.action_nav_addlocations_to_nav_addlocationsstepper);
                });
                // Styling comes after show() so the dialog's layout exists when its buttons are
                // looked up; any failure there is ignored and the default button look stays.
                loc_disc_dialog.show();
                try {
                    Button btn_disc = (Button) loc_disc_dialog.findViewById(R.id.confirm_button);
                    btn_disc.setBackground(btn_disc.getResources()
                            .getDrawable(R.drawable.bg_landmark_btn));
                    Button btn_cancel = (Button) loc_disc_dialog.findViewById(R.id.cancel_button);
                    btn_cancel.setBackground(btn_cancel.getResources()
                            .getDrawable(R.drawable.bg_neg_btn));
                } catch (Exception e) {
                }
            }
            else
            {
                // No readable draft: the stepper opens on the data just cleared in onCreateView.
                stepperOpened = true;
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment)
                        .navigate(R.id.action_nav_addlocations_to_nav_addlocationsstepper);
            }
        }
        else
        {
            // Not logged in: the only button leads to the login screen, and the stepper is not
            // opened.
            final SweetAlertDialog loc_decline_dialog = DialogUtils.showErrorWithButton(getActivity(),
                    getString(R.string.gs_message16));
            loc_decline_dialog.setConfirmText(getString(R.string.cr_message6));
            loc_decline_dialog.setConfirmClickListener(sweetAlertDialog -> {
                loc_decline_dialog.dismissWithAnimation();
                // Stored before navigating so the login flow can tell where it was entered from.
                appViewModel.setLoginReturn("addlocation");
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment)
                        .navigate(R.id.nav_userlogin);
            });
            loc_decline_dialog.show();
            try {
                Button btn = (Button) loc_decline_dialog.findViewById(R.id.confirm_button);
                btn.setBackground(btn.getResources().getDrawable(R.drawable.bg_neg_btn));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds the path from the app's files directory plus "/tempdata.wfr" and returns the
     * deserialized request, or null after an IOException or ClassNotFoundException. A
     * ClassCastException is not caught and reaches the caller. The finally block closes the object
     * stream if it was created, which also closes the file stream, and otherwise closes the file
     * stream alone.
     */
    private CreateRouteRequestV1 tempGetData() {
        String fileName = "tempdata.wfr";
        CreateRouteRequestV1 cr = null;
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            try {
                fis = new FileInputStream(new File(getContext().getFilesDir().toString()+"/"+ fileName));
                ois = new ObjectInputStream(fis);
                CreateRouteRequestV1 readData = (CreateRouteRequestV1) ois.readObject();
                ois.close();
                cr = readData;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch ( IOException e ) {
                    e.printStackTrace();
                }
            } else if (fis != null) {
                try {
                    fis.close();
                } catch ( IOException e ) {
                    e.printStackTrace();
                }
            }
        }
        return cr;
    }

    /**
     * Returns true when the file was removed. File.delete also returns false when the file does
     * not exist, so that case shows the error toast too.
     */
    private Boolean deleteTempFile()
    {
        File dir = getActivity().getFilesDir();
        File file = new File(dir, "tempdata.wfr");
        boolean deleted = file.delete();
        if(deleted == false)
        {
            ToastUtils.showErrorToast(getContext(), getString(R.string.cr_message15));
            return false;
        }
        else
        {
            return true;
        }
    }
}
