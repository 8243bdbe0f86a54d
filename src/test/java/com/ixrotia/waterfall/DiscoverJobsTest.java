/*
 * Drives user journeys through the dashboard activity against a BackendServer whose store the
 * tests fill directly. Each test seeds published locations with seed, which records their route
 * ids so that tearDown can remove them and their landmarks again. The tests reach the map by
 * several paths: the get-started ads, search suggestions, a scanned QR picture, a shared link, GPS
 * navigation, category browsing and a push notification. They then read the result with
 * waitForRoute, card and routeLine. Because the app's work arrives asynchronously, helpers poll
 * with TestSupport.waitFor or run the main looper's clock forward before asserting.
 */
package com.ixrotia.waterfall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.canhub.cropper.CropImage;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.response.LandmarkResponse;
import com.ixrotia.waterfall.model.response.SavedLocationResponse;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.utils.MyFirebaseMessagingService;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

/** Discover and navigate (J14-J20, J2), each job driven from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverJobsTest {

    private static final Gson GSON = new Gson();
    /**
     * Route ids of the locations seeded in the current test. The field is static so the static
     * helpers can reach it, and forgetSeeds empties it after each test.
     */
    private static final List<Integer> seeded = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.noTileDownloads();
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed, so one test's places never show up
        // in another test's suggestions, routes or browse counts.
        forgetSeeds();
    }

    /** Takes this test's locations and landmarks out of the stand-in again (it lives for the whole test run). */
    static void forgetSeeds() {
        BackendServer s = TestSupport.backend();
        // Holds the store's lock for the whole clean-up, so the removals and the clearing of the
        // list happen as one step with respect to other code that locks the store.
        synchronized (s.store) {
            for (Integer id : seeded) {
                SavedLocationResponse.DataBean loc = s.store.locations.remove(id);
                // Drops the location's publish time too, since the map's fetch of newly named
                // locations is driven by these times.
                s.store.locationNamedAt.remove(id);
                // A location already removed elsewhere, such as by j20's purge of its category,
                // comes back null here, and its landmarks are then left in the store.
                if (loc != null) {
                    for (CreateRouteRequestV1.LandmarkData lm : loc.getLandmarkData()) {
                        s.store.landmarks.remove(lm.getLandmark_Id());
                    }
                }
            }
            seeded.clear();
        }
    }

    /**
     * Puts a published location in the stand-in's store, in category Community / Sports Club,
     * phone +233 241234567, with the named landmarks between its start point and itself.
     */
    static SavedLocationResponse.DataBean seed(String name, double lat, double lon, String neighborhood,
                                                boolean premier, String... landmarks) {
        BackendServer s = TestSupport.backend();
        synchronized (s.store) {
            JsonObject o = new JsonObject();
            // The store's id counter supplies the id. The location is later filed under
            // getRouteId, the same key that forgetSeeds removes.
            o.addProperty("id", s.store.nextId());
            o.addProperty("name", name);
            o.addProperty("description", "About " + name);
            o.addProperty("neighborhood", neighborhood);
            o.addProperty("latitude", lat);
            o.addProperty("longitude", lon);
            o.addProperty("startName", "Circle");
            o.addProperty("routeName", "From the circle");
            o.addProperty("startDescriptions", "Start at the circle");
            // The start point sits 0.01 degrees south and west of the destination. j19 reads it
            // back as the map centre: 5.533 - 0.01 = 5.523.
            o.addProperty("startLatitude", lat - 0.01);
            o.addProperty("startLongitude", lon - 0.01);
            // subCategoryId 2003 is the value j20 filters on when it clears the browsed category
            // before seeding.
            o.addProperty("categoryId", 20);
            o.addProperty("subCategoryId", 2003);
            o.addProperty("viewType", 1);
            // Together with countryCode, this number becomes the dial uri tel:+233241234567 and
            // the wa.me number that j19 checks.
            o.addProperty("phoneNo", "241234567");
            o.addProperty("countryCode", "+233");
            o.addProperty("whatsappLink", "241234567");
            o.addProperty("imageUrl", "");
            o.addProperty("adImageUrl", "");
            // Only premier locations get the flag and the three messages. j14 expects firstMessage
            // in the ad's first message field, and j20 expects a premier row at the top of the
            // browse list.
            if (premier) {
                o.addProperty("activeInPremierLocation", true);
                JsonObject m = new JsonObject();
                m.addProperty("firstMessage", "Best in town");
                m.addProperty("secondMessage", "Open daily");
                m.addProperty("thirdMessage", "Come along");
                o.add("premierLocationMessages", m);
            }
            // Gson fills the bean from the JSON field names rather than through setters, so the
            // bean gets exactly the properties added above.
            SavedLocationResponse.DataBean loc = GSON.fromJson(o, SavedLocationResponse.DataBean.class);
            ArrayList<CreateRouteRequestV1.LandmarkData> chain = new ArrayList<>();
            // Landmarks run from the start towards the destination. For two landmarks and a
            // destination at latitude L, the first lies at L - 0.004 and the second at L - 0.002,
            // both after the start at L - 0.01.
            for (int i = 0; i < landmarks.length; i++) {
                LandmarkResponse.DataBean lm = new LandmarkResponse.DataBean();
                lm.setLandmark_Id(s.store.nextId());
                lm.setLandmarkName(landmarks[i]);
                lm.setLandmarkDescription("Pass " + landmarks[i]);
                // Directions count up from 2 in chain order; j19 expects the first landmark's card
                // to read "Turn left".
                lm.setLandmarkDirections(2 + i);
                lm.setLandmarkLat(lat - 0.002 * (landmarks.length - i));
                lm.setLandmarkLng(lon - 0.002 * (landmarks.length - i));
                lm.setLandmarkType(1);
                lm.setLandmarkImage("");
                // Each landmark is also stored on its own, which is why forgetSeeds walks the
                // chain to delete them.
                s.store.landmarks.put(lm.getLandmark_Id(), lm);
                chain.add(lm);
            }
            loc.setLandmarkData(chain);
            s.store.locations.put(loc.getRouteId(), loc);
            // Stamping the current time lets a location seeded after launch count as newly named,
            // which j15 relies on.
            s.store.locationNamedAt.put(loc.getRouteId(), System.currentTimeMillis());
            seeded.add(loc.getRouteId());
            return loc;
        }
    }

    /**
     * ViewModelProvider on the activity returns the same activity-scoped AppViewModel on every
     * call, so tests read the state the app holds there.
     */
    static AppViewModel model(Activity a) {
        return new ViewModelProvider((DashboardActivity) a).get(AppViewModel.class);
    }

    /** The fragment of the nav graph's current destination. */
    static Fragment screen(DashboardActivity a) {
        // The nav host's child fragment manager marks the fragment of the current destination as
        // primary, and that fragment is what this returns.
        return a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Performs the drawer item's action as a tap would, then calls TestSupport.settle so the
     * navigation has run before the caller checks it.
     */
    static void drawer(DashboardActivity a, int id) {
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        TestSupport.settle(100);
    }

    /** Runs the main looper's clock forward (page scrolls and map animations). */
    static void advance(long millis) {
        // idleFor moves the paused main looper's clock and runs every task that falls due inside
        // that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void grant(String... permissions) {
        // Grants go to the application's shadow, so the app's later permission checks see them
        // without any prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Waits until the map shows a route with the given number of cards, its first card naming the location. */
    static ViewPager2 waitForRoute(DashboardActivity a, int cards, String name) {
        ViewPager2 pager = a.findViewById(R.id.map_route_viewer_container);
        // All four conditions are needed: the pager is shown, its adapter is set, the card count
        // matches, and the first page's fragment is built, because the name check below reads that
        // view. A route with n landmarks shows n + 3 cards, so these tests expect 3, 4 or 5.
        TestSupport.waitFor(() -> pager.getVisibility() == View.VISIBLE && pager.getAdapter() != null
                && pager.getAdapter().getItemCount() == cards && card(a, 0) != null);
        assertEquals(name, ((TextView) card(a, 0).findViewById(R.id.name_info)).getText().toString());
        return pager;
    }

    /** The view of the route card at the given page of the map's pager, or null while it is not built. */
    static View card(DashboardActivity a, int page) {
        // FragmentStateAdapter tags each page fragment "f" followed by its item id, and this
        // lookup takes that id to equal the page number.
        Fragment f = screen(a).getChildFragmentManager().findFragmentByTag("f" + page);
        return f == null ? null : f.getView();
    }

    static Polyline routeLine(DashboardActivity a, int slot) {
        MapView map = a.findViewById(R.id.osmmap);
        // Waits until the overlay in that slot is a line. Slot 2 holds the route's line, and slot
        // 0 holds the way from the user's fix in j18.
        TestSupport.waitFor(() -> map.getOverlays().get(slot) instanceof Polyline);
        return (Polyline) map.getOverlays().get(slot);
    }

    static void search(DashboardActivity a, String text) {
        SearchView box = a.findViewById(R.id.locationsearch);
        // Passing false fills the box without submitting, so the search starts only from the app's
        // own search button below.
        box.setQuery(text, false);
        a.findViewById(R.id.locationsearchbtn).performClick();
    }

    static Location fix(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        // An accuracy of 5 m plus the current wall-clock and elapsed-realtime stamps make this
        // read as a fresh, precise fix.
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return l;
    }

    static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    // ---- J14 ----

    @Test
    public void j14PremierAdOnGetStartedOpensTheLocationOnTheMap() {
        seed("Osu Night Market", 5.556, -0.182, "Osu", true);
        DashboardActivity a = TestSupport.launch();
        ViewPager2 ads = a.findViewById(R.id.premier_small_ads_viewer);
        // The ads adapter is set only once the premier list has loaded.
        TestSupport.waitFor(() -> ads.getAdapter() != null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.premier_content_con).getVisibility());
        int page = 0;
        // Finds the ad's page in the model's premier list. If the location were missing, the index
        // would run past the end of the list and the test would fail with an exception.
        while (!model(a).getPremierLocation().get(page).getName().equals("Osu Night Market")) {
            page++;
        }
        ads.setCurrentItem(page, false);
        TestSupport.settle(100);
        View ad = null;
        // The pager may keep neighbouring ad pages alive, so every child fragment is checked and
        // the one showing this name is kept.
        for (Fragment f : screen(a).getChildFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.premier_view_btn) != null
                    && ((TextView) f.getView().findViewById(R.id.premier_location_name)).getText().toString().equals("Osu Night Market")) {
                ad = f.getView();
            }
        }
        assertNotNull(ad);
        assertEquals("Best in town", ((TextView) ad.findViewById(R.id.premier_message1)).getText().toString());

        ad.findViewById(R.id.premier_view_btn).performClick();
        TestSupport.settle(100);
        assertEquals(R.id.nav_map, TestSupport.nav(a).getCurrentDestination().getId());
        // With no landmarks the route shows three cards and a line of two points, start and
        // destination.
        waitForRoute(a, 3, "Osu Night Market");
        assertEquals(2, routeLine(a, 2).getActualPoints().size());
    }

    // ---- J15 ----

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void j15SearchByNameWithSuggestionsDrawsTheRouteAndItsCards() throws Exception {
        seed("Labadi Beach Hotel", 5.56, -0.15, "Labadi", false);
        DashboardActivity a = TestSupport.launch();
        // A non-empty location_data preference marks that the app has filled its list of location
        // names.
        TestSupport.waitFor(() -> PreferenceManager.getDefaultSharedPreferences(a).getString("location_data", "").length() > 0);
        // published after the app filled its names: the map fetches the names newer than that fill
        seed("Kakum Canopy Walk", 5.35, -1.38, "Abrafo", false, "Visitor Centre", "Rope Bridge");

        drawer(a, R.id.nav_map);
        // Waits for the map's name download to finish, so the suggestions include the location
        // seeded after launch.
        TestSupport.waitFor(() -> !model(a).getDownloadNames());
        SearchView box = a.findViewById(R.id.locationsearch);
        box.setQuery("Kak", false);
        Cursor suggestions = box.getSuggestionsAdapter().getCursor();
        // The suggestion cursor for "Kak" must hold exactly one entry, the Kakum location.
        assertEquals(1, suggestions.getCount());
        // The SearchView's inner text field is found through the framework id. Its item click
        // listener is then called as if the first suggestion had been tapped.
        AutoCompleteTextView text = box.findViewById(a.getResources().getIdentifier("android:id/search_src_text", null, null));
        text.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("Kakum Canopy Walk", box.getQuery().toString());

        a.findViewById(R.id.locationsearchbtn).performClick();
        // Two landmarks give five cards.
        waitForRoute(a, 5, "Kakum Canopy Walk");
        assertEquals(View.GONE, a.findViewById(R.id.searchbox).getVisibility());
        // start, two landmarks, destination
        assertEquals(4, routeLine(a, 2).getActualPoints().size());
        // Point index 3 is the destination, whose latitude was seeded as 5.35.
        assertEquals(5.35, routeLine(a, 2).getActualPoints().get(3).getLatitude(), 1e-9);
        // the cards and, below them, a good part of the map are on screen
        TestSupport.assertUsable(a, "map-route");
        android.graphics.Rect cards = new android.graphics.Rect();
        android.graphics.Rect map = new android.graphics.Rect();
        assertTrue(a.findViewById(R.id.map_route_viewer_container).getGlobalVisibleRect(cards));
        assertTrue(a.findViewById(R.id.osmmap).getGlobalVisibleRect(map));
        // The map must begin at or below the cards' bottom edge and be more than 300 dp tall,
        // converted to pixels with the display density.
        assertTrue(map.top >= cards.bottom && map.height() > 300 * a.getResources().getDisplayMetrics().density);
    }

    // ---- J16 ----

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void j16ScanAQrPictureOpensTheLocation() throws Exception {
        seed("Cape Coast Castle", 5.103, -1.241, "Cape Coast", false);
        // Permissions are granted up front, since the test expects the picker as the next started
        // activity.
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DashboardActivity a = TestSupport.launch();
        drawer(a, R.id.nav_map);
        // The QR code carries a share link whose name parameter is the percent-encoded location
        // name.
        File picture = qrPicture(a, "https://app.share.example/?name=Cape%20Coast%20Castle");
        Uri uri = Uri.fromFile(picture);

        a.findViewById(R.id.locationqrsearchbtn).performClick();
        ShadowActivity shadow = shadowOf(a);
        // The QR button opens a chooser, and its result hands back the picture's file uri.
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        TestSupport.settle(100);
        // After the pick, the app starts the cropper. Its result is built with the same uri as
        // both the original and the cropped image.
        Intent crop = shadow.getNextStartedActivity();
        assertEquals("com.canhub.cropper.CropImageActivity", crop.getComponent().getClassName());
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(uri, uri, null, new float[0], null, 0, null, 1)));
        // Glide decodes the picture and the barcode detector reads the link in it
        waitForRoute(a, 3, "Cape Coast Castle");
    }

    static File qrPicture(Context context, String text) throws Exception {
        // Encoding at 400 by 400 gives a matrix of that size, so each matrix cell maps to one
        // pixel: black when set, white otherwise.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        BufferedImage img = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // The file name is fixed, so a later call overwrites the earlier picture.
        File f = new File(context.getCacheDir(), "qr.png");
        ImageIO.write(img, "png", f);
        return f;
    }


    // ---- J17 ----

    @Test
    public void j17SharedLinkToALocationOpensItsRoute() {
        seed("Aburi Botanical Gardens", 5.85, -0.17, "Aburi", false, "Peduase Junction");
        TestSupport.backend();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.share.example/?name=Aburi%20Botanical%20Gardens"));
        // The link arrives as the launching intent, the way the system delivers a tapped view
        // link.
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class, link).setup().get();
        // the link waits for the photo permission; the user allows it
        answerPermission(a, true);
        TestSupport.settle(100);
        assertEquals(R.id.nav_map, TestSupport.nav(a).getCurrentDestination().getId());
        // The one landmark makes four cards.
        waitForRoute(a, 4, "Aburi Botanical Gardens");
    }

    /** Answers the activity's pending permission request as the user would, allowing or denying all of it. */
    static void answerPermission(DashboardActivity a, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        // Fails the test if the activity never asked for a permission.
        assertNotNull(request);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            // Granting in the shadow as well keeps the app's later permission checks in line with
            // the results passed to the callback.
            grant(request.requestedPermissions);
        }
        // The callback is invoked directly with the request's own code and permission list, as it
        // would be once the user answers.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    // ---- J18 ----

    @Test
    public void j18NavigateFromMyGpsPositionToTheDestination() {
        seed("Makola Market", 5.548, -0.209, "Makola", false);
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        DashboardActivity a = TestSupport.launch();
        drawer(a, R.id.nav_map);
        // The fix is fed after the map is open and before the search, at 5.55, -0.20, a little
        // north-east of the market.
        shadowOf(locationManager()).simulateLocation(fix(5.55, -0.20));
        TestSupport.settle(200);

        search(a, "Makola Market");
        waitForRoute(a, 3, "Makola Market");
        View navigate = a.findViewById(R.id.fab_navigate);
        // The navigate button is only expected once a route is on screen, so the test waits for
        // it.
        TestSupport.waitFor(() -> navigate.getVisibility() == View.VISIBLE);

        navigate.performClick();
        // The way from the fix goes into slot 0 as a two-point line from the fix to the
        // destination.
        Polyline myWay = routeLine(a, 0);
        assertEquals(2, myWay.getActualPoints().size());
        assertEquals(new GeoPoint(5.55, -0.20), myWay.getActualPoints().get(0));
        assertEquals(new GeoPoint(5.548, -0.209), myWay.getActualPoints().get(1));
        // a second tap takes the way from my position off the map again
        navigate.performClick();
        MapView map = a.findViewById(R.id.osmmap);
        // Slot 0 holding a folder overlay again shows that the line from the fix was removed.
        assertTrue(map.getOverlays().get(0) instanceof FolderOverlay);
    }

    // ---- J19 ----

    @Test
    public void j19WalkTheRouteCardsAndCallOrMessageTheOwner() {
        seed("Jamestown Lighthouse", 5.533, -0.214, "Jamestown", false, "Brazil House");
        DashboardActivity a = TestSupport.launch();
        drawer(a, R.id.nav_map);
        search(a, "Jamestown Lighthouse");
        ViewPager2 pager = waitForRoute(a, 4, "Jamestown Lighthouse");
        card(a, 0).findViewById(R.id.info_button).performClick();
        assertEquals(View.VISIBLE, card(a, 0).findViewById(R.id.info_container_popup).getVisibility());
        // The pop-up shows the sub category name for the seeded subCategoryId.
        assertEquals("Sports Club", ((TextView) card(a, 0).findViewById(R.id.popup_sub_category)).getText().toString());

        card(a, 0).findViewById(R.id.wrapper_navigate_next).performClick();
        // Two seconds of looper time lets the pager's scroll animation finish before the page is
        // checked.
        advance(2000);
        assertEquals(1, pager.getCurrentItem());
        TestSupport.waitFor(() -> card(a, 1) != null);
        assertEquals("Circle", ((TextView) card(a, 1).findViewById(R.id.name_info)).getText().toString());
        // Moving to the start card centres the map on the start point: 5.533 - 0.01 = 5.523.
        assertEquals(5.523, model(a).getMapCenter().getLatitude(), 1e-9);
        // moving on closes the open pop-up
        assertEquals(View.GONE, card(a, 0).findViewById(R.id.info_container_popup).getVisibility());

        card(a, 1).findViewById(R.id.wrapper_navigate_next).performClick();
        advance(2000);
        TestSupport.waitFor(() -> card(a, 2) != null);
        assertEquals("Brazil House", ((TextView) card(a, 2).findViewById(R.id.name_info)).getText().toString());
        // The first landmark was seeded with direction 2.
        assertEquals("Turn left", ((TextView) card(a, 2).findViewById(R.id.nav_dir)).getText().toString());

        card(a, 2).findViewById(R.id.wrapper_navigate_previous).performClick();
        advance(2000);
        assertEquals(1, pager.getCurrentItem());
        card(a, 1).findViewById(R.id.wrapper_navigate_previous).performClick();
        advance(2000);
        assertEquals(0, pager.getCurrentItem());

        card(a, 0).findViewById(R.id.usrbtn_current_tel).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The dial uri joins countryCode and phoneNo into one number.
        assertEquals("tel:+233241234567", call.getDataString());
        card(a, 0).findViewById(R.id.usrbtn_current_whatsapp).performClick();
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The WhatsApp link uses the number without its plus sign, followed by the URL-encoded
        // greeting that names the location.
        assertEquals("https://wa.me/233241234567?text=" + Uri.encode(
                "Hello!  I am interested in your Waterfall Location Jamestown Lighthouse.  Can we chat please?"),
                chat.getDataString());
    }

    // ---- J20 ----

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void j20BrowseACategorySortByDistanceAndOpenOne() throws Exception {
        synchronized (TestSupport.backend().store) { // only this test's places in the browsed category
            // Removes every stored place in sub category 2003, so the list below can be expected
            // to hold exactly the three seeded here.
            TestSupport.backend().store.locations.values().removeIf(l -> l.getCategoryType() == 2003);
        }
        seed("Zongo Community Hall", 5.60, -0.19, "Nima", false);
        seed("Asylum Down Centre", 5.57, -0.21, "Asylum Down", false);
        seed("Premier Youth Centre", 5.70, -0.10, "Tema", true);
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The fix is simulated before launch, so the browser can measure distances from 5.571,
        // -0.211.
        shadowOf(locationManager()).simulateLocation(fix(5.571, -0.211));
        DashboardActivity a = TestSupport.launch();
        // The category list must have loaded before the browser screen opens.
        TestSupport.waitFor(() -> model(a).getCategoryData() != null);
        a.findViewById(R.id.businessbrowser_btn).performClick();
        TestSupport.settle(100);
        assertEquals(R.id.nav_businessbrowser, TestSupport.nav(a).getCurrentDestination().getId());

        Spinner category = a.findViewById(R.id.category_spinner);
        int community = 0;
        // Finds Community's index in the model's category list, then sets the spinner to that same
        // position.
        while (!"Community".equals(model(a).getCategoryData().get(community).getName())) {
            community++;
        }
        category.setSelection(community);
        TestSupport.settle(100);
        Spinner sub = a.findViewById(R.id.subcategory_spinner);
        // The fourth sub category must be Sports Club, the one every seed uses.
        assertEquals("Sports Club", model(a).getCategoryData().get(community).getLocationSubCategories().get(3).getName());
        sub.setSelection(3);
        TestSupport.settle(100);
        a.findViewById(R.id.locationbrowsebtn).performClick();
        RecyclerView list = a.findViewById(R.id.browseView);
        TestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 3);
        // the premier location first, then the others by name
        assertEquals("Premier Youth Centre", rowName(list, 0));
        assertEquals("Asylum Down Centre", rowName(list, 1));
        assertEquals("Zongo Community Hall", rowName(list, 2));

        ((Spinner) a.findViewById(R.id.sort_spinner)).setSelection(1);
        TestSupport.settle(100);
        assertEquals("Premier Youth Centre", rowName(list, 0));
        assertEquals("Asylum Down Centre", rowName(list, 1));
        // From 5.571, -0.211 to 5.57, -0.21 is 0.001 degrees each way. That is about 0.111 km
        // north-south and 0.111 km east-west, about 0.157 km in all, shown as 0.16.
        assertEquals("0.16", ((TextView) row(list, 1).findViewById(R.id.locationDistance)).getText().toString());
        TestSupport.assertUsable(a, "business-browser");

        row(list, 1).findViewById(R.id.routeView).performClick();
        TestSupport.settle(100);
        assertEquals(R.id.nav_map, TestSupport.nav(a).getCurrentDestination().getId());
        // The destination has no landmarks, so three cards are expected.
        waitForRoute(a, 3, "Asylum Down Centre");
    }

    static View row(RecyclerView list, int position) {
        // RecyclerView binds rows lazily, so the row is scrolled into view and its holder awaited
        // before its view is read.
        list.scrollToPosition(position);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowName(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.locationName)).getText().toString();
    }

    // ---- J2 ----

    @Test
    public void j2PushMessagePostsANotificationThatOpensTheLocation() {
        seed("Independence Arch", 5.547, -0.192, "Osu", false);
        BackendServer s = TestSupport.backend();
        // The messaging service is created directly and handed messages as Firebase would deliver
        // them.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // as Firebase hands a data message to the app's service
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("title", "New on Waterfall")
                .addData("content", "Visit the Independence Arch")
                .addData("image", s.url() + "images/direction1.png")
                .addData("name", "Independence Arch")
                .build());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The app posts the notification under id 1, on channel Waterfall_Channel_01.
        TestSupport.waitFor(() -> shadowOf(nm).getNotification(1) != null);
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("Waterfall_Channel_01", n.getChannelId());
        assertEquals("New on Waterfall", n.extras.getString(Notification.EXTRA_TITLE));

        // the tap starts the dashboard with the location's name
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("Independence Arch", tap.getStringExtra("name"));
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class, tap).setup().get();
        TestSupport.settle(100);
        assertEquals(R.id.nav_map, TestSupport.nav(a).getCurrentDestination().getId());
        waitForRoute(a, 3, "Independence Arch");

        // a later message about another place opens that place, not the first
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("title", "Also new")
                .addData("content", "Visit Jamestown")
                .addData("image", s.url() + "images/direction1.png")
                .addData("name", "Jamestown Lighthouse")
                .build());
        // The second message reuses notification id 1 and replaces the first. Waiting for the new
        // title confirms the swap before its name extra is read.
        TestSupport.waitFor(() -> "Also new".equals(shadowOf(nm).getNotification(1).extras.getString(Notification.EXTRA_TITLE)));
        assertEquals("Jamestown Lighthouse", shadowOf(shadowOf(nm).getNotification(1).contentIntent).getSavedIntent().getStringExtra("name"));
    }
}
