/*
 * Launches the dashboard against the shared backend and checks what start-up loads and restores.
 * Each test first edits the backend's in-memory store, then launches through TestSupport. It then
 * polls the main looper with waitFor until the expected state appears, and only then asserts. The
 * tests cover a full reference-data sync into the view models and the local locations table, a
 * category with no subcategories beside an empty direction list, and an old stored login being
 * removed at start.
 */
package com.ixrotia.waterfall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.ixrotia.waterfall.model.response.CategoryResponse;
import com.ixrotia.waterfall.model.response.DirectionsResponse;
import com.ixrotia.waterfall.model.response.SavedLocationResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;
import com.ixrotia.waterfall.model.viewmodels.MinimartViewModel;
import com.ixrotia.waterfall.utils.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** J1: start-up restores state and syncs the reference data from the backend. */
@RunWith(RobolectricTestRunner.class)
public class StartupSyncTest {

    @Test
    public void startDownloadsCategoriesDirectionsNamesAndPrices() {
        BackendServer backend = TestSupport.backend();
        // Edits to the shared store are made under its lock, the same lock the second test takes
        // when it restores the store.
        synchronized (backend.store) {
            for (String name : new String[]{"Startup Bakery", "Startup Clinic"}) {
                SavedLocationResponse.DataBean bean = new SavedLocationResponse.DataBean();
                bean.setName(name);
                bean.setType(1);
                backend.store.locations.put(backend.store.nextId(), bean);
            }
        }
        DashboardActivity activity = TestSupport.launch();
        AppViewModel app = new ViewModelProvider(activity).get(AppViewModel.class);
        MinimartViewModel mart = new ViewModelProvider(activity).get(MinimartViewModel.class);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Start-up counts as done once both preference keys exist, directions are non-empty,
        // categories hold more than the header row and the mini mart price is set; otherwise
        // waitFor fails after 15 s.
        TestSupport.waitFor(() -> prefs.contains("location_data") && prefs.contains("premier_time")
                && app.getDirectionData() != null && app.getDirectionData().size() > 0
                && app.getCategoryData().size() > 1 && app.getMiniMartPrice() != null);

        // categories arrive behind a header row; every category starts with its header subcategory
        assertEquals(backend.store.categories.size() + 1, app.getCategoryData().size());
        // The header row is entry 0, and each real category's first subcategory carries the same
        // text, so the loop starts at index 1.
        String header = activity.getString(R.string.db_cat_header);
        assertEquals(header, app.getCategoryData().get(0).getName());
        for (int i = 1; i < app.getCategoryData().size(); i++) {
            assertEquals(header, app.getCategoryData().get(i).getLocationSubCategories().get(0).getName());
        }
        assertEquals(backend.store.directions.size(), app.getDirectionData().size());
        // Entry 2 of the store's martTypes list is compared with the limit stored under key 3, one
        // above its list index.
        assertEquals((Integer) backend.store.martTypes.get(2).getMaxItem(), mart.getItemLimits().get(3));
        assertTrue(app.getPremierGoldPrice().length() > 0);

        List<String> names = new ArrayList<>();
        // The seeded names must reach the local database; try-with-resources closes the cursor
        // even if a read fails.
        try (Cursor c = DatabaseHelper.getInstance(activity).getReadableDatabase()
                .rawQuery("SELECT suggest_text_1 FROM locations", null)) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        assertTrue(names.contains("Startup Bakery"));
        assertTrue(names.contains("Startup Clinic"));
    }

    @Test
    public void aCategoryWithoutSubcategoriesAndAnEmptyDirectionListStillStart() {
        BackendServer backend = TestSupport.backend();
        CategoryResponse.Category bare = new CategoryResponse.Category();
        bare.setName("Quiet Corner");
        List<DirectionsResponse.Direction> directions;
        synchronized (backend.store) {
            backend.store.categories.add(bare);
            // The directions are copied before clearing so the finally block can put them back.
            // The backend lives for the whole JVM, so later tests would otherwise see an empty
            // list.
            directions = new ArrayList<>(backend.store.directions);
            backend.store.directions.clear();
        }
        try {
            DashboardActivity activity = TestSupport.launch();
            AppViewModel app = new ViewModelProvider(activity).get(AppViewModel.class);
            TestSupport.waitFor(() -> app.getCategoryData().size() > 1);
            // The wait above covers only categories, so the looper runs another 500 ms to let the
            // direction reply land before its size is checked.
            TestSupport.settle(500);
            CategoryResponse.Category shown = app.getCategoryData().get(app.getCategoryData().size() - 1);
            assertEquals("Quiet Corner", shown.getName());
            // A category that arrives with no subcategories still gets the header subcategory,
            // giving exactly one.
            assertEquals(1, shown.getLocationSubCategories().size());
            assertEquals(activity.getString(R.string.db_cat_header), shown.getLocationSubCategories().get(0).getName());
            assertEquals(0, app.getDirectionData().size());
        } finally {
            synchronized (backend.store) {
                backend.store.categories.remove(bare);
                backend.store.directions.addAll(directions);
            }
        }
    }

    @Test
    public void anExpiredLoginWhoseRefreshIsRefusedIsClearedAtStart() {
        TestSupport.backend();
        UserDetailsModel stale = new UserDetailsModel(7, "ama", "", "ama@example.com", "Bearer old", "unknown-refresh");
        // Eight days back: 8 x 24 x 3600 x 1000 = 691,200,000 ms before now.
        stale.setLoginDate(System.currentTimeMillis() - 8L * 24 * 3600 * 1000);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putString("user_login_data", new Gson().toJson(stale)).commit();

        DashboardActivity activity = TestSupport.launch();
        TextView loginAlert = activity.findViewById(R.id.lgnalert);
        // Waits until start-up has removed the stored login; after that the login alert must show
        // the upf_message6 string.
        TestSupport.waitFor(() -> !prefs.contains("user_login_data"));
        assertEquals(activity.getString(R.string.upf_message6), loginAlert.getText().toString());
    }
}
