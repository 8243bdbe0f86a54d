// Stand-in for the app's REST backend: reference lists, locations and events, landmarks and the
// premier lists (location/... and v1/landmark/...). Only published locations (type 1) are public.
package backend;

import static backend.BackendServer.blank;
import static backend.BackendServer.copy;
import static backend.BackendServer.fail;
import static backend.BackendServer.merge;
import static backend.BackendServer.ok;
import static backend.BackendServer.same;

import com.ixrotia.waterfall.model.request.CreateRouteRequestV1;
import com.ixrotia.waterfall.model.request.LandmarksWithinBoundsRequest;
import com.ixrotia.waterfall.model.request.LocLandImageDeleteRequest;
import com.ixrotia.waterfall.model.request.NameRequest;
import com.ixrotia.waterfall.model.request.NewLocationNamesRequest;
import com.ixrotia.waterfall.model.request.TransferRouteRequest;
import com.ixrotia.waterfall.model.request.UploadLandmarkImage;
import com.ixrotia.waterfall.model.response.AllLocationNameResponse;
import com.ixrotia.waterfall.model.response.LandmarkResponse;
import com.ixrotia.waterfall.model.response.MiniMartResponse;
import com.ixrotia.waterfall.model.response.SavedLocationResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

final class LocationRoutes {

    /** Location fields only the server sets; images and landmarks are handled on their own. */
    private static final String[] SERVER_OWNED = {"id", "userId", "martId", "martExpiryDate", "isActiveMiniMart",
            "activeInPremierLocation", "premierLocationMessages", "distance", "imageUrl", "adImageUrl",
            "locationLandmarks"};

    private final Store store;

    private LocationRoutes(Store store) {
        this.store = store;
    }

    static void register(BackendServer server) {
        LocationRoutes l = new LocationRoutes(server.store);
        Store st = server.store;
        server.route("GET", "location/location-category", false, r -> ok("success", st.categories));
        server.route("GET", "location/location-direction", false, r -> ok("success", st.directions));
        server.route("GET", "location/premier/get-price", false, r -> ok("success", st.premierPrices));
        server.route("GET", "location/premier/get-locations/(\\d+)", false, r -> l.premier(r.intParam(1)));

        server.route("POST", "location/map-location", true, r -> l.save(r, 0));
        server.route("PUT", "location/map-location/(\\d+)", true, r -> l.save(r, r.intParam(1)));
        server.route("GET", "location/map-location/get-by-user-id/(\\d+)", true, r -> l.byUser(r));
        server.route("DELETE", "location/map-location/delete-location-by-id/(\\d+)", true, r -> l.delete(r));
        server.route("POST", "location/map-location/confirm-by-name", true,
                r -> l.nameTaken(r, l.locationNamed(r.text(NameRequest.class, "name")) != null));
        server.route("POST", "location/map-location/transfer-location-navigation", true, r -> l.transferLocation(r));
        server.route("POST", "location/map-location/delete-location-landmark-image", true, r -> l.deleteImages(r));
        server.route("POST", "location/public/map-location/get-by-category", false, r -> l.byCategory(r));
        server.route("POST", "location/public/map-location/get-location-by-name", false, r -> l.byName(r));
        server.route("GET", "location/public/map-location/get-all-location-names", false, r -> l.names(0));
        server.route("POST", "location/public/map-location/get-location-by-date", false, r -> l.namesSince(r));

        server.route("POST", "location/map-landmark/confirm-by-name", true,
                r -> l.nameTaken(r, l.landmarkNamed(r.text(NameRequest.class, "name"), null) != null));
        server.route("POST", "location/map-landmark/get-by-name", false, r -> l.landmarkByName(r));
        server.route("GET", "location/map-landmark/get-by-user-id/(\\d+)", true, r -> l.landmarksOfUser(r));
        server.route("POST", "location/map-landmark/get-bounded-landmarks", true, r -> l.bounded(r));
        server.route("PUT", "location/map-landmark/(\\d+)", true, r -> l.editLandmark(r));
        server.route("POST", "location/map-landmark/transfer-navigation", true, r -> l.transferLandmark(r));
        server.route("POST", "v1/landmark/add-landmark-image", false, r -> l.landmarkImage(r));
    }

