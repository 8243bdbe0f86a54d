/*
 * Shows one slide of a route preview as a collapsible details card: the location, the start point,
 * or one landmark. The data comes from the activity-scoped AppViewModel. newInstance stores a mode
 * string and a slide position. onResume switches on that mode, fills the card through
 * buildLocation, buildStartPoint or buildLandmark, and then sets the navigation arrows and the
 * shared position. Click listeners move the shared position, open image and info popups tracked
 * through MapRouteViewModel's wrapper state, toggle the card's collapse state, and launch dial or
 * WhatsApp intents. The card's collapse state persists in AppViewModel, so it carries over when
 * this view is created again.
 */
package com.ixrotia.waterfall.route_viewer;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.util.Linkify;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.model.viewmodels.MapRouteViewModel;
import com.ixrotia.waterfall.utils.ToastUtils;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

/**
 * Each instance renders a single slide. Slide position 0 is the location, 1 is the start point,
 * and 2 and above are landmarks.
 */
public class CurrentRouteViewerFragment extends Fragment {
    /**
     * Bundle keys for the mode string and slide position that newInstance writes and onCreate
     * reads back.
     */
    private static final String ARG_FRAGTYPE = "param1";
    private static final String ARG_POSITION = "param2";

    /**
     * Mode string matched by the switch in onResume. A value with no matching case leaves the card
     * unfilled.
     */
    private String fType;
    /**
     * Slide index of this fragment. It offsets the landmark lookup and is the base for the
     * previous/next arrows.
     */
    private Integer position;
    private ImageView viewToggle;
    private Integer heightChange;
    /**
     * Local mirror of AppViewModel's card-seen flag. It is set in onViewCreated and flipped by
     * cardCollapseListener.
     */
    private Boolean cardSeen;
    private Display display;
    private View viewBackgroundToggle;
    private ConstraintLayout infoCard;
    private ConstraintLayout imageConPopup;
    private ConstraintLayout infoConPopup;
    private ConstraintLayout telephoneCon;
    private ConstraintLayout whatsAppCon;
    private ConstraintLayout toggleCon;
    private FloatingActionButton fab_popup;
    private Button infoButton;
    private ConstraintLayout cTel;
    private Button tel;
    private Button whatsApp;
    private TextView infoName;
    private TextView infoNeighborhood;
    private TextView infoDesc;
    private TextView infoCategory;
    private TextView infoSubcategory;
    private TextView infoWebsite;
    private ImageView titlePin;
    private TextView titleName;
    private ImageView imageView;
    private TextView infoStartTime;
    private TextView infoEndTime;
    private ImageView neighborhoodIcon;
    private ConstraintLayout wrapperImageView;
    private TextView infoLeader;
    private TextView infoRouteName;
    private TextView titleTitleName;
    private TextView navText;
    private ConstraintLayout preNav;
    private ConstraintLayout nextNav;
    private ConstraintLayout categoryCon;
    private ConstraintLayout subCategoryCon;
    private ConstraintLayout websiteCon;
    private ConstraintLayout routeNameCon;
    private ConstraintLayout neighborhoodCon;
    private ConstraintLayout startTimeCon;
    private ConstraintLayout endTimeCon;
    private ConstraintLayout navCon;
    private ImageView navIcon;
    private Button imageToggle;
    private AppViewModel appViewModel;
    private MapRouteViewModel mapRouteViewModel;
    private CreateRouteRequestV1 createRouteRequestV1;
    private CreateRouteRequestV1.LandmarkData landmarkData;
    /**
     * Image shown on the card and reused by popupImageListener. It holds whatever the last build
     * method stored, and buildStartPoint does not change it.
     */
    private String imageUrl;
    private ImageView imageViewPopup;
    private Uri imageUri;

    public CurrentRouteViewerFragment() {

    }

