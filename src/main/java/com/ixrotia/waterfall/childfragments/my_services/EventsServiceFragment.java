/*
 * Shows the user's published events from the activity-scoped AppViewModel in a RecyclerView, and
 * handles the three row actions that ServicesAdapter reports through its onClickListener.
 * onCreateView gets both shared view models, sets up the adapter and then calls setData, which
 * either binds the list or shows the nodata text. A premier click checks the row's phone and the
 * chosen country before it opens premier ads. A minimart click copies pricing from AppViewModel
 * into MinimartViewModel, fills or starts the minimart record from the row, and then opens the
 * minimart screen. The static joinPhone helper is also used by LocationsServiceFragment.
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

public class EventsServiceFragment extends Fragment implements ServicesAdapter.onClickListener {
    /**
     * Both static fields are shared by every instance of this class, and prefs is assigned again
     * on each onCreateView.
     */
    private static Gson gson = new Gson();
    private static SharedPreferences prefs;
    private UserDetailsModel userDetailsModel;
    AppViewModel  appViewModel;
    MinimartViewModel minimartViewModel;
    RecyclerView recyclerView;
    ServicesAdapter servicesAdapter;
    TextView nodata;
    /**
     * Starts as an empty list in onCreateView and is replaced by the view model's list only when
     * that list has entries.
     */
    ArrayList<SavedLocationResponse.DataBean> serviceEventsList;
    SweetAlertDialog progress;

    /**
     * The arguments Bundle is empty and nothing in this class reads it back.
     */
    public static EventsServiceFragment newInstance() {
        Bundle args = new Bundle();
        EventsServiceFragment fragment = new EventsServiceFragment();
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
        serviceEventsList = new ArrayList<>();
        // Both providers are scoped to the activity, so these view models outlive this fragment's
        // view and keep what is set on them here after navigation replaces the fragment.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        minimartViewModel =new ViewModelProvider(getActivity()).get(MinimartViewModel.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        servicesAdapter = new ServicesAdapter(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        // When no login data has been stored under this key, the string is null.
        String val = prefs.getString("user_login_data", null);
        userDetailsModel = gson.fromJson(val, UserDetailsModel.class);

        // setData uses the view model, adapter and views assigned above, so this call must stay
        // after them.
        setData();
        return view;
    }

    /**
     * Binds the adapter only when there is at least one event. With a null or empty list the
     * RecyclerView is hidden, the nodata text is shown and no adapter is attached.
     */
    private void setData() {
        if (appViewModel.getPublishedEvents() != null && appViewModel.getPublishedEvents().size() > 0) {
            serviceEventsList = appViewModel.getPublishedEvents();
            nodata.setVisibility(View.GONE);
            servicesAdapter.setData(serviceEventsList);
            recyclerView.setAdapter(servicesAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void premierClicked(SavedLocationResponse.DataBean pos) {
        if (pos.getPhone() != null && pos.getPhone().length() > 0) {
            if (appViewModel.getChooseCountry() == 0) {
                // The row is stored in the shared AppViewModel before navigating, so it is already
                // set when the next screen opens.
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
                // Restyles the dialog's confirm button. If that view is missing or is not a
                // Button, the exception is swallowed and the dialog keeps its default style.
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
        // Copies the mini, mega and giga prices and descriptions from AppViewModel, so the
        // minimart view model has them whichever branch runs below.
        minimartViewModel.setMiniMartPrice(appViewModel.getMiniMartPrice());
        minimartViewModel.setMiniMartDescription(appViewModel.getMiniMartDescription());
        minimartViewModel.setMegaMartPrice(appViewModel.getMegaMartPrice());
        minimartViewModel.setMegaMartDescription(appViewModel.getMegaMartDescription());
        minimartViewModel.setGigaMartPrice(appViewModel.getGigaMartPrice());
        minimartViewModel.setGigaMartDescription(appViewModel.getGigaMartDescription());
        // Falls back to an empty string when the row has no website, so initializeMiniMart below
        // never receives null for it.
        String tempWeb = "";
        if (pos.getWebsite() != null && pos.getWebsite().length() > 0) {
            tempWeb = pos.getWebsite();
        }
        // An id above zero means the row refers to an existing minimart. Zero or a negative id
        // starts a fresh record.
        if (pos.getMiniMartId() > 0) {
            MiniMartRequest singleLocation = appViewModel.getSingleMiniMart(pos.getMiniMartId());
            // A found record is reused and its fields are overwritten from the row. A null result
            // means the lookup failed, and the else branch starts a fresh record instead.
            if (singleLocation != null) {
                minimartViewModel.setMiniMartList(singleLocation);
                // Country code and number are joined as text, e.g. "+1" and "5550100" give
                // "+15550100". A null part counts as empty text.
                minimartViewModel.getMiniMartList().setPhoneNo(joinPhone(pos.getPhoneCcode(), pos.getPhone()));
                // The image string is cleared, and expiry date, name and location id are taken
                // from the row; the row's route id serves as the location id.
                minimartViewModel.getMiniMartList().setImageString("");
                minimartViewModel.getMiniMartList().setExpiryDate(pos.getMiniMartExpiryDate());
                minimartViewModel.getMiniMartList().setLocationName(pos.getName());
                minimartViewModel.getMiniMartList().setLocationId(pos.getRouteId());
                // Reads the website back from the route request stored at the top of this method;
                // a null or empty value becomes an empty web link.
                if (appViewModel.getCreateRouteRequestV1().getWebsite() != null && appViewModel.getCreateRouteRequestV1().getWebsite().length() > 0) {
                    minimartViewModel.getMiniMartList().setWebLink(appViewModel.getCreateRouteRequestV1().getWebsite());
                } else {
                    minimartViewModel.getMiniMartList().setWebLink("");
                }
                // An empty category list is filled in by fixMissingCategories before the minimart
                // screen opens.
                if(minimartViewModel.getMiniMartList().getMiniMartCategory().size()==0)
                {
                    minimartViewModel.fixMissingCategories();
                }
            } else {
                // Builds a fresh record from the row, then warns that the stored minimart data
                // could not be retrieved; the navigation at the end still runs.
                minimartViewModel.initializeMiniMart("", "", joinPhone(pos.getPhoneCcode(), pos.getPhone()), pos.getUserId(), pos.getRouteId(), pos.getName(), tempWeb);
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
            minimartViewModel.initializeMiniMart("", "", joinPhone(pos.getPhoneCcode(), pos.getPhone()), pos.getUserId(), pos.getRouteId(), pos.getName(), tempWeb);
        }
        // Set on every path just before navigating to the minimart screen.
        minimartViewModel.setMiniMartBalloonFlag(true);
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_myservices_to_nav_minimart);
    }


    @Override
    public void toggleClicked(ConstraintLayout buttonDrawer) {
        // The visibility set depends on the given drawer's current state, so each row toggles
        // on its own.
        if(buttonDrawer.getVisibility() == View.VISIBLE)
        {
            buttonDrawer.setVisibility(View.GONE);

        }
        else
        {
            buttonDrawer.setVisibility(View.VISIBLE);

        }
    }

    /** Country code and number joined; a missing part adds nothing. */
    public static String joinPhone(Object ccode, String phone) {
        // ccode is taken as Object, so any type is printed through toString. For example, an
        // Integer 44 with "2079460000" gives "442079460000", and two nulls give an empty string.
        return (ccode != null ? ccode.toString() : "") + (phone != null ? phone : "");
    }
}