    // ---- locations and events ----

    /** Creates (id 0) or updates a location with its images and its chain of landmarks. */
    private BackendServer.Reply save(BackendServer.Request r, int id) {
        CreateRouteRequestV1 req = r.body(CreateRouteRequestV1.class);
        SavedLocationResponse.DataBean old = store.locations.get(id);
        if (id > 0 && old == null) return fail("Location not found");
        if (old != null && old.getUserId() != r.user.id) return fail(403, "Not your location");
        if (blank(req.getName())) return fail("A name is required");
        SavedLocationResponse.DataBean taken = locationNamed(req.getName());
        if (taken != null && taken != old) return fail("Name already exists");

        SavedLocationResponse.DataBean loc = merge(old, r.body, SavedLocationResponse.DataBean.class, SERVER_OWNED);
        if (old == null) {
            loc.setRouteId(store.nextId());
            loc.setUserId(r.user.id);
        }
        if (old == null || !same(old.getName(), loc.getName())) {
            store.locationNamedAt.put(loc.getRouteId(), System.currentTimeMillis());
        }
        // an empty image keeps the stored one; removals come through delete-location-landmark-image
        loc.setLocationUri(replaceImage(old == null ? "" : old.getLocationUri(), req.getLocationUri()));
        loc.setAdImage(replaceImage(old == null ? "" : old.getAdImage(), req.getAdImage()));
        ArrayList<CreateRouteRequestV1.LandmarkData> chain = new ArrayList<>();
        for (CreateRouteRequestV1.LandmarkData sent : req.getLandmarkData()) {
            LandmarkResponse.DataBean lm = store.landmarks.get(sent.getLandmark_Id());
            if (lm == null) {
                lm = new LandmarkResponse.DataBean();
                lm.setLandmark_Id(store.nextId());
                lm.setUserId(r.user.id);
                lm.setLandmarkImage("");
                store.landmarks.put(lm.getLandmark_Id(), lm);
            }
            // another user's landmark is used as it is
            if (lm.getUserId() == r.user.id) applyLandmark(lm, sent);
            if (!chain.contains(lm)) chain.add(lm);
        }
        loc.setLandmarkData(chain);
        store.locations.put(loc.getRouteId(), loc);
        return ok("success", null);
    }

    private BackendServer.Reply byUser(BackendServer.Request r) {
        if (r.intParam(1) != r.user.id) return fail(403, "Not your account");
        List<SavedLocationResponse.DataBean> list = new ArrayList<>();
        for (SavedLocationResponse.DataBean loc : store.locations.values()) {
            if (loc.getUserId() == r.user.id) list.add(view(loc));
        }
        return ok(list.isEmpty() ? "No Locations Found" : "success", list);
    }

    private BackendServer.Reply delete(BackendServer.Request r) {
        SavedLocationResponse.DataBean loc = store.locations.get(r.intParam(1));
        if (loc == null) return fail("Location not found");
        if (loc.getUserId() != r.user.id) return fail(403, "Not your location");
        forget(store, loc);
        store.locations.remove(loc.getRouteId());
        return ok("success", null);
    }

    /** Drops what hangs on a location that is going away: its pictures, name date, mart and items. Returns true. */
    static boolean forget(Store store, SavedLocationResponse.DataBean loc) {
        store.dropImage(loc.getLocationUri());
        store.dropImage(loc.getAdImage());
        store.locationNamedAt.remove(loc.getRouteId());
        MiniMartResponse.DataBean mart = store.martOfLocation(loc.getRouteId());
        if (mart != null) MartRoutes.forget(store, mart);
        return true;
    }

