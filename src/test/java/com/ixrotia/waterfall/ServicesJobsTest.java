/*
 * Robolectric tests drive the dashboard activity through the services flows: they seed locations
 * with the app's API client, open My Services from the drawer, press a row's Premier action, fill
 * the premier ad screen and go on through payment to My Orders. ServicesRulesTest reuses the
 * static helpers here. Most helpers follow a click with waitFor, which polls until the navigation
 * controller reaches a destination or a view appears, so the next screen's views are never read
 * too early. The backend store is read directly for orders and pending one-time codes, and j38
 * writes the paid flag into it because the app flow never sets that flag.
 */
package com.ixrotia.waterfall;

import static com.ixrotia.waterfall.TestSupport.backend;
import static com.ixrotia.waterfall.TestSupport.lastToast;
import static com.ixrotia.waterfall.TestSupport.launch;
import static com.ixrotia.waterfall.TestSupport.login;
import static com.ixrotia.waterfall.TestSupport.nav;
import static com.ixrotia.waterfall.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.ixrotia.waterfall.model.request.CreateOrder;
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.model.viewmodels.PremierViewModel;
import com.ixrotia.waterfall.network.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * My Services (J35), ordering a premier ad (J36), paying an order (J37) and My Orders
 * (J38). The payment stand-in never marks an order paid; only this test does, in the store.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesJobsTest {

    /** Publishes (type 1) or saves (type 0) a location, or an event (startTime set), through the app's API. */
    static void addLocation(UserDetailsModel user, String name, int type, long startTime, String phone) throws Exception {
        // The request goes out with the user's access token, so login must run first; the assert
        // fails the test at once if the upload is refused, instead of letting a later wait time
        // out.
        CreateRouteRequestV1 req = new CreateRouteRequestV1();
        req.setName(name);
        req.setDescriptions("About " + name);
        req.setType(type);
        req.setStartTime(startTime);
        req.setPhone(phone);
        // The country code is fixed and the phone argument is stored beside it; the rules test
        // expects "201234567" to come back as "+233201234567" on a mart.
        req.setPhoneCcode("+233");
        assertTrue(ApiClient.apiInterface().uploadDestination(req, user.getAccessToken()).execute().isSuccessful());
    }

    /**
     * Each menu item id is also a navigation destination id, so the helper returns once the
     * controller's current destination equals the item's id.
     */
    static void drawer(DashboardActivity activity, int item) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        waitFor(() -> nav(activity).getCurrentDestination().getId() == item);
    }

    /**
     * This is used after a button click rather than a drawer item, where the screen that opens is
     * not tied to a menu id.
     */
    static void waitForScreen(DashboardActivity activity, int destination) {
        waitFor(() -> nav(activity).getCurrentDestination().getId() == destination);
    }

    /** The list of the My Services tab at the given position (0 locations, 1 events), once shown. */
    static RecyclerView serviceTab(DashboardActivity activity, int tab) {
        // The adapter must have exactly two pages, locations at 0 and events at 1, before a page
        // can be selected.
        ViewPager2 pager = activity.findViewById(R.id.servicesViewPager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 2);
        // Passing false skips the smooth scroll animation, so the page switches at once.
        pager.setCurrentItem(tab, false);
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            // The first child of ViewPager2 is its inner RecyclerView, and the view holder at the
            // tab's position holds that page's own list; it is null until the page is bound.
            RecyclerView.ViewHolder page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(tab);
            // A one-element array carries the result out, because a lambda cannot assign a local
            // variable.
            list[0] = page == null ? null : page.itemView.findViewById(R.id.recyclerView);
            return list[0] != null;
        });
        // The list is returned once the page exists, not once its rows are loaded, so callers
        // still wait on getChildCount.
        return list[0];
    }

    /**
     * Any TextView subclass works here, including radio buttons, as j36 shows by reading the gold
     * tier's label this way.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(View root, int id) {
        // performClick returns true only when a click listener ran, so a button with no handler
        // fails here.
        assertTrue(root.findViewById(id).performClick());
    }

    /** Ticks a radio button or check box as a tap does. */
    static void check(View root, int id) {
        // A tap toggles the button, so calling this on a box that is already ticked would untick
        // it and fail the assert.
        CompoundButton box = root.findViewById(id);
        box.performClick();
        assertTrue(box.isChecked());
    }

    /**
     * The text is set directly with no key events, although text listeners on the field still
     * fire.
     */
    static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    static boolean shown(DashboardActivity activity, int id) {
        // findViewById returns null once the screen that held the view has been navigated away
        // from.
        View v = activity.findViewById(id);
        // isShown is true only when the view and all its ancestors are visible, so a hidden
        // container hides everything inside it.
        return v != null && v.isShown();
    }

    /** J35 then J36 up to the tier: My Services, first published location, Premier, a premier ad screen. */
    static DashboardActivity openPremierFor(UserDetailsModel user, String location) throws Exception {
        // Type 1 with startTime 0 makes a published location that is not an event, so it appears
        // on the Locations tab.
        addLocation(user, location, 1, 0, "241234567");
        DashboardActivity activity = launch();
        drawer(activity, R.id.nav_myservices);
        // The first laid-out row is taken, which is the new location when the user has no other
        // published one.
        View row = serviceTab(activity, 0).getChildAt(0);
        // The toggle reveals the row's action buttons; Premier stays hidden until it is pressed,
        // as j35 checks.
        click(row, R.id.buttonToggle);
        click(row, R.id.buttonPremier);
        waitForScreen(activity, R.id.nav_premierAds);
        return activity;
    }

    /** J36: picks the gold tier with option A and three messages, then goes on to payment. */
    static void orderGoldAd(DashboardActivity activity) {
        // Only the tier is ticked here; no package option is chosen, yet j36 shows the order still
        // ends up with "Option A".
        check(activity.getWindow().getDecorView(), R.id.premier_gold_choose);
        View screen = activity.getWindow().getDecorView();
        type(screen, R.id.premier_message1, "Fresh waakye daily");
        type(screen, R.id.premier_message2, "Open 6am to 10pm");
        type(screen, R.id.premier_message3, "Free delivery nearby");
        // Send moves to payment only when all fields pass validation; ServicesRulesTest shows that
        // empty messages or a missing package keep the screen open.
        click(screen, R.id.usrbtn_premier_send);
        waitForScreen(activity, R.id.nav_payment);
    }

    static CreateOrder storedOrder(int orderId) {
        // The order is read straight from the backend's store under its id, not through the app.
        return backend().store.orders.get(orderId);
    }

    static PremierViewModel pvm(DashboardActivity activity) {
        // A provider on the activity gives back the activity-scoped instance the fragments share,
        // so the test sees the order the screens built.
        return new ViewModelProvider(activity).get(PremierViewModel.class);
    }

    /** The order's one-time code as the payer's phone would receive it. */
    static String otpOf(int orderId) {
        // The code comes from the backend's pending table, keyed by order id, so it exists only
        // after Pay now has created the order.
        return String.valueOf(backend().store.pendingOtps.get(orderId));
    }

    @Test
    public void j35_myServicesListsPublishedLocationsAndEventsAndOpensPremier() throws Exception {
        // Login runs before launch, so the activity starts signed in.
        UserDetailsModel user = login("services35@example.com");
        // The three seeds are a published location, a saved-only location (type 0) and a published
        // event (startTime set); the saved one should appear on neither tab.
        addLocation(user, "Kofi Chop Bar", 1, 0, "241234567");
        addLocation(user, "Draft Kiosk", 0, 0, "241234567");
        addLocation(user, "Accra Food Fair", 1, 1767225600000L, "241234567");
        DashboardActivity activity = launch();
        drawer(activity, R.id.nav_myservices);

        // The Events tab is opened first and Locations after it; each serviceTab call switches the
        // page and waits for that page's list.
        RecyclerView events = serviceTab(activity, 1);
        waitFor(() -> events.getChildCount() == 1);
        // An adapter count of 1 shows the other entries are filtered out of the data, not just
        // scrolled out of view.
        assertEquals(1, events.getAdapter().getItemCount());
        assertEquals("Accra Food Fair", text(events.getChildAt(0), R.id.locationName));
        RecyclerView locations = serviceTab(activity, 0);
        waitFor(() -> locations.getChildCount() == 1);
        assertEquals(1, locations.getAdapter().getItemCount());
        View row = locations.getChildAt(0);
        assertEquals("Kofi Chop Bar", text(row, R.id.locationName));

        // The Premier action starts hidden and is shown only after the row's toggle is pressed.
        assertFalse(row.findViewById(R.id.buttonPremier).isShown());
        click(row, R.id.buttonToggle);
        assertTrue(row.findViewById(R.id.buttonPremier).isShown());
        click(row, R.id.buttonPremier);
        waitForScreen(activity, R.id.nav_premierAds);
        // The chosen location reaches the premier screen through the shared AppViewModel's route
        // request.
        assertEquals("Kofi Chop Bar", new ViewModelProvider(activity).get(AppViewModel.class)
                .getCreateRouteRequestV1().getName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void j36_premierAdOrderIsFilledFromTierOptionAndMessages() throws Exception {
        UserDetailsModel user = login("services36@example.com");
        DashboardActivity activity = openPremierFor(user, "Ama Salon");
        View screen = activity.getWindow().getDecorView();
        // The tier label is read from the gold radio button itself.
        assertEquals("Gold - 300 Cedis", text(screen, R.id.premier_gold_choose));
        // The location text is the description that addLocation built as "About " plus the name.
        assertEquals("About Ama Salon", text(screen, R.id.location_content));
        // The email name shown is the part of the login address before the @.
        assertEquals("services36", text(screen, R.id.premier_email_name));
        TestSupport.assertUsable(activity, "premier");

        orderGoldAd(activity);
        // The current order is read from the shared PremierViewModel once the payment screen is
        // open.
        CreateOrder order = pvm(activity).getCurrentOrder();
        assertEquals("ad", order.getOrderType());
        // The amount of 300 matches the figure in the gold tier's label.
        assertEquals(300.0, order.getAmount(), 0);
        assertEquals("GHS", order.getCurrency());
        assertEquals("mobile_money", order.getPaymentType());
        assertEquals("Option A", order.getPackageOption());
        // The ad message takes the location's description, while the three typed messages fill
        // separate fields.
        assertEquals("About Ama Salon", order.getAdMessage());
        assertEquals("Fresh waakye daily", order.getPremierMessage1());
        // The payment screen repeats the tier label as its order details.
        assertEquals("Gold - 300 Cedis", text(activity.getWindow().getDecorView(), R.id.payment_orderdetails));
        TestSupport.assertUsable(activity, "payment");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void j37_mobileMoneyPaymentAsksForTheCodeAndEndsUnpaidInMyOrders() throws Exception {
        UserDetailsModel user = login("services37@example.com");
        DashboardActivity activity = openPremierFor(user, "Yaw Motors");
        orderGoldAd(activity);
        View screen = activity.getWindow().getDecorView();
        // The carrier spinner starts on its first entry.
        assertEquals("MTN Mobile Money", ((Spinner) screen.findViewById(R.id.carrier_choose_spinner)).getSelectedItem());
        // The phone comes prefilled from the location's stored number with a leading 0, so
        // "241234567" becomes "0241234567".
        assertEquals("0241234567", text(screen, R.id.premier_phone_number));

        // The first Send only reveals the terms panel; paying needs the terms box ticked.
        click(screen, R.id.usrbtn_premier_send);
        assertTrue(shown(activity, R.id.terms_con));
        // The terms text names the user by the local part of the email and by the full address in
        // brackets.
        assertTrue(text(screen, R.id.premier_terms_text).contains("services37 (services37@example.com)"));
        check(screen, R.id.checkbox_terms);
        // Pay now creates the order on the backend, and the OTP panel appears only after that.
        click(screen, R.id.usrbtn_premier_paynow);
        waitFor(() -> shown(activity, R.id.otp_con));
        // The view model records the new order's id, which is then used to read both the stored
        // order and its code.
        int orderId = pvm(activity).getOrderId();
        CreateOrder stored = storedOrder(orderId);
        assertEquals("0241234567", stored.getPaymentPhoneNo());
        assertEquals("MTN", stored.getProvider());

        // The code is typed from the backend's pending table, just as it would arrive on the
        // payer's phone.
        type(screen, R.id.premier_otp, otpOf(orderId));
        click(screen, R.id.usrbtn_premier_otp);
        // A correct code swaps the OTP panel for the payment confirmation panel.
        waitFor(() -> shown(activity, R.id.paymentconfirm_con));
        assertFalse(shown(activity, R.id.otp_con));
        // Check looks up the order's payment; since nothing has marked it paid, the app moves to
        // My Orders with a toast and the Pay button still shown.
        click(screen, R.id.usrbtn_premier_check);
        waitForScreen(activity, R.id.nav_myorders);
        waitFor(() -> shown(activity, R.id.usrbtn_order_pay));
        TestSupport.assertUsable(activity, "my-orders");
        assertEquals("Yaw Motors", text(activity.getWindow().getDecorView(), R.id.order_location));
        assertEquals("This order has not been paid yet.", lastToast());
        // A payment value of 0 is unpaid; j38 sets 1 to make the check succeed.
        assertEquals(0, storedOrder(orderId).getPayment());
        // the payment screens are left behind: the drawer opens My Services itself, not the old flow
        drawer(activity, R.id.nav_myservices);
    }

    @Test
    public void j38_myOrdersPaysAPendingOrderAndRepeatsAPaidOne() throws Exception {
        UserDetailsModel user = login("services38@example.com");
        DashboardActivity activity = openPremierFor(user, "Esi Tailoring");
        orderGoldAd(activity);
        View screen = activity.getWindow().getDecorView();
        click(screen, R.id.usrbtn_premier_send);
        check(screen, R.id.checkbox_terms);
        // Pay later skips the OTP step: once the terms are ticked, the order is saved unpaid and
        // the app opens My Orders.
        click(screen, R.id.usrbtn_premier_paylater);
        waitForScreen(activity, R.id.nav_myorders);
        waitFor(() -> shown(activity, R.id.usrbtn_order_pay));
        // Each test logs in with its own address, so filtering the store by user id picks out this
        // test's order.
        int orderId = backend().store.orders.values().stream()
                .filter(o -> o.getUserId() == user.getUserId()).findFirst().get().getOrderId();

        // Pay on My Orders reopens the OTP panel for the existing order instead of creating a new
        // one.
        click(activity.getWindow().getDecorView(), R.id.usrbtn_order_pay);
        waitFor(() -> shown(activity, R.id.otp_con));
        screen = activity.getWindow().getDecorView();
        type(screen, R.id.premier_otp, otpOf(orderId));
        click(screen, R.id.usrbtn_premier_otp);
        // Coming from My Orders, the confirmation uses its own container, not the payment screen's
        // paymentconfirm_con seen in j37.
        waitFor(() -> shown(activity, R.id.paymentconfirm_orders_con));
        // the mobile-money provider confirms the charge outside the app: the billing service's part
        storedOrder(orderId).setPayment(1);
        // The check now finds payment 1, so it shows the success toast and replaces Pay with
        // Repeat.
        click(screen, R.id.usrbtn_premier_check);
        waitFor(() -> shown(activity, R.id.usrbtn_order_repeat));
        assertEquals("Payment successful. Thank you!", lastToast());
        assertFalse(shown(activity, R.id.usrbtn_order_pay));

        // Repeat copies the paid order into the premier screen: the messages are prefilled and the
        // option spinner is locked.
        click(activity.getWindow().getDecorView(), R.id.usrbtn_order_repeat);
        waitForScreen(activity, R.id.nav_premierAds);
        screen = activity.getWindow().getDecorView();
        assertEquals("Fresh waakye daily", text(screen, R.id.premier_message1));
        assertFalse(screen.findViewById(R.id.option_choose_spinner).isEnabled());
        // The order id is reset to 0, so sending builds a new order rather than reusing the paid
        // one.
        assertEquals(0, pvm(activity).getCurrentOrder().getOrderId());
        click(screen, R.id.usrbtn_premier_send);
        waitForScreen(activity, R.id.nav_payment);
    }
}
