/*
 * Lets the user pick or preview the points of a route on an osmdroid map (a location, a start
 * point and landmarks) and writes the results into the activity-scoped AppViewModel. The "mapKey"
 * argument selects a mode in onCreateView, and each mode builds its markers and camera from
 * view-model values. singleTapConfirmedHelper receives map taps, the GPS button and the manual
 * coordinate form; it moves the current mode's marker and stores a temporary point. drawRoute
 * fetches route lines from an OSRM road manager on a worker thread and writes them into fixed
 * overlay slots prepared in onCreateView. The floating button commits temporary points and
 * navigates up, while onDestroyView saves or clears camera and selection state depending on
 * whether the fragment is being removed or recreated.
 */
package com.ixrotia.waterfall.ui.addlocation;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.OnBalloonClickListener;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.response.LandmarkResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.model.viewmodels.MapRouteViewModel;
import com.ixrotia.waterfall.model.viewmodels.StepperViewModel;
import com.ixrotia.waterfall.route_viewer.CurrentRouteViewerFragment;
import com.ixrotia.waterfall.utils.DialogUtils;
import com.ixrotia.waterfall.utils.MyBalloonMaker;
import com.ixrotia.waterfall.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.api.IMapController;
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer;
import org.osmdroid.bonuspack.routing.OSRMRoadManager;
import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.compass.CompassOverlay;
import org.osmdroid.views.overlay.compass.InternalCompassOrientationProvider;
import org.osmdroid.views.overlay.infowindow.InfoWindow;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

/**
 * Implements MapEventsReceiver so that the MapEventsOverlay placed in overlay slot 5 passes single
 * taps to singleTapConfirmedHelper and long presses to longPressHelper. Most fields below are
 * rebuilt with each view, while selections that must outlive the view are kept in the
 * activity-scoped view models.
 */
public class MapRouterFragment extends Fragment implements MapEventsReceiver {

