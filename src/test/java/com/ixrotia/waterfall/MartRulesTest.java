/*
 * Robolectric tests that drive the dashboard activity through the owner's and the buyer's mart
 * screens and check where each flow refuses input or takes a branch. Each test first builds its
 * data through the shop helper: an owner with a location, seeded marts and items, and in buyer
 * tests a buyer who finds the location. It then clicks views by id and settles or waits before it
 * reads visibility, toasts, the navigation destination or the contents of the backend store. Every
 * direct change to store objects is made while holding the store's monitor. The one test that
 * swaps a shared mart type puts the original back in a finally block.
 */
package com.ixrotia.waterfall;

import static com.ixrotia.waterfall.MartJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrotia.waterfall.model.request.CreateOrder;
import com.ixrotia.waterfall.model.request.MiniMartItemsRequest;
import com.ixrotia.waterfall.model.response.MiniMartResponse;
import com.ixrotia.waterfall.model.response.SuperMartPriceResponse;
import com.ixrotia.waterfall.model.viewmodels.MinimartViewModel;
import com.ixrotia.waterfall.network.ApiClient;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/** The rules, branches and refusals the mart jobs (J39-J46) rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MartRulesTest {

    /**
     * Supplies the seeding and navigation helpers plus the state they leave behind, such as owner
     * and locationId. JUnit builds a new test class instance for each test method, so every test
     * starts with a fresh helper.
     */
    private final MartJobsTest shop = new MartJobsTest();

    /**
     * Formats the current time plus an offset in the default time zone, without a zone suffix. For
     * example, -3600 * 1000L gives the local time one hour ago; the L keeps the product in long
     * arithmetic.
     */
    private static String date(long offsetMillis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(System.currentTimeMillis() + offsetMillis));
    }

    /**
     * Changes the mart only while holding the backend store's monitor, so the write cannot
     * interleave with other code that synchronizes on that store.
     */
    private static void setExpiry(MiniMartResponse.DataBean mart, String expiry) {
        synchronized (TestSupport.backend().store) {
            mart.setExpiryDate(expiry);
        }
    }

    @Test
    public void unpaidOrExpiredMartStaysOffTheMap() throws Exception {
        // The first half never calls markPaid, which the buyer tests further down call before they
        // expect the mart to show.
        shop.ownerWithLocation();
        MiniMartResponse.DataBean mart = shop.seedMart(1);
        shop.seedItem(mart, 0, "Mango", 3);
        DashboardActivity activity = shop.buyerFindsLocation();
        TestSupport.settle(500);
        assertEquals(View.GONE, activity.findViewById(R.id.minimart_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.minimart_ad_con).getVisibility());

        // Moves the expiry one hour into the past and repeats the search with a new buyer
        // activity, so the second check covers an expired mart rather than an unpaid one.
        setExpiry(mart, date(-3600 * 1000L));
        DashboardActivity again = shop.buyerFindsLocation();
        TestSupport.settle(500);
        assertEquals(View.GONE, again.findViewById(R.id.minimart_layout).getVisibility());
    }

    @Test
    public void martNeedsItsCategoriesAndALogo() throws Exception {
        DashboardActivity activity = shop.ownerWithLocation();
        openMart(activity);
        activity.findViewById(R.id.usrbtn_edit_minimart).performClick();
        type(activity, R.id.minimart_name, "Kofi Mart");
        type(activity, R.id.minimart_description, "Fresh food daily");
        type(activity, R.id.minimart_cat1, "Fruit");
        // Only the first category is filled, and the error lands on the second category field,
        // which shows that validation stops at the first empty category.
        activity.findViewById(R.id.usrbtn_update_minimart).performClick();
        assertEquals(getString(R.string.loc_message9), ((TextView) activity.findViewById(R.id.minimart_cat2)).getError().toString());

        type(activity, R.id.minimart_cat2, "Bread");
        type(activity, R.id.minimart_cat3, "Drinks");
        // All three categories are filled now but no logo was picked, so the refusal comes as a
        // toast instead of a field error.
        activity.findViewById(R.id.usrbtn_update_minimart).performClick();
        assertEquals(getString(R.string.minimart_image_alert), TestSupport.lastToast());
        TestSupport.settle(300);
        // Neither attempt may reach the backend, so no mart exists for the owner's location.
        assertNull(martOf(shop.locationId));
    }

    @Test
    public void subscriptionOrderNeedsAllFourMessages() throws Exception {
        DashboardActivity activity = shop.ownerWithLocation();
        shop.seedMart(1);
        openMart(activity);
        activity.findViewById(R.id.usrbtn_pay_minimart).performClick();
        type(activity, R.id.minimart_message1, "Fresh bread");
        type(activity, R.id.minimart_message2, "Cold drinks");
        type(activity, R.id.minimart_message3, "Open late");
        // The fourth message field is left empty. The expected result is a toast, staying on the
        // mart destination, and the finalize container remaining visible.
        activity.findViewById(R.id.usrbtn_minimart_submit).performClick();
        assertEquals(getString(R.string.minimart_premier_text_error), TestSupport.lastToast());
        assertEquals(R.id.nav_minimart, TestSupport.nav(activity).getCurrentDestination().getId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.minimart_finalize_con).getVisibility());
    }

    @Test
    public void expiredMegamartShowsItsDateInRedAndUpgradesForThePriceDifference() throws Exception {
        DashboardActivity activity = shop.ownerWithLocation();
        MiniMartResponse.DataBean mart = shop.seedMart(2);
        // A fixed past date, so the mart counts as expired whenever the test runs.
        setExpiry(mart, "2020-01-31T12:00:00");
        openMart(activity);
        TextView payDate = activity.findViewById(R.id.pay_date);
        // The stored date appears as day/month/year, here 31/01/2020, and in the negative-button
        // colour.
        assertEquals("31/01/2020", payDate.getText().toString());
        assertEquals(activity.getColor(R.color.colorNegativeButtonUnPressed), payDate.getCurrentTextColor());
        Spinner upgrades = activity.findViewById(R.id.upgrade_choose_spinner);
        // Exactly one upgrade choice is offered, and its text is the gigamart label, then 100,
        // then the currency label.
        assertEquals(1, upgrades.getAdapter().getCount());
        assertEquals(getString(R.string.gigamart_spinner) + "100" + getString(R.string.minimart_viewer_cedis), upgrades.getAdapter().getItem(0));

        activity.findViewById(R.id.usrbtn_upgrade_minimart).performClick();
        TestSupport.settle(300);
        assertEquals(R.id.nav_payment, TestSupport.nav(activity).getCurrentDestination().getId());
        MartJobsTest.payInCash(activity);
        BackendServer backend = TestSupport.backend();
        synchronized (backend.store) {
            // Finds the first order placed for this mart; get() throws if the payment step stored
            // none.
            CreateOrder order = backend.store.orders.values().stream().filter(o -> o.getMiniMartId() == mart.getId()).findFirst().get();
            assertEquals("mart_upgrade", order.getOrderType());
            // The order type and the amount of 100 match the price shown in the spinner entry.
            assertEquals(100.0, order.getAmount(), 0.001);
        }
        // Paying in cash leaves the stored expiry unchanged.
        assertEquals("2020-01-31T12:00:00", martOf(shop.locationId).getExpiryDate());
    }

    @Test
    public void itemLimitHidesAddAndRefusesReactivation() throws Exception {
        BackendServer backend = TestSupport.backend();
        Gson gson = new Gson();
        // The Gson round trip builds a separate copy with maxItem set to 1, so the original object
        // stays untouched and can be put back afterwards.
        SuperMartPriceResponse.DataBean mini = backend.store.martTypes.get(0);
        JsonObject lowered = gson.toJsonTree(mini).getAsJsonObject();
        lowered.addProperty("maxItem", 1);
        synchronized (backend.store) {
            backend.store.martTypes.set(0, gson.fromJson(lowered, SuperMartPriceResponse.DataBean.class));
        }
        try {
            DashboardActivity activity = shop.ownerWithLocation();
            MiniMartResponse.DataBean mart = shop.seedMart(1);
            // Seeds one item and deletes it through the API. The store keeps it under its id
            // marked deactivated, as the last assertion shows, so the mart ends with one active
            // item and one hidden one.
            int hidden = shop.seedItem(mart, 0, "Old bread", 2);
            ApiClient.apiInterface().deleteMiniMartItem(hidden, shop.owner.getAccessToken()).execute();
            shop.seedItem(mart, 0, "Mango", 3);
            openMart(activity);
            TestSupport.waitFor(() -> activity.findViewById(R.id.usrbtn_view_minimart).getVisibility() == View.VISIBLE);
            activity.findViewById(R.id.usrbtn_edit_minimart_items).performClick();
            TestSupport.settle(300);
            // With one active item and a limit of 1, the add button is gone.
            assertEquals(View.GONE, visibleList(activity).getRootView().findViewById(R.id.add_items_fab).getVisibility());

            ((ViewPager2) activity.findViewById(R.id.itemsViewPager)).setCurrentItem(1, false);
            TestSupport.settle(300);
            // Page 1 of the pager holds the deactivated item. Activating it would exceed the
            // limit, so a toast refuses it and the stored flag stays true.
            visibleList(activity).getChildAt(0).findViewById(R.id.item_add_activate_btn).performClick();
            assertEquals(getString(R.string.minimart_list_activate_error), TestSupport.lastToast());
            assertTrue(backend.store.martItems.get(hidden).getDeactivated());
        } finally {
            synchronized (backend.store) {
                backend.store.martTypes.set(0, mini);
            }
        }
    }

    @Test
    public void minimartItemNeedsAPicture() throws Exception {
        DashboardActivity activity = shop.ownerWithLocation();
        MiniMartResponse.DataBean mart = shop.seedMart(1);
        openMart(activity);
        activity.findViewById(R.id.usrbtn_edit_minimart_items).performClick();
        TestSupport.settle(300);
        visibleList(activity).getRootView().findViewById(R.id.add_items_fab).performClick();
        TestSupport.settle(300);
        type(activity, R.id.item_name, "Mango");
        type(activity, R.id.item_description, "Sweet");
        type(activity, R.id.item_price, "3");
        // Name, description and price are filled but no picture is chosen, so the save is refused,
        // the add-item screen stays open and no item is stored for the mart.
        activity.findViewById(R.id.usrbtn_update_item).performClick();
        assertEquals(getString(R.string.minimart_item_saveerror2), TestSupport.lastToast());
        assertEquals(R.id.nav_minimart_add_item, TestSupport.nav(activity).getCurrentDestination().getId());
        assertTrue(TestSupport.backend().store.martItems.values().stream().noneMatch(i -> i.getMiniMartId() == mart.getId()));
    }

    @Test
    public void editingAnItemReplacesItsPictureAndPrice() throws Exception {
        DashboardActivity activity = shop.ownerWithLocation();
        MiniMartResponse.DataBean mart = shop.seedMart(1);
        int mango = shop.seedItem(mart, 0, "Mango", 3);
        BackendServer backend = TestSupport.backend();
        String oldPicture = backend.store.martItems.get(mango).getMartItemImages().get(0).getImageUrl();
        editFirstItem(activity);
        // The edit form opens with the seeded price of 3.
        assertEquals("3", ((TextView) activity.findViewById(R.id.item_price)).getText().toString());
        type(activity, R.id.item_price, "4");
        // The old image is removed before a new one is picked, and the test waits until the image
        // view is visible before saving, since saving without a picture is refused.
        activity.findViewById(R.id.removeImage).performClick();
        activity.findViewById(R.id.addImage).performClick();
        pickPicture(activity);
        TestSupport.waitFor(() -> activity.findViewById(R.id.minimart_item_image).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.usrbtn_update_item).performClick();
        TestSupport.waitFor(() -> getString(R.string.minimart_item_savesuccess).equals(TestSupport.lastToast()));
        MiniMartItemsRequest item = backend.store.martItems.get(mango);
        // After the save exactly one image remains, its URL differs from the seeded one, and the
        // price reads 4.0.
        assertEquals(1, item.getMartItemImages().size());
        assertNotEquals(oldPicture, item.getMartItemImages().get(0).getImageUrl());
        assertEquals(4.0, item.getMiniMartItemDetails().get(0).getItemPrice(), 0.001);
    }

    @Test
    public void sizesClearedFromAGigamartItemAreDeletedFromTheServer() throws Exception {
        DashboardActivity activity = shop.ownerWithLocation();
        MiniMartResponse.DataBean mart = shop.seedMart(3);
        // Four size and price rows: Small 5, Medium 6, Large 8, Orange -99.
        int juice = shop.seedItem(mart, 0, "Juice", "Small", 5, "Medium", 6, "Large", 8, "Orange", -99);
        editFirstItem(activity);
        activity.findViewById(R.id.usrbtn_pricelist).performClick();
        TestSupport.settle(300);
        // Clears the second and third size and price fields, the Medium and Large rows. The save
        // must then delete those rows on the server and keep the others in order, leaving Small
        // then Orange.
        for (int id : new int[]{R.id.detail_size2, R.id.detail_price2, R.id.detail_size3, R.id.detail_price3}) type(activity, id, "");
        activity.findViewById(R.id.usrbtn_details).performClick();
        TestSupport.settle(300);
        activity.findViewById(R.id.usrbtn_update_item).performClick();
        TestSupport.waitFor(() -> getString(R.string.minimart_item_savesuccess).equals(TestSupport.lastToast()));
        synchronized (TestSupport.backend().store) {
            java.util.List<String> rows = new java.util.ArrayList<>();
            for (MiniMartItemsRequest.ItemPrices row : TestSupport.backend().store.martItems.get(juice).getMiniMartItemDetails()) rows.add(row.getItemSize());
            assertEquals(java.util.List.of("Small", "Orange"), rows);
        }
    }

    /** The owner's mart, its items, and the first item's edit button. */
    private static void editFirstItem(DashboardActivity activity) {
        // Waits until the view button is visible, which signals the owner's mart has loaded,
        // before opening the item list and pressing edit on its first row.
        openMart(activity);
        TestSupport.waitFor(() -> activity.findViewById(R.id.usrbtn_view_minimart).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.usrbtn_edit_minimart_items).performClick();
        TestSupport.settle(300);
        visibleList(activity).getChildAt(0).findViewById(R.id.item_add_edit_btn).performClick();
        TestSupport.settle(300);
    }

    @Test
    public void quantityZeroIsNotAddedToTheBasket() throws Exception {
        shop.ownerWithLocation();
        MiniMartResponse.DataBean mart = shop.seedMart(1);
        shop.seedItem(mart, 0, "Mango", 3);
        MartJobsTest.markPaid(mart);
        DashboardActivity activity = shop.buyerFindsLocation();
        View item = openFirstItem(activity);
        // No quantity was chosen before pressing add, so the alert toast appears.
        item.findViewById(R.id.usrbtn_item_add).performClick();
        assertEquals(getString(R.string.minimart_item_add_alert), TestSupport.lastToast());
        // Reads the activity-scoped view model, the same instance ViewModelProvider returns for
        // this activity, and checks that its basket is still empty.
        assertEquals(0, new ViewModelProvider(activity).get(MinimartViewModel.class).getOrderItems().getOrderItems().size());
    }

    @Test
    public void aSizeListedAfterADetailIsChargedItsOwnPrice() throws Exception {
        shop.ownerWithLocation();
        MiniMartResponse.DataBean mart = shop.seedMart(3);
        // Juice has rows Small 5, Orange -99 and Large 8.
        shop.seedItem(mart, 0, "Juice", "Small", 5, "Orange", -99, "Large", 8);
        MartJobsTest.markPaid(mart);
        DashboardActivity activity = shop.buyerFindsLocation();
        View item = openFirstItem(activity);
        ((Spinner) item.findViewById(R.id.item_sizes_choose_spinner)).setSelection(1);
        TestSupport.settle(100);
        chooseQuantity(item, 1);
        item.findViewById(R.id.usrbtn_item_add).performClick();
        TestSupport.settle(100);
        assertEquals("8", ((TextView) activity.findViewById(R.id.minimart_total_count)).getText().toString());
    }

    @Test
    public void anOrderSentAgainAfterARefusalChargesEachLineOnce() throws Exception {
        shop.ownerWithLocation();
        // The second argument to seedMart is null here, as in the test that goes straight back to
        // the map.
        MiniMartResponse.DataBean mart = shop.seedMart(1, null);
        int mango = shop.seedItem(mart, 0, "Mango", 3);
        MartJobsTest.markPaid(mart);
        DashboardActivity activity = shop.buyerFindsLocation();
        View item = openFirstItem(activity);
        // Two mangos at 3 each give a line of 6.
        chooseQuantity(item, 2);
        item.findViewById(R.id.usrbtn_item_add).performClick();
        activity.findViewById(R.id.minimart_checkout_btn).performClick();
        TestSupport.settle(300);
        BackendServer backend = TestSupport.backend();
        synchronized (backend.store) {
            // Deactivating the item in the store before submitting makes the backend refuse the
            // first send.
            backend.store.martItems.get(mango).setDeactivated(true);
        }
        activity.findViewById(R.id.usrbtn_order_finalize).performClick();
        type(activity, R.id.items_name, "Esi");
        type(activity, R.id.items_phone, "0205551234");
        activity.findViewById(R.id.usrbtn_items_submit).performClick();
        TestSupport.waitFor(() -> getString(R.string.minimart_order_error).equals(TestSupport.lastToast()));
        // After the refusal the total still reads 6, not 12, so the line was not counted twice.
        assertEquals("6", ((TextView) activity.findViewById(R.id.minimart_order_total)).getText().toString());
        synchronized (backend.store) {
            backend.store.martItems.get(mango).setDeactivated(false);
        }
        // Reactivates the item and submits again from the same screen. The stored order's first
        // line must then be priced 6, meaning each line is charged once.
        activity.findViewById(R.id.usrbtn_items_submit).performClick();
        TestSupport.waitFor(() -> TestSupport.nav(activity).getCurrentDestination().getId() == R.id.nav_map);
        synchronized (backend.store) {
            assertEquals(6, backend.store.martOrders.get(backend.store.martOrders.size() - 1).getOrderItems().get(0).getPrice());
        }
    }

    @Test
    public void orderNeedsAPhoneOfAtLeastEightDigits() throws Exception {
        shop.ownerWithLocation();
        MiniMartResponse.DataBean mart = shop.seedMart(1);
        shop.seedItem(mart, 0, "Mango", 3);
        MartJobsTest.markPaid(mart);
        DashboardActivity activity = shop.buyerFindsLocation();
        // "2055512" has seven digits, one short of eight.
        orderOneItem(activity, "2055512");
        assertEquals(getString(R.string.minimart_order_finalize_error), TestSupport.lastToast());
        TestSupport.settle(300);
        // The refused order keeps the buyer on the finalize screen and stores no order for the
        // mart.
        assertEquals(R.id.nav_minimart_order_finalize, TestSupport.nav(activity).getCurrentDestination().getId());
        assertTrue(TestSupport.backend().store.martOrders.stream().noneMatch(o -> o.getMiniMartId() == mart.getId()));
    }

    @Test
    public void martWithAVideoPlaysItBeforeTheAdPages() throws Exception {
        shop.ownerWithLocation();
        MiniMartResponse.DataBean mart = shop.seedMart(1);
        shop.seedItem(mart, 0, "Mango", 3);
        MartJobsTest.markPaid(mart);
        // a clip on the device, so the player never reaches for the network
        java.io.File clip = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "ad.mp4");
        // An empty file is enough, since only the path is used to build the URI.
        clip.createNewFile();
        BackendServer backend = TestSupport.backend();
        synchronized (backend.store) {
            // Rebuilds the mart through a Gson JSON tree with a video property holding the file
            // URI, then puts it back into the store under the same id.
            JsonObject withVideo = new Gson().toJsonTree(mart).getAsJsonObject();
            withVideo.addProperty("video", android.net.Uri.fromFile(clip).toString());
            backend.store.marts.put(mart.getId(), new Gson().fromJson(withVideo, MiniMartResponse.DataBean.class));
        }
        DashboardActivity activity = shop.buyerFindsLocation();
        TestSupport.waitFor(() -> activity.findViewById(R.id.minimart_layout).getVisibility() == View.VISIBLE);
        // With a video present the player shows and the ad viewer container stays gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.minimart_ad_video_player).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.minmart_ad_viewer_container).getVisibility());
        // The ad button closes the whole ad container.
        activity.findViewById(R.id.fab_ad).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.minimart_ad_con).getVisibility());
    }

    @Test
    public void anItemSavedAsTemplateFillsTheNextNewItem() throws Exception {
        DashboardActivity activity = shop.ownerWithLocation();
        shop.seedMart(1);
        openMart(activity);
        activity.findViewById(R.id.usrbtn_edit_minimart_items).performClick();
        TestSupport.settle(300);
        visibleList(activity).getRootView().findViewById(R.id.add_items_fab).performClick();
        TestSupport.settle(300);
        // The use-template row is hidden while no template has been saved.
        assertEquals(View.GONE, activity.findViewById(R.id.minimart_item_usetemplate_con).getVisibility());
        type(activity, R.id.item_name, "Mango");
        type(activity, R.id.item_description, "Sweet and ripe");
        type(activity, R.id.item_price, "3");
        ((Spinner) activity.findViewById(R.id.item_category_choose_spinner)).setSelection(1);
        ((android.widget.CompoundButton) activity.findViewById(R.id.template_switch)).setChecked(true);
        activity.findViewById(R.id.addImage).performClick();
        pickPicture(activity);
        TestSupport.waitFor(() -> activity.findViewById(R.id.minimart_item_image).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.usrbtn_update_item).performClick();
        // A successful save returns to the item list.
        TestSupport.waitFor(() -> TestSupport.nav(activity).getCurrentDestination().getId() == R.id.nav_minimart_add_item_list);
        TestSupport.settle(300);

        visibleList(activity).getRootView().findViewById(R.id.add_items_fab).performClick();
        TestSupport.settle(300);
        // The next new item starts blank and offers the template.
        assertEquals("", ((TextView) activity.findViewById(R.id.item_name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.minimart_item_usetemplate_con).getVisibility());
        ((android.widget.CompoundButton) activity.findViewById(R.id.template_use_switch)).setChecked(true);
        assertEquals("Mango", ((TextView) activity.findViewById(R.id.item_name)).getText().toString());
        assertEquals("Sweet and ripe", ((TextView) activity.findViewById(R.id.item_description)).getText().toString());
        assertEquals(1, ((Spinner) activity.findViewById(R.id.item_category_choose_spinner)).getSelectedItemPosition());
    }

    @Test
    public void orderToAMartWithoutWhatsAppGoesStraightBackToTheMap() throws Exception {
        shop.ownerWithLocation();
        MiniMartResponse.DataBean mart = shop.seedMart(1, null);
        shop.seedItem(mart, 0, "Mango", 3);
        MartJobsTest.markPaid(mart);
        DashboardActivity activity = shop.buyerFindsLocation();
        orderOneItem(activity, "0205551234");
        TestSupport.waitFor(() -> TestSupport.nav(activity).getCurrentDestination().getId() == R.id.nav_map);
        // The order is stored, and the buyer lands on the map.
        assertTrue(TestSupport.backend().store.martOrders.stream().anyMatch(o -> o.getMiniMartId() == mart.getId()));
        TestSupport.settle(300);
        // Drains every activity start recorded by Robolectric, each call taking the next one, and
        // checks that none is a VIEW intent.
        for (android.content.Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals(android.content.Intent.ACTION_VIEW, started.getAction());
        }
    }

    /** A buyer puts one of the first item in the basket and sends the order with this phone. */
    private static void orderOneItem(DashboardActivity activity, String phone) {
        // Chooses quantity 1, adds it to the basket, checks out, then fills the buyer name and the
        // given phone before submitting. It does not wait after submitting, so callers do their
        // own waiting.
        View item = openFirstItem(activity);
        chooseQuantity(item, 1);
        item.findViewById(R.id.usrbtn_item_add).performClick();
        activity.findViewById(R.id.minimart_checkout_btn).performClick();
        TestSupport.settle(300);
        activity.findViewById(R.id.usrbtn_order_finalize).performClick();
        type(activity, R.id.items_name, "Esi");
        type(activity, R.id.items_phone, phone);
        activity.findViewById(R.id.usrbtn_items_submit).performClick();
    }
}
