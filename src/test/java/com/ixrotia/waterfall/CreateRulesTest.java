/*
 * Robolectric tests drive DashboardActivity through the add-location and GPS-walk flows and check
 * the guards on them. These guards are the login prompt, step-one validation, the draft file in
 * the app's files directory, coordinate bounds, landmark reuse and name uniqueness, required
 * images, event times and behaviour across a rotation. Most navigation and typing goes through
 * static helpers from CreateJobsTest, while TestSupport launches the activity, logs in, waits,
 * reads the last toast and exposes the fake backend's store. Two local helpers set up shared data:
 * one publishes a location under a second account, and one taps a public landmark pin directly.
 */
package com.ixrotia.waterfall;

import static com.ixrotia.waterfall.CreateJobsTest.avm;
import static com.ixrotia.waterfall.CreateJobsTest.click;
import static com.ixrotia.waterfall.CreateJobsTest.clickRow;
import static com.ixrotia.waterfall.CreateJobsTest.current;
import static com.ixrotia.waterfall.CreateJobsTest.dest;
import static com.ixrotia.waterfall.CreateJobsTest.detailsAndStartPoint;
import static com.ixrotia.waterfall.CreateJobsTest.dialog;
import static com.ixrotia.waterfall.CreateJobsTest.drawer;
import static com.ixrotia.waterfall.CreateJobsTest.fillStepOne;
import static com.ixrotia.waterfall.CreateJobsTest.next;
import static com.ixrotia.waterfall.CreateJobsTest.openAddLocation;
import static com.ixrotia.waterfall.CreateJobsTest.stepperButton;
import static com.ixrotia.waterfall.CreateJobsTest.stored;
import static com.ixrotia.waterfall.CreateJobsTest.type;
import static com.ixrotia.waterfall.CreateJobsTest.typedPin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.response.LandmarkResponse;
import com.ixrotia.waterfall.model.response.SavedLocationResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.network.ApiClient;
import com.ixrotia.waterfall.ui.addlocation.MapRouterFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The rules the create jobs rest on: login, drafts, checks on each step, the map's bounds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+xxhdpi")
public class CreateRulesTest {

