// Backend stand-in of the live-mall app: attention, anchor certification, live rooms and the room's products.
package backend;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Api.list;
import static backend.Api.ok;
import static backend.Api.page;
import static backend.Api.state;
import static backend.Api.user;
import static backend.Json.obj;

/** Endpoints under live/atten, live/live and the product endpoints of live/shop. */
final class LiveApi {
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECKS = "10X98765432";

    private LiveApi() {
    }

    static void register(Map<String, Function<Req, Object>> r, Store s) {
        r.put("live/atten/attenHome.live", q -> attenHome(s, q));
        r.put("live/atten/attenList.live", q -> attenList(s, q));
        r.put("live/atten/addAtten.live", q -> follow(s, q, true));
        r.put("live/atten/delAtten.live", q -> follow(s, q, false));
        r.put("live/live/liveHome.live", q -> liveHome(s, q));
        r.put("live/live/uploadId.live", q -> uploadId(s, q));
        r.put("live/live/auditState.live", q -> auditState(s, q));
        r.put("live/live/startPlay.live", q -> startPlay(s, q));
        r.put("live/live/endLive.live", q -> endLive(s, q));
        r.put("live/live/viewLive.live", q -> viewLive(s, q));
        r.put("live/live/cutLive.live", q -> cutLive(s, q));
        r.put("live/live/watchLive.live", q -> watchLive(s, q));
        r.put("live/shop/liveOrder.live", q -> liveOrder(s, q));
        r.put("live/shop/findGood.live", q -> findGood(s, q));
        r.put("live/shop/findAllGood.live", q -> findAllGood(s, q));
        r.put("live/shop/goodDetail.live", q -> goodDetail(s, q));
        r.put("live/shop/updateGoodState.live", q -> setState(s, Arrays.asList(q.need("comId")), q.needInt("state")));
        r.put("live/shop/updateGoodsState.live", q -> setState(s, ids(q.need("comIds")), q.needInt("state")));
        r.put("live/shop/deleteGoods.live", q -> deleteGoods(s, q));
        r.put("live/shop/goodWindow.live", q -> goodWindow(s, q));
        r.put("live/shop/addGood.live", q -> saveGood(s, q, true, false));
        r.put("live/shop/newAddGood.live", q -> saveGood(s, q, true, true));
        r.put("live/shop/updateGood.live", q -> saveGood(s, q, false, false));
        r.put("live/shop/newUpdateGood.live", q -> saveGood(s, q, false, true));
    }

    // ---- attention ----

    private static Object attenHome(Store s, Req q) {
        Store.User me = user(s, q, "userId");
        Set<String> stars = s.follows.getOrDefault(me.id, new LinkedHashSet<>());
        List<Object> users = new ArrayList<>();
        List<Store.User> rooms = new ArrayList<>();
        for (String id : stars) {
            Store.User u = s.users.get(id);
            if (u == null) continue;
            users.add(obj("url", s.url(u.img), "name", u.name, "userId", u.id));
        }
        for (Store.User u : s.rooms()) {
            if (stars.isEmpty() || stars.contains(u.id)) rooms.add(u);
        }
        int page = q.intv("page", 1);
        List<Object> rows = Api.rooms(s, page(rooms, page));
        if (page > 1) return list(rows);
        return ok(obj("attenNum", users.size(), "users", users, "objectLists", rows));
    }

