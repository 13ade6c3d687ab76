// Backend stand-in of the live-mall app: addresses, ordering and payment parameters, orders and logistics.
package backend;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static backend.Api.list;
import static backend.Api.ok;
import static backend.Api.page;
import static backend.Api.state;
import static backend.Api.user;
import static backend.Json.obj;

/** Endpoints of addresses (live/update), payment (live/pay) and orders and logistics (live/shop). */
final class ShopApi {
    static final String WX_APP_ID = "wx5e1a7c0mallstub";
    static final String WX_MCH_ID = "1900000109";
    static final String ALI_APP_ID = "2021000000000000";
    private static final String SIGN_KEY = "mall-stand-in-key";

    private ShopApi() {
    }

    static void register(Map<String, Function<Req, Object>> r, Store s) {
        r.put("live/update/findAddress.live", q -> findAddress(s, q));
        r.put("live/update/addAddress.live", q -> saveAddress(s, q, null));
        r.put("live/update/updateAdd.live", q -> saveAddress(s, q, q.need("addressId")));
        r.put("live/update/delAddress.live", q -> delAddress(s, q));
        r.put("live/pay/weChatPay.live", q -> buy(s, q, 1));
        r.put("live/pay/aliPay.live", q -> buy(s, q, 2));
        r.put("live/pay/wxPayWait.live", q -> payWait(s, q, 1));
        r.put("live/pay/payWait.live", q -> payWait(s, q, 2));
        r.put("live/shop/cancelOrder.live", q -> cancelOrder(s, q));
        r.put("live/shop/myOrder.live", q -> orders(s, q, true));
        r.put("live/shop/orderManage.live", q -> orders(s, q, false));
        r.put("live/shop/orderDetail.live", q -> orderDetail(s, q));
        r.put("live/shop/takeGood.live", q -> takeGood(s, q));
        r.put("live/shop/deleteOrder.live", q -> deleteOrder(s, q));
        r.put("live/shop/sendOut.live", q -> sendOut(s, q));
        r.put("live/shop/expressList.live", q -> expressList(s, q));
        r.put("live/shop/exMessage.live", q -> exMessage(s, q));
    }

    // ---- addresses ----

    /** The user's addresses, the default first. */
    static List<Store.Address> addressesOf(Store s, String userId) {
        List<Store.Address> out = new ArrayList<>();
        for (Store.Address a : s.addresses.values()) {
            if (a.userId.equals(userId)) {
                if (a.defaultState == 1) out.add(0, a);
                else out.add(a);
            }
        }
        return out;
    }

    private static Object findAddress(Store s, Req q) {
        Store.User u = user(s, q, "userId");
        List<Object> rows = new ArrayList<>();
        for (Store.Address a : addressesOf(s, u.id)) {
            rows.add(obj("addId", a.id, "name", a.name, "phone", a.phone, "address", a.address));
        }
        return list(rows);
    }

    private static Object saveAddress(Store s, Req q, String addressId) {
        Store.Address a;
        if (addressId == null) {
            Store.User u = user(s, q, "userId");
            a = new Store.Address();
            a.id = s.newId();
            a.userId = u.id;
        } else {
            a = s.addresses.get(addressId);
            if (a == null) return state(4);
        }
        String name = q.need("name"), phone = q.need("phone"), address = q.need("address");
        a.name = name;
        a.phone = phone;
        a.address = address;
        boolean first = addressesOf(s, a.userId).stream().noneMatch(x -> x != a);
        a.defaultState = q.intv("defaultState", 0) == 1 || first ? 1 : 0;
        if (a.defaultState == 1) {
            for (Store.Address x : s.addresses.values()) {
                if (x != a && x.userId.equals(a.userId)) x.defaultState = 0;
            }
        }
        s.addresses.put(a.id, a);
        return state(1);
    }

    private static Object delAddress(Store s, Req q) {
        Store.Address a = s.addresses.remove(q.need("addressId"));
        if (a == null) return state(4);
        List<Store.Address> rest = addressesOf(s, a.userId);
        if (a.defaultState == 1 && !rest.isEmpty()) rest.get(0).defaultState = 1;
        return state(1);
    }

    // ---- buying ----

