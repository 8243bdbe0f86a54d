/*
 * Runs a three-stage map screen whose current stage is the view model's pin type. The user first
 * places a start point. Next, landmarks are added at the user's position or picked from public
 * ones, while a timer traces the route walked. Last, the user drops a destination, the route draft
 * is saved to app storage and the stepper screen opens. Map taps and the GPS button both end in
 * singleTapConfirmedHelper, which records points in the activity-scoped AppViewModel, draws
 * straight segments at once and later swaps them for an OSRM road fetched on a background thread.
 * Photos for a landmark or the destination pass through pick, crop, resize and a MediaStore save
 * before the record is stored.
 */
package com.ixrotia.waterfall.ui.addlocationgps;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.canhub.cropper.CropImage;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.OnBalloonClickListener;
import com.ixrotia.waterfall.R;
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.request.LandmarksWithinBoundsRequest;
import com.ixrotia.waterfall.model.response.LandmarkResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.network.ApiClient;
import com.ixrotia.waterfall.utils.DialogUtils;
import com.ixrotia.waterfall.utils.MyBalloonMaker;
import com.ixrotia.waterfall.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.osmdroid.api.IMapController;
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer;
import org.osmdroid.bonuspack.routing.OSRMRoadManager;
import org.osmdroid.bonuspack.routing.Road;
import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.compass.CompassOverlay;
import org.osmdroid.views.overlay.compass.InternalCompassOrientationProvider;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Registered with the MapEventsOverlay in overlay slot 7, so map taps reach
 * singleTapConfirmedHelper. Putting an empty FolderOverlay into that slot is how taps are switched
 * off in the landmark stage.
 */
public class MapHarvestFragment extends Fragment implements MapEventsReceiver {

    /**
     * Vertical anchor for every pin built here: the marker's point sits 80% of the way down the
     * icon, with the icon centred horizontally.
     */
    private Float ANCHOR_V_CUSTOM = 0.8f;
    /**
     * Static, so all instances share it. onCreateView reassigns it from the current map each time,
     * and the runOnFirstFix callback uses it to move the camera.
     */
    private static IMapController mapController;
    /**
     * Scoped to the activity, so the stage, point lists and camera outlive the view on rotation
     * and can be read by other fragments of the same activity.
     */
    private AppViewModel appViewModel;
    /**
     * Parsed once in onCreate; also supplies the access token for the bounded-landmarks request.
     */
    private UserDetailsModel userDetailsModel;
    private SharedPreferences prefs;
    private Gson gson = new Gson();
    private MapView map;
    private MapEventsOverlay mapEventsOverlay;
    private MyLocationNewOverlay myLocationoverlay;
    /**
     * Handed to the location overlay in setCurrentLocation, which also adds network readings as a
     * source.
     */
    private GpsMyLocationProvider gpsLocationProvider2;
    /**
     * Road overlays built from the last OSRM reply: this wide one goes into routeLines, the narrow
     * fullRouteLine2 into routeLines2.
     */
    private Polyline fullRouteLine;
    private Marker newLandmarkMarker;
    /**
     * Public landmarks from the server, grouped into cluster icons; it lives in overlay slot 4.
     */
    private RadiusMarkerClusterer chooseLandmarks;
    private Integer userId;
    /**
     * Wide route strokes in overlay slot 0, drawn under the thin strokes of routeLines2 in slot 1
     * to give an outlined line.
     */
    private FolderOverlay routeLines;
    private FolderOverlay routeLines2;
    /**
     * Markers for landmarks placed in this session, in overlay slot 3.
     */
    private FolderOverlay routeLandmarks;
    private Boolean locationCheck;
    /**
     * Image chosen in the picker, kept in a field so that the answer to storage request 201 can
     * still start the crop.
     */
    private Uri uri;
    /**
     * Green start pin, shown in overlay slot 5.
     */
    private Marker startPointMarker;
    /**
     * Visible map bounds from the last public-landmark request. The tracker asks again once the
     * user's position leaves this box.
     */
    BoundingBox startBox;
    private OSRMRoadManager roadManager;
    /**
     * Created once per fragment instance in onCreate. onDestroyView stops it on recreation because
     * the new instance builds its own.
     */
    private TrackRoute trackRoute;
    private Polyline fullRouteLine2;
    /**
     * Main stage button and use-my-position button.
     */
    private FloatingActionButton fabHarvest;
    private FloatingActionButton fabHarvestGPS;
    /**
     * Reference string of the last saved photo as returned by getImageUri; empty means the save
     * failed.
     */
    private String imageString;
    /**
     * Red destination pin, shown in overlay slot 6 once a destination is set.
     */
    private Marker locationMarker;
    /**
     * Created in setBallons and reused by startBalloonClickListener, which can only fire after
     * setBallons has run.
     */
    private MyBalloonMaker myBalloonMaker;

    private Object MotionEvent;
    private Uri newUri;

    /**
     * Reads the logged-in user from shared preferences, where it is stored as JSON under
     * "user_login_data". userId is taken from it at once, so that record must exist before this
     * screen opens. Back is sent to the get-started screen instead of popping the stack.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // True means the destination has not been tapped yet. The first tap appends it to the
        // lists; later taps overwrite it. It is kept across a rotation.
        locationCheck = savedInstanceState == null || savedInstanceState.getBoolean("locationCheck", true);
        appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        userDetailsModel =  gson.fromJson(prefs.getString("user_login_data", null), UserDetailsModel.class);
        userId =  userDetailsModel.getUserId();
        trackRoute = new TrackRoute();

        // With this fragment as lifecycle owner, the dispatcher only runs the callback while the
        // fragment is started and drops it when the fragment is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(
                        getActivity(), R.id.nav_host_fragment)
                        .navigate(R.id.action_nav_map_harvest_to_nav_getstarted);

            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Keeps the destination-tap flag across recreation; onCreate reads it back.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("locationCheck", locationCheck);
    }

    /**
     * isRemoving tells leaving the screen apart from a recreation such as rotation. On recreation
     * the zoom and centre are parked in the view model and isRotate is set, so the next
     * runOnFirstFix callback restores that camera instead of flying to the user. The old
     * TrackRoute is stopped because the new instance starts its own.
     */
    @Override
    public void onDestroyView() {
        if (isRemoving()) {
            appViewModel.setIsRotate(false);
        }else {
            appViewModel.setIsRotate(true);
            appViewModel.setMapZoom(map.getZoomLevelDouble());
            appViewModel.setMapCenter(map.getMapCenter());
            trackRoute.stop();
        }
        super.onDestroyView();
    }

