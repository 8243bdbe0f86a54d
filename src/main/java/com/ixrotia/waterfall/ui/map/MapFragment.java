package com.ixrotia.waterfall.ui.map;

import android.Manifest;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.canhub.cropper.CropImage;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.OnBalloonClickListener;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.childfragments.my_services.EventsServiceFragment;
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.request.NameRequest;
import com.ixrotia.waterfall.model.request.NewLocationNamesRequest;
import com.ixrotia.waterfall.model.request.SingleLocationResponse;
import com.ixrotia.waterfall.model.response.AllLocationNameResponse;
import com.ixrotia.waterfall.model.response.LandmarkResponse;
import com.ixrotia.waterfall.model.response.MiniMartItemsResponse;
import com.ixrotia.waterfall.model.response.MiniMartSingleResponse;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.model.viewmodels.MapRouteViewModel;
import com.ixrotia.waterfall.model.viewmodels.MinimartViewModel;
import com.ixrotia.waterfall.network.ApiClient;
import com.ixrotia.waterfall.route_viewer.CurrentRouteViewerFragment;
import com.ixrotia.waterfall.ui.minimart.AdItemMiniMartFragment;
import com.ixrotia.waterfall.utils.DatabaseHelper;
import com.ixrotia.waterfall.utils.DialogUtils;
import com.ixrotia.waterfall.utils.LocationNameProvider;
import com.ixrotia.waterfall.utils.MyBalloonMaker;
import com.ixrotia.waterfall.utils.ToastUtils;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

