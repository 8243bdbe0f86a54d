/*
 * Starts the add-event flow each time the view is created. If no login record is stored in default
 * shared preferences, it shows a dialog that sends the user to the login screen with an "addevent"
 * return marker. Otherwise it tries to read a saved draft route from the app's files directory. If
 * a draft exists, a dialog either deletes it and starts fresh or copies it into the
 * activity-scoped view model. Every route to the stepper first sets category 19 "Special Event"
 * and the event flag.
 */
package com.ixrotia.waterfall.ui.addevent;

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

public class AddEventFragment extends Fragment {
    /**
     * Scoped to the activity, so values written here stay visible to other fragments hosted by the
     * same activity, including the stepper this screen navigates to.
     */
    private AppViewModel appViewModel;
    /**
     * Assigned in startEvent before it is read.
     */
    private static SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this fragment as lifecycle owner, so the back press is only intercepted
        // while the fragment is alive; it moves up the navigation graph instead of using the
        // default back behaviour.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_add_event, container, false);

        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        appViewModel.initializeData();
        // Runs on every view creation, so the dialog or navigation repeats whenever the view is
        // rebuilt, for example after returning from login.
        startEvent();

        return root;
    }
    private void startEvent(){
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        // Only the presence of the key is checked, not its value.
        if(prefs.contains("user_login_data")){
            SweetAlertDialog decisionDialog;
            CreateRouteRequestV1 cr = tempGetData();
            // A null result means the draft file is missing or could not be deserialized, so the
            // flow goes straight to the stepper with no dialog.
            if(cr != null){
                decisionDialog = DialogUtils.showDecisionRequest(getActivity(), getString(R.string.gs_message13), getString(R.string.gs_message14));
                decisionDialog.setConfirmText(getString(R.string.gs_message6));
                decisionDialog.setCancelText(getString(R.string.gs_message7));

                // The confirm path discards the draft, deleting the file before navigating so it
                // is not offered again.
                decisionDialog.setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismissWithAnimation();
                    deleteTempFile();
                    appViewModel.setCategory(19, "Special Event");
                    appViewModel.setIsEvent(true);
                    Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_invite_to_nav_addlocationsstepper);
                });
                decisionDialog.setCancelClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismissWithAnimation();
                    // An empty location URI means the location has no image yet. The tracker then
                    // gets the location name and the check flag is false; otherwise the tracker
                    // gets an empty string and the flag is true.
                    if(cr.getLocationUri().length() == 0){
                        appViewModel.firstSetImageTrackerLM(cr.getName());
                        cr.setNewLocationImageCheck(false);
                    } else {
                        appViewModel.firstSetImageTrackerLM("");
                        cr.setNewLocationImageCheck(true);
                    }
                    ArrayList<GeoPoint> gP = new ArrayList<>();
                    // Each landmark adds one geo point and one tracker entry in list order, so
                    // indexes line up. Example: landmark A with an empty image and landmark B with
                    // an image give tracker entries ["A", ""], flags false and true, and two
                    // points.
                    if(cr.locationLandmarks != null && cr.locationLandmarks.size() > 0){
                        for(int i = 0; i < cr.locationLandmarks.size(); i++){
                            gP.add(new GeoPoint(cr.locationLandmarks.get(i).getLandmarkLat(), cr.locationLandmarks.get(i).getLandmarkLng()));
                            if(cr.locationLandmarks.get(i).getLandmarkImage().length() == 0){
                                appViewModel.addItemImageTrackerLM(cr.locationLandmarks.get(i).getLandmarkName());
                                cr.locationLandmarks.get(i).setLandmarkImage("");
                                cr.locationLandmarks.get(i).setNewLandmarkImageCheck(false);
                            } else {
                                appViewModel.addItemImageTrackerLM("");
                                cr.locationLandmarks.get(i).setNewLandmarkImageCheck(true);
                            }
                        }
                        // Called only when landmarks exist; with none, the view model's geo list
                        // is left untouched.
                        appViewModel.setTotalGeoList(gP);
                    }
                    // Stores the draft after the image flags above have been rewritten, so the
                    // stepper sees the adjusted copy.
                    appViewModel.setCreateRouteRequestV1(cr);
                    appViewModel.setName(cr.getName());
                    appViewModel.setLat(cr.getLat());
                    appViewModel.setLon(cr.getLon());
                    appViewModel.setStartLat(cr.getStartLat());
                    appViewModel.setStartLon(cr.getStartLon());
                    appViewModel.setCategory(19, "Special Event");
                    appViewModel.setIsEvent(true);

                    Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_invite_to_nav_addlocationsstepper);
                });
                decisionDialog.show();

                // The buttons are looked up only after show(). A styling failure is swallowed so
                // the dialog still works with its default look.
                try{
                    Button btn = decisionDialog.findViewById(R.id.confirm_button);
                    btn.setBackground(btn.getResources().getDrawable(R.drawable.bg_landmark_btn));
                    Button btn1 = decisionDialog.findViewById(R.id.cancel_button);
                    btn1.setBackground(btn1.getResources().getDrawable(R.drawable.bg_neg_btn));
                } catch (Exception ignored) {}
            } else {
                appViewModel.setCategory(19, "Special Event");
                appViewModel.setIsEvent(true);
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_invite_to_nav_addlocationsstepper);
            }

        } else {
            SweetAlertDialog warningDialog = DialogUtils.showErrorWithButton(getActivity(), getString(R.string.gs_message17));
            warningDialog.setConfirmText(getString(R.string.cr_message6));
            warningDialog.setConfirmClickListener(sweetAlertDialog -> {
                sweetAlertDialog.dismissWithAnimation();
                // Records where login should return to before leaving this screen.
                appViewModel.setLoginReturn("addevent");
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.nav_userlogin);
            });
            warningDialog.show();
            try{
                Button btn = warningDialog.findViewById(R.id.confirm_button);
                btn.setBackground(btn.getResources().getDrawable(R.drawable.bg_neg_btn));
            } catch (Exception ignored) {}
        }
    }
    /**
     * Reads a single serialized object. Any IOException or ClassNotFoundException is printed and
     * yields null, which startEvent treats as having no draft.
     */
    private CreateRouteRequestV1 tempGetData(){
        CreateRouteRequestV1 cr = null;
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            // The same file name in the files directory that deleteTempFile removes.
            fis = new FileInputStream(new File(getContext().getFilesDir().toString() + "/" + "tempeventdata.wfr"));
            ois = new ObjectInputStream(fis);
            CreateRouteRequestV1 data = (CreateRouteRequestV1) ois.readObject();
            ois.close();
            cr = data;
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            // If the ObjectInputStream constructor failed, only the file stream is open. Otherwise
            // closing the object stream also closes the file stream beneath it.
            if (ois == null && fis != null){
                try{
                    fis.close();
                } catch (IOException e){
                    e.printStackTrace();
                }
            }
            if (ois != null){
                try{
                    ois.close();
                } catch (IOException e){
                    e.printStackTrace();
                    e.printStackTrace();
                    try{
                        ois.close();
                    } catch (IOException ee){
                        e.printStackTrace();
                    }
                }
            }
        }
        return cr;
    }
    /**
     * File.delete returns false when the file is absent or cannot be removed. In that case an
     * error toast is shown and false is returned.
     */
    private Boolean deleteTempFile(){
        File dir = getActivity().getFilesDir();
        File file = new File(dir, "tempeventdata.wfr");
        boolean deleted = file.delete();

        if(deleted){
            return true;
        } else {
            ToastUtils.showErrorToast(getContext(), getString(R.string.cr_message15));
            return false;
        }
    }
}