    /** Hands the location, the landmarks the sender owns on it and its mart to the account with the email. */
    private BackendServer.Reply transferLocation(BackendServer.Request r) {
        SavedLocationResponse.DataBean loc = store.locations.get((int) r.number(TransferRouteRequest.class, "objectId"));
        if (loc == null) return fail("Location not found");
        if (loc.getUserId() != r.user.id) return fail(403, "Not your location");
        Store.Account to = store.accountByEmail(r.text(TransferRouteRequest.class, "email"));
        if (to == null) return fail("Email not found");
        loc.setUserId(to.id);
        for (CreateRouteRequestV1.LandmarkData lm : loc.getLandmarkData()) {
            if (lm.getUserId() == r.user.id) lm.setUserId(to.id);
        }
        MiniMartResponse.DataBean mart = store.martOfLocation(loc.getRouteId());
        if (mart != null) mart.setUserId(String.valueOf(to.id));
        return ok("success", null);
    }

    /** Type 1 clears a location image, 2 its ad image, 3 a landmark image; all must be the caller's. */
    private BackendServer.Reply deleteImages(BackendServer.Request r) {
        List<LocLandImageDeleteRequest.ImageDeleteData> batch = r.body(LocLandImageDeleteRequest.class).getImageDeleteData();
        for (LocLandImageDeleteRequest.ImageDeleteData d : batch) {
            Object target = d.getDeletedType() == 3 ? store.landmarks.get(d.getId())
                    : d.getDeletedType() == 1 || d.getDeletedType() == 2 ? store.locations.get(d.getId()) : null;
            if (target == null) return fail("Image " + d.getId() + " of type " + d.getDeletedType() + " not found");
            int owner = target instanceof LandmarkResponse.DataBean ? ((LandmarkResponse.DataBean) target).getUserId()
                    : ((SavedLocationResponse.DataBean) target).getUserId();
            if (owner != r.user.id) return fail(403, "Not your picture");
        }
        for (LocLandImageDeleteRequest.ImageDeleteData d : batch) {
            if (d.getDeletedType() == 3) {
                store.dropImage(store.landmarks.get(d.getId()).getLandmarkImage());
                store.landmarks.get(d.getId()).setLandmarkImage("");
            } else if (d.getDeletedType() == 1) {
                store.dropImage(store.locations.get(d.getId()).getLocationUri());
                store.locations.get(d.getId()).setLocationUri("");
            } else {
                store.dropImage(store.locations.get(d.getId()).getAdImage());
                store.locations.get(d.getId()).setAdImage("");
            }
        }
        return ok("success", null);
    }

    /** Published locations of a category; subcategory 0 (the spinner's header) means all of them. */
    private BackendServer.Reply byCategory(BackendServer.Request r) {
        CreateRouteRequestV1 req = r.body(CreateRouteRequestV1.class);
        List<SavedLocationResponse.DataBean> list = new ArrayList<>();
        for (SavedLocationResponse.DataBean loc : store.locations.values()) {
            if (loc.isType() == 1 && loc.getCategory() == req.getCategory()
                    && (req.getCategoryType() == 0 || loc.getCategoryType() == req.getCategoryType())) {
                list.add(view(loc));
            }
        }
        return ok(list.isEmpty() ? "No Locations Found" : "success", list);
    }

    private BackendServer.Reply byName(BackendServer.Request r) {
        SavedLocationResponse.DataBean loc = locationNamed(r.text(NameRequest.class, "name"));
        if (loc == null || loc.isType() != 1) return fail("Location not found");
        return ok("success", view(loc));
    }

    /** Names and ids of the published locations named at or after the given time. */
    private BackendServer.Reply names(long since) {
        List<AllLocationNameResponse.DataBean> list = new ArrayList<>();
        for (SavedLocationResponse.DataBean loc : store.locations.values()) {
            Long namedAt = store.locationNamedAt.get(loc.getRouteId());
            if (loc.isType() == 1 && (namedAt == null ? 0 : namedAt) >= since) {
                list.add(BackendServer.bean(AllLocationNameResponse.DataBean.class, "id", loc.getRouteId(), "name", loc.getName()));
            }
        }
        return ok("success", list);
    }

    private BackendServer.Reply namesSince(BackendServer.Request r) {
        String date = r.text(NewLocationNamesRequest.class, "date");
        try {
            return names(new SimpleDateFormat(Store.DATE_FORMAT).parse(date).getTime());
        } catch (ParseException | NullPointerException e) {
            return fail(400, "date must look like " + Store.DATE_FORMAT);
        }
    }

