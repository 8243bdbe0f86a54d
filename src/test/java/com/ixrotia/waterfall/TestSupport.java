package com.ixrotia.waterfall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.Gson;
import com.ixrotia.waterfall.model.request.RegisterRequest;
import com.ixrotia.waterfall.model.response.LoginResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.network.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Shared test plumbing: one backend stand-in per test JVM, the app pointed at it, waiting for replies. */
public final class TestSupport {

    private static BackendServer backend;

    private TestSupport() {
    }

    /**
     * Starts the backend stand-in once and points ApiClient's base-URL setting at it. Robolectric
     * loads this class again for each sandbox (test classes or methods with another @Config or
     * @GraphicsMode), each with its own stand-in, so the JVM-wide setting is pointed at this
     * sandbox's one on every call.
     */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            backend = BackendServer.start();
        }
        System.setProperty("waterfall.api.url", backend.url());
        return backend;
    }

    /** Runs the main looper (where Retrofit delivers replies) until the condition holds, for at most 15 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending replies arrive: runs the main looper for the given time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Text of the latest toast, or null. Toasty's toasts carry it in their own view (its last TextView). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() instanceof ViewGroup) {
            ViewGroup view = (ViewGroup) toast.getView();
            return ((TextView) view.getChildAt(view.getChildCount() - 1)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    public static DashboardActivity launch() {
        return launchController().get();
    }

    /** As launch, keeping the controller, so a test can rebuild the activity as a rotation does. */
    public static ActivityController<DashboardActivity> launchController() {
        backend();
        noTileDownloads();
        return Robolectric.buildActivity(DashboardActivity.class).setup();
    }

    /**
     * Map tiles come from tile servers that can't be had: with no active network osmdroid's tile
     * downloader stays idle, so maps run without tiles and never reach out (Retrofit and Glide do
     * not look at the network state).
     */
    public static void noTileDownloads() {
        shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    public static NavController nav(DashboardActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /**
     * Registers an email account with the stand-in and stores the login the way the app does
     * (user_login_data, token type joined to the access token), so the next launch is logged in.
     */
    public static UserDetailsModel login(String email) throws Exception {
        backend();
        RegisterRequest request = new RegisterRequest();
        request.setUsername(email.substring(0, email.indexOf('@')));
        request.setEmail(email);
        request.setPassword("secret-" + email);
        request.setLogin_Type("Email");
        ApiClient.apiInterface().registerUser(request).execute();
        // an Email account gets its password by mail: sign in with it as the login screen does
        request.setPassword(backend.store.accountByEmail(email).secrets.get("Email"));
        LoginResponse.DataBean data = ApiClient.apiInterface().passwordLogin(request).execute().body().getData();
        UserDetailsModel user = new UserDetailsModel(data.getId(), request.getUsername(), "", email,
                data.getTokenType() + data.getAccessToken(), data.getRefreshToken());
        user.setLoginDate(System.currentTimeMillis());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("user_login_data", new Gson().toJson(user)).commit();
        return user;
    }

    /**
     * The screen as a user sees it at the phone size the tests run at (robolectric.properties): drawn
     * to target/screenshots/NAME.png (with native graphics), then every control on screen that
     * listens for taps must show something (a picture, a word or a background) and be at least 40dp
     * each way, tabs stand above their pages, and each caption (an id ending in Header or _placemat)
     * stands above or before its value (the view named like it without the ending, else the next
     * view beside it).
     */
    public static void assertUsable(Activity activity, String name) throws IOException {
        settle(100);
        // the next frames, where the last changes are laid out
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        View root = activity.getWindow().getDecorView();
        drawScreen(activity, name);
        List<String> faults = new ArrayList<>();
        check(root, root.getWidth(), faults);
        if (!faults.isEmpty()) {
            throw new AssertionError(name + ": " + faults);
        }
    }

    /** Draws the activity's window to target/screenshots/NAME.png (a picture only with native graphics). */
    public static File drawScreen(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }

    private static void check(View view, int screenWidth, List<String> faults) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (!view.isShown() || at[0] + view.getWidth() <= 0 || at[0] >= screenWidth) {
            return; // hidden, or off to the side (a closed drawer, another page)
        }
        float dp = view.getResources().getDisplayMetrics().density;
        String id = idName(view);
        if (view.hasOnClickListeners() && view.isClickable()) {
            if (view.getWidth() < 40 * dp || view.getHeight() < 40 * dp) {
                faults.add(id + " is " + Math.round(view.getWidth() / dp) + "x" + Math.round(view.getHeight() / dp) + "dp");
            }
            if (!showsSomething(view)) {
                faults.add(id + " shows nothing");
            }
        }
        if (view instanceof TextView && id.matches(".+(Header|header|_placemat)")) {
            View value = valueOf(view, id.replaceAll("_?(Header|header|placemat)$", ""));
            int[] v = new int[2];
            if (value != null && value.isShown()) {
                value.getLocationOnScreen(v);
                boolean below = v[1] >= at[1] + view.getHeight() - 1;
                boolean after = Math.abs(v[1] - at[1]) < view.getHeight() && v[0] >= at[0] + view.getWidth() - 1;
                if (!below && !after) {
                    faults.add("caption " + id + " is not before " + idName(value));
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            View pager = null; // a shown pager that comes before any tab strip beside it
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof ViewPager2 && child.isShown()) {
                    pager = child;
                } else if (child instanceof TabLayout && pager != null) {
                    faults.add(idName(pager) + " stands above its tabs");
                }
                check(child, screenWidth, faults);
            }
        }
    }

    private static View valueOf(View caption, String stem) {
        ViewGroup parent = (ViewGroup) caption.getParent();
        int id = caption.getResources().getIdentifier(stem, "id", caption.getContext().getPackageName());
        View named = id == 0 ? null : parent.findViewById(id);
        if (named != null) {
            return named;
        }
        int index = parent.indexOfChild(caption);
        return index + 1 < parent.getChildCount() ? parent.getChildAt(index + 1) : null;
    }

    private static boolean showsSomething(View view) {
        if (!view.isShown()) {
            return false;
        }
        if (view.getBackground() != null && !(view.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) view.getBackground()).getAlpha() == 0)) {
            return true;
        }
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null;
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsSomething(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return view.getClass().getSimpleName();
        }
    }
}
