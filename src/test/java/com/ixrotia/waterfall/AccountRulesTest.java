package com.ixrotia.waterfall;

import static com.ixrotia.waterfall.AccountJobsTest.at;
import static com.ixrotia.waterfall.AccountJobsTest.choosePhoto;
import static com.ixrotia.waterfall.AccountJobsTest.click;
import static com.ixrotia.waterfall.AccountJobsTest.confirm;
import static com.ixrotia.waterfall.AccountJobsTest.emailAccount;
import static com.ixrotia.waterfall.AccountJobsTest.facebookSignIn;
import static com.ixrotia.waterfall.AccountJobsTest.lastDialog;
import static com.ixrotia.waterfall.AccountJobsTest.lastToast;
import static com.ixrotia.waterfall.AccountJobsTest.openEmailLogin;
import static com.ixrotia.waterfall.AccountJobsTest.openLoginPaths;
import static com.ixrotia.waterfall.AccountJobsTest.popups;
import static com.ixrotia.waterfall.AccountJobsTest.storedLogin;
import static com.ixrotia.waterfall.AccountJobsTest.type;
import static com.ixrotia.waterfall.TestSupport.backend;
import static com.ixrotia.waterfall.TestSupport.launch;
import static com.ixrotia.waterfall.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.navigation.NavigationView;
import com.ixrotia.waterfall.model.request.RegisterRequest;
import com.ixrotia.waterfall.network.ApiClient;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import backend.Store;

