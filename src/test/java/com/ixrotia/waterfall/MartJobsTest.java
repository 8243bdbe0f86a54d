/*
 * Robolectric tests with native graphics that drive the mart screens of DashboardActivity end to
 * end against the backend server reached through ApiClient and TestSupport. Each test first calls
 * ownerWithLocation, which signs in a new owner and uploads a location through the API, keeps its
 * id and name in fields, installs FakeMediaStore and grants picture permissions. seedMart and
 * seedItem then build the mart over the API, and markPaid writes an expiry date straight into the
 * backend store. Owner tests work the My Services screens, while buyer tests sign out and reach
 * the mart from the map search. Pictures come from real PNG files handed back as the chooser's and
 * cropper's activity results.
 */
package com.ixrotia.waterfall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.canhub.cropper.CropImage;
import com.google.android.material.navigation.NavigationView;
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.request.MiniMarketCategorySingleRequest;
import com.ixrotia.waterfall.model.request.MiniMartCategoryRequest;
import com.ixrotia.waterfall.model.request.MiniMartItemImagesRequest;
import com.ixrotia.waterfall.model.request.MiniMartItemsRequest;
import com.ixrotia.waterfall.model.request.MiniMartRequest;
import com.ixrotia.waterfall.model.response.MiniMartResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.network.ApiClient;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/**
 * The marts (J39-J46), each job driven from DashboardActivity against the backend stand-in.
 * The owner's published location is put in through the backend's API (publishing it is another
 * issue's job). The stand-in never marks a subscription paid, so only these tests give a mart a
 * running subscription (markPaid) to reach the buyer's side. Pictures go through the host's image
 * chooser and cropper as their results; native graphics decode and encode them for real.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MartJobsTest {

    /**
     * Shared by every test in the JVM; it makes owner emails, location names and picture file
     * names unique, which matters because the location is found in the store by its name.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    /** The device's media store, where the app saves resized pictures: files in a temp folder. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Every file lives in a media folder inside the app's cache dir.
         */
        private final File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "media");
        /**
         * The last number handed out by insert; it starts at 0, so the first inserted picture gets
         * the segment 1.
         */
        private int next;

        /**
         * Succeeds whether the folder is made now or already existed.
         */
        @Override public boolean onCreate() { return dir.mkdirs() || dir.isDirectory(); }
        /**
         * insert stores no row; it only mints a new URI by appending the next number, which is why
         * query has nothing to return.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return Uri.withAppendedPath(uri, String.valueOf(++next)); }
        /**
         * Maps the URI's last segment to a file name in the folder, so a picture written to an
         * inserted URI lands in media/<number>; the mode string is turned into
         * ParcelFileDescriptor flags.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            dir.mkdirs();
            return ParcelFileDescriptor.open(new File(dir, uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
        }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Set by ownerWithLocation; seedMart and seedItem use its access token, so that call must come
     * first.
     */
    UserDetailsModel owner;
    /**
     * The route id the backend gave the owner's location; martOf finds the mart by this id.
     */
    int locationId;
    String locationName;

    /**
     * Creates a fresh owner and an uploaded location over the API, fills the three fields above,
     * and then launches DashboardActivity after the login.
     */
    DashboardActivity ownerWithLocation() throws Exception {
        BackendServer backend = TestSupport.backend();
        int n = SEQ.incrementAndGet();
        owner = TestSupport.login("mart" + n + "@example.com");
        CreateRouteRequestV1 loc = new CreateRouteRequestV1();
        loc.setName("Kofi Shop " + n);
        // The javadoc calls this the owner's published location; type 1 is the published type in
        // the seeding of the manage tests.
        loc.setType(1);
        loc.setPhone("241234567");
        loc.setPhoneCcode("+233");
        loc.setLandmarkData(new ArrayList<>());
        loc.setDescriptions("Corner shop");
        loc.setCategory(20);
        loc.setCategoryType(2003);
        loc.setLat(5.556);
        loc.setLon(-0.182);
        loc.setStartName("Circle");
        loc.setStartLat(5.546);
        loc.setStartLon(-0.192);
        locationName = loc.getName();
        // The upload response is ignored; the route id is read back from the store below.
        ApiClient.apiInterface().uploadDestination(loc, owner.getAccessToken()).execute();
        // The location is matched by its unique name. If several matched, the last one would win;
        // if none did, locationId would stay 0.
        synchronized (backend.store) {
            backend.store.locations.values().stream().filter(l -> l.getName().equals(loc.getName()))
                    .forEach(l -> locationId = l.getRouteId());
        }
        // Registers FakeMediaStore under the "media" authority, so the app's picture saves resolve
        // to it.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        // Granted up front so the camera and storage checks of the picture flow pass without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        return TestSupport.launch();
    }

    /** Drawer "My services", then the location row's Mart button. */
    static void openMart(DashboardActivity activity) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_myservices, 0);
        // The My Services list loads asynchronously, so the test waits for at least one row; the
        // owner has a single location, so row 0 is that location.
        TestSupport.waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            return list != null && list.getChildCount() > 0;
        });
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.getChildAt(0).findViewById(R.id.buttonMinimart).performClick();
        TestSupport.settle(300);
        // The Mart button must lead to the mart destination.
        assertEquals(R.id.nav_minimart, TestSupport.nav(activity).getCurrentDestination().getId());
    }

    /**
     * Writes a 64×64 PNG that is all black, since a new TYPE_INT_RGB image is all zero, and
     * returns its file URI; the counter gives every call its own file name.
     */
    static Uri pictureFile(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "picked" + SEQ.incrementAndGet() + ".png");
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    /** Answers the image chooser the way the picker app does: one picture, or several as ClipData. */
    static void answerChooser(Activity activity, Uri... pictures) {
        // Takes the app's pending startActivityForResult; it must be a chooser, or the app asked
        // for something else.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent data = new Intent();
        // One picture goes in the data URI. Two or more go in ClipData: the first creates it and
        // the rest are appended, so three pictures give three items. An empty call would fail at
        // pictures[0].
        if (pictures.length == 1) {
            data.setData(pictures[0]);
        } else {
            data.setClipData(android.content.ClipData.newRawUri("pictures", pictures[0]));
            for (int i = 1; i < pictures.length; i++) data.getClipData().addItem(new android.content.ClipData.Item(pictures[i]));
        }
        // Delivers RESULT_OK and the data to the activity as the answer to that same chooser
        // intent.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, data);
    }

    /** Answers the next crop the way CropImageActivity does, handing back the picture as cropped. */
    static void answerCrop(Activity activity) {
        // The app starts the crop only after it handles the chooser result, so the test waits for
        // the request.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The source picture's URI sits inside a bundle extra of the crop intent.
        Uri source = crop.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE).getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        // The rectangle covers the whole 64×64 picture that pictureFile writes.
        android.graphics.Rect rect = new android.graphics.Rect(0, 0, 64, 64);
        // The source URI is handed back as both the original and the result, with no error, zero
        // rotation and sample size 1, so the app reads the uncropped file as the cropped one.
        Intent cropped = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(source, source, null, new float[8], rect, 0, rect, 1));
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, cropped);
    }

    /** One picture through the chooser and the cropper. */
    static void pickPicture(Activity activity) throws Exception {
        answerChooser(activity, pictureFile(activity));
        answerCrop(activity);
    }

    /**
     * A blank 32×32 PNG encoded as standard Base64, used as the image payload of the API requests.
     */
    private static String pngBase64() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** The owner's mart for the location, set up through the backend as J39 leaves it: unpaid, three categories. */
    MiniMartResponse.DataBean seedMart(int martType) throws Exception {
        // The default WhatsApp number is the same digits as the location's phone.
        return seedMart(martType, "241234567");
    }

    /**
     * Creates the mart over the API, then its three categories in one request. It returns the
     * store's own mart object through martOf, so later writes to it, such as markPaid, change the
     * store.
     */
    MiniMartResponse.DataBean seedMart(int martType, String whatsApp) throws Exception {
        MiniMartRequest req = new MiniMartRequest();
        req.setName("Ama Mart");
        req.setDescription("Everything for the home");
        req.setLocationId(locationId);
        req.setMartType(martType);
        // Backgrounds are stored as strings; j40 saves chooser page 2 as "3".
        req.setBackgroundImage("1");
        req.setWhatsappLink(whatsApp);
        req.setImageString(pngBase64());
        // A failed call has no body, so this line throws instead of returning an id.
        int id = ApiClient.apiInterface().createMiniMart(req, owner.getAccessToken()).execute().body().getData().getId();
        MiniMartCategoryRequest cats = new MiniMartCategoryRequest();
        cats.setMiniMartId(id);
        cats.setMiniMartCategoryPayloads(new ArrayList<>());
        // The order Fruit, Bread, Drinks is what seedItem's category index 0, 1 and 2 refers to.
        for (String name : new String[]{"Fruit", "Bread", "Drinks"}) {
            MiniMarketCategorySingleRequest c = new MiniMarketCategorySingleRequest();
            c.setCategoryName(name);
            c.setDescription("");
            cats.getMiniMartCategoryPayloads().add(c);
        }
        ApiClient.apiInterface().createCategories(cats, owner.getAccessToken()).execute();
        return martOf(locationId);
    }

    /** An item with one picture and one price in the mart's category (0..2). */
    int seedItem(MiniMartResponse.DataBean mart, int category, String name, double price) throws Exception {
        // One size row named "NA" with the given price; seedItem(mart, 1, "Sugar bread", 5) gives
        // the single row ("NA", 5.0) in Bread.
        return seedItem(mart, category, name, "NA", price);
    }

    /** An item with one picture and the given rows of size (or detail, price -99) and price. */
    int seedItem(MiniMartResponse.DataBean mart, int category, String name, Object... rows) throws Exception {
        MiniMartItemsRequest item = new MiniMartItemsRequest();
        item.setMiniMartId(mart.getId());
        // The category is an index into the mart's category list, 0 to 2 as seedMart creates them.
        item.setCategoryId(mart.getMiniMartCategory().get(category).getId());
        item.setName(name);
        item.setDescription(name + " of the day");
        MiniMartItemImagesRequest image = new MiniMartItemImagesRequest();
        image.setFinalImageString(pngBase64());
        image.setPosition(0);
        item.setMartItemImages(new ArrayList<>(java.util.List.of(image)));
        item.setMiniMartItemDetails(new ArrayList<>());
        // For example, "Small", 5, "Large", 8, "Orange", -99, "Mango", -99 gives four rows in that
        // order; j45 then picks Large at index 1 and Mango at index 3.
        for (int i = 0; i < rows.length; i += 2) {
            MiniMartItemsRequest.ItemPrices row = new MiniMartItemsRequest.ItemPrices();
            row.setItemSize((String) rows[i]);
            // Going through Number takes ints and doubles alike, so 5 becomes 5.0.
            row.setItemPrice(((Number) rows[i + 1]).doubleValue());
            item.getMiniMartItemDetails().add(row);
        }
        return ApiClient.apiInterface().createMiniMartItem(item, owner.getAccessToken()).execute().body().getData().getId();
    }

    /** The subscription paid and running until tomorrow: only tests set this, as the paid charge would. */
    static void markPaid(MiniMartResponse.DataBean mart) {
        BackendServer backend = TestSupport.backend();
        // The mart is the store's own instance, so it is changed under the same store lock the
        // other store readers here hold.
        synchronized (backend.store) {
            // The expiry is now plus 24 hours, formatted in the JVM's default zone with no zone
            // suffix.
            mart.setExpiryDate(new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    .format(new java.util.Date(System.currentTimeMillis() + 24 * 3600 * 1000L)));
        }
    }

    /** A buyer (nobody signed in) opens the app and finds the location on the map by its name. */
    DashboardActivity buyerFindsLocation() {
        // With the saved login removed, the launch below runs with nobody signed in; commit writes
        // synchronously, so the launch already sees the change.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().remove("user_login_data").commit();
        // no active network: osmdroid's tile downloader stays idle, so the map never reaches out
        shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The test waits until the app has filled the location_data preference before it searches
        // the map.
        DashboardActivity activity = TestSupport.launch();
        TestSupport.waitFor(() -> androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("location_data", "").length() > 0);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_map, 0);
        // Settling lets the map screen finish opening before the search view is looked up.
        TestSupport.settle(300);
        ((android.widget.SearchView) activity.findViewById(R.id.locationsearch)).setQuery(locationName, false);
        // The search button runs the query; a visible route viewer shows that the location was
        // found.
        activity.findViewById(R.id.locationsearchbtn).performClick();
        TestSupport.waitFor(() -> activity.findViewById(R.id.map_route_viewer_container).getVisibility() == View.VISIBLE);
        return activity;
    }

    /** The page fragment's view of a ViewPager2 at the given position. */
    static View page(ViewPager2 pager, int position) {
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child; a position that is
        // not bound gives null, so callers settle first.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** From the map's banner to the first item of the mart's first category. */
    static View openFirstItem(DashboardActivity activity) {
        // The banner appears asynchronously after the search, so the test waits for it before
        // clicking.
        TestSupport.waitFor(() -> activity.findViewById(R.id.minimart_layout).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.minimart_layout).performClick();
        TestSupport.settle(300);
        // Page 0 of the viewer's pager is the mart's home, whose cat1 button opens the first
        // category's items.
        page(activity.findViewById(R.id.miniMartPager), 0).findViewById(R.id.usrbtn_view_cat1).performClick();
        TestSupport.settle(300);
        // The first page of the items pager is the first item's view.
        return page(activity.findViewById(R.id.minimart_items_container1), 0);
    }

    /** Opens the item's quantity list and picks the given quantity. */
    static void chooseQuantity(View item, int quantity) {
        // Tapping the quantity label opens the card with the quantity list.
        item.findViewById(R.id.item_add_layout).performClick();
        assertEquals(View.VISIBLE, item.findViewById(R.id.quantity_card).getVisibility());
        RecyclerView quantities = item.findViewById(R.id.quantity_recyclerview);
        // the list scrolls to the quantity (frames run as the looper's clock moves on)
        quantities.scrollToPosition(quantity);
        // Runs up to 50 steps of 20 ms, one second of looper time, until the row for that position
        // is bound; if it never is, the click below throws NullPointerException.
        for (int i = 0; i < 50 && quantities.findViewHolderForAdapterPosition(quantity) == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        // The position picked is the quantity asked for; j45 picks position 3 and then reads "3"
        // on the label.
        quantities.findViewHolderForAdapterPosition(quantity).itemView.findViewById(R.id.quantity_select).performClick();
    }

    /** On the payment screen: Cash, terms accepted, pay now; back on My Services. */
    static void payInCash(DashboardActivity activity) {
        ((Spinner) activity.findViewById(R.id.carrier_choose_spinner)).setSelection(3);
        // Settling lets the spinner's selection reach the app before the send button is pressed.
        TestSupport.settle(100);
        activity.findViewById(R.id.usrbtn_premier_send).performClick();
        ((android.widget.CheckBox) activity.findViewById(R.id.checkbox_terms)).setChecked(true);
        // The terms box is ticked before pay now is pressed.
        activity.findViewById(R.id.usrbtn_premier_paynow).performClick();
        // A finished payment returns to My Services, which is what the wait watches for.
        TestSupport.waitFor(() -> TestSupport.nav(activity).getCurrentDestination().getId() == R.id.nav_myservices);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void j39_createMart() throws Exception {
        DashboardActivity activity = ownerWithLocation();
        openMart(activity);
        // No mart exists yet, so pressing edit must show the edit form.
        activity.findViewById(R.id.usrbtn_edit_minimart).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.minimart_editlayout).getVisibility());
        type(activity, R.id.minimart_name, "Kofi Mart");
        type(activity, R.id.minimart_description, "Fresh food daily");
        // Typed with a leading 0 and spaces; the check below shows it saved as "241234567", with
        // the spaces and the leading 0 dropped.
        type(activity, R.id.minimart_whatsapp, "024 123 4567");
        type(activity, R.id.minimart_cat1, "Fruit");
        type(activity, R.id.minimart_cat2, "Bread");
        type(activity, R.id.minimart_cat3, "Drinks");
        ((Spinner) activity.findViewById(R.id.product_choose_spinner)).setSelection(1);
        activity.findViewById(R.id.addImage).performClick();
        pickPicture(activity);
        // The chosen picture shows in minimart_image once the chooser and crop results have been
        // handled.
        TestSupport.waitFor(() -> activity.findViewById(R.id.minimart_image).getVisibility() == View.VISIBLE);
        TestSupport.assertUsable(activity, "mart-edit");
        activity.findViewById(R.id.usrbtn_update_minimart).performClick();
        BackendServer backend = TestSupport.backend();
        // The minimart_create_alert toast marks the end of the save; only then is the store read.
        TestSupport.waitFor(() -> getString(R.string.minimart_create_alert).equals(TestSupport.lastToast()));
        MiniMartResponse.DataBean mart = martOf(locationId);
        assertEquals("Kofi Mart", mart.getName());
        assertEquals("241234567", mart.getWhatsappLink());
        assertEquals(1, mart.getProductType());
        assertEquals("Fruit", mart.getMiniMartCategory().get(0).getCategoryName());
        // The uploaded picture is stored under the backend's images path.
        assertTrue(mart.getImageUrl().startsWith(backend.url() + "images/"));
        assertEquals("Kofi Mart", ((TextView) activity.findViewById(R.id.minimart_title)).getText().toString());
        // The mart is still unpaid, so pay_date holds the minimart_expiration string.
        assertEquals(getString(R.string.minimart_expiration), ((TextView) activity.findViewById(R.id.pay_date)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.minimart_displaylayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.usrbtn_edit_minimart_items).getVisibility());
        CreateJobsTest.drawer(activity, R.id.nav_myservices); // the drawer's item opens its screen from here
        assertEquals(R.id.nav_myservices, TestSupport.nav(activity).getCurrentDestination().getId());
        TestSupport.assertUsable(activity, "my-services");
        openMart(activity); // reopened, the saved mart shows, not its edit form
        assertEquals(View.VISIBLE, activity.findViewById(R.id.minimart_displaylayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.minimart_editlayout).getVisibility());
    }


    @Test
    public void j40_chooseBackground() throws Exception {
        DashboardActivity activity = ownerWithLocation();
        // A type 1 mart keeps the background picker hidden, as the next check shows.
        seedMart(1);
        openMart(activity);
        activity.findViewById(R.id.usrbtn_edit_minimart).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.minimart_backgroundimage_layout).getVisibility());
        // while unpaid the tier can still be chosen; a Megamart may pick one of six backgrounds
        ((Spinner) activity.findViewById(R.id.mart_choose_spinner)).setSelection(1);
        TestSupport.settle(100);
        // Spinner position 1 shows the picker. The test later expects mart type 2, so the saved
        // type is one higher than the position.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.minimart_backgroundimage_layout).getVisibility());
        activity.findViewById(R.id.usrbtn_backgroundchange_minimart).performClick();
        TestSupport.settle(300);
        assertEquals(R.id.nav_minimart_image, TestSupport.nav(activity).getCurrentDestination().getId());
        ViewPager2 pager = activity.findViewById(R.id.bg_image_viewer);
        // The background chooser offers six pages.
        assertEquals(6, pager.getAdapter().getItemCount());
        // Page 2 is chosen without animation; the check at the end expects it saved as "3".
        pager.setCurrentItem(2, false);
        TestSupport.settle(300);
        activity.findViewById(R.id.btn_select_bg_image).performClick();
        TestSupport.settle(300);
        assertEquals(R.id.nav_minimart, TestSupport.nav(activity).getCurrentDestination().getId());
        activity.findViewById(R.id.usrbtn_update_minimart).performClick();
        TestSupport.waitFor(() -> getString(R.string.minimart_create_alert).equals(TestSupport.lastToast()));
        assertEquals("3", martOf(locationId).getBackgroundImage());
        assertEquals(2, martOf(locationId).getMartType());
    }


    @Test
    public void j41_paySubscription() throws Exception {
        DashboardActivity activity = ownerWithLocation();
        int martId = seedMart(1).getId();
        openMart(activity);
        // A freshly seeded mart is unpaid and shows the minimart_expiration string.
        assertEquals(getString(R.string.minimart_expiration), ((TextView) activity.findViewById(R.id.pay_date)).getText().toString());
        // Pay opens the finalize container, whose four message fields must be filled before
        // submitting.
        activity.findViewById(R.id.usrbtn_pay_minimart).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.minimart_finalize_con).getVisibility());
        type(activity, R.id.minimart_message1, "Fresh bread");
        type(activity, R.id.minimart_message2, "Cold drinks");
        type(activity, R.id.minimart_message3, "Open late");
        type(activity, R.id.minimart_message, "Visit Ama Mart");
        // Submitting leads to the payment destination, where payInCash completes the order.
        activity.findViewById(R.id.usrbtn_minimart_submit).performClick();
        TestSupport.settle(300);
        assertEquals(R.id.nav_payment, TestSupport.nav(activity).getCurrentDestination().getId());
        payInCash(activity);
        BackendServer backend = TestSupport.backend();
        // The order for this mart must be of type "minimart" with amount 50.0 and payment 0;
        // findFirst().get() throws if no order for the mart was placed.
        synchronized (backend.store) {
            com.ixrotia.waterfall.model.request.CreateOrder order = backend.store.orders.values().stream()
                    .filter(o -> o.getMiniMartId() == martId).findFirst().get();
            assertEquals("minimart", order.getOrderType());
            assertEquals(50.0, order.getAmount(), 0.001);
            assertEquals(0, order.getPayment());
        }
        // the stand-in leaves the order unpaid, so the subscription has still no expiry date
        assertTrue(martOf(locationId).getExpiryDate() == null || martOf(locationId).getExpiryDate().isEmpty());
    }


    /** Runs through a row of the items list: clicks the row's button, then confirms the dialog. */
    static void clickRowAndConfirm(DashboardActivity activity, int buttonId) {
        RecyclerView list = visibleList(activity);
        // Acts on the first row of the visible tab, then confirms the dialog it opened.
        list.getChildAt(0).findViewById(buttonId).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
    }

    /** The items list of the tab in view. */
    static RecyclerView visibleList(DashboardActivity activity) {
        ViewPager2 pager = activity.findViewById(R.id.itemsViewPager);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // The current page's holder is null until that page is bound, so callers settle after
        // switching tabs.
        View page = pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
        return page.findViewById(R.id.add_items_recyclerview);
    }

    @Test
    public void j42_deactivateAndReactivateItem() throws Exception {
        DashboardActivity activity = ownerWithLocation();
        MiniMartResponse.DataBean mart = seedMart(1);
        // Category 1 is "Bread" in seedMart's order, which the row's category label must show.
        int itemId = seedItem(mart, 1, "Sugar bread", 5);
        openMart(activity);
        // The mart's display has to load before the items button is used.
        TestSupport.waitFor(() -> activity.findViewById(R.id.usrbtn_view_minimart).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.usrbtn_edit_minimart_items).performClick();
        TestSupport.settle(300);
        assertEquals(R.id.nav_minimart_add_item_list, TestSupport.nav(activity).getCurrentDestination().getId());
        RecyclerView active = visibleList(activity);
        assertEquals("Sugar bread", ((TextView) active.getChildAt(0).findViewById(R.id.add_item)).getText().toString());
        assertEquals("Bread", ((TextView) active.getChildAt(0).findViewById(R.id.add_item_category)).getText().toString());
        TestSupport.assertUsable(activity, "mart-items");

        // The delete button deactivates the item; the store flag checks it.
        clickRowAndConfirm(activity, R.id.item_add_delete_btn);
        TestSupport.waitFor(() -> getString(R.string.minimart_list_delete_success).equals(TestSupport.lastToast()));
        assertTrue(TestSupport.backend().store.martItems.get(itemId).getDeactivated());

        ((ViewPager2) activity.findViewById(R.id.itemsViewPager)).setCurrentItem(1, false);
        TestSupport.settle(300);
        clickRowAndConfirm(activity, R.id.item_add_activate_btn);
        TestSupport.waitFor(() -> getString(R.string.minimart_list_activate_success).equals(TestSupport.lastToast()));
        assertFalse(TestSupport.backend().store.martItems.get(itemId).getDeactivated());
    }


    @Test
    public void j43_addGigamartItem() throws Exception {
        DashboardActivity activity = ownerWithLocation();
        // Type 3 is used for the item form with price and detail lists.
        MiniMartResponse.DataBean mart = seedMart(3);
        openMart(activity);
        activity.findViewById(R.id.usrbtn_edit_minimart_items).performClick();
        TestSupport.settle(300);
        // The add button lies outside the pager's page, so it is found from the root view.
        visibleList(activity).getRootView().findViewById(R.id.add_items_fab).performClick();
        TestSupport.settle(300);
        assertEquals(R.id.nav_minimart_add_item, TestSupport.nav(activity).getCurrentDestination().getId());
        type(activity, R.id.item_name, "Juice");
        type(activity, R.id.item_description, "Pressed this morning");
        ((Spinner) activity.findViewById(R.id.item_category_choose_spinner)).setSelection(2);
        TestSupport.assertUsable(activity, "mart-add-item");

        // The price list takes two size rows, Small at 5 and Large at 8.
        activity.findViewById(R.id.usrbtn_pricelist).performClick();
        TestSupport.settle(300);
        type(activity, R.id.detail_size1, "Small");
        type(activity, R.id.detail_price1, "5");
        type(activity, R.id.detail_size2, "Large");
        type(activity, R.id.detail_price2, "8");
        activity.findViewById(R.id.usrbtn_details).performClick();
        TestSupport.settle(300);

        // The detail list takes two details, Orange and Mango, which get no price.
        activity.findViewById(R.id.usrbtn_detaillist).performClick();
        TestSupport.settle(300);
        type(activity, R.id.detail_1, "Orange");
        type(activity, R.id.detail_2, "Mango");
        activity.findViewById(R.id.usrbtn_details).performClick();
        TestSupport.settle(300);

        activity.findViewById(R.id.addImage).performClick();
        TestSupport.settle(300);
        assertEquals(R.id.nav_minimart_add_item_images, TestSupport.nav(activity).getCurrentDestination().getId());
        activity.findViewById(R.id.add_items_images_fab).performClick();
        // The three pictures come back as a single ClipData answer, and each one is then cropped
        // in turn.
        answerChooser(activity, pictureFile(activity), pictureFile(activity), pictureFile(activity));
        for (int i = 0; i < 3; i++) answerCrop(activity);
        RecyclerView images = activity.findViewById(R.id.add_item_images_recyclerview);
        TestSupport.waitFor(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == 3);
        TestSupport.settle(100);
        TestSupport.assertUsable(activity, "mart-item-images");
        // Deleting the middle picture leaves two, and two are saved.
        images.getChildAt(1).findViewById(R.id.item_image_delete_btn).performClick();
        assertEquals(2, images.getAdapter().getItemCount());
        activity.findViewById(R.id.usrbtn_update_images).performClick();
        TestSupport.settle(300);

        activity.findViewById(R.id.usrbtn_update_item).performClick();
        TestSupport.waitFor(() -> getString(R.string.minimart_item_savesuccess).equals(TestSupport.lastToast()));
        assertEquals(R.id.nav_minimart_add_item_list, TestSupport.nav(activity).getCurrentDestination().getId());
        BackendServer backend = TestSupport.backend();
        synchronized (backend.store) {
            com.ixrotia.waterfall.model.response.MiniMartItemsResponse.DataBean item = backend.store.martItems.values().stream()
                    .filter(i -> i.getMiniMartId() == mart.getId()).findFirst().get();
            assertEquals("Juice", item.getName());
            assertEquals(mart.getMiniMartCategory().get(2).getId(), item.getCategoryId());
            assertEquals(2, item.getMartItemImages().size());
            // Four detail rows are expected: the two sizes first, then the two details. The last
            // one, Mango, carries the price -99.
            assertEquals(4, item.getMiniMartItemDetails().size());
            assertEquals("Large", item.getMiniMartItemDetails().get(1).getItemSize());
            assertEquals(8.0, item.getMiniMartItemDetails().get(1).getItemPrice(), 0.001);
            assertEquals("Mango", item.getMiniMartItemDetails().get(3).getItemSize());
            assertEquals(-99.0, item.getMiniMartItemDetails().get(3).getItemPrice(), 0.001);
        }
    }


    @Test
    public void j44_openMartFromMapAndContactSeller() throws Exception {
        ownerWithLocation();
        // Type 2 is shown on the map banner with the map_megamart label.
        MiniMartResponse.DataBean mart = seedMart(2);
        seedItem(mart, 0, "Mango", 3);
        seedItem(mart, 1, "Sugar bread", 5);
        // The buyer-side checks need the running subscription that markPaid writes.
        markPaid(mart);
        DashboardActivity activity = buyerFindsLocation();
        TestSupport.waitFor(() -> activity.findViewById(R.id.minimart_layout).getVisibility() == View.VISIBLE);
        assertEquals(getString(R.string.map_megamart) + getString(R.string.minimart_viewer_products) + "Ama Mart",
                ((TextView) activity.findViewById(R.id.minimart_text)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.minimart_ad_con).getVisibility());
        ViewPager2 ads = activity.findViewById(R.id.minmart_ad_viewer_container);
        // Two items were seeded, and the banner's ad pager must hold two pages.
        assertEquals(2, ads.getAdapter().getItemCount());

        activity.findViewById(R.id.minimart_layout).performClick();
        TestSupport.settle(300);
        assertEquals(R.id.nav_minimart_viewer, TestSupport.nav(activity).getCurrentDestination().getId());
        View home = page(activity.findViewById(R.id.miniMartPager), 0);
        assertEquals("Ama Mart", ((TextView) home.findViewById(R.id.minimart_title)).getText().toString());
        assertEquals("Fruit", ((TextView) home.findViewById(R.id.minimart_viewer_cat1)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.viewer_cat3_layout).getVisibility());
        // The location's phone code and phone are joined, "+233" with "241234567".
        assertEquals("+233241234567", ((TextView) home.findViewById(R.id.minimart_viewer_tel)).getText().toString());
        TestSupport.assertUsable(activity, "mart-viewer");

        home.findViewById(R.id.usrbtn_view_tel).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The call button opens the dialer with that number, not a direct call.
        assertEquals("tel:+233241234567", dial.getData().toString());
        home.findViewById(R.id.usrbtn_view_whatsapp).performClick();
        Intent whatsApp = shadowOf(activity).getNextStartedActivity();
        // The WhatsApp link uses the same digits without the plus sign.
        assertTrue(whatsApp.getData().toString().startsWith("https://wa.me/233241234567?text="));

        ViewPager2 tabs = activity.findViewById(R.id.miniMartPager);
        tabs.setCurrentItem(1, false);
        TestSupport.settle(300);
        RecyclerView all = page(tabs, 1).findViewById(R.id.all_items_recyclerview);
        assertEquals(2, all.getAdapter().getItemCount());
        View bread = all.getChildAt(0);
        // The row order is not assumed; the loop finds the Sugar bread row and otherwise falls
        // back to the first row.
        for (int i = 0; i < all.getChildCount(); i++) {
            if ("Sugar bread".equals(((TextView) all.getChildAt(i).findViewById(R.id.all_item_name)).getText().toString())) bread = all.getChildAt(i);
        }
        bread.findViewById(R.id.usrbtn_view_all_item).performClick();
        TestSupport.settle(300);
        assertEquals(R.id.nav_minimart_items_viewer, TestSupport.nav(activity).getCurrentDestination().getId());
        View item = page(activity.findViewById(R.id.minimart_items_container2), 0);
        assertEquals("Sugar bread", ((TextView) item.findViewById(R.id.minimart_item_name)).getText().toString());
        // The price 5.0 is shown as "5".
        assertEquals("5", ((TextView) item.findViewById(R.id.minimart_viewer_price)).getText().toString());
        TestSupport.assertUsable(activity, "mart-item");
    }


    @Test
    public void j45_addItemWithSizeDetailAndQuantityToBasket() throws Exception {
        ownerWithLocation();
        MiniMartResponse.DataBean mart = seedMart(3);
        // Two sizes plus two details; the -99 rows go to the details spinner, not to the sizes.
        int juice = seedItem(mart, 0, "Juice", "Small", 5, "Large", 8, "Orange", -99, "Mango", -99);
        markPaid(mart);
        DashboardActivity activity = buyerFindsLocation();
        View item = openFirstItem(activity);
        assertEquals("Juice", ((TextView) item.findViewById(R.id.minimart_item_name)).getText().toString());
        Spinner sizes = item.findViewById(R.id.item_sizes_choose_spinner);
        // Only the two sizes, Small and Large, are in the size spinner.
        assertEquals(2, sizes.getAdapter().getCount());
        // Position 1 in each spinner picks Large and Mango.
        sizes.setSelection(1);
        ((Spinner) item.findViewById(R.id.item_details_choose_spinner)).setSelection(1);
        TestSupport.settle(100);
        chooseQuantity(item, 3);
        // The label shows the chosen quantity with two spaces on each side.
        assertEquals("  3  ", ((TextView) item.findViewById(R.id.item_add_layout)).getText().toString());
        item.findViewById(R.id.usrbtn_item_add).performClick();
        assertEquals(getString(R.string.minimart_item_add_success), TestSupport.lastToast());
        TestSupport.settle(100);
        assertEquals("3", ((TextView) activity.findViewById(R.id.minimart_items_count)).getText().toString());
        // Three Large juices at 8 each give 3 × 8 = 24.
        assertEquals("24", ((TextView) activity.findViewById(R.id.minimart_total_count)).getText().toString());

        // The basket line is read from the activity-scoped MinimartViewModel.
        com.ixrotia.waterfall.ui.myorders.OrderItem line = new androidx.lifecycle.ViewModelProvider(activity)
                .get(com.ixrotia.waterfall.model.viewmodels.MinimartViewModel.class).getOrderItems().getOrderItems().get(0);
        assertEquals(juice, line.getItemId());
        assertEquals("Size: Large; Detail: Mango", line.getDescription());
        MiniMartItemsRequest stored = TestSupport.backend().store.martItems.get(juice);
        // The line keeps the ids of the Large row (index 1) and the Mango row (index 3) of the
        // stored item.
        assertEquals(stored.getMiniMartItemDetails().get(1).getId(), line.getMartItemDetailId());
        assertEquals(stored.getMiniMartItemDetails().get(3).getId(), line.getAdditionalMartItemDetailId());
    }

    @Test
    public void j46_reviewBasketAndPlaceOrderWithWhatsApp() throws Exception {
        ownerWithLocation();
        MiniMartResponse.DataBean mart = seedMart(1);
        seedItem(mart, 0, "Mango", 3);
        markPaid(mart);
        DashboardActivity activity = buyerFindsLocation();
        View item = openFirstItem(activity);
        // Quantity 2 is added, then raised to 3 on the order screen, so the total is 3 × 3 = 9.
        chooseQuantity(item, 2);
        item.findViewById(R.id.usrbtn_item_add).performClick();
        activity.findViewById(R.id.minimart_checkout_btn).performClick();
        TestSupport.settle(300);
        assertEquals(R.id.nav_minimart_order_finalize, TestSupport.nav(activity).getCurrentDestination().getId());
        RecyclerView lines = activity.findViewById(R.id.order_recyclerview);
        assertEquals("Mango", ((TextView) lines.getChildAt(0).findViewById(R.id.order_row_item)).getText().toString());
        TestSupport.assertUsable(activity, "mart-order");
        lines.getChildAt(0).findViewById(R.id.order_row_quantity_inc).performClick();
        TestSupport.settle(100);
        assertEquals("9", ((TextView) activity.findViewById(R.id.minimart_order_total)).getText().toString());

        activity.findViewById(R.id.usrbtn_order_finalize).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.finalize_con).getVisibility());
        type(activity, R.id.items_name, "Esi");
        // Typed with spaces; the store check below expects "0205551234".
        type(activity, R.id.items_phone, "020 555 1234");
        type(activity, R.id.items_message, "Deliver after 5");
        activity.findViewById(R.id.usrbtn_items_submit).performClick();
        // The SweetAlertDialog shows once the order has been placed, so the store is read only
        // after it appears.
        TestSupport.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof cn.pedant.SweetAlert.SweetAlertDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        BackendServer backend = TestSupport.backend();
        synchronized (backend.store) {
            // The newest entry in martOrders is this order.
            com.ixrotia.waterfall.model.request.OrderItemsRequest order = backend.store.martOrders.get(backend.store.martOrders.size() - 1);
            assertEquals(mart.getId(), order.getMiniMartId());
            assertEquals("0205551234", order.getPhone());
            assertEquals(3, order.getOrderItems().get(0).getQuantity());
            assertEquals(9, order.getOrderItems().get(0).getPrice());
            // The backend's last outbox message must carry the same total, 9.
            assertTrue(backend.store.outbox.get(backend.store.outbox.size() - 1).contains("total 9"));
        }
        // Confirming the dialog returns the buyer to the map, where the mart banner shows again.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        TestSupport.settle(500);
        assertEquals(R.id.nav_map, TestSupport.nav(activity).getCurrentDestination().getId());
        TestSupport.waitFor(() -> activity.findViewById(R.id.minimart_layout).getVisibility() == View.VISIBLE);
        Intent whatsApp = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        // Uri.parse decodes the text query parameter, so the checks below read the plain message.
        String text = Uri.parse(whatsApp.getData().toString()).getQueryParameter("text");
        assertTrue(whatsApp.getData().toString().startsWith("https://wa.me/233241234567?text="));
        // The message names the buyer, the quantity with the item, and the total followed by GHC.
        assertTrue(text.contains("From: Esi") && text.contains("3 Mango") && text.contains("9GHC"));
    }

    /**
     * Scans the store's marts under its lock and returns the first one with the location id, or
     * null if there is none; the object returned is the store's own instance.
     */
    static MiniMartResponse.DataBean martOf(int locationId) {
        BackendServer backend = TestSupport.backend();
        synchronized (backend.store) {
            for (MiniMartResponse.DataBean m : backend.store.marts.values()) {
                if (m.getLocationId() == locationId) return m;
            }
        }
        return null;
    }

    /**
     * Resolves the string through the application's resources, so the tests can compare toasts and
     * labels without an activity.
     */
    static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
