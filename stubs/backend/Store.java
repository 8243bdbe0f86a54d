// Stand-in for the app's REST backend (an outside server that can't be had): the in-memory store.
// The collections are public and hold the app's own model objects, so tests can read them and
// change them directly (for example set an order or a mart subscription to paid, which the
// stand-in itself never does).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrotia.waterfall.model.request.CreateOrder;
import com.ixrotia.waterfall.model.request.OrderItemsRequest;
import com.ixrotia.waterfall.model.response.CategoryResponse;
import com.ixrotia.waterfall.model.response.DirectionsResponse;
import com.ixrotia.waterfall.model.response.LandmarkResponse;
import com.ixrotia.waterfall.model.response.MiniMartItemsResponse;
import com.ixrotia.waterfall.model.response.MiniMartResponse;
import com.ixrotia.waterfall.model.response.PremierPricesResponse;
import com.ixrotia.waterfall.model.response.SavedLocationResponse;
import com.ixrotia.waterfall.model.response.SuperMartPriceResponse;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class Store {

    /** A user account. secrets maps a login type (Email, Google, Facebook) to its password or provider id. */
    public static class Account {
        public int id;
        public String username;
        public String email;
        public String photoUrl;
        public String loginType;
        public final Map<String, String> secrets = new HashMap<>();
    }

    /** One signed-in device: the header value is TOKEN_TYPE + accessToken. */
    public static class Session {
        public int accountId;
        public String accessToken;
        public String refreshToken;
        public long issuedAt;
    }

    public static final String TOKEN_TYPE = "Bearer ";
    public static final long ACCESS_TTL = 8L * 24 * 3600 * 1000;
    public static final long REFRESH_TTL = 30L * 24 * 3600 * 1000;
    /** Dates as the app reads them (device time zone). */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    public final List<Account> accounts = new ArrayList<>();
    public final List<Session> sessions = new ArrayList<>();
    public final List<CategoryResponse.Category> categories = new ArrayList<>();
    public final List<DirectionsResponse.Direction> directions = new ArrayList<>();
    public PremierPricesResponse.DataBean premierPrices;
    /** Index 0 mini, 1 mega, 2 giga (martType 1..3). */
    public final List<SuperMartPriceResponse.DataBean> martTypes = new ArrayList<>();
    public final Map<Integer, SavedLocationResponse.DataBean> locations = new LinkedHashMap<>();
    /** When each location got its current name (epoch ms), for the names-since-date list. */
    public final Map<Integer, Long> locationNamedAt = new HashMap<>();
    public final Map<Integer, LandmarkResponse.DataBean> landmarks = new LinkedHashMap<>();
    public final Map<Integer, MiniMartResponse.DataBean> marts = new LinkedHashMap<>();
    public final Map<Integer, MiniMartItemsResponse.DataBean> martItems = new LinkedHashMap<>();
    public final Map<Integer, CreateOrder> orders = new LinkedHashMap<>();
    /** Order id to the one-time code "sent" to the payer's phone for a mobile-money charge. */
    public final Map<Integer, Integer> pendingOtps = new HashMap<>();
    /** Buyers' orders from marts. */
    public final List<OrderItemsRequest> martOrders = new ArrayList<>();
    /** Uploaded and generated pictures by key; served at {baseUrl}images/{key}.png. */
    public final Map<String, byte[]> images = new HashMap<>();
    /** Every mail and text message the real server would have sent, one string each. */
    public final List<String> outbox = new ArrayList<>();

    final String baseUrl;
    private int lastId = 1000;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public synchronized int nextId() {
        return ++lastId;
    }

    public Account account(int id) {
        for (Account a : accounts) if (a.id == id) return a;
        return null;
    }

    public Account accountByEmail(String email) {
        for (Account a : accounts) if (email != null && a.email.equalsIgnoreCase(email.trim())) return a;
        return null;
    }

    Session newSession(Account account) {
        Session s = new Session();
        s.accountId = account.id;
        renew(s);
        sessions.add(s);
        return s;
    }

    /** Gives the session a new token pair, valid from now. */
    void renew(Session s) {
        s.accessToken = UUID.randomUUID().toString().replace("-", "");
        s.refreshToken = UUID.randomUUID().toString().replace("-", "");
        s.issuedAt = System.currentTimeMillis();
    }

    /** The account whose live session matches the Authorization header, or null. */
    Account authenticate(String header) {
        long now = System.currentTimeMillis();
        for (Session s : sessions) {
            if ((TOKEN_TYPE + s.accessToken).equals(header) && now - s.issuedAt < ACCESS_TTL) return account(s.accountId);
        }
        return null;
    }

    /** A mart counts as active while its paid subscription has not expired. */
    static boolean active(MiniMartResponse.DataBean mart) {
        String expiry = mart.getExpiryDate();
        if (expiry == null || expiry.length() < 19) return false;
        try {
            return new SimpleDateFormat(DATE_FORMAT).parse(expiry.substring(0, 19)).getTime() > System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    static String now() {
        return new SimpleDateFormat(DATE_FORMAT).format(new Date());
    }

    MiniMartResponse.DataBean martOfLocation(int locationId) {
        for (MiniMartResponse.DataBean m : marts.values()) if (m.getLocationId() == locationId) return m;
        return null;
    }

    /**
     * Keeps a picture sent as Base64 and returns the URL it is served at. A value that already is
     * a URL (a Google or Facebook photo, or a picture kept unchanged) is returned as it is; an
     * empty value, or one that is not a picture, gives "".
     */
    String saveImage(String value) {
        if (value == null || value.isEmpty()) return "";
        if (value.startsWith("http://") || value.startsWith("https://")) return value;
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(value);
            if (!isImage(bytes)) return "";
            String key = "img" + nextId();
            images.put(key, bytes);
            return baseUrl + "images/" + key + ".png";
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** PNG, JPEG, GIF or WebP, told by the first bytes. */
    private static boolean isImage(byte[] b) {
        String head = new String(b, 0, Math.min(b.length, 12), StandardCharsets.ISO_8859_1);
        return head.startsWith("\u0089PNG") || head.startsWith("\u00ff\u00d8\u00ff") || head.startsWith("GIF8")
                || (head.startsWith("RIFF") && head.endsWith("WEBP"));
    }

    /** Forgets a picture this store serves; other URLs are left alone. */
    void dropImage(String url) {
        if (url != null && url.startsWith(baseUrl + "images/")) {
            images.remove(url.substring((baseUrl + "images/").length()).replace(".png", ""));
        }
    }

    /** Loads the seed data file: categories, directions (with drawn icons), premier prices, mart types. */
    void seed(Gson gson) throws IOException {
        JsonObject seed;
        try (Reader in = new InputStreamReader(openSeed(), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            categories.add(gson.fromJson(c, CategoryResponse.Category.class));
        }
        for (JsonElement d : seed.getAsJsonArray("directions")) {
            JsonObject o = d.getAsJsonObject();
            String key = "direction" + o.get("id").getAsInt();
            images.put(key, arrow(o.get("angle").getAsDouble()));
            o.addProperty("imageUrl", baseUrl + "images/" + key + ".png");
            directions.add(gson.fromJson(o, DirectionsResponse.Direction.class));
        }
        premierPrices = gson.fromJson(seed.get("premierPrices"), PremierPricesResponse.DataBean.class);
        for (JsonElement t : seed.getAsJsonArray("martTypes")) {
            martTypes.add(gson.fromJson(t, SuperMartPriceResponse.DataBean.class));
        }
        premierPrices.setMiniMartPrice(martTypes.get(0).getPrice());
        premierPrices.setMiniMartDescription(martTypes.get(0).getDescription());
        premierPrices.setMegaMartPrice(martTypes.get(1).getPrice());
        premierPrices.setMegaMartDescription(martTypes.get(1).getDescription());
        premierPrices.setGigaMartPrice(martTypes.get(2).getPrice());
        premierPrices.setGigaMartDescription(martTypes.get(2).getDescription());
    }

    /** seed.json, copied to the class path (backend/seed.json) by the build. */
    private static InputStream openSeed() throws IOException {
        InputStream in = Store.class.getResourceAsStream("seed.json");
        if (in == null) throw new IOException("backend/seed.json not found on the class path");
        return in;
    }

    /** A 96 px PNG arrow turned by the given angle (0 points ahead, 90 to the right). */
    private static byte[] arrow(double degrees) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.rotate(Math.toRadians(degrees), 48, 48);
        g.setColor(new Color(0x1565C0));
        g.fillRect(40, 36, 16, 50);
        g.fillPolygon(new int[]{48, 20, 76}, new int[]{8, 40, 40}, 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