/** The checks, branches and error paths the account and settings jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Test
    public void emailLoginRefusesABadEmailAndAnEmptyPasswordWithoutCallingTheServer() {
        DashboardActivity activity = launch();
        openEmailLogin(activity);
        // The session count is read once the form is open, so only the send tap could change it.
        int sessions = backend().store.sessions.size();

        // The address has no dot in its domain and the password field stays empty, so the email
        // check and the password check both fail in a single tap.
        type(activity, R.id.email_login, "kofi@mail");
        click(activity, R.id.usrbtn_emaillogin_send);

        // The dialog text is three resource strings joined, so both refusals must appear in one
        // dialog.
        assertEquals(activity.getString(R.string.nelf_message1) + activity.getString(R.string.nelf_message2)
                + activity.getString(R.string.nelf_message3), lastDialog().getContentText());
        assertEquals(R.id.nav_emaillogin, at(activity));
        // The same session count shows that the refused form sent nothing to the server.
        assertEquals(sessions, backend().store.sessions.size());
    }

    @Test
    public void emailLoginWithAWrongPasswordStoresNothing() throws Exception {
        // Seeds a registered email account; the helper returns its password, which is not used
        // here because a different one is typed.
        emailAccount("Ekow Mensah", "ekow@mail.example");
        DashboardActivity activity = launch();
        openEmailLogin(activity);

        type(activity, R.id.email_login, "ekow@mail.example");
        type(activity, R.id.password_login, "not-the-mailed-one");
        click(activity, R.id.usrbtn_emaillogin_send);

        // The toast is matched by its ending, so any prefix the app adds is ignored; waitFor polls
        // until the server's reply has come back.
        waitFor(() -> lastToast() != null && lastToast().endsWith(activity.getString(R.string.db_message8)));
        assertNull(storedLogin());
        assertEquals(R.id.nav_emaillogin, at(activity));
    }

    @Test
    public void createProfileNeedsANameAndAPhoto() {
        DashboardActivity activity = launch();
        openEmailLogin(activity);
        click(activity, R.id.usrbtn_email_createprofile);

        // Only the email is filled in: the name stays empty and no photo is chosen.
        type(activity, R.id.email_login, "akua@mail.example");
        click(activity, R.id.usrbtn_email_createprofile_send);

        assertEquals(activity.getString(R.string.nelf_message1) + activity.getString(R.string.nelf_message4)
                + activity.getString(R.string.nelf_message5), lastDialog().getContentText());
        // No account was created on the backend for the address.
        assertNull(backend().store.accountByEmail("akua@mail.example"));
        assertTrue(activity.findViewById(R.id.usrbtn_email_createprofile_send).isEnabled()); // the user can try again
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void createProfileForAnExistingEmailAccountIsRefused() throws Exception {
        // The returned password is kept to show later that the existing account's Email secret was
        // not replaced.
        String password = emailAccount("Kojo Addo", "kojo@mail.example");
        DashboardActivity activity = launch();
        openEmailLogin(activity);
        click(activity, R.id.usrbtn_email_createprofile);

        type(activity, R.id.name_login, "Kojo Again");
        type(activity, R.id.email_login, "kojo@mail.example");
        choosePhoto(activity);
        click(activity, R.id.usrbtn_email_createprofile_send);

        // The refusal arrives as a toast after the server's answer, not as a local dialog.
        waitFor(() -> lastToast() != null && lastToast().endsWith(activity.getString(R.string.nelf_message7)));
        Store.Account account = backend().store.accountByEmail("kojo@mail.example");
        // The account keeps its first name and its password, so the second profile changed
        // nothing.
        assertEquals("Kojo Addo", account.username);
        assertEquals(password, account.secrets.get("Email"));
        assertEquals(R.id.nav_emaillogin, at(activity));
    }

    /**
     * An email that already signs in with Google: the user confirms by signing in with that Google
     * account (loginType true only confirms), then the Email password is added to the same account.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void createProfileForAGoogleEmailAsksForTheGoogleSignInFirst() throws Exception {
        RegisterRequest google = new RegisterRequest();
        google.setUsername("Nana Ofori");
        google.setEmail("nana@gmail.example");
        // For a Google registration the password field carries the Google account id, which the
        // store keeps as the account's Google secret (checked below).
        google.setPassword("google-id-9");
        google.setLogin_Type("Google");
        backend();
        ApiClient.apiInterface().registerUser(google).execute();
        DashboardActivity activity = launch();
        openEmailLogin(activity);
        click(activity, R.id.usrbtn_email_createprofile);
        type(activity, R.id.name_login, "Nana Ofori");
        type(activity, R.id.email_login, "nana@gmail.example");
        choosePhoto(activity);
        click(activity, R.id.usrbtn_email_createprofile_send);

        // The app detects that the address already belongs to a Google login and asks for
        // confirmation instead of creating a profile.
        waitFor(() -> lastDialog() != null && activity.getString(R.string.nelf_message10).equals(lastDialog().getContentText()));
        confirm(lastDialog());
        // Confirming starts the Google sign-in for a result; its intent and request code are taken
        // from the shadow activity.
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, signIn.requestCode);
        // The signed-in account carries the same id and email as the earlier registration.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("google-id-9", "id-token-9", "nana@gmail.example",
                "Nana Ofori", "Nana", "Ofori", Uri.parse("https://photos.example/nana.png"), 4102444800L, "obf-9",
                Collections.emptySet());
        // The result is delivered to the activity with the account under the "googleSignInAccount"
        // extra, as a sign-in screen would return it.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));

        // The Email secret is added to the existing account rather than creating a second one.
        waitFor(() -> backend().store.accountByEmail("nana@gmail.example").secrets.containsKey("Email"));
        Store.Account stored = backend().store.accountByEmail("nana@gmail.example");
        assertEquals("google-id-9", stored.secrets.get("Google"));
        waitFor(() -> at(activity) == R.id.nav_map);
        // the Google sign-in only confirmed the address: no Google login was stored
        assertNull(storedLogin());
    }

    @Test
    @Config(shadows = AccountJobsTest.ShadowGraphMe.class)
    public void facebookProfileWithoutEmailIsRefused() throws Exception {
        DashboardActivity activity = launch();
        openLoginPaths(activity);
        int accounts = backend().store.accounts.size();

        // The Facebook profile has an id and names but no email field.
        facebookSignIn(activity, new JSONObject().put("id", "fb-id-8").put("first_name", "Ato").put("last_name", "Quaye"));

        // The app falls back to the user profile screen and reports the missing email in a toast.
        waitFor(() -> at(activity) == R.id.nav_userprofile);
        assertTrue(lastToast().endsWith(activity.getString(R.string.db_message3)));
        assertNull(storedLogin());
        // An unchanged account count shows that no account was registered.
        assertEquals(accounts, backend().store.accounts.size());
    }

    @Test
    public void lostPasswordRefusesABadEmail() {
        DashboardActivity activity = launch();
        openEmailLogin(activity);
        click(activity, R.id.usrbtn_email_forgotpassword);
        // Outbox size before the tap, so an unchanged size shows that no reset mail was sent.
        int mails = backend().store.outbox.size();

        type(activity, R.id.email_login, "not an email");
        click(activity, R.id.usrbtn_email_forgotpassword_send);

        // Here the dialog holds only the email message, unlike the three-part dialog of the login
        // form.
        assertEquals(activity.getString(R.string.nelf_message2), lastDialog().getContentText());
        assertEquals(R.id.nav_emaillogin, at(activity));
        assertEquals(mails, backend().store.outbox.size());
    }

    @Test
    public void aSignInAskedForByAnotherScreenReturnsToIt() {
        DashboardActivity activity = launch();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_mylocations, 0);
        shadowOf(Looper.getMainLooper()).idle();
        confirm(lastDialog());
        assertEquals(R.id.nav_userlogin, at(activity));

        // The login button starts the Google sign-in for a result.
        click(activity, R.id.btn_login);
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        GoogleSignInAccount account = GoogleSignInAccount.zaa("google-id-3", "id-token-3", "afia@gmail.example",
                "Afia Sarpong", "Afia", "Sarpong", null, 4102444800L, "obf-3", Collections.emptySet());
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));

        // After the login is stored, navigation returns to the screen that asked for it, not to
        // the default screen.
        waitFor(() -> storedLogin() != null && at(activity) == R.id.nav_mylocations);
    }

    @Test
    public void deleteWithARevokedLoginKeepsTheLocalLogin() throws Exception {
        // Logs in on the backend and keeps the user id, so that user's sessions can be found
        // below.
        int userId = TestSupport.login("fiifi@mail.example").getUserId();
        DashboardActivity activity = launch();
        click(activity, R.id.lgnalert);
        // The user's sessions are removed on the server under the store's own lock, revoking the
        // login that the app still holds locally.
        synchronized (backend().store) {
            backend().store.sessions.removeIf(session -> session.accountId == userId);
        }

        // Deleting now reaches the server with a session it no longer knows.
        click(activity, R.id.usrbtn_delprofile);
        confirm(lastDialog());

        // The failed delete is reported by a toast, and the local login and the profile screen
        // stay as they were.
        waitFor(() -> lastToast() != null && lastToast().endsWith(activity.getString(R.string.db_message19)));
        assertEquals("fiifi@mail.example", storedLogin().getEmailAddress());
        assertEquals(R.id.nav_userprofile, at(activity));
    }

    @Test
    public void messagingNeedsALoginAndAMessage() throws Exception {
        DashboardActivity activity = launch();
        // Logged out, the message-us button is hidden; the drawer header's email link is then the
        // only way in, and it asks for a login.
        assertEquals(View.GONE, activity.findViewById(R.id.usrbtn_messageus).getVisibility());
        View header = ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0);
        header.findViewById(R.id.companyEmail).performClick();
        assertEquals(activity.getString(R.string.db_message2), lastDialog().getContentText());
        confirm(lastDialog());
        assertEquals(R.id.nav_userprofile, at(activity));

        // A second activity is launched after the login, so the button shows on it.
        TestSupport.login("kweku@mail.example");
        DashboardActivity loggedIn = launch();
        click(loggedIn, R.id.usrbtn_messageus);
        assertEquals(R.id.nav_sendMessage, at(loggedIn));
        int mails = backend().store.outbox.size();
        // Sending with an empty message sets a field error and queues no mail.
        click(loggedIn, R.id.usrbtn_contact_send);
        assertEquals(loggedIn.getString(R.string.loc_message9), ((EditText) loggedIn.findViewById(R.id.email_message)).getError());
        assertEquals(mails, backend().store.outbox.size());
    }

    @Test
    public void helpBalloonsStayHiddenWhileTheTutorialSwitchIsOn() {
        DashboardActivity activity = launch();
        openEmailLogin(activity);
        // The main looper is idled so that any pending help balloon would have been shown before
        // the count is taken.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, popups(activity).size());
    }
}
