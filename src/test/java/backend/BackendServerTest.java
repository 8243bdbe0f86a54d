package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrotia.waterfall.model.request.CreateOrder;
import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.request.NameRequest;
import com.ixrotia.waterfall.model.request.NewLocationNamesRequest;
import com.ixrotia.waterfall.model.request.RegisterRequest;
import com.ixrotia.waterfall.model.request.SendOtpRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Rules of the backend stand-in, checked over HTTP the way the app talks to it. */
public class BackendServerTest {

    private final Gson gson = new Gson();
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void accountsIssueTokensAndWrongTokensAreRefused() throws Exception {
        assertEquals(401, call("DELETE", "auth/account/delete-user-account", null, "Bearer nonsense").code);

        RegisterRequest check = register("Emailcert", "ama@example.com");
        assertEquals("absent", call("POST", "auth/account/registration", check, null).body.get("message").getAsString());

        Reply created = call("POST", "auth/account/registration", register("Email", "ama@example.com"), null);
        assertEquals("Password Generation mail send successful", created.body.get("message").getAsString());
        assertEquals("Email", call("POST", "auth/account/registration", check, null).body.get("message").getAsString());

        // the generated password went out by mail; a wrong one is refused
        String mail = server.store.outbox.get(server.store.outbox.size() - 1);
        RegisterRequest login = register("Emaillogin", "ama@example.com");
        login.setPassword("wrong");
        assertEquals(0, call("POST", "auth/account/login-with-email-password", login, null).body.get("status").getAsInt());
        login.setPassword(mail.substring(mail.indexOf("password is: ") + 13));
        JsonObject user = call("POST", "auth/account/login-with-email-password", login, null).body.getAsJsonObject("data");
        assertTrue(user.get("id").getAsInt() > 0);
        String token = user.get("tokenType").getAsString() + user.get("accessToken").getAsString();

        // a refresh gives a new pair and retires the old access token
        JsonObject renewed = call("GET", "auth/account/refresh-token-validity/" + user.get("refreshToken").getAsString(),
                null, null).body.getAsJsonObject("data");
        assertNotEquals(user.get("accessToken"), renewed.get("accessToken"));
        assertEquals(401, call("DELETE", "auth/account/delete-user-account", null, token).code);
        String newToken = renewed.get("tokenType").getAsString() + renewed.get("accessToken").getAsString();
        assertEquals(1, call("DELETE", "auth/account/delete-user-account", null, newToken).body.get("status").getAsInt());
        assertEquals("absent", call("POST", "auth/account/registration", check, null).body.get("message").getAsString());
    }

    @Test
    public void aPublishedLocationIsFoundByNameAndInTheNameLists() throws Exception {
        String token = googleUser("kofi@example.com");
        String before = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(System.currentTimeMillis() - 60000));
        CreateRouteRequestV1 route = new CreateRouteRequestV1();
        route.setName("Auntie Muni Waakye");
        route.setType(1);
        route.setCategory(1);
        route.setCategoryType(102);
        CreateRouteRequestV1.LandmarkData landmark = new CreateRouteRequestV1.LandmarkData();
        landmark.setLandmarkName("Blue kiosk");
        landmark.setLandmarkDirections(3);
        route.addToLandmarkData(landmark);
        assertEquals(401, call("POST", "location/map-location", route, null).code);
        assertEquals(1, call("POST", "location/map-location", route, token).body.get("status").getAsInt());
        assertEquals(0, call("POST", "location/map-location", route, token).body.get("status").getAsInt());

        NameRequest name = new NameRequest();
        name.setName("auntie muni waakye");
        JsonObject found = call("POST", "location/public/map-location/get-location-by-name", name, null).body.getAsJsonObject("data");
        assertEquals("Auntie Muni Waakye", found.get("name").getAsString());
        assertEquals(1, found.getAsJsonArray("locationLandmarks").get(0).getAsJsonObject().get("orderingNo").getAsInt());
        assertTrue(call("POST", "location/map-location/confirm-by-name", name, token).body.get("data").getAsBoolean());

