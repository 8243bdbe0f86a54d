/*
 * Robolectric tests for the screens that list the user's locations, events and landmarks, and for
 * editing, deleting, transferring and sharing from them. Each test logs in an account of its own,
 * seeds data through ApiClient.uploadDestination with the app's request model, drives the screens
 * through drawer, tab, row, dialog and toast helpers, and then checks the result in the backend
 * store. The store lookups, location and landmark, return the first entry whose name matches, so
 * every seeded name must be unique across all tests that share the store. The share helpers drain
 * started activities until they reach a chooser.
 */
package com.ixrotia.waterfall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.response.LandmarkResponse;
import com.ixrotia.waterfall.model.response.SavedLocationResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** My locations, events and landmarks; edit, delete, transfer, share (J26–J34). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManageJobsTest {

    // ---- seeding through the stand-in's API, with the app's own request models ----

    /** A 1x1 PNG, Base64 as the app uploads pictures. */
    static final String PICTURE = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    /** A location (startTime 0) or event with one landmark; published ones (type 1) carry pictures, as the app demands. */
    static SavedLocationResponse.DataBean seed(UserDetailsModel user, String name, int type, long startTime) throws Exception {
        // Every seed carries the same category, place and start point and differs only in name,
        // type and start time. Names are derived from the given name, so each test can find its
        // landmark as "Gate of " plus that name.
        CreateRouteRequestV1 cr = new CreateRouteRequestV1();
        cr.setName(name);
        cr.setNeighborhood("Osu");
        cr.setDescriptions("A place");
        cr.setCategory(1);
        cr.setCategoryType(101);
        cr.setLat(5.56);
        cr.setLon(-0.19);
        cr.setStartLat(5.55);
        cr.setStartLon(-0.2);
        cr.setStartName("Start of " + name);
        cr.setRouteName("Road to " + name);
        cr.setType(type);
        cr.setStartTime(startTime);
        // A start time of 0 marks a plain location with end 0. Any other start time gets an end
        // one hour later, e.g. start t gives end t + 3600000.
        cr.setEndTime(startTime == 0 ? 0 : startTime + 3600000);
        // Only published seeds (type 1) carry the picture, both on the location and on its
        // landmark; saved ones (type 0) get an empty string.
        cr.setLocationUri(type == 1 ? PICTURE : "");
        CreateRouteRequestV1.LandmarkData lm = new CreateRouteRequestV1.LandmarkData();
        lm.setLandmarkName("Gate of " + name);
        lm.setLandmarkDescription("Turn here");
        lm.setLandmarkDirections(1);
        lm.setLandmarkLat(5.555);
        lm.setLandmarkLng(-0.195);
        lm.setLandmarkType(type);
        lm.setLandmarkImage(type == 1 ? PICTURE : "");
        cr.addToLandmarkData(lm);
        // The upload must report status 1, and the created location is then read back from the
        // store by name, because the reply is only checked for its status.
        assertEquals(1, ApiClient.apiInterface().uploadDestination(cr, user.getAccessToken()).execute().body().getStatus());
        return location(name);
    }

    static SavedLocationResponse.DataBean location(String name) {
        // Linear scan over every stored location; returns null when no name matches, and with
        // duplicate names the map's iteration order decides which entry is returned.
        for (SavedLocationResponse.DataBean loc : store().locations.values()) {
            if (loc.getName().equals(name)) return loc;
        }
        return null;
    }

    static LandmarkResponse.DataBean landmark(String name) {
        // Same scan as location, over the landmarks and by landmark name.
        for (LandmarkResponse.DataBean lm : store().landmarks.values()) {
            if (lm.getLandmarkName().equals(name)) return lm;
        }
        return null;
    }

    static backend.Store store() {
        return TestSupport.backend().store;
    }

    // ---- driving the screens ----

    static DashboardActivity open(int drawerItem) {
        // Launches the dashboard, then opens the drawer item on it.
        return open(TestSupport.launch(), drawerItem);
    }

    static DashboardActivity open(DashboardActivity activity, int drawerItem) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(drawerItem, 0);
        TestSupport.settle(100);
        assertEquals(drawerItem, TestSupport.nav(activity).getCurrentDestination().getId());
        return activity;
    }

    /** The view of tab page n of the my-* screen on show (FragmentStateAdapter tags its pages "f" + id). */
    static View page(DashboardActivity activity, int n) {
        // The nav host's primary navigation fragment is the screen on show. Its tab pages are
        // fetched by tag, and with the adapter's default item ids the id equals the position, so
        // "f" + n is page n.
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // Waits both for the page fragment and for its view, because a page is created only once
        // the pager reaches it.
        TestSupport.waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("f" + n) != null
                && screen.getChildFragmentManager().findFragmentByTag("f" + n).getView() != null);
        return screen.getChildFragmentManager().findFragmentByTag("f" + n).getView();
    }

    static void selectTab(DashboardActivity activity, int tabsId, int n) {
        // Waits until the TabLayout exists and holds more than n tabs, so getTabAt(n) cannot
        // return null, then settles so the selected page can be built.
        TestSupport.waitFor(() -> activity.findViewById(tabsId) != null && ((TabLayout) activity.findViewById(tabsId)).getTabCount() > n);
        ((TabLayout) activity.findViewById(tabsId)).getTabAt(n).select();
        TestSupport.settle(300);
    }

    /** Row i of the list in a page, once laid out. */
    static View row(View page, int listId, int i) {
        RecyclerView list = page.findViewById(listId);
        // getChildAt(i) is the i-th attached child, which matches adapter position i only while
        // the list is unscrolled from the top.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getChildCount() > i);
        return list.getChildAt(i);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static Button buttonLabelled(View root, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitively on contained text, so a longer label that
        // includes this one also counts. The first shown Button found wins; otherwise an
        // AssertionError names the label.
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (v instanceof Button && v.isShown()) return (Button) v;
        throw new AssertionError("no button " + label);
    }

    /** True when a shown view of the activity reads the text (as the user sees it). */
    static boolean showing(DashboardActivity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole window's decor view with the same contained-text matching, and counts
        // only views that are shown.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (v.isShown()) return true;
        return false;
    }

    /** Title and message of the latest dialog. */
    static String dialogText() {
        Dialog d = dialog();
        TextView title = d.findViewById(R.id.title_text);
        TextView content = d.findViewById(R.id.content_text);
        // A missing title or content view reads as empty, e.g. a title "Delete" with no content
        // view gives "Delete ".
        return (title == null ? "" : title.getText() + " ") + (content == null ? "" : content.getText());
    }

    static Dialog dialog() {
        // Robolectric's latest dialog, or null when none has been shown; press would then fail
        // with a NullPointerException.
        return ShadowDialog.getLatestDialog();
    }

    static void press(Dialog dialog, int buttonId) {
        // Clicks the button, then settles so the work started by the click runs before the caller
        // continues.
        dialog.findViewById(buttonId).performClick();
        TestSupport.settle(100);
    }

    /** Texts of the toasts shown so far (Toasty's toasts carry their text in a TextView). */
    static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        // Walks every toast shown since the test began. A ViewGroup view has its last child read
        // as the TextView text; any other toast falls back to getTextOfLatestToast.
        for (Toast toast : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) {
            View v = toast.getView();
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                texts.add(((TextView) g.getChildAt(g.getChildCount() - 1)).getText().toString());
            } else {
                texts.add(ShadowToast.getTextOfLatestToast());
            }
        }
        return texts;
    }

    /** The share sheet's intent (the storage permission request the activity makes on resume is passed over). */
    static Intent sharedIntent(DashboardActivity activity) {
        // getNextStartedActivity consumes each intent it returns, so earlier starts, such as the
        // permission request, are skipped, and a second share in the same test finds its own
        // chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        while (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Returns the intent wrapped inside the chooser, which carries the action, type and
        // extras.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    // ---- J26 ----

    @Test
    public void myLocationsShowPublishedAndSavedTabsAndOneOpensOnTheMap() throws Exception {
        UserDetailsModel user = TestSupport.login("ama26@example.com");
        // One published location, one saved location and one published event are seeded. Only the
        // first appears on the Published tab, whose count is 1, so events are kept out of the
        // locations list.
        seed(user, "Blue Falls", 1, 0);
        seed(user, "Draft Cafe", 0, 0);
        seed(user, "Fun Fair", 1, System.currentTimeMillis());
        DashboardActivity activity = open(R.id.nav_mylocations);

        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("Published", tabs.getTabAt(0).getText().toString());
        assertEquals("Saved", tabs.getTabAt(1).getText().toString());
        View published = row(page(activity, 0), R.id.recyclerView, 0);
        assertEquals("Blue Falls", text(published, R.id.locationName));
        assertEquals(1, ((RecyclerView) page(activity, 0).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        selectTab(activity, R.id.tabs, 1);
        assertEquals("Draft Cafe", text(row(page(activity, 1), R.id.recyclerView, 0), R.id.locationName));

        selectTab(activity, R.id.tabs, 0);
        // The toggle reveals the row's action buttons, which must be shown before the View button
        // can be pressed.
        published.findViewById(R.id.buttonToggle).performClick();
        assertTrue(published.findViewById(R.id.buttonView).isShown());
        TestSupport.assertUsable(activity, "my-locations");
        published.findViewById(R.id.buttonView).performClick();
        TestSupport.settle(200);
        assertEquals(R.id.nav_map, TestSupport.nav(activity).getCurrentDestination().getId());
        // Opening on the map is proven by a shown view reading the location's name.
        TestSupport.waitFor(() -> showing(activity, "Blue Falls"));
    }

    @Test
    public void myEventsShowTheEventsAndOneOpensOnTheMap() throws Exception {
        UserDetailsModel user = TestSupport.login("kofi26@example.com");
        seed(user, "Harbour Market", 1, 0);
        // The event starts one day ahead (86400000 ms), while the plain location has start 0 and
        // is not among the one event listed.
        seed(user, "Beach Concert", 1, System.currentTimeMillis() + 86400000L);
        DashboardActivity activity = open(R.id.nav_myevents);

        View event = row(page(activity, 0), R.id.recyclerView, 0);
        assertEquals("Beach Concert", text(event, R.id.locationName));
        assertEquals(1, ((RecyclerView) page(activity, 0).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        event.findViewById(R.id.buttonToggle).performClick();
        TestSupport.assertUsable(activity, "my-events");
        event.findViewById(R.id.buttonView).performClick();
        TestSupport.settle(200);
        assertEquals(R.id.nav_map, TestSupport.nav(activity).getCurrentDestination().getId());
        TestSupport.waitFor(() -> showing(activity, "Beach Concert"));
    }

    // ---- J27 ----

    @Test
    public void editingALocationRunsTheStepperInEditModeAndSavesWithPut() throws Exception {
        UserDetailsModel user = TestSupport.login("ama27@example.com");
        int id = seed(user, "Edit Falls", 1, 0).getRouteId();
        // The count is taken before editing, so an equal count afterwards shows the save replaced
        // the entry instead of adding one.
        int count = store().locations.size();
        DashboardActivity activity = open(R.id.nav_mylocations);
        View row = row(page(activity, 0), R.id.recyclerView, 0);
        row.findViewById(R.id.buttonToggle).performClick();
        row.findViewById(R.id.buttonEdit).performClick();
        TestSupport.settle(200);
        assertEquals(R.id.nav_addlocationsstepper, TestSupport.nav(activity).getCurrentDestination().getId());

        View stepper = activity.findViewById(R.id.stepperLayout);
        EditText desc = activity.findViewById(R.id.et_desc);
        assertEquals("A place", desc.getText().toString());
        desc.setText("Now with a pool");
        // Presses the sr_message6 button three times to pass three steps, then sr_message7 to
        // finish, with a settle after each press for the next step to appear.
        for (int i = 0; i < 3; i++) {
            buttonLabelled(stepper, activity.getString(R.string.sr_message6)).performClick();
            TestSupport.settle(300);
        }
        buttonLabelled(stepper, activity.getString(R.string.sr_message7)).performClick();
        TestSupport.settle(100);
        press(dialog(), R.id.confirm_button); // every picture is there: publish again
        TestSupport.waitFor(() -> TestSupport.nav(activity).getCurrentDestination().getId() == R.id.nav_mylocations);
        assertEquals(count, store().locations.size());
        assertEquals("Now with a pool", store().locations.get(id).getDescriptions());
        // The description has changed in the store, and the type stays 1 (published).
        assertEquals(1, store().locations.get(id).isType());
    }

    // ---- J28 ----

    @Test
    public void deletingALocationRemovesItAfterConfirming() throws Exception {
        UserDetailsModel user = TestSupport.login("ama28@example.com");
        // A saved (type 0) location lists on tab 1. It must still be in the store after the delete
        // press and vanish only after the dialog is confirmed.
        int id = seed(user, "Old Kiosk", 0, 0).getRouteId();
        DashboardActivity activity = open(R.id.nav_mylocations);
        selectTab(activity, R.id.tabs, 1);
        View row = row(page(activity, 1), R.id.recyclerView, 0);
        row.findViewById(R.id.buttonToggle).performClick();
        row.findViewById(R.id.buttonDelete).performClick();
        assertNotNull(store().locations.get(id));
        press(dialog(), R.id.confirm_button);
        TestSupport.waitFor(() -> toasts().contains(activity.getString(R.string.mdf_message8)));
        assertNull(store().locations.get(id));
        assertEquals(R.id.nav_mylocations, TestSupport.nav(activity).getCurrentDestination().getId());
        selectTab(activity, R.id.tabs, 1);
        // With its only row gone, the Saved tab shows its nodata view.
        assertTrue(page(activity, 1).findViewById(R.id.nodata).isShown());
    }

    // ---- J29 ----

    @Test
    public void transferringALocationHandsItToTheOtherAccount() throws Exception {
        // The recipient logs in first, then the owner, whose token seeds the location.
        UserDetailsModel other = TestSupport.login("yaw29@example.com");
        UserDetailsModel user = TestSupport.login("ama29@example.com");
        int id = seed(user, "Gift Shop", 1, 0).getRouteId();
        DashboardActivity activity = open(R.id.nav_mylocations);
        View row = row(page(activity, 0), R.id.recyclerView, 0);
        row.findViewById(R.id.buttonToggle).performClick();
        row.findViewById(R.id.buttonTransfer).performClick();
        assertTrue(row.findViewById(R.id.transfer_email).isShown());
        ((EditText) row.findViewById(R.id.transfer_email)).setText("yaw29@example.com");
        row.findViewById(R.id.loc_Transfer).performClick();
        press(dialog(), R.id.confirm_button);
        TestSupport.waitFor(() -> toasts().contains(activity.getString(R.string.mdf_message11)));
        // The location and its landmark both move to the recipient's user id.
        assertEquals(other.getUserId(), store().locations.get(id).getUserId());
        assertEquals(other.getUserId(), landmark("Gate of Gift Shop").getUserId());
    }

    // ---- J30 ----

    @Test
    public void sharingAPublishedLocationSendsItsLinkOrItsQrImage() throws Exception {
        UserDetailsModel user = TestSupport.login("ama30@example.com");
        // The name holds spaces and an ampersand, so the shared link must carry it percent-encoded
        // as %20 and %26.
        seed(user, "Blue Falls & Pool", 1, 0);
        DashboardActivity activity = open(R.id.nav_mylocations);
        View row = row(page(activity, 0), R.id.recyclerView, 0);
        row.findViewById(R.id.buttonToggle).performClick();

        row.findViewById(R.id.buttonShare).performClick();
        Intent send = sharedIntent(activity);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://app.share.example/?name=Blue%20Falls%20%26%20Pool", send.getStringExtra(Intent.EXTRA_TEXT).trim());
        // The last toast must be one of the motivational strings.
        assertTrue(motivational(activity).contains(toasts().get(toasts().size() - 1)));

        row.findViewById(R.id.buttonQRcode).performClick();
        Intent image = sharedIntent(activity);
        assertEquals("image/png", image.getType());
        // The QR image is shared as PNG with a read-URI grant, through a media-authority URI whose
        // last inserted row has a display name starting with qr_image_.
        assertTrue((image.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = image.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("media", uri.getAuthority());
        List<org.robolectric.shadows.ShadowContentResolver.InsertStatement> saved =
                shadowOf(activity.getContentResolver()).getInsertStatements();
        assertTrue(saved.get(saved.size() - 1).getContentValues().getAsString(android.provider.MediaStore.MediaColumns.DISPLAY_NAME).startsWith("qr_image_"));
    }

    static List<String> motivational(DashboardActivity activity) {
        List<String> all = new ArrayList<>();
        // Collects the strings pm0 to pm100, 101 in all; getIdentifier returns 0 for a missing
        // name, and the assertion reports which one is missing.
        for (int n = 0; n <= 100; n++) {
            int res = activity.getResources().getIdentifier("pm" + n, "string", activity.getPackageName());
            assertTrue("pm" + n, res != 0);
            all.add(activity.getString(res));
        }
        return all;
    }

    // ---- J31 ----

    @Test
    public void myLandmarksShowPublishedSavedAndUnusedTabsAndOneOpensOnTheMap() throws Exception {
        UserDetailsModel user = TestSupport.login("ama31@example.com");
        seed(user, "Sunny Beach", 1, 0);
        seed(user, "Quiet Garden", 0, 0);
        // This location is deleted through the API after seeding, so its landmark lists on the
        // third tab, Unused, while the other two landmarks list under Published and Saved.
        int gone = seed(user, "Closed Shop", 0, 0).getRouteId();
        ApiClient.apiInterface().deleteNavigationData(gone, user.getAccessToken()).execute();
        DashboardActivity activity = open(R.id.nav_mylandmarks);

        TabLayout tabs = activity.findViewById(R.id.tabs2);
        assertEquals("Unused", tabs.getTabAt(2).getText().toString());
        View published = row(page(activity, 0), R.id.recyclerView_saved, 0);
        assertEquals("Gate of Sunny Beach", text(published, R.id.landmarkName));
        selectTab(activity, R.id.tabs2, 1);
        assertEquals("Gate of Quiet Garden", text(row(page(activity, 1), R.id.recyclerView_saved, 0), R.id.landmarkName));
        selectTab(activity, R.id.tabs2, 2);
        assertEquals("Gate of Closed Shop", text(row(page(activity, 2), R.id.recyclerView_saved, 0), R.id.landmarkName));

        selectTab(activity, R.id.tabs2, 0);
        published.findViewById(R.id.buttonLandmarkToggle).performClick();
        TestSupport.assertUsable(activity, "my-landmarks");
        published.findViewById(R.id.buttonLandmarkView).performClick();
        TestSupport.settle(200);
        assertEquals(R.id.nav_map, TestSupport.nav(activity).getCurrentDestination().getId());
        TestSupport.waitFor(() -> showing(activity, "Gate of Sunny Beach"));
    }

    // ---- J32 ----

    @Test
    public void editingALandmarkSavesItWithPut() throws Exception {
        UserDetailsModel user = TestSupport.login("ama32@example.com");
        seed(user, "River Lodge", 1, 0);
        // The landmark id is read before editing, so the same store entry can be checked after the
        // save.
        int id = landmark("Gate of River Lodge").getLandmark_Id();
        DashboardActivity activity = open(R.id.nav_mylandmarks);
        View row = row(page(activity, 0), R.id.recyclerView_saved, 0);
        row.findViewById(R.id.buttonLandmarkToggle).performClick();
        row.findViewById(R.id.buttonLandmarkEdit).performClick();
        TestSupport.settle(200);
        assertEquals(R.id.nav_addlandmark, TestSupport.nav(activity).getCurrentDestination().getId());

        EditText name = activity.findViewById(R.id.et_nameLM);
        assertEquals("Gate of River Lodge", name.getText().toString());
        name.setText("Blue Gate");
        ((EditText) activity.findViewById(R.id.et_descLM)).setText("Painted blue");
        activity.findViewById(R.id.btn_add_landmark).performClick();
        TestSupport.waitFor(() -> TestSupport.nav(activity).getCurrentDestination().getId() == R.id.nav_mylandmarks);
        assertEquals("Blue Gate", store().landmarks.get(id).getLandmarkName());
        assertEquals("Painted blue", store().landmarks.get(id).getLandmarkDescription());
        // Only name and description are edited; the directions value seeded as 1 must survive the
        // save.
        assertEquals(1, (int) store().landmarks.get(id).getLandmarkDirections()); // its turn stays
        // After saving, the app returns to My Landmarks, and the first row shows the new name.
        assertEquals("Blue Gate", text(row(page(activity, 0), R.id.recyclerView_saved, 0), R.id.landmarkName));
    }

    // ---- J33 ----

    @Test
    public void transferringALandmarkHandsItToTheOtherAccount() throws Exception {
        UserDetailsModel other = TestSupport.login("yaw33@example.com");
        UserDetailsModel user = TestSupport.login("ama33@example.com");
        seed(user, "Hill Top", 1, 0);
        // Only the landmark moves: the recipient owns the landmark while the owner keeps the
        // location.
        DashboardActivity activity = transferFirstLandmark("yaw33@example.com");
        TestSupport.waitFor(() -> toasts().contains(activity.getString(R.string.mdf_message27)));
        assertEquals(other.getUserId(), landmark("Gate of Hill Top").getUserId());
        assertEquals(user.getUserId(), location("Hill Top").getUserId());
    }

    /** My Landmarks: the first landmark's transfer drawer, sent to this email and confirmed. */
    static DashboardActivity transferFirstLandmark(String email) {
        // Opens My Landmarks, fills in the first landmark's transfer, then confirms it, leaving
        // the caller to wait for the resulting toast.
        DashboardActivity activity = open(R.id.nav_mylandmarks);
        askToTransferFirstLandmark(activity, email);
        press(dialog(), R.id.confirm_button);
        return activity;
    }

    /** The first landmark's transfer drawer, sent to this email; the confirmation is on show. */
    static void askToTransferFirstLandmark(DashboardActivity activity, String email) {
        // Stops at the confirmation dialog without pressing it, so the caller decides whether to
        // confirm or inspect it.
        View row = row(page(activity, 0), R.id.recyclerView_saved, 0);
        row.findViewById(R.id.buttonLandmarkToggle).performClick();
        row.findViewById(R.id.buttonLandmarkTransfer).performClick();
        ((EditText) row.findViewById(R.id.landmark_transfer_email)).setText(email);
        row.findViewById(R.id.ldmk_Transfer).performClick();
    }

    // ---- J34 ----

    @Test
    public void sharingAPublishedLandmarkSendsItsLink() throws Exception {
        UserDetailsModel user = TestSupport.login("ama34@example.com");
        seed(user, "Palm Court", 1, 0);
        DashboardActivity activity = open(R.id.nav_mylandmarks);
        View row = row(page(activity, 0), R.id.recyclerView_saved, 0);
        row.findViewById(R.id.buttonLandmarkToggle).performClick();
        row.findViewById(R.id.buttonLandmarkShare).performClick();
        Intent send = sharedIntent(activity);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The landmark's link uses the landmark query parameter, with its spaces encoded as %20.
        assertEquals("https://app.routes.example/?landmark=Gate%20of%20Palm%20Court", send.getStringExtra(Intent.EXTRA_TEXT).trim());
    }
}