    /** state 0: the users userId follows; 1: userId's fans. */
    private static Object attenList(Store s, Req q) {
        Store.User me = user(s, q, "userId");
        List<Store.User> people = new ArrayList<>();
        if (q.intv("state", 0) == 1) {
            for (Map.Entry<String, Set<String>> e : s.follows.entrySet()) {
                if (e.getValue().contains(me.id) && s.users.containsKey(e.getKey())) people.add(s.users.get(e.getKey()));
            }
        } else {
            for (String id : s.follows.getOrDefault(me.id, new LinkedHashSet<>())) {
                if (s.users.containsKey(id)) people.add(s.users.get(id));
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Store.User u : page(people, q.intv("page", 1))) {
            rows.add(obj("img", s.url(u.img), "name", u.name, "liveId", u.liveNum != null ? u.liveNum : u.id, "anchorId", u.id));
        }
        return list(rows);
    }

    private static Object follow(Store s, Req q, boolean add) {
        Store.User fan = user(s, q, "fansId");
        Store.User star = user(s, q, "starId");
        if (fan == star) return state(4);
        Set<String> stars = s.follows.computeIfAbsent(fan.id, k -> new LinkedHashSet<>());
        if (add) {
            if (stars.add(star.id) && star.live && star.session != null) star.session.newFans.add(fan.id);
            return state(1);
        }
        return state(stars.remove(star.id) ? 1 : 4);
    }

    // ---- anchor ----

    /** The anchor's last room title and cover with the category names; 4 (categories only) before a first live. */
    private static Object liveHome(Store s, Req q) {
        Store.User u = user(s, q, "userId");
        if (u.title == null && u.cover == null) return obj("state", 4, "data", obj("manageSort", s.categories));
        return ok(obj("img", s.url(u.cover), "title", u.title, "manageSort", s.categories));
    }

    private static Object uploadId(Store s, Req q) {
        Store.User u = user(s, q, "userId");
        String name = q.need("name");
        String idNum = q.need("idNum");
        if (u.certState == 3) return state(4);
        u.realName = name;
        u.idNum = idNum.toUpperCase();
        u.idImgs.clear();
        for (String part : new String[]{"frontId", "reverseId", "handId"}) {
            Multipart.FilePart f = q.file(part);
            if (f != null && f.data.length > 0) u.idImgs.add(s.keep(f));
        }
        u.certState = 2;
        return state(1);
    }

    /**
     * The review: a submission with a name, a valid 18-digit ID number and three photos is approved at once
     * (auditState 3, with a live room number and an IM group); an incomplete one is rejected (auditState 4).
     */
    private static Object auditState(Store s, Req q) {
        Store.User u = user(s, q, "userId");
        if (u.certState == 2) {
            if (!u.realName.trim().isEmpty() && validId(u.idNum) && u.idImgs.size() == 3) {
                u.certState = 3;
                int n = 880000 + s.users.size();
                while (s.userByLiveNum(String.valueOf(n)) != null) n++;
                u.liveNum = String.valueOf(n);
                u.groupNum = "@TGS#mall" + u.liveNum;
            } else {
                u.certState = 0;
                return ok(obj("auditState", 4, "groupNum", null, "liveNum", null));
            }
        }
        return ok(obj("auditState", u.certState, "groupNum", u.groupNum, "liveNum", u.liveNum));
    }

    /** 17 digits with a real birth date (yyyyMMdd at 6..14, not in the future), then the MOD 11-2 check digit. */
    static boolean validId(String id) {
        if (id == null || !id.matches("\\d{17}[0-9X]")) return false;
        try {
            LocalDate birth = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            if (birth.isAfter(LocalDate.now())) return false;
        } catch (DateTimeParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        return id.charAt(17) == ID_CHECKS.charAt(sum % 11);
    }

    // ---- live ----

    private static Object startPlay(Store s, Req q) {
        Store.User u = user(s, q, "userId");
        if (u.certState != 3 || u.liveNum == null) return state(4);
        String title = q.need("title");
        Multipart.FilePart img = q.file("img");
        if (img != null && img.data.length > 0) u.cover = s.keep(img);
        if (u.cover == null) return state(3);
        u.title = title;
        int sort = q.intv("manageSort", 0);
        if (sort >= 1 && sort <= s.categories.size()) u.manageSort = sort;
        else if (u.manageSort == 0) u.manageSort = 1;
        u.live = true;
        u.session = new Store.LiveSession();
        u.session.start = s.now();
        s.feedChanged = s.now();
        return ok(obj("flowUrl", s.pushUrl(u)));
    }

    /** Ends the user's live and sums it up: watchers, new followers, orders made and paid sales. */
    private static Object endLive(Store s, Req q) {
        Store.User u = user(s, q, "userId");
        if (u.session != null) {
            u.session.end = s.now();
            u.lastSession = u.session;
            u.session = null;
            u.live = false;
            s.feedChanged = s.now();
        }
        Store.LiveSession ls = u.lastSession;
        if (ls == null) return state(4);
        int orders = 0;
        BigDecimal sales = BigDecimal.ZERO;
        for (Store.Order o : sessionOrders(s, u, ls)) {
            orders++;
            if (Store.isPaid(o)) sales = sales.add(o.total());
        }
        return ok(obj("watchNum", ls.watchers(), "attenNum", ls.newFans.size(), "orderNum", orders,
                "saleAmount", Store.money(sales)));
    }

    static List<Store.Order> sessionOrders(Store s, Store.User anchor, Store.LiveSession ls) {
        s.expireOrders();
        List<Store.Order> out = new ArrayList<>();
        long end = ls.end == 0 ? Long.MAX_VALUE : ls.end;
        for (Store.Order o : s.orders.values()) {
            if (o.sellerId.equals(anchor.id) && o.created >= ls.start && o.created <= end) out.add(0, o);
        }
        return out;
    }

    private static Object viewLive(Store s, Req q) {
        Store.User anchor = s.userByLiveNum(q.need("liveNum"));
        if (anchor == null) return state(4);
        return liveInfo(s, anchor, q.str("userId"));
    }

    /** The begin-th room (from 1) of the home list. */
    private static Object cutLive(Store s, Req q) {
        List<Store.User> rooms = s.rooms();
        int begin = q.intv("begin", 0);
        if (begin < 1 || begin > rooms.size()) return state(4);
        return liveInfo(s, rooms.get(begin - 1), q.str("userId"));
    }

    /** The room's info with its count as it stood before this viewer (the app adds one for its join), then counts the viewer. */
    private static Object liveInfo(Store s, Store.User a, String viewerId) {
        int watchNum = a.watchNum();
        s.watch(a, viewerId);
        Store.Product w = a.windowComId == null ? null : s.product(a.windowComId);
        if (w != null && w.state != 1) w = null;
        return ok(obj("state", a.live ? 1 : 0, "anchorId", a.id, "nickName", a.name, "faceUrl", s.url(a.img),
                "attenState", viewerId != null && s.follows(viewerId, a.id) ? 1 : 0, "flvUrl", s.flvUrl(a),
                "grouoNum", a.groupNum, "title", a.title, "liveNum", a.liveNum, "watchNum", watchNum,
                "windowImg", w == null ? null : s.url(w.img), "windowPrice", w == null ? 0 : w.price));
    }

    /** 1 while the room (or, without a room, any room) is on air, else 4 ("暂无直播"). */
    private static Object watchLive(Store s, Req q) {
        Store.User a = s.userByLiveNum(q.str("liveNum"));
        if (a != null) return state(a.live ? 1 : 4);
        return state(s.liveRooms().isEmpty() ? 4 : 1);
    }

    /** The orders of the anchor's current (or last) live, newest first. */
    private static Object liveOrder(Store s, Req q) {
        Store.User a = user(s, q, "userId");
        Store.LiveSession ls = a.session != null ? a.session : a.lastSession;
        if (ls == null) return state(4);
        List<Object> rows = new ArrayList<>();
        for (Store.Order o : page(sessionOrders(s, a, ls), q.intv("page", 1))) {
            Store.User b = s.users.get(o.buyerId);
            rows.add(obj("userImg", s.url(b.img), "userName", b.name, "comImg", s.url(o.comImg), "comName", o.comName,
                    "comPrice", o.price, "number", o.number, "createTime", Store.time(o.created),
                    "totalPrice", o.total(), "postage", o.postage));
        }
        return list(rows);
    }

    // ---- products ----

    static Map<String, Object> productRow(Store s, Store.Product p) {
        return obj("comId", p.comId, "img", s.url(p.img), "name", p.name, "price", p.price, "postage", p.postage,
                "pinkageState", p.pinkageState, "amount", p.amount, "state", p.state);
    }

    private static Store.User room(Store s, Req q) {
        Store.User a = s.userByLiveNum(q.need("liveNum"));
        if (a == null) throw new Req.Missing("liveNum");
        return a;
    }

    private static Object findGood(Store s, Req q) {
        Store.User a = room(s, q);
        int state = q.needInt("state");
        List<Object> rows = new ArrayList<>();
        for (Store.Product p : s.productsOf(a.id)) {
            if (p.state == state) rows.add(productRow(s, p));
        }
        return list(rows);
    }

    private static Object findAllGood(Store s, Req q) {
        List<Object> rows = new ArrayList<>();
        for (Store.Product p : s.productsOf(room(s, q).id)) rows.add(productRow(s, p));
        return list(rows);
    }

    private static Object goodDetail(Store s, Req q) {
        Store.Product p = s.product(q.need("comId"));
        if (p == null) return state(4);
        List<String> imgs = new ArrayList<>();
        for (String i : p.imgs) imgs.add(s.url(i));
        return ok(obj("name", p.name, "img", s.url(p.img), "price", p.price, "amount", p.amount, "postage", p.postage,
                "policy", p.policy, "comment", p.comment, "detail", p.detail, "imgs", imgs, "state", p.state));
    }

    /** The ids in a JSON array (["7","8"]) or a comma list. */
    static List<String> ids(String raw) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("[A-Za-z0-9_-]+").matcher(raw);
        while (m.find()) out.add(m.group());
        return out;
    }

    private static Object setState(Store s, List<String> ids, int state) {
        if (state != 0 && state != 1) return state(3);
        int n = 0;
        for (String id : ids) {
            Store.Product p = s.product(id);
            if (p != null) {
                p.state = state;
                n++;
            }
        }
        if (n > 0) s.feedChanged = s.now();
        return state(n > 0 ? 1 : 4);
    }

    private static Object deleteGoods(Store s, Req q) {
        int n = 0;
        for (String id : ids(q.need("comIds"))) {
            Store.Product p = s.product(id);
            if (p != null) {
                p.deleted = true;
                n++;
                for (Store.User u : s.users.values()) {
                    if (id.equals(u.windowComId)) u.windowComId = null;
                }
            }
        }
        return state(n > 0 ? 1 : 4);
    }

    /** Shows an on-shelf product of the anchor in the room's window. */
    private static Object goodWindow(Store s, Req q) {
        Store.User a = user(s, q, "userId");
        Store.Product p = s.product(q.need("comId"));
        if (p == null || !p.ownerId.equals(a.id) || p.state != 1) return state(4);
        a.windowComId = p.comId;
        return state(1);
    }

    /**
     * Adds (add) or edits a product from the multipart text parts (name, price, number, postage, policy,
     * comment, detail, state, liveNum, comId), the main image part "img" and, for the new screens, the
     * detail images "imgs". addGood takes number, pinkageState and postage from the query.
     */
    private static Object saveGood(Store s, Req q, boolean add, boolean withImgs) {
        Store.Product p;
        if (add) {
            Store.User a = room(s, q);
            Multipart.FilePart img = q.file("img");
            if (img == null || img.data.length == 0) return state(3);
            p = new Store.Product();
            p.comId = s.newId();
            p.ownerId = a.id;
            p.name = q.need("name");
            p.price = Store.money(q.need("price"));
            p.amount = q.needInt("number");
            p.postage = money(q.str("postage"));
            p.state = withImgs ? q.intv("state", 0) : 0;
            p.img = s.keep(img);
        } else {
            p = s.product(q.need("comId"));
            if (p == null) return state(4);
            if (q.str("name") != null && !q.str("name").trim().isEmpty()) p.name = q.str("name").trim();
            if (q.str("price") != null && !q.str("price").trim().isEmpty()) p.price = Store.money(q.str("price"));
            p.amount = q.intv("number", p.amount);
            if (q.str("postage") != null) p.postage = money(q.str("postage"));
            if (withImgs && q.str("state") != null) p.state = q.intv("state", p.state);
            Multipart.FilePart img = q.file("img");
            if (img != null && img.data.length > 0) p.img = s.keep(img);
        }
        if (p.price.signum() < 0 || p.amount < 0) return state(4);
        if (q.str("policy") != null) p.policy = q.str("policy");
        if (q.str("comment") != null) p.comment = q.str("comment");
        if (q.str("detail") != null) p.detail = q.str("detail");
        p.pinkageState = p.postage.signum() == 0 ? 1 : 0;
        if (withImgs) {
            List<String> imgs = new ArrayList<>();
            for (Multipart.FilePart f : q.files) {
                if (f.name.equals("imgs") && f.data.length > 0) imgs.add(s.keep(f));
            }
            if (add) p.imgs = imgs;
            else p.imgs.addAll(imgs); // an edit keeps the earlier pictures
        }
        s.products.put(p.comId, p);
        return state(1);
    }

    private static BigDecimal money(String v) {
        return v == null || v.trim().isEmpty() ? Store.money("0") : Store.money(v);
    }
}
