/*
 * Shows the signed-in user's landmarks in three ViewPager2 tabs (published, saved, unused),
 * loading them from the API and caching them in the activity-scoped AppViewModel. onCreateView
 * checks shared preferences for stored login JSON; without it, a dialog sends the user to the
 * login destination. With it, setPager fetches and sorts the landmarks when the view model holds
 * no saved list or is flagged for update, and otherwise setPagerItems builds the tabs straight
 * away. onResume starts a chain of help balloons unless the view model's view switch is set.
 */
package com.ixrotia.waterfall.ui.mylandmarks;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.OnBalloonClickListener;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.childfragments.my_landmarks.HomelessLandmarkFragment;
import com.ixrotia.waterfall.childfragments.my_landmarks.PublishedLandmarkFragment;
import com.ixrotia.waterfall.childfragments.my_landmarks.SavedLandmarkFragment;
import com.ixrotia.waterfall.model.response.LandmarkResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.network.ApiClient;
import com.ixrotia.waterfall.utils.DialogUtils;
import com.ixrotia.waterfall.utils.MyBalloonMaker;
import com.ixrotia.waterfall.utils.ToastUtils;
import com.ixrotia.waterfall.utils.ViewPagerAdapter2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyLandmarksFragment extends Fragment {

    TabLayout tabLayout;
    ViewPager2 mViewPager;
    public ViewPagerAdapter2 viewPagerAdapter2;
    AppViewModel appViewModel;
    MyBalloonMaker myBalloonMaker;

    /**
     * Recreated empty on every onCreateView and filled only by a successful setPager response, so
     * they never carry entries over from an earlier view.
     */
    ArrayList<LandmarkResponse.DataBean> savedLandmarkResponseList;
    ArrayList<LandmarkResponse.DataBean> publishedLandmarkResponseList;
    ArrayList<LandmarkResponse.DataBean> homelessLandmarkResponseList;

    /**
     * Static and assigned in onCreateView; onResume reads it, which works because onCreateView
     * always runs before onResume in the fragment lifecycle.
     */
    private static SharedPreferences prefs;

    private static Gson gson = new Gson();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replaces the default back behaviour with navigating up the nav graph; registering with
        // this fragment as lifecycle owner removes the callback when the fragment is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_landmarks, container, false);
        tabLayout = root.findViewById(R.id.tabs2);
        mViewPager = root.findViewById(R.id.loanStatusViewPager2);
        viewPagerAdapter2 = new ViewPagerAdapter2(this);

        // Scoped to the activity, so cached landmarks, flags and pager position are shared with
        // other fragments and outlive this fragment's view.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        appViewModel.clearLocationCreationData();
        appViewModel.initializeData();

        savedLandmarkResponseList = new ArrayList<>();
        publishedLandmarkResponseList = new ArrayList<>();
        homelessLandmarkResponseList = new ArrayList<>();

        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());

        // Only the key's presence is checked here; the stored JSON is parsed later in setPager.
        if (prefs.contains("user_login_data")) {
            // Fetches when nothing is cached or an update was requested; otherwise the cached
            // lists are reused with no network call.
            if (appViewModel.getSavedLandmarks() == null || appViewModel.getUpdateMyLandmarks()) {
                setPager();
            } else {
                setPagerItems();
            }
        } else {
            SweetAlertDialog pDialog = DialogUtils.showErrorWithButton(getActivity(), getString(R.string.lel_msg3));
            pDialog
                    .setConfirmText("OK");
            pDialog.setConfirmClickListener(sweetAlertDialog -> {
                sweetAlertDialog.dismissWithAnimation();
                // The return target is stored in the view model before navigating to login.
                appViewModel.setLoginReturn("mylandmarks");
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(
                        R.id.nav_userlogin);
            });
            pDialog.show();

            // The button lookup comes after show() so the dialog's views exist; any failure is
            // swallowed and the button keeps its default style.
            try {
                Button button = (Button) pDialog.findViewById(R.id.confirm_button);
                button.setBackground(button.getResources().getDrawable(R.drawable.bg_neg_btn));

            } catch (Exception e) {
            }
        }

        return root;
    }

    private void setPager() {
        FragmentActivity activity = getActivity();
        // Rotation is locked while the request runs. Each exit (both callbacks and setPagerItems)
        // restores user orientation.
        activity.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.mlr_landmark));
        progressDialog.show();

        // Cannot be null here because the caller already checked that the key exists.
        String json = prefs.getString("user_login_data", null);
        UserDetailsModel userDetailsModel = gson.fromJson(json, UserDetailsModel.class);

        int userId = userDetailsModel.getUserId();

        Log.e("TAG", "setPager: " + String.valueOf(userId));

        Call<LandmarkResponse> call = ApiClient.apiInterface().getUserSavedLandmarks(userId,
                userDetailsModel.getAccessToken());

        call.enqueue(new Callback<LandmarkResponse>() {
            @Override
            public void onResponse(Call<LandmarkResponse> call, Response<LandmarkResponse> response) {

                // The response can arrive after the fragment is detached, when getString and
                // getContext would fail, so all UI work is guarded.
                if (isAdded()){
                    progressDialog.dismiss();
                    if (response.isSuccessful() && response.body().getStatus() == 1) {

                        if (response.body().getData() != null) {
                            // Serial number is checked first, so it overrides type: serial 0 with
                            // type 1 goes to unused, serial 3 with type 1 to published, serial 3
                            // with type 2 to saved.
                            for (LandmarkResponse.DataBean data :
                                    response.body().getData()) {

                                // Landmarks without a user serial number count as unused
                                if (data.getUserSerialNo() < 1) {
                                    homelessLandmarkResponseList.add(data);
                                } else if (data.getLandmarkType() == 1) {
                                    publishedLandmarkResponseList.add(data);
                                } else {
                                    savedLandmarkResponseList.add(data);
                                }

                            }
                        } else {
                            ToastUtils.showInfoToast(getContext(), response.body().getMessage());
                        }

                        // Each tab lists items opposite to the API order: an API order of A, B, C
                        // becomes C, B, A.
                        Collections.reverse(savedLandmarkResponseList);
                        Collections.reverse(publishedLandmarkResponseList);
                        Collections.reverse(homelessLandmarkResponseList);

                        appViewModel.setPublishedLandmarks(publishedLandmarkResponseList);
                        appViewModel.setSavedLandmarks(savedLandmarkResponseList);
                        appViewModel.setHomelessLandmarks(homelessLandmarkResponseList);
                        // Clearing the flag makes the next view creation use the cached lists
                        // instead of refetching.
                        appViewModel.setUpdateMyLandmarks(false);
                        setPagerItems();
                    } else {
                        // An unsuccessful response or a status other than 1 still builds the tabs,
                        // so the screen is not left blank. The view model is not written, so the
                        // cache check repeats the request next time if no saved list is cached.
                        ToastUtils.showErrorToast(getContext(), getString(R.string.cr_message21));

                        setPagerItems();
                    }
                }

                // Uses the activity captured before the request, so orientation is unlocked even
                // when the fragment was detached in the meantime.
                if (activity != null) {
                    activity.setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_USER);
                }

            }

            @Override
            public void onFailure(Call<LandmarkResponse> call, Throwable t) {
                // Dismisses the dialog and unlocks orientation before the attachment check, so
                // both happen even if the fragment is gone.
                progressDialog.dismiss();
                activity.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_USER);
                if (isAdded()){

                    ToastUtils.showErrorToast(getContext(), getString(R.string.cr_message21));
                    setPagerItems();
                }


            }
        });

    }

    /**
     * Adapter order is published, saved, unused; tabNames below must keep the same order, because
     * the mediator labels tabs by position.
     */
    private void setPagerItems() {
        viewPagerAdapter2.addFragment(PublishedLandmarkFragment.newInstance());
        viewPagerAdapter2.addFragment(SavedLandmarkFragment.newInstance());
        viewPagerAdapter2.addFragment(HomelessLandmarkFragment.newInstance());
        mViewPager.setAdapter(viewPagerAdapter2);

        List<String> tabNames = Arrays.asList(getActivity().getString(R.string.lel_published),
                getActivity().getString(R.string.lel_saved), getActivity().getString(R.string.lel_unused));

        new TabLayoutMediator(tabLayout, mViewPager,
                (tab, position) -> tab.setText(tabNames.get(position))
        ).attach();

        // Opens the tab index stored in the view model, then resets it to 0, so a stored position
        // applies to one return only.
        mViewPager.setCurrentItem(appViewModel.getPagerPosition(), true);
        appViewModel.setPagerPosition(0);

        // Also unlocks orientation on the cached path, where setPager never ran.
        getActivity().setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_USER);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Help balloons appear only for a logged-in user whose view switch is false, and again on
        // each resume while that holds.
        if (prefs.contains("user_login_data")) {
            if (!appViewModel.getViewSwitch()) {
                setBallons();
            }
        }
    }

    /**
     * The start balloon is shown under the tab strip; clicking it runs startBalloonClickListener,
     * which needs myBalloonMaker set here.
     */
    private void setBallons() {
        myBalloonMaker = new MyBalloonMaker();
        Balloon startBalloon = myBalloonMaker.getStartBalloonLayout(getContext(),
                220, R.layout.balloon_mylandmarks_start,
                getActivity(), startBalloonClickListener, ArrowOrientation.TOP, 0.5f);

        startBalloon.showAlignBottom(getActivity().findViewById(R.id.tabs2));

    }

    /**
     * Builds three help balloons anchored to the tab strip and chains them with
     * relayShowAlignBottom, so each one appears only after the previous one is dismissed.
     */
    private OnBalloonClickListener startBalloonClickListener = new OnBalloonClickListener() {
        @Override
        public void onBalloonClick(View view) {
            Balloon helpBalloon1 = myBalloonMaker.getBalloon(getContext(), getString(R.string.help_mylandmarks2),
                    getActivity(), ArrowOrientation.TOP, 0.25f);

            Balloon helpBalloon2 = myBalloonMaker.getBalloonLayout(getContext(),
                    300, R.layout.balloon_my_landmarks,
                    getActivity(), ArrowOrientation.TOP, 0.5f);

            Balloon helpBalloon3 = myBalloonMaker.getBalloonLayout(getContext(),
                    400, R.layout.balloon_my_landmarks2,
                    getActivity(), ArrowOrientation.TOP, 0.5f);

            helpBalloon1.showAlignBottom(getActivity().findViewById(R.id.tabs2));
            helpBalloon1.relayShowAlignBottom(helpBalloon2,
                    getActivity().findViewById(R.id.tabs2))
                    .relayShowAlignBottom(helpBalloon3,
                            getActivity().findViewById(R.id.tabs2));
        }
    };


}
