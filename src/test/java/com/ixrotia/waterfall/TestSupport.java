package com.ixrotia.waterfall;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.ixrotia.waterfall.model.request.RegisterRequest;
import com.ixrotia.waterfall.model.response.LoginResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.network.ApiClient;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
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
        backend();
        noTileDownloads();
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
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
}