    /** Published locations marked as premier ads (a paid service), at most n. */
    private BackendServer.Reply premier(int n) {
        List<SavedLocationResponse.DataBean> list = new ArrayList<>();
        for (SavedLocationResponse.DataBean loc : store.locations.values()) {
            if (list.size() < n && loc.isType() == 1 && loc.getActiveInPremierLocation()) list.add(view(loc));
        }
        return ok("success", list);
    }

    private BackendServer.Reply nameTaken(BackendServer.Request r, boolean taken) {
        if (blank(r.text(NameRequest.class, "name"))) return fail("A name is required");
        return ok(taken ? "Name already exists" : "Name available", taken);
    }

    // ---- landmarks ----

    private BackendServer.Reply landmarkByName(BackendServer.Request r) {
        List<LandmarkResponse.DataBean> list = new ArrayList<>();
        for (LandmarkResponse.DataBean lm : store.landmarks.values()) {
            if (lm.getLandmarkType() == 1 && same(lm.getLandmarkName(), r.text(NameRequest.class, "name"))) list.add(view(lm));
        }
        return list.isEmpty() ? fail("No Landmarks Found") : ok("success", list);
    }

    private BackendServer.Reply landmarksOfUser(BackendServer.Request r) {
        if (r.intParam(1) != r.user.id) return fail(403, "Not your account");
        List<LandmarkResponse.DataBean> list = new ArrayList<>();
        for (LandmarkResponse.DataBean lm : store.landmarks.values()) {
            if (lm.getUserId() == r.user.id) list.add(view(lm));
        }
        return ok(list.isEmpty() ? "No Landmarks Found" : "success", list);
    }

    /** Published landmarks, and the caller's own, inside the box. */
    private BackendServer.Reply bounded(BackendServer.Request r) {
        double north = r.number(LandmarksWithinBoundsRequest.class, "north");
        double south = r.number(LandmarksWithinBoundsRequest.class, "south");
        double east = r.number(LandmarksWithinBoundsRequest.class, "east");
        double west = r.number(LandmarksWithinBoundsRequest.class, "west");
        List<LandmarkResponse.DataBean> list = new ArrayList<>();
        for (LandmarkResponse.DataBean lm : store.landmarks.values()) {
            if (lm.getLandmarkLat() <= north && lm.getLandmarkLat() >= south && lm.getLandmarkLng() <= east
                    && lm.getLandmarkLng() >= west && (lm.getLandmarkType() == 1 || lm.getUserId() == r.user.id)) {
                list.add(view(lm));
            }
        }
        return ok(list.isEmpty() ? "No Landmarks Found" : "success", list);
    }

    private BackendServer.Reply editLandmark(BackendServer.Request r) {
        LandmarkResponse.DataBean lm = store.landmarks.get(r.intParam(1));
        if (lm == null) return fail("Landmark not found");
        if (lm.getUserId() != r.user.id) return fail(403, "Not your landmark");
        CreateRouteRequestV1.LandmarkData sent = r.body(CreateRouteRequestV1.LandmarkData.class);
        if (blank(sent.getLandmarkName())) return fail("A name is required");
        if (landmarkNamed(sent.getLandmarkName(), lm) != null) return fail("Name already exists");
        // the app sends turn 0 here: a turn is changed only while its route is edited
        if (sent.getLandmarkDirections() == 0) sent.setLandmarkDirections(lm.getLandmarkDirections());
        applyLandmark(lm, sent);
        return ok("success", null);
    }

    /** An unknown email is answered with status 1 and "Email not found", as the app expects. */
    private BackendServer.Reply transferLandmark(BackendServer.Request r) {
        LandmarkResponse.DataBean lm = store.landmarks.get((int) r.number(TransferRouteRequest.class, "objectId"));
        if (lm == null) return fail("Landmark not found");
        if (lm.getUserId() != r.user.id) return fail(403, "Not your landmark");
        Store.Account to = store.accountByEmail(r.text(TransferRouteRequest.class, "email"));
        if (to == null) return ok("Email not found", null);
        lm.setUserId(to.id);
        return ok("success", null);
    }

