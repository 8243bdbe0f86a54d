/*
 * Builds the app's start screen: it wires buttons to navigation destinations and external intents,
 * keeps a view-mode switch and a country spinner in sync with shared preferences and the shared
 * AppViewModel, and shows premier location ads in two ViewPager2 carousels. When the view model's
 * premium popup LiveData fires and premier locations exist, setPopUp installs fresh adapters and
 * startPopUpScroll runs a repeating Handler task that advances both carousels together through one
 * shared position. That task is cancelled in onPause and restarted in onResume. Tapping the
 * popup's floating button hides the popup and, while the view switch is off, starts a chain of
 * help balloons.
 */
package com.ixrotia.waterfall.ui.getstarted;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.OnBalloonClickListener;
import com.skydoves.balloon.OnBalloonDismissListener;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.utils.MyBalloonMaker;
import com.ixrotia.waterfall.utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * Both carousels and the auto-scroller read and write one position stored in AppViewModel, so the
 * view model is the single source of the current ad index.
 */
public class GetStartedFragment extends Fragment {
    private Button addLocationButton,myLocationsButton,userProfileButton,mapButton, businessBrowserButton;
    private LinearLayout callUsButton, messageUsButton,websiteButton;
    private ImageView countryFlag;
    private AppViewModel appViewModel;
    private ViewPager2 adViewer, popUpViewer;
    private PremierAdAdapter premierAdAdapter;
    private ConstraintLayout premierContentCon, premierPopupContentCon, topInfoCon;
    private PremierPopUpAdapter premierPopUpAdapter;
    private FloatingActionButton fab_premier_popup;
    private Handler handler;
    private Spinner myCountry;
    private SwitchCompat viewSwitch;
    private ScrollView scrollView;
    /**
     * Static and reassigned on every onCreateView, so the switch and country listeners write to
     * whichever preferences instance was fetched last.
     */
    private static SharedPreferences prefs;
    /**
     * Only created inside startBalloons; the two balloon listeners below call it and so rely on
     * startBalloons having run first.
     */
    private MyBalloonMaker myBalloonMaker;
    private static Gson gson = new Gson();
    /**
     * Shared by both viewers, so a swipe or programmatic scroll on either one records its page in
     * the view model and the next auto-scroll tick continues from there.
     */
    private ViewPager2.OnPageChangeCallback adListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            appViewModel.setPremierLocationPostion(position);
        }
    };

    /**
     * Runs when the first help balloon is tapped; it builds three balloons and chains them so each
     * appears after the previous one is dismissed, and the last carries onBalloonDismissListener
     * to start the second half of the tour.
     */
    private OnBalloonClickListener startBalloonClickListener = new OnBalloonClickListener() {
        @Override
        public void onBalloonClick(View view) {
            Balloon balloon1 = myBalloonMaker.getBalloon(getContext(), getString(R.string.help_getstarted2), getActivity(), ArrowOrientation.LEFT, 0.1f);
            Balloon balloon2 = myBalloonMaker.getBalloon(getContext(), getString(R.string.help_getstarted3), getActivity(), ArrowOrientation.TOP, 0.1f);
            Balloon balloon3 = myBalloonMaker.getBalloonDismiss(getContext(), getString(R.string.help_getstarted4), getActivity(), ArrowOrientation.TOP, 0.1f, onBalloonDismissListener);

            balloon1.showAlignRight(getActivity().findViewById(R.id.background_shadow));
            balloon1.relayShowAlignTop(balloon2, getActivity().findViewById(R.id.top_info)).
                    relayShowAlignBottom(balloon3, getActivity().findViewById(R.id.premier_location_image_card));

        }
    };

    /**
     * Second part of the help tour, started when the third balloon closes. It first scrolls toward
     * the bottom so the switch, spinner and lower buttons are on screen, then chains three more
     * balloons anchored to them.
     */
    private OnBalloonDismissListener onBalloonDismissListener = new OnBalloonDismissListener() {
        @Override
        public void onBalloonDismiss() {

            // The scroll target is the full display height; ScrollView clamps smoothScrollTo to
            // its maximum scroll, so on a short page this simply reaches the bottom.
            focusOnView(scrollView, getScreenHeight()); //scroll down to the toggle switch
            Balloon balloon4 = myBalloonMaker.getBalloonLayout(getContext(), 180, R.layout.balloon_getstarted_messagetoggle, getActivity(), ArrowOrientation.BOTTOM, 0.35f);
            Balloon balloon5 = myBalloonMaker.getBalloon(getContext(), getString(R.string.help_getstarted6), getActivity(), ArrowOrientation.BOTTOM, 0.8f);
            Balloon balloon6 = myBalloonMaker.getBalloon(getContext(), getString(R.string.help_getstarted7), getActivity(), ArrowOrientation.BOTTOM, 0.2f);

            balloon4.showAlignTop(getActivity().findViewById(R.id.getstarted_switch));//set switch help balloon to the toggle switch
            balloon4.relayShowAlignTop(balloon5, getActivity().findViewById(R.id.country_spinner)).// set country help balloon to the country spinner
                    relayShowAlignTop(balloon6, getActivity().findViewById(R.id.button_wrapper_top));
        }
    };

    /**
     * Attached only after setChecked in onCreateView, so restoring the initial state does not
     * write back to preferences; user toggles are committed synchronously and pushed to the view
     * model.
     */
    private CompoundButton.OnCheckedChangeListener switchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            prefs.edit().putBoolean("view_switch",isChecked).commit();
            appViewModel.setViewSwitch(isChecked);
        }
    };

    /**
     * Persists the chosen spinner index, hands it to the view model, then reloads the flag image,
     * which the view model derives from that choice.
     */
    private AdapterView.OnItemSelectedListener countryListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            prefs.edit().putInt("country_switch",position).commit();
            appViewModel.setChooseCountry2(position);
            countryFlag.setImageResource(appViewModel.getChooseFlag());
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity so this fragment shares the same AppViewModel instance, and its
        // premier list and position, with other fragments of that activity.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        // Back press navigates up while the nav host's child fragment manager has back stack
        // entries; with an empty stack it finishes the activity instead of leaving a blank host.
        OnBackPressedCallback callback = new OnBackPressedCallback(true ) {
            @Override
            public void handleOnBackPressed() {
                NavHostFragment navHostFragment = (NavHostFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                if (navHostFragment.getChildFragmentManager().getBackStackEntryCount()>0) {
                    Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
                } else {
                    getActivity().finish();
                }
            }
        };
        // Tied to this fragment's lifecycle, so the callback is active only while the fragment is
        // at least started and is removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Preferences come from the application context so the static field does not hold a
        // reference to the activity.
        View root = inflater.inflate(R.layout.fragment_get_started, container, false);
        prefs = PreferenceManager.
                getDefaultSharedPreferences(getActivity().getApplicationContext());

        viewSwitch = (SwitchCompat) root.findViewById(R.id.getstarted_switch);
        // The checked state comes from the view model, not directly from preferences.
        viewSwitch.setChecked(appViewModel.getViewSwitch());
        viewSwitch.setOnCheckedChangeListener(switchListener);

        premierContentCon = (ConstraintLayout) root.findViewById(R.id.premier_content_con);
        premierPopupContentCon = (ConstraintLayout) root.findViewById(R.id.premier_popup_con);
        popUpViewer = (ViewPager2) root.findViewById(R.id.premier_ads_viewer);
        adViewer = (ViewPager2) root.findViewById(R.id.premier_small_ads_viewer);
        fab_premier_popup =(FloatingActionButton)
                root.findViewById(R.id.fab_premier_popup);
        fab_premier_popup.setOnClickListener(fabPremierPopUpListener);

        addLocationButton = (Button) root.findViewById(R.id.addloc_btn);
        myLocationsButton = (Button) root.findViewById(R.id.myloc_btn);
        userProfileButton = (Button) root.findViewById(R.id.userprofile_btn);
        mapButton = (Button) root.findViewById(R.id.map_btn);
        businessBrowserButton = (Button) root.findViewById(R.id.businessbrowser_btn);
        addLocationButton.setOnClickListener(addLocationListener);myLocationsButton.setOnClickListener(myLocationsListener);
        userProfileButton.setOnClickListener(userProfileListener); mapButton.setOnClickListener(mapListener);
        businessBrowserButton.setOnClickListener(businessBrowserListener);

        countryFlag = (ImageView) root.findViewById(R.id.flag);
        countryFlag.setImageResource(appViewModel.getChooseFlag());

        callUsButton = (LinearLayout) root.findViewById(R.id.usrbtn_callus);
        messageUsButton = (LinearLayout) root.findViewById(R.id.usrbtn_messageus);
        websiteButton = (LinearLayout) root.findViewById(R.id.usrbtn_website);
        callUsButton.setOnClickListener(callUsListener);
        messageUsButton.setOnClickListener(messageUsListener);
        websiteButton.setOnClickListener(websiteListener);

        myCountry = (Spinner) root.findViewById(R.id.country_spinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.country_options, R.layout.subject_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        myCountry.setAdapter(adapter);
        // Selection is restored before the listener is attached, so setSelection itself cannot
        // reach countryListener.
        myCountry.setSelection(appViewModel.getChooseCountry());
        myCountry.setOnItemSelectedListener(countryListener);

        topInfoCon = (ConstraintLayout) root.findViewById(R.id.top_info);

        // Observer callbacks use the view lifecycle owner, so LiveData delivers them only once the
        // view is started, after handler has been assigned below.
        setPremiumObserver(); //show premium location ads

        // The message button is shown only when saved login JSON exists and parses to a user id
        // above zero; a missing key or an id of zero or less hides it.
        if(prefs.contains("user_login_data")){
            UserDetailsModel lastLoginData = gson.fromJson(prefs.getString("user_login_data", null),
                    UserDetailsModel.class);
            if(lastLoginData.getUserId()>0){
                messageUsButton.setVisibility(View.VISIBLE);
            }else{messageUsButton.setVisibility(View.GONE);}
        }else{messageUsButton.setVisibility(View.GONE);}

        scrollView = (ScrollView) root.findViewById(R.id.getstarted_scroll);

        handler = new Handler();

        return root;
    }



    /**
     * Every emission of the popup LiveData, whatever its value, triggers a fresh attempt to show
     * premier locations.
     */
    private void setPremiumObserver(){
        final Observer<Boolean> popUpObserver =
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(final Boolean popUpResult) {
                        Log.e("TAG", "onChanged: "+popUpResult );
                        showPremierLocations();
                    }
                };
        appViewModel.getMPremiumPopUp().observe(getViewLifecycleOwner(), popUpObserver);
    }

    /**
     * A null or empty premier list leaves both carousels hidden and starts no scrolling.
     */
    private void showPremierLocations() {
        Log.e("TAG", "showPremierLocations: "+String.valueOf(appViewModel.getPremierLocation()
                == null ? 0 : appViewModel.getPremierLocation().size()) );
        if (appViewModel.getPremierLocation() != null && appViewModel.getPremierLocation().size() > 0) {
            Log.e("TAG", "showPremierLocations: made it");
            setPopUp();
        }

    }
    /**
     * Builds new adapters on every call because each adapter captures the list size when it is
     * constructed. The callback is unregistered before it is registered so repeated calls never
     * attach it twice to the same viewer.
     */
    private void setPopUp(){
        Log.e("TAG", "showPremierLocations: made it2");
        premierAdAdapter = new PremierAdAdapter(this);
        adViewer.setAdapter(premierAdAdapter);
        adViewer.unregisterOnPageChangeCallback(adListener);
        adViewer.registerOnPageChangeCallback(adListener);
        premierContentCon.setVisibility(View.VISIBLE);

        premierPopUpAdapter = new PremierPopUpAdapter(this);
        popUpViewer.setAdapter(premierPopUpAdapter);
        popUpViewer.unregisterOnPageChangeCallback(adListener);
        popUpViewer.registerOnPageChangeCallback(adListener);
        premierPopupContentCon.setVisibility(View.VISIBLE);

        startPopUpScroll();
    }
    /**
     * Removes every pending callback first, so repeated calls leave exactly one scroller cycle
     * running. Each tick advances the shared position by one and wraps to zero at the last item;
     * with three locations the sequence is 0, 1, 2, 0, and the task reposts itself every 3000 ms.
     */
    private void startPopUpScroll(){
        try {
            Runnable scroller = new Runnable() {
                @Override
                public void run() {
                    Log.e("TAG", "run: ");
                    // This condition reads the list size on each tick, so a shorter list after an
                    // update still wraps at its new last index.
                    if(!(appViewModel.getPremierLocationPosition()>=appViewModel
                            .getPremierLocation().size()-1)) {
                        appViewModel.setPremierLocationPostion(appViewModel
                                .getPremierLocationPosition()+1);
                        popUpViewer.setCurrentItem(appViewModel.getPremierLocationPosition(),true);
                        adViewer.setCurrentItem(appViewModel.getPremierLocationPosition(), true);
                    }else{
                        appViewModel.setPremierLocationPostion(0);
                        popUpViewer.setCurrentItem(appViewModel.getPremierLocationPosition(),true);
                        adViewer.setCurrentItem(appViewModel.getPremierLocationPosition(),true);
                    }
                    handler.postDelayed(this, 3000);
                }
            };
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(scroller, 3000);
        }catch (Exception e){
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (premierAdAdapter != null && appViewModel.getPremierLocation() != null && appViewModel.getPremierLocation().size() > 0) {
            startPopUpScroll();
        }
    }

    //help balloon sequence, shown while the view switch is off
    private void startBalloons(){
        if(!appViewModel.getViewSwitch()) {
            myBalloonMaker = new MyBalloonMaker();
            Balloon startBalloon = myBalloonMaker.getStartBalloonLayout(getContext(), 200, R.layout.balloon_getstarted_start, getActivity(), startBalloonClickListener, ArrowOrientation.TOP, 0.3f);
            startBalloon.showAlignBottom(topInfoCon);
        }
    }

    /**
     * Posting defers the scroll until the view's pending layout has run, so the scroll range is
     * known when smoothScrollTo is applied.
     */
    private final void focusOnView(final ScrollView scroll, final int scrollY){
        scroll.post(new Runnable() {
            @Override
            public void run() {
                scroll.smoothScrollTo(0, scrollY);
            }
        });
    }

    /**
     * getRealMetrics reports the full display including system bars, so the value can exceed the
     * visible scroll viewport.
     */
    private int getScreenHeight(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        return height;
    }

    private View.OnClickListener addLocationListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_getstarted_to_nav_addlocations);
        }
    };

    /**
     * Passes a fixed premierkey argument so the destination screen can tell it was opened from
     * this screen's premier flow.
     */
    private View.OnClickListener myLocationsListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Bundle result = new Bundle();
            result.putString("premierkey", "premier");
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).
                    navigate(R.id.action_nav_getstarted_to_nav_myservices, result);

        }
    };

    private View.OnClickListener userProfileListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).
                    navigate(R.id.action_nav_getstarted_to_nav_userprofile);

        }
    };

    private View.OnClickListener mapListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).
                    navigate(R.id.action_nav_getstarted_to_nav_map);

        }
    };

    private View.OnClickListener businessBrowserListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment).
                    navigate(R.id.action_nav_getstarted_to_nav_businessbrowser);

        }
    };

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself.
     */
    private View.OnClickListener callUsListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:+000 00 000 0000"));
            startActivity(callIntent);
        }
    };

    private View.OnClickListener messageUsListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Navigation.findNavController(getActivity(), R.id.nav_host_fragment)
                    .navigate(R.id.action_nav_getstarted_to_nav_sendMessage);
        }
    };

    private View.OnClickListener websiteListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Uri uri = Uri.parse("https://www.appsite.example");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    };

    /**
     * Hides the large popup carousel, leaving the small ad strip visible, and then offers the help
     * tour.
     */
    private View.OnClickListener fabPremierPopUpListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            premierPopupContentCon.setVisibility(View.GONE);
            startBalloons(); // help balloons
        }
    };

    /**
     * Feeds the small ad strip; each page is a PremierAdFragment built for its index, which it
     * presumably uses to look up the entry in the shared list.
     */
    public class PremierAdAdapter extends FragmentStateAdapter {
        /**
         * Captured once when the adapter is created, so the page count does not follow later list
         * changes until setPopUp builds a new adapter.
         */
        private Integer dataSize = appViewModel.getPremierLocation().size();

        public PremierAdAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return PremierAdFragment.newInstance(position);
        }

        @Override
        public int getItemCount() {
            return dataSize;
        }

    }

    /**
     * Feeds the large popup carousel with the same page count as the ad strip, so one position
     * index is valid for both viewers.
     */
    public class PremierPopUpAdapter extends FragmentStateAdapter {
        /**
         * Resolved when the adapter is constructed; each popup page receives this string along
         * with its index to know which screen created it.
         */
        String fragmentSource = getString(R.string.fragment_type_getstarted);
        private Integer dataSize = appViewModel.getPremierLocation().size();

        public PremierPopUpAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return PremierAdPopUpFragment.newInstance(position,fragmentSource);
        }

        @Override
        public int getItemCount() {
            return dataSize;
        }

    }

    /**
     * Deserializes one CreateRouteRequestV1 from the temporary file in the app's files directory;
     * a missing or unreadable file or an unknown class is logged and the method returns null.
     */
    private CreateRouteRequestV1 tempGetData(){
        String filename = "tempdata.wfr";
        CreateRouteRequestV1 data = null;
        ObjectInputStream objectIn = null;
        FileInputStream fileIn = null;
        try {
            fileIn = new FileInputStream(new
                    File(getContext().getFilesDir().toString() + "/" + filename));
            objectIn = new ObjectInputStream(fileIn);
            data = (CreateRouteRequestV1) objectIn.readObject();
            objectIn.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }finally {
            if (objectIn != null) {
                try {
                    objectIn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (fileIn != null) {
                try {
                    fileIn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

    /**
     * Returns true only when the temporary file was actually removed; a false result from
     * File.delete, including when the file does not exist, shows an error toast and returns false.
     */
    private Boolean deleteTempFile(){
        File dir = getActivity().getFilesDir();
        File file = new File(dir, "tempdata.wfr");
        boolean deleted = file.delete();

        if(!deleted){
            ToastUtils.showErrorToast(getContext(), getString(R.string.cr_message15));
            return false;
        }else{
            return true;
        }
    }
}