    /**
     * Makes an unpaid order (stock reserved) and answers the payment parameters: 1 WeChat, 2 Alipay order
     * string. 4 when the stock is short (sold out).
     */
    private static Object buy(Store s, Req q, int how) {
        s.expireOrders();
        Store.User buyer = user(s, q, "userId");
        Store.Product p = s.product(q.need("comId"));
        Store.Address a = s.addresses.get(q.need("addId"));
        int number = q.needInt("number");
        if (p == null || a == null || !a.userId.equals(buyer.id) || number < 1 || p.ownerId.equals(buyer.id)) {
            return state(3);
        }
        if (p.amount < number) return state(4);
        Store.Order o = s.makeOrder(buyer, p, a, number, how, q.str("comment"));
        return ok(payParams(s, o, how));
    }

    private static Object payWait(Store s, Req q, int how) {
        s.expireOrders();
        Store.Order o = s.orders.get(q.need("orderId"));
        if (o == null || o.state != Store.ORDER_UNPAID) return state(4);
        o.payState = how;
        return ok(payParams(s, o, how));
    }

    /** WeChat APP-pay parameters (signed) or an Alipay order string for the order. */
    static Map<String, Object> payParams(Store s, Store.Order o, int how) {
        long ts = s.now() / 1000;
        String amount = o.total().toPlainString();
        if (how == 1) {
            String prepay = "wx" + Long.toString(o.created, 36) + o.orderId;
            String nonce = sha(o.orderId + ts).substring(0, 16);
            String base = "appid=" + WX_APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + WX_MCH_ID
                    + "&prepayid=" + prepay + "&timestamp=" + ts;
            // The WeChat fields imitate its APP-pay parameters. The prepayid is built here from
            // the order's creation time and id, not obtained from WeChat's unified-order call. The
            // sign is the first 32 hex digits of a plain SHA-256 over base plus &key=,
            // upper-cased. It has the length and case of WeChat's MD5 sign, but WeChat computes
            // that over its own sorted parameters with an MD5 or HMAC-SHA256 key, so WeChat would
            // not accept this one.
            return obj("appid", WX_APP_ID, "partnerid", WX_MCH_ID, "prepayid", prepay, "packages", "Sign=WXPay",
                    "noncestr", nonce, "timestamp", String.valueOf(ts), "sign", sha(base + "&key=" + SIGN_KEY).substring(0, 32).toUpperCase(),
                    "orderId", o.orderId);
        }
        String biz = "{\"out_trade_no\":\"" + o.showId + "\",\"total_amount\":\"" + amount + "\",\"subject\":\""
                + o.comName + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String base = "app_id=" + ALI_APP_ID + "&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&sign_type=RSA2&timestamp=" + Store.time(ts * 1000) + "&version=1.0";
        // The string claims sign_type=RSA2, which in Alipay's protocol is a Base64 SHA256withRSA
        // signature over the URL-encoded parameters. This stub appends the hex SHA-256 of the
        // unencoded base joined to SIGN_KEY, so the result only has the shape of an Alipay order
        // string.
        return obj("sign", base + "&sign=" + sha(base + SIGN_KEY), "orderId", o.orderId);
    }

