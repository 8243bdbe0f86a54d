/*
 * Robolectric tests that drive DashboardActivity through the My Locations, My Landmarks and My
 * Events screens and check the refusals, warnings and edge paths of managing that content. Each
 * test signs in a user by email through TestSupport, seeds content with ManageJobsTest.seed, and
 * opens a screen from the drawer. It then clicks the buttons of a list row and asserts on the
 * dialog or toast shown, on the navigation destination, or on the owner and route id the backend
 * holds for the named location or landmark. The seed type picks the tab: type 1 rows appear on tab
 * 0 and type 0 rows on tab 1.
 */
package com.ixrotia.waterfall;

import static com.ixrotia.waterfall.ManageJobsTest.dialog;
import static com.ixrotia.waterfall.ManageJobsTest.dialogText;
import static com.ixrotia.waterfall.ManageJobsTest.landmark;
import static com.ixrotia.waterfall.ManageJobsTest.location;
import static com.ixrotia.waterfall.ManageJobsTest.open;
import static com.ixrotia.waterfall.ManageJobsTest.page;
import static com.ixrotia.waterfall.ManageJobsTest.press;
import static com.ixrotia.waterfall.ManageJobsTest.row;
import static com.ixrotia.waterfall.ManageJobsTest.seed;
import static com.ixrotia.waterfall.ManageJobsTest.selectTab;
import static com.ixrotia.waterfall.ManageJobsTest.toasts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.network.ApiClient;

import java.util.Calendar;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The rules and error paths the manage-content jobs (J26–J34) rest on. */
@RunWith(RobolectricTestRunner.class)
public class ManageRulesTest {