    private BackendServer.Reply landmarkImage(BackendServer.Request r) {
        UploadLandmarkImage req = r.body(UploadLandmarkImage.class);
        LandmarkResponse.DataBean lm = req.getLandmark_Id() == null ? null : store.landmarks.get(req.getLandmark_Id());
        if (lm == null) return fail("Landmark not found");
        String url = replaceImage(lm.getLandmarkImage(), req.getLandmark_Image());
        if (url.equals(lm.getLandmarkImage())) return fail("No picture in the request");
        lm.setLandmarkImage(url);
        return ok("success", null);
    }

    // ---- shared ----

    private void applyLandmark(CreateRouteRequestV1.LandmarkData lm, CreateRouteRequestV1.LandmarkData sent) {
        lm.setLandmarkName(sent.getLandmarkName());
        lm.setLandmarkDescription(sent.getLandmarkDescription());
        lm.setLandmarkDirections(sent.getLandmarkDirections());
        lm.setLandmarkLat(sent.getLandmarkLat());
        lm.setLandmarkLng(sent.getLandmarkLng());
        lm.setLandmarkType(sent.getLandmarkType());
        lm.setLandmarkImage(replaceImage(lm.getLandmarkImage(), sent.getLandmarkImage()));
    }

    /** A new picture replaces the stored one; an empty (or unreadable) one keeps it. */
    private String replaceImage(String current, String sent) {
        String url = store.saveImage(sent);
        if (url.isEmpty() || url.equals(current)) return current == null ? "" : current;
        store.dropImage(current);
        return url;
    }

    SavedLocationResponse.DataBean locationNamed(String name) {
        for (SavedLocationResponse.DataBean loc : store.locations.values()) if (same(loc.getName(), name)) return loc;
        return null;
    }

    private LandmarkResponse.DataBean landmarkNamed(String name, LandmarkResponse.DataBean except) {
        for (LandmarkResponse.DataBean lm : store.landmarks.values()) {
            if (lm != except && same(lm.getLandmarkName(), name)) return lm;
        }
        return null;
    }

    /** How many locations use the landmark. */
    static int uses(Store store, CreateRouteRequestV1.LandmarkData lm) {
        int n = 0;
        for (SavedLocationResponse.DataBean loc : store.locations.values()) if (loc.getLandmarkData().contains(lm)) n++;
        return n;
    }

    /** A location as sent: landmarks numbered in route order, and the state of its mart. */
    private SavedLocationResponse.DataBean view(SavedLocationResponse.DataBean loc) {
        SavedLocationResponse.DataBean v = copy(loc, SavedLocationResponse.DataBean.class);
        ArrayList<CreateRouteRequestV1.LandmarkData> chain = new ArrayList<>();
        for (CreateRouteRequestV1.LandmarkData lm : loc.getLandmarkData()) {
            LandmarkResponse.DataBean lv = view(lm);
            lv.setOrderingNo(chain.size() + 1);
            chain.add(lv);
        }
        v.setLandmarkData(chain);
        MiniMartResponse.DataBean mart = store.martOfLocation(loc.getRouteId());
        v.setMiniMartId(mart == null ? 0 : mart.getId());
        v.setMiniMartExpiryDate(mart == null ? null : mart.getExpiryDate());
        v.setActiveMiniMart(mart != null && Store.active(mart));
        return v;
    }

    /** A landmark as sent: serialNo counts the routes using it, userSerialNo those of its owner. */
    private LandmarkResponse.DataBean view(CreateRouteRequestV1.LandmarkData lm) {
        LandmarkResponse.DataBean v = copy(lm, LandmarkResponse.DataBean.class);
        int ownerUses = 0;
        for (SavedLocationResponse.DataBean loc : store.locations.values()) {
            if (loc.getUserId() == lm.getUserId() && loc.getLandmarkData().contains(lm)) ownerUses++;
        }
        v.setSerial_No(uses(store, lm));
        v.setUserSerialNo(ownerUses);
        return v;
    }
}
