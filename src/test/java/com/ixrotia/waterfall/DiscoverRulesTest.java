/*
 * Robolectric tests that drive DashboardActivity through map search, QR reading, incoming links,
 * GPS navigation, the business browser and push messages. They check the outcome through toasts,
 * view visibility, navigation destinations and posted notifications. Each test follows the same
 * order: seed locations with the helpers imported from DiscoverJobsTest, launch, act, then wait
 * for the asynchronous result with TestSupport.waitFor or settle. setUp runs
 * TestSupport.noTileDownloads before every test, and tearDown calls DiscoverJobsTest.forgetSeeds
 * after every test, pass or fail. The mart test also writes to the backend store directly under
 * its lock and removes those entries in a finally block.
 */
package com.ixrotia.waterfall;

import static com.ixrotia.waterfall.DiscoverJobsTest.answerPermission;
import static com.ixrotia.waterfall.DiscoverJobsTest.card;
import static com.ixrotia.waterfall.DiscoverJobsTest.drawer;
import static com.ixrotia.waterfall.DiscoverJobsTest.fix;
import static com.ixrotia.waterfall.DiscoverJobsTest.grant;
import static com.ixrotia.waterfall.DiscoverJobsTest.locationManager;
import static com.ixrotia.waterfall.DiscoverJobsTest.model;
import static com.ixrotia.waterfall.DiscoverJobsTest.row;
import static com.ixrotia.waterfall.DiscoverJobsTest.rowName;
import static com.ixrotia.waterfall.DiscoverJobsTest.screen;
import static com.ixrotia.waterfall.DiscoverJobsTest.search;
import static com.ixrotia.waterfall.DiscoverJobsTest.seed;
import static com.ixrotia.waterfall.DiscoverJobsTest.waitForRoute;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.messaging.RemoteMessage;
import com.ixrotia.waterfall.model.response.MiniMartResponse;
import com.ixrotia.waterfall.ui.map.MapFragment;
import com.ixrotia.waterfall.utils.MyFirebaseMessagingService;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/** The rules, branches and mistakes the discover-and-navigate jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverRulesTest {

    /**
     * Runs before every test, so the call inside takes effect before any activity or map view is
     * created.
     */
    @Before
    public void setUp() {
        TestSupport.noTileDownloads();
    }

    /**
     * Runs after every test, including failed ones, so whatever DiscoverJobsTest recorded while
     * seeding is dropped before the next test seeds its own names.
     */
    @After
    public void tearDown() {
        DiscoverJobsTest.forgetSeeds();
    }

    /**
     * Launches the dashboard and switches to the map through the drawer. Tests that need a seeded
     * location call seed before this, so the launch can already see it.
     */
    private static DashboardActivity onMap() {
        DashboardActivity a = TestSupport.launch();
        drawer(a, R.id.nav_map);
        return a;
    }

    /**
     * The platform notification manager of the Robolectric application; shadowOf on it returns
     * posted notifications by their id.
     */
    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    // ---- search (J15) ----

    @Test
    public void searchWithAnEmptyBoxAsksForAName() {
        // With nothing typed, the click gives the map_message2 toast at once, so no wait is
        // needed. The route pager gets no adapter, so no route cards are built.
        DashboardActivity a = onMap();
        a.findViewById(R.id.locationsearchbtn).performClick();
        assertEquals(a.getString(R.string.map_message2), TestSupport.lastToast());
        assertNull(((ViewPager2) a.findViewById(R.id.map_route_viewer_container)).getAdapter());
    }

    @Test
    public void searchForAnUnknownNameSaysSo() {
        DashboardActivity a = onMap();
        search(a, "Nowhere Junction");
        // The "not found" toast arrives after an asynchronous lookup, so the test polls lastToast
        // until it reads map_message3.
        TestSupport.waitFor(() -> a.getString(R.string.map_message3).equals(TestSupport.lastToast()));
        assertNull(((ViewPager2) a.findViewById(R.id.map_route_viewer_container)).getAdapter());
        assertEquals(View.VISIBLE, a.findViewById(R.id.searchbox).getVisibility());
    }

    @Test
    public void suggestionsComeFromTheThirdCharacterAndNotAfterASpace() {
        seed("Kokrobite Beach", 5.49, -0.36, "Kokrobite", false);
        DashboardActivity a = TestSupport.launch();
        // Waits until the launch has stored a non-empty location_data preference before the map
        // opens, because the suggestion checks below run without waiting.
        TestSupport.waitFor(() -> PreferenceManager.getDefaultSharedPreferences(a).getString("location_data", "").length() > 0);
        drawer(a, R.id.nav_map);
        SearchView box = a.findViewById(R.id.locationsearch);
        // Two letters are too short: no cursor is set on the suggestions adapter.
        box.setQuery("Ko", false);
        assertNull(box.getSuggestionsAdapter().getCursor());
        // Three letters followed by a space still give no cursor, even though "Kok" alone would be
        // long enough.
        box.setQuery("Kok ", false);
        assertNull(box.getSuggestionsAdapter().getCursor());
        // "krob" matches inside "Kokrobite", not at its start, and column 1 of the first cursor
        // row carries the matched name.
        box.setQuery("krob", false);
        Cursor found = box.getSuggestionsAdapter().getCursor();
        assertTrue(found.getCount() > 0);
        assertEquals("Kokrobite Beach", found.getString(1));
    }

    // ---- QR code (J16) ----

    @Test
    public void aQrCodeOfAnotherLinkIsIgnored() throws Exception {
        seed("Elmina Castle", 5.083, -1.35, "Elmina", false);
        DashboardActivity a = onMap();
        // readQRcode is private, so it is reached by reflection with setAccessible and invoked on
        // the fragment that screen(a) returns.
        Method read = MapFragment.class.getDeclaredMethod("readQRcode", String.class);
        read.setAccessible(true);
        // a link of another site, with the same query
        read.invoke(screen(a), "https://maps.other.example/?name=Elmina%20Castle");
        // The expected outcome is that nothing happens, so a fixed settle is used instead of
        // waiting for a condition that would never become true.
        TestSupport.settle(500);
        assertNull(((ViewPager2) a.findViewById(R.id.map_route_viewer_container)).getAdapter());
        assertEquals(View.VISIBLE, a.findViewById(R.id.searchbox).getVisibility());
    }

    // ---- links (J17) ----

    @Test
    public void aLandmarkLinkOnTheRunningAppShowsTheLandmarkAlone() {
        // The extra argument names a landmark of this location, which the link below asks for by
        // name.
        seed("Ussher Fort", 5.535, -0.206, "Jamestown", false, "Ussher Fort Gate");
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        TestSupport.backend();
        // The activity is built with no intent first, so the link arrives at an activity that is
        // already running rather than at launch.
        ActivityController<DashboardActivity> app = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity a = app.get();
        // the first query parameter decides: a landmark. As on a device, the running activity is
        // paused, handed the new intent, and resumed.
        app.pause().newIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app.routes.example/?landmark=Ussher%20Fort%20Gate&name=Ussher%20Fort"))).resume();
        TestSupport.settle(100);
        // Waits for the route pager with one card for the landmark, whose title is the
        // crv_message5 string.
        ViewPager2 cards = waitForRoute(a, 1, "Ussher Fort Gate");
        assertEquals(a.getString(R.string.crv_message5), ((TextView) card(a, 0).findViewById(R.id.title_name)).getText().toString());
        MapView map = a.findViewById(R.id.osmmap);
        // Scans every map overlay for a Marker titled with the landmark name; the OR-assignment
        // keeps the flag true once any overlay matches.
        boolean pinned = false;
        for (Object o : map.getOverlays()) {
            pinned |= o instanceof Marker && "Ussher Fort Gate".equals(((Marker) o).getTitle());
        }
        assertTrue(pinned);
    }

    @Test
    public void aLinkToAnUnknownLandmarkSaysSo() {
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        TestSupport.backend();
        // No location is seeded, so the name in the link cannot be resolved and the map_message5
        // toast follows.
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.routes.example/?landmark=Lost%20Stone"))).setup().get();
        TestSupport.waitFor(() -> a.getString(R.string.map_message5).equals(TestSupport.lastToast()));
        assertNull(((ViewPager2) a.findViewById(R.id.map_route_viewer_container)).getAdapter());
    }

    @Test
    public void aLinkStaysClosedWhenThePhotoPermissionIsDenied() {
        seed("Shai Hills Reserve", 5.89, 0.05, "Doryumu", false);
        TestSupport.backend();
        // READ_MEDIA_IMAGES is never granted here. answerPermission with false denies the request,
        // so the toast reads db_message1b and navigation stays on nav_getstarted.
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.share.example/?name=Shai%20Hills%20Reserve"))).setup().get();
        answerPermission(a, false);
        TestSupport.settle(100);
        assertEquals(a.getString(R.string.db_message1b), TestSupport.lastToast());
        assertEquals(R.id.nav_getstarted, TestSupport.nav(a).getCurrentDestination().getId());
    }

    // ---- GPS navigation (J18) ----

    @Test
    public void noNavigationWhenMyPositionIsMoreThanADegreeAway() {
        seed("Legon Botanical Garden", 5.66, -0.19, "Legon", false);
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        DashboardActivity a = onMap();
        // The fix is placed before the search. It lies 1.03 degrees north and 1.43 degrees west of
        // the seeded 5.66, -0.19, so both offsets exceed one degree.
        shadowOf(locationManager()).simulateLocation(fix(6.69, -1.62));
        TestSupport.settle(200);
        search(a, "Legon Botanical Garden");
        waitForRoute(a, 3, "Legon Botanical Garden");
        DiscoverJobsTest.routeLine(a, 2);
        TestSupport.settle(200);
        // After the route line is drawn, the navigate button stays GONE and getNavOK stays false.
        assertEquals(View.GONE, a.findViewById(R.id.fab_navigate).getVisibility());
        assertFalse(model(a).getNavOK());
    }

    @Test
    public void aFirstFixAfterTheRouteIsShownOffersNavigation() {
        seed("Art Centre", 5.546, -0.199, "Accra Central", false);
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        DashboardActivity a = onMap();
        search(a, "Art Centre");
        waitForRoute(a, 3, "Art Centre");
        DiscoverJobsTest.routeLine(a, 2);
        // Before any fix the navigate button is GONE. The fix then lands within 0.004 and 0.001
        // degrees of the seeded point, and the button turns VISIBLE.
        assertEquals(View.GONE, a.findViewById(R.id.fab_navigate).getVisibility());
        shadowOf(locationManager()).simulateLocation(fix(5.55, -0.20));
        TestSupport.waitFor(() -> a.findViewById(R.id.fab_navigate).getVisibility() == View.VISIBLE);
        assertTrue(model(a).getNavOK());
    }

    // ---- business browser (J20, J14) ----

    private static RecyclerView browseSportsClubs(DashboardActivity a) {
        // The category list is loaded asynchronously at launch, so the screen must wait for it
        // before the spinner positions can be found.
        TestSupport.waitFor(() -> model(a).getCategoryData() != null);
        drawer(a, R.id.nav_businessbrowser);
        // Finds the position of "Community" by linear search. If no such category exists, get
        // throws when the index runs past the list's end.
        int community = 0;
        while (!"Community".equals(model(a).getCategoryData().get(community).getName())) {
            community++;
        }
        ((Spinner) a.findViewById(R.id.category_spinner)).setSelection(community);
        TestSupport.settle(100);
        ((Spinner) a.findViewById(R.id.subcategory_spinner)).setSelection(3);
        TestSupport.settle(100);
        a.findViewById(R.id.locationbrowsebtn).performClick();
        RecyclerView list = a.findViewById(R.id.browseView);
        TestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE);
        // Returns the results list only once it is visible, so callers can then wait on its item
        // count.
        return list;
    }

    @Test
    public void sortingByDistanceNeedsAGpsFix() {
        seed("Teshie Youth Centre", 5.58, -0.10, "Teshie", false);
        seed("Adabraka Hall", 5.56, -0.21, "Adabraka", false);
        DashboardActivity a = TestSupport.launch();
        RecyclerView list = browseSportsClubs(a);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        ((Spinner) a.findViewById(R.id.sort_spinner)).setSelection(1);
        TestSupport.settle(100);
        assertEquals(a.getString(R.string.browser_sorterror), TestSupport.lastToast());
        assertEquals("Adabraka Hall", rowName(list, 0));
        assertEquals("-", ((TextView) row(list, 0).findViewById(R.id.locationDistance)).getText().toString());
    }

    @Test
    public void anActiveMartComesFirstAndAnExpiredOneIsLeftOut() {
        seed("Bubuashie Hall", 5.57, -0.23, "Bubuashie", false);
        // Three community locations are seeded. Two receive marts below, one with an expiry far in
        // the future and one with an expiry long past.
        int active = seed("Kaneshie Centre", 5.56, -0.24, "Kaneshie", false).getRouteId();
        int expired = seed("Dansoman Centre", 5.55, -0.26, "Dansoman", false).getRouteId();
        BackendServer s = TestSupport.backend();
        MiniMartResponse.DataBean open = mart(s, active, "2099-01-01T00:00:00.000+0000");
        MiniMartResponse.DataBean old = mart(s, expired, "2001-01-01T00:00:00.000+0000");
        try {
            DashboardActivity a = TestSupport.launch();
            RecyclerView list = browseSportsClubs(a);
            // Only two rows appear: the location with the expired mart is left out, the one with
            // the live mart leads with its mini-mart icon, and the plain location follows.
            TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
            assertEquals("Kaneshie Centre", rowName(list, 0));
            assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.miniMart_icon).getVisibility());
            assertEquals("Bubuashie Hall", rowName(list, 1));
        } finally {
            // Removes both marts under the same lock that mart takes, so later tests see a store
            // without them even if an assertion fails.
            synchronized (s.store) {
                s.store.marts.remove(open.getId());
                s.store.marts.remove(old.getId());
            }
        }
    }

    private static MiniMartResponse.DataBean mart(BackendServer s, int locationId, String expiry) {
        // Builds the mart under the store lock, with an id from store.nextId, keyed by that id in
        // marts; the bean is returned so the caller can remove it afterwards.
        synchronized (s.store) {
            MiniMartResponse.DataBean m = new MiniMartResponse.DataBean();
            m.setId(s.store.nextId());
            m.setName("Mart " + locationId);
            m.setLocationId(locationId);
            m.setExpiryDate(expiry);
            s.store.marts.put(m.getId(), m);
            return m;
        }
    }

    @Test
    public void thePremierPopUpOnTheBusinessBrowserOpensTheMapFromThere() {
        seed("Accra Polo Club", 5.60, -0.18, "Airport", true);
        DashboardActivity a = TestSupport.launch();
        // Waits until the premier list is loaded and non-empty, then finds the page of the club by
        // name and jumps to it without smooth scrolling.
        TestSupport.waitFor(() -> model(a).getPremierLocation() != null && model(a).getPremierLocation().size() > 0);
        drawer(a, R.id.nav_businessbrowser);
        ViewPager2 popUp = a.findViewById(R.id.premier_ads_viewer);
        int page = 0;
        while (!model(a).getPremierLocation().get(page).getName().equals("Accra Polo Club")) {
            page++;
        }
        popUp.setCurrentItem(page, false);
        TestSupport.settle(100);
        View ad = null;
        // Several pop-up pages can exist as child fragments, so the one whose name TextView reads
        // the club is picked.
        for (Fragment f : screen(a).getChildFragmentManager().getFragments()) {
            View v = f.getView();
            if (v != null && v.findViewById(R.id.premier_popup_location_name) != null
                    && ((TextView) v.findViewById(R.id.premier_popup_location_name)).getText().toString().equals("Accra Polo Club")) {
                ad = v;
            }
        }
        assertNotNull(ad);
        ad.findViewById(R.id.premier_popup_location_image).performClick();
        TestSupport.settle(100);
        // Tapping the image opens the map there, and the back stack's previous entry is the
        // business browser.
        assertEquals(R.id.nav_map, TestSupport.nav(a).getCurrentDestination().getId());
        waitForRoute(a, 3, "Accra Polo Club");
        // back returns to the business browser
        assertEquals(R.id.nav_businessbrowser, TestSupport.nav(a).getPreviousBackStackEntry().getDestination().getId());
    }

    // ---- push (J2) ----

    @Test
    public void aBroadcastDataMessageAlsoPostsTheNotification() {
        BackendServer s = TestSupport.backend();
        // A broadcast with the messaging RECEIVE action carries the data extras. The app must post
        // notification id 1 whose tap intent still carries the name extra.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("title", "Weekend event")
                .putExtra("content", "See you at the beach")
                .putExtra("image", s.url() + "images/direction2.png")
                .putExtra("name", "Labadi Beach");
        RuntimeEnvironment.getApplication().sendBroadcast(message);
        TestSupport.waitFor(() -> shadowOf(notifications()).getNotification(1) != null);
        Notification n = shadowOf(notifications()).getNotification(1);
        assertEquals("Weekend event", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Labadi Beach", shadowOf(n.contentIntent).getSavedIntent().getStringExtra("name"));
    }

    @Test
    public void aPushWithoutANameOpensTheAppOnItsStartScreen() {
        // The service is built and called directly. With no name in the data, the tap intent has
        // no name extra, and launching the activity with it lands on nav_getstarted.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("title", "Hello")
                .addData("content", "Something new on the map")
                .build());
        TestSupport.waitFor(() -> shadowOf(notifications()).getNotification(1) != null);
        Intent tap = shadowOf(shadowOf(notifications()).getNotification(1).contentIntent).getSavedIntent();
        assertFalse(tap.hasExtra("name"));
        TestSupport.backend();
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class, tap).setup().get();
        assertEquals(R.id.nav_getstarted, TestSupport.nav(a).getCurrentDestination().getId());
    }
}
