/*
 * Drives the account and settings screens of DashboardActivity end to end under Robolectric,
 * checking both what the UI shows and what the backend's Store holds afterwards. Each test starts
 * the activity through TestSupport, moves between screens by clicking views and idling the main
 * looper, and reads the current screen from the NavController's destination id. Activities owned
 * by other libraries (Google sign-in, Facebook login, the gallery and the cropper) are answered
 * through ShadowActivity.receiveResult with the result intents they would return, so the app's own
 * onActivityResult paths run. Store state is read and changed under a lock on the Store, and the
 * stored login is read back from default SharedPreferences as Gson JSON.
 */
package com.ixrotia.waterfall;

import static com.ixrotia.waterfall.TestSupport.backend;
import static com.ixrotia.waterfall.TestSupport.launch;
import static com.ixrotia.waterfall.TestSupport.nav;
import static com.ixrotia.waterfall.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.canhub.cropper.CropFileProvider;
import com.canhub.cropper.CropImage;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.facebook.internal.FacebookInitProvider;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.Gson;
import com.ixrotia.waterfall.model.response.SavedLocationResponse;
import com.ixrotia.waterfall.model.response.UserDetailsModel;
import com.ixrotia.waterfall.model.viewmodels.AppViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import backend.Store;

/**
 * The account and settings jobs J3-J13, each run from the app's start screen against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    // ---- helpers ----

    static void click(Activity activity, int id) {
        // performClick runs listeners at once, but navigation and posted work land on the main
        // looper; idling it makes the screen change visible before the next assertion.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * No idling here; TextWatchers on the field still run synchronously inside setText, so any
     * colour check they make is already done on return.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Destination id of the NavController from TestSupport.nav; tests compare it with R.id.nav_*
     * ids to tell which screen is shown.
     */
    static int at(DashboardActivity activity) {
        return nav(activity).getCurrentDestination().getId();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * The signed-in user is kept as Gson JSON under "user_login_data"; null means nobody is logged
     * in, which several tests assert after logout or deletion.
     */
    static UserDetailsModel storedLogin() {
        String json = prefs().getString("user_login_data", null);
        return json == null ? null : new Gson().fromJson(json, UserDetailsModel.class);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Text of the latest toast (Toasty puts it in a TextView of a custom view). */
    static String lastToast() {
        // Null when no toast has been shown; otherwise every TextView text in the toast's view is
        // joined with spaces, so callers match with endsWith rather than equals.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : String.join(" ", texts(toast.getView()));
    }

    static SweetAlertDialog lastDialog() {
        // Null also when the newest dialog is of another kind, so a caller's null check covers the
        // dialog type too.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof SweetAlertDialog ? (SweetAlertDialog) dialog : null;
    }

    static void confirm(SweetAlertDialog dialog) {
        // The button is found by the dialog library's own id; idling afterwards lets the confirm
        // callback's navigation and preference changes finish.
        dialog.findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first with the parent before its children, children in child order; the result is
     * never null and is empty for a tree without TextViews.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The windows shown over the activity (balloons are popup windows). */
    static List<View> popups(Activity activity) {
        // The shadow window manager lists every attached root view, the activity's own decor view
        // included; removing it from a copy leaves only popups and dialogs and keeps the shadow's
        // list untouched.
        List<View> views = new ArrayList<>(((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews());
        views.remove(activity.getWindow().getDecorView());
        return views;
    }

    /** Taps a balloon: the first view of its window that listens for clicks. */
    static boolean clickBalloon(View view) {
        // Stops at the first view with a click listener, which may be the window root itself;
        // false when no view in the tree listens.
        if (view.hasOnClickListeners()) {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickBalloon(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    static AppViewModel model(DashboardActivity activity) {
        // Owned by the activity, so this returns the same AppViewModel instance the activity's
        // screens share, not a new one.
        return new ViewModelProvider(activity).get(AppViewModel.class);
    }

    /** The "Log In" text in the toolbar, then the profile's login button: the three sign-in ways. */
    static void openLoginPaths(DashboardActivity activity) {
        // From the logged-out toolbar text the profile opens, and its login button leads to the
        // screen with the sign-in buttons.
        click(activity, R.id.lgnalert);
        assertEquals(R.id.nav_userprofile, at(activity));
        click(activity, R.id.usrbtn_loginout);
        assertEquals(R.id.nav_userlogin, at(activity));
    }

    static void openEmailLogin(DashboardActivity activity) {
        openLoginPaths(activity);
        // btn_login3 is the email way; btn_login and btn_login1 are the Google and Facebook ways
        // used in the tests below.
        click(activity, R.id.btn_login3);
        assertEquals(R.id.nav_emaillogin, at(activity));
    }

    /** An Email account as the stand-in holds it after sign-up; returns the mailed password. */
    static String emailAccount(String name, String email) throws Exception {
        // TestSupport.login creates the account and writes a stored login; clearing every
        // preference afterwards keeps the server account but leaves the app logged out, so the
        // test must sign in through the UI.
        TestSupport.login(email);
        prefs().edit().clear().commit();
        // The store is shared with the backend serving requests on another thread, so reads and
        // edits lock on it, as elsewhere in these tests.
        synchronized (backend().store) {
            Store.Account account = backend().store.accountByEmail(email);
            account.username = name;
            // Secrets are keyed by login type; the "Email" entry is the password the app must be
            // given.
            return account.secrets.get("Email");
        }
    }

    // ---- J3, J4: sign in with Google / Facebook ----

    /**
     * The Google sign-in screen belongs to Play services, which is not here. The button runs the
     * app's initializeGoogleAuth up to startActivityForResult(signInIntent, 101); the test then
     * answers that request as the sign-in activity does (RESULT_OK, the GoogleSignInAccount under
     * "googleSignInAccount"), so onActivityResult, GoogleSignIn.getSignedInAccountFromIntent and
     * registerUser run as on a device.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void googleSignInRegistersTheAccountAndShowsTheProfile() throws Exception {
        DashboardActivity activity = launch();
        openLoginPaths(activity);
        TestSupport.assertUsable(activity, "login-paths");

        click(activity, R.id.btn_login);
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, signIn.requestCode);
        // Built with the library's own factory so getSignedInAccountFromIntent can read it back
        // from the extra; its id and email are what the asserts below look for in the Store.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("google-id-17", "id-token-17", "ama@gmail.example",
                "Ama Mensah", "Ama", "Mensah", Uri.parse("https://photos.example/ama.png"), 4102444800L, "obf-17",
                Collections.emptySet());
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));

        // Registration reaches the backend asynchronously, so the test polls until the login is
        // stored and the profile screen is shown.
        waitFor(() -> storedLogin() != null && at(activity) == R.id.nav_userprofile);
        Store.Account stored = backend().store.accountByEmail("ama@gmail.example");
        assertEquals("google-id-17", stored.secrets.get("Google"));
        assertEquals(stored.id, storedLogin().getUserId());
        // The shown name carries two trailing spaces and the expected text includes them, so any
        // change in how the name is formatted fails here.
        assertEquals("Ama Mensah  ", text(activity, R.id.usr_name));
        // upf_message7 is the toolbar text while logged in; upf_message6 is what later tests
        // expect after logout.
        assertEquals(activity.getString(R.string.upf_message7), text(activity, R.id.lgnalert));
    }

    /** Answers the app's Graph "me" request with the profile the Graph API would send. */
    @Implements(GraphRequest.class)
    public static class ShadowGraphMe {
        /**
         * Static because Robolectric creates a shadow per GraphRequest; the test sets the answer
         * before the app's request is made.
         */
        static JSONObject me;
        @RealObject
        private GraphRequest request;

        /**
         * Replaces the network call: only the "me" path is answered, posted to the main looper so
         * the callback runs later as a real response would; other paths get no callback, and
         * callers receive null instead of a task.
         */
        @Implementation
        protected GraphRequestAsyncTask executeAsync() {
            if ("me".equals(request.getGraphPath())) {
                JSONObject answer = me;
                new Handler(Looper.getMainLooper()).post(() ->
                        request.getCallback().onCompleted(new GraphResponse(request, null, answer.toString(), answer)));
            }
            return null;
        }
    }

    /**
     * Facebook's login screen and Graph API are not here. The button runs initializeFacebookAuth up
     * to LoginManager starting FacebookActivity (request 64206); the test answers as FacebookActivity
     * does (the LoginClient.Result with an access token for the SDK's own request), and the Graph
     * "me" request is answered by ShadowGraphMe. The app's callback, registerUser and navigation
     * run as on a device.
     */
    @Test
    @Config(shadows = ShadowGraphMe.class)
    public void facebookSignInRegistersTheAccountAndShowsTheProfile() throws Exception {
        DashboardActivity activity = launch();
        openLoginPaths(activity);
        facebookSignIn(activity, new JSONObject().put("id", "fb-id-5").put("first_name", "Kofi")
                .put("last_name", "Boateng").put("email", "kofi@fb.example"));

        waitFor(() -> storedLogin() != null && at(activity) == R.id.nav_userprofile);
        Store.Account stored = backend().store.accountByEmail("kofi@fb.example");
        assertEquals("fb-id-5", stored.secrets.get("Facebook"));
        // The stored photo address is derived from the Graph id, so it carries fb-id-5.
        assertEquals("https://graph.facebook.com/fb-id-5/picture?type=normal", storedLogin().getPhotoUrl());
        assertEquals("Kofi Boateng  ", text(activity, R.id.usr_name));
    }

    /**
     * Taps the Facebook button on the sign-in screen and answers as FacebookActivity and the Graph
     * API would, with the given profile.
     */
    static void facebookSignIn(DashboardActivity activity, JSONObject me) throws Exception {
        // On a device facebook-core's provider initializes the SDK at start-up; Robolectric leaves
        // manifest providers to the test.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.ixrotia.waterfall.FacebookInitProvider");
        click(activity, R.id.btn_login1);
        // The request code is checked so the result below goes to the login request the SDK is
        // waiting for.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(64206, started.requestCode);
        // The SDK's own LoginClient.Request travels in the started intent; reusing it keeps the
        // result matched to that request and supplies the application id for the token.
        LoginClient.Request request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY)
                .getParcelable(LoginFragment.EXTRA_REQUEST);
        // Token text and user id come from the profile's id, e.g. "fb-id-5" gives the token
        // "fb-token-fb-id-5"; the permissions granted are email and public_profile.
        AccessToken token = new AccessToken("fb-token-" + me.getString("id"), request.getApplicationId(), me.getString("id"),
                Arrays.asList("email", "public_profile"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                null, null, null);
        // Must be set before the result is delivered, because the app's success callback sends the
        // "me" request that ShadowGraphMe answers from this field.
        ShadowGraphMe.me = me;
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)));
    }

    // ---- J5: log in with email and password ----

    @Test
    public void emailLoginStoresTheLoginAndShowsTheProfile() throws Exception {
        String password = emailAccount("Esi Owusu", "esi@mail.example");
        TestSupport.backend();
        TestSupport.noTileDownloads();
        // Built here instead of through launch() so the test keeps the controller to pause and
        // resume the activity later.
        org.robolectric.android.controller.ActivityController<DashboardActivity> controller =
                org.robolectric.Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity activity = controller.get();
        openEmailLogin(activity);

        type(activity, R.id.email_login, "esi@mail.example");
        type(activity, R.id.password_login, password);
        click(activity, R.id.usrbtn_emaillogin_send);

        // Only the move to the profile is awaited; the stored login is read after it.
        waitFor(() -> at(activity) == R.id.nav_userprofile);
        UserDetailsModel login = storedLogin();
        assertEquals(backend().store.accountByEmail("esi@mail.example").id, login.getUserId());
        assertEquals("Esi Owusu", login.getUsername());
        // The stored access token starts with the Store's token type.
        assertTrue(login.getAccessToken().startsWith(Store.TOKEN_TYPE));
        assertEquals("esi@mail.example", text(activity, R.id.usr_contact));
        assertEquals(activity.getString(R.string.upf_message5), text(activity, R.id.usrbtn_loginout));

        // logged out, the profile opened by the login comes back logged out after the app is left
        click(activity, R.id.usrbtn_loginout);
        confirm(lastDialog());
        // Pausing and resuming stand for leaving and coming back; the assert checks the profile
        // still shows the logged-out button afterwards.
        controller.pause().resume();
        assertEquals(activity.getString(R.string.userprofile_loginbutton), text(activity, R.id.usrbtn_loginout));
    }

    // ---- J6: create a profile with email ----

    /**
     * The gallery and the cropper's screen are other activities: the test answers the pick
     * (request from CropImage.startPickImageActivity) with a picture's content Uri, and the crop
     * with the result CropImageActivity returns, a content Uri of the cropper's FileProvider.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void createProfileWithPhotoRegistersAndMailsAPassword() throws Exception {
        DashboardActivity activity = launch();
        openEmailLogin(activity);
        TestSupport.assertUsable(activity, "email-login");
        click(activity, R.id.usrbtn_email_createprofile);
        // Create-profile mode shows the name field and hides the password field.
        assertTrue(activity.findViewById(R.id.name_login).isShown());
        assertFalse(activity.findViewById(R.id.password_login).isShown());

        type(activity, R.id.name_login, "Yaw Asante");
        type(activity, R.id.email_login, "yaw@mail.example");
        choosePhoto(activity);
        click(activity, R.id.usrbtn_email_createprofile_send);

        // The dialog titled db_message15 marks the end of registration; the map destination is
        // checked only after it appears.
        waitFor(() -> lastDialog() != null && activity.getString(R.string.db_message15).equals(lastDialog().getTitleText()));
        assertEquals(R.id.nav_map, at(activity));
        Store.Account account = backend().store.accountByEmail("yaw@mail.example");
        assertEquals("Yaw Asante", account.username);
        assertEquals("Email", account.loginType);
        // The photo address ends in /images/<key>.png and the regex keeps only <key>, e.g.
        // ".../images/abc.png" gives "abc", the key of the Store's image map.
        byte[] photo = backend().store.images.get(account.photoUrl.replaceAll(".*/images/(.*)\\.png", "$1"));
        // The 600 px crop from choosePhoto must reach the server 300 px wide.
        assertEquals(300, BitmapFactory.decodeByteArray(photo, 0, photo.length).getWidth());
        // The newest outbox entry must hold the password now kept as the account's "Email" secret.
        assertTrue(backend().store.outbox.get(backend().store.outbox.size() - 1)
                .contains("Your password is: " + account.secrets.get("Email")));
        // Creating a profile leaves the app logged out; the user still has to sign in with the
        // mailed password.
        assertNull(storedLogin());
    }

    /**
     * Picks and crops a 600 px photo on the email login screen, answering the gallery and the
     * cropper's activity as they would; returns once the app has saved its 300 px copy.
     */
    static void choosePhoto(DashboardActivity activity) throws Exception {
        // the cropper's FileProvider as the manifest declares it (Robolectric leaves manifest providers to the test)
        Robolectric.buildContentProvider(CropFileProvider.class).create(activity.getPackageManager()
                .getProviderInfo(new ComponentName(activity, CropFileProvider.class), PackageManager.GET_META_DATA));
        // Robolectric reports ungranted permissions as denied, so these are granted first to let
        // the app's checks pass and the picker start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity, R.id.usrbtn_selectpic);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The pick starts as a chooser intent; the result is delivered against that same intent so
        // it reaches the app's pick handler.
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // After the pick result the app starts the cropper's activity, which is the next intent
        // started for a result.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.canhub.cropper.CropImageActivity", crop.intent.getComponent().getClassName());
        // A real 600 x 600 JPEG is written so the app has a decodable file behind the cropped Uri.
        File cropped = new File(activity.getCacheDir(), "cropped7.jpg");
        Bitmap square = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The authority must be the one of the provider created above, or getUriForFile throws.
        Uri croppedUri = FileProvider.getUriForFile(activity, "com.ixrotia.waterfall.cropper.fileprovider", cropped);
        // Carries the picked and cropped Uris as the cropper's activity returns them; the
        // remaining fields are left empty or zero.
        CropImage.ActivityResult result = new CropImage.ActivityResult(picked, croppedUri, null, new float[0], null, 0, null, 1);
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result));
        // The resized copy is saved asynchronously; polling MediaStore makes sure the photo exists
        // before the caller taps send.
        waitFor(() -> savedPhotos(activity) > 0);
    }

    /** Pictures the app saved to MediaStore (Robolectric's fake media provider). */
    static int savedPhotos(Activity activity) {
        // Counts every image row, not only those from this test; a null cursor counts as zero.
        try (Cursor c = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null)) {
            return c == null ? 0 : c.getCount();
        }
    }

    // ---- J7: recover a lost password ----

    @Test
    public void lostPasswordMailsANewPassword() throws Exception {
        String oldPassword = emailAccount("Abena Darko", "abena@mail.example");
        DashboardActivity activity = launch();
        openEmailLogin(activity);
        click(activity, R.id.usrbtn_email_forgotpassword);
        // Forgot-password mode hides the password field and leaves only the email.
        assertFalse(activity.findViewById(R.id.password_login).isShown());

        type(activity, R.id.email_login, "abena@mail.example");
        click(activity, R.id.usrbtn_email_forgotpassword_send);

        // The dialog is checked right after the click while the new password is polled for below,
        // since the server change may come later.
        assertEquals(activity.getString(R.string.nelf_message8), lastDialog().getTitleText());
        assertEquals(R.id.nav_userprofile, at(activity));
        Store.Account account = backend().store.accountByEmail("abena@mail.example");
        // account is the Store's live object, so polling its secrets sees the server's change
        // without another lookup.
        waitFor(() -> !oldPassword.equals(account.secrets.get("Email")));
        assertTrue(backend().store.outbox.get(backend().store.outbox.size() - 1)
                .startsWith("To: abena@mail.example | Subject: Your Waterfall password"));
    }

    // ---- J8: view the profile and log out ----

    @Test
    public void profileShowsTheLoginAndLogOutClearsIt() throws Exception {
        TestSupport.login("kwame@mail.example");
        DashboardActivity activity = launch();
        assertEquals(activity.getString(R.string.upf_message7), text(activity, R.id.lgnalert));
        click(activity, R.id.lgnalert);

        // The name carries the same two trailing spaces as in the sign-in tests.
        assertEquals("kwame  ", text(activity, R.id.usr_name));
        assertEquals("kwame@mail.example", text(activity, R.id.usr_contact));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.usrbtn_delprofile).getVisibility());
        Spanned privacy = (Spanned) ((TextView) activity.findViewById(R.id.privacy_statement)).getText();
        // The privacy text must hold exactly one link span.
        assertEquals(1, privacy.getSpans(0, privacy.length(), URLSpan.class).length);

        click(activity, R.id.usrbtn_loginout);
        SweetAlertDialog warning = lastDialog();
        assertEquals(activity.getString(R.string.upf_message8), warning.getContentText());
        confirm(warning);

        assertNull(storedLogin());
        assertEquals(activity.getString(R.string.userprofile_name), text(activity, R.id.usr_name));
        assertEquals(activity.getString(R.string.userprofile_loginbutton), text(activity, R.id.usrbtn_loginout));
        // INVISIBLE rather than GONE: the delete button keeps its place in the layout once logged
        // out.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.usrbtn_delprofile).getVisibility());
        assertEquals(activity.getString(R.string.upf_message6), text(activity, R.id.lgnalert));
        // the server account stays: logging out is local only
        assertNotNull(backend().store.accountByEmail("kwame@mail.example"));
    }

    // ---- J9: delete the account ----

    @Test
    public void deleteAccountRemovesItOnTheServerAndLogsOut() throws Exception {
        UserDetailsModel user = TestSupport.login("adjoa@mail.example");
        DashboardActivity activity = launch();
        click(activity, R.id.lgnalert);

        click(activity, R.id.usrbtn_delprofile);
        SweetAlertDialog warning = lastDialog();
        assertEquals(activity.getString(R.string.upf_message2), warning.getContentText());
        confirm(warning);

        // After deletion the app goes to Get Started; the account must be gone both by email and
        // by id.
        waitFor(() -> at(activity) == R.id.nav_getstarted);
        assertNull(backend().store.accountByEmail("adjoa@mail.example"));
        assertNull(backend().store.account(user.getUserId()));
        assertNull(storedLogin());
        // endsWith because lastToast joins every text of the toast view and other text may come
        // before the message.
        assertTrue(lastToast().endsWith(activity.getString(R.string.db_message18)));
        assertEquals(activity.getString(R.string.upf_message6), text(activity, R.id.lgnalert));
    }

    // ---- J10: send a message to the company ----

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void messageToTheCompanyReachesTheServerWithTheChosenSubject() throws Exception {
        TestSupport.login("yaa@mail.example");
        DashboardActivity activity = launch();
        // The company email link sits in the navigation drawer's header view, so it is found
        // through getHeaderView rather than the activity layout.
        View header = ((com.google.android.material.navigation.NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0);
        header.findViewById(R.id.companyEmail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_sendMessage, at(activity));
        // The form is filled from the stored login, username and email.
        assertEquals("yaa", text(activity, R.id.email_name));
        assertEquals("yaa@mail.example", text(activity, R.id.email_address));
        TestSupport.assertUsable(activity, "send-message");

        ((Spinner) activity.findViewById(R.id.subject_spinner)).setSelection(1);
        type(activity, R.id.email_message, "The map does not load in Kumasi.");
        click(activity, R.id.usrbtn_contact_send);

        // The reply arrives asynchronously; the dialog with content sm_message1 marks that the
        // mail was accepted.
        waitFor(() -> lastDialog() != null && activity.getString(R.string.sm_message1).equals(lastDialog().getContentText()));
        String mail = backend().store.outbox.get(backend().store.outbox.size() - 1);
        // The whole mail is the failure message; spinner position 1 must yield the subject
        // "Technical Support".
        assertTrue(mail, mail.contains("From: yaa <yaa@mail.example>") && mail.contains("Subject: Technical Support")
                && mail.endsWith("| The map does not load in Kumasi."));
        confirm(lastDialog());
        assertEquals(R.id.nav_map, at(activity));
        // the drawer's items still open their own screens from there
        CreateJobsTest.drawer(activity, R.id.nav_getstarted);
        // Drawer items must still lead to their screens after the send flow returned to the map.
        assertEquals(R.id.nav_getstarted, at(activity));
        CreateJobsTest.drawer(activity, R.id.nav_userprofile);
        assertEquals(R.id.nav_userprofile, at(activity));
    }

    // ---- J11: call the company, open its website ----

    @Test
    public void callUsDialsAndWebsiteOpensTheBrowser() {
        DashboardActivity activity = launch();
        click(activity, R.id.usrbtn_callus);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+000 00 000 0000", dial.getData().toString());

        click(activity, R.id.usrbtn_website);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.appsite.example", web.getData().toString());
    }

    // ---- J12: choose the country and the tutorial mode ----

    @Test
    public void countryAndTutorialChoicesAreStoredAndComeBackOnTheNextStart() throws Exception {
        TestSupport.login("efua@mail.example");
        ActivityController<DashboardActivity> first = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity activity = first.get();
        Spinner countries = activity.findViewById(R.id.country_spinner);
        assertEquals("Ghana", countries.getSelectedItem());
        // Index 25 of the country list; the asserts below expect country code 254 and a map centre
        // latitude of -1.282 for it.
        countries.setSelection(25); // Kenya
        shadowOf(Looper.getMainLooper()).idle();
        ((SwitchCompat) activity.findViewById(R.id.getstarted_switch)).setChecked(false);

        // Both choices reach the preferences at once, before any stop.
        assertEquals(25, prefs().getInt("country_switch", -1));
        assertFalse(prefs().getBoolean("view_switch", true));
        assertEquals(Integer.valueOf(254), model(activity).getChooseCountryCode());
        assertEquals(-1.282, model(activity).getMapCenter().getLatitude(), 1e-9);
        assertEquals(R.drawable.flag_main_kenya,
                shadowOf(((ImageView) activity.findViewById(R.id.flag)).getDrawable()).getCreatedFromResId());

        // the user leaves the app (onStop saves the snapshot) and starts it again
        first.pause().stop().destroy();
        // A fresh activity must restore both choices from what the previous one saved.
        DashboardActivity again = launch();
        assertEquals("Kenya", ((Spinner) again.findViewById(R.id.country_spinner)).getSelectedItem());
        assertFalse(((SwitchCompat) again.findViewById(R.id.getstarted_switch)).isChecked());
    }

    // ---- J13: help balloons ----

    @Test
    public void helpBalloonsGuideThroughTheScreensWhenTheTutorialIsOn() {
        // a premier ad, so Get Started shows the premier pop-up whose closing starts its tour
        Store store = backend().store;
        // Parsed from JSON so Gson fills the nested messages bean; 9001 is the key it is stored
        // under and removed by at the end.
        SavedLocationResponse.DataBean ad = new Gson().fromJson("{\"id\":9001,\"name\":\"Kakum Canopy Walk\","
                + "\"viewType\":1,\"activeInPremierLocation\":true,\"premierLocationMessages\":{\"firstMessage\":"
                + "\"Walk above the forest\",\"secondMessage\":\"Open daily\",\"thirdMessage\":\"Guided tours\"}}",
                SavedLocationResponse.DataBean.class);
        synchronized (store) {
            // Locked because the backend reads this map on another thread.
            store.locations.put(9001, ad);
        }
        // The finally block removes the ad even when an assert fails, so later tests against the
        // same Store do not see it.
        try {
            DashboardActivity activity = launch();
            ((SwitchCompat) activity.findViewById(R.id.getstarted_switch)).setChecked(false);

            // Get Started: the tour starts when the premier pop-up is closed
            click(activity, R.id.fab_premier_popup);
            // Tapping the tour's start balloon must bring up the next balloon of the same screen.
            assertTrue(clickBalloon(balloonWith(activity, activity.getString(R.string.help_getstarted_start1))));
            assertNotNull(balloonWith(activity, activity.getString(R.string.help_getstarted2)));

            // User profile (logged out): the start balloon, then the login balloon
            click(activity, R.id.lgnalert);
            assertTrue(clickBalloon(balloonWith(activity, activity.getString(R.string.help_userprofile_start1))));
            assertNotNull(balloonWith(activity, activity.getString(R.string.help_userprofile_login1)));

            // Email login: the start balloon, then the create-profile balloon
            click(activity, R.id.usrbtn_loginout);
            // The email sign-in screen has its own tour, started in the same way.
            click(activity, R.id.btn_login3);
            assertTrue(clickBalloon(balloonWith(activity, activity.getString(R.string.help_emaillogin_start1))));
            assertNotNull(balloonWith(activity, activity.getString(R.string.help_emaillogin_create1)));
        } finally {
            synchronized (store) {
                store.locations.remove(9001);
            }
        }
    }

    /** The shown balloon (popup window) holding the text, or null. */
    static View balloonWith(Activity activity, String text) {
        // Returns the first popup with a TextView whose whole text equals the given text; a
        // partial match does not count.
        for (View v : popups(activity)) {
            if (texts(v).contains(text)) {
                return v;
            }
        }
        return null;
    }
}
