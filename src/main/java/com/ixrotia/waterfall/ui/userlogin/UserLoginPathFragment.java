/*
 * Offers three ways to log in from one screen. The Google and Facebook buttons set the shared
 * AppViewModel's login type to false and hand off to the matching method on the DashboardActivity
 * instance, while the email button navigates to the email login destination. The activity-scoped
 * AppViewModel is fetched in onCreate before onCreateView uses it. It also holds a login-return
 * string that the custom back handler reads to decide how far to unwind navigation, and then
 * resets to empty.
 */
package com.ixrotia.waterfall.ui.userlogin;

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

import com.ixrotia.waterfall.DashboardActivity;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;

public class UserLoginPathFragment extends Fragment {

    private Button gbutton;
    private Button fbutton;
    private Button ebutton;

    private AppViewModel appViewModel;
    private static SharedPreferences prefs;

    public UserLoginPathFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so the login type, account-confirm flag and login return set
        // here are shared with other fragments of the same activity; this must run before
        // onCreateView, which dereferences appViewModel.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());

        //Back button set custom listener
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
                @Override
                public void handleOnBackPressed() {
                    // Handle back press here
                    if (appViewModel.getLoginReturn().equals("")) {
                        // With no login return recorded, back moves up just one destination.
                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
                    } else {
                        // With a login return set, the current entry is popped first and
                        // navigateUp then moves one more level, so back skips an extra
                        // destination.
                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).popBackStack();
                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
                    }
                    // Reset after either branch so the next back press takes the single-step path
                    // unless something sets the value again.
                    appViewModel.setLoginReturn("");
                }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_user_login_path, container, false);

        // Cleared each time the view is built, so a confirm flag left over from an earlier visit
        // does not carry into this login attempt.
        appViewModel.setAccountConfirm(false);

        gbutton = (Button) root.findViewById(R.id.btn_login);
        gbutton.setOnClickListener(googleListener);

        fbutton = (Button) root.findViewById(R.id.btn_login1);
        fbutton.setOnClickListener(facebookListener);

        ebutton = (Button) root.findViewById(R.id.btn_login3);
        ebutton.setOnClickListener(emailListener);

        return root;
    }

    private View.OnClickListener googleListener = new View.OnClickListener() {
        public void onClick(View v) {
            initializeGoogleAuth();
        }
    };

    private View.OnClickListener facebookListener = new View.OnClickListener() {
        public void onClick(View v) {
            initializeFacebookAuth();
        }
    };

    private View.OnClickListener emailListener = new View.OnClickListener() {
        public void onClick(View v) {
            initializeEmailAuth();
        }
    };

    public void initializeGoogleAuth()
    {
        // Only the Google and Facebook paths set the login type; the email path leaves it
        // unchanged.
        appViewModel.setLoginType(false);
        // Relies on the static DashboardActivity instance being set while this fragment is shown.
        DashboardActivity.getmInstanceActivity().initializeGoogleAuth();
    }

    public void initializeFacebookAuth()
    {
        appViewModel.setLoginType(false);
        DashboardActivity.getmInstanceActivity().initializeFacebookAuth();
    }

    public void initializeEmailAuth()
    {
        // Email login stays inside the nav graph rather than going through the activity.
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_userlogin_to_nav_emaillogin);
    }

}