import org.osmdroid.api.IMapController;
import org.osmdroid.bonuspack.routing.OSRMRoadManager;
import org.osmdroid.bonuspack.routing.Road;
import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.util.Distance;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.compass.CompassOverlay;
import org.osmdroid.views.overlay.compass.InternalCompassOrientationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapFragment extends Fragment {

    /**
     * Static, so it refers to the controller of whichever MapView was inflated last. onCreateView
     * reassigns it every time, and the listeners, the location callback and the permission handler
     * all move the camera through it.
     */
    public static IMapController mapController;
    private FloatingActionButton fab, fab_navigate, miniMartAdClose;
    private Button searchButton, qrButton;
    private SearchView locationSearch;
    private ViewPager2 viewPager, miniMartAds;
    private ConstraintLayout searchBanner, qrBanner, miniMartLayout, miniMartAdButton, miniMartAdLayout, animationLayout;
    private TextView miniMartText, miniMartAdText, adInfo;
    private Marker locationMarker, landmarkMarker, m, startPointMarker;
    private Road gpsRoute;
    /**
     * Static lines rebuilt on every draw. drawRoute fills the first two from the route road and
     * places them in overlay slots 2 and 3; drawRoute2 fills the last two from the navigation road
     * and places them in slots 0 and 1.
     */
    private static Polyline routeLine, routeLine2, routeLine3, routeLine4;
    private OSRMRoadManager roadManager;

    private MapView map;
    private HomeCurrentRouteViewerAdapter currentRouteViewerAdapter;
    private MiniMartAdAdapter miniMartAdAdapter;

    /**
     * Static flag that onCreate resets to false. onResume uses it to skip enabling location on the
     * first resume after creation, because onViewCreated has just done that through
     * setCurrentLocation or asked for permission. Every later resume turns location back on after
     * onPause switched it off.
     */
    private static boolean firstResume;
    //shared prefs for db
    private static SharedPreferences prefs;

    /**
     * Preferences key holding the time of the last successful name download as epoch milliseconds
     * in decimal text. After a failed database write it holds an empty string, so the next start
     * downloads everything.
     */
    private static final String LOCATION_DATA = "location_data";

    private LocationNameProvider locationNameProvider;

    private SearchManager searchManager;
    /**
     * Points of the drawn route in travel order: start point, each named landmark, then the
     * destination. drawRoute sends this list to the road manager, and both distance checks read
     * its last element as the destination.
     */
    private ArrayList<GeoPoint> mList = new ArrayList<>();
    private ArrayList<GeoPoint> aList = new ArrayList<>();
    /**
     * Holds the start, landmark and destination markers of the current route. displayRoute fills a
     * new folder each time, and drawRoute appends it to the overlays after the route lines so the
     * pins draw above them.
     */
    private FolderOverlay markerSet;

    private BarcodeDetector detector;
    /**
     * Image address carried across the QR flow. The pick result sets it, the storage-permission
     * result (code 201) reads it, the crop result replaces it, and the media scan broadcast sends
     * it.
     */
    private Uri uri;

    private MyLocationNewOverlay myLocationoverlay;

    /**
     * Display mode read by onViewCreated, fabListener, setCurrentLocation and the card adapter.
     * Values used in the code are "", "viewroute", "viewlandmark", "linkroute", "linklandmark",
     * "minimartroute" and "viewvisit". onCreateView derives it from the view model, onViewCreated
     * overwrites it from the arguments, and findRoute sets it to "linkroute".
     */
    private String mapKey;

    private AppViewModel appViewModel;
    private MinimartViewModel minimartViewModel;
    private MapRouteViewModel mapRouteViewModel;

    private SpringAnimation springAnimation;
    private CardView sliderHint;

    /**
     * Runs when the slider-hint spring stops, including when it is cancelled. It attaches the
     * slide-out animation to the hint container and hides the container. onCreateView registers it
     * and onDestroyView removes it.
     */
    private DynamicAnimation.OnAnimationEndListener springEndListener = new DynamicAnimation.OnAnimationEndListener() {
        @Override
        public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
            Animation myAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slider_hint_animation);
            animationLayout.setAnimation(myAnimation);
            animationLayout.setVisibility(View.GONE);
        }
    };

    /**
     * Gets the three view models from the activity's store, so they outlive this fragment's view
     * and are shared with other fragments; zoom, centre, the route and the flags are kept there
     * across rotations. Also registers the back handler and creates the name provider used for
     * search suggestions.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firstResume = false;
        //get viewmodel
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        minimartViewModel = new ViewModelProvider(getActivity()).get(MinimartViewModel.class);
        mapRouteViewModel = new ViewModelProvider(getActivity()).get(MapRouteViewModel.class);

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event

                NavHostFragment navHostFragment = (NavHostFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                // With entries on the navigation back stack, back goes up one destination and
                // resets the route data in the view model; with none, back closes the activity.
                // The callback is created enabled, so it takes every back press while this
                // fragment is active.
                if(navHostFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                    Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
                    appViewModel.clearLocationCreationData();
                    appViewModel.initializeData();
                }else{
                    getActivity().finish();
                }
            }
        };
        // Passing this fragment as lifecycle owner removes the callback automatically when the
        // fragment is destroyed, so it cannot fire for a later screen.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        locationNameProvider = new LocationNameProvider();

    }

    /**
     * Syncs the local location-name table with the server. An empty callDate asks for every name
     * and refills the table; any other callDate, formatted as yyyy-MM-dd'T'HH:mm:ss, asks only for
     * newer names and appends them. The screen orientation stays locked until either callback
     * runs, and the Activity is captured once so both callbacks use the same instance.
     */
    private void downloadLocationData(String callDate){
        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        Call<AllLocationNameResponse> call;

        if(callDate.length() == 0){
            //call to get all the location names from the back end
            call = ApiClient.apiInterface().getAllUserLocationNames();
        }else {
            //call to only get the latest location names compared with the date we have in local memory
            NewLocationNamesRequest newLocationNamesRequest = new NewLocationNamesRequest();
            newLocationNamesRequest.setDate(callDate);
            call = ApiClient.apiInterface().getNewUserLocationNames(newLocationNamesRequest);
        }
        call.enqueue(new Callback<AllLocationNameResponse>() {
            @Override
            public void onResponse(Call<AllLocationNameResponse> call, Response<AllLocationNameResponse> response) {
                // Only a 200 response whose status is 1 writes to the database, the preferences
                // and the download flag. Any other code or status leaves the download flag set, so
                // the next onCreateView tries again.
                if (response.code() == 200) {
                    //if the response is 200 it is OK to use the response otherwise leave it
                    AllLocationNameResponse nameResponse = response.body();
                    if (nameResponse.getStatus() == 1) {
                        //space to add an error if status is not 1

                        Boolean result;
                        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(activity);

                        if(callDate.length() == 0) {
                            //full download: refill the table
                            result = databaseHelper.fillDb2(nameResponse.getData());

                        }else {
                            //partial download: add the new names to the table
                            result = databaseHelper.addToDb(nameResponse.getData());
                        }
                        databaseHelper.close();

                        // A successful write stores the current time in milliseconds, which the
                        // next onCreateView turns into the date for an incremental request. A
                        // failed write stores an empty string, and the empty value sends the next
                        // onCreateView down the full-download branch.
                        if(result){
                            //store the current timestamp as a string
                            prefs.edit().putString(LOCATION_DATA, String.valueOf(Calendar.getInstance().getTimeInMillis())).commit();
                        }else{
                            //clear the timestamp so everything is downloaded again next time
                            prefs.edit().putString(LOCATION_DATA, String.valueOf("")).commit();
                        }
                        //set this back to false because we no longer need to redownload anything
                        appViewModel.setDownloadNames(false);

                    }
                }
                //unlock the screen orientation
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onFailure(Call<AllLocationNameResponse> call, Throwable t) {
                //unlock the screen orientation
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }

    /**
     * Branches on isRemoving(). On removal it re-arms the name download and either keeps or clears
     * the shared mini mart and route data. Otherwise it stores zoom and centre and raises the
     * rotate flag, which onViewCreated, displayRoute, the observers and setCurrentLocation read
     * for the next view. The spring is stopped in both cases before the view goes.
     */
    @Override
    public void onDestroyView() {

        if (isRemoving()) {
            // only when fragment is completely destroyed
            appViewModel.setDownloadNames(true);
            // isMiniMart is set by miniMartListener just before navigating to the mini mart
            // viewer. Here it is consumed: it is reset to false and the mini mart and route data
            // are kept for that screen. Without the flag, the mini mart, the location data and all
            // view-model data are reset.
            if (minimartViewModel.getIsMiniMart()) {
                //this is when moving from the mini mart role to the edit mini mart role ...
                //we must keep it alive
                minimartViewModel.setIsMiniMart(false);
            } else {
                //when we move from view mini mart to the main form we do not want to kill anything
                //only clear the mini mart
                minimartViewModel.clearMiniMart();
                //clear location data
                appViewModel.clearLocationCreationData();

                //initialize all new data
                appViewModel.initializeData();
            }

        }else{
            //coming from a rotation
            //set as a rotate
            appViewModel.setIsRotate(true);

            //set the map zoom
            appViewModel.setMapZoom(map.getZoomLevelDouble());
            //set the center point
            appViewModel.setMapCenter(map.getMapCenter());

            // When a mini mart with a positive id is already loaded and no reuse is pending, marks
            // it for reuse. The next getMiniMart then shows it from the view model without a
            // network call.
            if(!minimartViewModel.getMiniMartReturn()){
                if(minimartViewModel.getMiniMartList() != null && minimartViewModel.getMiniMartList().getId() > 0){
                    minimartViewModel.setMiniMartReturn(true);
                }

            }
        }

        // Cancelling a running spring still reports its end, so the hint is hidden once. The
        // listener is then removed so the spring no longer holds this fragment's callback.
        if(springAnimation != null){
            springAnimation.cancel();
            springAnimation.removeEndListener(springEndListener);
        }

        super.onDestroyView();
    }



    /**
     * Inflates the layout, starts the location-name sync, configures the map and its fixed overlay
     * slots, binds the search box, buttons, mini mart views and the slider-hint spring, and picks
     * the initial mapKey. Drawing a route or landmark is left to onViewCreated.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_map, container, false);
        //prefs for the db
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());

        // The incremental path needs a stored, non-empty timestamp and no pending new-name flag in
        // the view model; any other case clears that flag and downloads everything. getString is
        // reached only after contains is true, so equals runs on a stored value.
        if(prefs.contains(LOCATION_DATA) && !prefs.getString(LOCATION_DATA,null).equals("") && !appViewModel.getNewName()) {
            //there is an old location date stored that is not empty, check the size of the db
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(getContext());

            long s = databaseHelper.getDbSize();

            databaseHelper.close();

            // An empty table forces a full download even when a timestamp exists, so a cleared
            // database refills without waiting for the timestamp to be reset.
            if (s == 0) {
                //nothing in the location db lets go get EVERYTHING once off
                downloadLocationData("");
            } else {
                //there is data in the db lets figure out if we need to go get the new names
                if(appViewModel.getDownloadNames()) {
                    // Syncs only while the view model still asks for it, which keeps rotations
                    // from repeating the request. The stored milliseconds are formatted in the
                    // device's default time zone; a stored value that is not a number throws
                    // NumberFormatException and falls back to a full download.
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        Long l = Long.parseLong(prefs.getString(LOCATION_DATA, null));
                        Timestamp ts = new Timestamp(l);
                        String dateString = sdf.format(new Date(ts.getTime()));
                        downloadLocationData(dateString);
                    } catch (Exception e) {
                        //the stored date could not be read so download everything
                        downloadLocationData("");
                    }
                }
            }
        }else {
            //fire the full location names download
            appViewModel.setNewName(false);
            downloadLocationData("");
        }

        map = (MapView) root.findViewById(R.id.osmmap);

        // Tile source with zoom levels 0 to 20, 512-pixel tiles and .png file names, served from a
        // single base address.
        final XYTileSource tileSource = new XYTileSource("Africa",
                0, 20,
                512, ".png", new String[] {
                "https://osm.trailfinder.example/osm/"});

        //Map Tile Source
        map.setTileSource(tileSource);

        //Set Zoom Controller to invisible
        map.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);

        //Support Multi Touch
        map.setMultiTouchControls(true);
        map.setFlingEnabled(true);

        // Reassigns the static controller to this view's map; every later camera move in this
        // class goes through it.
        mapController = map.getController();

        //Set the Initial Center of the Map
        mapController.setCenter(appViewModel.getMapCenter());
        //Set Initial Zoom Level
        mapController.setZoom(appViewModel.getMapZoom());

        //Compass
        CompassOverlay compassOverlay = new CompassOverlay(getActivity(), new InternalCompassOrientationProvider(getActivity()), map);
        // The compass is enabled here but added after the five placeholder overlays, so it sits
        // after them in the overlay list.
        compassOverlay.enableCompass();

        // Reserves fixed overlay indices: 0 and 1 for the navigation lines, 2 and 3 for the route
        // lines, 4 for the location. drawRoute, drawRoute2 and fabNavigateListener call set(index,
        // ...) on these slots, which works only because placeholders already fill them.
        // setCurrentLocation later inserts the location overlay at 4, which moves the placeholder
        // there to 5.
        map.getOverlays().add(0,new FolderOverlay());//navigation route
        map.getOverlays().add(1, new FolderOverlay());//navigation route2
        map.getOverlays().add(2,new FolderOverlay());//route
        map.getOverlays().add(3, new FolderOverlay());//route2
        map.getOverlays().add(4, new FolderOverlay());//location
        map.getOverlays().add(compassOverlay);

        //track map moved
        map.addMapListener(new MapListener() {
            // Scrolling is left unhandled. Every zoom change is copied to the view model so a
            // recreated view restores the same zoom.
            @Override
            public boolean onScroll(ScrollEvent event) {
                return false;
            }

            @Override
            public boolean onZoom(ZoomEvent event) {
                appViewModel.setMapZoom(map.getZoomLevelDouble());
                return true;
            }
        });

        //search route button
        searchButton = root.findViewById(R.id.locationsearchbtn);
        // Listener fields are initialised with the instance, so they already exist when
        // onCreateView runs.
        searchButton.setOnClickListener(searchRouteListener);

        //qr search button
        qrButton = root.findViewById(R.id.locationqrsearchbtn);
        qrButton.setOnClickListener(qrSearchListener);

        //Search box for finding a specific link
        searchManager = (SearchManager) this.getContext().getSystemService(Context.SEARCH_SERVICE);
        locationSearch = (SearchView) root.findViewById(R.id.locationsearch);
        locationSearch.setQueryHint(getString(R.string.search_hint));
        // Ties the search box to the activity's searchable configuration, read from the system
        // search service.
        locationSearch.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

        // Shows SUGGEST_COLUMN_TEXT_1 of each suggestion row in a simple list item. The adapter
        // starts without a cursor, and onQueryTextChange swaps one in as the user types.
        String[] columNames = {SearchManager.SUGGEST_COLUMN_TEXT_1};
        int[] viewIds = {android.R.id.text1};
        CursorAdapter adapter = new SimpleCursorAdapter(getActivity(),
                android.R.layout.simple_list_item_1,
                null,
                columNames,
                viewIds,
                0);


        locationSearch.setSuggestionsAdapter(adapter);
        // Submitting does nothing here: the search button starts the lookup, and a tapped
        // suggestion only fills the box.
        locationSearch.setOnQueryTextListener(onQueryTextListener(getActivity(), adapter));
        locationSearch.setOnSuggestionListener(onSuggestionListener);

        viewPager = (ViewPager2) root.findViewById(R.id.map_route_viewer_container);
        fab = (FloatingActionButton) root.findViewById(R.id.fab);
        fab.setOnClickListener(fabListener);

        fab_navigate = (FloatingActionButton) root.findViewById(R.id.fab_navigate);
        // Stays hidden until a distance check in setCurrentLocation or drawRoute finds the device
        // near the destination.
        fab_navigate.setVisibility(View.GONE);
        fab_navigate.setOnClickListener(fabNavigateListener);

        //search box and qr code scan banners, hidden once a route is shown
        searchBanner = (ConstraintLayout) root.findViewById(R.id.searchbox);
        qrBanner = (ConstraintLayout) root.findViewById(R.id.qr_wrapper);

        miniMartLayout = (ConstraintLayout) root.findViewById(R.id.minimart_layout);
        miniMartLayout.setOnClickListener(miniMartListener);
        miniMartText = (TextView) root.findViewById(R.id.minimart_text);

        miniMartAdLayout = (ConstraintLayout) root.findViewById(R.id.minimart_ad_con);
        miniMartAdButton = (ConstraintLayout) root.findViewById(R.id.minimart_ad_layout);
        miniMartAdButton.setOnClickListener(miniMartListener);
        miniMartAdClose = (FloatingActionButton) root.findViewById(R.id.fab_ad);
        miniMartAdClose.setOnClickListener(miniMartAdCloseListener);
        miniMartAdText = (TextView) root.findViewById(R.id.minimart_ad_text);
        miniMartAds = (ViewPager2) root.findViewById(R.id.minmart_ad_viewer_container);

        animationLayout = (ConstraintLayout) root.findViewById(R.id.animation_con);
        sliderHint = (CardView) root.findViewById(R.id.slider_message);

        //physical method of entering the speed in dp per second
        float dps = 4000F;
        float pixelPerSecond = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dps,
                getResources().getDisplayMetrics()
        );

        // Springs the hint card's horizontal translation back to 0, starting from that velocity. A
        // damping ratio of 0.2 is below 1, so the card overshoots and wobbles before it settles,
        // and a stiffness of 50 keeps the motion slow. setAdView and videoListener start it, and
        // springEndListener hides the container when it stops.
        springAnimation = new SpringAnimation(sliderHint, DynamicAnimation.TRANSLATION_X, 0);
        springAnimation.getSpring().setStiffness(50f);
        springAnimation.getSpring().setDampingRatio(0.2f);
        springAnimation.setStartVelocity(pixelPerSecond);
        springAnimation.addEndListener(springEndListener);

        // A route name already in the view model means a route was showing before this view was
        // recreated. mapKey then becomes "linkroute", and onViewCreated redraws the route when
        // there are no arguments.
        if(appViewModel.getCreateRouteRequestV1().getName().equals("")){
            mapKey = "";
        }else {
            mapKey = "linkroute";
        }

        // The icon follows the view model's arrow flag so it survives recreation. While the flag
        // is true, the next tap draws the path from the device; while it is false, the next tap
        // removes it.
        if(appViewModel.getNavArrow()){
            fab_navigate.setImageResource(R.drawable.ic_baseline_navigation_24);
        }else {
            fab_navigate.setImageResource(R.drawable.ic_baseline_navigation_24_down);
        }

        // Built here so onResume and onPause can reach it. It is added to the map and enabled only
        // in setCurrentLocation, which needs the location permission.
        myLocationoverlay = new MyLocationNewOverlay(map);

        //get state of the contact details
        final Observer<Boolean> wrapperStateObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable final Boolean newState) {
                if(newState){
                    //expand the view
                    viewPager.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    viewPager.requestLayout();
                }else {
                    viewPager.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    viewPager.requestLayout();
                }
            }
        };

        // The observer is tied to this view's lifecycle.
        mapRouteViewModel.getMWrapperState().observe(getViewLifecycleOwner(), wrapperStateObserver);

        // The player view field is declared further down with the advert code; it is bound here
        // with the rest of the layout.
        playerView = (PlayerView) root.findViewById(R.id.minimart_ad_video_player);
        adInfo = (TextView) root.findViewById(R.id.minimart_ad_info_text);

        return root;
    }

    /**
     * Builds the search box's query listener around the given suggestions adapter.
     */
    private SearchView.OnQueryTextListener onQueryTextListener(Activity activity, CursorAdapter adapter){
        SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning true marks the submit as handled, so the search view does not start
                // its own search intent.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Queries the name provider only for text longer than two characters that does not
                // end in a space: "Abc" queries, but "Ab" and "Abc " do not. The text is passed as
                // the only selection argument. Any exception is swallowed and the previous
                // suggestions stay.
                if(s.length() > 2 && !s.substring(s.length()-1).equals(" ")) {
                    try {
                        Cursor cursor = locationNameProvider.query(LocationNameProvider.CONTENT_URI,
                                null,
                                null,
                                new String[]{s},
                                null);

                        cursor.moveToFirst();

                        // changeCursor closes the cursor it replaces, so earlier suggestion
                        // cursors are released.
                        adapter.changeCursor(cursor);
                    } catch (Exception e) {
                        // No suggestions defined
                    }
                }
                return true;
            }
        };
        return onQueryTextListener;
    }

    /**
     * Selecting a suggestion with the keys is consumed without action. Clicking one copies column
     * index 2 of that row into the box without submitting, so the user still presses the search
     * button; index 2 depends on the column order the name provider returns.
     */
    SearchView.OnSuggestionListener onSuggestionListener = new SearchView.OnSuggestionListener() {
        @Override
        public boolean onSuggestionSelect(int i) {
            return true;
        }

        @Override
        public boolean onSuggestionClick(int i) {
            Cursor cursor = (Cursor) locationSearch.getSuggestionsAdapter().getCursor();
            cursor.moveToPosition(i);

            locationSearch.setQuery(cursor.getString(2), false);
            return true;
        }
    };

    /**
     * Starts location display when permission is already held, otherwise asks for fine and coarse
     * location under request code 1. With arguments, mapKey comes from "mapViewKey" and decides
     * how the map is filled. Without arguments, a route kept across rotation is redrawn and the
     * intro balloons may show.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        //marshmallow ask for permissions
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            setCurrentLocation();
        } else {
            // ask for the location permissions
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }

        if(getArguments() != null){


            // The switch below needs this argument; a switch on a null String throws
            // NullPointerException.
            mapKey = getArguments().getString("mapViewKey");

            switch(mapKey){
                case "viewroute":
                    // Route modes reached from another screen draw only when the view model
                    // already holds a route name. Zoom 17 is set first so displayRoute and its
                    // camera moves use it.
                    if(appViewModel.getName().length() > 0) {
                        appViewModel.setMapZoom(17.0);
                        displayRoute();
                    }
                    break;
                case "viewlandmark":
                    displayLandmark();
                    break;
                case "linkroute":
                    // After a rotation with a route already loaded, the route is redrawn from the
                    // view model; otherwise the name in the "routename" argument is looked up on
                    // the server.
                    if(appViewModel.getIsRotate() && !appViewModel.getCreateRouteRequestV1().getName().equals("")){
                        displayRoute();
                    }else {
                        findRoute(getArguments().getString("routename"));
                    }
                    break;
                case "linklandmark":
                    // Same pattern for a landmark; the landmark name also arrives under the
                    // "routename" argument key.
                    if(appViewModel.getIsRotate() && !appViewModel.getSelectionLandmarkData().getLandmarkName().equals("")){
                        displayLandmark();
                    }else {
                        findLandmark(getArguments().getString("routename"));
                    }
                    break;
                case "minimartroute":
                    if(appViewModel.getName().length() > 0) {

                        appViewModel.setMapZoom(17.0);
                        displayRoute();
                    }
                    break;
                case "viewvisit":
                    displayVisit();
                    break;
            }
        }else {
            // onCreateView set mapKey to "linkroute" when a route name was stored, so this redraws
            // the route after a rotation.
            if(appViewModel.getIsRotate() && this.mapKey.equals("linkroute")){
                //coming back from rotate
                displayRoute();
            }

            // Intro balloons run only while the view model's view-switch flag is false.
            if(!appViewModel.getViewSwitch()) {
                //setup intro tooltips
                setBalloons();
            }
        }
    }

    /**
     * Skips the first resume after onCreate (see firstResume); each later resume turns location
     * updates back on after onPause switched them off.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(firstResume){
            myLocationoverlay.enableMyLocation();
        }else {
            firstResume = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops location updates while the screen is not in front. The advert player is released
        // too, so a video does not keep playing in the background.
        myLocationoverlay.disableMyLocation();

        if ( exoPlayer != null) {
            exoPlayer.release();
        }
    }

    /**
     * Request codes: 1 is location from onViewCreated, 2 is camera and storage from
     * qrSearchListener, and 201 is reading storage for a picked image from onActivityResult.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //the user has given permission to the location
                    setCurrentLocation();

                } else {
                    //the user has denied the location
                    ToastUtils.showInfoToast(getContext(), getString(R.string.map_message1));
                    // Without location, the map falls back to the zoom and centre in the view
                    // model. setCurrentLocation normally clears the rotate flag after the first
                    // fix; here it is cleared only when there are no arguments, and otherwise left
                    // for the argument-driven display methods.
                    mapController.setZoom(appViewModel.getMapZoom());
                    mapController.setCenter(appViewModel.getMapCenter());

                    if(getArguments() == null){
                        appViewModel.setIsRotate(false);
                    }

                }
                break;

            case 2:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //the user has given the camera and storage permissions
                    //get the image
                    getPickImage();

                } else {
                    //the user has denied the camera and storage permissions
                    ToastUtils.showInfoToast(getContext(), getString(R.string.map_message7));
                }
                break;

            case 201:
                //work on read storage data permissions

                if (uri != null && grantResults.length> 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The detector looks for Data Matrix and QR codes. If it reports that it is
                    // not operational, the user is told and cropping does not start.
                    detector = new BarcodeDetector.Builder(getActivity().getApplicationContext()).setBarcodeFormats(Barcode.DATA_MATRIX | Barcode.QR_CODE).build();

                    if(!detector.isOperational()){
                        ToastUtils.showErrorToast(getContext(), getString(R.string.map_message8));
                        return;
                    }
                    startCropImageActivity(uri);

                } else {
                    //can not access the image
                    ToastUtils.showInfoToast(getContext(), getString(R.string.map_message7));

                }
                break;
            default:
                break;

        }

    }

    /**
     * Second and third steps of the QR flow. The chooser result may first need the storage
     * permission (handled under 201 in onRequestPermissionsResult) before cropping, and the crop
     * result goes to resizeImage for detection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE:
                // handle result of pick image chooser
                if (resultCode == Activity.RESULT_OK) {
                    // Get the URI of the selected file
                    uri = CropImage.getPickImageResultUri(getContext(), data);

                    // check whether read permission for external storage is needed
                    if (CropImage.isReadExternalStoragePermissionsRequired(getContext(), uri)) {
                        // request permissions and handle the result in onRequestPermissionsResult()
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                    } else {
                        //if not required for the device lets have a look ...
                        startCropImageActivity(uri);
                    }
                } else {
                    ToastUtils.showWarningToast(getContext(), getString(R.string.loc_message3));
                }
                break;
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // The cropped image's address replaces the picked one. The detector is built
                    // here because the crop can be reached without passing through the 201
                    // permission branch.
                    uri = CropImage.getActivityResult(data).getUri();
                    detector = new BarcodeDetector.Builder(getActivity().getApplicationContext()).setBarcodeFormats(Barcode.DATA_MATRIX | Barcode.QR_CODE).build();
                    resizeImage(uri);
                } else {
                    ToastUtils.showErrorToast(getContext(), getString(R.string.loc_message4));
                }
        }
    }

    //convert a vector drawable into a bitmap
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        // Renders the drawable at its intrinsic size into an ARGB_8888 bitmap. createBitmap
        // rejects a width or height of zero or less, so the resource needs a positive intrinsic
        // size.
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Uses the halo dot for both the person icon and the direction arrows, enables location with
     * the accuracy circle, and inserts the overlay at index 4. On the first fix it either centres
     * the map or checks how close the device is to the shown destination.
     */
    private void setCurrentLocation() {

        Bitmap currentIcon = getBitmapFromVectorDrawable(getContext(), R.drawable.ic_gps_halo_dot);
        myLocationoverlay.setPersonIcon(currentIcon);
        myLocationoverlay.setDirectionArrow(currentIcon, currentIcon);
        myLocationoverlay.enableMyLocation();
        myLocationoverlay.setDrawAccuracyEnabled(true);
        map.getOverlays().add(4, myLocationoverlay);

        // The runnable may run off the UI thread, so the fix is read here and all map and view
        // work is posted with runOnUiThread. Exceptions at either level are swallowed.
        myLocationoverlay.runOnFirstFix(new Runnable() {
            public void run() {
                try {
                    final GeoPoint myLocation = myLocationoverlay.getMyLocation();
                    if (myLocation != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {


                                    // Only fixes inside latitude -39 to 37.4 and longitude -26 to
                                    // 58 move the map or change the navigation flags. A fix at
                                    // latitude 45 skips straight to clearing the rotate flag.
                                    if (myLocation.getLatitude() > -39 && myLocation.getLatitude() < 37.4 && myLocation.getLongitude() > -26 && myLocation.getLongitude() < 58) {

                                        // With no route shown, navigation is turned off. After a
                                        // rotation the saved zoom and centre are restored;
                                        // otherwise the camera flies to the device at the saved
                                        // zoom over 1300 ms.
                                        if(mapKey.length()==0) {

                                            appViewModel.setNavOK(false);

                                            if(appViewModel.getIsRotate()){
                                                mapController.setZoom(appViewModel.getMapZoom());
                                                mapController.setCenter(appViewModel.getMapCenter());

                                            }else {
                                                mapController.animateTo(myLocationoverlay.getMyLocation(), appViewModel.getMapZoom(), 1300L);
                                            }

                                        }else {

                                            // Distance from the destination (last point of mList)
                                            // to the device, taken as the root of the squared
                                            // difference in raw degrees. For example, destination
                                            // (10.0, 20.0) and device (10.3, 20.4) give sqrt(0.09
                                            // + 0.16) = 0.5, which is below 1, so navigation is
                                            // enabled and the navigate button shows.
                                            Double d = Math.sqrt(Distance.getSquaredDistanceToPoint(mList.get(mList.size()-1).getLatitude(), mList.get(mList.size()-1).getLongitude(), myLocationoverlay.getMyLocation().getLatitude(), myLocationoverlay.getMyLocation().getLongitude()));

                                            if (d < 1) {
                                                appViewModel.setNavOK(true);
                                                fab_navigate.setVisibility(View.VISIBLE);
                                                // The destination goes into index 1 of the view
                                                // model's navigation list only while that list is
                                                // empty. fabNavigateListener fills index 0 with the
                                                // device position before drawRoute2 routes between
                                                // the two.
                                                if (appViewModel.getNavList().size() == 0) {
                                                    appViewModel.setNavList(1, mList.get(mList.size() - 1));
                                                }

                                            } else {

                                                appViewModel.setNavOK(false);
                                            }

                                        }

                                    }

                                    // Cleared after the first fix whether or not the map moved, so
                                    // later events treat the map as not recreated.
                                    appViewModel.setIsRotate(false);


                                }catch (Exception e){

                                }
                            }
                        });
                    }


                }catch (Exception e){

                }
            }
        });

    }

    /**
     * Opens the image chooser with this fragment as the receiver; the result arrives in
     * onActivityResult under PICK_IMAGE_CHOOSER_REQUEST_CODE.
     */
    private void getPickImage() {
        appViewModel.setIp("parent");

        CropImage.startPickImageActivity(getContext(), this);
    }

    /**
     * Opens the cropper with a fixed 1:1 aspect ratio; the result returns to this fragment under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startCropImageActivity(Uri uri) {
        CropImage.activity(uri)
                .setAspectRatio(1, 1)
                .start(getContext(), this);
    }


    /**
     * Loads the image through Glide as a bitmap no larger than 600 by 600, then runs the barcode
     * detector on it. The detector field must already be built; onActivityResult builds it just
     * before calling this.
     */
    public void resizeImage(Uri uri) {
        Glide.with(this)
                .asBitmap()
                .load(String.valueOf(uri))
                .apply(new RequestOptions().override(600, 600))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        // A non-operational detector, with a bitmap loaded, ends the flow with an
                        // error message.
                        if(!detector.isOperational() && resource != null){
                            //detector not ready
                            ToastUtils.showErrorToast(getContext(), getString(R.string.map_message8));
                            return;
                        }

                        try {
                            // The media scan broadcast for the current image runs before
                            // detection.
                            launchMediaScanIntent();
                            Frame frame = new Frame.Builder().setBitmap(resource).build();
                            SparseArray<Barcode> barcodes = detector.detect(frame);

                            if(barcodes.size() == 0){
                                //cant find a valid bar code lets tell the user ...
                                ToastUtils.showErrorToast(getContext(), getString(R.string.map_message9));
                            }else {
                                //woo ho we found a valid bar code
                                Barcode thisCode = barcodes.valueAt(0);
                                //read the link and look up the route
                                readQRcode(thisCode.displayValue);
                            }
                        } catch (Exception e) {
                            Log.e("TAG", "onResourceReady: ", e);
                        }

                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    private void readQRcode(String s){
        // The first 27 characters must equal the link prefix of the app's own location QR codes
        // and characters 27 to 30 must read "name". Character 31 is skipped and everything from 32
        // onward is URL-decoded as the route name. A code shorter than 31 characters throws here,
        // and onResourceReady's catch logs it. Any other link is ignored with no message to the user.
        if(s.substring(0,27).equals("https://app.share.example/?") && s.substring(27,31).equals("name")){
            //decode the name from the link and find the route
            String name=  Uri.decode(s.substring(32,s.length()));
            // The decoded suffix is looked up exactly like a typed search; for example
            // "Old%20Mill" becomes "Old Mill".
            findRoute(name);
        }
    }

    /**
     * Broadcasts a media scan request for the current image address so the media store picks up
     * the file.
     */
    private void launchMediaScanIntent() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(uri);
        getActivity().sendBroadcast(mediaScanIntent);
    }

    private Bitmap decodeBitmapUri(Context ctx, Uri uri) throws Exception {
        int targetW = 600;
        int targetH = 600;
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(ctx.getContentResolver().openInputStream(uri), null, bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        int scaleFactor = Math.min(photoW / targetW, photoH / targetH);
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;

        return BitmapFactory.decodeStream(ctx.getContentResolver().openInputStream(uri), null, bmOptions);
    }

    /**
     * Navigates the map destination to itself, which rebuilds the screen without arguments and
     * therefore with an empty mapKey. The callers reset the view-model data right after.
     */
    private void clearMap(){

        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.action_nav_map_to_nav_map);

    }

    /**
     * Close button shown while a route or landmark is displayed. In "viewroute" and "viewlandmark"
     * mode it returns to the previous screen and leaves the view model as it is. In any other
     * mode, including an empty or null mapKey, it rebuilds an empty map and clears the route data.
     */
    private View.OnClickListener fabListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if(mapKey != null && mapKey.length()>0){
                Log.e("TAG", "onClick: " + mapKey);
                if(mapKey.equals("viewroute") || mapKey.equals("viewlandmark")){
                    //user has come to the view via viewer and link
                    //then we would like to leave the viewer and show the preveious screen

                    Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
                }else {
                    //coming from the start screen

                    clearMap();

                    appViewModel.clearLocationCreationData();

                    //initialize all new data
                    appViewModel.initializeData();
                }
            }else {
                //clear the view

                clearMap();

                appViewModel.clearLocationCreationData();
                //initialize all new data
                appViewModel.initializeData();
            }
        }
    };

    /**
     * Toggles the navigation path between the device and the destination. While the arrow flag is
     * true, it stores the device position at index 0 of the navigation list, flips the flag and
     * draws the path on a background thread. While the flag is false, it blanks overlay slots 0
     * and 1 and returns the camera to the saved centre.
     */
    private View.OnClickListener fabNavigateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(appViewModel.getNavArrow()){
                //change to opposite ...
                try {

                    fab_navigate.setImageResource(R.drawable.ic_baseline_navigation_24_down);

                    appViewModel.setNavList(0, myLocationoverlay.getMyLocation());
                    // Flips the flag; the ternary has the same effect as negation.
                    appViewModel.setNavArrow(appViewModel.getNavArrow()?false:true);
                    drawRoute2();
                }catch (Exception e){
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.map_message13));
                }

            }else {
                //change to the other ...
                fab_navigate.setImageResource(R.drawable.ic_baseline_navigation_24);
                try {
                    map.getOverlays().set(0,new FolderOverlay());
                    map.getOverlays().set(1, new FolderOverlay());
                    map.invalidate();

                    // Three-way camera rule, also used by the pager position observer and
                    // drawRoute2. A pending rotation is consumed and marked as checked without
                    // moving the camera. A checked state jumps at once and clears the check.
                    // Otherwise the camera animates for 1300 ms and the centre is offset by -150
                    // pixels vertically.
                    if(appViewModel.getIsRotate()){
                        appViewModel.setIsRotate(false);
                        appViewModel.setIsRotateCheck(true);
                    }else if(!appViewModel.getIsRotateCheck()){

                        mapController.animateTo(appViewModel.getMapCenter(), appViewModel.getMapZoom(), 1300L);

                        map.setMapCenterOffset(0,-150);
                    }else {
                        mapController.animateTo(appViewModel.getMapCenter(), appViewModel.getMapZoom(), 0L);
                        appViewModel.setIsRotateCheck(false);
                    }
                    appViewModel.setNavArrow(appViewModel.getNavArrow()?false:true);

                }catch (Exception e){
                    Log.e("TAG", "run: ", e);
                }

            }
        }
    };

    /**
     * Starts the server lookup for the typed name and hides the keyboard; an empty query only
     * shows a warning.
     */
    View.OnClickListener searchRouteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if(locationSearch.getQuery() != null && locationSearch.getQuery().length() != 0) {
                findRoute(locationSearch.getQuery().toString());

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
            } else {
                ToastUtils.showWarningToast(getContext(), getString(R.string.map_message2));
            }
        }
    };

    /**
     * Goes straight to the image chooser when camera, write-storage and read-storage are all
     * granted. Otherwise it asks for all three under request code 2, whose handler starts the
     * chooser on a grant.
     */
    View.OnClickListener qrSearchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                getPickImage();

            }else{
                // get the camera permissions ready ...
                requestPermissions(new String[]{Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
            }


        }
    };


    /**
     * Number of route cards: the location, start-point and end cards, plus one per landmark when
     * there are landmarks and the first has a name. Two named landmarks give 3 + 2 = 5 cards; an
     * unnamed first landmark gives 3. displayRoute uses the same condition when it adds landmark
     * points.
     */
    private Integer getDataSize(){

        Integer dataSize = 0;

        if(appViewModel.getLandmarkDataSize()>0){

            if(appViewModel.getCreateRouteRequestV1().getLandmarkData().get(0).getLandmarkName() != null){
                //start point + landmarks + actual location

                dataSize = 3 + appViewModel.getLandmarkDataSize();
            }else {
                //start point + actual location
                dataSize = 3;
            }
        }else {
            dataSize = 3;
        }

        return dataSize;
    }

    /**
     * Pager adapter for the route description cards. The card count is read once when the adapter
     * is built, so displayRoute and displayLandmark create a fresh adapter each time the data
     * changes.
     */
    public class HomeCurrentRouteViewerAdapter extends FragmentStateAdapter {

        Integer dataSize = getDataSize();

        public HomeCurrentRouteViewerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {


            // Route modes map positions to card kinds: 0 is the location summary, 1 the start
            // point, the last position the end, and anything between a landmark. With five cards,
            // positions 2 and 3 are landmarks and 4 is the end. The position is passed on so each
            // card can find its own data.
            switch(mapKey){
                case "viewroute":
                case "linkroute":
                case "minimartroute":

                    Fragment fragment;

                    // With exactly three cards there are no landmarks, so position 2 is the end
                    // card.
                    if(dataSize == 3){
                        if(position == 0){
                            new CurrentRouteViewerFragment();
                            fragment = CurrentRouteViewerFragment.newInstance("previewlocationtotal", position);
                        }else if(position == 1){
                            new CurrentRouteViewerFragment();
                            fragment = CurrentRouteViewerFragment.newInstance("previewstartpointtotal",position);
                        }else {
                            new CurrentRouteViewerFragment();
                            fragment = CurrentRouteViewerFragment.newInstance("previewlocationtotalend", position);
                        }
                    }else {
                        if (position == 0) {
                            new CurrentRouteViewerFragment();
                            fragment = CurrentRouteViewerFragment.newInstance("previewlocationtotal", position);
                        } else if (position == 1) {
                            new CurrentRouteViewerFragment();
                            fragment = CurrentRouteViewerFragment.newInstance("previewstartpointtotal", position);
                        } else if (position == dataSize - 1) {
                            new CurrentRouteViewerFragment();
                            fragment = CurrentRouteViewerFragment.newInstance("previewlocationtotalend", position);
                        } else {

                            new CurrentRouteViewerFragment();
                            fragment = CurrentRouteViewerFragment.newInstance("previewlandmarktotal", position);
                        }
                    }



                    return fragment;


                // Landmark modes show one landmark card, created with position 2.
                case "linklandmark":
                case "viewlandmark":
                    Fragment fragment2;
                    new CurrentRouteViewerFragment();
                    fragment2 = CurrentRouteViewerFragment.newInstance("previewlandmarktotal", 2);
                    return fragment2;

            }
            //return a generic one

            Fragment fragment3;
            // Any other mode, including an empty mapKey, gets the same single landmark card.
            new CurrentRouteViewerFragment();
            fragment3 = CurrentRouteViewerFragment.newInstance("previewlandmarktotal", 2);

            return fragment3;

        }

        @Override
        public int getItemCount() {

            // One card for the landmark modes and any mode not listed; the computed card count for
            // the route modes.
            switch(mapKey){
                case "linklandmark":
                case "viewlandmark":
                    return 1;

                case "viewroute":
                case "linkroute":
                case "minimartroute":
                    return dataSize;
            }
            return 1;
        }
    }

    /**
     * Sets isMiniMart before leaving so onDestroyView keeps the mini mart and route data for the
     * viewer. The view model's all-item view value is set to 0 before navigating.
     */
    View.OnClickListener miniMartListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            minimartViewModel.setIsMiniMart(true);

            minimartViewModel.setIsAllItemView(0);

            Navigation.findNavController(
                    getActivity(), R.id.nav_host_fragment)
                    .navigate(R.id.action_nav_map_to_nav_minimart_viewer);
        }
    };

    /**
     * Closing the advert releases the video player when one exists, records in the view model that
     * the advert is off, and hides the advert container.
     */
    View.OnClickListener miniMartAdCloseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(exoPlayer != null){
              exoPlayer.release();
            }
            minimartViewModel.setShowMiniMartAd(false);
            miniMartAdLayout.setVisibility(View.GONE);

        }
    };


    /**
     * Tapping the first intro balloon builds the seven tour balloons and shows the first one under
     * the search box. Each relay call shows the next balloon, aligned to its anchor view with the
     * given offsets, once the previous one is dismissed. myBalloonMaker must already exist;
     * setBalloons creates it before showing the balloon that triggers this listener.
     */
    private OnBalloonClickListener startBalloonClickListener= new OnBalloonClickListener() {
        @Override
        public void onBalloonClick(View view) {

            final Balloon balloon = myBalloonMaker.getBalloonLayout(getContext(), 320, R.layout.balloon_map_search, getActivity(), ArrowOrientation.TOP, 0.4f);

            final Balloon balloon2 = myBalloonMaker.getBalloonLayoutSmall(getContext(), 270, R.layout.balloon_map_qr, getActivity(), ArrowOrientation.RIGHT, 0.5f);

            final Balloon balloon3 = myBalloonMaker.getBalloonLayoutSmall(getContext(), 370, R.layout.balloon_map_route, getActivity(), ArrowOrientation.BOTTOM, 0.5f);

            final Balloon balloon4 = myBalloonMaker.getBalloonLayoutSmall(getContext(), 260, R.layout.balloon_map_nav, getActivity(), ArrowOrientation.RIGHT, 0.8f);

            final Balloon balloon5 = myBalloonMaker.getBalloonLayout(getContext(), 250, R.layout.balloon_map_card, getActivity(), ArrowOrientation.BOTTOM, 0.5f);

            final Balloon balloon6 = myBalloonMaker.getBalloonLayoutSmall(getContext(), 390, R.layout.balloon_map_cardinfo, getActivity(), ArrowOrientation.BOTTOM, 0.5f);

            final Balloon balloon7 = myBalloonMaker.getBalloonLayoutSmall(getContext(), 350, R.layout.balloon_map_cardimage, getActivity(), ArrowOrientation.BOTTOM, 0.5f);

            balloon.showAlignBottom(getActivity().findViewById(R.id.searchbox));

            balloon.relayShowAlignLeft(balloon2, getActivity().findViewById(R.id.qr_wrapper),0,180).
                    relayShowAlignTop(balloon3, getActivity().findViewById(R.id.ad_wrapper)).
                    relayShowAlignLeft(balloon4, getActivity().findViewById(R.id.qr_wrapper), 200, 400).
                    relayShowAlignTop(balloon5, getActivity().findViewById(R.id.ad_wrapper)).
                    relayShowAlignTop(balloon6, getActivity().findViewById(R.id.ad_wrapper)).
                    relayShowAlignTop(balloon7, getActivity().findViewById(R.id.ad_wrapper));
        }
    };

    private PlayerView playerView;
    private ExoPlayer exoPlayer;

    /**
     * Builds the advert area. The item pager gets a fresh adapter and page transformer each time.
     * If the advert is enabled, a video link plays first in the player view; without a video, the
     * container shows at once with the sliding hint. Last, a pending external link is opened once.
     */
    private void setAdView(){

        miniMartAdAdapter = new MiniMartAdAdapter(this);
        miniMartAds.setAdapter(miniMartAdAdapter);
        // Offset in pixels from the page_offset dimension; the transformer multiplies it by 40.
        float pageOffset = getResources().getDimensionPixelOffset(R.dimen.page_offset);

        // Keeps three pages on each side attached, so neighbouring items are laid out and can be
        // drawn at their transformed positions.
        miniMartAds.setOffscreenPageLimit(3);


        miniMartAds.setPageTransformer((page, position) -> {
            // Worked case with pageOffset 10: position 0.5 gives myOffset -200 and scale max(0.65,
            // 1 - |0.5 - 1/7|) = max(0.65, 0.643) = 0.65. Position 0 gives scale 0.857, and
            // position 1/7 gives the full 1.0, so the largest page sits slightly past centre.
            // Pages left of -1 get the opposite translation; pages right of 1 become invisible.
            float myOffset = -(40 * pageOffset) * position;
            if (position < -1) {
                page.setTranslationX(-myOffset);
            } else if (position <= 1) {
                float scaleFactor = Math.max(0.65f, 1 - Math.abs(position - (float) 1 / 7));
                page.setTranslationX(myOffset);
                page.setScaleY(scaleFactor);
                page.setScaleX(0.95f);
                page.setAlpha(scaleFactor);
            } else {
                page.setAlpha(0f);
                page.setTranslationX(myOffset);
            }
        });

        if(minimartViewModel.getShowMiniMartAd()){
            // A non-empty video link switches the advert to the player. Its height is the view
            // model's screen width minus 40, its width matches the parent, and it is constrained
            // below the info text and to the parent's sides and bottom.
            if(minimartViewModel.getMiniMartList().getVideo() != null && minimartViewModel.getMiniMartList().getVideo().length() > 0) {
                Log.e("TAG", "setAdView: "+ minimartViewModel.getScreenWidth() );
                //set constraint layout with square
                ConstraintLayout.LayoutParams layoutParams = new
                        ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, minimartViewModel.getScreenWidth() - 40);
                layoutParams.topToBottom = adInfo.getId();
                layoutParams.endToEnd = ConstraintSet.PARENT_ID;
                layoutParams.startToStart = ConstraintSet.PARENT_ID;
                layoutParams.bottomToBottom = ConstraintSet.PARENT_ID;

                playerView.setLayoutParams(layoutParams);

                // Create a new ExoPlayer instance
                exoPlayer = new ExoPlayer.Builder(getContext()).build();
                playerView.setPlayer(exoPlayer);
                // Create a MediaItem for the video URL
                MediaItem mediaItem = MediaItem.fromUri(Uri.parse(minimartViewModel.getMiniMartList().getVideo()));
                // Prepare the player with the video
                exoPlayer.setMediaItem(mediaItem);

                // The item pager stays hidden while the video shows; videoListener brings it back.
                miniMartAdLayout.setVisibility(View.VISIBLE);
                miniMartAds.setVisibility(View.GONE);
                playerView.setVisibility(View.VISIBLE);

                // Prepare and play run before the listener is attached, so only events after this
                // call reach videoListener.
                exoPlayer.prepare();
                exoPlayer.play();

                exoPlayer.addListener(videoListener);
            }else {

                // Without a video, the item pager stays visible and the spring slides the hint
                // card in.
                miniMartAdLayout.setVisibility(View.VISIBLE);
                animationLayout.setVisibility(View.VISIBLE);

                springAnimation.start();
            }

        }else {
            miniMartAdLayout.setVisibility(View.GONE);
        }

        // A pending link in the view model is opened with ACTION_VIEW, then reset to an empty
        // string so the next setAdView does not open it again.
        if(minimartViewModel.getSendWhatsApp().length() > 0){
            //launch whats app connection
            Uri webpage = Uri.parse(minimartViewModel.getSendWhatsApp());
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            getContext().startActivity(intent);
            minimartViewModel.setSendWhatsApp("");
        }


    }

    /**
     * One page per item in the mini mart's item edit list; each page is built from its position
     * alone.
     */
    public class MiniMartAdAdapter extends FragmentStateAdapter {

        public MiniMartAdAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {

            Fragment fragment;

            new AdItemMiniMartFragment();
            fragment = AdItemMiniMartFragment.newInstance(position);

            return fragment;

        }

        @Override
        public int getItemCount() {
            // Read on every call, so the count follows whatever list getMiniMartItems last stored.
            return minimartViewModel.getMiniMartItemsEditList().size();

        }
    }

    /**
     * When the video ends, or whenever the player reports that it is not playing, the player is
     * released, its view hidden, the item pager shown and the hint card sprung in.
     */
    private Player.Listener videoListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            Player.Listener.super.onPlaybackStateChanged(playbackState);
            Log.e("TAG", "onPlaybackStateChanged: " + String.valueOf(playbackState));
            if(playbackState == Player.STATE_ENDED){
                Log.e("TAG", "onPlaybackStateChanged2: " + String.valueOf(playbackState));
                exoPlayer.release();
                playerView.setVisibility(View.GONE);
                miniMartAds.setVisibility(View.VISIBLE);
                //load animation

                animationLayout.setVisibility(View.VISIBLE);
                springAnimation.start();
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            Player.Listener.super.onIsPlayingChanged(isPlaying);
            Log.e("TAG", "onIsPlayingChanged: " + String.valueOf(isPlaying));

            if(!isPlaying){
                exoPlayer.release();
                playerView.setVisibility(View.GONE);
                miniMartAds.setVisibility(View.VISIBLE);
                animationLayout.setVisibility(View.VISIBLE);
                springAnimation.start();
            }
        }
    };

    /**
     * Shows the mini mart for the current route. When the reuse flag is set (onDestroyView sets
     * it), the flag is cleared and the advert area is rebuilt from the view model. Otherwise the
     * mini mart is fetched by the route's id, given the route's web link and phone, and then
     * getMiniMartItems runs, with the orientation locked until the response.
     */
    private void getMiniMart() {

        if(minimartViewModel.getMiniMartReturn()){
            //mini mart data is already loaded, reuse it
            minimartViewModel.setMiniMartReturn(false);
            miniMartLayout.setVisibility(View.VISIBLE);
            setAdView();
            return;
        }

        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        Call<MiniMartSingleResponse> call = ApiClient.apiInterface().getMiniMart(appViewModel.getCreateRouteRequestV1().getMiniMartId());

        call.enqueue(new Callback<MiniMartSingleResponse>() {
            @Override
            public void onResponse(Call<MiniMartSingleResponse> call, Response<MiniMartSingleResponse> response) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                // The orientation is unlocked before the isAdded check, so it is released even
                // when the response arrives after the fragment has left.
                if (isAdded() && response.code() == 200) {
                    //if the response is 200 it is OK to use the response otherwise leave it

                    if (response.body().getStatus() == 1) {
                        //space to add an error if status is not 1

                        //set this is the view model and let it flow ...
                        minimartViewModel.setMiniMartList(response.body().getData());

                        // A missing or empty website is stored as an empty string, so readers of
                        // the web link get a string either way.
                        if(appViewModel.getCreateRouteRequestV1().getWebsite() != null && appViewModel.getCreateRouteRequestV1().getWebsite().length() > 0){
                            //we have a web link
                            minimartViewModel.getMiniMartList().setWebLink(appViewModel.getCreateRouteRequestV1().getWebsite());

                        }else {
                            minimartViewModel.getMiniMartList().setWebLink("");
                        }

                        // The phone is joined from the route's country code and number by
                        // EventsServiceFragment.joinPhone.
                        minimartViewModel.getMiniMartList().setPhoneNo(EventsServiceFragment.joinPhone(appViewModel.getCreateRouteRequestV1().getPhoneCcode(), appViewModel.getCreateRouteRequestV1().getPhone()));

                        getMiniMartItems();

                    }

                }
            }

            @Override
            public void onFailure(Call<MiniMartSingleResponse> call, Throwable t) {

                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

            }
        });


    }

    /**
     * Fetches the items of the route's mini mart, keeps only the active ones, sorts them into the
     * view model's lists, sets the two labels and shows the advert. The orientation is locked
     * until a callback runs.
     */
    private void getMiniMartItems(){
        Call<MiniMartItemsResponse> call = ApiClient.apiInterface().getMiniMartItemsByMiniMart(appViewModel.getCreateRouteRequestV1().getMiniMartId());

        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        call.enqueue(new Callback<MiniMartItemsResponse>() {
            @Override
            public void onResponse(Call<MiniMartItemsResponse> call, Response<MiniMartItemsResponse> response) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                if (isAdded() && response.code() == 200) {
                    //if the response is 200 it is OK to use the response otherwise leave it

                    if (response.body().getStatus() == 1) {
                        //space to add an error if status is not 1
                        minimartViewModel.setMiniMartItemsEditList(new ArrayList<>());

                        minimartViewModel.setMiniMartItemsListCat1(new ArrayList<>());
                        minimartViewModel.setMiniMartItemsListCat2(new ArrayList<>());
                        minimartViewModel.setMiniMartItemsListCat3(new ArrayList<>());
                        //sort the active items into the mini mart categories
                        for(MiniMartItemsResponse.DataBean t: response.body().getData()){
                            // Deactivated items are dropped. Each active item joins the edit list,
                            // then the first of the mini mart's first three categories whose id
                            // matches the item's category id. An item matching none of them stays
                            // only in the edit list, and later categories are read only when the
                            // earlier ones do not match.
                            if(!t.getDeactivated()){
                                minimartViewModel.addToMiniMartItemsEditList(t);
                                if(minimartViewModel.getMiniMartList().getMiniMartCategory().get(0).getId() == t.getCategoryId()){
                                    //found list 1
                                    minimartViewModel.getMiniMartItemsListCat1().add(t);

                                }
                                else if(minimartViewModel.getMiniMartList().getMiniMartCategory().get(1).getId() == t.getCategoryId()){
                                    //found list 2
                                    minimartViewModel.getMiniMartItemsListCat2().add(t);

                                }
                                else if(minimartViewModel.getMiniMartList().getMiniMartCategory().get(2).getId() == t.getCategoryId()){
                                    //found list 3
                                    minimartViewModel.getMiniMartItemsListCat3().add(t);

                                }
                            }

                        }


                        String productType;
                        // Product label: 2 means products and services, 1 means services, and any
                        // other value means products.
                        switch(minimartViewModel.getMiniMartList().getProductType()){
                            case 2:
                                productType = getString(R.string.minimart_viewer_products_services);
                                break;
                            case 1:
                                productType = getString(R.string.minimart_viewer_services);
                                break;
                            default:
                                productType = getString(R.string.minimart_viewer_products);
                                break;
                        }


                        // Mart types 2 and 3 each pick their own prefix and any other value picks
                        // the default. Both labels get prefix + product label + name, with no
                        // separator added here.
                        switch(minimartViewModel.getMiniMartList().getMartType()){
                            case 2:
                                miniMartText.setText(getString(R.string.map_megamart) +productType+minimartViewModel.getMiniMartList().getName());
                                miniMartAdText.setText(getString(R.string.map_megamart) +productType+minimartViewModel.getMiniMartList().getName());
                                break;
                            case 3:
                                miniMartText.setText(getString(R.string.map_gigamart) +productType+minimartViewModel.getMiniMartList().getName());
                                miniMartAdText.setText(getString(R.string.map_gigamart) +productType+minimartViewModel.getMiniMartList().getName());

                                break;
                            default:
                                miniMartText.setText(getString(R.string.map_minimart) +productType+minimartViewModel.getMiniMartList().getName());
                                miniMartAdText.setText(getString(R.string.map_minimart) +productType+minimartViewModel.getMiniMartList().getName());

                        }
                        miniMartLayout.setVisibility(View.VISIBLE);


                        //enable the advert container
                        minimartViewModel.setShowMiniMartAd(true);
                        // The advert flag is raised just before setAdView, which reads it to
                        // decide whether to show the advert area.
                        setAdView();
                    }

                }
            }

            @Override
            public void onFailure(Call<MiniMartItemsResponse> call, Throwable t) {

                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

            }
        });
    }


    /**
     * Looks up a route by name on the server, showing a progress dialog and locking the
     * orientation until a callback runs. On success it resets the shared route data, sorts and
     * enriches the landmarks, fills in category names and stores the result. It then switches to
     * "linkroute" at zoom 17 and draws the route when a view exists. A missing name and a failed
     * request show different messages.
     */
    private void findRoute(String location){

        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        //lets figure out placement at name as per searchbox
        NameRequest nameRequest = new NameRequest();
        nameRequest.setName(location);

        final SweetAlertDialog progress = DialogUtils.showProgress(getActivity(), getString(R.string.map_message10));
        progress.show();

        Call<SingleLocationResponse> call = ApiClient.apiInterface().getLocation(nameRequest);

        call.enqueue(new Callback<SingleLocationResponse>() {
            @Override
            public void onResponse(Call<SingleLocationResponse> call, Response<SingleLocationResponse> response) {

                // UI work happens only while the fragment is attached; the orientation unlock
                // after this block runs either way.
                if(isAdded()) {
                    progress.dismissWithAnimation();

                    if (response.code() == 200) {
                        //if the response is 200 it is OK to use the response otherwise leave it

                        if (response.body().getStatus() == 1) {
                            //space to add an error if status is not 1

                            //reset all variables as we look down a different tunnel
                            appViewModel.clearLocationCreationData();

                            //initialize all new data
                            appViewModel.initializeData();

                            CreateRouteRequestV1 cr = response.body().getData();

                            // Landmarks are sorted by ordering number, so the cards, the point
                            // lists and the road all follow that order. Missing images become
                            // empty strings. Each direction id is resolved to a name through the
                            // view model's direction list: the first match wins, and an id with no
                            // match leaves the name unset.
                            if(cr.locationLandmarks.size() > 0) {

                                //lets sort the landmarks before we continue
                                cr.locationLandmarks = sortLandmarks(cr.locationLandmarks);

                                for (int i = 0; i < cr.locationLandmarks.size(); i++) {
                                    if (cr.locationLandmarks.get(i).getLandmarkImage() == null) {
                                        //make sure the landmark image is not null
                                        cr.locationLandmarks.get(i).setLandmarkImage("");
                                    }
                                    //set the direction name
                                    for (int j = 0; j < appViewModel.getDirectionData().size(); j++) {
                                        if (cr.locationLandmarks.get(i).getLandmarkDirections() == appViewModel.getDirectionData().get(j).getId()) {
                                            cr.locationLandmarks.get(i).setDirectionName(appViewModel.getDirectionData().get(j).getName());
                                            break;
                                        }
                                    }
                                }
                            }

                            //now find the category
                            for(int i=0; i<appViewModel.getCategoryData().size();i++){
                                // Finds the first category with the route's category id and copies
                                // its name. It then copies the name of the first subcategory whose
                                // id equals the route's category type. If no category matches,
                                // both names stay unset.
                                if(cr.getCategory() == appViewModel.getCategoryData().get(i).getId()){

                                    cr.setCategoryName(appViewModel.getCategoryData().get(i).getName());

                                    for(int j=0; j<appViewModel.getCategoryData().get(i).getLocationSubCategories().size();j++){
                                        if(cr.getCategoryType() == appViewModel.getCategoryData().get(i).getLocationSubCategories().get(j).getId()){
                                            cr.setSubCategory(appViewModel.getCategoryData().get(i).getLocationSubCategories().get(j).getName());
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            // Stored before displayRoute because displayRoute and the card adapter
                            // read the route from the view model.
                            appViewModel.setCreateRouteRequestV1(cr);
                            mapKey = "linkroute";
                            appViewModel.setMapZoom(17.0);
                            // A view destroyed while the lookup ran (the screen on the back stack) has nothing to draw on.
                            if (getView() != null) {
                                displayRoute();
                            }
                        } else {
                            //there is no location with this name and we should let the user know
                            ToastUtils.showInfoToast(getActivity(), getString(R.string.map_message3));
                        }
                    } else {
                        //something hit the fan and we should let the user know
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.map_message4));
                    }

                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onFailure(Call<SingleLocationResponse> call, Throwable t) {
                // The failure toast shows the throwable's string form. The orientation unlock
                // below runs whether or not the fragment is still attached.
                if(isAdded()){
                    progress.dismissWithAnimation();
                    Log.e("TAG", "onFailure: ", t);
                    //something hit the fan and we should let the user know
                    ToastUtils.showErrorToast(getActivity(), String.valueOf(t));
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });

    }

    /**
     * Sorts in place by ascending ordering number and returns the same list. Collections.sort is
     * stable, so equal numbers keep their server order; for example, numbers 3, 1, 2 come out 1,
     * 2, 3. A null list is returned as is.
     */
    private ArrayList<CreateRouteRequestV1.LandmarkData> sortLandmarks(ArrayList<CreateRouteRequestV1.LandmarkData> data){

        if(data != null){
            // sort the landmarks by their ordering number
            Collections.sort(data, new Comparator<CreateRouteRequestV1.LandmarkData>(){
                public int compare(CreateRouteRequestV1.LandmarkData l1, CreateRouteRequestV1.LandmarkData l2) {
                    return Integer.compare(l1.getOrderingNo(), l2.getOrderingNo());
                }
            });
        }
        return data;
    }

    /**
     * Same request flow as findRoute, for a single landmark. On success the shared data is reset,
     * the landmark is selected, zoom is set to 17 and the landmark is drawn.
     */
    private void findLandmark(String landmark){
        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        final SweetAlertDialog progress = DialogUtils.showProgress(getActivity(), getString(R.string.map_message11));

        progress.show();

        NameRequest nameRequest = new NameRequest();
        nameRequest.setName(landmark);

        Call<LandmarkResponse> call = ApiClient.apiInterface().getLandmark(nameRequest);

        call.enqueue(new Callback<LandmarkResponse>() {
            @Override
            public void onResponse(Call<LandmarkResponse> call, Response<LandmarkResponse> response) {

                if(isAdded()) {
                    progress.dismissWithAnimation();

                    if (response.code() == 200) {
                        //if the response is 200 it is OK to use the response otherwise leave it

                        if (response.body().getStatus() == 1) {
                            //space to add an error if status is not 1
                            //reset all variables as we look down a different tunnel
                            appViewModel.clearLocationCreationData();

                            //initialize all new data
                            appViewModel.initializeData();

                            // Only the first element of the response data is used.
                            appViewModel.setSelectionLandmarkData(response.body().getData().get(0));

                            appViewModel.setMapZoom(17.0);

                            displayLandmark();
                        } else {
                            //there is no landmark with this name and we should let the user know
                            ToastUtils.showInfoToast(getActivity(), getString(R.string.map_message5));
                        }
                    } else {
                        //something hit the fan and we should let the user know
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.map_message4));
                    }
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onFailure(Call<LandmarkResponse> call, Throwable t) {
                if(isAdded()){
                    progress.dismissWithAnimation();
                    //something hit the fan and we should let the user know
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.map_message4));
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });

    }

    /**
     * Marks a single visit location from the route data with a red pin added straight to the
     * overlays. It also makes that location the navigation destination when none was stored yet.
     */
    private void displayVisit(){

        // A vertical anchor of 0.8 places the geographic point 80% of the way down the pin icon,
        // near its tip.
        final Float ANCHOR_V_CUSTOM = .8f;// for BASELINE
        GeoPoint lp;

        lp = new GeoPoint(appViewModel.getCreateRouteRequestV1().getLat(), appViewModel.getCreateRouteRequestV1().getLon());
        locationMarker = new Marker(map);
        locationMarker.setIcon(getResources().getDrawable(R.drawable.ic_pin_red));
        locationMarker.setAnchor(Marker.ANCHOR_CENTER, ANCHOR_V_CUSTOM);// this is centered horizontally and at the BASELINE parth of vertical
        locationMarker.setPosition(lp);
        locationMarker.setTitle(getString(R.string.visit_map_pin));
        map.getOverlays().add(locationMarker);
        if(appViewModel.getNavList().size() == 0){
            appViewModel.setNavList(1, new GeoPoint(appViewModel.getCreateRouteRequestV1().getLat(), appViewModel.getCreateRouteRequestV1().getLon()));
        }


    }

    /**
     * Draws the route held in the view model. It sets up the card pager, hides the search banners,
     * starts the mini mart fetch when one is attached and unexpired, builds the markers and point
     * lists, starts the road request, and observes the two pager positions. The rotate flag
     * decides whether the view model's point list is extended, so points kept across a rotation
     * are not added twice.
     */
    private void displayRoute(){

        ArrayList<GeoPoint> gpArrayList = new ArrayList<GeoPoint>();
        final Float ANCHOR_V_CUSTOM = .8f;// for BASELINE
        GeoPoint stp, lp;
        CreateRouteRequestV1.LandmarkData singleLandmarkData;

        CreateRouteRequestV1 cr = appViewModel.getCreateRouteRequestV1();

        //load the description fragment
        currentRouteViewerAdapter = new HomeCurrentRouteViewerAdapter(this);
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setAdapter(currentRouteViewerAdapter);

        roadManager = new OSRMRoadManager(getActivity());
        // Route requests go to a driving-profile route service at a fixed base address.
        roadManager.setService("https://osrm.trailfinder.example/route/v1/driving/");

        fab.setVisibility(View.VISIBLE);
        searchBanner.setVisibility(View.GONE);
        qrBanner.setVisibility(View.GONE);

        // The mini mart is fetched only with a positive id and a non-empty expiry date that parses
        // and lies after now. An expiry one hour ahead fetches it; one already past does not.
        if(cr.getMiniMartId() > 0 && cr.getMiniMartExpiryDate() != null && cr.getMiniMartExpiryDate().length() > 0){
            // Parses in the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            String dateString = cr.getMiniMartExpiryDate();

            java.util.Date expiryDate = new java.util.Date();
            try {
                expiryDate = sdf.parse(dateString);
                Long expiry_ts = expiryDate.getTime();
                if(Calendar.getInstance().getTimeInMillis() < expiry_ts){
                    //we are still within the window ...
                    getMiniMart();
                }

            } catch (ParseException e) {

                try{
                    expiryDate = sdf.parse(dateString);
                    Long expiry_ts = expiryDate.getTime();
                    if(Calendar.getInstance().getTimeInMillis() < expiry_ts){
                        //we are still within the window ...
                        getMiniMart();
                    }
                }catch (ParseException e1){
                    e1.printStackTrace();
                }

            }
        }

        markerSet = new FolderOverlay();

        lp = new GeoPoint(cr.getLat(), cr.getLon());
        locationMarker = new Marker(map);
        locationMarker.setIcon(getResources().getDrawable(R.drawable.ic_pin_red));
        locationMarker.setAnchor(Marker.ANCHOR_CENTER, ANCHOR_V_CUSTOM);// this is centered horizontally and at the BASELINE parth of vertical
        locationMarker.setPosition(lp);
        locationMarker.setTitle(cr.getName());


        stp = new GeoPoint(cr.getStartLat(), cr.getStartLon());
        startPointMarker = new Marker(map);
        startPointMarker.setIcon(getResources().getDrawable(R.drawable.ic_pin_green));
        startPointMarker.setAnchor(Marker.ANCHOR_CENTER, ANCHOR_V_CUSTOM);// this is centered horizontally and at the BASELINE parth of vertical
        startPointMarker.setPosition(stp);
        startPointMarker.setTitle(cr.getStartName());

        // The view model's point list is built only on a fresh draw; after a rotation it is kept.
        // Its order is destination, start, each landmark, destination, so index i matches card i.
        // With two landmarks it holds five points for five cards, and the position observer
        // centres on get(newPosition).
        if(!appViewModel.getIsRotate()) {
            appViewModel.addTotalMList(new ArrayList<GeoPoint>());
            appViewModel.addMList(lp);
            appViewModel.addMList(stp);
        }

        // The road order is start, landmarks, destination; mList is the list drawRoute sends to
        // the road manager.
        gpArrayList.add(stp);
        mList.add(stp);
        markerSet.add(startPointMarker);

        // Same condition as getDataSize, so the number of landmark points added matches the number
        // of landmark cards.
        if (cr.locationLandmarks != null && cr.locationLandmarks.size() > 0 && cr.locationLandmarks.get(0).getLandmarkName() != null) {
            ArrayList<CreateRouteRequestV1.LandmarkData> landmarkData = cr.getLandmarkData();

            for (int i = 0; i < landmarkData.size(); i++) {
                singleLandmarkData = landmarkData.get(i);

                gpArrayList.add(new GeoPoint(singleLandmarkData.getLandmarkLat(), singleLandmarkData.getLandmarkLng()));
                mList.add(new GeoPoint(singleLandmarkData.getLandmarkLat(), singleLandmarkData.getLandmarkLng()));

                if(!appViewModel.getIsRotate()) {
                    appViewModel.addMList(new GeoPoint(singleLandmarkData.getLandmarkLat(), singleLandmarkData.getLandmarkLng()));
                }

                m = new Marker(map);
                m.setIcon(getResources().getDrawable(R.drawable.ic_pin_yellow));
                m.setAnchor(Marker.ANCHOR_CENTER, ANCHOR_V_CUSTOM);// this is centered horizontally and at the BASELINE parth of vertical
                m.setPosition(new GeoPoint(singleLandmarkData.getLandmarkLat(), singleLandmarkData.getLandmarkLng()));
                m.setTitle(singleLandmarkData.getLandmarkName());
                markerSet.add(m);
            }
        }



        //add the location as the final point
        gpArrayList.add(lp);
        mList.add(lp);
        markerSet.add(locationMarker);

        if(!appViewModel.getIsRotate()){
            appViewModel.addMList(lp);
        }


        //call the road building process
        this.drawRoute();

        // Moves the camera when the card pager reports a new position, using the three-way
        // rotation rule described at fabNavigateListener. On a normal move, the saved centre
        // becomes the point for that card. Negative positions and any exception are ignored.
        final Observer<Integer> positionObserver = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable final Integer newPosition) {
                // new position of the viewpager

                if(newPosition >= 0) {
                    try {
                        if(appViewModel.getIsRotate()){
                            appViewModel.setIsRotate(false);
                            appViewModel.setIsRotateCheck(true);
                        }else if(!appViewModel.getIsRotateCheck()) {
                            appViewModel.setMapCenter(appViewModel.getMList().get(newPosition));

                            mapController.animateTo(appViewModel.getMapCenter(), appViewModel.getMapZoom(), 1300L);

                            map.setMapCenterOffset(0,-150);
                        }else {
                            mapController.animateTo(appViewModel.getMapCenter(), appViewModel.getMapZoom(), 0L);
                            appViewModel.setIsRotateCheck(false);
                        }
                    }catch (Exception e){

                    }
                }
            }
        };
        // Both observers are tied to the view's lifecycle. A negative position
        // is ignored by both.
        appViewModel.getMutablePosition().observe(getViewLifecycleOwner(), positionObserver);

        // Turns the pager, with a smooth scroll, to a position posted by other code through the
        // second position value.
        final Observer<Integer> position2Observer = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable final Integer newPosition) {
                // new position of the viewpager

                if(newPosition >= 0) {
                    viewPager.setCurrentItem(newPosition, true);
                }
            }
        };
        appViewModel.getMutablePosition2().observe(getViewLifecycleOwner(), position2Observer);

    }

    /**
     * Fetches the road for mList on a new thread, since getRoad makes a blocking network request.
     * It then builds two lines from the road on the UI thread: a 30-pixel outer line and a 9-pixel
     * inner line, both with round caps and joins. They replace overlay slots 2 and 3, the markers
     * are appended, and the distance check runs again to enable navigation.
     */
    private void drawRoute(){

        new Thread(new Runnable() {
            @Override
            public void run() {

                final Road route;
                try {
                    route = roadManager.getRoad(mList);

                }catch (Exception e){
                    ToastUtils.showErrorToast(getContext(), getString(R.string.map_message6));
                    return;
                }

                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            // A failed road status shows a dialog with a restyled confirm button;
                            // the overlays are still built from the road afterwards.
                            if(route.mStatus != Road.STATUS_OK){
                                //the route request failed, let the user know
                                SweetAlertDialog warning = DialogUtils.showErrorWithButton(getContext(), getString(R.string.map_message6));
                                warning.setConfirmText(getString(R.string.cr_message6));
                                warning.show();
                                try{
                                    Button confirmButton = (Button) warning.findViewById(R.id.confirm_button);
                                    confirmButton.setBackground(confirmButton.getResources().getDrawable(R.drawable.bg_neg_btn));
                                }catch (Exception e){

                                }
                            }


                            routeLine = roadManager.buildRoadOverlay(route,0xB3990080, 30f);
                            routeLine2 = roadManager.buildRoadOverlay(route,0xB3BF60B0, 9.0F);
                            routeLine.getOutlinePaint().setStrokeCap(Paint.Cap.ROUND);
                            routeLine.getOutlinePaint().setStrokeJoin(Paint.Join.ROUND);
                            routeLine2.getOutlinePaint().setStrokeCap(Paint.Cap.ROUND);
                            routeLine2.getOutlinePaint().setStrokeJoin(Paint.Join.ROUND);


                            try {


                                // set replaces the placeholders, or the previous route lines, at
                                // the same indices.
                                map.getOverlays().set(2,routeLine);
                                map.getOverlays().set(3, routeLine2);

                                map.getOverlays().add(markerSet);

                                map.invalidate();

                                // Same degree-distance check as in setCurrentLocation. When the
                                // device is near and no destination is stored yet, the destination
                                // is stored and the orientation unlocked. When a destination
                                // exists, the arrow flag is false (the path was showing) and index
                                // 0 is not (0.0, 0.0), the navigation path is redrawn, which
                                // restores it after recreation.
                                if(myLocationoverlay != null && myLocationoverlay.getMyLocation() != null){

                                    Double d = Math.sqrt(Distance.getSquaredDistanceToPoint(mList.get(mList.size()-1).getLatitude(), mList.get(mList.size()-1).getLongitude(), myLocationoverlay.getMyLocation().getLatitude(), myLocationoverlay.getMyLocation().getLongitude()));

                                    if(d < 1){
                                        appViewModel.setNavOK(true);
                                        fab_navigate.setVisibility(View.VISIBLE);
                                        if(appViewModel.getNavList().size() == 0) {
                                            appViewModel.setNavList(1, mList.get(mList.size()-1));
                                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                                        }else if(!appViewModel.getNavArrow() && !appViewModel.getNavList().get(0).equals(new GeoPoint(0.0, 0.0))){
                                            drawRoute2();
                                        }

                                    }else {
                                        appViewModel.setNavOK(false);
                                    }

                                }

                            }catch (Exception e){
                                Log.e("TAG", "run: ", e);
                            }


                        }
                    });
                }catch (Exception e){
                    Log.e("TAG", "run: ", e);
                }

            }
        }).start();

    }

    /**
     * Fetches the road between the points of the view model's navigation list on a new thread,
     * then draws it into overlay slots 0 and 1 as a 30-pixel and a 9-pixel line. It then points
     * the camera at the device using the same three-way rotation rule.
     */
    private void drawRoute2(){

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The road is kept in a field because the UI-thread runnable reads it after
                    // this thread has posted it.
                    gpsRoute = roadManager.getRoad(appViewModel.getNavList());

                }catch (Exception e){
                    Log.e("TAG", "run2: ", e);
                    return;
                }

                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            if(gpsRoute.mStatus != Road.STATUS_OK){
                                //the route request failed, let the user know
                                SweetAlertDialog warning = DialogUtils.showErrorWithButton(getContext(), getString(R.string.map_message6));
                                warning.setConfirmText(getString(R.string.cr_message6));
                                warning.show();
                                try{
                                    Button confirmButton = (Button) warning.findViewById(R.id.confirm_button);
                                    confirmButton.setBackground(confirmButton.getResources().getDrawable(R.drawable.bg_neg_btn));
                                }catch (Exception e){

                                }
                            }

                            routeLine3 = roadManager.buildRoadOverlay(gpsRoute,0xB3BF60B0, 30f);
                            routeLine4 = roadManager.buildRoadOverlay(gpsRoute,0xB3E7C3E1, 9.0F);
                            routeLine3.getOutlinePaint().setStrokeCap(Paint.Cap.ROUND);
                            routeLine3.getOutlinePaint().setStrokeJoin(Paint.Join.ROUND);
                            routeLine4.getOutlinePaint().setStrokeCap(Paint.Cap.ROUND);
                            routeLine4.getOutlinePaint().setStrokeJoin(Paint.Join.ROUND);


                            try {


                                map.getOverlays().set(0,routeLine3);
                                map.getOverlays().set(1, routeLine4);

                                map.invalidate();

                                if(appViewModel.getIsRotate()){
                                    appViewModel.setIsRotate(false);
                                    appViewModel.setIsRotateCheck(true);
                                }else if(!appViewModel.getIsRotateCheck()) {
                                    mapController.animateTo(myLocationoverlay.getMyLocation(), appViewModel.getMapZoom(), 1300L);

                                    map.setMapCenterOffset(0,-150);
                                }else {
                                    mapController.animateTo(myLocationoverlay.getMyLocation(), appViewModel.getMapZoom(), 0L);
                                    appViewModel.setIsRotateCheck(false);
                                }

                            }catch (Exception e){
                                Log.e("TAG", "run: ", e);
                            }

                        }
                    });
                }catch (Exception e){
                    Log.e("TAG", "run: ", e);
                }

            }
        }).start();

    }

    /**
     * Draws the landmark selected in the view model as one yellow pin with a single card and hides
     * the search banners. It then moves the camera to the first point of the view model's point
     * list: at once after a rotation, which also clears the flag, and over 100 ms otherwise.
     */
    private void displayLandmark(){

        final Float ANCHOR_V_CUSTOM = .8f;// for BASELINE
        GeoPoint lmp;

        CreateRouteRequestV1.LandmarkData singleLandmarkData = appViewModel.getSelectionLandmarkData();

        //load the description fragment
        currentRouteViewerAdapter = new HomeCurrentRouteViewerAdapter(this);
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setAdapter(currentRouteViewerAdapter);

        fab.setVisibility(View.VISIBLE);
        searchBanner.setVisibility(View.GONE);
        qrBanner.setVisibility(View.GONE);

        lmp = new GeoPoint(singleLandmarkData.getLandmarkLat(), singleLandmarkData.getLandmarkLng());
        landmarkMarker = new Marker(map);
        landmarkMarker.setIcon(getResources().getDrawable(R.drawable.ic_pin_yellow));
        landmarkMarker.setAnchor(Marker.ANCHOR_CENTER, ANCHOR_V_CUSTOM);// this is centered horizontally and at the BASELINE parth of vertical
        landmarkMarker.setPosition(lmp);
        landmarkMarker.setTitle(singleLandmarkData.getLandmarkName());
        map.getOverlays().add(landmarkMarker);

        // The point is added only on a fresh draw; get(0) below is this landmark only when the
        // list was empty before.
        if(!appViewModel.getIsRotate()){
            appViewModel.addMList(lmp);
        }

        if(appViewModel.getIsRotate()){
            mapController.animateTo(appViewModel.getMList().get(0), appViewModel.getMapZoom(), 0L);
            map.setMapCenterOffset(0,-150);
            appViewModel.setIsRotate(false);
        }else {
            mapController.animateTo(appViewModel.getMList().get(0), appViewModel.getMapZoom(), 100L);
            map.setMapCenterOffset(0,-150);
        }
    }

    private MyBalloonMaker myBalloonMaker;

    /**
     * Shows the first intro balloon under the search box. Tapping it starts the tour in
     * startBalloonClickListener, which uses the balloon maker created here.
     */
    private void setBalloons(){

        myBalloonMaker = new MyBalloonMaker();

        final Balloon startBalloon = myBalloonMaker.getStartBalloonLayout(getContext(), 210, R.layout.balloon_map_start, getActivity(), startBalloonClickListener,ArrowOrientation.TOP, 0.5f);

        startBalloon.showAlignBottom(getActivity().findViewById(R.id.searchbox));

    }

    private void showMiniMartBalloon(){

        myBalloonMaker = new MyBalloonMaker();

        final Balloon firstBalloon = myBalloonMaker.getBalloonLayout(getContext(), 180, R.layout.balloon_minimart_alert, getActivity(), ArrowOrientation.TOP, 0.4f);

        ImageView miniMartImage = (ImageView) firstBalloon.getContentView().findViewById(R.id.miniMartAlertImage);
        Glide.with(this)
                .load(minimartViewModel.getMiniMartList().getImageUrl())
                .into(miniMartImage);

        TextView miniMartMessage = (TextView) firstBalloon.getContentView().findViewById(R.id.balloon_minimart_alert_text);
        miniMartMessage.setText(getString(R.string.map_minimart_alert) + minimartViewModel.getMiniMartList().getName() + getString(R.string.map_minimart_alert2));

        firstBalloon.showAlignBottom(getActivity().findViewById(R.id.minimart_layout));

    }


    private int getDp(int x) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return Math.round(x / scale);
    }

}