    /**
     * Builds the map and its overlays, then redraws any route and landmarks the view model already
     * holds, which is how the screen survives rotation. The camera is always set from the stored
     * centre and zoom; the runOnFirstFix callback may move it afterwards.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_map_harvest, container, false);
        map = root.findViewById(R.id.osmmap_harvest);
        XYTileSource server = null;
        // Tiles are 512-pixel PNGs for zoom levels 0 to 20, served from a single base URL.
        server = new XYTileSource("Africa", 0, 20, 512, ".png",
                new String[]{
                        "https://osm.tiles.example/osm/"
                });

        map.setTileSource(server);
        map.setMultiTouchControls(true);
        map.setFlingEnabled(true);

        // Passes taps on the map to this fragment's singleTapConfirmedHelper.
        mapEventsOverlay = new MapEventsOverlay(this);
        myLocationoverlay = new MyLocationNewOverlay(map);
        // The provider is only configured and started in setCurrentLocation, once location
        // permission is known to be granted.
        gpsLocationProvider2 = new GpsMyLocationProvider(getContext());
        CompassOverlay compassOverlay = new CompassOverlay(getActivity(), new InternalCompassOrientationProvider(getActivity()), map);
        compassOverlay.enableCompass();

        routeLines = new FolderOverlay();
        routeLines2 = new FolderOverlay();
        routeLandmarks = new FolderOverlay();

        chooseLandmarks = new RadiusMarkerClusterer(getContext());
        // Markers whose icons fall within 80 pixels of each other on screen merge into one cluster
        // icon.
        chooseLandmarks.setRadius(80);
        chooseLandmarks.setIcon(getBitmapFromVectorDrawable(getActivity(), R.drawable.ic_cluster_marker));


        // Fixed slots, which every set(index) call in this class relies on: 0 wide route, 1 thin
        // route, 2 my-location (placeholder until setCurrentLocation), 3 landmarks, 4 public
        // landmarks, 5 start pin, 6 destination pin, 7 tap receiver. Placeholders keep the indices
        // valid before the real overlay exists. Adding or removing an overlay earlier in the list
        // would shift every slot.
        map.getOverlays().add(0,routeLines);
        map.getOverlays().add(1,routeLines2);
        map.getOverlays().add(2,new FolderOverlay());
        map.getOverlays().add(3,routeLandmarks);
        map.getOverlays().add(4,chooseLandmarks);
        map.getOverlays().add(5,new FolderOverlay());
        map.getOverlays().add(6,new FolderOverlay());
        map.getOverlays().add(7,mapEventsOverlay);
        // Appended after the fixed slots, so it sits at index 8 and draws on top of them.
        map.getOverlays().add(compassOverlay);

        // A polyline needs at least two points, so a single stored point draws nothing.
        if (appViewModel.getRouteLine().size() > 1) {
            drawRoute(appViewModel.getRouteLine());
        }
        if (appViewModel.getRouteLandmarks().size() > 0) {
            ArrayList<GeoPoint> temp3 = appViewModel.getRouteLandmarks();
            for (int i = 0; i < temp3.size(); i++) {
                // Markers are rebuilt from the stored positions only, each with the default
                // landmark title.
                Marker m = getLandMarkMarker();
                m.setPosition(temp3.get(i));
                routeLandmarks.add(m);
            }
        }

        //if rotated get map that was previously set
        mapController = map.getController();
        mapController.setCenter(appViewModel.getMapCenter());
        mapController.setZoom(appViewModel.getMapZoom());


        fabHarvest = (FloatingActionButton) root.findViewById(R.id.fab_harvest);
        // The main button advances the stage. Its listener is swapped for dummy in the location
        // stage until the first destination tap.
        fabHarvest.setOnClickListener(fabHarvestListener);

        fabHarvestGPS = (FloatingActionButton) root.findViewById(R.id.fab_harvest_gps);
        fabHarvestGPS.setOnClickListener(fabHarvestGPSListener);

        return root;
    }

    /**
     * Location starts here only when fine location is already granted; otherwise the answer
     * arrives as request 1 in onRequestPermissionsResult. The switch then restores the pins and
     * button state of the current stage from the view model, on first entry as well as after
     * recreation.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            setCurrentLocation();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }

        switch (appViewModel.getPinType()) {
            case "startpoint":
                Log.e("TAG", "onViewCreated made it: " + appViewModel.getPinType());
                startPointMarker = getStartPointMarker();
                // A coordinate of exactly 0 on either axis counts as unset, because leaving this
                // stage resets the temporary start point to (0, 0).
                if (appViewModel.getTempStartPoint().getLatitude() != 0 && appViewModel.getTempStartPoint().getLongitude() != 0) {
                    startPointMarker.setPosition(appViewModel.getTempStartPoint());
                    map.getOverlays().set(5,startPointMarker);
                    fabHarvest.setVisibility(View.VISIBLE);

                }
                locationMarker = getLocationMarker();
                break;
            case "landmark":
                // In this stage the start comes from the stored lat/lon, written when the user
                // left the start stage.
                startPointMarker = getStartPointMarker();
                startPointMarker.setPosition(new GeoPoint(appViewModel.getStartLat(), appViewModel.getStartLon()));
                map.getOverlays().set(5,startPointMarker);
                locationMarker = getLocationMarker();
                // Taps are ignored in this stage: slot 7 holds an empty folder, so landmarks come
                // only from the GPS button or from public markers.
                map.getOverlays().set(7,new FolderOverlay());
                fabHarvest.setVisibility(View.VISIBLE);
                fabHarvest.setImageResource(R.drawable.ic_home);

                // Redraws the public landmarks already cached in the view model without sending a
                // new request.
                setPublicLandmarks();
                break;
            case "location":
                startPointMarker = getStartPointMarker();
                startPointMarker.setPosition(new GeoPoint(appViewModel.getStartLat(), appViewModel.getStartLon()));
                map.getOverlays().set(5,startPointMarker);
                locationMarker = getLocationMarker();
                // Same zero test as for the start point: the destination pin and the main button
                // appear only once a destination has been tapped.
                if (appViewModel.getTempLocation().getLatitude() != 0 && appViewModel.getTempLocation().getLongitude() != 0) {
                    locationMarker.setPosition(appViewModel.getTempLocation());
                    map.getOverlays().set(6,locationMarker);
                    fabHarvest.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * No-op listener that makes a button inert while it stays visible.
     */
    private View.OnClickListener dummy = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    /**
     * Moves the stage forward: startpoint to landmark, then landmark to location. In the location
     * stage it finishes the flow, with or without a photo.
     */
    private View.OnClickListener fabHarvestListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


