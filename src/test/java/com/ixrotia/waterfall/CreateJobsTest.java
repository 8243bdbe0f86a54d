package com.ixrotia.waterfall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.CalendarView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImage;
import com.google.android.material.navigation.NavigationView;
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.response.SavedLocationResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.ui.addlocation.MapRouterFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import androidx.lifecycle.ViewModelProvider;

import backend.BackendServer;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The create jobs (J21 to J25) as a user runs them from the drawer, against the backend stand-in.
 * The screen is a phone's (xxhdpi): the route maps zoom onto their points keeping a 200 px border.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateJobsTest {

    @Test
    public void createLocationThroughTheStepperEndsInMyLocations() throws Exception {
        // The extra step-1 work checks the details screen's usability before Next is pressed.
        DashboardActivity activity = detailsAndStartPoint("kofi21@example.com", "Auntie Ama Chop Bar",
                a -> TestSupport.assertUsable(a, "add-location-details"));
        // The draft file exists once steps 1 and 2 have been filled in; its removal after the save
        // is checked at the end.
        File draft = new File(activity.getFilesDir(), "tempdata.wfr");
        assertTrue(draft.exists());

        // step 3 without landmarks, step 4 confirms and saves
        stepperButton(activity, next(activity)).performClick();
        // Step 4 shows the location's name as its title.
        TestSupport.settle(200);
        assertEquals("Auntie Ama Chop Bar", ((TextView) activity.findViewById(R.id.titlee)).getText().toString());
        // The cancel button of the closing dialog saves without publishing.
        completeRoute(activity, R.id.cancel_button);
        TestSupport.waitFor(() -> dest(activity) == R.id.nav_mylocations);
        // The new location must be listed on the My Locations screen, not just stored.
        TestSupport.waitFor(() -> shows(activity.getWindow().getDecorView(), "Auntie Ama Chop Bar")); // on the Saved tab

        SavedLocationResponse.DataBean saved = stored("Auntie Ama Chop Bar");
        assertNotNull(saved);
        // isType is 0 for this saved location and 1 for the published one in the next test.
        assertEquals(0, saved.isType());
        assertEquals(1, saved.getCategory());
        assertEquals(102, saved.getCategoryType());
        assertFalse(draft.exists());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void publishesALocationWithItsPictures() throws Exception {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // The camera and storage permissions are granted beforehand, so the app's permission
        // checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DashboardActivity activity = detailsAndStartPoint("adjoa21@example.com", "Makola cloth shop", a -> {
            // Red for the location picture and blue for the ad picture, so the two source files
            // differ by name.
            pickAndCropImage(a, R.id.addMyImage, Color.RED);
            TestSupport.waitFor(() -> a.findViewById(R.id.removeImage).getVisibility() == View.VISIBLE);
            pickAndCropImage(a, R.id.addMyAdImage, Color.BLUE);
            TestSupport.waitFor(() -> a.findViewById(R.id.removeAdImage).getVisibility() == View.VISIBLE);
        });
        stepperButton(activity, next(activity)).performClick();
        TestSupport.settle(200);
        completeRoute(activity, R.id.confirm_button); // publish
        TestSupport.waitFor(() -> dest(activity) == R.id.nav_mylocations);

        SavedLocationResponse.DataBean saved = stored("Makola cloth shop");
        assertEquals(1, saved.isType());
        BackendServer backend = TestSupport.backend();
        // Both pictures were uploaded and are served from the backend's images path, each under
        // its own address.
        assertTrue(saved.getLocationUri().startsWith(backend.url() + "images/"));
        assertTrue(saved.getAdImage().startsWith(backend.url() + "images/"));
        assertNotEquals(saved.getLocationUri(), saved.getAdImage());
    }

    @Test
    public void landmarksGetDirectionsAndCanBeEditedReorderedAndRemoved() throws Exception {
        DashboardActivity activity = detailsAndStartPoint("esi22@example.com", "Papaye Osu");
        // Each landmark gets its own map point and direction; the third is removed later.
        addLandmark(activity, "Total filling station", 5.6000, -0.1850, "Turn left");
        addLandmark(activity, "Red clock tower", 5.6020, -0.1860, "Go straight");
        addLandmark(activity, "Blue kiosk", 5.6030, -0.1865, "Turn right");
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        TestSupport.assertUsable(activity, "add-location-landmarks");

        // edit the second: a new name and direction
        row(list, 1).findViewById(R.id.edit_btn).performClick();
        TestSupport.settle(100);
        // Confirming the edit dialog opens the add-landmark screen filled with the row's current
        // values.
        dialog().findViewById(R.id.confirm_button).performClick();
        TestSupport.settle(200);
        assertEquals(R.id.nav_addlandmark, dest(activity));
        assertEquals("Red clock tower", ((EditText) activity.findViewById(R.id.et_nameLM)).getText().toString());
        type(activity, R.id.et_nameLM, "Osu clock tower");
        TestSupport.assertUsable(activity, "add-landmark");
        // The direction is replaced through the direction picker.
        click(activity, R.id.etDirectionsLM);
        clickRow(activity, "Slight right");
        click(activity, R.id.btn_add_landmark);
        TestSupport.waitFor(() -> dest(activity) == R.id.nav_addlocationsstepper);

        // remove the third, then drag the second above the first
        RecyclerView list2 = activity.findViewById(R.id.recyclerview);
        // The third row's cancel button removes it after its dialog is confirmed.
        row(list2, 2).findViewById(R.id.cancel_btn).performClick();
        TestSupport.settle(100);
        dialog().findViewById(R.id.confirm_button).performClick();
        TestSupport.settle(200);
        // Moving row 1 above row 0 gives the order: clock tower, then filling station.
        drag(list2, 1, 0);

        CreateRouteRequestV1 cr = avm(activity).getCreateRouteRequestV1();
        // The request follows the edits: two landmarks, the renamed one first, and "Slight right"
        // carried as 5.
        assertEquals(2, cr.getLandmarkData().size());
        assertEquals("Osu clock tower", cr.getLandmarkData().get(0).getLandmarkName());
        assertEquals("Slight right", cr.getLandmarkData().get(0).getDirectionName());
        assertEquals(5, (int) cr.getLandmarkData().get(0).getLandmarkDirections());
        // The point list moves with the drag: its second entry is now the filling station's
        // latitude.
        assertEquals(5.6000, avm(activity).getGeoList().get(1).getLatitude(), 1e-9);

        stepperButton(activity, next(activity)).performClick();
        TestSupport.settle(200);
        TestSupport.assertUsable(activity, "add-location-confirm");
        completeRoute(activity, R.id.cancel_button);
        TestSupport.waitFor(() -> dest(activity) == R.id.nav_mylocations);
        SavedLocationResponse.DataBean saved = stored("Papaye Osu");
        assertEquals(2, saved.getLandmarkData().size());
        assertEquals("Osu clock tower", saved.getLandmarkData().get(0).getLandmarkName());
        assertEquals(5, (int) saved.getLandmarkData().get(0).getLandmarkDirections());
        assertEquals("Total filling station", saved.getLandmarkData().get(1).getLandmarkName());
        // "Turn left", picked for the filling station, is stored as 2.
        assertEquals(2, (int) saved.getLandmarkData().get(1).getLandmarkDirections());
    }

    @Test
    public void pinsArePlacedByGpsAndTheRouteIsPreviewedOnTheMap() throws Exception {
        // Location permissions come first, so the GPS button can appear on the map later.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        DashboardActivity activity = detailsAndStartPoint("yaw23@example.com", "Jamestown Lighthouse");
        stepperButton(activity, next(activity)).performClick();
        TestSupport.settle(200);

        // the route preview: OSRM's road from the start point to the location is drawn under the pins
        click(activity, R.id.previewRoute);
        // The preview opens the router map on the summary's points.
        assertEquals(R.id.nav_map_router, dest(activity));
        TestSupport.assertUsable(activity, "map-router");
        MapView map = activity.findViewById(R.id.osmmap_router);
        // The road polyline is the first overlay, under the pins, and is added once the road
        // request has answered.
        TestSupport.waitFor(() -> map.getOverlays().get(0) instanceof Polyline);
        List<GeoPoint> road = ((Polyline) map.getOverlays().get(0)).getActualPoints();
        // The road runs from the start point tapped in step 2 (latitude 5.5990) to the location
        // typed in step 1 (latitude 5.6037).
        assertEquals(5.5990, road.get(0).getLatitude(), 1e-6);
        assertEquals(5.6037, road.get(road.size() - 1).getLatitude(), 1e-6);
        click(activity, R.id.fab);
        assertEquals(R.id.nav_addlocationsstepper, dest(activity));

        // edit the start point from the summary: the pin goes where the phone is
        click(activity, R.id.edit_startpoint);
        TestSupport.assertUsable(activity, "add-location-start-point");
        click(activity, R.id.etAddressSP);
        assertEquals(R.id.nav_map_router, dest(activity));
        // The GPS button appears only once a fix has arrived, so the fix is sent before the wait.
        View gps = activity.findViewById(R.id.fab_gps);
        gpsFix(activity, 5.5801, -0.2105);
        TestSupport.waitFor(() -> gps.getVisibility() == View.VISIBLE);
        click(activity, R.id.fab_gps);
        click(activity, R.id.fab);
        // The start point takes the fix's coordinates, shown as "( lat , lon )" and copied into
        // the request.
        assertEquals("( 5.5801 , -0.2105 )", ((EditText) activity.findViewById(R.id.etAddressSP)).getText().toString());
        assertEquals(5.5801, avm(activity).getCreateRouteRequestV1().getStartLat(), 1e-9);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void createLocationByWalkingItWithGps() throws Exception {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // Another user publishes a landmark near the walk, so it can be offered as a public
        // landmark.
        CreateRulesTest.publishedByAnother("kofi24@example.com", "Lorry Park Kiosk", "Kiosk sign", 5.5501, -0.2001);
        TestSupport.login("kwesi24@example.com");
        DashboardActivity activity = TestSupport.launch();
        openMapHarvest(activity);
        TestSupport.assertUsable(activity, "map-harvest");
        startWalk(activity);
        // public landmarks in and around the map's box are offered on the way
        TestSupport.waitFor(() -> avm(activity).getLandmarkChooseList() != null);
        // The published landmark is among those offered to choose from.
        assertTrue(avm(activity).getLandmarkChooseList().stream().anyMatch(l -> "Kiosk sign".equals(l.getLandmarkName())));

        // walking: the tracker draws the line and keeps taking fixes; a landmark is dropped on the way, with a photo
        gpsFix(activity, 5.5520, -0.1990);
        // Six seconds of main-looper time let the tracker run: the line gains points and the GPS
        // time grows to at least 1000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(avm(activity).getRouteLine().size() > 1);
        assertTrue(avm(activity).getGpsTime() >= 1000);
        // The GPS button puts the pin on the current fix; the dialog's confirm asks for a photo,
        // and the harvest button drops the landmark.
        click(activity, R.id.fab_harvest_gps);
        pickAndCrop(activity, () -> dialog().findViewById(R.id.confirm_button).performClick(), Color.GREEN);
        click(activity, R.id.fab_harvest);

        // the destination, again without a photo, opens the stepper with the walked route
        placeDestination(activity);
        // The stepper opened with a draft already written and the destination filled from the last
        // fix (5.5540, -0.1980, shown trimmed as 5.554 and -0.198).
        assertTrue(new File(activity.getFilesDir(), "tempdata.wfr").exists());
        assertEquals("( 5.554 , -0.198 )", ((EditText) activity.findViewById(R.id.etAddress)).getText().toString());

        // the rest as in the stepper: details, start names, the landmark gets a name and a direction
        walkedDetailsAndStartPoint(activity, "Korle Bu fabric stall");
        // The walked landmark has only a point, so it is edited to get a name and a direction.
        row(activity.findViewById(R.id.recyclerview), 0).findViewById(R.id.edit_btn).performClick();
        TestSupport.settle(100);
        dialog().findViewById(R.id.confirm_button).performClick();
        TestSupport.settle(200);
        type(activity, R.id.et_nameLM, "Mango tree");
        click(activity, R.id.etDirectionsLM);
        clickRow(activity, "Keep left");
        click(activity, R.id.btn_add_landmark);
        TestSupport.waitFor(() -> dest(activity) == R.id.nav_addlocationsstepper && activity.findViewById(R.id.recyclerview) != null);
        stepperButton(activity, next(activity)).performClick();
        TestSupport.settle(200);
        completeRoute(activity, R.id.cancel_button);
        TestSupport.waitFor(() -> dest(activity) == R.id.nav_mylocations);

        SavedLocationResponse.DataBean saved = stored("Korle Bu fabric stall");
        // Start, destination and landmark latitudes come from the three fixes: 5.5500 at the
        // start, 5.5520 mid-walk and 5.5540 at the end.
        assertEquals(5.5500, saved.getStartLat(), 1e-9);
        assertEquals(5.5540, saved.getLat(), 1e-9);
        assertEquals(1, saved.getLandmarkData().size());
        assertEquals("Mango tree", saved.getLandmarkData().get(0).getLandmarkName());
        assertEquals(5.5520, saved.getLandmarkData().get(0).getLandmarkLat(), 1e-9);
        // "Keep left" is stored as 9, and the landmark's photo was uploaded to the backend.
        assertEquals(9, (int) saved.getLandmarkData().get(0).getLandmarkDirections());
        assertTrue(saved.getLandmarkData().get(0).getLandmarkImage().startsWith(TestSupport.backend().url() + "images/"));
    }

    @Test
    public void createEventWithStartAndEndTimeEndsInMyEvents() throws Exception {
        TestSupport.login("abena25@example.com");
        DashboardActivity activity = TestSupport.launch();
        // Categories must be loaded before the event entry is opened, because the stepper shows a
        // category at once.
        TestSupport.waitFor(() -> avm(activity).getCategoryData() != null && avm(activity).getCategoryData().size() > 0);
        drawer(activity, R.id.nav_invite);
        // The event entry opens the same stepper, with "Special Event" preset and a start-time
        // field shown.
        assertEquals(R.id.nav_addlocationsstepper, dest(activity));
        assertEquals("Special Event", ((EditText) activity.findViewById(R.id.etCategory)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start_Time_Wrapper).getVisibility());

        // A date in the next year keeps both times after the current date, whenever the test runs.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        setTime(activity, R.id.etStartTime, year, Calendar.MAY, 9, 14, 0);
        setTime(activity, R.id.etEndTime, year, Calendar.MAY, 9, 21, 30);
        // The fields show day/month/year and 24-hour time: 9 May at 14:00 appears as "09/05/<year>
        // 14:00".
        assertEquals("09/05/" + year + " 14:00", ((EditText) activity.findViewById(R.id.etStartTime)).getText().toString());
        assertEquals("09/05/" + year + " 21:30", ((EditText) activity.findViewById(R.id.etEndTime)).getText().toString());

        click(activity, R.id.etSubCategory);
        clickRow(activity, "Wedding");
        click(activity, R.id.etAddress);
        typedPin(activity, "5.5560", "-0.1969");
        type(activity, R.id.et_name, "Akosua and Kwame wedding");
        type(activity, R.id.et_neighborhood, "Labone");
        type(activity, R.id.et_desc, "Reception in the garden");
        stepperButton(activity, next(activity)).performClick();
        TestSupport.waitFor(() -> activity.findViewById(R.id.et_routeName) != null);
        type(activity, R.id.et_routeName, "From Labone junction");
        type(activity, R.id.et_nameSP, "Labone junction");
        click(activity, R.id.etAddressSP);
        ((MapRouterFragment) current(activity)).singleTapConfirmedHelper(new GeoPoint(5.5600, -0.1900));
        click(activity, R.id.fab);
        stepperButton(activity, next(activity)).performClick();
        TestSupport.waitFor(() -> activity.findViewById(R.id.floating_action_btn) != null);
        // Events keep their draft in a file of their own, apart from the location draft.
        File draft = new File(activity.getFilesDir(), "tempeventdata.wfr");
        assertTrue(draft.exists());
        stepperButton(activity, next(activity)).performClick();
        TestSupport.settle(200);
        completeRoute(activity, R.id.cancel_button);
        TestSupport.waitFor(() -> dest(activity) == R.id.nav_myevents);
        TestSupport.waitFor(() -> shows(activity.getWindow().getDecorView(), "Akosua and Kwame wedding"));

        SavedLocationResponse.DataBean saved = stored("Akosua and Kwame wedding");
        assertEquals(19, saved.getCategory());
        assertEquals(1901, saved.getCategoryType());
        // The expected start is built from a cleared Calendar in the default zone, so seconds and
        // milliseconds are zero as in the stored value.
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(year, Calendar.MAY, 9, 14, 0);
        assertEquals(start.getTimeInMillis(), saved.getStartTime());
        // 14:00 to 21:30 is 7 h 30 min: 450 minutes times 60000 gives 27,000,000 ms after the
        // start.
        assertEquals(start.getTimeInMillis() + (7 * 60 + 30) * 60000L, saved.getEndTime());
        assertFalse(draft.exists());
        // The view model's event flag is cleared after the save, so the next creation begins as a
        // location.
        assertFalse(avm(activity).getIsEvent());
    }

    // ---- helpers: the user's steps on the create screens ----

    /** Logs in, launches the app and opens Add Location from the drawer: the stepper's first step. */
    static DashboardActivity openAddLocation(String email) throws Exception {
        // Stores a login for this email before launch, so the app starts signed in.
        TestSupport.login(email);
        DashboardActivity activity = TestSupport.launch();
        // Waits until the view model holds category data before the drawer is used.
        TestSupport.waitFor(() -> avm(activity).getCategoryData() != null && avm(activity).getCategoryData().size() > 0);
        drawer(activity, R.id.nav_addlocations);
        assertEquals(R.id.nav_addlocationsstepper, dest(activity));
        return activity;
    }

    /** Step 1: the category and subcategory pickers, a pin typed on the map, the details. */
    static void fillStepOne(DashboardActivity activity, String name) {
        // Each picker navigates away and back; the destination asserts check both moves.
        click(activity, R.id.etCategory);
        assertEquals(R.id.nav_categoryselect, dest(activity));
        clickRow(activity, "Food and Drink");
        assertEquals(R.id.nav_addlocationsstepper, dest(activity));
        click(activity, R.id.etSubCategory);
        assertEquals(R.id.nav_subcategoryselect, dest(activity));
        clickRow(activity, "Chop Bar");
        click(activity, R.id.etAddress);
        typedPin(activity, "5.6037", "-0.1870");
        assertEquals(R.id.nav_addlocationsstepper, dest(activity));
        // The typed "-0.1870" shows as "-0.187" because the stored number is printed, not the
        // typed text.
        assertEquals("( 5.6037 , -0.187 )", ((EditText) activity.findViewById(R.id.etAddress)).getText().toString());
        type(activity, R.id.et_name, name);
        type(activity, R.id.et_neighborhood, "Osu");
        type(activity, R.id.et_desc, "Waakye and kelewele");
    }

    /** On a map opened to place a location: the coordinates typed in, then the tick button. */
    static void typedPin(DashboardActivity activity, String lat, String lon) {
        assertEquals(R.id.nav_map_router, dest(activity));
        // Manual entry: the typed coordinates are posted as the pin, then the tick returns to the
        // form.
        click(activity, R.id.btn_addmanually);
        type(activity, R.id.gpost_lat, lat);
        type(activity, R.id.gpost_lon, lon);
        click(activity, R.id.btn_gppost);
        click(activity, R.id.fab);
    }

    /**
     * Unlike Runnable, this lets the extra step-1 work throw checked exceptions, as
     * pickAndCropImage does.
     */
    interface Step1 {
        void run(DashboardActivity activity) throws Exception;
    }

    static DashboardActivity detailsAndStartPoint(String email, String name) throws Exception {
        // No extra work on step 1.
        return detailsAndStartPoint(email, name, a -> { });
    }

    /** Opens Add Location and fills steps 1 and 2 (more runs on step 1 before Next); ends on step 3. */
    static DashboardActivity detailsAndStartPoint(String email, String name, Step1 more) throws Exception {
        DashboardActivity activity = openAddLocation(email);
        fillStepOne(activity, name);
        more.run(activity);
        stepperButton(activity, next(activity)).performClick();
        // The stepper's page change is not immediate, so the route name field is awaited before
        // typing.
        TestSupport.waitFor(() -> activity.findViewById(R.id.et_routeName) != null);

        // step 2: the start point, tapped on the map
        type(activity, R.id.et_routeName, "From Oxford Street");
        type(activity, R.id.et_nameSP, "Osu Castle Road junction");
        click(activity, R.id.etAddressSP);
        // The tap is delivered by calling the router fragment's single-tap handler directly, with
        // the start point 5.5990, -0.1830.
        assertEquals(R.id.nav_map_router, dest(activity));
        ((MapRouterFragment) current(activity)).singleTapConfirmedHelper(new GeoPoint(5.5990, -0.1830));
        click(activity, R.id.fab);
        stepperButton(activity, next(activity)).performClick();
        // Step 3 is ready when its add-landmark button exists.
        TestSupport.waitFor(() -> activity.findViewById(R.id.floating_action_btn) != null);
        return activity;
    }

    /** On step 3: the + button, a name, a pin tapped on the map and a direction from the chooser. */
    static void addLandmark(DashboardActivity activity, String name, double lat, double lon, String direction) {
        click(activity, R.id.floating_action_btn);
        assertEquals(R.id.nav_addlandmark, dest(activity));
        type(activity, R.id.et_nameLM, name);
        click(activity, R.id.etAddressLM);
        assertEquals(R.id.nav_map_router, dest(activity));
        ((MapRouterFragment) current(activity)).singleTapConfirmedHelper(new GeoPoint(lat, lon));
        click(activity, R.id.fab);
        assertEquals(R.id.nav_addlandmark, dest(activity));
        click(activity, R.id.etDirectionsLM);
        assertEquals(R.id.nav_directionsselect, dest(activity));
        clickRow(activity, direction);
        assertEquals(R.id.nav_addlandmark, dest(activity));
        assertEquals(direction, ((EditText) activity.findViewById(R.id.etDirectionsLM)).getText().toString());
        click(activity, R.id.btn_add_landmark);
        // Adding returns to the stepper; the landmark list must exist before the next call looks
        // for rows.
        TestSupport.waitFor(() -> dest(activity) == R.id.nav_addlocationsstepper
                && activity.findViewById(R.id.recyclerview) != null);
    }

    static View row(RecyclerView list, int position) {
        // Waits for enough rows, then scrolls so the row is bound; an off-screen position would
        // have no view holder.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        TestSupport.settle(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What ItemTouchHelper does while a row is dragged over another: its callback's onMove. */
    static void drag(RecyclerView list, int from, int to) throws Exception {
        // ItemTouchHelper attaches itself to the list as an item decoration, so it is found among
        // them.
        ItemTouchHelper helper = null;
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) helper = (ItemTouchHelper) list.getItemDecorationAt(i);
        }
        // The helper's callback is private, so it is read by reflection and its onMove called
        // directly, with no touch events.
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        ((ItemTouchHelper.Callback) f.get(helper)).onMove(list,
                list.findViewHolderForAdapterPosition(from), list.findViewHolderForAdapterPosition(to));
        TestSupport.settle(100);
    }

    /** Add location by GPS, for a location rather than an event, with a fix at the start point. */
    static void openMapHarvest(DashboardActivity activity) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A fix is sent before the map opens, so a position is already known there.
        gpsFix(activity, 5.5500, -0.2000);
        drawer(activity, R.id.nav_addlocations_gps);
        dialog().findViewById(R.id.cancel_button).performClick(); // a location, not an event
        TestSupport.settle(100);
        assertEquals(R.id.nav_map_harvest, dest(activity));
    }

    /** The start point goes where the user stands and the walk begins (landmark mode). */
    static void startWalk(DashboardActivity activity) {
        // A fresh fix at the start point; the GPS button shows once it arrives.
        gpsFix(activity, 5.5500, -0.2000);
        View gps = activity.findViewById(R.id.fab_harvest_gps);
        TestSupport.waitFor(() -> gps.getVisibility() == View.VISIBLE);
        click(activity, R.id.fab_harvest_gps);
        // The first harvest tap places the start pin and switches the pin type to landmark, which
        // starts the walk.
        click(activity, R.id.fab_harvest);
        assertEquals("landmark", avm(activity).getPinType());
    }

    /** The walk ends; the destination goes where the user stands and, without a photo, the stepper opens. */
    static void placeDestination(DashboardActivity activity) {
        // The destination is placed at the last fix; cancelling the dialog skips the photo and
        // opens the stepper.
        gpsFix(activity, 5.5540, -0.1980);
        click(activity, R.id.fab_harvest_gps);
        click(activity, R.id.fab_harvest);
        dialog().findViewById(R.id.cancel_button).performClick();
        TestSupport.waitFor(() -> dest(activity) == R.id.nav_addlocationsstepper);
    }

    /** The stepper after a walk: the details, then the start point's names, up to the landmark list. */
    static void walkedDetailsAndStartPoint(DashboardActivity activity, String name) {
        click(activity, R.id.etCategory);
        clickRow(activity, "Shopping");
        click(activity, R.id.etSubCategory);
        clickRow(activity, "Market Stall");
        type(activity, R.id.et_name, name);
        type(activity, R.id.et_neighborhood, "Korle Bu");
        type(activity, R.id.et_desc, "Kente and batik");
        stepperButton(activity, next(activity)).performClick();
        TestSupport.waitFor(() -> activity.findViewById(R.id.et_routeName) != null);
        // The start point comes from the walk's first fix, 5.5500 and -0.2000, shown trimmed as
        // 5.55 and -0.2.
        assertEquals("( 5.55 , -0.2 )", ((EditText) activity.findViewById(R.id.etAddressSP)).getText().toString());
        type(activity, R.id.et_routeName, "From the lorry park");
        type(activity, R.id.et_nameSP, "Lorry park gate");
        // Step 2 needs no map tap here, since the walk already set its point.
        stepperButton(activity, next(activity)).performClick();
        TestSupport.waitFor(() -> activity.findViewById(R.id.floating_action_btn) != null);
    }

    /** A fix from the device's GPS, as the location service hands it to the app. */
    static void gpsFix(DashboardActivity activity, double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // Accuracy and both timestamps are set to current values, so the fix looks like a fresh
        // GPS reading.
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The shadow LocationManager hands the fix to the listeners the app has registered.
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix);
        TestSupport.settle(100);
    }

    /**
     * The user taps an add-image button, picks a photo and crops it: the picker's and then the
     * cropper's results come back to the screen as those activities return them.
     */
    static void pickAndCropImage(DashboardActivity activity, int button, int color) throws Exception {
        pickAndCrop(activity, () -> click(activity, button), color);
    }

    static void pickAndCrop(DashboardActivity activity, Runnable open, int color) throws Exception {
        // A 300 by 300 solid-colour PNG in the cache is the picked photo; the colour in its name
        // keeps separate picks apart.
        File photo = new File(activity.getCacheDir(), "photo" + color + ".png");
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        open.run();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The first activity started for a result must be a chooser, answered with the photo's
        // file URI.
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestSupport.settle(100);
        Intent cropper = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The crop result gives the same file as the original and the cropped image, cropped over
        // the full 300 by 300 area with no rotation.
        CropImage.ActivityResult cropped = new CropImage.ActivityResult(Uri.fromFile(photo), Uri.fromFile(photo), null,
                new float[0], new Rect(0, 0, 300, 300), 0, new Rect(0, 0, 300, 300), 1);
        shadowOf(activity).receiveResult(cropper, Activity.RESULT_OK,
                new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, cropped));
        TestSupport.settle(100);
    }

    /** The device's media store, where the app saves the pictures it has resized. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Counts inserts, so each new item gets the next id, starting at 1.
         */
        private int count;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, ++count);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Each inserted id maps to its own file in the cache; MODE_CREATE lets the first write
            // create it.
            File file = new File(getContext().getCacheDir(), "media-" + uri.getLastPathSegment() + ".jpg");
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** On step 1 of an event: the start or end field opens the date screen; a day and a time are picked. */
    static void setTime(DashboardActivity activity, int field, int year, int month, int day, int hour, int minute) throws Exception {
        click(activity, field);
        assertEquals(R.id.nav_setdate, dest(activity));
        pickDay(activity, year, month, day);
        TimePicker time = activity.findViewById(R.id.setTime);
        time.setHour(hour);
        time.setMinute(minute);
        click(activity, R.id.chooseDate);
        assertEquals(R.id.nav_addlocationsstepper, dest(activity));
    }

    /** The user taps a day in the CalendarView: its OnDateChangeListener gets the date. */
    static void pickDay(DashboardActivity activity, int year, int month, int day) throws Exception {
        // CalendarView keeps its date listener in a private delegate, reached by reflection.
        CalendarView calendar = activity.findViewById(R.id.setDate);
        Field delegateField = CalendarView.class.getDeclaredField("mDelegate");
        delegateField.setAccessible(true);
        Object delegate = delegateField.get(calendar);
        Field listenerField = null;
        // The listener field is searched up the delegate's class chain, since it may be declared
        // in a superclass.
        for (Class<?> c = delegate.getClass(); listenerField == null && c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) if (f.getName().equals("mOnDateChangeListener")) listenerField = f;
        }
        listenerField.setAccessible(true);
        ((CalendarView.OnDateChangeListener) listenerField.get(delegate)).onSelectedDayChange(calendar, year, month, day);
    }

    static SavedLocationResponse.DataBean stored(String name) {
        // Scans every stored location and returns the first with this exact name, or null if none.
        for (SavedLocationResponse.DataBean loc : TestSupport.backend().store.locations.values()) {
            if (name.equals(loc.getName())) return loc;
        }
        return null;
    }

    static AppViewModel avm(DashboardActivity activity) {
        // The provider is scoped to the activity, so each call returns the same view model the
        // screens use.
        return new ViewModelProvider(activity).get(AppViewModel.class);
    }

    static String next(DashboardActivity activity) {
        return activity.getString(R.string.sr_message5);
    }

    static void drawer(DashboardActivity activity, int id) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        TestSupport.settle(100);
    }

    static Fragment current(DashboardActivity activity) {
        // The screen shown is the navigation host's primary navigation fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static int dest(DashboardActivity activity) {
        return TestSupport.nav(activity).getCurrentDestination().getId();
    }

    static void type(DashboardActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(DashboardActivity activity, int id) {
        // Each tap is followed by a short settle, so navigation has happened before the next
        // assert.
        activity.findViewById(id).performClick();
        TestSupport.settle(100);
    }

    /** The stepper's Back / Next button with that label. */
    /** The last step's Complete button, then the save (cancel) or publish (confirm) choice. */
    static void completeRoute(DashboardActivity activity, int choiceButton) {
        // The last step's button carries the complete label; its dialog appears before the choice
        // is tapped.
        stepperButton(activity, activity.getString(R.string.sr_message7)).performClick();
        TestSupport.settle(200);
        dialog().findViewById(choiceButton).performClick();
    }

    static Button stepperButton(DashboardActivity activity, String label) {
        // The button is found by its label, so Back and Next are told apart by text, not by id.
        Button found = find(activity.findViewById(R.id.stepperLayout), label);
        assertNotNull("no stepper button " + label, found);
        return found;
    }

    private static Button find(View view, String label) {
        // Depth-first search that returns the first button whose text matches, whether or not it
        // is visible.
        if (view instanceof Button && ((Button) view).getText().toString().equals(label)) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = find(((ViewGroup) view).getChildAt(i), label);
                if (b != null) return b;
            }
        }
        return null;
    }

    /** Scrolls the picker list (categories, subcategories, directions) to the row with that name and taps it. */
    static void clickRow(DashboardActivity activity, String text) {
        // The picker list is recyclerView, a different id from the stepper's recyclerview landmark
        // list.
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows are scrolled into view one at a time, so each has a bound view holder to read.
            list.scrollToPosition(i);
            TestSupport.settle(20);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals(text)) {
                row.performClick();
                TestSupport.settle(100);
                return;
            }
        }
        // Reached only when no row carries the text.
        throw new AssertionError("no row " + text);
    }

    static boolean shows(View view, String text) {
        // An invisible view hides its whole subtree, so text under it does not count as shown.
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static SweetAlertDialog dialog() {
        // The latest shown dialog, cast to SweetAlertDialog to read its confirm and cancel
        // buttons.
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }
}