    /**
     * Packs the mode and position into the arguments bundle, so onCreate can restore them when the
     * fragment is recreated.
     */
    public static CurrentRouteViewerFragment newInstance(String param1, Integer param2) {
        CurrentRouteViewerFragment fragment = new CurrentRouteViewerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FRAGTYPE, param1);
        args.putInt(ARG_POSITION, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields stay null without arguments, so this fragment is expected to come from
        // newInstance.
        if (getArguments() != null) {
            fType = getArguments().getString(ARG_FRAGTYPE);
            position = getArguments().getInt(ARG_POSITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_current_route_viewer, container, false);
        viewToggle = view.findViewById(R.id.card_collapse_button);
        viewBackgroundToggle = view.findViewById(R.id.card_collapse_background);
        viewBackgroundToggle.setOnClickListener(cardCollapseListener);
        infoCard = view.findViewById(R.id.wrapper_details_card);
        fab_popup = view.findViewById(R.id.fab_popup);
        fab_popup.setOnClickListener(fabPopupListener);
        imageConPopup = view.findViewById(R.id.image_container_popup);
        imageViewPopup = view.findViewById(R.id.image_popup);
        infoConPopup = view.findViewById(R.id.info_container_popup);
        infoButton = view.findViewById(R.id.info_button);
        infoButton.setOnClickListener(infoButtonListener);
        infoName = view.findViewById(R.id.popup_name);
        infoNeighborhood = view.findViewById(R.id.neighborhood);
        infoDesc = view.findViewById(R.id.popup_desc);
        infoCategory = view.findViewById(R.id.popup_category);
        infoSubcategory = view.findViewById(R.id.popup_sub_category);
        infoWebsite = view.findViewById(R.id.popup_website);
        titlePin = view.findViewById(R.id.title_pin);
        titleName = view.findViewById(R.id.name_info);
        imageView = view.findViewById(R.id.info_pic);
        wrapperImageView = view.findViewById(R.id.wrapper_info_pic);
        infoLeader = view.findViewById(R.id.popup_leader);
        infoRouteName = view.findViewById(R.id.popup_route_name);
        titleTitleName = view.findViewById(R.id.title_name);
        navText = view.findViewById(R.id.nav_dir);
        preNav = view.findViewById(R.id.wrapper_navigate_previous);
        preNav.setOnClickListener(returnListener);
        nextNav = view.findViewById(R.id.wrapper_navigate_next);
        nextNav.setOnClickListener(advanceListener);
        routeNameCon = view.findViewById(R.id.popup_route_name_con);
        categoryCon = view.findViewById(R.id.popup_category_con);
        subCategoryCon = view.findViewById(R.id.popup_sub_category_con);
        websiteCon = view.findViewById(R.id.popup_website_con);
        telephoneCon = view.findViewById(R.id.popup_telephone_con);
        whatsAppCon = view.findViewById(R.id.whatsapp_con);
        tel = view.findViewById(R.id.usrbtn_current_tel);
        tel.setOnClickListener(callListener);
        whatsApp = view.findViewById(R.id.usrbtn_current_whatsapp);
        whatsApp.setOnClickListener(whatsAppListener);
        neighborhoodCon = view.findViewById(R.id.wrapper_navigate_neighborhood);
        navCon = view.findViewById(R.id.wrapper_navigate_directions);
        navIcon = view.findViewById(R.id.nav_icon);
        startTimeCon = view.findViewById(R.id.popup_start_date_con);
        endTimeCon = view.findViewById(R.id.popup_end_time_con);
        infoStartTime = view.findViewById(R.id.popup_start_time);
        infoEndTime = view.findViewById(R.id.popup_end_time);
        neighborhoodIcon = view.findViewById(R.id.neighborhood_icon);
        toggleCon = view.findViewById(R.id.image_toggle_con);
        imageToggle = view.findViewById(R.id.image_toggle);
        // Both view models are scoped to the activity, so every slide fragment and the hosting
        // screen share the same position, card state and route data.
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        mapRouteViewModel = new ViewModelProvider(getActivity()).get(MapRouteViewModel.class);
        // closes any open popup when the position changes
        Observer<Integer> positionObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Same reset as fabPopupListener, so a popup opened on one slide never stays open
                // after the shared position moves.
                mapRouteViewModel.setWrapperState(false);
                fab_popup.setVisibility(View.GONE);
                infoConPopup.setVisibility(View.GONE);
                imageConPopup.setVisibility(View.GONE);
            }
        };
        // The observer is tied to this fragment's view lifecycle.
        appViewModel.getMutablePosition().observe(getViewLifecycleOwner(), positionObserver);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // restores collapse/expand state from app view model
        if (!appViewModel.getCardSeen()) {
            infoCard.setTranslationY(dpToPx(165, getContext()));
            cardSeen = false;
            viewToggle.setImageResource(R.drawable.ic_triangle_icon_up);
        } else {
            cardSeen = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each build method starts by hiding all arrows, so the arrow calls in a case must come
        // after its build call. Otherwise they would be hidden again.
        switch (fType) {
            case "previewlocation":
                // populate the UI with location data
                buildLocation();
                break;

            case "previewstartpoint":
                // populates the UI with start point data
                buildStartPoint();
                break;

            case "previewlocationtotal":
                // populates the UI with location data
                buildLocation();
                // The location slides report shared position 0 whether they are the first or the
                // last slide.
                appViewModel.setPosition(0);
                // shows right arrow
                hideArrows("showright");
                // shows location message if position is in the first slide
                if (position == 0 && !appViewModel.getViewSwitch()) {
                    ToastUtils.showInfoToast(getActivity(), getString(R.string.crv_message1));
                }
                break;

            case "previewlocationtotalend":
                // populates the UI with location data
                buildLocation();
                // shows left arrow
                hideArrows("showleft");
                appViewModel.setPosition(0);
                // shows location message if position is in the first slide
                if (position == 0 && !appViewModel.getViewSwitch()) {
                    ToastUtils.showInfoToast(getActivity(), getString(R.string.crv_message1));
                }
                break;

            // The start point sits between location and landmarks, so both arrows are shown after
            // buildStartPoint hid them.
            case "previewstartpointtotal":
                // populates the UI with start point data
                buildStartPoint();
                // shows both arrows
                hideArrows("showright");
                hideArrows("showleft");
                appViewModel.setPosition(1);
                break;

            case "previewlandmarktotal":
                // populates the UI
                buildLandmark();
                appViewModel.setPosition(position);
                break;
        }
    }

