/*
 * Robolectric tests of the refusals and side branches of My Services, premier ads, payment and My
 * Orders, built on ServicesJobsTest's helpers. Dialogs are read through Robolectric's
 * latest-dialog shadow and toasts through the application's list of shown toasts. Orders are
 * looked up in the backend store by user id. Each test that signs in uses an address no other test
 * uses, so those lookups find only its own orders. A refusal is shown either by checking that
 * navigation stayed put, or by checking that the store gained no paid order, or no order at all.
 */
package com.ixrotia.waterfall;

import static com.ixrotia.waterfall.ServicesJobsTest.addLocation;
import static com.ixrotia.waterfall.ServicesJobsTest.check;
import static com.ixrotia.waterfall.ServicesJobsTest.click;
import static com.ixrotia.waterfall.ServicesJobsTest.drawer;
import static com.ixrotia.waterfall.ServicesJobsTest.openPremierFor;
import static com.ixrotia.waterfall.ServicesJobsTest.orderGoldAd;
import static com.ixrotia.waterfall.ServicesJobsTest.serviceTab;
import static com.ixrotia.waterfall.ServicesJobsTest.shown;
import static com.ixrotia.waterfall.ServicesJobsTest.storedOrder;
import static com.ixrotia.waterfall.ServicesJobsTest.text;
import static com.ixrotia.waterfall.ServicesJobsTest.type;
import static com.ixrotia.waterfall.ServicesJobsTest.waitForScreen;
import static com.ixrotia.waterfall.TestSupport.backend;
import static com.ixrotia.waterfall.TestSupport.lastToast;
import static com.ixrotia.waterfall.TestSupport.launch;
import static com.ixrotia.waterfall.TestSupport.login;
import static com.ixrotia.waterfall.TestSupport.nav;
import static com.ixrotia.waterfall.TestSupport.settle;
import static com.ixrotia.waterfall.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ixrotia.waterfall.model.request.CreateOrder;
import com.ixrotia.waterfall.model.request.MiniMartRequest;
import com.ixrotia.waterfall.model.response.SavedLocationResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.model.viewmodels.MinimartViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The gates, refusals and other branches of My Services, premier ads, payment and My Orders. */
@RunWith(RobolectricTestRunner.class)
public class ServicesRulesTest {

    /** The latest SweetAlert dialog, or null while the latest dialog is another kind (a progress dialog). */
    static SweetAlertDialog dialog() {
        // The newest dialog created is returned whatever its class, so while a progress dialog is
        // newest this gives null and a waitFor on it keeps polling.
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest instanceof SweetAlertDialog ? (SweetAlertDialog) latest : null;
    }

