/*
 * Shows the user's profile and switches the screen between logged-in and logged-out states.
 * onResume takes the state from whether default SharedPreferences hold "user_login_data", a JSON
 * UserDetailsModel, which fills the name, email and photo and relabels the buttons. When that data
 * is absent, it shows onboarding balloons unless the view model's view switch is set. The
 * login/logout button picks its action by comparing its own label with the logged-in label, so the
 * text set by toggleLogin doubles as the state. Confirmed logout clears all default preferences,
 * resets view-model data and deletes four files from the app's files directory; confirmed profile
 * deletion calls the activity's deleteAccount.
 */
package com.ixrotia.waterfall.ui.userprofile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.OnBalloonClickListener;
import com.ixrotia.waterfall.DashboardActivity;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.utils.DialogUtils;
import com.ixrotia.waterfall.utils.MyBalloonMaker;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class UserprofileFragment extends Fragment {

    private Button button_login, button_deleteprofile;
    private AppViewModel appViewModel;
    private MyBalloonMaker myBalloonMaker;
    private String prefString;
    private TextView privacyLink;

    private static final Gson gson = new Gson();
    /**
     * Static and assigned in onResume; updateProfile and toggleLogin read it, so they depend on
     * onResume having run first.
     */
    private static SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Back button set custom listener
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_userprofile, container, false);

        button_login = (Button) root.findViewById(R.id.usrbtn_loginout);
        button_login.setOnClickListener(loginListener);

        button_deleteprofile = (Button) root.findViewById(R.id.usrbtn_delprofile);
        button_deleteprofile.setOnClickListener(delprofileListener);

        // Assigned here rather than in onCreate; onResume and the click handlers use it
        // afterwards.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);

        privacyLink = root.findViewById(R.id.privacy_statement);
        // Makes links inside the privacy statement text clickable.
        privacyLink.setMovementMethod(LinkMovementMethod.getInstance());

        return root;

    }

    @Override
    public void onResume() {
        super.onResume();

        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        // Stored login JSON is the only sign of a logged-in user that this screen checks.
        if (prefs.contains("user_login_data")) {
            updateProfile("On");
            toggleLogin("On");
        } else if (!appViewModel.getViewSwitch()) {
            // Balloons appear only when logged out and the view switch is false.
            setBallons();
        }

        // A "success" bundleKey argument also switches the screen to logged-in, as long as the
        // login data is still stored.
        if (getArguments() != null) {
            // Calling equals on the literal keeps this safe when bundleKey is absent and getString
            // returns null.
            if ("success".equals(getArguments().getString("bundleKey")) && prefs.contains("user_login_data")) {
                updateProfile("On");
                toggleLogin("On");
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 is treated as a login; resultCode is not checked, so any return with
        // that code switches to the logged-in UI.
        if (requestCode == 1) {
            //If login success updates UI
            updateProfile("On");
            toggleLogin("On");
        }

    }

    public void updateProfile(String state) {
        // Views are looked up through the activity rather than the fragment's root, so they must
        // already be attached to the activity's current hierarchy.
        TextView usernameTv = getActivity().findViewById(R.id. usr_name);
        TextView emailTv = getActivity().findViewById(R.id. usr_contact);
        CircleImageView imageViewTv = getActivity().findViewById(R.id. usr_pic);

        if (state.equals("On")) {
            // The stored string is parsed with the shared Gson instance; the username is shown
            // with two trailing spaces appended.
            prefString = prefs.getString("user_login_data", null);
            UserDetailsModel userDetailsModel = gson.fromJson(prefString, UserDetailsModel.class);
            usernameTv.setText(userDetailsModel.getUsername() + "  ");
            emailTv.setText(userDetailsModel.getEmailAddress());
            // Glide.with(this) ties the image load to this fragment's lifecycle.
            Glide.with(this).load(userDetailsModel.getPhotoUrl()).centerCrop().into(imageViewTv);
        } else {
            // Any state other than "On" restores the placeholder text and silhouette image.
            usernameTv.setText(getString(R.string.userprofile_name));
            emailTv.setText(getString(R.string.userprofile_email));
            imageViewTv.setImageResource(R.drawable.user_silhouette);
        }

    }

    public void toggleLogin(String state) {

        Button lgnbutton = getActivity().findViewById(R.id.usrbtn_loginout);
        Button dpbutton = getActivity().findViewById(R.id.usrbtn_delprofile);
        TextView lgnview = getActivity().findViewById(R.id.lgnalert);
        // Only the exact string "Off" logs out; any other value is handled as logged in.
        if (state.equals("Off")) {
            //Change login button to login
            lgnbutton.setText(getString(R.string.userprofile_loginbutton));
            dpbutton.setVisibility(View.INVISIBLE);
            lgnview.setText(getString(R.string.upf_message6));
            // clear() removes every key in the default preferences, not just the login data;
            // commit writes synchronously, so a later onResume no longer finds "user_login_data".
            prefs.edit().clear().commit();
            //Initialize/reset data and classes
            appViewModel.clearLocationCreationData();
            appViewModel.initializeData();
            appViewModel.clearMyData();

            // Return value is ignored here.
            deleteTempFile();
        } else {
            // This label is exactly what loginListener compares against to detect the logged-in
            // state.
            lgnbutton.setText(getString(R.string.upf_message5));
            dpbutton.setVisibility(View.VISIBLE);
            lgnview.setText(getString(R.string.upf_message7));
        }

    }

    public void logOut() {
        //Ask for confirmation, then reset ui
        displayLogoutWarning();
    }

    private View.OnClickListener loginListener = new View.OnClickListener() {
        public void onClick(View v) {
            Button lgnbutton = getActivity().findViewById(R.id.usrbtn_loginout);
            // Matching the logged-in label means the user is logged in, so the click asks to log
            // out; otherwise it opens the login path screen.
            if (getString(R.string.upf_message5).equals(lgnbutton.getText().toString())) {
                logOut();
            } else {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_userprofile_to_nav_userlogin);
            }
        }
    };

    private void displayLogoutWarning() {

        //Send warning message and text to the user before logout
        SweetAlertDialog warningDialog = DialogUtils.showWarning(getActivity(),
                getString(R.string.upf_message1), getString(R.string.upf_message8));
        warningDialog.setConfirmText(getString(R.string.upf_message3));
        warningDialog.setCancelText(getString(R.string.lm_message3));
        // The UI is reset only on confirm; cancelling leaves login data and screen untouched.
        warningDialog.setConfirmClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismissWithAnimation();
            updateProfile("Off");
            toggleLogin("Off");
        });
        warningDialog.show();

        // Change Dialog buttons style
        try {
            // Styling is applied after show() so the dialog's buttons can be found; any exception,
            // such as a missing button, leaves the default style.
            Button confirmButton = (Button) warningDialog.findViewById(R.id.confirm_button);
            confirmButton.setBackground(confirmButton.getResources().getDrawable(R.drawable.bg_landmark_btn));
            Button cancelButton = (Button) warningDialog.findViewById(R.id.cancel_button);
            cancelButton.setBackground(cancelButton.getResources().getDrawable(R.drawable.bg_neg_btn));
        } catch (Exception e) {
            //Keep default button style
        }

    }

    private View.OnClickListener delprofileListener = new View.OnClickListener() {
        public void onClick(View v) {

            //Send warning message and text to the user for potential deletion
            SweetAlertDialog warningDialog = DialogUtils.showWarning(getActivity(),
                    getString(R.string.upf_message1), getString(R.string.upf_message2));
            warningDialog.setConfirmText(getString(R.string.mhf_message4));
            warningDialog.setCancelText(getString(R.string.lm_message3));
            // Confirm passes deletion to the host activity, which must be a DashboardActivity for
            // the cast; this screen does not reset its own UI here.
            warningDialog.setConfirmClickListener(sweetAlertDialog -> {
                //If user confirms then delete the account
                sweetAlertDialog.dismissWithAnimation();
                ((DashboardActivity) getActivity()).deleteAccount();
            });
            warningDialog.show();

            // Change Dialog buttons style
            try {
                Button confirmButton = (Button) warningDialog.findViewById(R.id.confirm_button);
                confirmButton.setBackground(confirmButton.getResources().getDrawable(R.drawable.bg_landmark_btn));
                Button cancelButton = (Button) warningDialog.findViewById(R.id.cancel_button);
                cancelButton.setBackground(cancelButton.getResources().getDrawable(R.drawable.bg_neg_btn));
            } catch (Exception e) {
                //Keep default button style
            }

        }
    };

    /**
     * Clicking the start balloon shows a login balloon under the profile picture frame and chains
     * a smaller delete balloon to its right with offsets 0 and 150; myBalloonMaker must already
     * exist, which setBallons guarantees since only it creates the start balloon.
     */
    private OnBalloonClickListener startBalloonClickListener = new OnBalloonClickListener() {
        @Override
        public void onBalloonClick(View view) {
            Balloon balloonFirst = myBalloonMaker.getBalloonLayout(getContext(), 380, R.layout.balloon_userprofile_login, getActivity(), ArrowOrientation.LEFT, 0.5f);
            Balloon balloonSecond = myBalloonMaker.getBalloonLayoutSmall(getContext(), 250, R.layout.balloon_userprofile_delete, getActivity(), ArrowOrientation.RIGHT, 0.2f);
            balloonFirst.showAlignBottom(getActivity().findViewById(R.id.profilepic_frame));
            balloonFirst.relayShowAlignRight(balloonSecond, getActivity().findViewById(R.id.profilepic_frame), 0, 150);
        }
    };

    private void setBallons() {

        // A fresh maker is created each time the start balloon is shown and is reused by
        // startBalloonClickListener.
        myBalloonMaker = new MyBalloonMaker();

        Balloon balloonStart = myBalloonMaker.getStartBalloonLayout(getContext(), 240, R.layout.balloon_userprofile_start, getActivity(), startBalloonClickListener, ArrowOrientation.TOP, 0.5f);
        balloonStart.showAlignBottom(getActivity().findViewById(R.id.profilepic_frame));

    }

    /**
     * Deletes four fixed file names in the app's files directory; individual delete results, such
     * as for a missing file, are ignored and the method returns true in every case.
     */
    private Boolean deleteTempFile() {

        File dir = getActivity().getFilesDir();

        File file1 = new File(dir, "tempdata.wfr");
        File file2 = new File(dir, "tempeventdata.wfr");
        File file3 = new File(dir, "savedata.wfr");
        File file4 = new File(dir, "saveminimartdata.wfr");

        file1.delete();
        file2.delete();
        file3.delete();
        file4.delete();

        return true;

    }

}
