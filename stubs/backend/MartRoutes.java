// Stand-in for the app's REST backend: marts, their categories and items, buyers' mart orders and
// service orders (ecommerce/...). Charging goes to a billing service the stand-in does not have:
// it always answers as if the payment were still open (send_otp, pay_offline, cash_payment,
// pay_later) and never marks an order paid or sets a mart's subscription expiry.
package backend;

import static backend.BackendServer.blank;
import static backend.BackendServer.fail;
import static backend.BackendServer.merge;
import static backend.BackendServer.ok;
import static backend.BackendServer.refuse;

import com.ixrotia.waterfall.model.request.CreateOrder;
import com.ixrotia.waterfall.model.request.MiniMartCategoryRequest;
import com.ixrotia.waterfall.model.request.MiniMarketCategorySingleRequest;
import com.ixrotia.waterfall.model.request.MiniMartItemDetailsRequest;
import com.ixrotia.waterfall.model.request.MiniMartItemImagesRequest;
import com.ixrotia.waterfall.model.request.MiniMartItemsRequest;
import com.ixrotia.waterfall.model.request.MiniMartRequest;
import com.ixrotia.waterfall.model.request.OrderItemsRequest;
import com.ixrotia.waterfall.model.request.SendOtpRequest;
import com.ixrotia.waterfall.model.response.ChargeResponse;
import com.ixrotia.waterfall.model.response.MiniMartItemsResponse;
import com.ixrotia.waterfall.model.response.MiniMartResponse;
import com.ixrotia.waterfall.model.response.SavedLocationResponse;
import com.ixrotia.waterfall.model.response.SuperMartPriceResponse;
import com.ixrotia.waterfall.ui.myorders.OrderItem;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class MartRoutes {

    private static final String[] MART_OWNED = {"id", "userId", "locationId", "locationName", "imageUrl",
            "imageString", "expiryDate", "martCategories"};
    private static final String[] ITEM_OWNED = {"id", "martId", "deactivated", "martItemImages", "martItemDetails"};
    private static final String[] ORDER_OWNED = {"id", "userId", "payment", "createdOn"};
    private static final List<String> ORDER_TYPES = Arrays.asList("ad", "minimart", "megamart", "gigamart", "mart_upgrade");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Store store;

    private MartRoutes(Store store) {
        this.store = store;
    }

    static void register(BackendServer server) {
        MartRoutes m = new MartRoutes(server.store);
        server.route("GET", "ecommerce/mart-type", false, r -> ok("success", server.store.martTypes));

        server.route("POST", "ecommerce/mart-manage", true, m::createMart);
        server.route("PUT", "ecommerce/mart-manage/update-image", true, m::martImage);
        server.route("PUT", "ecommerce/mart-manage/(\\d+)", true, m::updateMart);
        server.route("GET", "ecommerce/mart-manage/by-user-id/(\\d+)", true, m::martsOfUser);
        server.route("GET", "ecommerce/mart-manage/get-mart-by-id/(\\d+)", false, m::mart);
        server.route("POST", "ecommerce/mart-category", true, r -> m.categories(r, true));
        server.route("PUT", "ecommerce/mart-category", true, r -> m.categories(r, false));

        server.route("GET", "ecommerce/mart-item/by-mart-id/(\\d+)", false, m::items);
        server.route("POST", "ecommerce/mart-item", true, m::createItem);
        server.route("PUT", "ecommerce/mart-item/(\\d+)", true, m::updateItem);
        server.route("DELETE", "ecommerce/mart-item/(\\d+)", true, m::toggleItem);
        server.route("POST", "ecommerce/mart-item/add-item-images", false, r -> m.putImages(r, false));
        server.route("PUT", "ecommerce/mart-item/update-item-images", true, r -> m.putImages(r, true));
        server.route("POST", "ecommerce/mart-item/delete-item-images", true, m::deleteImages);
        server.route("PUT", "ecommerce/mart-item/update-item-details", true, m::updateDetails);
        server.route("POST", "ecommerce/mart-item/delete-item-details", true, m::deleteDetails);
        server.route("POST", "ecommerce/mart-item-order", false, m::buyerOrder);

        server.route("POST", "ecommerce/service-order", true, m::createOrder);
        server.route("GET", "ecommerce/service-order/get-by-id/(\\d+)", true, r -> ok("success", m.ownOrder(r.intParam(1), r.user)));
        server.route("PUT", "ecommerce/service-order/pay-by-id/(\\d+)", true, m::payOrder);
        server.route("GET", "ecommerce/service-order/get-by-user-id/(\\d+)", true, m::ordersOfUser);
        server.route("POST", "ecommerce/service-order/submit-order-otp", true, m::submitOtp);
    }

    // ---- marts ----

    /** One mart per location, opened by the location's owner; it starts without a subscription. */
    private BackendServer.Reply createMart(BackendServer.Request r) {
        MiniMartRequest req = r.body(MiniMartRequest.class);
        SavedLocationResponse.DataBean loc = store.locations.get(req.getLocationId());
        if (loc == null) return fail("Location not found");
        if (loc.getUserId() != r.user.id) return fail(403, "Not your location");
        if (store.martOfLocation(loc.getRouteId()) != null) return fail("This location already has a mart");
        MiniMartResponse.DataBean mart = merge(null, r.body, MiniMartResponse.DataBean.class, MART_OWNED);
        checkType(mart);
        mart.setId(store.nextId());
        mart.setUserId(String.valueOf(r.user.id));
        mart.setLocationId(loc.getRouteId());
        mart.setLocationName(loc.getName());
        mart.setImageUrl(store.saveImage(req.getImageString()));
        // the server sends text fields as "", never null: a mart opened without a WhatsApp number has ""
        if (mart.getWhatsappLink() == null) mart.setWhatsappLink("");
        // the categories come back as sent (the app reads three), without ids until mart-category creates them
        ArrayList<MiniMarketCategorySingleRequest> categories = req.getMiniMartCategory() == null ? new ArrayList<>() : req.getMiniMartCategory();
        for (MiniMarketCategorySingleRequest c : categories) {
            c.setId(0);
            c.setMiniMartId(mart.getId());
        }
        mart.setMiniMartCategory(categories);
        store.marts.put(mart.getId(), mart);
        return ok("success", mart);
    }

    /** The tier can be changed only while the mart has never been paid; afterwards it takes an upgrade order. */
    private BackendServer.Reply updateMart(BackendServer.Request r) {
        MiniMartResponse.DataBean old = ownMart(r.intParam(1), r.user);
        String[] owned = MART_OWNED;
        if (!blank(old.getExpiryDate())) {
            owned = Arrays.copyOf(MART_OWNED, MART_OWNED.length + 1);
            owned[MART_OWNED.length] = "martType";
        }
        MiniMartResponse.DataBean mart = merge(old, r.body, MiniMartResponse.DataBean.class, owned);
        checkType(mart);
        store.marts.put(mart.getId(), mart);
        return ok("success", mart);
    }

    private BackendServer.Reply martImage(BackendServer.Request r) {
        MiniMartRequest req = r.body(MiniMartRequest.class);
        MiniMartResponse.DataBean mart = ownMart(req.getId(), r.user);
        String url = store.saveImage(req.getImageString());
        if (url.isEmpty()) return fail("No picture in the request");
        store.dropImage(mart.getImageUrl());
        mart.setImageUrl(url);
        return ok("success", mart);
    }

    private BackendServer.Reply martsOfUser(BackendServer.Request r) {
        if (r.intParam(1) != r.user.id) return fail(403, "Not your account");
        List<MiniMartResponse.DataBean> list = new ArrayList<>();
        for (MiniMartResponse.DataBean mart : store.marts.values()) {
            if (String.valueOf(r.user.id).equals(mart.getUserId())) list.add(mart);
        }
        return ok(list.isEmpty() ? "No Marts Found" : "success", list);
    }

    private BackendServer.Reply mart(BackendServer.Request r) {
        MiniMartResponse.DataBean mart = store.marts.get(r.intParam(1));
        return mart == null ? fail("Mart not found") : ok("success", mart);
    }

    /** Create gives the mart its set of categories with ids; update renames them by id and adds new ones. */
    private BackendServer.Reply categories(BackendServer.Request r, boolean create) {
        MiniMartCategoryRequest req = r.body(MiniMartCategoryRequest.class);
        MiniMartResponse.DataBean mart = ownMart(req.getMiniMartId(), r.user);
        if (req.getMiniMartCategoryPayloads() == null) return fail("No categories in the request");
        ArrayList<MiniMarketCategorySingleRequest> result = create ? new ArrayList<>() : mart.getMiniMartCategory();
        for (MiniMarketCategorySingleRequest sent : req.getMiniMartCategoryPayloads()) {
            MiniMarketCategorySingleRequest c = create ? null : category(mart, sent.getId());
            if (c == null) {
                c = new MiniMarketCategorySingleRequest();
                c.setId(store.nextId());
                result.add(c);
            }
            c.setMiniMartId(mart.getId());
            c.setCategoryName(sent.getCategoryName());
            c.setDescription(sent.getDescription());
        }
        mart.setMiniMartCategory(result);
        return ok("success", result);
    }

    static void forget(Store store, MiniMartResponse.DataBean mart) {
        store.dropImage(mart.getImageUrl());
        store.martItems.values().removeIf(item -> {
            if (item.getMiniMartId() != mart.getId()) return false;
            for (MiniMartItemImagesRequest image : item.getMartItemImages()) store.dropImage(image.getImageUrl());
            return true;
        });
        store.marts.remove(mart.getId());
    }

    // ---- mart items ----

    /** All items of a mart, the deactivated ones included (the owner's lists show them). */
    private BackendServer.Reply items(BackendServer.Request r) {
        if (!store.marts.containsKey(r.intParam(1))) return fail("Mart not found");
        List<MiniMartItemsResponse.DataBean> list = new ArrayList<>();
        for (MiniMartItemsResponse.DataBean item : store.martItems.values()) {
            if (item.getMiniMartId() == r.intParam(1)) list.add(item);
        }
        return ok(list.isEmpty() ? "No Items Found" : "success", list);
    }

    /** A new item with its pictures and prices, within the tier's item limit. */
    private BackendServer.Reply createItem(BackendServer.Request r) {
        MiniMartItemsRequest req = r.body(MiniMartItemsRequest.class);
        MiniMartResponse.DataBean mart = ownMart(req.getMiniMartId(), r.user);
        if (activeItems(mart) >= tier(mart).getMaxItem()) return fail("Item limit reached");
        MiniMartItemsResponse.DataBean item = merge(null, r.body, MiniMartItemsResponse.DataBean.class, ITEM_OWNED);
        checkCategory(mart, item);
        item.setId(store.nextId());
        item.setMiniMartId(mart.getId());
        item.setDeactivated(false);
        item.setMartItemImages(new ArrayList<>());
        item.setMiniMartItemDetails(new ArrayList<>());
        applyImages(item, req.getMartItemImages());
        applyDetails(item, req.getMiniMartItemDetails());
        store.martItems.put(item.getId(), item);
        return ok("success", item);
    }

    /** Name, description, category and product type; pictures and prices have their own endpoints. */
    private BackendServer.Reply updateItem(BackendServer.Request r) {
        MiniMartItemsResponse.DataBean old = ownItem(r.intParam(1), r.user);
        MiniMartItemsResponse.DataBean item = merge(old, r.body, MiniMartItemsResponse.DataBean.class, ITEM_OWNED);
        checkCategory(store.marts.get(item.getMiniMartId()), item);
        store.martItems.put(item.getId(), item);
        return ok("success", item);
    }

    /** DELETE switches an item between active and deactivated; reactivating respects the item limit. */
    private BackendServer.Reply toggleItem(BackendServer.Request r) {
        MiniMartItemsResponse.DataBean item = ownItem(r.intParam(1), r.user);
        boolean deactivated = Boolean.TRUE.equals(item.getDeactivated());
        MiniMartResponse.DataBean mart = store.marts.get(item.getMiniMartId());
        if (deactivated && activeItems(mart) >= tier(mart).getMaxItem()) return fail("Item limit reached");
        item.setDeactivated(!deactivated);
        return ok(deactivated ? "Item activated" : "Item deactivated", null);
    }

    /** add-item-images (sent without a token) only adds; update-item-images also replaces and moves. */
    private BackendServer.Reply putImages(BackendServer.Request r, boolean update) {
        MiniMartItemsRequest req = r.body(MiniMartItemsRequest.class);
        MiniMartItemsResponse.DataBean item = update ? ownItem(req.getId(), r.user) : store.martItems.get(req.getId());
        if (item == null) return fail("Item not found");
        for (MiniMartItemImagesRequest sent : req.getMartItemImages()) {
            if (!update && sent.getId() > 0) return fail("New images carry no id");
        }
        applyImages(item, req.getMartItemImages());
        return ok("success", item);
    }

    private BackendServer.Reply deleteImages(BackendServer.Request r) {
        MiniMartItemsRequest req = r.body(MiniMartItemsRequest.class);
        MiniMartItemsResponse.DataBean item = ownItem(req.getId(), r.user);
        for (MiniMartItemImagesRequest sent : req.getMartItemImages()) image(item, sent.getId());
        for (MiniMartItemImagesRequest sent : req.getMartItemImages()) {
            MiniMartItemImagesRequest image = image(item, sent.getId());
            store.dropImage(image.getImageUrl());
            item.getMartItemImages().remove(image);
        }
        return ok("success", item);
    }

    private BackendServer.Reply updateDetails(BackendServer.Request r) {
        MiniMartItemDetailsRequest req = r.body(MiniMartItemDetailsRequest.class);
        MiniMartItemsResponse.DataBean item = ownItem(req.getId(), r.user);
        if (req.getMiniMartItemDetails() == null) return fail("No details in the request");
        applyDetails(item, req.getMiniMartItemDetails());
        return ok("success", item);
    }

    private BackendServer.Reply deleteDetails(BackendServer.Request r) {
        MiniMartItemDetailsRequest req = r.body(MiniMartItemDetailsRequest.class);
        MiniMartItemsResponse.DataBean item = ownItem(req.getId(), r.user);
        if (req.getMiniMartItemDetails() == null) return fail("No details in the request");
        for (MiniMartItemsRequest.ItemPrices sent : req.getMiniMartItemDetails()) detail(item, sent.getId());
        for (MiniMartItemsRequest.ItemPrices sent : req.getMiniMartItemDetails()) {
            item.getMiniMartItemDetails().remove(detail(item, sent.getId()));
        }
        return ok("success", item);
    }

    /** Images with an id are replaced (when a picture comes) and moved; images without one are added. */
    private void applyImages(MiniMartItemsResponse.DataBean item, List<MiniMartItemImagesRequest> sent) {
        int count = item.getMartItemImages().size();
        for (MiniMartItemImagesRequest s : sent) {
            if (s.getId() > 0) image(item, s.getId());
            else if (blank(s.getFinalImageString())) throw refuse(200, "A new image needs a picture");
            else count++;
        }
        if (count > tier(store.marts.get(item.getMiniMartId())).getMaxItemImage()) throw refuse(200, "Image limit reached");
        for (MiniMartItemImagesRequest s : sent) {
            MiniMartItemImagesRequest image = s.getId() > 0 ? image(item, s.getId()) : new MiniMartItemImagesRequest();
            String url = store.saveImage(s.getFinalImageString());
            if (image.getId() == 0) {
                if (url.isEmpty()) throw refuse(200, "The picture could not be read");
                image.setId(store.nextId());
                item.getMartItemImages().add(image);
            }
            if (!url.isEmpty()) {
                store.dropImage(image.getImageUrl());
                image.setImageUrl(url);
            }
            image.setPosition(s.getPosition());
        }
        item.getMartItemImages().sort(Comparator.comparingInt(MiniMartItemImagesRequest::getPosition));
    }

    /** Rows with an id get the new size and price; rows without one are added. */
    private void applyDetails(MiniMartItemsResponse.DataBean item, List<MiniMartItemsRequest.ItemPrices> sent) {
        for (MiniMartItemsRequest.ItemPrices s : sent) if (s.getId() > 0) detail(item, s.getId());
        for (MiniMartItemsRequest.ItemPrices s : sent) {
            MiniMartItemsRequest.ItemPrices row = s.getId() > 0 ? detail(item, s.getId()) : new MiniMartItemsRequest.ItemPrices();
            if (row.getId() == 0) {
                row.setId(store.nextId());
                item.getMiniMartItemDetails().add(row);
            }
            row.setItemSize(s.getItemSize());
            row.setItemPrice(s.getItemPrice());
        }
    }

    // ---- buyers' orders ----

    /** An order to an open mart for its active items; the seller is told by mail. Nothing is paid here. */
    private BackendServer.Reply buyerOrder(BackendServer.Request r) {
        OrderItemsRequest req = r.body(OrderItemsRequest.class);
        MiniMartResponse.DataBean mart = store.marts.get(req.getMiniMartId());
        if (mart == null) return fail("Mart not found");
        if (!Store.active(mart)) return fail("This mart is not open");
        if (req.getOrderItems() == null || req.getOrderItems().isEmpty()) return fail("The order has no items");
        long total = 0;
        for (OrderItem line : req.getOrderItems()) {
            MiniMartItemsResponse.DataBean item = store.martItems.get(line.getItemId());
            if (item == null || item.getMiniMartId() != mart.getId() || Boolean.TRUE.equals(item.getDeactivated())) {
                return fail("Item not available: " + line.getItem());
            }
            if (line.getQuantity() < 1) return fail("Quantity must be at least 1");
            total += line.getPrice(); // the app sends each line's total as its price
        }
        store.martOrders.add(req);
        Store.Account seller = store.account(Integer.parseInt(mart.getUserId()));
        store.outbox.add("To: " + (seller == null ? "?" : seller.email) + " | Subject: New order at " + mart.getName()
                + " | " + req.getName() + " (" + req.getPhone() + ") ordered " + req.getOrderItems().size()
                + " item(s), total " + total + (blank(req.getMessage()) ? "" : ". " + req.getMessage()));
        return ok("Order sent", null);
    }

    // ---- service orders ----

    /** Stores the order unpaid and starts the charge the customer chose. */
    private BackendServer.Reply createOrder(BackendServer.Request r) {
        CreateOrder req = r.body(CreateOrder.class);
        if (!ORDER_TYPES.contains(req.getOrderType())) return fail("Unknown order type");
        if (req.getAmount() <= 0) return fail("The amount must be above 0");
        if (req.getMiniMartId() > 0) ownMart(req.getMiniMartId(), r.user);
        SavedLocationResponse.DataBean loc = store.locations.get(req.getLocationId());
        if (req.getLocationId() > 0 && (loc == null || loc.getUserId() != r.user.id)) return fail(403, "Not your location");
        CreateOrder order = merge(null, r.body, CreateOrder.class, ORDER_OWNED);
        order.setOrderId(store.nextId());
        order.setUserId(r.user.id);
        order.setPayment(0);
        order.setDate(Store.now());
        String next = charge(order, req.getPayment());
        store.orders.put(order.getOrderId(), order);
        return ok("success", charged(order, next));
    }

    private BackendServer.Reply payOrder(BackendServer.Request r) {
        CreateOrder order = ownOrder(r.intParam(1), r.user);
        if (order.getPayment() > 0) return fail("This order is already paid");
        return ok("success", charged(order, charge(order, "Cash".equalsIgnoreCase(order.getProvider()) ? 2 : 1)));
    }

    /**
     * The right code answers pay_offline: the mobile-money provider finishes the charge outside,
     * and its confirmation never reaches the stand-in, so the order stays unpaid.
     */
    private BackendServer.Reply submitOtp(BackendServer.Request r) {
        CreateOrder order = ownOrder((int) r.number(SendOtpRequest.class, "id"), r.user);
        Integer expected = store.pendingOtps.get(order.getOrderId());
        if (expected == null) return fail("No payment is waiting for a code");
        if (expected != (int) r.number(SendOtpRequest.class, "otp")) return ok("Wrong code", charged(order, "invalid_otp"));
        store.pendingOtps.remove(order.getOrderId());
        return ok("success", charged(order, "pay_offline"));
    }

    private BackendServer.Reply ordersOfUser(BackendServer.Request r) {
        if (r.intParam(1) != r.user.id) return fail(403, "Not your account");
        List<CreateOrder> list = new ArrayList<>();
        for (CreateOrder order : store.orders.values()) if (order.getUserId() == r.user.id) list.add(order);
        return ok(list.isEmpty() ? "No Orders Found" : "success", list);
    }

    /** payment 1 is mobile money (a code goes to the phone), 2 or the Cash provider is cash, 0 is pay later. */
    private String charge(CreateOrder order, int payment) {
        if (payment == 1) {
            if (blank(order.getPaymentPhoneNo())) throw refuse(200, "A mobile money number is needed");
            int otp = 100000 + RANDOM.nextInt(900000);
            store.pendingOtps.put(order.getOrderId(), otp);
            store.outbox.add("SMS to " + order.getPaymentPhoneNo() + " (" + order.getProvider() + "): code " + otp
                    + " confirms paying " + order.getCurrency() + " " + order.getAmount() + " for order " + order.getOrderId());
            return "send_otp";
        }
        return payment == 2 || "Cash".equalsIgnoreCase(order.getProvider()) ? "cash_payment" : "pay_later";
    }

    private static ChargeResponse.DataBean charged(CreateOrder order, String status) {
        return BackendServer.bean(ChargeResponse.DataBean.class, "orderId", order.getOrderId(), "status", status);
    }

    // ---- lookups that refuse the request when they fail ----

    private MiniMartResponse.DataBean ownMart(int id, Store.Account user) {
        MiniMartResponse.DataBean mart = store.marts.get(id);
        if (mart == null) throw refuse(200, "Mart not found");
        if (!String.valueOf(user.id).equals(mart.getUserId())) throw refuse(403, "Not your mart");
        return mart;
    }

    private MiniMartItemsResponse.DataBean ownItem(int id, Store.Account user) {
        MiniMartItemsResponse.DataBean item = store.martItems.get(id);
        if (item == null) throw refuse(200, "Item not found");
        ownMart(item.getMiniMartId(), user);
        return item;
    }

    private CreateOrder ownOrder(int id, Store.Account user) {
        CreateOrder order = store.orders.get(id);
        if (order == null) throw refuse(200, "Order not found");
        if (order.getUserId() != user.id) throw refuse(403, "Not your order");
        return order;
    }

    private static MiniMartItemImagesRequest image(MiniMartItemsRequest item, int id) {
        for (MiniMartItemImagesRequest image : item.getMartItemImages()) if (image.getId() == id) return image;
        throw refuse(200, "Image " + id + " not found");
    }

    private static MiniMartItemsRequest.ItemPrices detail(MiniMartItemsRequest item, int id) {
        for (MiniMartItemsRequest.ItemPrices row : item.getMiniMartItemDetails()) if (row.getId() == id) return row;
        throw refuse(200, "Detail " + id + " not found");
    }

    private static MiniMarketCategorySingleRequest category(MiniMartRequest mart, int id) {
        for (MiniMarketCategorySingleRequest c : mart.getMiniMartCategory()) if (c.getId() == id) return c;
        return null;
    }

    private static void checkCategory(MiniMartRequest mart, MiniMartItemsRequest item) {
        if (item.getCategoryId() != 0 && category(mart, item.getCategoryId()) == null) throw refuse(200, "Unknown category");
    }

    private static void checkType(MiniMartRequest mart) {
        if (mart.getMartType() < 1 || mart.getMartType() > 3) throw refuse(200, "Mart type must be 1, 2 or 3");
    }

    /** The limits of the mart's tier (martType 1..3). */
    private SuperMartPriceResponse.DataBean tier(MiniMartRequest mart) {
        return store.martTypes.get(mart.getMartType() - 1);
    }

    private int activeItems(MiniMartRequest mart) {
        int n = 0;
        for (MiniMartItemsResponse.DataBean item : store.martItems.values()) {
            if (item.getMiniMartId() == mart.getId() && !Boolean.TRUE.equals(item.getDeactivated())) n++;
        }
        return n;
    }
}
