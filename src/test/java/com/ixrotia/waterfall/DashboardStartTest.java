/*
 * Builds the dashboard activity from scratch under Robolectric and checks three things: the
 * navigation controller starts on the get-started destination, that screen's scroll view is
 * present and usable, and the drawer menu holds exactly the twelve listed destinations.
 */
package com.ixrotia.waterfall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.Menu;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class DashboardStartTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void appStartsOnGetStartedWithTheDrawerDestinations() throws Exception {
        // setup() drives the activity through create, start and resume, so the nav host has
        // already placed its start destination before the controller is asked for it.
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(R.id.nav_getstarted, nav.getCurrentDestination().getId());
        assertNotNull(activity.findViewById(R.id.getstarted_scroll));
        TestSupport.assertUsable(activity, "get-started");

        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        int[] top = {R.id.nav_getstarted, R.id.nav_businessbrowser, R.id.nav_addlocations, R.id.nav_addlocations_gps,
                R.id.nav_invite, R.id.nav_map, R.id.nav_mylocations, R.id.nav_mylandmarks, R.id.nav_myevents,
                R.id.nav_myservices, R.id.nav_myorders, R.id.nav_userprofile};
        // Checking the size as well as finding each id means an extra, unlisted drawer item also
        // fails the test.
        assertEquals(top.length, menu.size());
        for (int id : top) {
            assertNotNull(menu.findItem(id));
        }
    }
}