    private MapView map;
    /**
     * Start point built by createStartPointMarker from the committed start latitude and longitude;
     * it is the first waypoint of the route lists built in getLandMark, editLandmark and
     * previewRoute.
     */
    private GeoPoint stp;
    /**
     * Location point built by createLocationMarker from the committed latitude and longitude;
     * drawRoute removes it from its list for codes below 4, and previewRoute appends it as the
     * last waypoint.
     */
    private GeoPoint lp;
    /**
     * Points used only to fit the camera through setBounds, so their order does not matter, unlike
     * the order in mList.
     */
    private ArrayList<GeoPoint> gpArrayList = new ArrayList<>();
    /**
     * Two-point segment from the previous waypoint (index 0) to the landmark being placed (index
     * 1); onCreateView seeds it with two (0,0) points so that set(0) and set(1) always have an
     * element to replace.
     */
    private ArrayList<GeoPoint> gpXArrayList = new ArrayList<>();
    /**
     * Ordered waypoint list for the full route line drawn into overlay slots 0 and 1.
     */
    private ArrayList<GeoPoint> mList = new ArrayList<>();
    /**
     * Markers that drawRoute removes and appends again after the route lines so they are drawn
     * above them; code 3 treats the last element as the marker next to the new segment.
     */
    private ArrayList<Marker> mArray = new ArrayList<>();
    /**
     * Static, so every instance shares it; each onCreateView replaces it with the controller of
     * the new map.
     */
    private static IMapController mapController;
    /**
     * Static route overlays: routeLine is the wide underlay and routeLine2 the narrow line on top;
     * both are reassigned each time a drawRoute result arrives.
     */
    private static Polyline routeLine;
    private static Polyline routeLine2;
    private FloatingActionButton fab;
    private FloatingActionButton fabGPS;
    private Marker startPointMarker;
    private Marker locationMarker;
    /**
     * The movable landmark marker that taps and cluster picks reposition, and whose position
     * createRequest and the commit button read.
     */
    private Marker newLandmarkMarker;
    private String mapKey;
    private StepperViewModel stepperViewModel;
    private MapRouteViewModel mapRouteViewModel;
    private AppViewModel appViewModel;
    private CreateRouteRequestV1 cr;
    private ArrayList<CreateRouteRequestV1.LandmarkData> landmarkData;
    private CreateRouteRequestV1.LandmarkData singleLandmarkData;
    /**
     * Snapshot of the landmark being edited, taken in editLandmark and restored as the final
     * landmark whenever a tap moves that landmark.
     */
    private CreateRouteRequestV1.LandmarkData baseLandmarkData = null;
    private ArrayList<Polyline> tempLine = new ArrayList<>();
    private MyLocationNewOverlay myLocationoverlay;
    private OSRMRoadManager roadManager;
    private ItemizedIconOverlay<OverlayItem> landmarkOverlay;
    private ArrayList<OverlayItem> previousLandmarks;
    private ViewPager2 viewPager;
    private CurrentRouteViewerAdapter currentRouteViewerAdapter;
    /**
     * Vertical anchor: the point at 80% of the icon height from its top is placed on the
     * coordinate; every Marker created here uses it with a horizontal centre anchor.
     */
    private Float ANCHOR_V_CUSTOM = 0.8f;
    private RadiusMarkerClusterer markerCluster;
    private MyBalloonMaker myBalloonMaker;
    private EditText glat, glon;
    private ImageButton gButton, addManuallyButton;
    private ConstraintLayout addManually, gPost;
    BoundingBox bBox = new BoundingBox();
    SharedPreferences prefs;
    UserDetailsModel userDetailsModel;
    Gson gson = new Gson();
    /**
     * Static flag cleared in onCreate; the first onResume only sets it, so location updates are
     * re-enabled only on later resumes, after onPause has disabled them.
     */
    private static boolean firstResume;
    /**
     * Id of the logged-in user, read from the stored login data; it is compared with a landmark's
     * userId to choose icons and ownership.
     */
    Integer mId;
    ArrayList<String> georgeJoke = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view models are fetched from the activity, so their values outlive this fragment's
        // view and survive its recreation.
        super.onCreate(savedInstanceState);
        firstResume = false;
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        stepperViewModel = new ViewModelProvider(getActivity()).get(StepperViewModel.class);
        mapRouteViewModel = new ViewModelProvider(getActivity()).get(MapRouteViewModel.class);
        // Back press leaves without committing anything: it clears the rotation flag, the tap
        // flag, the user check and the final landmark, which is the same reset onDestroyView
        // performs on removal, and then navigates up.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                appViewModel.setIsRotate(false);
                appViewModel.setTapConfirm("");
                appViewModel.setFinalUserCheck(false);
                appViewModel.setFinalLandmarkData(new CreateRouteRequestV1.LandmarkData());
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
            }
        };
        // Registering with this fragment as lifecycle owner keeps the callback active only while
        // the fragment is started and removes it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onDestroyView() {
        // isRemoving is true when the fragment is leaving for good, so the transient selection
        // state is cleared. Otherwise the view is being rebuilt, for example on rotation; isRotate
        // is then set and the camera saved, so the next onCreateView and the mode methods restore
        // the camera instead of animating.
        if (isRemoving()) {
            appViewModel.setIsRotate(false);
            appViewModel.setTapConfirm("");
            appViewModel.setFinalUserCheck(false);
            appViewModel.setFinalLandmarkData(new CreateRouteRequestV1.LandmarkData());
        } else {
            appViewModel.setIsRotate(true);
            appViewModel.setMapZoom(map.getZoomLevelDouble());
            appViewModel.setMapCenter(map.getMapCenter());
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_map_router, container, false);
        map = (MapView) root.findViewById(R.id.osmmap_router);
        // Tiles are requested from this base URL as 512-pixel PNG images for zoom levels 0 to 20.
        String[] customTileURLString = {"https://osm.maps.example/osm/"};
        XYTileSource SlippyMap = new XYTileSource("Africa", 0, 20, 512, ".png", customTileURLString);
        map.setTileSource(SlippyMap);
        map.setMultiTouchControls(true);
        map.setFlingEnabled(true);
        mapController = map.getController();
        // The camera starts from the saved view-model centre and zoom; the mode methods below may
        // then move it, or keep it when isRotate is set.
        mapController.setCenter(appViewModel.getMapCenter());
        mapController.setZoom(appViewModel.getMapZoom().doubleValue());
        CompassOverlay compassOverlay = new CompassOverlay(getActivity(), new InternalCompassOrientationProvider(getActivity()), map);
        compassOverlay.enableCompass();
        // Setup the MapEventsOverlay to catch touch events on the map
        MapEventsOverlay mapEventsOverlay = new MapEventsOverlay(this);
        // Slots 0 to 4 are empty placeholders so that drawRoute can replace route lines by index:
        // slots 0 and 1 take the full route and slots 2 and 3 the segment to a new landmark. Every
        // later overlay is appended after slot 5, so these indexes never shift.
        map.getOverlays().add(0, new FolderOverlay());
        map.getOverlays().add(1, new FolderOverlay());
        map.getOverlays().add(2, new FolderOverlay());
        map.getOverlays().add(3, new FolderOverlay());
        map.getOverlays().add(4, new FolderOverlay());
        // The tap overlay sits above the placeholder slots and below the markers appended later.
        map.getOverlays().add(5, mapEventsOverlay);
        map.getOverlays().add(compassOverlay);
        gpXArrayList.add(new GeoPoint(0.0, 0.0));
        gpXArrayList.add(new GeoPoint(0.0, 0.0));
        myLocationoverlay = new MyLocationNewOverlay(map);
        fab = root.findViewById(R.id.fab);
        fab.setOnClickListener(fabListener);
        fabGPS = root.findViewById(R.id.fab_gps);
        fabGPS.setOnClickListener(fabGPSListener);
        addManually = root.findViewById(R.id.addmanually_Con);
        addManuallyButton = root.findViewById(R.id.btn_addmanually);
        gPost = root.findViewById(R.id.gppost_con);
        gButton = root.findViewById(R.id.btn_gppost);
        glat = root.findViewById(R.id.gpost_lat);
        glon = root.findViewById(R.id.gpost_lon);

        // Login data is stored as JSON under "user_login_data" and parsed with Gson;
        // setChooseLandmarks, createRequest and the landmark commit path need the user id.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        userDetailsModel = gson.fromJson(prefs.getString("user_login_data", null), UserDetailsModel.class);
        mId = userDetailsModel.getUserId();

        // Selects the mode. onViewCreated, onResume and the listeners read mapKey without a null
        // check, so the fragment expects this argument. Each mode records its step number in
        // AppViewModel before building its markers.
        if (getArguments() != null) {
            mapKey = getArguments().getString("mapKey");
            switch (mapKey) {
                case "addlocation":
                    appViewModel.setStepInt(0);
                    getLocation();
                    break;
                case "addstartpoint":
                    appViewModel.setStepInt(1);
                    getStartPoint();
                    break;
                // For addlandmark, recordLocation 0 together with the route-process flag adds a
                // new landmark to the route (getLandMark). recordLocation 0 without the flag
                // places a single landmark with no route. Any non-zero recordLocation edits the
                // landmark at that position in the route.
                case "addlandmark":
                    if (appViewModel.getRecordLocation() == 0) {
                        if (appViewModel.getRouteProcessCheck()) {
                            getLandMark();
                        } else {
                            singleEditLandmark();
                        }
                    } else {
                        editLandmark();
                    }
                    break;
                case "previewlocation":
                    appViewModel.setStepInt(0);
                    previewLocation();
                    break;
                case "previewstartpoint":
                    appViewModel.setStepInt(1);
                    previewStartPoint();
                    break;
                case "previewroute":
                    appViewModel.setStepInt(3);
                    previewRoute();
                    // While a route is previewed, each zoom change is saved to the view model; the
                    // pager-driven animations in previewRoute reuse the saved zoom, so they keep
                    // the user's zoom level. Scroll events are left unhandled.
                    map.addMapListener(new MapListener() {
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
                    break;
                case "visit":
                    getVisit();
                    break;
                default:
                    break;
            }
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // If fine location is already granted, the position overlay is set up at once; otherwise
        // the request uses code 1, which onRequestPermissionsResult matches.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            setCurrentLocation();
        } else {
            requestPermissions(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION},
                    1);
        }
        // Only the three preview modes show the bottom pager; the other modes leave it hidden.
        switch (mapKey) {
            case "previewlocation":
            case "previewstartpoint":
            case "previewroute":
                currentRouteViewerAdapter = new CurrentRouteViewerAdapter(this);
                viewPager = view.findViewById(R.id.add_route_viewer_container);
                viewPager.setVisibility(View.VISIBLE);
                viewPager.setAdapter(currentRouteViewerAdapter);
                // Expands the pager to fill its parent when the shared wrapper state is true and
                // shrinks it to its content otherwise; observing with the view lifecycle stops the
                // updates when the view is destroyed.
                Observer<Boolean> wrapperStateObserver = new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable final Boolean newState) {
                        if (newState) {
                            viewPager.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                            viewPager.requestLayout();
                        } else {
                            viewPager.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            viewPager.requestLayout();
                        }
                    }
                };

                mapRouteViewModel.getMWrapperState().observe(getViewLifecycleOwner(), wrapperStateObserver);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume, setCurrentLocation or the permission result has just enabled
        // location, so only the flag is set; later resumes undo the disable done in onPause.
        if (firstResume) {
            myLocationoverlay.enableMyLocation();
        } else {
            firstResume = true;
        }
        // The help balloons appear only in addlocation, when no location has been committed (both
        // coordinates are 0) and the view-switch flag is false.
        if (getArguments().getString("mapKey").equals("addlocation") && appViewModel.getLat() == 0D && appViewModel.getLon() == 0D && !appViewModel.getViewSwitch())
            setBallons();
    }

    /**
     * Shows the first help balloon beside the floating button; clicking that balloon starts the
     * rest of the tour in startBalloonClickListener.
     */
    private void setBallons() {
        myBalloonMaker = new MyBalloonMaker();
        Balloon startBalloon = myBalloonMaker.getStartBalloonLayout(
                getContext(), 200,
                R.layout.balloon_addloc_maprouter_start,
                getActivity(), startBalloonClickListener, ArrowOrientation.TOP, 0.0f);
        startBalloon.showAlignLeft(getActivity().findViewById(R.id.fab), 0, 100);
    }

    private OnBalloonClickListener startBalloonClickListener = new OnBalloonClickListener() {
        @Override
        public void onBalloonClick(View view) {
            Balloon balloon1 = myBalloonMaker.getBalloonLayoutSmall(
                    getContext(), 280,
                    R.layout.balloon_addloc_maprouter_complete,
                    getActivity(), ArrowOrientation.RIGHT, 0.1f);
            Balloon balloon2 = myBalloonMaker.getBalloonLayoutSmall(
                    getContext(), 280,
                    R.layout.balloon_addloc_maprouter_gps,
                    getActivity(), ArrowOrientation.RIGHT, 0.1f);
            Balloon balloon3 = myBalloonMaker.getBalloon(
                    getContext(), getString(R.string.help_addlocationmap4),
                    getActivity(), ArrowOrientation.BOTTOM, 0.5f);
            Balloon balloon4 = myBalloonMaker.getBalloonLayout(
                    getContext(), 400,
                    R.layout.balloon_addloc_maprouter_pins,
                    getActivity(), ArrowOrientation.TOP, 0.0f);
            // balloon2 is shown first, by the GPS button. Each relay call queues the next balloon
            // to appear when the previous one is dismissed and returns it, so the order is GPS,
            // pins, manual entry, complete.
            balloon2.showAlignLeft((View) getActivity().findViewById(R.id.fab_gps), 0, 250);
            balloon2.relayShowAlignBottom(balloon4, getActivity().findViewById(R.id.fab)).
                    relayShowAlignTop(balloon3, getActivity().findViewById(R.id.addmanually_Con)).
                    relayShowAlignLeft(balloon1, getActivity().findViewById(R.id.fab), 0, 250);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Stops location updates while the fragment is paused; onResume turns them back on after
        // the first resume.
        myLocationoverlay.disableMyLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            // On a grant, the location overlay is set up and control falls through to default,
            // which does nothing. On denial only an info toast is shown, and the map works without
            // the user's position.
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setCurrentLocation();
                } else {
                    ToastUtils.showInfoToast(getContext(), getString(R.string.map_message1));
                    return;
                }
            }
            default:
                // do nothing
                break;
        }
    }

    private void setCurrentLocation() {
        // The same bitmap serves as the person icon and as both direction arrows, so the position
        // dot looks the same whether the user is moving or still.
        Bitmap currentIcon = getBitmapFromVectorDrawable(getContext(), R.drawable.ic_gps_halo_dot);
        myLocationoverlay.setPersonIcon(currentIcon);
        myLocationoverlay.setDirectionArrow(currentIcon, currentIcon);
        myLocationoverlay.enableMyLocation();
        myLocationoverlay.setDrawAccuracyEnabled(true);
        // The location overlay is appended, so the placeholder slots drawRoute writes to keep their indexes.
        map.getOverlays().add(myLocationoverlay);
        // runOnFirstFix runs its runnable off the UI thread, so view and camera changes are posted
        // with runOnUiThread. Exceptions are caught and dropped, for example when the fragment has
        // detached before the fix arrives.
        myLocationoverlay.runOnFirstFix(new Runnable() {
            @Override
            public void run() {
                try {
                    GeoPoint myLocation = myLocationoverlay.getMyLocation();
                    if (myLocation != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                try {

                                    // Acts only when the fix lies strictly inside the box of
                                    // latitude -39 to 37.4 and longitude -26 to 58 that taps must
                                    // also fall in; outside it the GPS button stays hidden and the
                                    // camera is left alone.
                                    if (myLocation.getLatitude() > -39D && myLocation.getLatitude() < 37.4D && myLocation.getLongitude() > -26D && myLocation.getLongitude() < 58.0D) {

                                        switch (mapKey) {
                                            case "addlocation":
                                                fabGPS.setVisibility(View.VISIBLE);
                                                // In addlocation the camera follows the fix only
                                                // while no location is committed. After a rotation
                                                // it restores the saved camera; otherwise it flies
                                                // to the fix at zoom 17 over 1300 ms.
                                                if (appViewModel.getLat() == 0D && appViewModel.getLon() == 0D) {
                                                    if (appViewModel.getIsRotate()) {
                                                        mapController.setZoom(appViewModel.getMapZoom());
                                                        mapController.setCenter(appViewModel.getMapCenter());
                                                    } else
                                                        mapController.animateTo(myLocationoverlay.getMyLocation(), 17D, 1300L);
                                                }
                                                break;
                                            case "addstartpoint":
                                                fabGPS.setVisibility(View.VISIBLE);
                                                break;
                                            case "addlandmark":
                                                fabGPS.setVisibility(View.VISIBLE);
                                                break;
                                            case "previewlocation":
                                            case "previewstartpoint":
                                            case "previewroute":
                                                break;
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Visit mode. An uncommitted temporary location takes precedence over the committed one, and a
     * point with either coordinate exactly 0 counts as unset. If both sources are unset, the
     * marker is created but only added to the map when the first tap places it.
     */
    private void getVisit() {
        locationMarker = new Marker(map);
        locationMarker.setIcon(getResources().getDrawable(R.drawable.ic_pin_red));
        locationMarker.setAnchor(Marker.ANCHOR_CENTER, ANCHOR_V_CUSTOM);
        if (appViewModel.getTempLocation().getLatitude() != 0D && appViewModel.getTempLocation().getLongitude() != 0D) {
            locationMarker.setPosition(appViewModel.getTempLocation());
            locationMarker.setTitle(getString(R.string.mapr_message1));
            locationMarker.showInfoWindow();
            map.getOverlays().add(locationMarker);
            // A duration of 0 jumps straight to the point at the saved zoom.
            mapController.animateTo(appViewModel.getTempLocation(), appViewModel.getMapZoom(), 0L);
        } else if (appViewModel.getLat() != 0D && appViewModel.getLon() != 0D) {
            GeoPoint p = new GeoPoint(appViewModel.getLat(), appViewModel.getLon());
            locationMarker.setPosition(p);
            locationMarker.setTitle(getString(R.string.mapr_message1));
            locationMarker.showInfoWindow();
            map.getOverlays().add(locationMarker);
            mapController.animateTo(p, appViewModel.getMapZoom(), 0L);
        }
    }

    /**
     * Places the marker in the same way as getVisit and also reveals the manual coordinate entry,
     * which only this mode uses.
     */
    private void getLocation() {
        addManually.setVisibility(View.VISIBLE);
        addManuallyButton.setOnClickListener(addManuallyListener);
        gButton.setOnClickListener(gPostListener);
        locationMarker = new Marker(map);
        locationMarker.setIcon(getResources().getDrawable(R.drawable.ic_pin_red));
        locationMarker.setAnchor(Marker.ANCHOR_CENTER, ANCHOR_V_CUSTOM);
        if (appViewModel.getTempLocation().getLatitude() != 0D && appViewModel.getTempLocation().getLongitude() != 0D) {
            locationMarker.setPosition(appViewModel.getTempLocation());
            locationMarker.setTitle(getString(R.string.mapr_message1));
            locationMarker.showInfoWindow();
            map.getOverlays().add(locationMarker);
            mapController.animateTo(appViewModel.getTempLocation(), appViewModel.getMapZoom(), 0L);
        } else if (appViewModel.getLat() != 0D && appViewModel.getLon() != 0D) {
            GeoPoint p = new GeoPoint(appViewModel.getLat(), appViewModel.getLon());
            locationMarker.setPosition(p);
            locationMarker.setTitle(getString(R.string.mapr_message1));
            locationMarker.showInfoWindow();
            map.getOverlays().add(locationMarker);
            mapController.animateTo(p, appViewModel.getMapZoom(), 0L);
        }
    }

    /**
     * The committed location is shown as a fixed reference, and taps move the start-point marker.
     * A temporary start point restores the saved camera. A committed one restores it after a
     * rotation and otherwise fits both points. With neither, the camera flies to the location at
     * zoom 15 over one second.
     */
    private void getStartPoint() {
        createLocationMarker(getString(R.string.mapr_message2));
        map.getOverlays().add(locationMarker);
        startPointMarker = new Marker(map);
        startPointMarker.setIcon(getResources().getDrawable(R.drawable.ic_pin_green));
        startPointMarker.setAnchor(Marker.ANCHOR_CENTER, ANCHOR_V_CUSTOM);
        if (appViewModel.getTempStartPoint().getLatitude() != 0D && appViewModel.getTempStartPoint().getLongitude() != 0D) {
            GeoPoint stp = appViewModel.getTempStartPoint();
            gpArrayList.add(lp);
            gpArrayList.add(stp);
            startPointMarker.setPosition(stp);
            startPointMarker.setTitle(getString(R.string.mapr_message1));
            startPointMarker.showInfoWindow();
            map.getOverlays().add(startPointMarker);
            mapController.setCenter(appViewModel.getMapCenter());
            mapController.setZoom(appViewModel.getMapZoom());
        } else if (appViewModel.getStartLat() != 0D && appViewModel.getStartLon() != 0D) {
            GeoPoint stp = new GeoPoint(appViewModel.getStartLat(), appViewModel.getStartLon());
            gpArrayList.add(lp);
            gpArrayList.add(stp);
            startPointMarker.setPosition(stp);
            startPointMarker.setTitle(getString(R.string.mapr_message1));
            startPointMarker.showInfoWindow();
            map.getOverlays().add(startPointMarker);
            if (appViewModel.getIsRotate()) {
                mapController.setCenter(appViewModel.getMapCenter());
                mapController.setZoom(appViewModel.getMapZoom());
            } else {
                setBounds(gpArrayList);
            }
        } else {
            mapController.animateTo(lp, 15D, 1000L);
        }
    }

    /**
     * Adds a landmark to a route. The road manager is pointed at an OSRM route service, the
     * location and start markers are shown, and gpArrayList collects every point for the final
     * camera fit.
     */
    private void getLandMark() {
        roadManager = new OSRMRoadManager(getActivity());
        roadManager.setService("https://osrm.maps.example/route/v1/driving/");
        createLocationMarker(getString(R.string.mapr_message2));
        map.getOverlays().add(locationMarker);
        createStartPointMarker(getString(R.string.mapr_message3));
        map.getOverlays().add(startPointMarker);
        gpArrayList.add(stp);
        gpArrayList.add(lp);

        // With existing landmarks, mList becomes start, location, landmarks. drawRoute with code 1
        // removes the location before fetching, so the full line runs from the start through the
        // landmarks in order.
        if (appViewModel.getGeoList() != null && (appViewModel.getGeoList().size() > 0)) {
            Log.e("TAG", "getLandMark: Geolist size" + String.valueOf(appViewModel.getGeoList().size()));
            mList.add(stp);
            mList.add(lp);
            gpArrayList.addAll(appViewModel.getGeoList());
            mList.addAll(appViewModel.getGeoList());
            buildMarkerArray(appViewModel.getGeoList());
            drawRoute(mList, 1);

            // Chooses the start of the new segment after drawRoute has removed lp, which leaves
            // mList as the start plus n landmarks and gpArrayList with n + 2 points. With n = 3,
            // size - 2 = 3 gives the last landmark when no landmark is pending, and size - 3 = 2
            // gives the one before it when the last entry is the landmark being placed. A single
            // pending landmark starts from the start point.
            if (appViewModel.getLandmarkLat() == 0D && appViewModel.getLandmarkLon() == 0D) {
                gpXArrayList.set(0, mList.get(gpArrayList.size() - 2));
            } else if (appViewModel.getGeoList().size() > 1) {
                gpXArrayList.set(0, mList.get(gpArrayList.size() - 3));
            } else {
                gpXArrayList.set(0, stp);
            }
        } else {
            // With no landmarks yet, the segment starts at the start point, and a pending
            // temporary landmark is restored with its segment. mArray is still empty here, so code
            // 2 is taken; code 2 also adds the landmark marker to the map.
            gpXArrayList.set(0, stp);
            newLandmarkMarker = new Marker(map);
            newLandmarkMarker.setIcon(getResources().getDrawable(R.drawable.ic_pin_yellow));
            newLandmarkMarker.setAnchor(Marker.ANCHOR_CENTER, ANCHOR_V_CUSTOM);
            if (appViewModel.getTempLandmark().getLatitude() != 0D && appViewModel.getTempLandmark().getLongitude() != 0D) {
                newLandmarkMarker.setPosition(appViewModel.getTempLandmark());
                newLandmarkMarker.setTitle(getString(R.string.mapr_message4));
                newLandmarkMarker.showInfoWindow();

                gpXArrayList.set(1, appViewModel.getTempLandmark());
                if (mArray.size() > 0)
                    drawRoute(gpXArrayList, 3);
                else
                    drawRoute(gpXArrayList, 2);
            }
        }

        if (appViewModel.getIsRotate()) {
            mapController.setCenter(appViewModel.getMapCenter());
            mapController.setZoom(appViewModel.getMapZoom());
        } else {
            setBounds(gpArrayList);
        }
        // Adds the existing landmarks the user can choose from as a clustered overlay.
        setChooseLandmarks();
    }

    /**
     * Edits a landmark already in the route. Its data becomes the final landmark before any tap or
     * pick. Here mList is start, landmarks, location, so entry recordLocation + 1 is geo-list
     * entry recordLocation; a pending temporary landmark replaces it.
     */
    private void editLandmark() {
        baseLandmarkData = appViewModel.getSelectionLandmarkData();
        appViewModel.setFinalLandmarkData(baseLandmarkData);
        Log.e("TAG", "editLandmark: " + baseLandmarkData.getUserId());
        roadManager = new OSRMRoadManager(getActivity());
        roadManager.setService("https://osrm.maps.example/route/v1/driving/");
        createLocationMarker(getString(R.string.mapr_message2));
        map.getOverlays().add(locationMarker);
        createStartPointMarker(getString(R.string.mapr_message3));
        map.getOverlays().add(startPointMarker);
        gpArrayList.add(stp);
        gpArrayList.add(lp);
        mList.add(stp);
        gpArrayList.addAll(appViewModel.getGeoList());
        mList.addAll(appViewModel.getGeoList());
        mList.add(lp);
        if (appViewModel.getTempLandmark().getLatitude() != 0D && appViewModel.getTempLandmark().getLongitude() != 0D) {
            mList.set(appViewModel.getRecordLocation() + 1, appViewModel.getTempLandmark());
        }

        if (appViewModel.getIsRotate()) {
            mapController.setCenter(appViewModel.getMapCenter());
            mapController.setZoom(appViewModel.getMapZoom());
        } else {
            setBounds(gpArrayList);
        }
        setChooseLandmarks();
        // The marker at recordLocation becomes the movable one. This runs before drawRoute, so
        // mArray already holds every marker when drawRoute appends them above the line.
        buildMarkerArrayChoose(appViewModel.getGeoList(), appViewModel.getRecordLocation());
        // A saved route (route id above 0) uses code 4, which keeps the location as the last
        // waypoint. An unsaved route uses code 0, which is below 4, so drawRoute drops the
        // location and the line ends at the last landmark.
        if (appViewModel.getCreateRouteRequestV1().getRouteId() > 0) {
            drawRoute(mList, 4);
        } else {
            drawRoute(mList, 0);
        }
    }

    /**
     * Places a single landmark with no route. A pending temporary point wins over the selected
     * landmark's stored coordinates, and the camera either restores after a rotation or flies to
     * the point at zoom 15.
     */
    private void singleEditLandmark() {
        newLandmarkMarker = new Marker(map);
        newLandmarkMarker.setIcon(getResources().getDrawable(R.drawable.ic_pin_yellow));
        newLandmarkMarker.setAnchor(Marker.ANCHOR_CENTER, ANCHOR_V_CUSTOM);
        newLandmarkMarker.setTitle(appViewModel.getSelectionLandmarkData().getLandmarkName());
        GeoPoint lm;
        if (appViewModel.getTempLandmark().getLatitude() != 0D && appViewModel.getTempLandmark().getLongitude() != 0D) {
            lm = new GeoPoint(appViewModel.getTempLandmark());
        } else {
            lm = new GeoPoint(appViewModel.getSelectionLandmarkData().getLandmarkLat(), appViewModel.getSelectionLandmarkData().getLandmarkLng());
        }
        newLandmarkMarker.setPosition(lm);
        newLandmarkMarker.showInfoWindow();
        map.getOverlays().add(newLandmarkMarker);
        if (appViewModel.getIsRotate()) {
            mapController.setCenter(appViewModel.getMapCenter());
            mapController.setZoom(appViewModel.getMapZoom());
        } else {
            mapController.animateTo(lm, 15D, 1000L);
        }
    }

    /**
     * Builds clickable markers for the landmarks offered by StepperViewModel and groups them with
     * a clusterer of 80-pixel radius; nothing is added when the list is null. The user's own
     * landmarks get a separate icon.
     */
    private void setChooseLandmarks() {
        if (stepperViewModel.getLandmarkChooseList() != null) {
            List<LandmarkResponse.DataBean> chooseMarkers = stepperViewModel.getLandmarkChooseList();
            markerCluster = new RadiusMarkerClusterer(getActivity());
            markerCluster.setRadius(80);
            for (int i = 0; i < chooseMarkers.size(); i++) {
                final CreateRouteRequestV1.LandmarkData landmarkData = chooseMarkers.get(i);

                Marker m = new Marker(map);
                if (mId.intValue() == landmarkData.getUserId()) {
                    m.setIcon(getResources().getDrawable(R.drawable.ic_pin_purple_user));
                } else {
                    m.setIcon(getResources().getDrawable(R.drawable.ic_pin_purple));
                }
                m.setAnchor(Marker.ANCHOR_CENTER, ANCHOR_V_CUSTOM);
                m.setPosition(new GeoPoint(chooseMarkers.get(i).getLandmarkLat(), chooseMarkers.get(i).getLandmarkLng()));
                m.setTitle(chooseMarkers.get(i).getLandmarkName());
                m.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(final Marker marker, MapView mapView) {
                        SweetAlertDialog markerDecision = DialogUtils.showInformation(getContext(), getString(R.string.mapr_message5), getString(R.string.mapr_message6) + marker.getTitle() + getString(R.string.mapr_message7));
                        markerDecision.setConfirmText(getString(R.string.mhf_message4));
                        markerDecision.setCancelText(getString(R.string.mhf_message5));
                        // Confirming a pick records the landmark as final, with the user check
                        // true only for the user's own landmark. It also clears the tap flag, so
                        // that in the route process the floating button takes the pick path (final
                        // id above 0) instead of the tap path. The movable marker then jumps to
                        // the pick, and the route is redrawn: the short segment for a new
                        // landmark, or the full list with code 4 when editing.
                        markerDecision.setConfirmClickListener(sweetAlertDialog -> {
                            sweetAlertDialog.dismissWithAnimation();
                            appViewModel.setFinalId(landmarkData.getLandmark_Id());
                            appViewModel.setFinalLandmarkData(landmarkData);
                            Log.e("TAG", "onMarkerClick: " + String.valueOf(landmarkData.getUserId()));
                            if (mId.intValue() == landmarkData.getUserId()) {
                                appViewModel.setFinalUserCheck(true);
                            } else {
                                appViewModel.setFinalUserCheck(false);
                            }
                            appViewModel.setTapConfirm("");
                            newLandmarkMarker.setPosition(marker.getPosition());
                            newLandmarkMarker.setTitle(getString(R.string.mapr_message8));
                            newLandmarkMarker.showInfoWindow();
                            if (appViewModel.getRecordLocation() == 0) {
                                gpXArrayList.set(1, marker.getPosition());
                                if (mArray.size() > 0)
                                    drawRoute(gpXArrayList, 3);
                                else
                                    drawRoute(gpXArrayList, 2);
                            } else {
                                mList.set(appViewModel.getRecordLocation() + 1, marker.getPosition());
                                drawRoute(mList, 4);
                            }
                        });
                        markerDecision.show();
                        // Restyles the dialog buttons after show(), because the dialog builds its
                        // views when shown; a missing button is ignored.
                        try {
                            Button confirmButton = (Button) markerDecision.findViewById(R.id.confirm_button);
                            confirmButton.setBackground(confirmButton.getResources().getDrawable(R.drawable.bg_landmark_btn));
                            Button cancelButton = (Button) markerDecision.findViewById(R.id.cancel_button);
                            cancelButton.setBackground(cancelButton.getResources().getDrawable(R.drawable.bg_neg_btn));
                        } catch (Exception e) {
                        }
                        // Returning true consumes the click, so the marker's default click
                        // handling does not also run.
                        return true;
                    }
                });
                markerCluster.add(m);
            }
            markerCluster.setIcon(getBitmapFromVectorDrawable(getActivity(), R.drawable.ic_cluster_marker));
            map.getOverlays().add(markerCluster);
        }
    }

    /**
     * Previews the committed location. Info windows are closed, and the camera either restores
     * after a rotation or jumps to the point at the saved zoom. The floating button gets a return
     * icon because in preview modes it only navigates up.
     */
    private void previewLocation() {
        createLocationMarker(appViewModel.getName());
        InfoWindow.closeAllInfoWindowsOn(map);
        map.getOverlays().add(locationMarker);
        if (appViewModel.getIsRotate()) {
            mapController.setCenter(appViewModel.getMapCenter());
            mapController.setZoom(appViewModel.getMapZoom());
        } else {
            mapController.animateTo(lp, appViewModel.getMapZoom(), 0L);
        }
        fab.setImageResource(R.drawable.ic_baseline_keyboard_return_24);

    }

    /**
     * Shows the start and location markers and fits both points, unless the saved camera is being
     * restored after a rotation.
     */
    private void previewStartPoint() {
        createLocationMarker(appViewModel.getName());
        createStartPointMarker(appViewModel.getStartName());
        InfoWindow.closeAllInfoWindowsOn(map);
        map.getOverlays().add(startPointMarker);
        map.getOverlays().add(locationMarker);
        if (appViewModel.getIsRotate()) {
            mapController.setCenter(appViewModel.getMapCenter());
            mapController.setZoom(appViewModel.getMapZoom());
        } else {
            gpArrayList.add(lp);
            gpArrayList.add(stp);
            setBounds(gpArrayList);
        }
        fab.setImageResource(R.drawable.ic_baseline_keyboard_return_24);
    }

    /**
     * Previews the whole route. The view model's MList, which the pager positions index, is
     * extended only on a fresh start, not after a rotation, and holds location, start, landmarks,
     * location. The local lists hold start, landmarks, location for the line and the markers. Code
     * 5 keeps the location as a waypoint.
     */
    private void previewRoute() {
        roadManager = new OSRMRoadManager(getActivity());
        roadManager.setService("https://osrm.maps.example/route/v1/driving/");
        cr = appViewModel.getCreateRouteRequestV1();
        createStartPointMarker(appViewModel.getStartName());
        createLocationMarker(appViewModel.getName());
        InfoWindow.closeAllInfoWindowsOn(map);
        if (!appViewModel.getIsRotate()) {
            appViewModel.addMList(lp);
            appViewModel.addMList(stp);
        }
        gpArrayList.add(stp);
        mList.add(stp);
        mArray.add(startPointMarker);
        if (cr.locationLandmarks.size() > 0) {
            landmarkData = cr.getLandmarkData();
            Log.e("TAG", "previewRoute ld: " + String.valueOf(landmarkData.size()));
            for (int i = 0; i < landmarkData.size(); i++) {
                singleLandmarkData = landmarkData.get(i);
                gpArrayList.add(new GeoPoint(singleLandmarkData.getLandmarkLat(), singleLandmarkData.getLandmarkLng()));
                mList.add(new GeoPoint(singleLandmarkData.getLandmarkLat(), singleLandmarkData.getLandmarkLng()));
                if (!appViewModel.getIsRotate())
                    appViewModel.addMList(new GeoPoint(singleLandmarkData.getLandmarkLat(), singleLandmarkData.getLandmarkLng()));
                Marker m = new Marker(map);
                m.setIcon(getResources().getDrawable(R.drawable.ic_pin_yellow));
                m.setAnchor(Marker.ANCHOR_CENTER, ANCHOR_V_CUSTOM);
                m.setPosition(new GeoPoint(singleLandmarkData.getLandmarkLat(), singleLandmarkData.getLandmarkLng()));
                m.setTitle(singleLandmarkData.getLandmarkName());
                mArray.add(m);
            }
        }
        gpArrayList.add(lp);
        mList.add(lp);
        mArray.add(locationMarker);
        if (!appViewModel.getIsRotate())
            appViewModel.addMList(lp);
        setBounds(gpArrayList);
        drawRoute(mList, 5);
        fab.setImageResource(R.drawable.ic_baseline_keyboard_return_24);

        final Observer<Integer> positionObserver = new Observer<Integer>() {

            @Override
            public void onChanged(@Nullable final Integer newPosition) {
                // After a rotation, LiveData replays the current position to the new observer;
                // that first value only turns isRotate into isRotateCheck and keeps the restored
                // camera. The next value animates back to the saved camera once. After that, each
                // page centres its MList point; for example, position 1 is the start point.
                if (newPosition >= 0) {
                    if (appViewModel.getIsRotate()) {
                        appViewModel.setIsRotate(false);
                        appViewModel.setIsRotateCheck(true);
                    } else if (appViewModel.getIsRotateCheck()) {
                        mapController.animateTo(appViewModel.getMapCenter(), appViewModel.getMapZoom(), 0L);
                        appViewModel.setIsRotateCheck(false);
                    } else {

                        appViewModel.setMapCenter(appViewModel.getMList().get(newPosition));
                        mapController.animateTo(appViewModel.getMapCenter(), appViewModel.getMapZoom(), 1300L);
                        // Applies a vertical offset of -150 pixels to the map centre once the
                        // animation has started.
                        map.setMapCenterOffset(0, -150);
                    }

                }


            }
        };
        appViewModel.getMutablePosition().observe(getViewLifecycleOwner(), positionObserver);
    }

    private View.OnClickListener gPostListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // parseCoord turns unparsable text into NaN, and every comparison with NaN is false,
            // so input such as "abc" fails the box check and shows the error toast instead of
            // throwing. The bounds are exclusive: a latitude of exactly 37.4 is rejected.
            if (glat.getText().toString().length() > 0 && glon.getText().toString().length() > 0 && parseCoord(glat.getText().toString()) > -39D && parseCoord(glat.getText().toString()) < 37.4D && parseCoord(glon.getText().toString()) > -26D && parseCoord(glon.getText().toString()) < 58.0D) {
                // Parsing again cannot fail because the check above passed; the point is then
                // handled exactly like a map tap.
                GeoPoint p = new GeoPoint(new GeoPoint(Double.parseDouble(glat.getText().toString()), Double.parseDouble(glon.getText().toString())));
                mapController.animateTo(p, map.getZoomLevelDouble(), 200L);
                singleTapConfirmedHelper(p);
            } else {
                ToastUtils.showInfoToast(getContext(), getString(R.string.mapr_message11));
                // On invalid input the coordinate form is hidden and the add-manually button is
                // shown again.
                gPost.setVisibility(View.GONE);
                addManually.setVisibility(View.VISIBLE);
            }
        }
    };

    private double parseCoord(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * Swaps the add-manually button for the latitude and longitude form; gPostListener and a
     * successful tap swap them back.
     */
    private View.OnClickListener addManuallyListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Log.e("TAG", "onClick: made it to add manually");
            addManually.setVisibility(View.GONE);
            gPost.setVisibility(View.VISIBLE);

        }

    };

    /**
     * Uses the current fix as if it were a tap; setCurrentLocation makes this button visible only
     * after a first fix inside the box.
     */
    private View.OnClickListener fabGPSListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            GeoPoint p = myLocationoverlay.getMyLocation();
            mapController.animateTo(p, map.getZoomLevelDouble(), 1300L);
            singleTapConfirmedHelper(p);
        }
    };
    /**
     * Commit button. isRotate is cleared first, so the next screen does not treat its view as a
     * rotation restore. In the pick modes a non-empty tap flag means a marker was placed, so its
     * position is committed; a leftover temporary point without the flag only shows a toast. The
     * temporary point is then reset to (0,0), which the checks here read as unset, and the
     * fragment navigates up.
     */
    private View.OnClickListener fabListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                appViewModel.setIsRotate(false);
                switch (mapKey) {
                    case "addlocation":
                        if (appViewModel.getTapConfirm().length() > 0) {
                            appViewModel.setLat(locationMarker.getPosition().getLatitude());
                            appViewModel.setLon(locationMarker.getPosition().getLongitude());
                        } else if (appViewModel.getTempLocation().getLatitude() != 0D && appViewModel.getTempLocation().getLongitude() != 0D) {
                            ToastUtils.showInfoToast(getActivity(), getString(R.string.mapr_message13));
                        }
                        appViewModel.setTempLocation(new GeoPoint(0.0, 0.0));
                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
                        break;
                    case "addstartpoint":
                        if (appViewModel.getTapConfirm().length() > 0) {
                            appViewModel.setStartLat(startPointMarker.getPosition().getLatitude());
                            appViewModel.setStartLon(startPointMarker.getPosition().getLongitude());
                        } else if (appViewModel.getTempStartPoint().getLatitude() != 0D && appViewModel.getTempStartPoint().getLongitude() != 0D) {
                            ToastUtils.showInfoToast(getActivity(), getString(R.string.mapr_message13));
                        }
                        appViewModel.setTempStartPoint(new GeoPoint(0.0, 0.0));
                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
                        break;
                    case "visit":
                        if (appViewModel.getTapConfirm().length() > 0) {
                            appViewModel.getVisit().setLatitude(locationMarker.getPosition().getLatitude());
                            appViewModel.getVisit().setLongitude(locationMarker.getPosition().getLongitude());
                        } else if (appViewModel.getTempLocation().getLatitude() != 0D && appViewModel.getTempLocation().getLongitude() != 0D) {
                            ToastUtils.showInfoToast(getActivity(), getString(R.string.mapr_message13));
                        }
                        appViewModel.setTempLocation(new GeoPoint(0.0, 0.0));
                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
                        break;
                    // Landmark commit within the route process. A tap on a new landmark stores its
                    // coordinates. A tap while editing builds landmark data: it reuses the final
                    // data if the landmark is the user's own and creates new data owned by the
                    // user otherwise. With no tap, a picked landmark (final id above 0) is reused
                    // and the name-check flag set. Outside the route process the marker position
                    // is stored directly.
                    case "addlandmark":
                        if (appViewModel.getRouteProcessCheck()) {
                            if (appViewModel.getTapConfirm().length() > 0) {
                                if (appViewModel.getRecordLocation() == 0) {
                                    appViewModel.setLandmarkLat(newLandmarkMarker.getPosition().getLatitude());
                                    appViewModel.setLandmarkLon(newLandmarkMarker.getPosition().getLongitude());
                                } else {
                                    Log.e("TAG", "onClick: " + mId);
                                    Log.e("TAG", "onClick2: " + String.valueOf(appViewModel.getFinalLandmarkData().getUserId()));
                                    if (mId.intValue() == appViewModel.getFinalLandmarkData().getUserId()) {
                                        appViewModel.tempSetSelectionLandmarkData(createRequest(1));
                                    } else {
                                        appViewModel.tempSetSelectionLandmarkData(createRequest(0));
                                    }
                                }
                            } else if (appViewModel.getFinalId() > 0) {
                                appViewModel.tempSetSelectionLandmarkData(createRequest(1));
                                appViewModel.setLandmarkNameCheck(true);
                            }

                        } else {
                            appViewModel.setLandmarkLat(newLandmarkMarker.getPosition().getLatitude());
                            appViewModel.setLandmarkLon(newLandmarkMarker.getPosition().getLongitude());
                        }
                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
                        break;
                    case "previewlocation":
                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
                        break;
                    case "previewstartpoint":
                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
                        break;
                    case "previewroute":
                        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigateUp();
                        break;
                }
            } catch (Exception e) {
                // The exception is logged; because navigateUp sits inside the try, a failure
                // before it leaves the fragment open.
                Log.e("TAG", "onClick: ", e);
            }


        }
    };

    /**
     * With i equal to 0, creates new landmark data owned by the current user, with no new image
     * and an empty original name. Any other value takes the final landmark data and records its
     * name as the original. Both then take the user check and the movable marker's position, which
     * is also written to the view model's landmark coordinates.
     */
    public CreateRouteRequestV1.LandmarkData createRequest(Integer i) {
        CreateRouteRequestV1.LandmarkData landmarkPreviewRequest;
        if (i == 0) {
            landmarkPreviewRequest = new CreateRouteRequestV1.LandmarkData();
            landmarkPreviewRequest.setUserId(mId);
            landmarkPreviewRequest.setNewLandmarkImageCheck(false);
            appViewModel.setOriginalLandmarkName("");
        } else {
            landmarkPreviewRequest = appViewModel.getFinalLandmarkData();
            landmarkPreviewRequest.setNewLandmarkImageCheck(appViewModel.getNewLandmarkImageConfirm());
            appViewModel.setOriginalLandmarkName(landmarkPreviewRequest.getLandmarkName());
            Log.e("TAG", "createRequest: " + String.valueOf(landmarkPreviewRequest.getUserId()));

        }
        landmarkPreviewRequest.setUser_check(appViewModel.getFinalUserCheck());
        landmarkPreviewRequest.setLandmarkLat(newLandmarkMarker.getPosition().getLatitude());
        landmarkPreviewRequest.setLandmarkLng(newLandmarkMarker.getPosition().getLongitude());
        appViewModel.setLandmarkLat(newLandmarkMarker.getPosition().getLatitude());
        appViewModel.setLandmarkLon(newLandmarkMarker.getPosition().getLongitude());
        return landmarkPreviewRequest;
    }

    @Override
    public boolean singleTapConfirmedHelper(GeoPoint p) {
        try {
            if (appViewModel.getTapConfirm().length()==0)
                appViewModel.setTapConfirm("confirmed");
            if (getArguments() != null) {
                Log.e("TAG", "singleTapConfirmedHelper4: " + String.valueOf(p.getLongitude() > -26D));
                switch (mapKey) {
                    case "addlocation":
                        // The marker is moved and added again, the manual form collapses back to
                        // its button, and the point is kept as the temporary location until the
                        // floating button commits it.
                        if (p.getLongitude() > -26D && p.getLongitude() < 58.0D && p.getLatitude() > -39D && p.getLatitude() < 37.4D) {
                            locationMarker.setPosition(p);
                            locationMarker.setTitle(getString(R.string.mapr_message9));
                            locationMarker.showInfoWindow();
                            map.getOverlays().add(locationMarker);
                            gPost.setVisibility(View.GONE);
                            addManually.setVisibility(View.VISIBLE);
                            appViewModel.setTempLocation(p);
                        } else {
                            ToastUtils.showErrorToast(getContext(), getString(R.string.mapr_message12));
                        }
                        break;
                    case "visit":
                        if (p.getLongitude() > -26D && p.getLongitude() < 58.0D && p.getLatitude() > -39D && p.getLatitude() < 37.4D) {
                            locationMarker.setPosition(p);
                            locationMarker.setTitle(getString(R.string.mapr_message9));
                            locationMarker.showInfoWindow();
                            map.getOverlays().add(locationMarker);
                            appViewModel.setTempLocation(p);
                        } else {
                            ToastUtils.showErrorToast(getContext(), getString(R.string.mapr_message12));
                        }
                        break;
                    case "addstartpoint":
                        if (p.getLongitude() > -26D && p.getLongitude() < 58.0D && p.getLatitude() > -39D && p.getLatitude() < 37.4D) {
                            startPointMarker.setPosition(p);
                            startPointMarker.setTitle(getString(R.string.mapr_message8));
                            startPointMarker.showInfoWindow();
                            map.getOverlays().add(startPointMarker);
                            appViewModel.setTempStartPoint(p);
                        } else {
                            ToastUtils.showErrorToast(getContext(), getString(R.string.mapr_message12));
                        }
                        break;
                    case "addlandmark":
                        // A tap on a new landmark (recordLocation 0) clears the final id, so the
                        // commit takes the tap path. While editing, the snapshot of the edited
                        // landmark is restored as final and marked as the user's. The segment or
                        // the full route is then redrawn as for a cluster pick; outside the route
                        // process only the marker moves.
                        if (p.getLongitude() > -26D && p.getLongitude() < 58.0D && p.getLatitude() > -39D && p.getLatitude() < 37.4D) {
                            appViewModel.setTempLandmark(p);

                            if (appViewModel.getRouteProcessCheck()) {
                                if (appViewModel.getRecordLocation() == 0) {
                                    appViewModel.setFinalId(0);
                                } else {
                                    appViewModel.setFinalLandmarkData(baseLandmarkData);
                                    appViewModel.setFinalId(baseLandmarkData.getLandmark_Id());
                                    appViewModel.setFinalUserCheck(true);
                                }
                                newLandmarkMarker.setPosition(p);
                                newLandmarkMarker.setTitle(getString(R.string.mapr_message4));
                                newLandmarkMarker.showInfoWindow();
                                if (appViewModel.getRecordLocation() == 0) {
                                    gpXArrayList.set(1, p);
                                    if (mArray.size() > 0) {
                                        drawRoute(gpXArrayList, 3);
                                    } else {
                                        drawRoute(gpXArrayList, 2);
                                    }
                                } else {
                                    mList.set(appViewModel.getRecordLocation() + 1, p);
                                    if (appViewModel.getCreateRouteRequestV1().getRouteId() > 0) {
                                        drawRoute(mList, 4);
                                    } else {
                                        drawRoute(mList, 0);
                                    }

                                }
                            } else {
                                newLandmarkMarker.setPosition(p);
                            }
                        } else {
                            ToastUtils.showErrorToast(getContext(), getString(R.string.mapr_message12));
                        }
                        break;
                }
            }
        } catch (Exception e) {
            // Errors are logged, and the tap is still reported as unconsumed.
            Log.e("TAG", "onClick: ", e);
        }
        return false;
    }

    /**
     * Zooming to a box needs the map's size, so the fit waits for the first layout; it uses the
     * box from computeArea with a 200-pixel border and no animation.
     */
    public void setBounds(ArrayList<GeoPoint> gpArrayList) {
        map.addOnFirstLayoutListener(new MapView.OnFirstLayoutListener() {
            @Override
            public void onFirstLayout(View v, int left, int top, int right, int bottom) {
                map.zoomToBoundingBox(computeArea(gpArrayList), false, 200);
                map.invalidate();
            }
        });
    }

    @Override
    public boolean longPressHelper(GeoPoint p) {
        // Long presses are not handled and are left for other overlays.
        return false;
    }

    /**
     * Takes the first entry as the starting extremes and widens them with each later point; null
     * entries are skipped. For (1, 10), (-2, 12), (3, 8) it gives north 3, south -2, west 8 and
     * east 12; an empty list gives a box of zeros. BoundingBox takes north, east, south and west
     * in that order.
     */
    public BoundingBox computeArea(ArrayList<GeoPoint> points) {
        double nord = 0.0, sud = 0.0, ovest = 0.0, est = 0.0;
        for (int i = 0; i < points.size(); i++) {
            if (points.get(i) != null) {

                double lat = points.get(i).getLatitude();
                double lon = points.get(i).getLongitude();
                if (i == 0 || lat > nord) nord = lat;
                if (i == 0 || lat < sud) sud = lat;
                if (i == 0 || lon < ovest) ovest = lon;
                if (i == 0 || lon > est) est = lon;
            }
        }
        return new BoundingBox(nord, est, sud, ovest);
    }

    // code selects which overlay slots receive the route lines and which markers are re-added on top
    private void drawRoute(final ArrayList<GeoPoint> mList, final Integer code) {
        // The removal changes the caller's list and runs on the calling thread before the worker
        // starts. Codes 4 and 5 keep the location as a waypoint, and removing an lp that is not in
        // the list changes nothing.
        if (code < 4)
            mList.remove(lp);
        // The route is fetched on a worker thread, and the overlays are changed only inside
        // runOnUiThread. The road is held in a local of this thread and then read on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final org.osmdroid.bonuspack.routing.Road route;
                try {
                    // Blocking network request for a road through the waypoints in list order; if
                    // it throws, an error toast is shown and nothing is drawn.
                    route = roadManager.getRoad(mList);
                } catch (Exception e) {
                    ToastUtils.showErrorToast(getContext(), getString(R.string.map_message6));
                    return;
                }
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            // A status other than OK shows an error dialog with a restyled OK
                            // button.
                            if (route.mStatus != org.osmdroid.bonuspack.routing.Road.STATUS_OK) {
                                SweetAlertDialog warning = DialogUtils.showErrorWithButton(getContext(), getString(R.string.map_message6));
                                warning.setConfirmText("OK");
                                warning.show();
                                try {
                                    Button confirmButton = (Button) warning.findViewById(R.id.confirm_button);
                                    confirmButton.setBackground(confirmButton.getResources().getDrawable(R.drawable.bg_neg_btn));
                                } catch (Exception e) {
                                }
                            }
                            // Builds two overlays from the same road: a 30-pixel line under a
                            // 9-pixel line, both with round caps and joins, so the wide line
                            // frames the narrow one.
                            routeLine = roadManager.buildRoadOverlay(route, 0xB3990080, 30.0f);
                            routeLine2 = roadManager.buildRoadOverlay(route, 0xB3BF60B0, 9.0f);
                            routeLine.getOutlinePaint().setStrokeCap(Paint.Cap.ROUND);
                            routeLine.getOutlinePaint().setStrokeJoin(Paint.Join.ROUND);
                            routeLine2.getOutlinePaint().setStrokeCap(Paint.Cap.ROUND);
                            routeLine2.getOutlinePaint().setStrokeJoin(Paint.Join.ROUND);
                            try {
                                // Codes 0, 1, 4 and 5 write the full route into slots 0 and 1;
                                // codes 2 and 3 write the new-landmark segment into slots 2 and 3,
                                // so both lines can be on screen at once. Markers are removed and
                                // appended again because overlays draw in list order, which keeps
                                // markers above the lines.
                                switch (code) {
                                    case 0:
                                        map.getOverlays().remove(startPointMarker);
                                        map.getOverlays().remove(locationMarker);
                                        map.getOverlays().set(0, routeLine);
                                        map.getOverlays().set(1, routeLine2);
                                        map.getOverlays().add(startPointMarker);
                                        map.getOverlays().add(locationMarker);
                                        for (int i = 0; i < mArray.size(); i++) {
                                            map.getOverlays().remove(mArray.get(i));
                                            map.getOverlays().add(mArray.get(i));
                                        }
                                        map.invalidate();
                                        break;
                                    case 1:
                                        map.getOverlays().remove(startPointMarker);
                                        map.getOverlays().remove(locationMarker);
                                        map.getOverlays().set(0, routeLine);
                                        map.getOverlays().set(1, routeLine2);
                                        map.getOverlays().add(startPointMarker);
                                        map.getOverlays().add(locationMarker);
                                        // Code 1 appends the mArray markers without removing them
                                        // first; getLandMark uses it for its first draw of the
                                        // full route.
                                        for (int i = 0; i < mArray.size(); i++) {
                                            map.getOverlays().add(mArray.get(i));
                                        }
                                        map.invalidate();
                                        Log.e("TAG", "run: case 1");
                                        break;
                                    // Code 2 draws a segment when mArray is empty; it also places
                                    // the landmark marker on the map with its hint title.
                                    case 2:
                                        map.getOverlays().remove(startPointMarker);
                                        map.getOverlays().remove(locationMarker);
                                        map.getOverlays().set(2, routeLine);
                                        map.getOverlays().set(3, routeLine2);
                                        map.getOverlays().add(startPointMarker);
                                        map.getOverlays().add(locationMarker);
                                        map.getOverlays().add(newLandmarkMarker);
                                        newLandmarkMarker.setTitle(getString(R.string.mapr_message4));
                                        newLandmarkMarker.showInfoWindow();
                                        map.invalidate();
                                        break;
                                    case 3:
                                        // Code 3 re-adds only the last mArray marker, the point
                                        // where the segment begins, and the movable landmark
                                        // marker.
                                        map.getOverlays().remove(mArray.get(mArray.size() - 1));
                                        map.getOverlays().set(2, routeLine);
                                        map.getOverlays().set(3, routeLine2);
                                        map.getOverlays().add(mArray.get(mArray.size() - 1));
                                        map.getOverlays().add(newLandmarkMarker);
                                        map.invalidate();
                                        break;
                                    case 4:
                                        map.getOverlays().remove(startPointMarker);
                                        map.getOverlays().remove(locationMarker);
                                        map.getOverlays().set(0, routeLine);
                                        map.getOverlays().set(1, routeLine2);
                                        map.getOverlays().add(startPointMarker);
                                        map.getOverlays().add(locationMarker);
                                        for (int i = 0; i < mArray.size(); i++) {
                                            map.getOverlays().remove(mArray.get(i));
                                            map.getOverlays().add(mArray.get(i));
                                        }
                                        map.invalidate();
                                        break;
                                    case 5:
                                        // Code 5 serves the route preview, whose markers have not
                                        // been added before, so it only appends them.
                                        map.getOverlays().set(0, routeLine);
                                        map.getOverlays().set(1, routeLine2);
                                        for (int i = 0; i < mArray.size(); i++) {
                                            map.getOverlays().add(mArray.get(i));
                                        }
                                        map.invalidate();
                                        break;
                                }

                            } catch (Exception e) {
                                Log.e("TAG", "run: ", e);
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e("TAG", "run: ", e);
                }
            }
        }).start();
    }

    /**
     * Builds yellow markers for the existing landmarks, and every entry but the last gets a plain
     * marker. If the view model's landmark coordinates are both 0, no landmark is pending: the
     * last entry is plain too, a new movable marker is created, and a pending temporary landmark
     * is replayed through singleTapConfirmedHelper. Otherwise the last entry is the landmark in
     * progress and becomes the movable marker, placed at the temporary point if one is set.
     */
    private void buildMarkerArray(ArrayList<GeoPoint> gpArray) {
        for (int i = 0; i < gpArray.size(); i++) {
            if (i != gpArray.size() - 1) {
                Marker m = new Marker(map);
                m.setIcon(getResources().getDrawable(R.drawable.ic_pin_yellow));
                m.setAnchor(Marker.ANCHOR_CENTER, ANCHOR_V_CUSTOM);
                m.setPosition(gpArray.get(i));
                mArray.add(m);
            } else {  //you are at landmark point
                if (appViewModel.getLandmarkLat() == 0D && appViewModel.getLandmarkLon() == 0D) {
                    Marker m = new Marker(map);
                    m.setIcon(getResources().getDrawable(R.drawable.ic_pin_yellow));
                    m.setAnchor(Marker.ANCHOR_CENTER, ANCHOR_V_CUSTOM);
                    m.setPosition(gpArray.get(i));
                    mArray.add(m);

                    newLandmarkMarker = new Marker(map);
                    newLandmarkMarker.setIcon(getResources().getDrawable(R.drawable.ic_pin_yellow));
                    newLandmarkMarker.setAnchor(Marker.ANCHOR_CENTER, ANCHOR_V_CUSTOM);
                    if (appViewModel.getTempLandmark().getLatitude() != 0D && appViewModel.getTempLandmark().getLongitude() != 0D) {
                        singleTapConfirmedHelper(appViewModel.getTempLandmark());
                    }
                } else {
                    newLandmarkMarker = new Marker(map);
                    newLandmarkMarker.setIcon(getResources().getDrawable(R.drawable.ic_pin_yellow));
                    newLandmarkMarker.setAnchor(Marker.ANCHOR_CENTER, ANCHOR_V_CUSTOM);
                    if (appViewModel.getTempLandmark().getLatitude() == 0D && appViewModel.getTempLandmark().getLongitude() == 0D) {
                        newLandmarkMarker.setPosition(gpArray.get(i));
                    } else {
                        newLandmarkMarker.setPosition(appViewModel.getTempLandmark());
                    }
                    newLandmarkMarker.setTitle("Map clicks will move this marker.");
                    newLandmarkMarker.showInfoWindow();
                    mArray.add(newLandmarkMarker);
                }
            }
        }
    }

    /**
     * position is the geo-list index of the landmark being edited. That entry gets the movable
     * marker, placed at the temporary point if one is set, and the others get small pins; for a
     * list of 4 with position 2, entries 0, 1 and 3 are small pins.
     */
    private void buildMarkerArrayChoose(ArrayList<GeoPoint> gpArray, Integer position) {
        for (int i = 0; i < gpArray.size(); i++) {
            if (i == position) {
                newLandmarkMarker = new Marker(map);
                newLandmarkMarker.setIcon(getResources().getDrawable(R.drawable.ic_pin_yellow));
                newLandmarkMarker.setAnchor(Marker.ANCHOR_CENTER, ANCHOR_V_CUSTOM);
                if (appViewModel.getTempLandmark().getLatitude() != 0D && appViewModel.getTempLandmark().getLongitude() != 0D) {
                    newLandmarkMarker.setPosition(appViewModel.getTempLandmark());
                } else {
                    newLandmarkMarker.setPosition(gpArray.get(i));
                }
                newLandmarkMarker.setTitle(getString(R.string.mapr_message10));
                newLandmarkMarker.showInfoWindow();
                mArray.add(newLandmarkMarker);
            } else {
                Marker m = new Marker(map);
                m.setIcon(getResources().getDrawable(R.drawable.ic_pin_yellow_small));
                m.setAnchor(Marker.ANCHOR_CENTER, ANCHOR_V_CUSTOM);
                m.setPosition(gpArray.get(i));
                mArray.add(m);
            }
        }
    }

    /**
     * Also sets lp from the committed coordinates, which the later list building reads; the marker
     * is not added to the map, and callers add it when needed.
     */
    private void createLocationMarker(String string) {
        lp = new GeoPoint(appViewModel.getLat(), appViewModel.getLon());
        locationMarker = new Marker(map);
        locationMarker.setIcon(getResources().getDrawable(R.drawable.ic_pin_red));
        locationMarker.setAnchor(Marker.ANCHOR_CENTER, ANCHOR_V_CUSTOM);
        locationMarker.setPosition(lp);
        locationMarker.setTitle(string);
    }

    /**
     * Likewise sets stp from the committed start coordinates; callers add the marker themselves.
     */
    private void createStartPointMarker(String string) {
        stp = new GeoPoint(appViewModel.getStartLat(), appViewModel.getStartLon());
        startPointMarker = new Marker(map);
        startPointMarker.setIcon(getResources().getDrawable(R.drawable.ic_pin_green));
        startPointMarker.setAnchor(Marker.ANCHOR_CENTER, ANCHOR_V_CUSTOM);
        startPointMarker.setPosition(stp);
        startPointMarker.setTitle(string);
    }


    /**
     * Pager adapter for the preview modes, with its page count fixed at construction by
     * getDataSize. For previewroute the pages follow the order of the view model's MList: page 0
     * is the location, page 1 the start point, the last page the location again, and the pages
     * between them are landmarks. With 2 landmarks, dataSize is 5, pages 2 and 3 are landmarks and
     * page 4 is the location.
     */
    public class CurrentRouteViewerAdapter extends FragmentStateAdapter {

        Integer dataSize;

        public CurrentRouteViewerAdapter(Fragment fragment) {
            super(fragment);
            dataSize = getDataSize();
        }

        @Override
        public Fragment createFragment(int position) {
            Fragment fragment;
            switch (mapKey) {
                case "previewlocation":
                    fragment = CurrentRouteViewerFragment.newInstance(mapKey, position);
                    return fragment;
                case "previewstartpoint":
                    fragment = CurrentRouteViewerFragment.newInstance(mapKey, position);
                    return fragment;
                case "previewroute":
                    // With three pages there are no landmark pages, and position 2 is the final
                    // location page.
                    if (dataSize == 3) {
                        Log.e("test", "createFragment: " + String.valueOf(position));
                        if (position == 0) {
                            fragment = CurrentRouteViewerFragment.newInstance("previewlocationtotal", position);
                        } else if (position == 1) {
                            fragment = CurrentRouteViewerFragment.newInstance("previewstartpointtotal", position);
                        } else {
                            fragment = CurrentRouteViewerFragment.newInstance("previewlocationtotal", position);
                        }

                    } else {
                        if (position == 0) {
                            fragment = CurrentRouteViewerFragment.newInstance("previewlocationtotal", position);
                        } else if (position == 1) {
                            fragment = CurrentRouteViewerFragment.newInstance("previewstartpointtotal", position);
                        } else if (position == dataSize - 1) {
                            fragment = CurrentRouteViewerFragment.newInstance("previewlocationtotal", position);
                        } else {
                            fragment = CurrentRouteViewerFragment.newInstance("previewlandmarktotal", position);
                        }
                    }
                    return fragment;
            }
            // Reached only by modes other than the three previews.
            fragment = CurrentRouteViewerFragment.newInstance("previewlocation", position);
            return fragment;
        }

        @Override
        public int getItemCount() {
            switch (mapKey) {
                case "previewlocation":
                    return 1;
                case "previewstartpoint":
                    return 1;
                case "previewroute":
                    return dataSize;
            }
            return 1;
        }
    }

    /**
     * Counts the location, start point and final location pages (3) plus one page per landmark. A
     * null name on the first landmark is treated as having no landmark data, which gives 3.
     */
    private Integer getDataSize() {
        Integer dataSize;
        if (appViewModel.getLandmarkDataSize() > 0) {
            if (appViewModel.getCreateRouteRequestV1().getLandmarkData().get(0).getLandmarkName() != null) {
                dataSize = appViewModel.getLandmarkDataSize() + 3;
            } else {
                dataSize = 3;
            }
        } else {
            dataSize = 3;
        }
        return dataSize;
    }

    /**
     * Draws a drawable into an ARGB_8888 bitmap at its intrinsic size, because the location
     * overlay and the cluster icon take bitmaps. createBitmap rejects a zero or negative size, so
     * the drawable needs an intrinsic size.
     */
    private Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
