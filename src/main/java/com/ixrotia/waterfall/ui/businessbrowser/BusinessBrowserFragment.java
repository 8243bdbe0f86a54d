/*
 * Lets the user pick a category and subcategory, fetches matching locations from the server, and
 * lists them with premier and active mini-mart entries ahead of the rest, sortable by name,
 * distance or neighborhood. Results, spinner choices, current coordinates and the premier carousel
 * position live in the activity-scoped AppViewModel, so a rebuilt view can redisplay cached
 * results without fetching again. A browse tap refreshes the GPS position, then getLocationData
 * splits the response into the two lists, stores them in the view model and calls
 * displayLocations. Tapping a result fills in its display names and navigates to the map. While
 * the fragment is resumed, a Handler loop pages the premier carousel every three seconds.
 */
package com.ixrotia.waterfall.ui.businessbrowser;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.OnBalloonClickListener;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.adapter.BrowseLocationAdapter;
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.response.CategoryResponse;
import com.ixrotia.waterfall.model.response.DirectionsResponse;
import com.ixrotia.waterfall.model.response.SavedLocationResponse;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.network.ApiClient;
import com.ixrotia.waterfall.ui.getstarted.PremierAdPopUpFragment;
import com.ixrotia.waterfall.utils.GpsTracker;
import com.ixrotia.waterfall.utils.MyBalloonMaker;
import com.ixrotia.waterfall.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives result taps through viewClicked. The view fields below are reassigned in each
 * onCreateView, while state that must outlive a rebuilt view is kept in appViewModel instead.
 */
public class BusinessBrowserFragment extends Fragment implements BrowseLocationAdapter.onClickListener{
    private ConstraintLayout categoryContainer, subCategoryContainer, sortBox,premierPopupContentCon;
    private TextView browseNoData;
    private RecyclerView browseView;
    private ViewPager2 popUpViewer;
    private Spinner categorySpinner, subCategorySpinner,sortSpinner;
    private Button browseButton, clearButton;
    private ProgressDialog progress;
    private BrowseLocationAdapter browseLocationAdapter;
    private PremierPopUpAdapter premierPopUpAdapter;
    private GpsTracker gpsTracker;
    private AppViewModel appViewModel;
    /**
     * Hold the latest server results, split into regular and premier entries. They are cleared and
     * refilled on every successful response and emptied by the clear button.
     */
    private ArrayList<SavedLocationResponse.DataBean> businessLocationResponseList,premierBusinessLocationResponseList;
    private MyBalloonMaker myBalloonMaker;
    private FloatingActionButton fab_premier_popup;
    /**
     * Posts the carousel's delayed page steps. It is created in onCreateView and emptied in
     * onPause.
     */
    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this view model is shared with other screens and its cached
        // results outlive this fragment's view.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);

        //handle back press: navigate up or finish the activity
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                //get nav host fragment
                NavHostFragment navHostFragment =
                        (NavHostFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);