            switch (appViewModel.getPinType()) {
                case "startpoint":

                    // Switches off map taps for the landmark stage by filling slot 7 with an empty
                    // folder.
                    map.getOverlays().set(7,new FolderOverlay());

                    fabHarvest.setImageResource(R.drawable.ic_home);
                    appViewModel.setStartLat(startPointMarker.getPosition().getLatitude());
                    appViewModel.setStartLon(startPointMarker.getPosition().getLongitude());
                    appViewModel.setPinType("landmark");
                    // Resetting the temporary start to (0, 0) marks it unset for the zero test in
                    // onViewCreated.
                    appViewModel.setTempStartPoint(new GeoPoint(0.0, 0.0));
                    // Clearing isRotate means a later runOnFirstFix callback animates to the user
                    // instead of restoring an old camera.
                    appViewModel.setIsRotate(false);
                    trackRoute.start();
                    // Loads public landmarks around the current view; this also sets startBox,
                    // which the tracker watches.
                    getChooseLandmarks();
                    sendMessage(2);
                    break;
                case "landmark":
                    appViewModel.setPinType("location");
                    // Taps come back on so the destination can be placed on the map.
                    map.getOverlays().set(7,mapEventsOverlay);
                    fabHarvest.setImageResource(R.drawable.ic_pin_drop_black_24dp);
                    // The main button stays inert until the first destination tap puts
                    // fabHarvestListener back in singleTapConfirmedHelper.
                    fabHarvest.setOnClickListener(dummy);
                    appViewModel.setIsRotate(false);

                    // Route tracking ends with the landmark stage.
                    trackRoute.stop();
                    sendMessage(3);
                    break;
                case "location":
                    // Orientation stays locked while the dialog is open, so a rotation cannot
                    // destroy the activity underneath it. Each of the two buttons unlocks it
                    // again.
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
                    appViewModel.setIsRotate(false);

                    SweetAlertDialog sDialog = DialogUtils.showDecisionRequest(getActivity(),
                            getString(R.string.mhf_message2),
                            getString(R.string.mhf_message3));
                    sDialog.setConfirmText(getString(R.string.mhf_message4));
                    sDialog.setCancelText(getString(R.string.mhf_message5));

                    // Confirm starts the image flow through addMyImage. The destination is
                    // recorded once an image is saved or a fallback path in the permission or
                    // result handlers runs.
                    sDialog.setConfirmClickListener(sweetAlertDialog -> {

                        sweetAlertDialog.dismissWithAnimation();
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

                        addMyImage();
                    });
                    // Cancel records the destination with an empty image URL and finishes through
                    // setData.
                    sDialog.setCancelClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismissWithAnimation();

                        appViewModel.setLat(appViewModel.getTempLocation().getLatitude());
                        appViewModel.setLon(appViewModel.getTempLocation().getLongitude());
                        appViewModel.setLocationImageUrl("");
                        setData();
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

                    });
                    // The dialog cannot be dismissed by an outside touch or by back, so one of its
                    // two buttons must be used.
                    sDialog.setCanceledOnTouchOutside(false);
                    sDialog.setCancelable(false);
                    sDialog.show();
                    // Restyles the dialog buttons found by id; any failure leaves the default
                    // look.
                    try {
                        Button confirm = (Button) sDialog.findViewById(R.id.confirm_button);
                        confirm.setBackground(confirm.getResources().getDrawable(R.drawable.bg_landmark_btn));

                        Button cancel = (Button) sDialog.findViewById(R.id.cancel_button);
                        cancel.setBackground(cancel.getResources().getDrawable(R.drawable.bg_neg_btn));
                    } catch (Exception e) {
                    }


                    break;
            }
        }
    };

    /**
     * Uses the user's current position as if the map had been tapped there. The button is made
     * visible in the runOnFirstFix callback of setCurrentLocation.
     */
    private View.OnClickListener fabHarvestGPSListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (appViewModel.getPinType()) {
                case "startpoint":
                    GeoPoint gp = myLocationoverlay.getMyLocation();
                    singleTapConfirmedHelper(gp);
                    break;
                case "landmark":
                    GeoPoint gp2 = myLocationoverlay.getMyLocation();
                    // Inert while the point is handled; singleTapConfirmedHelper restores this
                    // listener at the end of its landmark case.
                    fabHarvestGPS.setOnClickListener(dummy);
                    singleTapConfirmedHelper(gp2);
                    break;
                case "location":
                    GeoPoint gp3 = myLocationoverlay.getMyLocation();
                    singleTapConfirmedHelper(gp3);
                    break;
            }
        }
    };

    /**
     * The view model's first-resume flag skips the very first resume, when setCurrentLocation
     * starts location itself. Later resumes re-enable the provider already attached to the
     * overlay, undoing onPause.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (appViewModel.getFirstResume()){
            myLocationoverlay.enableMyLocation();
        }else {
            appViewModel.setFirstResume(true);
        }
        map.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();

        myLocationoverlay.disableMyLocation();
        // Stops location updates and map work while the screen is not visible.
        map.onPause();

    }



    /**
     * Shows the first help balloon to the left of the GPS button; clicking it continues the tour
     * in startBalloonClickListener.
     */
    private void setBallons() {
        myBalloonMaker = new MyBalloonMaker();

        Balloon startBalloon = myBalloonMaker.getStartBalloonLayout(getContext(), 230,
                R.layout.balloon_addlocgps_start, getActivity(), startBalloonClickListener,
                ArrowOrientation.TOP, 0f);

        startBalloon.showAlignLeft(getActivity().findViewById(R.id.fab_harvest_gps));
    }

    /**
     * Shows the GPS hint by the GPS button, offset 250 pixels down, then relays the completion
     * hint to the main button so that it appears when the GPS hint closes.
     */
    private OnBalloonClickListener startBalloonClickListener = new OnBalloonClickListener() {

        @Override
        public void onBalloonClick(View view) {

            Balloon startBalloon = myBalloonMaker.getBalloonLayoutSmall(getContext(), 360,
                    R.layout.balloon_addlocgps_complete, getActivity(), ArrowOrientation.RIGHT, 0.9f);

            Balloon gpsBalloon = myBalloonMaker.getBalloonLayoutSmall(getContext(), 270,
                    R.layout.balloon_addlocgps_gps, getActivity(), ArrowOrientation.RIGHT, 0.f);

            gpsBalloon.showAlignLeft(getActivity().findViewById(R.id.fab_harvest_gps), 0, 250);

            gpsBalloon.relayShowAlignLeft(startBalloon, getActivity().findViewById(R.id.fab_harvest));

        }
    };

    /**
     * Handles the two steps of the photo flow: 200 answers the picker opened in getPickImage and
     * 203 the crop opened in startCropImageActivity. A cancelled step shows a toast and saves
     * without an image. A landmark is then created with an empty image, or the destination is
     * recorded with an empty URL and setData finishes. The same fallback also appears twice in
     * onRequestPermissionsResult, so a change to it belongs in all four places.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 200:
                if (resultCode == Activity.RESULT_OK) {
                    uri = CropImage.getPickImageResultUri(getContext(), data);

                    // Some picked URIs can only be read with storage permission. In that case the
                    // crop waits for the answer to request 201, and the URI is kept in the uri
                    // field.
                    if (CropImage.isReadExternalStoragePermissionsRequired(getContext(), uri)) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                    } else {
                        startCropImageActivity(uri);
                    }
                } else {
                    ToastUtils.showErrorToast(getContext(), getString(R.string.loc_message3));
                    switch (appViewModel.getPinType()) {
                        case "landmark":
                            createLandmark(appViewModel.getTempLandmark(), "");
                            break;
                        case "location":
                            appViewModel.setLat(appViewModel.getTempLocation().getLatitude());
                            appViewModel.setLon(appViewModel.getTempLocation().getLongitude());
                            appViewModel.setLocationImageUrl("");
                            setData();
                            break;
                    }
                }
                break;
            case 203:

                if (resultCode == Activity.RESULT_OK) {
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    // The cropped URI goes to resizeImage, which records the landmark or
                    // destination once the image is saved.
                    uri = result.getUri();
                    resizeImage(uri);
                } else {
                    ToastUtils.showErrorToast(getContext(), getString(R.string.loc_message4));
                    switch (appViewModel.getPinType()) {
                        case "landmark":
                            createLandmark(appViewModel.getTempLandmark(), "");
                            break;
                        case "location":
                            appViewModel.setLat(appViewModel.getTempLocation().getLatitude());
                            appViewModel.setLon(appViewModel.getTempLocation().getLongitude());
                            appViewModel.setLocationImageUrl("");
                            setData();
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Request 1 comes from onViewCreated (location), 2 from addMyImage (camera and storage) and
     * 201 from the storage check after picking. Only grantResults[0] is inspected, which for
     * request 2 is the camera entry. A refused location only shows a toast, so the GPS button
     * never appears; refusals in the photo flow fall back to saving without an image.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setCurrentLocation();
                } else {
                    ToastUtils.showInfoToast(getContext(), getString(R.string.mhf_message1));
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getPickImage();
                } else {
                    ToastUtils.showInfoToast(getContext(), getString(R.string.loc_message5));
                    switch (appViewModel.getPinType()) {
                        case "landmark":
                            createLandmark(appViewModel.getTempLandmark(), "");
                            break;
                        case "location":
                            appViewModel.setLat(appViewModel.getTempLocation().getLatitude());
                            appViewModel.setLon(appViewModel.getTempLocation().getLongitude());
                            appViewModel.setLocationImageUrl("");
                            setData();
                            break;
                    }
                }
                break;
            case 201:

                // uri is tested as well, since the crop needs the URI picked before the permission
                // prompt.
                if (uri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCropImageActivity(uri);
                } else {
                    ToastUtils.showInfoToast(getContext(), getString(R.string.loc_message5));
                    switch (appViewModel.getPinType()) {
                        case "landmark":
                            createLandmark(appViewModel.getTempLandmark(), "");
                            break;
                        case "location":
                            appViewModel.setLat(appViewModel.getTempLocation().getLatitude());
                            appViewModel.setLon(appViewModel.getTempLocation().getLongitude());
                            appViewModel.setLocationImageUrl("");
                            setData();
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Starts the location overlay with the shared provider, updating at most every 500 ms and also
     * using network readings, and puts the overlay in slot 2 in place of its placeholder. One halo
     * dot serves as the person icon and as both direction arrows, so the marker looks the same
     * whether or not the device moves. Follow mode keeps the map centred on the user.
     */
    private void setCurrentLocation() {

        gpsLocationProvider2.setLocationUpdateMinTime(500);
        gpsLocationProvider2.addLocationSource(LocationManager.NETWORK_PROVIDER);
        Bitmap startMarker2 = getBitmapFromVectorDrawable(getContext(), R.drawable.ic_gps_halo_dot);
        myLocationoverlay.setPersonIcon(startMarker2);
        myLocationoverlay.setDirectionArrow(startMarker2, startMarker2);
        myLocationoverlay.enableMyLocation(gpsLocationProvider2);
        myLocationoverlay.enableFollowLocation();
        myLocationoverlay.setDrawAccuracyEnabled(true);
        map.getOverlays().set(2, myLocationoverlay);

        // The runnable runs on a background thread, so all UI work is posted with runOnUiThread.
        myLocationoverlay.runOnFirstFix(new Runnable() {

            @Override
            public void run() {
                GeoPoint myLocation = myLocationoverlay.getMyLocation();

                if (myLocation != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            fabHarvestGPS.setVisibility(View.VISIBLE);
                            appViewModel.firstSetImageTrackerLM("location image");

                            // After recreation the camera saved in onDestroyView is restored.
                            // Otherwise the map flies to the user at zoom 19 over 1.3 s, and in
                            // the start stage the intro message is shown first.
                            if (appViewModel.getIsRotate()) {
                                mapController.setZoom(appViewModel.getMapZoom());
                                mapController.setCenter(appViewModel.getMapCenter());
                            } else {

                                if (appViewModel.getPinType().equals("startpoint")) {
                                    sendMessage(1);
                                }

                                mapController.animateTo(myLocationoverlay.getMyLocation(), 19., 1300L);
                            }
                            // Tracking restarts here when a recreation happens during the landmark
                            // stage; on first entry to that stage fabHarvestListener starts it.
                            if (appViewModel.getPinType().equals("landmark")) {
                                trackRoute.start();
                            }
                            // Cleared so the camera is restored only once per recreation.
                            appViewModel.setIsRotate(false);
                        }
                    });
                } else {
                    // When no position is known, message 4 warns the user, shown with the negative
                    // button style.
                    sendMessage(4);
                }
            }
        });
    }

    /**
     * Shows one of four info dialogs by number. 1 introduces the start stage and opens the balloon
     * tour on confirm, 2 and 3 introduce the landmark and location stages, and 4 warns that no
     * position was found. Nothing is shown while the view model's view switch is true.
     */
    private void sendMessage(int i) {

        if (!appViewModel.getViewSwitch()) {

            switch (i) {
                case 1:
                    SweetAlertDialog sDialog = DialogUtils.showInformation2(getActivity(),
                            getString(R.string.mhf_message7));
                    sDialog.setConfirmText(getString(R.string.gs_message1));
                    sDialog.setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismissWithAnimation();

                        // Checked again on confirm, since the flag may have changed while the
                        // dialog was open.
                        if (!appViewModel.getViewSwitch())
                            setBallons();
                    });
                    sDialog.show();
                    try {
                        Button confirm = (Button) sDialog.findViewById(R.id.confirm_button);
                        confirm.setBackground(confirm.getResources().getDrawable(R.drawable.bg_landmark_btn));
                    } catch (Exception e) {
                    }

                    break;
                case 2:
                    SweetAlertDialog sDialog2 = DialogUtils.showInformation2(getActivity(),
                            getString(R.string.mhf_message8));
                    sDialog2.setConfirmText(getString(R.string.gs_message1));
                    sDialog2.setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismissWithAnimation();
                    });
                    sDialog2.show();
                    try {
                        Button confirm = (Button) sDialog2.findViewById(R.id.confirm_button);
                        confirm.setBackground(confirm.getResources().getDrawable(R.drawable.bg_landmark_btn));
                    } catch (Exception e) {
                    }
                    break;
                case 3:

                    SweetAlertDialog sDialog3 = DialogUtils.showInformation2(getActivity(),
                            getString(R.string.mhf_message9));
                    sDialog3.setConfirmText(getString(R.string.gs_message1));
                    sDialog3.setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismissWithAnimation();
                    });
                    sDialog3.show();
                    try {
                        Button confirm = (Button) sDialog3.findViewById(R.id.confirm_button);
                        confirm.setBackground(confirm.getResources().getDrawable(R.drawable.bg_landmark_btn));
                    } catch (Exception e) {
                    }
                    break;
                case 4:
                    SweetAlertDialog sDialog4 = DialogUtils.showInformation2(getActivity(),
                            getString(R.string.mhf_message10));
                    sDialog4.setConfirmText(getString(R.string.gs_message1));
                    sDialog4.setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismissWithAnimation();
                    });
                    sDialog4.show();
                    try {
                        Button confirm = (Button) sDialog4.findViewById(R.id.confirm_button);
                        confirm.setBackground(confirm.getResources().getDrawable(R.drawable.bg_neg_btn));
                    } catch (Exception e) {
                    }

                    break;
            }
        }
    }

    /**
     * Records a point for the current stage. Map taps and the GPS button both end here, so both
     * paths share this bookkeeping. Returning false leaves the tap unconsumed for other overlays.
     */
    @Override
    public boolean singleTapConfirmedHelper(GeoPoint p) {

        switch (appViewModel.getPinType()) {
            case "startpoint":
                // The first start tap appends to MList, the route line and the draw pair. Later
                // taps overwrite index 0 in all three, so only one start is kept: tapping A and
                // then B leaves B at index 0.
                if (appViewModel.getDrawPair().size() == 0) {
                    appViewModel.addMList(p);
                    appViewModel.addRouteLine(p);

                    appViewModel.startDrawPair(p);
                    fabHarvest.setVisibility(View.VISIBLE);
                } else {
                    appViewModel.setMList(0, p);
                    appViewModel.setRouteLine(0, p);
                    appViewModel.setDrawPair(0, p);
                }
                startPointMarker.setPosition(p);
                startPointMarker.showInfoWindow();
                // Kept as the temporary start so onViewCreated can redraw the pin after a
                // rotation.
                appViewModel.setTempStartPoint(p);
                map.getOverlays().set(5,startPointMarker);

                break;
            case "landmark":

                // Locked until the photo dialog below is answered; each of its buttons unlocks it.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
                appViewModel.addMList(p);
                appViewModel.addRouteLine(p);
                appViewModel.cycleDrawPair(p);
                // A straight segment of the draw pair shows at once. drawRouteLandMark later
                // replaces every drawn line with a road routed through all points of MList.
                drawRoute(appViewModel.getDrawPair());
                drawRouteLandMark(appViewModel.getMList());

                Marker lm = getLandMarkMarker();
                lm.setPosition(p);
                lm.showInfoWindow();
                routeLandmarks.add(lm);
                // The position is also stored so that onCreateView can rebuild this marker after a
                // rotation.
                appViewModel.addRouteLandmarks(lm.getPosition());
                // The label number is the landmark count after adding, so the first landmark is
                // "Landmark 1". setImage edits this entry, the last one, once the image is set.
                appViewModel.addItemImageTrackerLM("Landmark " + String.valueOf(routeLandmarks.getItems().size()));

                SweetAlertDialog sDialog = DialogUtils.showDecisionRequest(getActivity(),
                        getString(R.string.mhf_message2),
                        getString(R.string.mhf_message6));
                sDialog.setConfirmText(getString(R.string.mhf_message4));
                sDialog.setCancelText(getString(R.string.mhf_message5));

                sDialog.setConfirmClickListener(lmsweetAlertDialog -> {

                    lmsweetAlertDialog.dismissWithAnimation();
                    // Kept so the image flow, which comes back through onActivityResult, knows
                    // where the landmark is.
                    appViewModel.setTempLandmark(p);
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    addMyImage();

                });
                sDialog.setCancelClickListener(lmsweetAlertDialog -> {
                    lmsweetAlertDialog.dismissWithAnimation();

                    // Without a photo the landmark record is built now, with an empty image.
                    createLandmark(p, "");
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

                });
                sDialog.setCanceledOnTouchOutside(false);
                sDialog.setCancelable(false);
                sDialog.show();
                try {
                    Button confirm = (Button) sDialog.findViewById(R.id.confirm_button);
                    confirm.setBackground(confirm.getResources().getDrawable(R.drawable.bg_landmark_btn));

                    Button cancel = (Button) sDialog.findViewById(R.id.cancel_button);
                    cancel.setBackground(cancel.getResources().getDrawable(R.drawable.bg_neg_btn));
                } catch (Exception e) {
                }

                // Restores the listener that fabHarvestGPSListener set to dummy before calling
                // here.
                fabHarvestGPS.setOnClickListener(fabHarvestGPSListener);

                break;
            case "location":

                // The first destination tap appends to MList and the route line and re-enables the
                // main button. Later taps overwrite the last MList entry, so one destination is
                // kept, and the route line only ever gets the first destination point.
                if (locationCheck) {
                    fabHarvest.setOnClickListener(fabHarvestListener);
                    appViewModel.addMList(p);
                    appViewModel.addRouteLine(p);
                    locationCheck = false;
                } else {
                    appViewModel.setMList((appViewModel.getMList().size() - 1), p);
                }
                // The draw pair still advances on every tap, so each move of the destination adds
                // a straight segment until the OSRM road replaces it.
                appViewModel.cycleDrawPair(p);
                drawRoute(appViewModel.getDrawPair());
                drawRouteLandMark(appViewModel.getMList());

                // Stored as the temporary destination; onViewCreated redraws it and the photo flow
                // records it.
                appViewModel.setTempLocation(p);
                locationMarker.setPosition(p);
                locationMarker.showInfoWindow();
                map.getOverlays().set(6,locationMarker);


                break;
        }
        return false;
    }

    /**
     * Long presses are ignored and left unconsumed.
     */
    @Override
    public boolean longPressHelper(GeoPoint p) {
        return false;
    }

    /**
     * Rasterises a drawable at its intrinsic size into an ARGB_8888 bitmap, for APIs that take a
     * Bitmap. A drawable without an intrinsic size reports -1, and Bitmap.createBitmap throws for
     * a width or height that is not positive.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Builds a new marker on every call, so pins placed in different slots are separate objects.
     */
    private Marker getStartPointMarker() {
        Marker m = new Marker(map);
        m.setIcon(getResources().getDrawable(R.drawable.ic_pin_green));
        m.setAnchor(Marker.ANCHOR_CENTER, ANCHOR_V_CUSTOM);
        m.setTitle("Start Point");
        return m;
    }

    /**
     * Yellow pin used for every landmark of this session, both newly placed and rebuilt after
     * rotation.
     */
    private Marker getLandMarkMarker() {
        Marker m = new Marker(map);
        m.setIcon(getResources().getDrawable(R.drawable.ic_pin_yellow));
        m.setAnchor(Marker.ANCHOR_CENTER, ANCHOR_V_CUSTOM);
        m.setTitle("Landmark");
        return m;
    }

    private Marker getLocationMarker() {
        Marker m = new Marker(map);
        m.setIcon(getResources().getDrawable(R.drawable.ic_pin_red));
        m.setAnchor(Marker.ANCHOR_CENTER, ANCHOR_V_CUSTOM);
        m.setTitle("My Location");
        return m;
    }

    /**
     * Builds a new local landmark record (id 0) with empty text fields. An empty imageString means
     * no image; a photo is marked new so that the route's save uploads it.
     */
    public void createLandmark(GeoPoint p, String imageString) {

        CreateRouteRequestV1.LandmarkData landmarkPreviewRequest = new CreateRouteRequestV1.LandmarkData();
        landmarkPreviewRequest.setLandmarkDescription("");
        landmarkPreviewRequest.setLandmarkDirections(0);
        landmarkPreviewRequest.setDirectionName("");
        landmarkPreviewRequest.setLandmarkLat(p.getLatitude());
        landmarkPreviewRequest.setLandmarkLng(p.getLongitude());
        landmarkPreviewRequest.setLandmarkName("");
        landmarkPreviewRequest.setLandmark_Id(0);
        landmarkPreviewRequest.setUserId(userId);
        // Both branches store the string as given; only the flag set below depends on whether it
        // is empty.
        if (imageString.length() > 0) {
            landmarkPreviewRequest.setLandmarkImage(imageString);
        } else {
            landmarkPreviewRequest.setLandmarkImage("");
        }

        // user_check is set false only when the final id is -99; for any other id it keeps the
        // LandmarkData default.
        if (appViewModel.getFinalId() == -99) {
            landmarkPreviewRequest.setUser_check(false);
        }
        landmarkPreviewRequest.setNewLandmarkImageCheck(imageString.length() > 0);
        // The record is handed to the view model rather than returned.
        appViewModel.setSelectionLandmarkData(landmarkPreviewRequest);
    }

    /**
     * Request code 2 sends the answer to onRequestPermissionsResult, which opens the picker on a
     * camera grant or otherwise saves without an image.
     */
    public void addMyImage() {

        //Camera and storage access are needed to pick an image
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            getPickImage();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        }


    }

    private void getPickImage() {
        appViewModel.setIp("parent");
        // The picker's result returns to this fragment's onActivityResult under request code 200.
        CropImage.startPickImageActivity(getContext(), this);
    }

    private void startCropImageActivity(Uri imageUri) {
        // The crop is fixed to a 1:1 square; its result comes back under request code 203.
        CropImage.activity(imageUri).setAspectRatio(1, 1)
                .start(getContext(), this);
    }

    /**
     * Reads only the image bounds first, since inJustDecodeBounds decodes no pixels. Glide then
     * loads the image at a capped size, getImageUri saves it and setImage receives the reference.
     * Only the height is tested: above 1080 the request is 1080 by 1080, otherwise the image's own
     * size. As crops are square, a 3000 by 3000 crop is requested at 1080 by 1080, while an 800 by
     * 800 one stays as it is.
     */
    public void resizeImage(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = getActivity().getContentResolver().openFileDescriptor(uri, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Only the bounds are needed from the descriptor, so it is closed right after decoding
        // them.
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
        try {
            parcelFileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;


        if (imageHeight > 1080) {


            Glide.with(this)
                    .asBitmap()
                    .load(String.valueOf(uri))
                    .apply(new RequestOptions().override(1080, 1080))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            // Glide delivers onResourceReady on the main thread, so the MediaStore
                            // write happens there.
                            imageString = getImageUri(getContext(), resource);
                            if (imageString.length() > 0) {
                                setImage(imageString);
                            } else {
                                // An empty reference only shows a toast; no landmark or
                                // destination is recorded on this path.
                                ToastUtils.showErrorToast(getContext(), getString(R.string.loc_message16));
                            }

                        }

                        // Nothing to release, as the bitmap is not held after saving.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });

        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(String.valueOf(uri))
                    .apply(new RequestOptions().override(imageWidth, imageHeight))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            imageString = getImageUri(getContext(), resource);
                            if (imageString.length() > 0) {
                                setImage(imageString);
                            } else {
                                ToastUtils.showErrorToast(getContext(), getString(R.string.loc_message16));
                            }

                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
    }

    /**
     * Records the saved image for the current stage. For a landmark, the last image-tracker entry,
     * added in singleTapConfirmedHelper, is set to "". For the destination it is entry 0, set to
     * "location image" in the runOnFirstFix callback, and the flow then finishes through setData.
     */
    private void setImage(String imageString) {
        switch (appViewModel.getPinType()) {
            case "landmark":
                createLandmark(appViewModel.getTempLandmark(), imageString);
                appViewModel.editItemImageTrackerLM(appViewModel.getImageTrackerLM().size() - 1, "");
                break;
            case "location":
                appViewModel.setLat(appViewModel.getTempLocation().getLatitude());
                appViewModel.setLon(appViewModel.getTempLocation().getLongitude());
                appViewModel.setLocationImageUrl(imageString);
                appViewModel.editItemImageTrackerLM(0, "");
                setData();
                break;
        }
    }

    /**
     * Saves the bitmap to the shared Pictures collection and returns the new item's content URI as
     * a string, or "" on any exception.
     */
    public String getImageUri(Context inContext, Bitmap inImage) {
        String imageDir = "";
        try {
            OutputStream imageOutStream;

            // From Android 10 a MediaStore row is inserted with a relative path, and the JPEG is
            // written at quality 50 through the resolver's stream. If the insert yields no URI,
            // opening the stream throws and the catch below returns "".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues newImage = new ContentValues();
                newImage.put(MediaStore.MediaColumns.DISPLAY_NAME, "harvest_image.jpg");
                newImage.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                newImage.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri imageUri = inContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, newImage);
                imageOutStream = inContext.getContentResolver().openOutputStream(imageUri);
                imageDir = String.valueOf(imageUri);
                inImage.compress(Bitmap.CompressFormat.JPEG, 50, imageOutStream);
                imageOutStream.close();
            } else {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Earlier versions use insertImage, which returns the URI string or null; null
                // becomes "".
                imageDir = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "TrailPhotos", null);
                if (imageDir == null) {
                    imageDir = "";
                }
                bytes.close();
            }

        } catch (Exception e) {
            imageDir = "";
        }
        return imageDir;
    }

    /**
     * Writes the draft to app storage, then opens the stepper screen. The result of tempSaveData
     * is not checked, so navigation happens even when the save ended in a toast.
     */
    private void setData() {
        tempSaveData();

        Navigation.findNavController(
                getActivity(), R.id.nav_host_fragment)
                .navigate(R.id.action_nav_map_harvest_to_nav_addlocationsstepper);


    }

    /**
     * Java-serialises the whole route request from the view model into the private file
     * tempdata.wfr, replacing any earlier draft, and returns whether that worked. The request and
     * all it holds must be Serializable; otherwise writeObject throws, which ends here as a toast
     * and false.
     */
    private Boolean tempSaveData() {

        CreateRouteRequestV1 cr = appViewModel.getCreateRouteRequestV1();

        FileOutputStream fos = null;
        ObjectOutputStream oos = null;

        String fileName = "tempdata.wfr";

        try {

            File file = new File(getContext().getFilesDir(), fileName);
            file.createNewFile();

            fos = getContext().openFileOutput(fileName, Context.MODE_PRIVATE);

            oos = new ObjectOutputStream(fos);

            oos.writeObject(cr);
            oos.close();
            fos.close();
        } catch (FileNotFoundException e) {
            ToastUtils.showErrorToast(getContext(), "Data not saved to phone storage.");
            return false;
        } catch (Exception e) {
            ToastUtils.showErrorToast(getContext(), "Data not saved to phone storage.");
            return false;
        } finally {

            // Closing again covers paths where an exception skipped the close in the try block;
            // closing an already closed stream has no effect.
            try {
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
                try {
                    oos.close();
                } catch (IOException e) {
                    e1.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Straight-line distance in raw degrees, not metres, treating latitude and longitude as flat
     * axes. From (10.0000, 20.0000) to (10.0003, 20.0004) it gives sqrt(0.0003² + 0.0004²) =
     * 0.0005. The tracker uses it only to tell movement from standing still and to size the next
     * interval.
     */
    protected double pointDistance(GeoPoint p1, GeoPoint p2) {
        double deltaLat = p2.getLatitude() - p1.getLatitude();
        double deltaLon = p2.getLongitude() - p1.getLongitude();
        return Math.sqrt(deltaLat * deltaLat + deltaLon * deltaLon);
    }

    /**
     * Draws the points as two stacked polylines: a 30-pixel stroke in routeLines (slot 0), with a
     * lighter 9-pixel one on top in routeLines2 (slot 1), so the line looks outlined. Both colours
     * have alpha 0xB3, about 70% opaque. Each call adds new lines, and they pile up until
     * drawRouteLandMark clears both folders.
     */
    private void drawRoute(ArrayList<GeoPoint> drawPair) {

        Polyline pFat = new Polyline();
        Polyline pThin = new Polyline();
        pFat.getOutlinePaint().setColor(0xB3CC80C0);
        pFat.getOutlinePaint().setStrokeWidth(30f);
        pFat.getOutlinePaint().setStrokeCap(Paint.Cap.ROUND);
        pFat.getOutlinePaint().setStrokeJoin(Paint.Join.ROUND);

        pThin.getOutlinePaint().setColor(0xB3F2DFEF);
        pThin.getOutlinePaint().setStrokeWidth(9f);
        pThin.getOutlinePaint().setStrokeCap(Paint.Cap.ROUND);
        pThin.getOutlinePaint().setStrokeJoin(Paint.Join.ROUND);
        pFat.setPoints(drawPair);
        pThin.setPoints(drawPair);
        try {
            routeLines.add(pFat);
            routeLines2.add(pThin);
        } catch (Exception e1) {
            Log.e("TAG", "drawRoute: ", e1);
        }
    }

    /**
     * Asks OSRM for a road through every point in the list and, once the reply arrives, swaps all
     * drawn route lines for that road.
     */
    private void drawRouteLandMark(ArrayList<GeoPoint> mListt) {

        // getRoad makes a blocking HTTP request, so it runs on a new thread. The result is applied
        // on the UI thread.
        // Kept for the reply: the fragment may have left its activity by the time it arrives.
        final Activity activity = getActivity();
        roadManager = new OSRMRoadManager(activity);
        // Requests go to this routing server's driving profile.
        roadManager.setService("https://osrm.tiles.example/route/v1/driving/");

        new Thread(new Runnable() {
            public void run() {

                final Road route;
                try {
                    // On an exception the thread ends after the error toast, and the straight
                    // segments already drawn stay on the map.
                    route = roadManager.getRoad(mListt);
                } catch (Exception e1) {
                    ToastUtils.showErrorToast(getContext(), getString(R.string.mhf_message11));
                    return;
                }
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Stops when the fragment has left its activity while the request ran.
                        if (!isAdded()) return;

                        // A bad status only adds an error dialog; the overlays below are still
                        // built from the returned road.
                        if (route.mStatus != Road.STATUS_OK) {
                            SweetAlertDialog warning = DialogUtils.showErrorWithButton(getContext(),
                                    getString(R.string.mhf_message11));
                            warning.setConfirmText(getString(R.string.cr_message6));
                            warning.show();
                            try {
                                Button confirm = (Button) warning.findViewById(R.id.confirm_button);
                                confirm.setBackground(confirm.getResources().getDrawable(R.drawable.bg_neg_btn));
                            } catch (Exception e) {
                            }
                        }
                        fullRouteLine = OSRMRoadManager.buildRoadOverlay(route, 0xB3990080, 30f);
                        fullRouteLine2 = OSRMRoadManager.buildRoadOverlay(route, 0xB3BF60B0, 9f);
                        fullRouteLine.getOutlinePaint().setStrokeCap(Paint.Cap.ROUND);
                        fullRouteLine.getOutlinePaint().setStrokeJoin(Paint.Join.ROUND);

                        fullRouteLine2.getOutlinePaint().setStrokeCap(Paint.Cap.ROUND);
                        fullRouteLine2.getOutlinePaint().setStrokeJoin(Paint.Join.ROUND);

                        try {
                            // Clearing both folders drops every straight segment drawn so far, and
                            // the view model's route line is emptied, so only the road remains.
                            routeLines.getItems().clear();
                            routeLines2.getItems().clear();
                            appViewModel.clearRouteLine();
                            routeLines.add(fullRouteLine);
                            routeLines2.add(fullRouteLine2);
                        } catch (Exception e1) {
                            Log.e("TAG", "run: ", e1);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Polls the user's position on a timer during the landmark stage, adds each reading to the
     * route and draws a segment whenever the position changed. The inner handler is created in
     * onCreate on the main thread, so each tick runs on the UI thread.
     */
    public class TrackRoute extends Handler {

        Handler handler = new Handler();

        /**
         * The first tick waits for the interval currently stored in the view model.
         */
        public void start() {
            try {

                Runnable tracker = new Runnable() {
                    @Override
                    public void run() {
                        try {

                            // Any exception in a tick skips the repost further down, which ends
                            // the timer chain.
                            GeoPoint g = myLocationoverlay.getMyLocation();

                            // Leaving the box loaded earlier refreshes public landmarks.
                            // getChooseLandmarks then resets startBox to the current view, so the
                            // next refresh waits until the user leaves that new box.
                            if (appViewModel.getPinType().equals("landmark") && startBox != null) {

                                if (!startBox.contains(g)) {
                                    getChooseLandmarks();
                                }
                            }

                            appViewModel.cycleDrawPair(g);
                            appViewModel.addRouteLine(g);
                            Long t;
                            Log.e("TAG", "run: " + g);

                            // Distance between the two entries of the draw pair after this tick's
                            // reading was cycled in.
                            double d = pointDistance((appViewModel.getDrawPair()).get(0), (appViewModel.getDrawPair()).get(1));

                            if (d > 0.0) {
                                // The next interval in seconds is derived from the distance and
                                // the current interval, and is at least one second. A stationary
                                // tick (d == 0) gives t = 5, which becomes 5000 ms.
                                t = Math.max(1L, Math.round((((1000 * d) / ((appViewModel.getGpsTime()))) * 2) / 33));
                                drawRoute(appViewModel.getDrawPair());
                            } else {
                                t = 5L;
                            }
                            // The repost uses the interval stored by the previous tick, and the
                            // new interval takes effect on the following one. For gpsTime 5000 ms
                            // and d = 0.0005: 1000 × 0.0005 = 0.5, ÷ 5000 = 0.0001, × 2 = 0.0002,
                            // ÷ 33 ≈ 0.000006. That rounds to 0 and is raised to 1, so the tick
                            // after next waits 1000 ms.
                            handler.postDelayed(this, appViewModel.getGpsTime());
                            appViewModel.setGpsTime(t * 1000);
                        } catch (Exception e1) {
                            Log.e("TAG", "run: ", e1);
                        }
                    }
                };
                handler.postDelayed(tracker, appViewModel.getGpsTime());
            } catch (Exception e1) {
                Log.e("TAG", "start: ", e1);
            }
        }

        /**
         * A null token removes every pending post of the inner handler, which cancels the next
         * tick.
         */
        public void stop() {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Requests public landmarks for an area three times the visible map along each axis, adding
     * the span on both sides. With north 10.02 and south 10.00 the span is 0.02, so the request
     * runs from 10.04 down to 9.98. Longitude is widened the same way.
     */
    private void getChooseLandmarks() {

        // The visible box is also kept as startBox for the tracker's refresh test.
        startBox = map.getBoundingBox();
        LandmarksWithinBoundsRequest landmarksWithinBoundsRequest = new LandmarksWithinBoundsRequest();

        Log.e("TAG", "onClick: " + String.valueOf(startBox.getLatNorth()));
        Log.e("TAG", "onClick: " + String.valueOf(startBox.getLatSouth()));

        Log.e("TAG", "onClick: " + String.valueOf(startBox.getLonEast()));
        Log.e("TAG", "onClick: " + String.valueOf(startBox.getLonWest()));


        double latDif = Math.abs(Math.abs(startBox.getLatNorth()) - Math.abs(startBox.getLatSouth()));
        double lonDif = Math.abs(Math.abs(startBox.getLonEast()) - Math.abs(startBox.getLonWest()));

        double tempN = startBox.getLatNorth() + latDif;
        double tempS = startBox.getLatSouth() - latDif;

        double tempE = startBox.getLonEast() + lonDif;
        double tempW = startBox.getLonWest() - lonDif;

        landmarksWithinBoundsRequest.setWest(tempW);
        landmarksWithinBoundsRequest.setEast(tempE);
        landmarksWithinBoundsRequest.setSouth(tempS);
        landmarksWithinBoundsRequest.setNorth(tempN);

        getPublicLandmarks(landmarksWithinBoundsRequest);

    }

    /**
     * Sends the bounded-landmarks request with the user's access token and shows a progress
     * dialog. Orientation stays locked until a reply or failure arrives. It is unlocked through
     * the activity captured here, so it is restored even if the fragment has detached; other UI
     * work runs only while isAdded.
     */
    private void getPublicLandmarks(LandmarksWithinBoundsRequest landmarksWithinBoundsRequest) {

        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        SweetAlertDialog progress = DialogUtils.showProgress(getActivity(), getString(R.string.stp_message3));
        progress.show();

        Call<LandmarkResponse> call = ApiClient.apiInterface().getBoundedLandmarks(landmarksWithinBoundsRequest, userDetailsModel.getAccessToken());
        call.enqueue(new retrofit2.Callback<LandmarkResponse>() {
            @Override
            public void onResponse(Call<LandmarkResponse> call, Response<LandmarkResponse> response) {

                if (isAdded()) {
                    progress.dismissWithAnimation();
                    // Status 1 with the message "No Landmarks Found" leaves the cached list
                    // unchanged and only informs the user. Any other status-1 reply replaces the
                    // list and redraws the markers. Any other HTTP code or status gives an error
                    // toast.
                    if (response.code() == 200 && response.body().getStatus() == 1) {
                        if (response.body().getMessage().equals("No Landmarks Found")) {
                            ToastUtils.showInfoToast(getActivity(), getString(R.string.stp_message1));
                        } else {
                            appViewModel.setLandmarkChooseList(response.body().getData());
                            setPublicLandmarks();
                        }
                    } else {
                        ToastUtils.showErrorToast(getActivity(), getString(R.string.stp_message2));
                    }
                }

                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onFailure(Call<LandmarkResponse> call, Throwable t) {

                if (isAdded()) {
                    progress.dismissWithAnimation();
                    ToastUtils.showErrorToast(getActivity(), getString(R.string.stp_message2));
                }

                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
    }

    /**
     * Rebuilds the cluster overlay from the view model's cached list. Old items are cleared and
     * one purple marker is made per landmark, with a separate icon for the user's own. A null list
     * leaves the cluster empty.
     */
    private void setPublicLandmarks() {

        if (chooseLandmarks.getItems().size() > 0) {
            chooseLandmarks.getItems().clear();
        }

        Gson gson = new Gson();

        if (appViewModel.getLandmarkChooseList() != null) {

            List<LandmarkResponse.DataBean> chooseMarkers = appViewModel.getLandmarkChooseList();

            for (int i = 0; i < chooseMarkers.size(); i++) {

                // DataBean items are used directly as LandmarkData, so a chosen one can be handed
                // on as it is.
                CreateRouteRequestV1.LandmarkData landmarkData = chooseMarkers.get(i);

                Marker m = new Marker(map);

                if (userId == landmarkData.getUserId()) {
                    m.setIcon(getResources().getDrawable(R.drawable.ic_pin_purple_user));
                } else {
                    m.setIcon(getResources().getDrawable(R.drawable.ic_pin_purple));
                }

                m.setAnchor(Marker.ANCHOR_CENTER, ANCHOR_V_CUSTOM);
                m.setPosition(new GeoPoint(chooseMarkers.get(i).getLandmarkLat(), chooseMarkers.get(i).getLandmarkLng()));
                m.setTitle(chooseMarkers.get(i).getLandmarkName());

                m.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker, MapView mapView) {

                        // A click only chooses the landmark in the landmark stage, where the
                        // stored record becomes the selection unchanged.
                        if(appViewModel.getPinType().equals("landmark")) {
                            appViewModel.setSelectionLandmarkData(landmarkData);
                            // A public landmark is taken as stored, so its image tracker entry
                            // is "" (no image asked for).
                            appViewModel.addItemImageTrackerLM("");

                            Marker lm = getLandMarkMarker();
                            lm.setPosition(m.getPosition());
                            lm.setTitle(m.getTitle());
                            lm.showInfoWindow();
                        }

                        // Returning true marks the click as handled, in every stage.
                        return true;
                    }
                });

                chooseLandmarks.add(m);
            }
        }
    }

}