    @Test
    public void myLocationsWithoutALoginLeadToTheLoginScreen() {
        // No user is logged in here, so the screen answers with the lel_msg1 dialog instead of the
        // list.
        DashboardActivity activity = open(R.id.nav_mylocations);
        assertTrue(dialogText().contains(activity.getString(R.string.lel_msg1)));
        // Confirming that dialog must land on the login destination of the nav graph.
        press(dialog(), R.id.confirm_button);
        assertEquals(R.id.nav_userlogin, TestSupport.nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void aMalformedTransferEmailIsRefusedWithoutARequest() throws Exception {
        UserDetailsModel user = TestSupport.login("esi29@example.com");
        // The route id is kept so the test can later show that the location was neither moved nor
        // recreated.
        int id = seed(user, "Corner Shop", 1, 0).getRouteId();
        DashboardActivity activity = open(R.id.nav_mylocations);
        // Page 0 lists the published (type 1) locations; the toggle opens the row's action drawer,
        // which holds the Transfer button.
        View row = row(page(activity, 0), R.id.recyclerView, 0);
        row.findViewById(R.id.buttonToggle).performClick();
        row.findViewById(R.id.buttonTransfer).performClick();
        ((EditText) row.findViewById(R.id.transfer_email)).setText("esi at example");
        // The text is not an email, so the app must answer with the mdf_message5 dialog; the two
        // checks below show that the location still has the same owner and the same route id.
        row.findViewById(R.id.loc_Transfer).performClick();
        assertTrue(dialogText().contains(activity.getString(R.string.mdf_message5)));
        assertEquals(user.getUserId(), location("Corner Shop").getUserId());
        assertEquals(id, location("Corner Shop").getRouteId());
    }

    @Test
    public void savedLocationsAreNotSharedOrQrCoded() throws Exception {
        UserDetailsModel user = TestSupport.login("esi30@example.com");
        seed(user, "Unfinished Spa", 0, 0);
        DashboardActivity activity = open(R.id.nav_mylocations);
        // The seeded location has type 0, so it is listed on the second tab.
        selectTab(activity, R.id.tabs, 1);
        View row = row(page(activity, 1), R.id.recyclerView, 0);
        row.findViewById(R.id.buttonToggle).performClick();
        row.findViewById(R.id.buttonShare).performClick();
        // Sharing a saved location brings the mdf_message1 dialog, which must be dismissed before
        // the QR code button on the same row can be tried.
        assertTrue(dialogText().contains(activity.getString(R.string.mdf_message1)));
        press(dialog(), R.id.confirm_button);
        row.findViewById(R.id.buttonQRcode).performClick();
        assertTrue(dialogText().contains(activity.getString(R.string.mdf_message32)));
        // Drains every activity the app started; none may be a chooser, because neither button may
        // hand the saved location to another app.
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            assertTrue(!Intent.ACTION_CHOOSER.equals(i.getAction()));
        }
    }

    @Test
    public void savedLandmarksAreNotShared() throws Exception {
        UserDetailsModel user = TestSupport.login("esi34@example.com");
        seed(user, "Unfinished Park", 0, 0);
        DashboardActivity activity = open(R.id.nav_mylandmarks);
        selectTab(activity, R.id.tabs2, 1);
        // The landmarks screen has its own tab layout, tabs2, and its own saved list,
        // recyclerView_saved.
        View row = row(page(activity, 1), R.id.recyclerView_saved, 0);
        row.findViewById(R.id.buttonLandmarkToggle).performClick();
        row.findViewById(R.id.buttonLandmarkShare).performClick();
        assertTrue(dialogText().contains(activity.getString(R.string.mdf_message30)));
    }

    @Test
    public void deletingALocationTheServerNoLongerHasOnlyWarns() throws Exception {
        UserDetailsModel user = TestSupport.login("esi28@example.com");
        int id = seed(user, "Twice Gone", 1, 0).getRouteId();
        DashboardActivity activity = open(R.id.nav_mylocations);
        // The row is bound before the server-side delete, so the list still shows a location the
        // server no longer has.
        View row = row(page(activity, 0), R.id.recyclerView, 0);
        // removed meanwhile from another device
        ApiClient.apiInterface().deleteNavigationData(id, user.getAccessToken()).execute();
        row.findViewById(R.id.buttonToggle).performClick();
        row.findViewById(R.id.buttonDelete).performClick();
        // The app's own delete then finds nothing on the server; the test expects only the
        // mdf_message7 toast, and the location stays gone.
        press(dialog(), R.id.confirm_button);
        TestSupport.waitFor(() -> toasts().contains(activity.getString(R.string.mdf_message7)));
        assertNull(location("Twice Gone"));
    }

    @Test
    public void transferringALandmarkToAnUnknownEmailWarnsAndKeepsIt() throws Exception {
        UserDetailsModel user = TestSupport.login("esi33@example.com");
        seed(user, "Lone Tree", 1, 0);
        // The unknown address must bring the mdf_message26 toast, leave the landmark with its
        // owner and keep the user on My Landmarks.
        DashboardActivity activity = ManageJobsTest.transferFirstLandmark("nobody@example.com");
        TestSupport.waitFor(() -> toasts().contains(activity.getString(R.string.mdf_message26)));
        // Seeded landmarks are looked up as "Gate of " followed by the location's name.
        assertEquals(user.getUserId(), landmark("Gate of Lone Tree").getUserId());
        assertEquals(R.id.nav_mylandmarks, TestSupport.nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void aTransferAnsweredAfterTheScreenIsRebuiltStillGoesThrough() throws Exception {
        // Both users are logged in before any transfer, and the ownership waits below compare
        // against other's user id.
        UserDetailsModel other = TestSupport.login("yaw18@example.com");
        UserDetailsModel user = TestSupport.login("esi18@example.com");
        seed(user, "Cocoa House", 1, 0);
        // The first round transfers a landmark while the screen is rebuilt, then waits until the
        // backend records the new owner.
        transferWhileRebuilding(R.id.nav_mylandmarks, a -> ManageJobsTest.askToTransferFirstLandmark(a, "yaw18@example.com"));
        TestSupport.waitFor(() -> landmark("Gate of Cocoa House").getUserId() == other.getUserId());
        // 86400000 ms is 24 hours, so the event starts one day from now.
        seed(user, "Drum Night", 1, System.currentTimeMillis() + 86400000L);
        // The second round repeats the same rebuild with an event, using the transfer form of row
        // 0 on the first My Events tab.
        transferWhileRebuilding(R.id.nav_myevents, a -> {
            View row = row(page(a, 0), R.id.recyclerView, 0);
            row.findViewById(R.id.buttonToggle).performClick();
            row.findViewById(R.id.buttonTransfer).performClick();
            ((EditText) row.findViewById(R.id.transfer_email)).setText("yaw18@example.com");
            row.findViewById(R.id.loc_Transfer).performClick();
        });
        TestSupport.waitFor(() -> location("Drum Night").getUserId() == other.getUserId());
    }

    /** Opens the screen and confirms the transfer asked for there; the stand-in answers once the activity is rebuilt. */
    static void transferWhileRebuilding(int screen, Consumer<DashboardActivity> ask) {
        // A controller, unlike a plain launch, lets the test recreate the same activity instance.
        ActivityController<DashboardActivity> controller = TestSupport.launchController();
        open(controller.get(), screen);
        ask.accept(controller.get());
        // The backend store's lock is held across both the confirm click and the recreation. A
        // backend that needs that lock to answer can therefore reply only after the activity has
        // been rebuilt.
        synchronized (TestSupport.backend().store) {
            dialog().findViewById(R.id.confirm_button).performClick();
            controller.recreate(); // say, the phone turns to its dark theme
        }
        // After the reply, the rebuilt activity must still show the screen where the transfer
        // started.
        TestSupport.settle(300);
        assertEquals(screen, TestSupport.nav(controller.get()).getCurrentDestination().getId());
    }

    @Test
    public void renamingALocationToATakenNameIsRefusedInTheStepper() throws Exception {
        UserDetailsModel user = TestSupport.login("esi27@example.com");
        seed(user, "Taken Name", 1, 0);
        // The taken name belongs to a published location on tab 0; the one being renamed is saved
        // (type 0), so it is row 0 of tab 1.
        seed(user, "Renamed Cafe", 0, 0);
        DashboardActivity activity = open(R.id.nav_mylocations);
        selectTab(activity, R.id.tabs, 1);
        View row = row(page(activity, 1), R.id.recyclerView, 0);
        row.findViewById(R.id.buttonToggle).performClick();
        row.findViewById(R.id.buttonEdit).performClick();
        // Edit navigates to the stepper; settling lets its first step appear before et_name is
        // looked up.
        TestSupport.settle(200);
        EditText name = activity.findViewById(R.id.et_name);
        name.setText("Taken Name");
        // The stepper's forward button is found by its label, sr_message6.
        ManageJobsTest.buttonLabelled(activity.findViewById(R.id.stepperLayout), activity.getString(R.string.sr_message6)).performClick();
        // The name check answers asynchronously, so the test waits for the field error.
        TestSupport.waitFor(() -> name.getError() != null);
        assertEquals(activity.getString(R.string.loc_message1), name.getError().toString());
        // The stepper stays on step 0 and the saved location keeps its old name, so nothing was
        // renamed.
        assertEquals(0, ((com.stepstone.stepper.StepperLayout) activity.findViewById(R.id.stepperLayout)).getCurrentStepPosition());
        assertNotNull(location("Renamed Cafe"));
    }

    @Test
    public void editingAnEventCarriesItsStartAndEndTimesToTheTimePicker() throws Exception {
        UserDetailsModel user = TestSupport.login("esi25@example.com");
        // threeDaysAheadAt(9) gives 09:05:00.000 three days from now, which is the start time
        // checked last below.
        seed(user, "Night Market", 1, threeDaysAheadAt(9)).getLandmarkData().clear(); // ends at 10:05, no landmarks
        DashboardActivity activity = editFirstEvent(0);
        // Editing an event opens the same add-locations stepper that locations use.
        assertEquals(R.id.nav_addlocationsstepper, TestSupport.nav(activity).getCurrentDestination().getId());

        // Tapping the end time opens the set-date screen, whose time_value shows that time in
        // 12-hour form.
        activity.findViewById(R.id.etEndTime).performClick();
        TestSupport.settle(200);
        assertEquals(R.id.nav_setdate, TestSupport.nav(activity).getCurrentDestination().getId());
        assertEquals("10:05 AM", ((TextView) activity.findViewById(R.id.time_value)).getText().toString());
        // Going back returns to the stepper, so the start time can be checked the same way.
        activity.onBackPressed();
        TestSupport.settle(200);
        activity.findViewById(R.id.etStartTime).performClick();
        TestSupport.settle(200);
        assertEquals("09:05 AM", ((TextView) activity.findViewById(R.id.time_value)).getText().toString());
    }

    @Test
    public void editingAnAfternoonEventKeepsItsHourOnBothTabs() throws Exception {
        UserDetailsModel user = TestSupport.login("esi36@example.com");
        long start = threeDaysAheadAt(14);
        // The tab is 1 - type: for type 1, 1 - 1 gives tab 0; for type 0, 1 - 0 gives tab 1.
        for (int type : new int[]{1, 0}) { // published events on tab 0, saved ones on tab 1
            seed(user, "Late Gig " + type, type, start);
            DashboardActivity activity = editFirstEvent(1 - type);
            activity.findViewById(R.id.etStartTime).performClick();
            TestSupport.settle(200);
            // 14:05 must reach the picker as hour 14, not 2, on both tabs.
            assertEquals(14, ((TimePicker) activity.findViewById(R.id.setTime)).getHour());
            activity.findViewById(R.id.chooseDate).performClick();
            TestSupport.settle(200);
            // Choosing the date with no change must write back exactly the seeded start millis to
            // the view model that CreateJobsTest.avm returns.
            assertEquals(start, CreateJobsTest.avm(activity).getStartTime());
        }
    }

    /** Three days from now at hour:05:00. */
    private static long threeDaysAheadAt(int hour) {
        // Uses the default time zone; adding to DAY_OF_YEAR carries over into the next month or
        // year.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_YEAR, 3);
        start.set(Calendar.HOUR_OF_DAY, hour);
        start.set(Calendar.MINUTE, 5);
        // Seconds and milliseconds are zeroed so the value is one a minute-level TimePicker can
        // give back, which the afternoon test compares exactly.
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start.getTimeInMillis();
    }

    /** My Events, the given tab: the first row's toggle, then Edit. */
    private static DashboardActivity editFirstEvent(int tab) {
        DashboardActivity activity = open(R.id.nav_myevents);
        // Tab 0 is already shown on opening, so only the other tabs need selecting.
        if (tab > 0) selectTab(activity, R.id.tabs, tab);
        View row = row(page(activity, tab), R.id.recyclerView, 0);
        row.findViewById(R.id.buttonToggle).performClick();
        row.findViewById(R.id.buttonEdit).performClick();
        // Settling lets the navigation to the stepper finish before callers look up its views.
        TestSupport.settle(200);
        return activity;
    }

    @Test
    public void eachRowsDrawerOpensOnItsOwnToggle() throws Exception {
        UserDetailsModel user = TestSupport.login("esi37@example.com");
        seed(user, "First Stall", 1, 0);
        seed(user, "Second Stall", 1, 0);
        DashboardActivity activity = open(R.id.nav_mylocations);
        View first = row(page(activity, 0), R.id.recyclerView, 0);
        View second = row(page(activity, 0), R.id.recyclerView, 1);
        // Both drawers are opened; opening the second must not close the first.
        first.findViewById(R.id.buttonToggle).performClick();
        second.findViewById(R.id.buttonToggle).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.buttonActions).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.buttonActions).getVisibility());
        // A second tap on the same toggle closes only that row's drawer.
        second.findViewById(R.id.buttonToggle).performClick();
        assertEquals(View.GONE, second.findViewById(R.id.buttonActions).getVisibility());
    }
}