                //get backstack entry count
                if (navHostFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                    // The count checked is the nav host's child back stack, not this fragment's.
                    // With nothing to pop, the whole activity is closed.
                    Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
                } else {
                    getActivity().finish();
                }
            }
        };
        // Passing this fragment as lifecycle owner means the callback only intercepts back presses
        // while the fragment is at least started.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        gpsTracker = new GpsTracker(getContext(),20000,true);
    }

    @Override
    public void onDestroyView() {
        // isRemoving is false when the view is torn down but the fragment stays, as on a
        // configuration change. The true flag then makes categoryListener swallow its first
        // selection callback, so the restored choices and visibility are not reset.
        if (isRemoving()) {
            //fragment going away
            appViewModel.setBusinessRotateFlag(false);
        }
        else {
            //fragment just sleeping
            appViewModel.setBusinessRotateFlag(true);
        }

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // GPS is released when the fragment itself is destroyed; a rebuilt view keeps using the same tracker.
        gpsTracker.stopUsingGPS();
        super.onDestroy();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_business_browser, container, false);


        //init browse location button
        browseButton = (Button) root.findViewById(R.id.locationbrowsebtn);
        browseButton.setOnClickListener(browseListener);
        clearButton = (Button) root.findViewById(R.id.locationclearbtn);
        clearButton.setOnClickListener(clearListener);

        //init spinners
        categoryContainer = (ConstraintLayout) root.findViewById(R.id.category_spinner_container);
        subCategoryContainer = (ConstraintLayout) root.findViewById(R.id.subcategory_spinner_container);
        categorySpinner = (Spinner) root.findViewById(R.id.category_spinner);

        //check for cached data then initialize category spinner
        if (appViewModel.getCategoryData() != null && appViewModel.getCategoryData().size()>0) {
            ArrayAdapter<CategoryResponse.Category> catAdapter =
                    new ArrayAdapter<CategoryResponse.Category>(getActivity(), R.layout.subject_spinner_item, appViewModel.getCategoryData());
            catAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            categorySpinner.setAdapter(catAdapter);
            // Restores the category index stored by the last browse or clear. While the rotate
            // flag is set, the first callback from this selection is consumed by categoryListener.
            categorySpinner.setSelection(appViewModel.getChooseCategory());
            categorySpinner.setOnItemSelectedListener(categoryListener);
            // This spinner's adapter is filled later by categoryListener, from the chosen
            // category's subcategory list.
            subCategorySpinner = (Spinner) root.findViewById(R.id.subcategory_spinner);
            subCategorySpinner.setOnItemSelectedListener(subCategoryListener);
        } else {
            ToastUtils.showErrorToast(getContext(), getString(R.string.bb1));
        }

        //init sort spinner
        sortBox = (ConstraintLayout) root.findViewById(R.id.sortBox);
        sortSpinner = (Spinner) root.findViewById(R.id.sort_spinner);
        // Create an ArrayAdapter using the sort options array
        ArrayAdapter sortAdapter = ArrayAdapter.createFromResource(
                getActivity(), R.array.sort_options, R.layout.subject_spinner_item);
        sortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sortSpinner.setAdapter(sortAdapter);
        sortSpinner.setOnItemSelectedListener(sortListener);

        //init arraylists
        businessLocationResponseList = new ArrayList<>();
        premierBusinessLocationResponseList = new ArrayList<>();

        //init recycler view for business browser results
        browseView = (RecyclerView) root.findViewById(R.id.browseView);
        browseView.setLayoutManager(new LinearLayoutManager(getContext()));
        browseLocationAdapter = new BrowseLocationAdapter(this);
        browseView.setAdapter(browseLocationAdapter);
        browseNoData = (TextView) root.findViewById(R.id.browsenodata);

        //init viewPager for Premier Location pop-up
        popUpViewer = (ViewPager2) root.findViewById(R.id.premier_ads_viewer);
        //display cached data if available
        if (appViewModel.getBusinessLocations() != null && appViewModel.getPremierBusinessLocations() != null) {
            clearButton.setVisibility(View.VISIBLE);
            displayLocations();
        }

        premierPopupContentCon = (ConstraintLayout)root.findViewById(R.id.premier_popup_con);

        //init fab_premier_popup floating action button
        fab_premier_popup = (FloatingActionButton)root.findViewById(R.id.fab_premier_popup);
        // The fab hides the premier pop-up container and may start the balloon walkthrough.
        fab_premier_popup.setOnClickListener(fabPremierPopUpListener);

        //init handler for viewpager delay
        handler = new Handler();

        // Must run after handler and premierPopupContentCon are assigned, because it shows that
        // container and starts the scroll loop.
        showPremierLocations();

        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes every pending scroll step, which stops the auto-scroll loop. onResume starts it
        // again.
        handler.removeCallbacksAndMessages(null);
    }

    private View.OnClickListener fabPremierPopUpListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //hide popupcontentcon
            premierPopupContentCon.setVisibility(View.GONE);
            // Balloons are built only while the view model's switch is off. When it is on, the fab
            // just hides the pop-up.
            if (!appViewModel.getViewSwitch()) {
                //check for and set up balloons
                setBallons();
            }
        }
    };

    private AdapterView.OnItemSelectedListener categoryListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // The first selection after a rebuilt view only clears the flag and leaves all choices
            // and visibility as they are. Later selections go through the branches below.
            if (appViewModel.getBusinessRotateFlag()){
                appViewModel.setBusinessRotateFlag(false);
            } else {
                // Position 0 acts as "no category": it resets the stored subcategory, hides the
                // subcategory picker and browse button, and keeps clear visible only while results
                // are cached. It still loads entry 0's subcategory list, so the subcategory
                // spinner always has an adapter.
                if (i == 0) {
                    appViewModel.setChooseSubCategory(0);
                    if (appViewModel.getBusinessLocations() != null) {
                        clearButton.setVisibility(View.VISIBLE);
                    }else {
                        clearButton.setVisibility(View.GONE);
                    }
                    browseButton.setVisibility(View.GONE);
                    subCategoryContainer.setVisibility(View.GONE);
                    ArrayAdapter<CategoryResponse.SubCategory> subCatAdapter =
                            new ArrayAdapter<>(getActivity(), R.layout.subject_spinner_item, appViewModel.getCategoryData().get(i).getLocationSubCategories());
                    subCatAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    subCategorySpinner.setAdapter(subCatAdapter);
                    subCategorySpinner.setSelection(appViewModel.getChooseSubCategory());

                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    ArrayAdapter<CategoryResponse.SubCategory> subCatAdapter =
                            new ArrayAdapter<>(getActivity(), R.layout.subject_spinner_item, appViewModel.getCategoryData().get(i).getLocationSubCategories());
                    subCatAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    subCategorySpinner.setAdapter(subCatAdapter);
                    // Keeps the stored subcategory only when results exist for this same category,
                    // as when the view is rebuilt. Picking a different category starts at
                    // subcategory 0, which keeps the browse button hidden until a later entry is
                    // chosen.
                    if (appViewModel.getBusinessLocations() != null && appViewModel.getChooseCategory() == i) {
                        subCategorySpinner.setSelection(appViewModel.getChooseSubCategory());
                    } else {
                        subCategorySpinner.setSelection(0);
                    }
                    subCategoryContainer.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    private AdapterView.OnItemSelectedListener subCategoryListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Subcategory 0 counts as no choice, so browsing is offered only for later positions.
            // getLocationData uses this position as the index into the subcategory list.
            if (i > 0) {
                //enabled button
                browseButton.setVisibility(View.VISIBLE);
            } else {
                //disable button
                browseButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    private AdapterView.OnItemSelectedListener sortListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Each case sorts the premier and regular lists separately and inserts premier entries
            // at the front, so the two groups never mix. Example: regular [Cafe, Bar] and premier
            // [Zoo] sorted by name give [Zoo, Bar, Cafe].
            switch (i) {
              case  0:
                  //alphabetical
                  ArrayList<SavedLocationResponse.DataBean> premierListAlphabet = sortByAlphabet(appViewModel.getPremierBusinessLocations());
                  ArrayList<SavedLocationResponse.DataBean> businessListAlphabet = sortByAlphabet(appViewModel.getBusinessLocations());
                  ArrayList<SavedLocationResponse.DataBean> sendListAlphabet = new ArrayList<>();
                  // A null list means nothing is cached. With both lists null, the adapter
                  // receives an empty list.
                  if (businessListAlphabet != null) {
                      sendListAlphabet.addAll(businessListAlphabet);
                      if (premierListAlphabet != null) {
                          sendListAlphabet.addAll(0,premierListAlphabet);
                      }
                  } else {
                      if (premierListAlphabet != null) {
                          sendListAlphabet.addAll(premierListAlphabet);
                      }
                  }
                  browseLocationAdapter.setData(sendListAlphabet);
                  break;
              case 1:
                  //get current lat/lon
                  setCurrentLocation();
                  // Distance sorting runs only when latitude is strictly between -39 and 37.4,
                  // longitude is strictly between -26 and 58, and neither is exactly 0. Example:
                  // latitude 5 with longitude 0 fails the zero check, so the warning toast shows
                  // and the list keeps its previous order.
                  if (appViewModel.getMyCurrentLat() > -39 && appViewModel.getMyCurrentLat() < 37.4 &&
                          appViewModel.getMyCurrentLon() > -26 && appViewModel.getMyCurrentLon() < 58 &&
                          appViewModel.getMyCurrentLat() != 0 && appViewModel.getMyCurrentLon() != 0){
                      //pass current lat/lon to recycler to calc distances
                      browseLocationAdapter.setMyLoc(appViewModel.getMyCurrentLat(),appViewModel.getMyCurrentLon());
                      //sort by distance
                      ArrayList<SavedLocationResponse.DataBean> premierListDis = sortByDistance(appViewModel.getPremierBusinessLocations());
                      ArrayList<SavedLocationResponse.DataBean> businessListDis = sortByDistance(appViewModel.getBusinessLocations());
                      ArrayList<SavedLocationResponse.DataBean> sendListDis = new ArrayList<>();
                      if (businessListDis != null) {
                          sendListDis.addAll(businessListDis);
                          if (premierListDis != null) {
                              sendListDis.addAll(0,premierListDis);
                          }
                      } else {
                          sendListDis.addAll(premierListDis);
                      }
                      browseLocationAdapter.setData(sendListDis);
                  } else {
                      ToastUtils.showWarningToast(getContext(), getString(R.string.browser_sorterror));
                  }
                  break;
              case 2:
                  //sort by neighborhood
                  ArrayList<SavedLocationResponse.DataBean> premierListNei = sortByNeighborhood(appViewModel.getPremierBusinessLocations());
                  ArrayList<SavedLocationResponse.DataBean> businessListNei = sortByNeighborhood(appViewModel.getBusinessLocations());
                  ArrayList<SavedLocationResponse.DataBean> sendListNei = new ArrayList<>();
                  if (businessListNei != null) {
                      sendListNei.addAll(businessListNei);
                      if (premierListNei != null) {
                          sendListNei.addAll(0,premierListNei);
                      }
                  } else {
                      sendListNei.addAll(premierListNei);
                  }
                  browseLocationAdapter.setData(sendListNei);
                  break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Writes the tracker's coordinates to the view model only when both are non-zero. A zero
     * reading or an unavailable tracker leaves the last stored position in place and shows the
     * same warning.
     */
    private void setCurrentLocation(){
        if(gpsTracker.canGetLocation()){
            if (gpsTracker.getLatitude() != 0 && gpsTracker.getLongitude() != 0) {
                appViewModel.setMyCurrentLat(gpsTracker.getLatitude());
                appViewModel.setMyCurrentLon(gpsTracker.getLongitude());
            } else {
                ToastUtils.showWarningToast(getContext(), getString(R.string.cr_message24));
            } }
        else{
            // Can't get user's current location
            ToastUtils.showWarningToast(getContext(), getString(R.string.cr_message24));
        }
    }

    /**
     * Sorts the given list in place by name and returns the same reference; null input returns
     * null. String.compareTo orders by character code, so "Zoo" sorts before "apple".
     */
    private ArrayList<SavedLocationResponse.DataBean> sortByAlphabet(ArrayList<SavedLocationResponse.DataBean> sortedDataList){
        if (sortedDataList != null) {
            Collections.sort(sortedDataList, new Comparator<SavedLocationResponse.DataBean>() {
                public int compare(SavedLocationResponse.DataBean l1, SavedLocationResponse.DataBean l2) {
                    //ascending order
                    return l1.getName().compareTo(l2.getName());
                } });
        }
        return sortedDataList;
    }

    /**
     * Same in-place contract as sortByAlphabet, including null passthrough, keyed on the
     * neighborhood string.
     */
    private ArrayList<SavedLocationResponse.DataBean> sortByNeighborhood(ArrayList<SavedLocationResponse.DataBean> sortedDataList){
        if (sortedDataList != null) {
            Collections.sort(sortedDataList, new Comparator<SavedLocationResponse.DataBean>() {
                public int compare(SavedLocationResponse.DataBean l1, SavedLocationResponse.DataBean l2) {
                    //ascending order
                    return l1.getNeighborhood().compareTo(l2.getNeighborhood());
                } });
        }
        return sortedDataList;
    }

    /**
     * First stores each entry's distance from the view model's current position on the entry
     * itself, then sorts ascending by that value. Collections.sort is stable, so entries at equal
     * distance keep their prior relative order. Null input returns null.
     */
    private ArrayList<SavedLocationResponse.DataBean> sortByDistance(ArrayList<SavedLocationResponse.DataBean> sortedDataList){
        if (sortedDataList != null) {
            for (int i = 0; i<sortedDataList.size(); i++) {
                double distance =getDistance(sortedDataList.get(i).getLat(), sortedDataList.get(i).getLon());
                sortedDataList.get(i).setDistance(distance);
            }


            //sort by distance
            Collections.sort(sortedDataList, new Comparator<SavedLocationResponse.DataBean>() {
                public int compare(SavedLocationResponse.DataBean l1, SavedLocationResponse.DataBean l2) {
                    //ascending order
                    return Double.compare(l1.getDistance(), l2.getDistance());
                }
            });
        }

        return sortedDataList;
    }

    /**
     * Haversine great-circle distance in kilometres between the view model's stored position and
     * the given point, using an Earth radius of 6371 km.
     */
    private double getDistance(double locLat, double locLon){
        final int R = 6371; // Radius of the earth

        double latDistance = Math.toRadians(appViewModel.getMyCurrentLat() - locLat);
        double lonDistance = Math.toRadians(appViewModel.getMyCurrentLon() - locLon);
        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + Math.cos(Math.toRadians(appViewModel.getMyCurrentLat())) * Math.cos(Math.toRadians(locLat))
                * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
        // c is the central angle in radians, so R * c gives kilometres.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));
        // Scales by 100, rounds and divides back to keep two decimals. Example: a raw 1.23456 km
        // becomes 123.456, rounds to 123, and is returned as 1.23.
        double distance = R * c * 100.0;
        distance = Math.round(distance);
        distance = distance/100.0;  // in km

        return distance;
    }

    /**
     * Builds the request from the current spinner positions, so the subcategory spinner must
     * already hold the chosen category's list. The locked orientation keeps rotation from
     * rebuilding this view while the request is pending, and both callbacks restore user
     * orientation.
     */
    private void getLocationData(){
        //lock screen rotation
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        CreateRouteRequestV1 crBus = new CreateRouteRequestV1();
        crBus.setCategory(appViewModel.getCategoryData().get(categorySpinner.getSelectedItemPosition()).getId());
        crBus.setCategoryType(appViewModel.getCategoryData().get(categorySpinner.getSelectedItemPosition()).getLocationSubCategories().get(subCategorySpinner.getSelectedItemPosition()).getId());

        // A new dialog is made for each request. It is dismissed in either callback, but only
        // while the fragment is still added.
        progress = new ProgressDialog(getContext());
        progress.setMessage(getString(R.string.cr_message20));
        progress.show();

        Call<SavedLocationResponse> call = ApiClient.apiInterface().getLocationsBySubCategory(crBus);

        call.enqueue(new Callback<SavedLocationResponse>() {
            @Override
            public void onResponse(Call<SavedLocationResponse> call, Response<SavedLocationResponse> response) {
                // All view work is skipped if the fragment has left its activity in the meantime.
                // The orientation is still restored below whenever an activity exists.
                if (isAdded()) {
                    progress.dismiss();
                    if (response.isSuccessful()){
                        if (response.body() == null) {
                            throw new AssertionError();
                        }
                        //clear lists before refilling
                        businessLocationResponseList.clear();
                        premierBusinessLocationResponseList.clear();
                        // Status 1 with non-null data is the only path that replaces the
                        // view-model results. Any other status, or null data, hides the list and
                        // shows the server's message. The local lists were already cleared above.
                        if (response.body().getStatus() == 1) {
                            if (response.body().getData() != null) {
                                for (SavedLocationResponse.DataBean dataBean : response.body().getData()) {
                                    if (dataBean.getActiveInPremierLocation()) {
                                        premierBusinessLocationResponseList.add(dataBean);
                                    } else {
                                        //check to see if it is an active Mini-Mart and should be added to Premier list
                                        if (dataBean.getMiniMartId()>0 && dataBean.getMiniMartExpiryDate() != null &&
                                                dataBean.getMiniMartExpiryDate().length()>0) {
                                            Log.e("TAG", "onResponse: "+dataBean.getName() );
                                            // The pattern quotes the whole ".000+0000" suffix, so
                                            // that text must appear literally and is not read as a
                                            // zone offset. With no zone set, the parsed time is
                                            // taken in the device's default zone.
                                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000+0000'");
                                            String dateString = dataBean.getMiniMartExpiryDate();
                                            Date d = new Date();
                                            try {
                                                d = f.parse(dateString);
                                                Long millis = d.getTime();
                                                // An expiry exactly equal to the current time counts
                                                // as expired.
                                                if (Calendar.getInstance().getTimeInMillis()<millis) {
                                                    //Mini-Mart has not expired yet
                                                    dataBean.setActiveMiniMart(true);
                                                    premierBusinessLocationResponseList.add(dataBean);
                                                }
                                            }
                                            catch (ParseException e) {
                                                //retry parsing
                                                try {
                                                    d = f.parse(dateString);
                                                    Long millis = d.getTime();
                                                    if (Calendar.getInstance().getTimeInMillis()<millis) {
                                                        //Mini-Mart has not expired yet
                                                        dataBean.setActiveMiniMart(true);
                                                        premierBusinessLocationResponseList.add(dataBean);
                                                    }
                                                } catch (ParseException ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                        } else {
                                            businessLocationResponseList.add(dataBean);
                                        }
                                    }
                                }
                                //reverse the order of locations
                                Collections.reverse(businessLocationResponseList);
                                Collections.reverse(premierBusinessLocationResponseList);

                                //store results in the view model
                                appViewModel.setBusinessLocations(businessLocationResponseList);
                                appViewModel.setPremierBusinessLocations(premierBusinessLocationResponseList);

                                // The stored positions let a rebuilt view restore the spinners,
                                // and let categoryListener keep the subcategory when the same
                                // category is reselected.
                                appViewModel.setChooseCategory(categorySpinner.getSelectedItemPosition());
                                appViewModel.setChooseSubCategory(subCategorySpinner.getSelectedItemPosition());

                                //check that the nav host is present before using it
                                if (getActivity().findViewById(R.id.nav_host_fragment) != null) {
                                    //only display if this fragment is the current destination
                                    NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
                                    if (navController.getCurrentDestination().getId() == R.id.nav_businessbrowser) {
                                        displayLocations();
                                    }
                                }

                            } else {
                                browseView.setVisibility(View.GONE);
                                ToastUtils.showInfoToast(getContext(), response.body().getMessage());
                            }
                        } else {
                            browseView.setVisibility(View.GONE);
                            ToastUtils.showInfoToast(getContext(), response.body().getMessage());
                        }
                    } else {
                        // A non-successful HTTP status leaves the cached results and the list's
                        // visibility as they were.
                        ToastUtils.showErrorToast(getContext(), getString(R.string.cr_message22));
                    }
                }
                //unlock screen rotation
                if (getActivity() != null) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            }

            @Override
            public void onFailure(Call<SavedLocationResponse> call, Throwable t) {
                // Network or conversion failure. As in onResponse, view work is skipped once the
                // fragment is detached.
                if (isAdded()) {
                    progress.dismiss();
                    ToastUtils.showErrorToast(getContext(), getString(R.string.cr_message22));
                }
                //unlock screen rotation
                if (getActivity() != null) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            }
        });

    }

    /**
     * Shows the cached lists sorted by name with premier entries first. When the regular list is
     * null, only premier entries are shown.
     */
    private void displayLocations(){
        browseNoData.setVisibility(View.GONE);

        //pass current lat/lon to adapter to calc distances
        browseLocationAdapter.setMyLoc(appViewModel.getMyCurrentLat(),appViewModel.getMyCurrentLon());

        ArrayList<SavedLocationResponse.DataBean> premierList = sortByAlphabet(appViewModel.getPremierBusinessLocations());
        ArrayList<SavedLocationResponse.DataBean> businessList = sortByAlphabet(appViewModel.getBusinessLocations());
        ArrayList<SavedLocationResponse.DataBean> sendList = new ArrayList<>();
        if (businessList != null) {
            sendList.addAll(businessList);
            if (premierList != null) {
                sendList.addAll(0,premierList);
            }
        } else {
            sendList.addAll(premierList);
        }

        // Keeps the sort spinner's label in line with the alphabetical order set below.
        sortSpinner.setSelection(0);
        browseLocationAdapter.setData(sendList);
        browseView.setVisibility(View.VISIBLE);
        sortBox.setVisibility(View.VISIBLE);
        browseView.addOnScrollListener(scrollListener);

    }

    /**
     * Refreshes the position before requesting, so the coordinates displayLocations passes to the
     * adapter come from a current fix when one is available.
     */
    private View.OnClickListener browseListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //get fresh current location
            setCurrentLocation();

            //get location list
            getLocationData();
        }
    };

    /**
     * Hides the sort bar while the list is dragged or settling after a fling, and shows it again
     * once scrolling stops.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            switch (newState) {
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    //hide sort bar
                    sortBox.setVisibility(View.GONE);
                    break;
                case RecyclerView.SCROLL_STATE_IDLE:
                    //show sort bar
                    sortBox.setVisibility(View.VISIBLE);
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    //hide sort bar
                    sortBox.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Empties the view model's and local result lists and returns every control to the no-category
     * state. The adapter is handed the now-empty local list, so the visible results disappear at
     * once.
     */
    private View.OnClickListener clearListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //clear arrays
            appViewModel.clearBusinessLocations();
            appViewModel.clearPremierBusinessLocations();
            businessLocationResponseList.clear();
            premierBusinessLocationResponseList.clear();
            browseLocationAdapter.setData(businessLocationResponseList);
            browseView.setVisibility(View.GONE);
            browseNoData.setVisibility(View.VISIBLE);
            //clear variables
            appViewModel.setChooseCategory(0);
            appViewModel.setChooseSubCategory(0);
            //adjust visibility
            clearButton.setVisibility(View.GONE);
            browseButton.setVisibility(View.GONE);
            subCategoryContainer.setVisibility(View.GONE);
            // Loads category 0's subcategory list, so the subcategory spinner still has an adapter
            // that matches the reset category index.
            ArrayAdapter<CategoryResponse.SubCategory> subCatAdapter =
                    new ArrayAdapter<>(getActivity(), R.layout.subject_spinner_item, appViewModel.getCategoryData().get(0).getLocationSubCategories());
            subCatAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            subCategorySpinner.setAdapter(subCatAdapter);
            categorySpinner.setSelection(0);
            subCategorySpinner.setSelection(0);
            sortBox.setVisibility(View.GONE);
        }
    };

    /**
     * Builds the intro balloon fresh on each call and anchors it under the browse box. The maker
     * is kept in a field because startBalloonClickListener builds the follow-up balloons with it,
     * so this must run first.
     */
    private void setBallons(){
        //set up balloon maker
        myBalloonMaker = new MyBalloonMaker();
        //build balloons
        Balloon startBalloon = myBalloonMaker.getStartBalloonLayout(getContext(),210, R.layout.balloon_businessbrowser_start, getActivity(), startBalloonClickListener,
                ArrowOrientation.TOP, (float) 0.25);

        //position start balloon
        startBalloon.showAlignBottom(getActivity().findViewById(R.id.browsebox));
    }

    /**
     * On a tap of the start balloon, shows the first follow-up balloon under the browse box at
     * offset 50. It then relays to the second at offset 100, which Balloon shows once the first is
     * dismissed.
     */
    private OnBalloonClickListener startBalloonClickListener = new OnBalloonClickListener() {
        @Override
        public void onBalloonClick(@NonNull View view) {
            //Instantiate balloons
            //render the main selection container
            Balloon firstBalloon = myBalloonMaker.getBalloonLayout(getContext(),250, R.layout.balloon_businessbrowser_buttons, getActivity(),
                    ArrowOrientation.TOP, (float) 0.5);

            Balloon secondBalloon = myBalloonMaker.getBalloonLayout(getContext(),290, R.layout.balloon_businessbrowser_item, getActivity(),
                    ArrowOrientation.TOP, (float) 0.75);

            //set up the balloon relay from start to finish
            firstBalloon.showAlignBottom(getActivity().findViewById(R.id.browsebox),0,50);
            //relay from firstBalloon to secondBalloon below the browse box
            firstBalloon.relayShowAlignBottom(secondBalloon, getActivity().findViewById(R.id.browsebox), 0, 100);
        }
    };

    /**
     * Sets up the carousel only when the view model holds premier pop-up entries. Otherwise no
     * adapter is created, the container is not shown, and onResume will not start scrolling.
     */
    private void showPremierLocations(){
        //check if list has values
        if (appViewModel.getPremierLocation() != null && appViewModel.getPremierLocation().size()>0) {
            //setup adapter
            premierPopUpAdapter = new PremierPopUpAdapter(this);
            popUpViewer.setAdapter(premierPopUpAdapter);
            popUpViewer.registerOnPageChangeCallback(adListener);
            premierPopupContentCon.setVisibility(View.VISIBLE);

            //start scrolling through viewpager
            startPopUpScroll();
        }
    }

    /**
     * Each tick advances the stored position by one, wraps to 0 after the last page, and reposts
     * itself. Example with 3 pages: 0, 1, 2, 0, one step every 3000 ms. Clearing the handler first
     * means repeated calls from onCreateView and onResume leave a single loop running.
     */
    private void startPopUpScroll(){
        try {
            //set up runnable
            Runnable scroller = new Runnable() {
                @Override
                public void run() {
                    if (appViewModel.getPremierLocationPosition() < appViewModel.getPremierLocation().size()-1) {
                        appViewModel.setPremierLocationPostion(appViewModel.getPremierLocationPosition()+1);
                        popUpViewer.setCurrentItem(appViewModel.getPremierLocationPosition(), true);

                    } else {
                        appViewModel.setPremierLocationPostion(0);
                        popUpViewer.setCurrentItem(appViewModel.getPremierLocationPosition(), true);
                    }
                    // Reposting from inside run keeps the loop alive until onPause clears the
                    // handler.
                    handler.postDelayed(this, 3000);
                }
            };
            //start the runnable, replacing a loop that is already running
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(scroller, 3000);
        } catch (Exception e){

        }

    }

    /**
     * Writes the page being scrolled back to the view model, so after a manual swipe the next tick
     * continues from that page.
     */
    private ViewPager2.OnPageChangeCallback adListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            appViewModel.setPremierLocationPostion(position);
        }
    };

    /**
     * Fills display fields the server leaves unset before opening the map. A missing landmark
     * image becomes an empty string, and the landmark direction, category and subcategory names
     * are looked up by id. An id with no match leaves its name field untouched.
     */
    @Override
    public void viewClicked(SavedLocationResponse.DataBean dataBean) {
        //fix server null settings
        if (dataBean.locationLandmarks.size() > 0) {
            for (int i = 0; i < dataBean.locationLandmarks.size(); i++) {
                if (dataBean.locationLandmarks.get(i).getLandmarkImage() == null) {
                    dataBean.locationLandmarks.get(i).setLandmarkImage("");
                }

                for (int j = 0; j < appViewModel.getDirectionData().size(); j++) {
                    if (dataBean.locationLandmarks.get(i).getLandmarkDirections() == appViewModel.getDirectionData().get(j).getId()) {
                        dataBean.locationLandmarks.get(i).setDirectionName(appViewModel.getDirectionData().get(j).getName());
                        break;
                    }
                }
            }

        }

        // Stops at the first category whose id matches. Subcategory names are searched only inside
        // that category.
        for (int i = 0; i<appViewModel.getCategoryData().size();i++) {
            if (dataBean.getCategory() == appViewModel.getCategoryData().get(i).getId()) {
                dataBean.setCategoryName(appViewModel.getCategoryData().get(i).getName());

                for (int j = 0; j< appViewModel.getCategoryData().get(i).getLocationSubCategories().size(); j++) {
                    if (dataBean.getCategoryType() == appViewModel.getCategoryData().get(i).getLocationSubCategories().get(j).getId()) {
                        dataBean.setSubCategory(appViewModel.getCategoryData().get(i).getLocationSubCategories().get(j).getName());
                        break;
                    }
                }
                break;
            }
        }

        // The location travels through the shared view model, not the bundle. The bundle carries
        // only the "viewroute" key, and the zoom is stored at 17.
        appViewModel.setCreateRouteRequestV1(dataBean);

        Bundle result = new Bundle();
        result.putString("mapViewKey", "viewroute");
        appViewModel.setMapZoom(17.0);

        Navigation.findNavController(getActivity(), R.id.nav_host_fragment)
                .navigate(R.id.action_nav_businessbrowser_to_nav_map, result);

    }

    private View.OnClickListener premierViewListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            appViewModel.setCreateRouteRequestV1(appViewModel.getPremierLocation().get(appViewModel.getPremierLocationPosition()));
            Bundle result = new Bundle();
            result.putString("mapViewKey", "viewroute");
            appViewModel.setMapZoom(17.0);

            Navigation.findNavController(getActivity(), R.id.nav_host_fragment)
                    .navigate(R.id.action_nav_businessbrowser_to_nav_map, result);
        }
    };

    /**
     * Restarts the carousel that onPause stopped, but only if showPremierLocations created an
     * adapter for this view.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (premierPopUpAdapter != null && appViewModel.getPremierLocation() != null && appViewModel.getPremierLocation().size() > 0) {
            startPopUpScroll();
        }
    }

    /**
     * Pages one PremierAdPopUpFragment per premier entry, passing its index and a string that
     * names this screen. It is an inner class, so it can read this fragment's appViewModel and
     * string resources.
     */
    public class PremierPopUpAdapter extends FragmentStateAdapter {

        /**
         * The count is fixed at the list size when the adapter is built. A later change to the
         * view model's list is not reflected.
         */
        private Integer dataSize;
        /**
         * Resolved when the adapter is constructed, which happens in onCreateView while the
         * fragment is attached.
         */
        String fragmentSource = getString(R.string.fragment_type_businessbrowser);

        public PremierPopUpAdapter(Fragment fragment) {
            super(fragment);

            dataSize = appViewModel.getPremierLocation().size();
        }

        @Override
        public Fragment createFragment(int position) {
            return PremierAdPopUpFragment.newInstance(position, fragmentSource);
        }

        @Override
        public int getItemCount() {
            return dataSize;
        }
    }
}
