/*
 * Shows the signed-in user's saved and published locations and events in two tabs, and asks the
 * user to log in when no login data is stored. On each view creation it resets the activity-scoped
 * AppViewModel and MinimartViewModel, then either reuses location lists already held there or
 * fetches them in getData. Both paths go through preSetData, which loads mini-marts when none are
 * cached or a refresh is flagged, and end in setData, which builds the tabs. Screen rotation is
 * locked while a request runs and set back to SCREEN_ORIENTATION_USER when it ends.
 */
package com.ixrotia.waterfall.ui.myservices;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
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
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.childfragments.my_services.EventsServiceFragment;
import com.ixrotia.waterfall.childfragments.my_services.LocationsServiceFragment;
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.request.MiniMartRequest;
import com.ixrotia.waterfall.model.response.MiniMartResponse;
import com.ixrotia.waterfall.model.response.SavedLocationResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.model.viewmodels.MinimartViewModel;
import com.ixrotia.waterfall.network.ApiClient;
import com.ixrotia.waterfall.utils.DialogUtils;
import com.ixrotia.waterfall.utils.MyBalloonMaker;
import com.ixrotia.waterfall.utils.ToastUtils;
import com.ixrotia.waterfall.utils.ViewPagerAdapter4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyServicesFragment extends Fragment {

    private TabLayout tabLayout;
    private ViewPagerAdapter4 viewPagerAdapter4;
    /**
     * Static, so every instance shares it; it is reassigned on each onCreateView.
     */
    private static SharedPreferences prefs;
    private AppViewModel appViewModel;
    private UserDetailsModel userDetailsModel;
    /**
     * getData fills these four lists by isType and start time, and they are then handed to
     * AppViewModel.
     */
    private ArrayList<SavedLocationResponse.DataBean> savedLocationResponseList;
    private ArrayList<SavedLocationResponse.DataBean> publishedLocationResponseList;
    private ArrayList<SavedLocationResponse.DataBean> savedEventResponseList;
    private ArrayList<SavedLocationResponse.DataBean> publishedEventResponseList;
    /**
     * Filled by getMiniMarts and then stored in AppViewModel; it is recreated empty on each view
     * creation.
     */
    private ArrayList<MiniMartRequest> miniMartResponseList;
    private MyBalloonMaker myBalloonMaker;
    private Boolean drawer = false;
    private ViewPager2 mViewPager;
    private MinimartViewModel minimartViewModel;
    /**
     * Parses the JSON login data stored under "user_login_data".
     */
    private static Gson gson = new Gson();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back always navigates up in the nav host. Registering with this fragment as lifecycle
        // owner removes the callback when the fragment is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(
                        MyServicesFragment.this.getActivity(), R.id.nav_host_fragment).navigateUp();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_services, container, false);
        tabLayout = root.findViewById(R.id.tabs);
        mViewPager = root.findViewById(R.id.servicesViewPager);
        // The adapter is rebuilt on every view creation, so the pager does not restore its own
        // state from the parent hierarchy.
        mViewPager.setSaveFromParentEnabled(false);
        viewPagerAdapter4 = new ViewPagerAdapter4(this);

        // Both view models are scoped to the activity, so the cached lists and flags outlive this
        // fragment's view.
        minimartViewModel = new ViewModelProvider(getActivity()).get(MinimartViewModel.class);
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        // Pending location-creation data and the mini-mart state are cleared on every visit.
        appViewModel.clearLocationCreationData();
        appViewModel.initializeData();
        minimartViewModel.clearMiniMart();
        // Fresh lists ensure a new fetch never appends to entries left from an earlier view.
        savedLocationResponseList = new ArrayList<>();
        publishedLocationResponseList = new ArrayList<>();
        savedEventResponseList = new ArrayList<>();
        publishedEventResponseList = new ArrayList<>();
        miniMartResponseList = new ArrayList<>();

        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity()
                .getApplicationContext());
        // When the key is missing, getString returns null and userDetailsModel stays null; it is
        // only read in the logged-in branch below.
        userDetailsModel = gson.fromJson(prefs.getString
                ("user_login_data", null), UserDetailsModel.class);

        if (prefs.contains("user_login_data")) {
            // Cached saved locations are reused unless the update flag asks for a reload;
            // otherwise the lists come from the server.
            if (appViewModel.getSavedLocations() != null && !minimartViewModel.getUpdateLocations()) {
                preSetData();
            } else {
                getData();
            }
        } else {
            // Without login data, confirming records "myservices" as the return target before
            // going to the login screen.
            SweetAlertDialog warningDialog = DialogUtils.showErrorWithButton
                    (getActivity(), getString(R.string.lel_msg1));
            warningDialog.setConfirmText("OK");
            warningDialog.setConfirmClickListener(sweetAlertDialog -> {
                sweetAlertDialog.dismissWithAnimation();
                appViewModel.setLoginReturn("myservices");
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment)
                        .navigate(R.id.action_nav_myservices_to_nav_userlogin);
            });
            warningDialog.show();
            // Only restyles the confirm button; if it is not found, the exception is ignored and
            // the dialog keeps its default look.
            try {
                Button confirmButton = (Button) warningDialog.findViewById(R.id.confirm_button);
                confirmButton.setBackground(confirmButton.getResources().getDrawable(R.drawable.bg_neg_btn));
            } catch (Exception e) {
                // Do Nothing
            }
        }
        return root;
    }

    private void getData() {
        // The lock is released on every outcome, either directly or through setData.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        // Captured so the callbacks can still reach the activity after the fragment detaches and
        // getActivity no longer returns it.
        final FragmentActivity activity = getActivity();
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.mlr_location));
        progressDialog.show();
        int userId = userDetailsModel.getUserId();
        Call<SavedLocationResponse> call = ApiClient.apiInterface()
                .getUserSavedLocation(
                        userId, userDetailsModel.getAccessToken());
        call.enqueue(new Callback<SavedLocationResponse>() {
            @Override
            public void onResponse(Call<SavedLocationResponse> call, Response<SavedLocationResponse> response) {
                // The response can arrive after the fragment is detached. Then only the dialog
                // and the rotation lock are released; all other UI work happens while attached.
                if (!isAdded() && !activity.isDestroyed()) {
                    progressDialog.dismiss();
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
                if (isAdded()) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        // A status of 1 is handled as success. With a null data list the server
                        // message is shown and the tabs are built empty; with any other status the
                        // tabs are built without a message.
                        if (response.body().getStatus() == 1) {
                            if (response.body().getData() != null) {
                                for (SavedLocationResponse.DataBean dataBean : response.body().getData()) {
                                    // Landmarks are put in ordering-number order, a null image
                                    // becomes an empty string, and each landmark takes its
                                    // direction name from the first AppViewModel direction whose
                                    // id matches.
                                    if (dataBean.locationLandmarks.size() > 0) {
                                        dataBean.locationLandmarks = sortLandmarks(dataBean.locationLandmarks);
                                        for (int i = 0; i < dataBean.locationLandmarks.size(); i++) {
                                            if (dataBean.locationLandmarks.get(i).getLandmarkImage() == null) {
                                                dataBean.locationLandmarks.get(i).setLandmarkImage("");
                                            }
                                            for (int j = 0; j < appViewModel.getDirectionData().size(); j++) {
                                                if (dataBean.locationLandmarks.get(i).getLandmarkDirections()
                                                        == appViewModel.getDirectionData().get(j).getId()) {
                                                    dataBean.locationLandmarks.get(i)
                                                            .setDirectionName(appViewModel.getDirectionData().get(j).getName());
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    // The first category with a matching id supplies the category
                                    // name. The subcategory is then searched only inside that
                                    // category, by categoryType.
                                    for (int i = 0; i < appViewModel.getCategoryData().size(); i++) {
                                        if (dataBean.getCategory() == appViewModel.getCategoryData().get(i).getId()) {
                                            dataBean.setCategoryName(appViewModel.getCategoryData().get(i).getName());
                                            for (int j = 0; j < appViewModel.getCategoryData().get(i).getLocationSubCategories().size(); j++) {
                                                if (dataBean.getCategoryType() == appViewModel.getCategoryData().get(i).getLocationSubCategories().get(j).getId()) {
                                                    dataBean.setSubCategory(appViewModel.getCategoryData().get(i).getLocationSubCategories().get(j).getName());
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                    // isType 1 means published and a start time of 0 means a
                                    // location. For example, isType 1 with startTime 0 goes to
                                    // published locations, and isType 0 with a nonzero startTime
                                    // goes to saved events.
                                    if (dataBean.isType() == 1) {
                                        if (dataBean.getStartTime() == 0) {
                                            publishedLocationResponseList.add(dataBean);
                                        } else {
                                            publishedEventResponseList.add(dataBean);
                                        }
                                    } else {
                                        if (dataBean.getStartTime() == 0) {
                                            savedLocationResponseList.add(dataBean);
                                        } else {
                                            savedEventResponseList.add(dataBean);
                                        }
                                    }
                                }
                                // Reversing puts the last item the server sent at the top of each
                                // list.
                                Collections.reverse(savedLocationResponseList);
                                Collections.reverse(publishedLocationResponseList);
                                Collections.reverse(savedEventResponseList);
                                Collections.reverse(publishedEventResponseList);

                                // Storing the lists lets a later visit skip this request through
                                // the cached branch in onCreateView; clearing the update flag
                                // makes that branch apply.
                                appViewModel.setPublishedLocations(publishedLocationResponseList);
                                appViewModel.setSavedLocations(savedLocationResponseList);
                                appViewModel.setPublishedEvents(publishedEventResponseList);
                                appViewModel.setSavedEvents(savedEventResponseList);
                                minimartViewModel.setUpdateLocations(false);
                                // Goes through preSetData instead of setData, so mini-marts are
                                // loaded before the tabs are built.
                                preSetData();
                            } else {
                                ToastUtils.showInfoToast(getContext(), response.body().getMessage());
                                setData();
                            }
                        } else {
                            setData();
                        }
                    } else {
                        // Non-2xx HTTP response: the tabs are still built, with whatever lists
                        // AppViewModel already holds.
                        ToastUtils.showInfoToast(getContext(), getString(R.string.cr_message21b));
                        setData();
                    }
                }
            }

            @Override
            public void onFailure(Call<SavedLocationResponse> call, Throwable t) {
                // Always dismissed. When attached, setData releases the rotation lock; otherwise
                // it is released here.
                progressDialog.dismiss();
                if (isAdded()) {
                    ToastUtils.showErrorToast(getContext(), getString(R.string.cr_message21));
                    setData();
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            }
        });
    }

    /**
     * Sorts the given list in place by ascending ordering number and returns the same list; null
     * is returned unchanged. The sort is stable, so ordering numbers 3, 1, 1 become 1, 1, 3 with
     * the two 1s kept in server order.
     */
    private ArrayList<CreateRouteRequestV1.LandmarkData> sortLandmarks
            (ArrayList<CreateRouteRequestV1.LandmarkData> data) {
        if (data != null) {
            Collections.sort(data,
                    new Comparator<CreateRouteRequestV1.LandmarkData>() {
                        @Override
                        public int compare(CreateRouteRequestV1.LandmarkData d1,
                                           CreateRouteRequestV1.LandmarkData d2) {
                            // returns 0 if equal
                            return Integer.compare(d1.getOrderingNo(), d2.getOrderingNo());
                        }
                    });
        }
        return data;
    }

    /**
     * Mini-marts are fetched when the cache is null or empty or the refresh flag is set; otherwise
     * the tabs are built straight away.
     */
    private void preSetData() {
        if (appViewModel.getMiniMartList() == null || appViewModel.getMiniMartList().size() == 0) {
            getMiniMarts();
        } else {
            if (minimartViewModel.getUpdateMiniMarts()) {
                getMiniMarts();
            } else {
                setData();
            }
        }
    }

    /**
     * Every path from onCreateView reaches this method once, so the adapter created there holds
     * exactly two pages: locations first, then events.
     */
    private void setData() {
        viewPagerAdapter4.addFragment(LocationsServiceFragment.newInstance());
        viewPagerAdapter4.addFragment(EventsServiceFragment.newInstance());
        mViewPager.setAdapter(viewPagerAdapter4);
        // Titles are indexed by page position and match the order in which the pages were added
        // above.
        List<String> tabNames = Arrays.asList(getActivity().getString(R.string.mlr_service_locations)
                , getActivity().getString(R.string.mlr_service_events));
        new TabLayoutMediator(tabLayout, mViewPager,
                (tab, position) -> tab.setText(tabNames.get(position)))
                .attach();

        // Releases the lock set by getData or getMiniMarts.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

        // With the "premierkey" argument set to "premier", the published locations now in
        // AppViewModel decide the message. An empty or null list shows an error dialog, and any
        // entries show an information dialog.
        if (getArguments() != null && getArguments().getString("premierkey") != null) {
            if (getArguments().getString("premierkey").equals("premier")) {
                if (appViewModel.getPublishedLocations() == null ||
                        appViewModel.getPublishedLocations().size() == 0) {
                    SweetAlertDialog warningDialog = DialogUtils.showErrorWithButton
                            (getActivity(), getString(R.string.lel_msg5));
                    warningDialog.setConfirmText("OK");
                    warningDialog.setConfirmClickListener(sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation());
                    warningDialog.show();
                    try {
                        Button confirmButton = (Button) warningDialog.findViewById(R.id.confirm_button);
                        confirmButton.setBackground(confirmButton.getResources().getDrawable(R.drawable.bg_neg_btn));
                    } catch (Exception e) {
                        // Do Nothing
                    }
                } else {
                    SweetAlertDialog warningDialog = DialogUtils.showInformation2
                            (getActivity(), getString(R.string.lel_msg7));
                    warningDialog.setConfirmText("OK");
                    warningDialog.setConfirmClickListener(sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation());
                    warningDialog.show();
                    try {
                        Button confirmButton = (Button) warningDialog.findViewById(R.id.confirm_button);
                        confirmButton.setBackground(confirmButton.getResources().getDrawable(R.drawable.bg_landmark_btn));
                    } catch (Exception e) {
                        // Do Nothing
                    }
                }
            }
        }
    }

    /**
     * Like getData, it locks rotation and shows progress while the request runs; the user id and
     * token come from the stored login data.
     */
    private void getMiniMarts() {
        final FragmentActivity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.minimart_fetch));
        progressDialog.show();
        int userId = userDetailsModel.getUserId();
        Call<MiniMartResponse> call = ApiClient.apiInterface()
                .getAllMinimarts(
                        userId, userDetailsModel.getAccessToken());
        call.enqueue(new Callback<MiniMartResponse>() {
            @Override
            public void onResponse(Call<MiniMartResponse> call, Response<MiniMartResponse> response) {
                // Rotation is unlocked on the activity that asked, even if this fragment is no
                // longer attached.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                if (isAdded()) {
                    progressDialog.dismiss();
                    // The tabs are built before the response body is processed, so the mini-mart
                    // list reaches AppViewModel just after the pages are created.
                    setData();
                    if (response.isSuccessful()) {
                        // Both status branches store the list and clear both refresh flags. When
                        // the status is not 1 or the data is null, the stored list is the empty
                        // one created in onCreateView.
                        if (response.body().getStatus() == 1) {
                            if (response.body().getData() != null) {
                                for (MiniMartResponse.DataBean dataBean : response.body().getData()) {
                                    miniMartResponseList.add(dataBean);
                                }
                            } else {
                                ToastUtils.showInfoToast(getContext(), response.body().getMessage());
                            }
                            appViewModel.setMiniMartList(miniMartResponseList);
                            minimartViewModel.setUpdateLocations(false);
                            minimartViewModel.setUpdateMiniMarts(false);
                        } else {
                            appViewModel.setMiniMartList(miniMartResponseList);
                            minimartViewModel.setUpdateLocations(false);
                            minimartViewModel.setUpdateMiniMarts(false);
                        }
                    } else {
                        // On a non-2xx response the cached list and the flags are left as they
                        // were, so the next visit tries the request again.
                        ToastUtils.showErrorToast(getContext(), getString(R.string.cr_message21));
                    }
                } else if (!activity.isDestroyed()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<MiniMartResponse> call, Throwable t) {
                // The tabs are still built on a network failure, and the rotation lock is released
                // below in every case.
                if (isAdded()) {
                    progressDialog.dismiss();
                    setData();
                    ToastUtils.showErrorToast(getContext(), getString(R.string.cr_message21));
                } else if (!activity.isDestroyed()) {
                    progressDialog.dismiss();
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }
}