        JsonElement all = call("GET", "location/public/map-location/get-all-location-names", null, null).body.get("data");
        assertEquals(found.get("id"), all.getAsJsonArray().get(0).getAsJsonObject().get("id"));
        NewLocationNamesRequest since = new NewLocationNamesRequest();
        since.setDate(before);
        assertEquals(1, call("POST", "location/public/map-location/get-location-by-date", since, null).body.getAsJsonArray("data").size());
        since.setDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(System.currentTimeMillis() + 60000)));
        assertEquals(0, call("POST", "location/public/map-location/get-location-by-date", since, null).body.getAsJsonArray("data").size());
    }

    @Test
    public void mobileMoneyAsksForACodeAndTheOrderStaysUnpaid() throws Exception {
        String token = googleUser("esi@example.com");
        CreateOrder order = new CreateOrder();
        order.setOrderType("ad");
        order.setAmount(300);
        order.setProvider("MTN");
        order.setPayment(1);
        order.setPaymentPhoneNo("233241234567");
        JsonObject charge = call("POST", "ecommerce/service-order", order, token).body.getAsJsonObject("data");
        assertEquals("send_otp", charge.get("status").getAsString());
        int orderId = charge.get("orderId").getAsInt();

        SendOtpRequest otp = new SendOtpRequest();
        otp.setId(orderId);
        otp.setOtp(server.store.pendingOtps.get(orderId) + 1);
        assertEquals("invalid_otp", call("POST", "ecommerce/service-order/submit-order-otp", otp, token)
                .body.getAsJsonObject("data").get("status").getAsString());
        otp.setOtp(server.store.pendingOtps.get(orderId));
        assertEquals("pay_offline", call("POST", "ecommerce/service-order/submit-order-otp", otp, token)
                .body.getAsJsonObject("data").get("status").getAsString());
        assertEquals(0, server.store.orders.get(orderId).getPayment());
        assertEquals("send_otp", call("PUT", "ecommerce/service-order/pay-by-id/" + orderId, null, token)
                .body.getAsJsonObject("data").get("status").getAsString());

        order.setProvider("Cash");
        order.setPayment(2);
        assertEquals("cash_payment", call("POST", "ecommerce/service-order", order, token).body.getAsJsonObject("data").get("status").getAsString());
        order.setProvider("MTN");
        order.setPayment(0);
        assertEquals("pay_later", call("POST", "ecommerce/service-order", order, token).body.getAsJsonObject("data").get("status").getAsString());
        int userId = server.store.accountByEmail("esi@example.com").id;
        for (JsonElement o : call("GET", "ecommerce/service-order/get-by-user-id/" + userId, null, token).body.getAsJsonArray("data")) {
            assertEquals(0, o.getAsJsonObject().get("payment").getAsInt());
        }
    }

    private RegisterRequest register(String type, String email) {
        RegisterRequest req = new RegisterRequest();
        req.setUsername("Test User");
        req.setEmail(email);
        req.setPassword("irrelevant");
        req.setLogin_Type(type);
        return req;
    }

    /** Registers with Google and returns the Authorization value as the app stores it. */
    private String googleUser(String email) throws Exception {
        RegisterRequest req = register("Google", email);
        req.setPassword("google-id-" + email);
        JsonObject data = call("POST", "auth/account/registration", req, null).body.getAsJsonObject("data");
        assertNotNull(data.get("accessToken"));
        return data.get("tokenType").getAsString() + data.get("accessToken").getAsString();
    }

    private static final class Reply {
        int code;
        JsonObject body;
    }

    private Reply call(String method, String path, Object body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(gson.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        }
        Reply reply = new Reply();
        reply.code = c.getResponseCode();
        try (InputStream in = reply.code < 400 ? c.getInputStream() : c.getErrorStream()) {
            reply.body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        return reply;
    }
}
