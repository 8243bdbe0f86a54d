/*
 * Shows the user's published locations from the activity-scoped AppViewModel in the same list
 * layout the events fragment uses, and handles the row actions that ServicesAdapter reports
 * through its onClickListener. onCreateView gets both shared view models, sets up the adapter and
 * then calls setData, which binds the list or shows the nodata text. A premier click opens premier
 * ads only for a row with a phone when the chosen country is 0. A minimart click copies pricing
 * into MinimartViewModel, fills or starts the minimart record from the row, and opens the minimart
 * screen. Phone numbers are built with EventsServiceFragment.joinPhone.
 */
package com.ixrotia.waterfall.childfragments.my_services;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.adapter.ServicesAdapter;
import com.ixrotia.waterfall.model.request.MiniMartRequest;
import com.ixrotia.waterfall.model.response.SavedLocationResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.model.viewmodels.MinimartViewModel;
import com.ixrotia.waterfall.utils.DialogUtils;

import java.util.ArrayList;

public class LocationsServiceFragment extends Fragment implements ServicesAdapter.onClickListener {
    /**
     * Static, so every instance shares the same Gson and preferences reference; prefs is assigned
     * again in each onCreateView.
     */
    private static Gson gson = new Gson();
    private static SharedPreferences prefs;
    private UserDetailsModel userDetailsModel;
    AppViewModel appViewModel;
    MinimartViewModel minimartViewModel;
    RecyclerView recyclerView;
    ServicesAdapter servicesAdapter;
    TextView nodata;
    /**
     * Empty until setData finds published locations, and then it refers to the view model's list.
     */
    ArrayList<SavedLocationResponse.DataBean> serviceLocationsList;
    SweetAlertDialog progress;

    /**
     * The arguments Bundle is empty and no code here reads it back.
     */
    public static LocationsServiceFragment newInstance() {
        Bundle args = new Bundle();
        LocationsServiceFragment fragment = new LocationsServiceFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_locations_list, container, false);
        nodata = view.findViewById(R.id.nodata);
        recyclerView = view.findViewById(R.id.recyclerView);
        serviceLocationsList = new ArrayList<>();
        // Scoped to the activity rather than this fragment, so values set here stay available
        // after navigating away while the activity lives.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        minimartViewModel = new ViewModelProvider(getActivity()).get(MinimartViewModel.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        servicesAdapter = new ServicesAdapter(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        // The string is null if no login data has been stored under this key.
        String val = prefs.getString("user_login_data", null);
        userDetailsModel = gson.fromJson(val, UserDetailsModel.class);

