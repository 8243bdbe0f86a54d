/*
 * Shows the signed-in user's published and saved locations in two tabs, using lists held in the
 * activity-wide AppViewModel. When the view is created it checks preferences for stored login
 * data, and without it shows a dialog that leads to the login screen. With login data, it either
 * builds the tabs from lists already in the view model or calls setPager, which fetches from the
 * server and then calls setPagerItems. setPager fills in each item's direction, category and sub
 * category names, splits the items into four lists, reverses them and stores them in the view
 * model. Screen orientation stays locked while that request runs, and help balloons appear on
 * resume.
 */
package com.ixrotia.waterfall.ui.mylocations;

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
import com.ixrotia.waterfall.childfragments.my_locations.PublishedLocationFragment;
import com.ixrotia.waterfall.childfragments.my_locations.SavedLocationFragment;
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.response.CategoryResponse;
import com.ixrotia.waterfall.model.response.DirectionsResponse;
import com.ixrotia.waterfall.model.response.SavedLocationResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.network.ApiClient;
import com.ixrotia.waterfall.utils.DialogUtils;
import com.ixrotia.waterfall.utils.MyBalloonMaker;
import com.ixrotia.waterfall.utils.ToastUtils;
import com.ixrotia.waterfall.utils.ViewPagerAdapter1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyLocationsFragment extends Fragment {
    private TabLayout tabLayout;
    private ViewPagerAdapter1 viewPagerAdapter1;
    private ViewPager2 mViewPager;
    /**
     * Filled only by setPager: isType() == 1 picks a published list and any other value a saved
     * one, then getStartTime() == 0 picks the location list and any other value the event list.
     */
    private ArrayList<SavedLocationResponse.DataBean> savedLocationResponseList;
    private ArrayList<SavedLocationResponse.DataBean> publishedLocationResponseList;
    private ArrayList<SavedLocationResponse.DataBean> savedEventResponseList;
    private ArrayList<SavedLocationResponse.DataBean> publishedEventResponseList;
    private AppViewModel appViewModel;
    /**
     * Static, and reassigned on every onCreateView; onResume reads it, which works because
     * onCreateView always runs before onResume.
     */
    static private SharedPreferences prefs;
    private static Gson gson = new Gson();
    private MyBalloonMaker myBalloonMaker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses navigate up the navigation graph instead of taking the default action;
        // registering with this fragment as owner ties the callback to the fragment's lifecycle.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_locations, container, false);
        tabLayout = root.findViewById(R.id.tabs);
        mViewPager = root.findViewById(R.id.loanStatusViewPager);
        // Stops the parent hierarchy from saving and restoring the pager's state, so a recreated
        // view starts from the fresh adapter built just below.
        mViewPager.setSaveFromParentEnabled(false);
        viewPagerAdapter1 = new ViewPagerAdapter1(this);
        // Scoped to the activity, so the cached lists and flags outlive this fragment's view and
        // are shared with other screens; both reset calls run every time the view is created.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        appViewModel.clearLocationCreationData();
        appViewModel.initializeData();

        // New empty lists on every view creation, so a second fetch never appends onto items from
        // an earlier one.
        savedLocationResponseList = new ArrayList<>();
        publishedLocationResponseList = new ArrayList<>();
        savedEventResponseList = new ArrayList<>();
        publishedEventResponseList = new ArrayList<>();

        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        // check for the existing login and set the adapter accordingly
        if(prefs.contains("user_login_data")){
            // Cached lists are reused only when saved locations exist and the update flag is
            // false; a null list or a true flag forces a server fetch.
            if(appViewModel.getSavedLocations() != null && !appViewModel.getUpdateMyLocations()){
                setPagerItems(); // if there are any recent locations
            } else {
                setPager(); // to fetch locations from the server
            }
        } else {
            // Without login data no pager is built; confirming saves "mylocations" as the return
            // target before opening the login screen.
            SweetAlertDialog warningDialog = DialogUtils.showErrorWithButton(getActivity(), getString(R.string.lel_msg1));
            warningDialog.setConfirmText("OK");
            warningDialog.setConfirmClickListener(sweetAlertDialog -> {
                sweetAlertDialog.dismissWithAnimation();
                appViewModel.setLoginReturn("mylocations");
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_mylocations_to_nav_userlogin);
            });
            warningDialog.show();
            try {
                // Any exception while finding or restyling the confirm button is swallowed,
                // leaving the dialog with its default look.
                Button confirmButton = warningDialog.findViewById(R.id.confirm_button);
                confirmButton.setBackground(confirmButton.getResources().getDrawable(R.drawable.bg_neg_btn));
            } catch (Exception ignored) {
            }
        }

        return root;
    }

    private void setPager() {
        // The orientation stays locked while the request runs. setPagerItems unlocks it again,
        // or the callback itself once the fragment is no longer added.
        final FragmentActivity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.mlr_location));
        progressDialog.show();
        int userId;
        String accessToken;
        // Relies on "user_login_data" being present, which holds because setPager is only reached
        // from the branch that checked prefs.contains.
        UserDetailsModel userDetailsModel = gson.fromJson(prefs.getString("user_login_data", null), UserDetailsModel.class);
        userId = userDetailsModel.getUserId();
        accessToken = userDetailsModel.getAccessToken();
        Call<SavedLocationResponse> call = ApiClient.apiInterface().getUserSavedLocation(userId, accessToken);
        call.enqueue(new Callback<SavedLocationResponse>() {
            @Override
            public void onResponse(Call<SavedLocationResponse> call, Response<SavedLocationResponse> response) {
                // The response can arrive after the fragment is detached, when getString and
                // getContext are no longer usable; in that case the else branch only dismisses the
                // dialog and unlocks orientation.
                if(isAdded()) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body() == null) throw new AssertionError();
                        // Only status 1 refreshes the lists and the view model; every other
                        // outcome still builds the pager from whatever the lists already hold and
                        // shows a toast.
                        if (response.body().getStatus() == 1) {
                            if (response.body().getData() != null) {
                                for (SavedLocationResponse.DataBean dataBean : response.body().getData()) {
                                    // For each landmark: sort by ordering number, replace a null
                                    // image with an empty string, then copy the name of the first
                                    // direction whose id equals the landmark's direction value.
                                    if(dataBean.locationLandmarks.size() > 0){
                                        dataBean.locationLandmarks = sortLandmarks(dataBean.locationLandmarks);
                                        for(int i = 0; i < dataBean.locationLandmarks.size(); i++){
                                            if(dataBean.locationLandmarks.get(i).getLandmarkImage() == null)
                                                dataBean.locationLandmarks.get(i).setLandmarkImage("");
                                            // Logs on every landmark iteration, so large responses
                                            // produce many log lines.
                                            Log.e("TAG", "onResponse direction size: " + String.valueOf(appViewModel.getDirectionData().size()));
                                            for(int j = 0; j < appViewModel.getDirectionData().size(); j++){
                                                DirectionsResponse.Direction direction = (DirectionsResponse.Direction) appViewModel.getDirectionData().get(j);
                                                Log.e("TAG", "onResponse2: " + String.valueOf(direction.getId()));
                                                if(dataBean.locationLandmarks.get(i).getLandmarkDirections() == direction.getId()){
                                                    dataBean.locationLandmarks.get(i).setDirectionName(direction.getName());
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    // Getting the category and sub category names
                                    for(int i = 0; i < appViewModel.getCategoryData().size(); i++){
                                        // Only the first category with a matching id is used; the
                                        // outer break runs even when no sub category matches, so
                                        // an item with category 3 and an unknown type gets
                                        // category 3's name and no sub category name.
                                        CategoryResponse.Category category = (CategoryResponse.Category) appViewModel.getCategoryData().get(i);
                                        if(dataBean.getCategory() == category.getId()){
                                            dataBean.setCategoryName(category.getName());
                                            for(int j = 0; j < category.getLocationSubCategories().size(); j++){
                                                CategoryResponse.SubCategory subCategory = (CategoryResponse.SubCategory) category.getLocationSubCategories().get(j);
                                                if(dataBean.getCategoryType() == subCategory.getId()){
                                                    dataBean.setSubCategory(subCategory.getName());
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                    // Example: isType 1 with start time 0 goes to published
                                    // locations; isType 0 with start time 1200 goes to saved
                                    // events.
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
                                // Reverse the loaded lists
                                Collections.reverse(savedLocationResponseList);
                                // Each list is reversed in place, so a server order of A, B, C is
                                // displayed as C, B, A.
                                Collections.reverse(publishedLocationResponseList);
                                Collections.reverse(savedEventResponseList);
                                Collections.reverse(publishedEventResponseList);
                                // Store the lists in the view model
                                appViewModel.setPublishedLocations(publishedLocationResponseList);
                                appViewModel.setSavedLocations(savedLocationResponseList);
                                appViewModel.setPublishedEvents(publishedEventResponseList);
                                appViewModel.setSavedEvents(savedEventResponseList);
                                // With the flag cleared and saved locations set, the next
                                // onCreateView takes the cached branch instead of fetching again.
                                appViewModel.setUpdateMyLocations(false);
                                setPagerItems();
                            } else {
                                // A status-1 response with null data still builds the tabs and
                                // shows the server's message.
                                setPagerItems();
                                ToastUtils.showInfoToast(getContext(), response.body().getMessage());
                            }
                        } else {
                            // Any status other than 1 shows a generic info toast and still builds
                            // the tabs.
                            ToastUtils.showInfoToast(getContext(), getString(R.string.cr_message21b));
                            setPagerItems();
                        }
                    } else {
                        // An unsuccessful HTTP response shows an error toast and still builds the
                        // tabs.
                        ToastUtils.showErrorToast(getContext(), getString(R.string.cr_message21));
                        setPagerItems();
                    }
                } else {
                    progressDialog.dismiss();
                    // setPagerItems will not run for a detached fragment, so the orientation lock
                    // is released here, through the activity captured before the request.
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            }

            @Override
            public void onFailure(Call<SavedLocationResponse> call, Throwable t) {
                // Dismissed before the isAdded check, so the dialog closes whether or not the
                // fragment is still attached.
                progressDialog.dismiss();
                if(isAdded()){
                    ToastUtils.showErrorToast(getContext(), getString(R.string.cr_message21));
                    setPagerItems();
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            }
        });
    }

    // Sorts the landmarks by their ordering number
    private ArrayList<CreateRouteRequestV1.LandmarkData> sortLandmarks(ArrayList<CreateRouteRequestV1.LandmarkData> data){
        // A null list is returned unchanged; otherwise the same list is sorted in place by
        // ascending ordering number, and Collections.sort keeps equal numbers in their original
        // order.
        if(data != null) {
            Collections.sort(data, new Comparator<CreateRouteRequestV1.LandmarkData>() {
                public int compare(CreateRouteRequestV1.LandmarkData l1, CreateRouteRequestV1.LandmarkData l2) {
                    // Integer.compare avoids the overflow that subtracting two large ordering
                    // numbers could cause.
                    return Integer.compare(l1.getOrderingNo(), l2.getOrderingNo());
                }
            });
        }
        return data;
    }

    /**
     * Runs once per created view on every path, and the adapter is rebuilt in onCreateView, so the
     * two pages are never added twice to the same adapter.
     */
    private void setPagerItems(){
        // Define the list of fragments to be shown
        viewPagerAdapter1.addFragment(PublishedLocationFragment.newInstance());
        // Page order must match tabNames below: position 0 is the published page and position 1
        // the saved page.
        viewPagerAdapter1.addFragment(SavedLocationFragment.newInstance());
        // set the adapter
        mViewPager.setAdapter(viewPagerAdapter1);
        // set Tab titles using Tab Layout Mediator
        List<String> tabNames = Arrays.asList(getActivity().getString(R.string.lel_published), getActivity().getString(R.string.lel_saved));
        new TabLayoutMediator(
                tabLayout,
                mViewPager,
                (tab, position) -> tab.setText(tabNames.get(position))
        ).attach();
        // setting the current page
        mViewPager.setCurrentItem(appViewModel.getPagerPosition(), true);
        appViewModel.setPagerPosition(0);
        // Releases the lock set in setPager; on the cached path no lock was set, so this only
        // restores user-controlled rotation.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Help balloons are shown only for a signed-in user and only while the view model's view
        // switch flag is false.
        if(prefs.contains("user_login_data") && !appViewModel.getViewSwitch())
            setBallons();
    }

    /**
     * Clicking the start balloon runs a three-step tour under the tabs: the text balloon shows
     * first, and each relayed balloon appears after the one before it is dismissed.
     */
    private OnBalloonClickListener startBalloonClickListener = new OnBalloonClickListener() {
        @Override
        public void onBalloonClick(View view) {
            // myBalloonMaker is set in setBallons before the start balloon that carries this
            // listener is created, so it is never null when the click arrives.
            Balloon mL1 = myBalloonMaker.getBalloon(getContext(), getString(R.string.help_mylocations2), getActivity(), ArrowOrientation.TOP, 0.25F);
            Balloon lET = myBalloonMaker.getBalloonLayout(getContext(), 300, R.layout.balloon_my_locations, getActivity(), ArrowOrientation.TOP, 0.5F);
            Balloon lED = myBalloonMaker.getBalloonLayout(getContext(), 400, R.layout.balloon_my_locations2, getActivity(), ArrowOrientation.TOP, 0.5F);
            mL1.showAlignBottom(getActivity().findViewById(R.id.tabs));
            mL1.relayShowAlignBottom(lET, getActivity().findViewById(R.id.tabs)).relayShowAlignBottom(lED, getActivity().findViewById(R.id.tabs));
        }
    };

    private void setBallons(){
        myBalloonMaker = new MyBalloonMaker();
        // A new maker and start balloon are created on every qualifying resume, anchored below the
        // tab strip.
        Balloon helpBalloon = myBalloonMaker.getStartBalloonLayout(getContext(), 210, R.layout.balloon_mylocations_start, getActivity(), startBalloonClickListener, ArrowOrientation.TOP, 0.5F);
        helpBalloon.showAlignBottom(getActivity().findViewById(R.id.tabs));
    }

}