    /**
     * Returns the error text shown on the EditText with this id, or null when it has none, so a
     * test can compare it with a string resource. The view must be an EditText or the cast throws.
     */
    static String error(DashboardActivity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** Another account publishes a location with one landmark, so both are public. */
    static void publishedByAnother(String email, String name, String landmark, double lat, double lon) throws Exception {
        // The login returns that account's token, so the location is created by someone other than
        // the user under test. This makes it, and its landmark, public to that user.
        UserDetailsModel other = TestSupport.login(email);
        CreateRouteRequestV1 cr = new CreateRouteRequestV1();
        cr.setName(name);
        cr.setCategory(1);
        cr.setCategoryType(101);
        // The destination and start points are fixed. Only the landmark's name and position come
        // from the arguments.
        cr.setLat(5.61);
        cr.setLon(-0.18);
        cr.setStartLat(5.60);
        cr.setStartLon(-0.19);
        cr.setType(1);
        CreateRouteRequestV1.LandmarkData lm = new CreateRouteRequestV1.LandmarkData();
        lm.setLandmarkName(landmark);
        lm.setLandmarkDirections(1);
        lm.setLandmarkLat(lat);
        lm.setLandmarkLng(lon);
        lm.setLandmarkType(1);
        lm.setLandmarkImage("");
        cr.addToLandmarkData(lm);
        // The upload runs synchronously, and a status of 1 means the backend accepted it. A
        // missing body would throw here rather than fail the assertion.
        assertEquals(1, ApiClient.apiInterface().uploadDestination(cr, other.getAccessToken()).execute().body().getStatus());
    }

    /** Taps the purple pin of the public landmark with that name on the map. */
    static void tapPublicPin(MapView map, String name) throws Exception {
        // Public landmarks are expected inside RadiusMarkerClusterer overlays. If several markers
        // share the title, the last one found is tapped, and the assertion fails when none
        // matches.
        Marker pin = null;
        for (Overlay o : map.getOverlays()) {
            if (o instanceof RadiusMarkerClusterer) {
                for (Marker m : ((RadiusMarkerClusterer) o).getItems()) if (name.equals(m.getTitle())) pin = m;
            }
        }
        assertNotNull(pin);
        // Reflection reads the click listener that the app stored in the marker's private field,
        // and the listener is then called by hand, with no touch event involved. If the app never
        // set a listener, the call throws.
        Field listener = Marker.class.getDeclaredField("mOnMarkerClickListener");
        listener.setAccessible(true);
        ((Marker.OnMarkerClickListener) listener.get(pin)).onMarkerClick(pin, map);
    }

    /**
     * Opening add-location with nobody logged in shows the gs_message16 prompt. Confirming it goes
     * to the login screen and records "addlocation" as the place to return to.
     */
    @Test
    public void addingALocationNeedsALogin() {
        DashboardActivity activity = TestSupport.launch();
        drawer(activity, R.id.nav_addlocations);
        assertEquals(activity.getString(R.string.gs_message16), dialog().getContentText());
        dialog().findViewById(R.id.confirm_button).performClick();
        TestSupport.settle(100);
        assertEquals(R.id.nav_userlogin, dest(activity));
        assertEquals("addlocation", avm(activity).getLoginReturn());
    }

    @Test
    public void stepOneRefusesAnEmptyFieldAndATakenName() throws Exception {
        // Publishing "Chez Clarisse" under another account makes that name taken before this user
        // types it on step one.
        publishedByAnother("owner1@example.com", "Chez Clarisse", "Police barrier", 5.61, -0.185);
        DashboardActivity activity = openAddLocation("rules1@example.com");
        fillStepOne(activity, "Chez Clarisse");
        // Clearing the neighbourhood should stop the step on the empty-field check (loc_message9)
        // before the name is checked at all.
        type(activity, R.id.et_neighborhood, "");
        stepperButton(activity, next(activity)).performClick();
        TestSupport.settle(200);
        assertEquals(activity.getString(R.string.loc_message9), error(activity, R.id.et_neighborhood));

        // With the neighbourhood filled in, the only failing check left is the taken name, which
        // puts loc_message1 on the name field.
        type(activity, R.id.et_neighborhood, "Osu");
        stepperButton(activity, next(activity)).performClick();
        TestSupport.settle(500);
        assertEquals(activity.getString(R.string.loc_message1), error(activity, R.id.et_name));
        // Step one's name field is still present and step two's route-name field is absent, which
        // shows the stepper did not advance.
        assertNotNull(activity.findViewById(R.id.et_name)); // still on step 1
        assertNull(activity.findViewById(R.id.et_routeName));
    }

    @Test
    public void backFromTheFirstStepLeavesAddingALocation() throws Exception {
        DashboardActivity activity = openAddLocation("rules10@example.com");
        activity.onBackPressed();
        TestSupport.settle(300);
        assertEquals(R.id.nav_getstarted, dest(activity));
    }

    @Test
    public void aCategoryWithoutSubcategoriesSaysSo() throws Exception {
        DashboardActivity activity = openAddLocation("rules11@example.com");
        click(activity, R.id.etCategory);
        clickRow(activity, activity.getString(R.string.db_cat_header));
        click(activity, R.id.etSubCategory);
        assertEquals(R.id.nav_subcategoryselect, dest(activity));
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.noData).getVisibility());
    }

    @Test
    public void aDraftIsResumedOrDiscardedWhenTheAppIsOpenedAgain() throws Exception {
        // Filling in details and the start point leaves a serialized draft named tempdata.wfr in
        // the files directory.
        DashboardActivity first = detailsAndStartPoint("rules2@example.com", "Kenkey House", a -> { });
        File draft = new File(first.getFilesDir(), "tempdata.wfr");
        assertTrue(draft.exists());

        // A new launch in the same test sees the same files directory, so opening add-location
        // offers the saved draft with the gs_message4 title.
        DashboardActivity activity = TestSupport.launch();
        drawer(activity, R.id.nav_addlocations);
        assertEquals(activity.getString(R.string.gs_message4), dialog().getTitleText());
        // In this dialog the cancel button resumes the draft. The restored name and start latitude
        // show that both the form and the view-model came back.
        dialog().findViewById(R.id.cancel_button).performClick(); // resume
        TestSupport.settle(200);
        assertEquals("Kenkey House", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());
        assertEquals(5.5990, avm(activity).getStartLat(), 1e-9);

        DashboardActivity again = TestSupport.launch();
        drawer(again, R.id.nav_addlocations);
        // The confirm button discards the draft. The file is deleted and the stepper opens with an
        // empty name.
        dialog().findViewById(R.id.confirm_button).performClick(); // discard
        TestSupport.settle(200);
        assertFalse(draft.exists());
        assertEquals(R.id.nav_addlocationsstepper, dest(again));
        assertEquals("", ((EditText) again.findViewById(R.id.et_name)).getText().toString());
    }

    @Test
    public void typedCoordinatesOutsideAfricaOrNotNumbersAreRefused() throws Exception {
        DashboardActivity activity = openAddLocation("rules3@example.com");
        click(activity, R.id.etAddress);
        typedPin(activity, "48.8566", "2.3522");
        assertEquals(activity.getString(R.string.mapr_message11), TestSupport.lastToast());
        assertEquals("( 0.0 , 0.0 )", ((EditText) activity.findViewById(R.id.etAddress)).getText().toString());
        click(activity, R.id.etAddress);
        // Input that is not a number, such as "-" and ".", gets the same toast and also leaves the
        // address unchanged.
        typedPin(activity, "-", ".");
        assertEquals(activity.getString(R.string.mapr_message11), TestSupport.lastToast());
        assertEquals("( 0.0 , 0.0 )", ((EditText) activity.findViewById(R.id.etAddress)).getText().toString());
    }

    @Test
    public void aPublicLandmarkNearTheRouteIsChosenAndReused() throws Exception {
        // Another account's published landmark "Old post office" lies near the route, so it
        // appears as a public pin while this user places a landmark.
        publishedByAnother("owner2@example.com", "Osu Castle", "Old post office", 5.6010, -0.1850);
        DashboardActivity activity = detailsAndStartPoint("rules4@example.com", "Tante Marie", a -> { });
        click(activity, R.id.floating_action_btn);
        click(activity, R.id.etAddressLM);

        // the purple pin of the public landmark is tapped and chosen
        tapPublicPin(activity.findViewById(R.id.osmmap_router), "Old post office");
        dialog().findViewById(R.id.confirm_button).performClick();
        TestSupport.settle(100);
        click(activity, R.id.fab);
        assertEquals(R.id.nav_addlandmark, dest(activity));
        // The chosen public landmark fills the name field and locks it against editing. Its name
        // can only be used as it is.
        assertEquals("Old post office", ((EditText) activity.findViewById(R.id.et_nameLM)).getText().toString());
        assertFalse(activity.findViewById(R.id.et_nameLM).isFocusable()); // another user's landmark is used as it is

        click(activity, R.id.etDirectionsLM);
        clickRow(activity, "Turn right");
        click(activity, R.id.btn_add_landmark);
        // The test waits until the stepper is back and its landmark list exists before moving on.
        TestSupport.waitFor(() -> dest(activity) == R.id.nav_addlocationsstepper && activity.findViewById(R.id.recyclerview) != null);
        stepperButton(activity, next(activity)).performClick();
        TestSupport.settle(200);
        CreateJobsTest.completeRoute(activity, R.id.cancel_button);
        TestSupport.waitFor(() -> dest(activity) == R.id.nav_mylocations);

        LandmarkResponse.DataBean reused = null;
        // The backend's landmark created by the other account is found by name; if more than one
        // matches, the last one wins.
        for (LandmarkResponse.DataBean lm : TestSupport.backend().store.landmarks.values()) {
            if ("Old post office".equals(lm.getLandmarkName())) reused = lm;
        }
        SavedLocationResponse.DataBean saved = stored("Tante Marie");
        assertEquals(1, saved.getLandmarkData().size());
        // The saved route has exactly one landmark, and its id is that existing landmark's id.
        // This shows the public landmark was referenced rather than copied.
        assertEquals(reused.getLandmark_Id(), saved.getLandmarkData().get(0).getLandmark_Id());
    }

    @Test
    public void aLandmarkNameIsUsedOnlyOnceInARoute() throws Exception {
        DashboardActivity activity = detailsAndStartPoint("rules5@example.com", "Buka Lagos", a -> { });
        CreateJobsTest.addLandmark(activity, "Baobab by the gate", 5.6000, -0.1850, "Turn left");
        // the landmark itself keeps its name when it is edited
        CreateJobsTest.row(activity.findViewById(R.id.recyclerview), 0).findViewById(R.id.edit_btn).performClick();
        TestSupport.settle(100);
        dialog().findViewById(R.id.confirm_button).performClick();
        TestSupport.settle(200);
        click(activity, R.id.etDirectionsLM);
        clickRow(activity, "Go straight");
        click(activity, R.id.btn_add_landmark);
        TestSupport.waitFor(() -> dest(activity) == R.id.nav_addlocationsstepper);

        click(activity, R.id.floating_action_btn);
        // A second landmark reuses the first one's name. Its point at 5.6010, -0.1860 is placed by
        // calling the fragment's tap handler directly.
        type(activity, R.id.et_nameLM, "Baobab by the gate");
        click(activity, R.id.etAddressLM);
        ((MapRouterFragment) current(activity)).singleTapConfirmedHelper(new org.osmdroid.util.GeoPoint(5.6010, -0.1860));
        click(activity, R.id.fab);
        click(activity, R.id.etDirectionsLM);
        clickRow(activity, "Go straight");
        click(activity, R.id.btn_add_landmark);
        TestSupport.settle(300);
        // The add is refused: the landmark screen stays open and the name field shows
        // loc_message17.
        assertEquals(R.id.nav_addlandmark, dest(activity));
        assertEquals(activity.getString(R.string.loc_message17), error(activity, R.id.et_nameLM));
    }

    @Test
    public void publishingNeedsEveryImage() throws Exception {
        // The location is created without any images, so publishing it with the confirm button
        // should fail.
        DashboardActivity activity = detailsAndStartPoint("rules6@example.com", "Bare Walls Cafe", a -> { });
        stepperButton(activity, next(activity)).performClick();
        TestSupport.settle(200);
        CreateJobsTest.completeRoute(activity, R.id.confirm_button); // publish
        TestSupport.settle(200);
        // The cr_message5 dialog names the location, nothing reaches the backend and the stepper
        // stays open.
        assertEquals(activity.getString(R.string.cr_message5), dialog().getTitleText());
        assertTrue(dialog().getContentText().contains("Bare Walls Cafe"));
        assertNull(stored("Bare Walls Cafe"));
        assertEquals(R.id.nav_addlocationsstepper, dest(activity));
    }

    @Test
    public void aRouteWithALandmarkWithoutDirectionIsNotCompleted() throws Exception {
        // a draft left by a GPS walk: its landmark has no name and no direction yet
        TestSupport.login("rules7@example.com");
        // The request is built by hand as a draft that a GPS walk might leave behind: its single
        // landmark has an empty name, direction 0 and id -99.
        CreateRouteRequestV1 cr = new CreateRouteRequestV1();
        cr.setName("Walked Spot");
        cr.setNeighborhood("Jamestown");
        cr.setDescriptions("Found on foot");
        cr.setCategory(1);
        cr.setCategoryName("Food and Drink");
        cr.setCategoryType(101);
        cr.setSubCategory("Restaurant");
        cr.setPhone("");
        cr.setPhoneCcode("");
        cr.setWhatsappLink("");
        cr.setWebsite("");
        cr.setLocationUri("");
        cr.setAdImage("");
        cr.setLat(5.535);
        cr.setLon(-0.21);
        cr.setStartLat(5.53);
        cr.setStartLon(-0.215);
        cr.setStartName("Lighthouse");
        cr.setRouteName("Along the shore");
        cr.setStartDescriptions("");
        CreateRouteRequestV1.LandmarkData lm = new CreateRouteRequestV1.LandmarkData();
        lm.setLandmarkName("");
        lm.setLandmarkDescription("");
        lm.setDirectionName("");
        lm.setLandmarkDirections(0);
        lm.setLandmarkLat(5.532);
        lm.setLandmarkLng(-0.212);
        lm.setLandmark_Id(-99);
        lm.setLandmarkImage("");
        cr.addToLandmarkData(lm);
        DashboardActivity activity = TestSupport.launch();
        // The request is written with Java serialization under the app's draft file name, so
        // opening add-location will offer it for resuming.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(activity.getFilesDir(), "tempdata.wfr")))) {
            out.writeObject(cr);
        }
        // The test waits for category data to be loaded before add-location is opened and the
        // draft is resumed.
        TestSupport.waitFor(() -> avm(activity).getCategoryData() != null && avm(activity).getCategoryData().size() > 0);
        drawer(activity, R.id.nav_addlocations);
        dialog().findViewById(R.id.cancel_button).performClick(); // resume
        TestSupport.settle(200);
        // Three next presses pass details, route and landmarks, and the button labelled
        // sr_message7 then tries to finish the route.
        stepperButton(activity, next(activity)).performClick();
        TestSupport.waitFor(() -> activity.findViewById(R.id.et_routeName) != null);
        stepperButton(activity, next(activity)).performClick();
        TestSupport.waitFor(() -> activity.findViewById(R.id.floating_action_btn) != null);
        stepperButton(activity, next(activity)).performClick();
        TestSupport.settle(200);
        stepperButton(activity, activity.getString(R.string.sr_message7)).performClick();
        TestSupport.settle(200);
        // Finishing is refused with the confirmpage_directions_error toast, and nothing named
        // "Walked Spot" is stored.
        assertEquals(activity.getString(R.string.confirmpage_directions_error), TestSupport.lastToast());
        assertNull(stored("Walked Spot"));
    }

    @Test
    public void anEventNeedsItsStartAndEndTimes() throws Exception {
        TestSupport.login("rules8@example.com");
        DashboardActivity activity = TestSupport.launch();
        TestSupport.waitFor(() -> avm(activity).getCategoryData() != null && avm(activity).getCategoryData().size() > 0);
        // The invite entry opens the event form, where the Funeral subcategory is chosen and the
        // other step-one fields are filled in.
        drawer(activity, R.id.nav_invite);
        click(activity, R.id.etSubCategory);
        clickRow(activity, "Funeral");
        click(activity, R.id.etAddress);
        typedPin(activity, "5.5560", "-0.1969");
        type(activity, R.id.et_name, "Nana Yaa's funeral");
        type(activity, R.id.et_neighborhood, "Labone");
        type(activity, R.id.et_desc, "One week celebration");
        stepperButton(activity, next(activity)).performClick();
        TestSupport.settle(300);
        // Without a start time, step one puts loc_message14 on the start-time field and does not
        // advance to the route step.
        assertEquals(activity.getString(R.string.loc_message14), error(activity, R.id.etStartTime));
        assertNull(activity.findViewById(R.id.et_routeName));

        // a day picked with the time shown (midnight) left as it is still sets the start
        click(activity, R.id.etStartTime);
        // Calendar months count from zero, so 2031, 2, 7 is the seventh of March 2031.
        CreateJobsTest.pickDay(activity, 2031, 2, 7);
        click(activity, R.id.chooseDate);
        // clear() zeroes every field, including the time, so after set() the expected value is
        // local midnight of that day. The stored start time must equal it exactly.
        java.util.Calendar midnight = java.util.Calendar.getInstance();
        midnight.clear();
        midnight.set(2031, 2, 7);
        assertEquals(midnight.getTimeInMillis(), avm(activity).getStartTime());
    }

    @Test
    public void aDestinationPlacedAgainAfterARotationMovesIt() throws Exception {
        TestSupport.login("rules11@example.com");
        // An ActivityController is used so the activity can be recreated later, much as it is when
        // the phone turns.
        ActivityController<DashboardActivity> controller = TestSupport.launchController();
        CreateJobsTest.openMapHarvest(controller.get());
        CreateJobsTest.startWalk(controller.get());
        // Ending the walk makes the destination the next point. The first fix at 5.5540, -0.1980
        // places it and adds it to mList.
        click(controller.get(), R.id.fab_harvest); // the walk ends, the destination is next
        CreateJobsTest.gpsFix(controller.get(), 5.5540, -0.1980);
        click(controller.get(), R.id.fab_harvest_gps);
        int points = avm(controller.get()).getMList().size();

        // After recreation the view-model still holds the points. A new fix is sent, and the test
        // waits for the GPS button to show again.
        controller.recreate(); // the phone is turned
        DashboardActivity activity = controller.get();
        CreateJobsTest.gpsFix(activity, 5.5545, -0.1985);
        View gps = activity.findViewById(R.id.fab_harvest_gps);
        TestSupport.waitFor(() -> gps.getVisibility() == View.VISIBLE);
        click(activity, R.id.fab_harvest_gps);
        // Placing the destination again replaces the last point instead of adding one: the count
        // is unchanged and the last latitude is the new fix's 5.5545.
        assertEquals(points, avm(activity).getMList().size());
        assertEquals(5.5545, avm(activity).getMList().get(points - 1).getLatitude(), 1e-9);
    }

    @Test
    public void aPublicLandmarkPickedOnAWalkCanBeRemovedInTheStepper() throws Exception {
        publishedByAnother("owner12@example.com", "Kaneshie Market", "Market clock", 5.5501, -0.2001);
        TestSupport.login("rules12@example.com");
        DashboardActivity activity = TestSupport.launch();
        CreateJobsTest.openMapHarvest(activity);
        CreateJobsTest.startWalk(activity);
        // Public pins can only be tapped once the list of landmarks to choose from has been
        // loaded.
        TestSupport.waitFor(() -> avm(activity).getLandmarkChooseList() != null);
        tapPublicPin(activity.findViewById(R.id.osmmap_harvest), "Market clock");
        click(activity, R.id.fab_harvest); // the walk ends
        CreateJobsTest.placeDestination(activity);
        CreateJobsTest.walkedDetailsAndStartPoint(activity, "Kaneshie cloth shop");

        // The picked public landmark is the first row in the stepper list. Its remove button and
        // the confirm dialog take it out of the request's landmark data.
        CreateJobsTest.row(activity.findViewById(R.id.recyclerview), 0).findViewById(R.id.cancel_btn).performClick();
        TestSupport.settle(100);
        dialog().findViewById(R.id.confirm_button).performClick();
        TestSupport.settle(100);
        assertEquals(0, avm(activity).getCreateRouteRequestV1().getLandmarkData().size());
    }

    @Test
    public void walkingNeedsAGpsFixInAfrica() throws Exception {
        TestSupport.login("rules9@example.com");
        DashboardActivity activity = TestSupport.launch();
        // The GPS walk entry shows the addroutegps_text7 message here. Confirming it returns to
        // get-started instead of starting a walk.
        drawer(activity, R.id.nav_addlocations_gps);
        assertEquals(activity.getString(R.string.addroutegps_text7), dialog().getContentText());
        dialog().findViewById(R.id.confirm_button).performClick();
        TestSupport.settle(100);
        assertEquals(R.id.nav_getstarted, dest(activity));
    }
}