        // Must run last, since setData needs the view model, adapter and views assigned above.
        setData();
        return view;
    }

    /**
     * Attaches the adapter only when the list has at least one entry. A null or empty list hides
     * the RecyclerView and shows the nodata text instead.
     */
    private void setData() {
        if (appViewModel.getPublishedLocations() != null && appViewModel.getPublishedLocations().size() > 0) {
            serviceLocationsList = appViewModel.getPublishedLocations();
            nodata.setVisibility(View.GONE);
            servicesAdapter.setData(serviceLocationsList);
            recyclerView.setAdapter(servicesAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void premierClicked(SavedLocationResponse.DataBean pos) {
        if (pos.getPhone() != null && pos.getPhone().length() > 0) {
            if (appViewModel.getChooseCountry() == 0) {
                // Stored in the shared AppViewModel before navigating, so the row is already in
                // place when premier ads opens.
                appViewModel.setCreateRouteRequestV1(pos);
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_myservices_to_nav_premierAds);
            } else {
                SweetAlertDialog warningDialog = DialogUtils.showErrorWithButton(getActivity(),
                        getString(R.string.premier_ghana_phone_check));
                warningDialog.setConfirmText("OK");
                warningDialog.setConfirmClickListener(sweetAlertDialog ->
                {
                    sweetAlertDialog.dismissWithAnimation();
                });
                warningDialog.show();
                // If the confirm button cannot be found or cast, the exception is swallowed and
                // the dialog keeps its default style.
                try {
                    Button btn = (Button) warningDialog.findViewById(R.id.confirm_button);
                    btn.setBackground(btn.getResources().getDrawable(R.drawable.bg_neg_btn));
                } catch (Exception e) {
                }
            }
        } else {
            // Phone number missing error
            SweetAlertDialog warningDialog = DialogUtils.showErrorWithButton(getActivity(),
                    getString(R.string.premier_ml_phone_check));
            warningDialog.setConfirmText("OK");
            warningDialog.setConfirmClickListener(sweetAlertDialog ->
            {
                sweetAlertDialog.dismissWithAnimation();
            });
            warningDialog.show();
            try {
                Button btn = (Button) warningDialog.findViewById(R.id.confirm_button);
                btn.setBackground(btn.getResources().getDrawable(R.drawable.bg_neg_btn));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void minimartClicked(SavedLocationResponse.DataBean pos) {

        appViewModel.setCreateRouteRequestV1(pos);
        // These six copies run before any branching, so every path below starts with the current
        // prices and descriptions.
        minimartViewModel.setMiniMartPrice(appViewModel.getMiniMartPrice());
        minimartViewModel.setMiniMartDescription(appViewModel.getMiniMartDescription());
        minimartViewModel.setMegaMartPrice(appViewModel.getMegaMartPrice());
        minimartViewModel.setMegaMartDescription(appViewModel.getMegaMartDescription());
        minimartViewModel.setGigaMartPrice(appViewModel.getGigaMartPrice());
        minimartViewModel.setGigaMartDescription(appViewModel.getGigaMartDescription());
        // An empty string stands in for a missing website, so initializeMiniMart is never passed
        // null for it.
        String tempWeb = "";
        if (pos.getWebsite() != null && pos.getWebsite().length() > 0) {
            tempWeb = pos.getWebsite();
        }
        // A positive id means an existing minimart should be looked up; zero or less goes straight
        // to a fresh record.
        if (pos.getMiniMartId() > 0) {
            MiniMartRequest singleLocation = appViewModel.getSingleMiniMart(pos.getMiniMartId());
            if (singleLocation != null) {
                // The found record is reused, with image, expiry, name, location id, phone and web
                // link overwritten from the row; the route id serves as the location id.
                minimartViewModel.setMiniMartList(singleLocation);
                minimartViewModel.getMiniMartList().setImageString("");
                minimartViewModel.getMiniMartList().setExpiryDate(pos.getMiniMartExpiryDate());
                minimartViewModel.getMiniMartList().setLocationName(pos.getName());
                minimartViewModel.getMiniMartList().setLocationId(pos.getRouteId());
                minimartViewModel.getMiniMartList().setPhoneNo(EventsServiceFragment.joinPhone(pos.getPhoneCcode(), pos.getPhone()));
                // Uses the route request set at the top of this method; a null or empty website
                // becomes an empty link.
                if (appViewModel.getCreateRouteRequestV1().getWebsite() != null && appViewModel.getCreateRouteRequestV1().getWebsite().length() > 0) {
                    minimartViewModel.getMiniMartList().setWebLink(appViewModel.getCreateRouteRequestV1().getWebsite());
                } else {
                    minimartViewModel.getMiniMartList().setWebLink("");
                }
                // A record with no categories is filled in by fixMissingCategories.
                if (minimartViewModel.getMiniMartList().getMiniMartCategory().size() == 0) {
                    minimartViewModel.fixMissingCategories();
                }
            } else {
                // The lookup found nothing, so a fresh record is started from the row and an error
                // dialog is shown; navigation below still runs.
                minimartViewModel.initializeMiniMart("", "", EventsServiceFragment.joinPhone(pos.getPhoneCcode(), pos.getPhone()), pos.getUserId(), pos.getRouteId(), pos.getName(), tempWeb);
                SweetAlertDialog warningDialog = DialogUtils.showErrorWithButton(getActivity(), getString(R.string.minimart_retreive_data_error));
                warningDialog.setConfirmText("OK");
                warningDialog.setConfirmClickListener(sweetAlertDialog ->
                {
                    sweetAlertDialog.dismissWithAnimation();
                });
                warningDialog.show();
                try {
                    Button btn = (Button) warningDialog.findViewById(R.id.confirm_button);
                    btn.setBackground(btn.getResources().getDrawable(R.drawable.bg_neg_btn));
                } catch (Exception e) {
                }
            }
        } else {
            minimartViewModel.initializeMiniMart("", "", EventsServiceFragment.joinPhone(pos.getPhoneCcode(), pos.getPhone()), pos.getUserId(), pos.getRouteId(), pos.getName(), tempWeb);
        }
        // Set on every path right before navigating to the minimart screen.
        minimartViewModel.setMiniMartBalloonFlag(true);
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_myservices_to_nav_minimart);
    }


    @Override
    public void toggleClicked(ConstraintLayout buttonDrawer) {
        // Whether this shows or hides depends on the given layout's current visibility, so each
        // row's drawer toggles on its own.
        if (buttonDrawer.getVisibility() == View.VISIBLE) {
            buttonDrawer.setVisibility(View.GONE);

        } else {
            buttonDrawer.setVisibility(View.VISIBLE);
        }
    }
}