    /**
     * Fills the card from the route request's location fields. Optional rows and images appear
     * only when their values are non-null and non-empty.
     */
    private void buildLocation() {
        createRouteRequestV1 = appViewModel.getCreateRouteRequestV1();
        hideArrows("hideall");
        infoName.setText(createRouteRequestV1.getName());
        infoNeighborhood.setText(createRouteRequestV1.getNeighborhood());
        infoDesc.setText(createRouteRequestV1.getDescriptions());
        infoCategory.setText(createRouteRequestV1.getCategoryName());
        infoSubcategory.setText(createRouteRequestV1.getSubCategory());
        infoWebsite.setText(createRouteRequestV1.getWebsite());
        BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, infoWebsite);
        titleName.setText(createRouteRequestV1.getName());
        titlePin.setImageResource(R.drawable.ic_pin_red);
        // The call row shows only for a non-empty phone. The WhatsApp row below uses its own link
        // field as its condition, while the WhatsApp listener builds its URL from the phone
        // fields.
        if (createRouteRequestV1.getPhone() != null && createRouteRequestV1.getPhone().length() > 0) {
            telephoneCon.setVisibility(View.VISIBLE);
        } else {
            telephoneCon.setVisibility(View.GONE);
        }
        if (createRouteRequestV1.getWhatsappLink() != null && createRouteRequestV1.getWhatsappLink().length() > 0) {
            whatsAppCon.setVisibility(View.VISIBLE);
        } else {
            whatsAppCon.setVisibility(View.GONE);
        }
        imageUrl = createRouteRequestV1.getLocationUri();
        // sets image if there is one
        if (imageUrl != null && imageUrl.length() > 0) {
            Glide.with(this).load(imageUrl)
                    .placeholder(R.drawable.ic_menu_camera)
                    .error(R.drawable.ic_menu_camera)
                    .centerCrop()
                    .into(imageView);
            imageView.setOnClickListener(popupImageListener);
            // The ad/location toggle is offered only when both a location image and an ad image
            // exist. An ad image without a location image never shows the toggle.
            if (createRouteRequestV1.getAdImage() != null && createRouteRequestV1.getAdImage().length() > 0) {
                // shows the location/ad image toggle and attaches its click listener
                toggleCon.setVisibility(View.VISIBLE);
                imageToggle.setOnClickListener(imageToggleListener);
            }
        }
        // checks if event or sponsored
        if (createRouteRequestV1.getStartTime() != 0) {
            startTimeCon.setVisibility(View.VISIBLE);
            endTimeCon.setVisibility(View.VISIBLE);
            infoStartTime.setText(getDateString(createRouteRequestV1.getStartTime()));
            infoEndTime.setText(getDateString(createRouteRequestV1.getEndTime()));
            infoNeighborhood.setText(createRouteRequestV1.getSubCategory());
            neighborhoodIcon.setImageResource(R.drawable.ic_invitation);
        }
    }

    /**
     * Treats t as epoch milliseconds and formats it with the pattern held in a string resource.
     * Going through Timestamp and Date keeps the same millisecond value, so the pattern alone
     * decides the output text.
     */
    private String getDateString(long t) {
        Timestamp stamp = new Timestamp(t);
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.loc_message2));
        String dateString = sdf.format(new Date(stamp.getTime()));
        return dateString;
    }

    /**
     * Start point slide. It has no image: the image wrapper is INVISIBLE, so it keeps its layout
     * space, and no popup listener is attached here.
     */
    private void buildStartPoint() {
        hideArrows("hideall");
        hideViews("startpoint");
        wrapperImageView.setVisibility(View.INVISIBLE);
        createRouteRequestV1 = appViewModel.getCreateRouteRequestV1();
        infoLeader.setText(getString(R.string.crv_message2));
        infoRouteName.setText(createRouteRequestV1.getRouteName());
        infoName.setText(createRouteRequestV1.getStartName());
        infoDesc.setText(createRouteRequestV1.getStartDescriptions());
        titleName.setText(createRouteRequestV1.getStartName());
        titleTitleName.setText(getString(R.string.crv_message3));
        titlePin.setImageResource(R.drawable.ic_pin_green);
    }

    /**
     * Landmark slide. It shows the landmark's name, description, direction label, optional image
     * and a direction icon.
     */
    public void buildLandmark() {
        hideViews("landmark");
        // Landmarks start after the location (0) and start point (1). For example, the fragment at
        // position 4 reads landmark index 2.
        landmarkData = appViewModel.getSelectionLandmarkDataIndex(position - 2);
        Log.e("TAG", "onViewCreated: made it now " + landmarkData.getLandmarkName());
        infoLeader.setText(getString(R.string.crv_message4));
        infoName.setText(landmarkData.getLandmarkName());
        infoDesc.setText(landmarkData.getLandmarkDescription());
        titleName.setText(landmarkData.getLandmarkName());
        titleTitleName.setText(getString(R.string.crv_message5));
        titlePin.setImageResource(R.drawable.ic_pin_yellow);
        navText.setText(landmarkData.getDirectionName());
        // check for picture
        imageUrl = landmarkData.getLandmarkImage();
        // Without a landmark image, the ImageView keeps its layout default and gets no popup
        // listener.
        if (imageUrl != null && imageUrl.length() > 0) {
            Glide.with(this).load(imageUrl)
                    .placeholder(R.drawable.ic_menu_camera)
                    .error(R.drawable.ic_menu_camera)
                    .centerCrop()
                    .into(imageView);
            imageView.setOnClickListener(popupImageListener);
        }
        // getLandmarkDirections is treated as 1-based: 0 (no direction) loads nothing, and a value
        // beyond the direction list throws. The arrow drawable covers a failed or missing image load.
        Glide.with(getActivity()).load(landmarkData.getLandmarkDirections() == 0 ? null : appViewModel.getDirectionData().get(landmarkData.getLandmarkDirections() - 1).getImagerUrl())
                .placeholder(R.drawable.ic_triple_arrow)
                .error(R.drawable.ic_triple_arrow)
                .centerCrop()
                .into(navIcon);
    }


    /**
     * Takes one action per call, and each action touches at most the two arrow containers. A
     * string outside the listed cases changes nothing. Hiding uses INVISIBLE, so the arrow space
     * stays reserved.
     */
    public void hideArrows(String action) {
        switch (action) {
            case "hideall":
                preNav.setVisibility(View.INVISIBLE);
                nextNav.setVisibility(View.INVISIBLE);
                break;
            case "hideleft":
                preNav.setVisibility(View.INVISIBLE);
                break;
            case "hideright":
                nextNav.setVisibility(View.INVISIBLE);
                break;
            case "showright":
                nextNav.setVisibility(View.VISIBLE);
                break;
            case "showleft":
                preNav.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Sets field visibility per slide type. GONE rows collapse their space, while INVISIBLE rows
     * (telephone, neighborhood) keep it so the card layout does not shift.
     */
    public void hideViews(String area) {
        switch (area) {
            case "startpoint":
                routeNameCon.setVisibility(View.VISIBLE);
                categoryCon.setVisibility(View.GONE);
                subCategoryCon.setVisibility(View.GONE);
                websiteCon.setVisibility(View.GONE);
                telephoneCon.setVisibility(View.INVISIBLE);
                neighborhoodCon.setVisibility(View.INVISIBLE);
                break;
            case "landmark":
                categoryCon.setVisibility(View.GONE);
                subCategoryCon.setVisibility(View.GONE);
                websiteCon.setVisibility(View.GONE);
                telephoneCon.setVisibility(View.INVISIBLE);
                neighborhoodCon.setVisibility(View.INVISIBLE);
                navCon.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Converts density-independent pixels using the context's display metrics, and the int cast
     * truncates the result. For example, 165dp at density 2.0 gives 330px.
     */
    public static int dpToPx(float dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Writes the same target index to both shared position fields. The slide's own observer then
     * closes any open popups.
     */
    private View.OnClickListener returnListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            appViewModel.setPosition(position - 1);
            appViewModel.setPosition2(position - 1);
        }
    };

    /**
     * Mirror of returnListener, moving one slide forward from this fragment's position.
     */
    private View.OnClickListener advanceListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            appViewModel.setPosition(position + 1);
            appViewModel.setPosition2(position + 1);
        }
    };

    /**
     * The button's label holds the toggle state. If it equals the ad-view string, the ad image
     * loads into the popup and the label switches to location view. Otherwise the location image
     * returns and the label switches back.
     */
    private View.OnClickListener imageToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (imageToggle.getText().toString().equals(getString(R.string.crv_adview))) {
                Glide.with(CurrentRouteViewerFragment.this).load(appViewModel.getCreateRouteRequestV1().getAdImage())
                        .placeholder(R.drawable.ic_menu_camera)
                        .error(R.drawable.ic_menu_camera)
                        .centerCrop()
                        .into(imageViewPopup);
                imageToggle.setText(getString(R.string.crv_locview));
            } else {
                Glide.with(CurrentRouteViewerFragment.this).load(appViewModel.getCreateRouteRequestV1().getLocationUri())
                        .placeholder(R.drawable.ic_menu_camera)
                        .error(R.drawable.ic_menu_camera)
                        .centerCrop()
                        .into(imageViewPopup);
                imageToggle.setText(getString(R.string.crv_adview));
            }
        }
    };

    /**
     * Joins the country code and number into a tel: URI. ACTION_DIAL opens the dialer with the
     * number filled in, and the user still has to place the call.
     */
    private View.OnClickListener callListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String teltex = appViewModel.getCreateRouteRequestV1().getPhoneCcode() + appViewModel.getCreateRouteRequestV1().getPhone();
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + teltex));
            startActivity(intent);
        }
    };

    private View.OnClickListener whatsAppListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Fixed greeting that includes the location name. Uri.encode makes it safe to use as
            // the text query parameter.
            String message = "Hello!  I am interested in your Waterfall Location " +
                    appViewModel.getCreateRouteRequestV1().getName() +
                    ".  Can we chat please?";
            // substring(1) drops the first character of the country code, so a code stored as
            // "+52" becomes "52" before the local number is appended.
            String url = "https://wa.me/" + appViewModel.getCreateRouteRequestV1().getPhoneCcode().substring(1) + appViewModel.getCreateRouteRequestV1().getPhone() + "?text=" + Uri.encode(message);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            getContext().startActivity(intent);
        }
    };

    /**
     * Slides the card between collapsed (165dp down) and expanded (0) over 600ms. It also writes
     * the new state to AppViewModel, so onViewCreated restores it on the next view.
     */
    private View.OnClickListener cardCollapseListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // animates card to collapsed or expanded position
            if (cardSeen) {
                ObjectAnimator cardAnimate = ObjectAnimator.ofFloat(infoCard, "translationY", dpToPx(165, getContext()));
                cardAnimate.setDuration(600);
                cardAnimate.start();
                viewToggle.setImageResource(R.drawable.ic_triangle_icon_up);
                appViewModel.setCardSeen(false);
            } else {
                ObjectAnimator cardAnimate = ObjectAnimator.ofFloat(infoCard, "translationY", 0);
                cardAnimate.setDuration(600);
                cardAnimate.start();
                viewToggle.setImageResource(R.drawable.ic_triangle_icon_down);
                appViewModel.setCardSeen(true);
            }
            // The flip happens after the branch, so the branch always reads the state from before
            // the click.
            cardSeen = !cardSeen;
        }
    };

    /**
     * Opens the image popup with the current imageUrl and closes the info popup if it is open. At
     * most one popup shows at a time, and the close button becomes visible.
     */
    private View.OnClickListener popupImageListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mapRouteViewModel.setWrapperState(true);
            fab_popup.setVisibility(View.VISIBLE);
            Glide.with(CurrentRouteViewerFragment.this).load(imageUrl)
                    .into(imageViewPopup);
            imageConPopup.setVisibility(View.VISIBLE);
            if (infoConPopup.getVisibility() == View.VISIBLE) {
                infoConPopup.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Counterpart of popupImageListener. It opens the info popup and closes the image popup, and
     * flags the wrapper state as open in MapRouteViewModel.
     */
    private View.OnClickListener infoButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mapRouteViewModel.setWrapperState(true);
            fab_popup.setVisibility(View.VISIBLE);
            infoConPopup.setVisibility(View.VISIBLE);
            if (imageConPopup.getVisibility() == View.VISIBLE) {
                imageConPopup.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Closes both popups, hides itself, and clears the shared wrapper state. It uses the same
     * steps as the position observer.
     */
    private View.OnClickListener fabPopupListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mapRouteViewModel.setWrapperState(false);
            fab_popup.setVisibility(View.GONE);
            infoConPopup.setVisibility(View.GONE);
            imageConPopup.setVisibility(View.GONE);
        }
    };


}