    static String sha(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object cancelOrder(Store s, Req q) {
        s.expireOrders();
        Store.Order o = s.orders.get(q.need("orderId"));
        if (o == null || o.state != Store.ORDER_UNPAID) return state(4);
        s.cancel(o);
        return state(1);
    }

    // ---- orders ----

    /** Order filter of the tabs: null all, "1" unpaid, "2" to ship, "3" shipped. */
    static boolean matches(Store.Order o, String filter) {
        if (filter == null || filter.isEmpty() || filter.equals("null") || filter.equals("0")) return true;
        switch (filter) {
            case "1": return o.state == Store.ORDER_UNPAID;
            case "2": return o.state == Store.ORDER_PAID;
            case "3": return o.state == Store.ORDER_SHIPPED;
            default: return false;
        }
    }

    private static Object orders(Store s, Req q, boolean asBuyer) {
        s.expireOrders();
        Store.User u = user(s, q, "userId");
        String filter = q.str("state");
        List<Store.Order> mine = new ArrayList<>();
        for (Store.Order o : s.orders.values()) {
            boolean own = asBuyer ? o.buyerId.equals(u.id) && !o.buyerDeleted : o.sellerId.equals(u.id) && !o.sellerDeleted;
            if (own && matches(o, filter)) mine.add(0, o);
        }
        List<Object> rows = new ArrayList<>();
        for (Store.Order o : page(mine, q.intv("page", 1))) {
            Store.User other = s.users.get(asBuyer ? o.sellerId : o.buyerId);
            rows.add(obj("orderId", o.orderId, "state", o.state, "userImg", s.url(other.img), "userName", other.name,
                    "comImg", s.url(o.comImg), "comName", o.comName, "comPrice", o.price, "number", o.number,
                    "createTime", Store.time(o.created), "totalPrice", o.total(), "postage", o.postage));
        }
        return list(rows);
    }

    static String payMode(int payState) {
        return payState == 1 ? "微信支付" : payState == 2 ? "支付宝支付" : "余额支付";
    }

    private static Object orderDetail(Store s, Req q) {
        s.expireOrders();
        Store.Order o = s.orders.get(q.need("orderId"));
        if (o == null) return state(4);
        Store.User seller = s.users.get(o.sellerId);
        String last = o.track.isEmpty() ? "0" : o.track.get(o.track.size() - 1)[1];
        return ok(obj("orderId", o.orderId, "orderState", o.state, "stateImg", s.url("img/order-state-" + o.state + ".png"),
                "exContext", last, "anchorName", seller.name, "img", s.url(o.comImg), "policy", o.policy, "name", o.comName,
                "price", o.price, "amount", o.number, "comment", o.comment, "conName", o.conName, "conPhone", o.conPhone,
                "conAdress", o.conAdress, "comAllPrice", o.comAll(), "postage", o.postage, "totalPrice", o.total(),
                "realPrice", Store.isPaid(o) ? o.total() : Store.money("0"), "showId", o.showId,
                "payMode", payMode(o.payState), "payTime", Store.time(o.created)));
    }

    private static Object takeGood(Store s, Req q) {
        s.expireOrders();
        Store.Order o = s.orders.get(q.need("orderId"));
        if (o == null || o.state != Store.ORDER_SHIPPED) return state(4);
        s.receive(o, "已签收，签收人：本人");
        return state(1);
    }

    /** Removes a finished or cancelled order from both order lists. */
    private static Object deleteOrder(Store s, Req q) {
        Store.Order o = s.orders.get(q.need("orderId"));
        if (o == null || (o.state != Store.ORDER_DONE && o.state != Store.ORDER_CANCELLED)) return state(4);
        o.buyerDeleted = true;
        o.sellerDeleted = true;
        return state(1);
    }

    /** The seller ships a paid order: tracking number, company name and company code. */
    private static Object sendOut(Store s, Req q) {
        s.expireOrders();
        Store.Order o = s.orders.get(q.need("orderId"));
        String expressNum = q.need("expressNum");
        String company = q.need("logistics");
        if (o == null || o.state != Store.ORDER_PAID) return state(4);
        o.expressNum = expressNum;
        o.logistics = company;
        o.com = q.str("com");
        o.state = Store.ORDER_SHIPPED;
        o.shippedAt = s.now();
        o.track.add(new String[]{Store.time(o.shippedAt), "卖家已发货，" + company + "已揽收，运单号 " + expressNum, "1"});
        return state(1);
    }

    /** exState of the logistics screens: the state of the newest record, 8 ("暂无物流信息") before shipping. */
    static String exState(Store.Order o) {
        return o.track.isEmpty() ? "8" : o.track.get(o.track.size() - 1)[2];
    }

    private static Object expressList(Store s, Req q) {
        s.expireOrders();
        Store.User u = user(s, q, "userId");
        List<Store.Order> shipped = new ArrayList<>();
        for (Store.Order o : s.orders.values()) {
            if (o.sellerId.equals(u.id) && !o.sellerDeleted && o.expressNum != null) shipped.add(0, o);
        }
        List<Object> rows = new ArrayList<>();
        for (Store.Order o : page(shipped, q.intv("page", 1))) {
            rows.add(obj("orderId", o.orderId, "img", s.url(o.comImg), "name", o.comName, "showId", o.showId,
                    "exState", exState(o), "logistics", o.logistics, "expressNum", o.expressNum));
        }
        return list(rows);
    }

    private static Object exMessage(Store s, Req q) {
        s.expireOrders();
        Store.Order o = s.orders.get(q.need("orderId"));
        if (o == null) return state(4);
        List<Object> messages = new ArrayList<>();
        for (String[] t : o.track) messages.add(0, obj("exContext", t[1], "exTime", t[0]));
        return ok(obj("img", s.url(o.comImg), "name", o.comName, "showId", o.showId, "exState", exState(o),
                "logistics", o.logistics, "expressNum", o.expressNum, "conAdress", o.conAdress, "messages", messages));
    }
}
