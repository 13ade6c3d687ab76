// Backend stand-in of the live-mall app: the routing table and the login, home, search and version endpoints.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static backend.Json.obj;

/** Registers every endpoint of ApiService; answers use the beans' JSON field names. */
final class Api {
    static final int PAGE = 10;

    private Api() {
    }

    static void register(Map<String, Function<Req, Object>> r, Store s) {
        r.put("live/login/send.live", q -> sendCode(s, q));
        r.put("live/login/verifyCode.live", q -> login(s, q));
        r.put("live/login/wxLogin.live", q -> wxLogin(s, q));
        r.put("live/home/home.live", q -> home(s, q));
        r.put("live/home/findTime.live", q -> findTime(s));
        r.put("live/home/search.live", q -> search(s, q));
        r.put("live/home/searchNewHome.live", q -> searchSort(s, q));
        r.put("live/home/version.live", q -> ok(obj("versionNum", s.versionNum, "content", s.versionContent)));
        LiveApi.register(r, s);
        ShopApi.register(r, s);
        MineApi.register(r, s);
    }

    // ---- helpers shared by the endpoint classes ----

    static Map<String, Object> state(int state) {
        return obj("state", state);
    }

    static Map<String, Object> ok(Object data) {
        return obj("state", 1, "data", data);
    }

    /** state 1 with data {objectLists: list}, or state 4 when the list is empty. */
    static Map<String, Object> list(List<?> items) {
        return items.isEmpty() ? state(4) : ok(obj("objectLists", items));
    }

    /** The page (from 1) of size PAGE; empty past the end. */
    static <T> List<T> page(List<T> all, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE;
        if (from >= all.size()) return Collections.emptyList();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    static Store.User user(Store s, Req q, String param) {
        Store.User u = s.users.get(q.need(param));
        if (u == null) throw new Req.Missing(param);
        return u;
    }

    /** A live room as a list row (LiveListEntity and the attention/like rows). */
    static Map<String, Object> room(Store s, Store.User u) {
        List<String> coms = new ArrayList<>();
        for (Store.Product p : s.productsOf(u.id)) {
            if (p.state == 1 && coms.size() < 3) coms.add(s.url(p.img));
        }
        return obj("liveNum", u.liveNum, "state", u.live ? 1 : 0,
                "watchNum", u.watchNum(), "img", s.url(u.img), "coverImg", s.url(u.cover),
                "nickName", u.name, "title", u.title, "coms", coms);
    }

    static List<Object> rooms(Store s, List<Store.User> users) {
        List<Object> out = new ArrayList<>();
        for (Store.User u : users) out.add(room(s, u));
        return out;
    }

    // ---- login ----

    private static Object sendCode(Store s, Req q) {
        String phone = q.need("phone");
        if (!phone.matches("\\d{11}")) return state(3);
        s.makeCode(phone);
        return state(1);
    }

    private static Object login(Store s, Req q) {
        String phone = q.need("phone");
        int check = s.checkCode(phone, q.need("code"));
        if (check != 1) return state(check);
        Store.User u = s.userByPhone(phone);
        if (u == null) u = s.newUser(phone);
        return ok(loginData(s, u));
    }

    static Map<String, Object> loginData(Store s, Store.User u) {
        return obj("userId", u.id, "name", u.name, "img", s.url(u.img), "sex", u.sex == 1 ? "女" : "男",
                "certState", u.certState, "liveId", u.liveId, "secrtKey", u.secrtKey,
                "liveNum", u.liveNum, "groupNum", u.groupNum);
    }

    /** WeChat login: the user bound to the openId, made at first login. */
    private static Object wxLogin(Store s, Req q) {
        String openId = q.need("openId");
        q.need("accessToken");
        Store.User u = null;
        for (Store.User x : s.users.values()) {
            if (openId.equals(x.openId)) u = x;
        }
        if (u == null) {
            u = s.newUser(null);
            u.openId = openId;
        }
        return ok(loginData(s, u));
    }

    // ---- home ----

    private static Object home(Store s, Req q) {
        int page = q.intv("page", 1);
        List<Store.User> rooms = s.rooms();
        if (page > 1) {
            return list(rooms(s, page(rooms, page)));
        }
        List<Store.User> live = s.liveRooms();
        Object bg;
        if (live.isEmpty()) {
            // the banner's first slide opens the top room, on air or not
            bg = rooms.isEmpty() ? obj("state", 0) : obj("state", 0, "liveNum", rooms.get(0).liveNum);
        } else {
            Store.User top = live.get(0);
            bg = obj("state", 1, "img", s.url(top.cover), "liveNum", top.liveNum, "pushUrl", s.flvUrl(top));
        }
        List<String> banners = new ArrayList<>();
        for (String b : s.banners) banners.add(s.url(b));
        List<Object> sorts = new ArrayList<>();
        for (int i = 0; i < s.categories.size(); i++) {
            sorts.add(obj("sort", s.categories.get(i), "img", s.url(s.categoryImgs.get(i))));
        }
        return ok(obj("bgImg", bg, "comImgs", banners, "manageSort", sorts,
                "recomLive", rooms(s, page(rooms, 1)),
                "versionNum", s.versionNum));
    }

    /** 10 to every poll within 30 s of the home feed's last change, else 1. */
    private static Object findTime(Store s) {
        return state(s.now() - s.feedChanged <= 30_000 ? 10 : 1);
    }

    private static Object search(Store s, Req q) {
        String key = q.need("key").toLowerCase();
        List<Store.User> hits = new ArrayList<>();
        for (Store.User u : s.rooms()) {
            StringBuilder text = new StringBuilder();
            text.append(u.name).append(' ').append(u.title).append(' ').append(u.liveNum);
            if (u.manageSort >= 1 && u.manageSort <= s.categories.size()) text.append(' ').append(s.categories.get(u.manageSort - 1));
            for (Store.Product p : s.productsOf(u.id)) text.append(' ').append(p.name);
            if (text.toString().toLowerCase().contains(key)) hits.add(u);
        }
        return list(rooms(s, page(hits, q.intv("page", 1))));
    }

    private static Object searchSort(Store s, Req q) {
        int sort = q.needInt("manageSort");
        List<Store.User> hits = new ArrayList<>();
        for (Store.User u : s.rooms()) {
            if (u.manageSort == sort) hits.add(u);
        }
        return list(rooms(s, page(hits, q.intv("page", 1))));
    }
}
