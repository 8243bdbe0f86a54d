/*
 * Shows the signed-in user's locations and events in two tabs, published and saved, and keeps the
 * fetched lists in the shared AppViewModel. onCreateView tests for stored login JSON. Without it,
 * a dialog sends the user to the login screen after storing "myevents" as the return target. With
 * it, setPager fetches from the server when the view model has no saved locations or its update
 * flag is set; otherwise setPagerItems builds the tabs straight from the cached data. setPager
 * enriches and sorts each record into four lists, stores them in the view model, then calls
 * setPagerItems; onResume then shows a chain of help balloons.
 */
package com.ixrotia.waterfall.ui.myevents;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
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
import androidx.viewpager2.widget.ViewPager2;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.OnBalloonClickListener;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.childfragments.my_events.PublishedEventFragment;
import com.ixrotia.waterfall.childfragments.my_events.SavedEventFragment;
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.response.SavedLocationResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.network.ApiClient;
import com.ixrotia.waterfall.utils.DialogUtils;
import com.ixrotia.waterfall.utils.MyBalloonMaker;
import com.ixrotia.waterfall.utils.ToastUtils;
import com.ixrotia.waterfall.utils.ViewPagerAdapter3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyEventsFragment extends Fragment {
    /**
     * Static, so it is shared by every instance; it is reassigned in each onCreateView, and
     * onResume reads it, which relies on onCreateView having run first.
     */
    private static SharedPreferences prefs;
    private static Gson gson = new Gson();
    private AppViewModel appViewModel;
    private TabLayout tabLayout;
    private ViewPager2 mViewPager;
    private ViewPagerAdapter3 viewPagerAdapter3;
    /**
     * Recreated empty on each onCreateView and filled only by setPager; setPagerItems never reads
     * them, so on the cached path they stay empty.
     */
    private ArrayList<SavedLocationResponse.DataBean> savedLocationResponseList, savedEventResponseList, publishedEventResponseList, publishedLocationResponseList;
    /**
     * Set only in setBallons; startBalloonClickListener uses it, which works because that listener
     * is attached to a balloon made by the same setBallons call.
     */
    private MyBalloonMaker myBalloonMaker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled from the start, so back presses go up the navigation graph instead of to the
        // default handler.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
            }
        };

        // Passing this as lifecycle owner keeps the callback active only while the fragment is
        // started and removes it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_events, container, false);
        tabLayout = view.findViewById(R.id.tabs);
        mViewPager = view.findViewById(R.id.loanStatusViewPager);
        // The pager's own state is not restored with the view hierarchy; setPagerItems picks the
        // page to show from the view model instead.
        mViewPager.setSaveFromParentEnabled(false);
        // A fresh adapter per view; each path below calls setPagerItems exactly once, so it ends
        // up holding the two tab fragments.
        viewPagerAdapter3 = new ViewPagerAdapter3(this);

        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        appViewModel.clearLocationCreationData();
        appViewModel.initializeData();

        savedLocationResponseList = new ArrayList<>();
        publishedLocationResponseList = new ArrayList<>();
        savedEventResponseList = new ArrayList<>();
        publishedEventResponseList = new ArrayList<>();

        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        // The presence of this key is the only login test here; its JSON value is parsed later in
        // setPager.
        if (prefs.contains("user_login_data")) {

            // Fetches when nothing is cached or a refresh was requested; otherwise the tabs are
            // built from the lists already in the view model.
            if (appViewModel.getSavedLocations() == null || appViewModel.getUpdateMyLocations()) {
                setPager();
            } else {
                setPagerItems();
            }


        } else {
            SweetAlertDialog warning = DialogUtils.showErrorWithButton(getActivity(), getString(R.string.lel_msg2));
            warning.setConfirmText("OK");
            warning.setConfirmClickListener(sDialog -> {
                sDialog.dismissWithAnimation();
                // Stores "myevents" in the view model before navigating to the login destination.
                appViewModel.setLoginReturn("myevents");
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.nav_userlogin);
            });
            warning.show();
            // Restyles the confirm button; any exception, such as a missing button, is swallowed
            // and the dialog keeps its default look.
            try {


                Button btn = (Button) warning.findViewById(R.id.confirm_button);
                Drawable drawable = (Drawable) btn.getResources().getDrawable(R.drawable.bg_neg_btn);
                btn.setBackground((Drawable) drawable);
            } catch (Exception ex) {

            }

        }

        return view;
    }

    private void setPager(){

        final Activity activity = getActivity();
        // The orientation stays locked while the request is in flight; setPagerItems, or the
        // not-added branches of the callbacks, set it back to SCREEN_ORIENTATION_USER.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.mlr_event2));
        progressDialog.show();
        // Only reached when the login key exists, so the null default is never parsed here.
        UserDetailsModel userDetailsModel = gson.fromJson(prefs.getString("user_login_data", null), UserDetailsModel.class);
        int userId = userDetailsModel.getUserId();

        Call<SavedLocationResponse> call = ApiClient.apiInterface().getUserSavedLocation(userId, userDetailsModel.getAccessToken());
        call.enqueue(new Callback<SavedLocationResponse>() {
            @Override
            public void onResponse(Call<SavedLocationResponse> call, Response<SavedLocationResponse> response) {
                // The callback can arrive after the fragment has left its activity, when
                // getContext and getString would fail. In that case the response is dropped after
                // the dialog is closed and the orientation lock is released.
                progressDialog.dismiss();
                if (isAdded()) {
                    if (response.isSuccessful()) {

                        if (response.body() == null) {
                            // A successful response with no body raises an AssertionError rather
                            // than building the tabs.
                            throw new AssertionError();
                        }
                        // Only status 1 is processed; any other status shows the cr_message21b
                        // toast and still builds the tabs from whatever the view model already
                        // holds.
                        if (response.body().getStatus() == 1) {
                            if (response.body().getData() != null) {

                                for (SavedLocationResponse.DataBean SavedLocationResponse : response.body().getData()) {


                                    // Landmarks are sorted by ordering number, null images become
                                    // "", and each direction id is resolved to a name; for
                                    // example, ordering numbers 3, 1, 2 become 1, 2, 3.
                                    if (SavedLocationResponse.locationLandmarks.size() > 0) {
                                        SavedLocationResponse.locationLandmarks = sortLandmarks(SavedLocationResponse.locationLandmarks);
                                        for (int i = 0; i < SavedLocationResponse.locationLandmarks.size(); i++) {

                                            if (SavedLocationResponse.locationLandmarks.get(i).getLandmarkImage() == null) {
                                                SavedLocationResponse.locationLandmarks.get(i).setLandmarkImage("");
                                            }

                                            // A linear search where the first matching id wins;
                                            // with no match the direction name is left unset.
                                            for (int k = 0; k < appViewModel.getDirectionData().size(); k++) {
                                                if (SavedLocationResponse.locationLandmarks.get(i).getLandmarkDirections() == appViewModel.getDirectionData().get(k).getId()) {
                                                    SavedLocationResponse.locationLandmarks.get(i).setDirectionName(appViewModel.getDirectionData().get(k).getName());
                                                    break;
                                                }

                                            }
                                        }

                                    }


                                    // Matches the category id to set its name, then searches that
                                    // category's subcategories; the outer break stops after the
                                    // first category match even when no subcategory matched.
                                    for (int j = 0; j < appViewModel.getCategoryData().size(); j++) {
                                        if (SavedLocationResponse.getCategory() == appViewModel.getCategoryData().get(j).getId()) {
                                            SavedLocationResponse.setCategoryName(appViewModel.getCategoryData().get(j).getName());

                                            for (int k = 0; k < appViewModel.getCategoryData().get(j).getLocationSubCategories().size(); k++) {
                                                if (SavedLocationResponse.getCategoryType() == appViewModel.getCategoryData().get(j).getLocationSubCategories().get(k).getId()) {
                                                    SavedLocationResponse.setSubCategory(appViewModel.getCategoryData().get(j).getLocationSubCategories().get(k).getName());
                                                    break;
                                                }
                                            }
                                            break;
                                        }

                                    }
                                    // isType 1 means published, anything else saved; a start time
                                    // of 0 marks a location, any other value an event. For
                                    // example, type 1 with start time 0 goes to the published
                                    // locations, and type 0 with start time 500 goes to the saved
                                    // events.
                                    if (SavedLocationResponse.isType() == 1) {
                                        if (SavedLocationResponse.getStartTime() == 0) {
                                            publishedLocationResponseList.add(SavedLocationResponse);
                                        } else {
                                            publishedEventResponseList.add(SavedLocationResponse);
                                        }
                                    } else {
                                        if (SavedLocationResponse.getStartTime() == 0) {
                                            savedLocationResponseList.add(SavedLocationResponse);
                                        } else {
                                            savedEventResponseList.add(SavedLocationResponse);
                                        }
                                    }


                                }
                                // Each list is reversed so the tabs show records in the opposite
                                // of the server's order.
                                Collections.reverse(savedLocationResponseList);
                                Collections.reverse(publishedLocationResponseList);
                                Collections.reverse(savedEventResponseList);
                                Collections.reverse(publishedEventResponseList);

                                appViewModel.setPublishedLocations(publishedLocationResponseList);
                                appViewModel.setSavedLocations(savedLocationResponseList);
                                appViewModel.setPublishedEvents(publishedEventResponseList);
                                appViewModel.setSavedEvents(savedEventResponseList);
                                // Clearing the flag lets the next onCreateView reuse these cached
                                // lists instead of fetching again.
                                appViewModel.setUpdateMyLocations(false);
                                setPagerItems();
                            } else {
                                // With null data the view model lists are left unchanged, but the
                                // tabs are still built and the server's message is toasted.
                                setPagerItems();
                                ToastUtils.showInfoToast(getContext(), response.body().getMessage());
                            }


                        } else {
                            ToastUtils.showInfoToast(getContext(), getString(R.string.cr_message21b));
                            setPagerItems();
                        }
                    } else {
                        ToastUtils.showErrorToast(getContext(), getString(R.string.cr_message21));
                        setPagerItems();
                    }

                } else {
                    // Once the fragment is detached only the orientation lock is released; no tabs
                    // are built and no toast is shown.
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            }


            @Override
            public void onFailure(Call<SavedLocationResponse> call, Throwable t) {
                progressDialog.dismiss();
                // Same guard as onResponse: network failure shows the error toast and still builds
                // the tabs from the cached view model lists.
                if (isAdded()) {
                    ToastUtils.showErrorToast(getContext(), getString(R.string.cr_message21));
                    setPagerItems();
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }

            }
        });



    }


    /**
     * Sorts in place and returns the same list, or null for null input; Collections.sort is
     * stable, so landmarks with equal ordering numbers keep their server order, and
     * Integer.compare avoids the overflow that subtraction could cause.
     */
    private ArrayList<CreateRouteRequestV1.LandmarkData> sortLandmarks(ArrayList<CreateRouteRequestV1.LandmarkData> landmarkDataList) {

        if (landmarkDataList != null) {

            Collections.sort(landmarkDataList, new Comparator<CreateRouteRequestV1.LandmarkData>() {
                @Override
                public int compare(CreateRouteRequestV1.LandmarkData lhs, CreateRouteRequestV1.LandmarkData rhs) {
                    // ascending by ordering number
                    return Integer.compare(lhs.getOrderingNo(), rhs.getOrderingNo());
                }
            });
        }
        return landmarkDataList;
    }

    private void setPagerItems() {

        // Fragment order must match tabNames below: position 0 is published and position 1 is
        // saved.
        viewPagerAdapter3.addFragment(PublishedEventFragment.newInstance());
        viewPagerAdapter3.addFragment(SavedEventFragment.newInstance());


        mViewPager.setAdapter(viewPagerAdapter3);
        final List<String> tabNames = Arrays.asList(getActivity().getString(R.string.lel_published), getActivity().getString(R.string.lel_saved));

        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, mViewPager,
                (tab, position) -> tab.setText(tabNames.get(position)));

        tabLayoutMediator.attach();

        // Opens the page stored in the view model, then resets it to 0 so a later visit starts on
        // the published tab unless something sets it again.
        mViewPager.setCurrentItem(appViewModel.getPagerPosition(), true);
        appViewModel.setPagerPosition(0);
        // Releases the lock set in setPager; on the cached path it only confirms user orientation.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

        if (getArguments() != null) {

            // When the "premierkey" argument equals "premier", shows the information dialog
            // lel_msg8 if any published events are cached, otherwise the error dialog lel_msg6.
            if (getArguments().getString("premierkey") != null) {
                if (getArguments().getString("premierkey").equals("premier")) {
                    if (appViewModel.getPublishedEvents() != null && appViewModel.getPublishedEvents().size() != 0) {
                        SweetAlertDialog warning = DialogUtils.showInformation2(getActivity(), getString(R.string.lel_msg8));
                        warning.setConfirmText("OK");
                        warning.setConfirmClickListener(sDialog -> {
                            sDialog.dismissWithAnimation();

                        });
                        warning.show();

                        try {
                            Button btn = (Button) warning.findViewById(R.id.confirm_button);
                            Drawable drawable = (Drawable) btn.getResources().getDrawable(R.drawable.bg_landmark_btn);
                            btn.setBackground((Drawable) drawable);
                        } catch (Exception ex) {

                        }
                    } else {
                        SweetAlertDialog warning = DialogUtils.showErrorWithButton(getActivity(), getString(R.string.lel_msg6));
                        warning.setConfirmText("OK");
                        warning.setConfirmClickListener(sDialog -> {
                            sDialog.dismissWithAnimation();

                        });
                        warning.show();
                        try {


                            Button btn = (Button) warning.findViewById(R.id.confirm_button);
                            Drawable drawable = (Drawable) btn.getResources().getDrawable(R.drawable.bg_neg_btn);
                            btn.setBackground((Drawable) drawable);
                        } catch (Exception ex) {

                        }
                    }
                }
            }

        }


    }

    /**
     * Starting from the tab bar, shows a text balloon and then two layout balloons, each relayed
     * to show once the previous one is dismissed.
     */
    private OnBalloonClickListener startBalloonClickListener = new OnBalloonClickListener() {
        @Override
        public void onBalloonClick(View view) {
            Balloon endBalloon = myBalloonMaker.getBalloon(getContext(), getString(R.string.help_myevents2), getActivity(), ArrowOrientation.TOP, 0.25f);
            Balloon routeBalloon = myBalloonMaker.getBalloonLayout(getContext(), 300, R.layout.ballon_my_events, getActivity(), ArrowOrientation.TOP, 0.5f);
            Balloon keysBalloon = myBalloonMaker.getBalloonLayout(getContext(), 400, R.layout.balloon_my_events2, getActivity(), ArrowOrientation.TOP, 0.5f);

            endBalloon.showAlignBottom(getActivity().findViewById(R.id.tabs));
            endBalloon.relayShowAlignBottom(routeBalloon, getActivity().findViewById(R.id.tabs))
                    .relayShowAlignBottom(keysBalloon, getActivity().findViewById(R.id.tabs));


        }
    };

    @Override
    public void onResume() {
        super.onResume();

        // Shows the help balloon on every resume while logged in and while getViewSwitch returns
        // false.
        if (prefs.contains("user_login_data") && !appViewModel.getViewSwitch()){

                setBallons();

        }

    }

    /**
     * Builds a new balloon maker each time; clicking the start balloon runs
     * startBalloonClickListener, which starts the three-balloon chain.
     */
    private void setBallons() {

        myBalloonMaker = new MyBalloonMaker();
        Balloon startBalloon = myBalloonMaker.getStartBalloonLayout(getContext(), 220, R.layout.balloon_myevents_start, getActivity(), startBalloonClickListener,
                ArrowOrientation.TOP, 0.5f);
        startBalloon.showAlignBottom(getActivity().findViewById(R.id.tabs));
    }

}
