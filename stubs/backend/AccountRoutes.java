// Stand-in for the app's REST backend: the account endpoints (auth/...). Mail the real server
// would send (generated passwords, messages to the company) goes to Store.outbox.
package backend;

import static backend.BackendServer.blank;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

import com.ixrotia.waterfall.model.request.RegisterRequest;
import com.ixrotia.waterfall.model.request.SendWebEmail;
import com.ixrotia.waterfall.model.response.LoginResponse;

import java.security.SecureRandom;

final class AccountRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Store store;

    private AccountRoutes(Store store) {
        this.store = store;
    }

    static void register(BackendServer server) {
        AccountRoutes a = new AccountRoutes(server.store);
        server.route("POST", "auth/account/registration", false, a::registration);
        server.route("POST", "auth/account/login-with-email-password", false, a::login);
        server.route("GET", "auth/account/forgot-password/(.+)", false, r -> a.forgotPassword(r.param(1)));
        server.route("GET", "auth/account/refresh-token-validity/(.+)", false, r -> a.refresh(r.param(1)));
        server.route("DELETE", "auth/account/delete-user-account", true, r -> a.delete(r.user));
        server.route("POST", "auth/email/send-mail", true, a::sendMail);
    }

    /**
     * login_Type "Emailcert" only checks the address: "absent", or the sign-in that owns it.
     * "Email" creates the account (or adds a password to a Google/Facebook one) and mails a
     * generated password. "Google"/"Facebook" register or sign in with the provider's account id
     * as password and answer "success" with tokens.
     */
    private BackendServer.Reply registration(BackendServer.Request r) {
        RegisterRequest req = r.body(RegisterRequest.class);
        String type = req.getLogin_Type();
        if (blank(req.getEmail()) || blank(type)) return fail("Email and login type are required");
        Store.Account account = store.accountByEmail(req.getEmail());
        switch (type) {
            case "Emailcert":
                if (account == null) return ok("absent", null);
                return ok(account.secrets.containsKey("Email") ? "Email" : account.loginType, null);
            case "Email":
                if (account != null && account.secrets.containsKey("Email")) return fail("Email");
                if (account == null) account = newAccount(req);
                else setPhoto(account, req.getPhotoString());
                mailPassword(account);
                return ok("Password Generation mail send successful", user(account, null));
            case "Google":
            case "Facebook":
                String providerId = r.text(RegisterRequest.class, "password");
                if (blank(providerId)) return fail(type + " account id is required");
                if (account == null) account = newAccount(req);
                String known = account.secrets.get(type);
                if (known != null && !known.equals(providerId)) return fail("This email belongs to another " + type + " account");
                account.secrets.put(type, providerId);
                if (blank(account.photoUrl)) setPhoto(account, req.getPhotoString());
                return ok("success", user(account, store.newSession(account)));
            default:
                return fail("Unknown login type " + type);
        }
    }

    private BackendServer.Reply login(BackendServer.Request r) {
        Store.Account account = store.accountByEmail(r.text(RegisterRequest.class, "email"));
        String password = r.text(RegisterRequest.class, "password");
        if (account == null || password == null || !password.equals(account.secrets.get("Email"))) {
            return fail("Invalid email or password");
        }
        return ok("success", user(account, store.newSession(account)));
    }

    private BackendServer.Reply forgotPassword(String email) {
        Store.Account account = store.accountByEmail(email);
        if (account == null) return fail("Email not found");
        mailPassword(account);
        return ok("Password Generation mail send successful", null);
    }

    /** A live refresh token gets a new token pair; an unknown or expired one is refused. */
    private BackendServer.Reply refresh(String refreshToken) {
        long now = System.currentTimeMillis();
        for (Store.Session s : store.sessions) {
            if (s.refreshToken.equals(refreshToken) && now - s.issuedAt < Store.REFRESH_TTL) {
                store.renew(s);
                return ok("success", user(store.account(s.accountId), s));
            }
        }
        return fail("Invalid or expired refresh token");
    }

    /** Removes the account, its sessions, its locations (with their marts) and its unused landmarks. */
    private BackendServer.Reply delete(Store.Account user) {
        store.sessions.removeIf(s -> s.accountId == user.id);
        store.locations.values().removeIf(l -> l.getUserId() == user.id && LocationRoutes.forget(store, l));
        store.landmarks.values().removeIf(lm -> lm.getUserId() == user.id && LocationRoutes.uses(store, lm) == 0);
        store.dropImage(user.photoUrl);
        store.accounts.remove(user);
        return ok("success", null);
    }

    private BackendServer.Reply sendMail(BackendServer.Request r) {
        String message = r.text(SendWebEmail.class, "message");
        if (blank(message)) return fail("The message is empty");
        store.outbox.add("To: company | From: " + r.text(SendWebEmail.class, "firstName") + " <"
                + r.text(SendWebEmail.class, "email") + "> (account " + r.user.id + ") | Subject: "
                + r.text(SendWebEmail.class, "subject") + " | " + message);
        return ok("Mail sent", null);
    }

    private Store.Account newAccount(RegisterRequest req) {
        Store.Account a = new Store.Account();
        a.id = store.nextId();
        a.username = req.getUsername();
        a.email = req.getEmail().trim();
        a.loginType = req.getLogin_Type();
        setPhoto(a, req.getPhotoString());
        store.accounts.add(a);
        return a;
    }

    private void setPhoto(Store.Account a, String photo) {
        String url = store.saveImage(photo);
        if (!url.isEmpty()) {
            store.dropImage(a.photoUrl);
            a.photoUrl = url;
        }
    }

    /** Sets a new generated email password and "mails" it. */
    private void mailPassword(Store.Account a) {
        StringBuilder password = new StringBuilder();
        String chars = "abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        for (int i = 0; i < 10; i++) password.append(chars.charAt(RANDOM.nextInt(chars.length())));
        a.secrets.put("Email", password.toString());
        store.outbox.add("To: " + a.email + " | Subject: Your Waterfall password | Your password is: " + password);
    }

    private static LoginResponse.DataBean user(Store.Account a, Store.Session s) {
        return BackendServer.bean(LoginResponse.DataBean.class, "id", a.id, "username", a.username,
                "email", a.email, "photoUrl", a.photoUrl,
                "tokenType", s == null ? null : Store.TOKEN_TYPE,
                "accessToken", s == null ? null : s.accessToken,
                "refreshToken", s == null ? null : s.refreshToken);
    }
}