    /** Texts of all toasts shown so far (Toasty puts the text in the toast's own view). */
    static List<String> toasts() {
        // The toasts are kept in the order they were shown, so contains can find a message that a
        // later toast has since replaced as lastToast.
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Every shown toast is assumed to carry a custom view group whose last child is the
            // text view; a plain text toast would fail this cast.
            ViewGroup view = (ViewGroup) toast.getView();
            texts.add(((TextView) view.getChildAt(view.getChildCount() - 1)).getText().toString());
        }
        return texts;
    }

    static View screen(DashboardActivity activity) {
        return activity.getWindow().getDecorView();
    }

    static CreateOrder orderOf(UserDetailsModel user) {
        // The first order whose user id matches is returned, and null when the user has none,
        // which paymentNeedsAPhoneAndAcceptedTerms relies on.
        for (CreateOrder order : backend().store.orders.values()) {
            if (order.getUserId() == user.getUserId()) return order;
        }
        return null;
    }

    @Test
    public void guestIsSentToLoginFromMyServicesAndMyOrders() {
        // Without a prior login the activity starts as a guest.
        DashboardActivity activity = launch();
        drawer(activity, R.id.nav_myservices);
        // The login dialog is read right after the drawer switches, without waiting for it.
        assertEquals("Please log in to see this page.", dialog().getContentText());
        // The confirm button lives in the dialog's own window, not in the activity's views.
        click(dialog().getWindow().getDecorView(), R.id.confirm_button);
        waitForScreen(activity, R.id.nav_userlogin);
        // loginReturn records the page to come back to after login: "myservices" here and
        // "myorders" below.
        assertEquals("myservices", new ViewModelProvider(activity).get(AppViewModel.class).getLoginReturn());

        drawer(activity, R.id.nav_myorders);
        assertEquals("Please log in to see your orders.", dialog().getContentText());
        click(dialog().getWindow().getDecorView(), R.id.confirm_button);
        waitForScreen(activity, R.id.nav_userlogin);
        assertEquals("myorders", new ViewModelProvider(activity).get(AppViewModel.class).getLoginReturn());
    }

    @Test
    public void getStartedPremierButtonWarnsWhenNothingIsPublished() throws Exception {
        UserDetailsModel user = login("rules-nopub@example.com");
        addLocation(user, "Unpublished Shop", 0, 0, "241234567");
        DashboardActivity activity = launch();
        // The Get Started button opens My Services, which warns when there is no published
        // location; the saved-only location (type 0) does not count.
        click(screen(activity), R.id.myloc_btn);
        waitForScreen(activity, R.id.nav_myservices);
        // The warning can appear after the screen has opened, so the test waits for it rather than
        // reading it at once.
        waitFor(() -> dialog() != null && dialog().isShowing());
        assertEquals("You have no published locations yet. Publish a location first to buy a premier ad or open a Minimart.",
                dialog().getContentText());
        RecyclerView locations = serviceTab(activity, 0);
        // With nothing published, the empty-state view is shown and the list is set to GONE.
        assertTrue(shown(activity, R.id.nodata));
        assertEquals(View.GONE, locations.getVisibility());
    }

    @Test
    public void premierNeedsAPhoneOnTheLocationAndGhanaAsCountry() throws Exception {
        UserDetailsModel user = login("rules-gates@example.com");
        // The first location has an empty phone and the second has a phone, so each one can trip
        // only one gate.
        addLocation(user, "No Phone Spa", 1, 0, "");
        addLocation(user, "Lagos Phone Shop", 1, 0, "8031234567");
        DashboardActivity activity = launch();
        drawer(activity, R.id.nav_myservices);
        pressPremier(activity, "No Phone Spa");
        assertEquals("This location has no phone number. Add one before buying a premier service.",
                dialog().getContentText());
        // A refused premier keeps the user on My Services.
        assertEquals(R.id.nav_myservices, nav(activity).getCurrentDestination().getId());

        drawer(activity, R.id.nav_getstarted);
        ((Spinner) screen(activity).findViewById(R.id.country_spinner)).setSelection(1);
        // The choice reaches the view model through the spinner's listener, so the test waits
        // until the view model holds index 1.
        waitFor(() -> new ViewModelProvider(activity).get(AppViewModel.class).getChooseCountry() == 1);
        drawer(activity, R.id.nav_myservices);
        pressPremier(activity, "Lagos Phone Shop");
        assertEquals("Premier services are only available in Ghana for now. Choose Ghana on the Get Started page.",
                dialog().getContentText());
        assertEquals(R.id.nav_myservices, nav(activity).getCurrentDestination().getId());
    }

    /** Scrolls the Locations tab to the named location, opens its row actions and taps Premier. */
    static void pressPremier(DashboardActivity activity, String name) {
        RecyclerView locations = serviceTab(activity, 0);
        List<SavedLocationResponse.DataBean> shownList =
                new ViewModelProvider(activity).get(AppViewModel.class).getPublishedLocations();
        // The view model's published list is assumed to be in adapter order; the name must be in
        // it, or the loop runs past the end.
        int position = 0;
        while (!shownList.get(position).getName().equals(name)) position++;
        int at = position;
        // Rows off screen have no view holder, so the list is scrolled first and the test waits
        // until the row is bound.
        locations.scrollToPosition(at);
        waitFor(() -> locations.findViewHolderForAdapterPosition(at) != null);
        View row = locations.findViewHolderForAdapterPosition(at).itemView;
        assertEquals(name, text(row, R.id.locationName));
        click(row, R.id.buttonToggle);
        click(row, R.id.buttonPremier);
    }

    @Test
    public void martActionStartsANewMartForAnEventWithoutOne() throws Exception {
        UserDetailsModel user = login("rules-mart@example.com");
        // An event has startTime set, so it lands on the Events tab, and it has a phone for the
        // mart to copy.
        addLocation(user, "Harmattan Concert", 1, 1767225600000L, "201234567");
        DashboardActivity activity = launch();
        drawer(activity, R.id.nav_myservices);
        RecyclerView events = serviceTab(activity, 1);
        waitFor(() -> events.getChildCount() == 1);
        View row = events.getChildAt(0);
        click(row, R.id.buttonToggle);
        // On an event without a mart, the Minimart action opens a new mart form filled from the
        // event.
        click(row, R.id.buttonMinimart);
        waitForScreen(activity, R.id.nav_minimart);
        MiniMartRequest mart = new ViewModelProvider(activity).get(MinimartViewModel.class).getMiniMartList();
        assertEquals("Harmattan Concert", mart.getLocationName());
        // The phone is the fixed country code plus the stored number: "+233" + "201234567".
        assertEquals("+233201234567", mart.getPhoneNo());
        // A new mart starts with an empty expiry date.
        assertEquals("", mart.getExpiryDate());
    }

    @Test
    public void premierRefusesEmptyMessagesAndAMissingPackage() throws Exception {
        DashboardActivity activity = openPremierFor(login("rules-premier@example.com"), "Kwame Barber");
        View premier = screen(activity);
        // Send with every field empty stops at the first message field and sets its error.
        click(premier, R.id.usrbtn_premier_send);
        assertEquals("This field is required.", ((EditText) premier.findViewById(R.id.premier_message1)).getError());

        type(premier, R.id.premier_message1, "Sharp cuts");
        type(premier, R.id.premier_message2, "Walk-ins welcome");
        type(premier, R.id.premier_message3, "Kids half price");
        // With all messages filled but no package chosen, the refusal is a toast and the screen
        // stays open.
        click(premier, R.id.usrbtn_premier_send);
        assertEquals("Please choose a package and fill in the ad text.", lastToast());
        assertEquals(R.id.nav_premierAds, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void paymentNeedsAPhoneAndAcceptedTerms() throws Exception {
        UserDetailsModel user = login("rules-terms@example.com");
        DashboardActivity activity = openPremierFor(user, "Abena Prints");
        orderGoldAd(activity);
        View payment = screen(activity);
        // An empty phone is refused before the terms panel can appear.
        type(payment, R.id.premier_phone_number, "");
        click(payment, R.id.usrbtn_premier_send);
        assertEquals("Please enter the mobile money phone number.", lastToast());
        assertFalse(shown(activity, R.id.terms_con));

        // A number written with a space and a hyphen passes the phone check, so the refusal that
        // follows comes from the unticked terms.
        type(payment, R.id.premier_phone_number, "024 123-4567");
        click(payment, R.id.usrbtn_premier_send);
        click(payment, R.id.usrbtn_premier_paynow);
        assertEquals("Please accept the terms and conditions first.", lastToast());
        // Any request is given time to finish before the store is checked for an order, which must
        // not exist.
        settle(300);
        assertNull(orderOf(user));
    }

    @Test
    public void cashPaymentIsTakenOfflineAndTheOrderStaysUnpaid() throws Exception {
        UserDetailsModel user = login("rules-cash@example.com");
        DashboardActivity activity = openPremierFor(user, "Kojo Hardware");
        orderGoldAd(activity);
        View payment = screen(activity);
        ((Spinner) payment.findViewById(R.id.carrier_choose_spinner)).setSelection(3);
        waitFor(() -> !shown(activity, R.id.carrier_phone_layout));
        click(payment, R.id.usrbtn_premier_send);
        // Pay later is not offered for cash.
        assertFalse(shown(activity, R.id.usrbtn_premier_paylater));
        check(payment, R.id.checkbox_terms);
        // With cash, Pay now goes straight to My Orders with no OTP step.
        click(payment, R.id.usrbtn_premier_paynow);
        waitForScreen(activity, R.id.nav_myorders);
        waitFor(() -> shown(activity, R.id.usrbtn_order_pay));
        // The confirmation toast is searched in the full list because the unpaid notice shown
        // later replaces it as the last toast.
        assertTrue(toasts().contains("Order received. We will contact you to collect the cash payment."));
        assertEquals("This order has not been paid yet.", lastToast());
        assertEquals("Cash", orderOf(user).getProvider());
        assertEquals(0, orderOf(user).getPayment());
    }

    @Test
    public void anEmptyOrWrongCodeDoesNotConfirmThePayment() throws Exception {
        UserDetailsModel user = login("rules-otp@example.com");
        DashboardActivity activity = openPremierFor(user, "Adwoa Bakery");
        orderGoldAd(activity);
        View payment = screen(activity);
        click(payment, R.id.usrbtn_premier_send);
        check(payment, R.id.checkbox_terms);
        click(payment, R.id.usrbtn_premier_paynow);
        waitFor(() -> shown(activity, R.id.otp_con));

        // An empty code is refused with a toast and the OTP panel stays.
        click(payment, R.id.usrbtn_premier_otp);
        assertEquals("Please enter the code sent to your phone.", lastToast());
        type(payment, R.id.premier_otp, "12345");
        // A code the backend rejects sends the user to My Orders with a toast, and the order stays
        // unpaid.
        click(payment, R.id.usrbtn_premier_otp);
        waitForScreen(activity, R.id.nav_myorders);
        assertTrue(toasts().contains("The code was not accepted."));
        waitFor(() -> shown(activity, R.id.usrbtn_order_pay));
        assertEquals(0, storedOrder(orderOf(user).getOrderId()).getPayment());
    }

    @Test
    public void myOrdersWithoutOrdersShowsTheEmptyText() throws Exception {
        // The user is signed in but never orders, so My Orders has nothing to list.
        login("rules-noorders@example.com");
        DashboardActivity activity = launch();
        drawer(activity, R.id.nav_myorders);
        // The empty text appears once loading ends and the order list stays hidden.
        waitFor(() -> shown(activity, R.id.ordernodata));
        assertFalse(shown(activity, R.id.orderView));
    }
}
