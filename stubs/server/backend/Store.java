// Backend stand-in of the live-mall app: the in-memory state (users, live rooms, products, orders, addresses,
// bank cards, ledger, withdrawals, logistics, SMS codes) and the rules shared by the endpoints.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/** All state of the backend stand-in. Callers hold the Store's lock. */
final class Store {
    /** Unpaid orders older than this are cancelled and their stock returned ("还剩29分钟后自动取消订单"). */
    static final long UNPAID_TTL = 30 * 60 * 1000L;
    /** An SMS code is valid this long. */
    static final long CODE_TTL = 5 * 60 * 1000L;
    /** Shipped orders count as received this long after shipping. */
    static final long RECEIVE_TTL = 7 * 24 * 60 * 60 * 1000L;

    static final int ORDER_UNPAID = 0;
    static final int ORDER_PAID = 1;
    static final int ORDER_SHIPPED = 2;
    static final int ORDER_DONE = 3;
    static final int ORDER_CANCELLED = 16;

    static final class SmsCode {
        final String code;
        final long time;
        boolean used;

        SmsCode(String code, long time) {
            this.code = code;
            this.time = time;
        }
    }

    static final class User {
        String id;
        String phone;
        String name;
        String img;
        int sex;
        int age = 18;
        int certState;
        String liveId;
        String secrtKey;
        String liveNum;
        String groupNum;
        String openId;
        // live room
        String title;
        String cover;
        int manageSort;
        boolean live;
        String windowComId;
        LiveSession session;
        LiveSession lastSession;
        // certification submission
        String realName;
        String idNum;
        List<String> idImgs = new ArrayList<>();

        /** The viewers of the live on air (0 when not live). */
        int watchNum() {
            return live && session != null ? session.watchers() : 0;
        }
    }

    static final class LiveSession {
        long start;
        long end;
        /** Viewers counted before the server started (seeded lives). */
        int earlierWatchers;
        final Set<String> watchers = new LinkedHashSet<>();
        final Set<String> newFans = new LinkedHashSet<>();

        int watchers() {
            return earlierWatchers + watchers.size();
        }
    }

    static final class Product {
        String comId;
        String ownerId;
        String name;
        BigDecimal price;
        int amount;
        BigDecimal postage;
        int pinkageState;
        int state;
        String policy = "7天无理由退换 72小时发货";
        String comment = "";
        String detail = "";
        String img;
        List<String> imgs = new ArrayList<>();
        boolean deleted;
    }

    static final class Order {
        String orderId;
        String showId;
        String buyerId;
        String sellerId;
        String comId;
        String comName;
        String comImg;
        BigDecimal price;
        BigDecimal postage;
        int number;
        String policy;
        String comment;
        String conName;
        String conPhone;
        String conAdress;
        int payState;
        int state;
        long created;
        long paidAt;
        long shippedAt;
        String com;
        String expressNum;
        String logistics;
        final List<String[]> track = new ArrayList<>();
        boolean buyerDeleted;
        boolean sellerDeleted;

        BigDecimal comAll() {
            return price.multiply(BigDecimal.valueOf(number)).setScale(2, RoundingMode.HALF_UP);
        }

        BigDecimal total() {
            return comAll().add(postage).setScale(2, RoundingMode.HALF_UP);
        }
    }

    static final class Address {
        String id;
        String userId;
        String name;
        String phone;
        String address;
        int defaultState;
    }

    static final class Card {
        String id;
        String userId;
        String bankName;
        String cardNum;
    }

    /** One line of a user's wallet ledger: a sale (+) or a withdrawal (-). */
    static final class Entry {
        String userId;
        int type; // 1 sale, 2 withdrawal
        BigDecimal money;
        String title;
        long time;
    }

    static final class Withdrawal {
        String recordId;
        String userId;
        BigDecimal money;
        BigDecimal serveMoney;
        BigDecimal realMoney;
        String payNumber;
        String name;
        int payState;
        long time;
    }

    static final class Blob {
        final String type;
        final byte[] data;

        Blob(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    String baseUrl = "http://127.0.0.1/";
    final Random random = new Random();
    final Map<String, SmsCode> codes = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Address> addresses = new LinkedHashMap<>();
    final Map<String, Card> cards = new LinkedHashMap<>();
    final List<Entry> ledger = new ArrayList<>();
    final Map<String, Withdrawal> withdrawals = new LinkedHashMap<>();
    /** fansId -> starIds, in follow order. */
    final Map<String, Set<String>> follows = new LinkedHashMap<>();
    /** Liked (watched) live rooms per user, most recent last. */
    final Map<String, Set<String>> likes = new HashMap<>();
    final List<String> categories = new ArrayList<>();
    final List<String> categoryImgs = new ArrayList<>();
    final List<String> banners = new ArrayList<>();
    final Map<String, Blob> files = new HashMap<>();
    String versionNum = "1.0";
    String versionContent = "";
    byte[] apk = new byte[0];
    /** When (server time) the home feed last changed: a live starts or ends, a room changes. */
    long feedChanged;
    BigDecimal withdrawRate = new BigDecimal("0.01");
    /** How far the server's clock runs ahead of the system clock (moved by tests). */
    long clockOffset;
    private int nextId = 5000;

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    /** An absolute URL for a stored relative path (img/x.png, files/y.jpg); URLs pass through. */
    String url(String path) {
        if (path == null || path.isEmpty()) return null;
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        return baseUrl + path;
    }

    static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    static BigDecimal money(String s) {
        return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP);
    }

    // ---- users ----

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phone)) return u;
        }
        return null;
    }

    User userByLiveNum(String liveNum) {
        if (liveNum == null) return null;
        for (User u : users.values()) {
            if (liveNum.equals(u.liveNum)) return u;
        }
        return null;
    }

    User newUser(String phone) {
        User u = new User();
        u.id = newId();
        u.phone = phone;
        u.name = phone == null ? "用户" + u.id : "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.img = "img/avatar-" + u.id + ".png";
        u.liveId = "im_" + u.id;
        u.secrtKey = sign(u.liveId);
        users.put(u.id, u);
        return u;
    }

    /** A user signature for the IM login, derived from the identifier. */
    static String sign(String identifier) {
        return Integer.toHexString(("mall-im:" + identifier).hashCode()) + Long.toHexString(identifier.length() * 7919L);
    }

    /** Makes a 4-digit code for phone and remembers it with the time. */
    String makeCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, new SmsCode(code, now()));
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    /** 1 right code (then used up), 4 expired, 5 none requested (or used), 6 wrong. */
    int checkCode(String phone, String code) {
        SmsCode c = codes.get(phone);
        if (c == null || c.used) return 5;
        if (now() - c.time > CODE_TTL) return 4;
        if (!c.code.equals(code)) return 6;
        c.used = true;
        return 1;
    }

    boolean follows(String fansId, String starId) {
        Set<String> s = follows.get(fansId);
        return s != null && s.contains(starId);
    }

    int fansCount(String starId) {
        int n = 0;
        for (Set<String> s : follows.values()) {
            if (s.contains(starId)) n++;
        }
        return n;
    }

    /** Lives on air first (most watched first), then the other certified anchors' rooms. */
    List<User> rooms() {
        List<User> live = new ArrayList<>();
        List<User> off = new ArrayList<>();
        for (User u : users.values()) {
            if (u.certState != 3 || u.liveNum == null) continue;
            (u.live ? live : off).add(u);
        }
        live.sort((a, b) -> b.watchNum() - a.watchNum());
        live.addAll(off);
        return live;
    }

    List<User> liveRooms() {
        List<User> out = new ArrayList<>();
        for (User u : rooms()) {
            if (u.live) out.add(u);
        }
        return out;
    }

    /** A viewer enters a room: counted once per live session. */
    void watch(User anchor, String viewerId) {
        if (anchor.live && anchor.session != null && viewerId != null && !viewerId.equals(anchor.id)) {
            anchor.session.watchers.add(viewerId);
        }
        if (viewerId != null && users.containsKey(viewerId)) {
            Set<String> l = likes.computeIfAbsent(viewerId, k -> new LinkedHashSet<>());
            l.remove(anchor.id);
            l.add(anchor.id);
        }
    }

    String pushUrl(User u) {
        return "rtmp://127.0.0.1:" + java.net.URI.create(baseUrl).getPort() + "/live/" + u.liveNum;
    }

    String flvUrl(User u) {
        return baseUrl + "flv/" + u.liveNum + ".flv";
    }

    // ---- products and orders ----

    List<Product> productsOf(String ownerId) {
        List<Product> out = new ArrayList<>();
        for (Product p : products.values()) {
            if (!p.deleted && p.ownerId.equals(ownerId)) out.add(p);
        }
        return out;
    }

    Product product(String comId) {
        Product p = comId == null ? null : products.get(comId);
        return p == null || p.deleted ? null : p;
    }

    /**
     * Cancels unpaid orders older than UNPAID_TTL, returning their stock, and confirms the receipt of orders
     * shipped more than RECEIVE_TTL ago ("还剩6天买家自动确认收货").
     */
    void expireOrders() {
        long now = now();
        for (Order o : orders.values()) {
            if (o.state == ORDER_UNPAID && now - o.created > UNPAID_TTL) {
                cancel(o);
            } else if (o.state == ORDER_SHIPPED && o.shippedAt > 0 && now - o.shippedAt > RECEIVE_TTL) {
                receive(o, "已签收（超时自动确认收货）");
            }
        }
    }

    void receive(Order o, String text) {
        o.state = ORDER_DONE;
        o.track.add(new String[]{time(now()), text, "3"});
    }

    void cancel(Order o) {
        o.state = ORDER_CANCELLED;
        Product p = products.get(o.comId);
        if (p != null) {
            p.amount += o.number;
        }
    }

    /** Makes an unpaid order for the product sent to the address, reserving the stock. */
    Order makeOrder(User buyer, Product p, Address a, int number, int payState, String comment) {
        Order o = new Order();
        o.orderId = newId();
        o.created = now();
        o.showId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.created)) + o.orderId;
        o.buyerId = buyer.id;
        o.sellerId = p.ownerId;
        o.comId = p.comId;
        o.comName = p.name;
        o.comImg = p.img;
        o.price = p.price;
        o.postage = p.pinkageState == 1 ? BigDecimal.ZERO.setScale(2) : p.postage;
        o.number = number;
        o.policy = p.policy;
        o.comment = comment == null || comment.isEmpty() ? "无备注" : comment;
        o.conName = a.name;
        o.conPhone = a.phone;
        o.conAdress = a.address;
        o.payState = payState;
        o.state = ORDER_UNPAID;
        p.amount -= number;
        orders.put(o.orderId, o);
        return o;
    }

    /** The payment provider's notification: marks the order paid and books the sale for the seller. */
    boolean markPaid(String orderId) {
        expireOrders();
        Order o = orders.get(orderId);
        if (o == null || o.state != ORDER_UNPAID) return false;
        pay(o);
        return true;
    }

    /** Marks an unpaid order paid and books the sale in the seller's ledger. */
    void pay(Order o) {
        o.state = ORDER_PAID;
        o.paidAt = now();
        Entry e = new Entry();
        e.userId = o.sellerId;
        e.type = 1;
        e.money = o.total();
        e.title = "出售 " + o.comName + " x" + o.number;
        e.time = o.paidAt;
        ledger.add(e);
    }

    BigDecimal balance(String userId) {
        BigDecimal b = BigDecimal.ZERO;
        for (Entry e : ledger) {
            if (e.userId.equals(userId)) b = e.type == 1 ? b.add(e.money) : b.subtract(e.money);
        }
        return money(b);
    }

    static boolean isPaid(Order o) {
        return o.state == ORDER_PAID || o.state == ORDER_SHIPPED || o.state == ORDER_DONE;
    }

    /** A stored file (upload, seed image, apk) for a relative path, or null. */
    Blob blob(String rel) {
        if (rel.startsWith("files/")) {
            return files.get(rel.substring(6));
        }
        if (rel.startsWith("img/")) {
            return new Blob("image/png", Png.solid(rel));
        }
        if (rel.startsWith("flv/") && rel.endsWith(".flv")) {
            // a room's stream (its first bytes, the FLV header) while it is on air
            User u = userByLiveNum(rel.substring(4, rel.length() - 4));
            return u != null && u.live ? new Blob("video/x-flv", new byte[]{'F', 'L', 'V', 1, 5, 0, 0, 0, 9}) : null;
        }
        if (rel.equals("android_apk/koumentu.apk")) {
            return new Blob("application/vnd.android.package-archive", apk);
        }
        return null;
    }

    /** Keeps an uploaded file and answers its relative path (files/<name>). */
    String keep(Multipart.FilePart f) {
        String ext = "";
        int dot = f.fileName.lastIndexOf('.');
        if (dot >= 0 && dot > f.fileName.length() - 6) ext = f.fileName.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
        String name = newId() + ext;
        String type = f.contentType;
        if (type == null || type.startsWith("multipart/") || type.equals("application/octet-stream")) {
            type = ext.equalsIgnoreCase(".png") ? "image/png" : ext.equalsIgnoreCase(".mp4") ? "video/mp4" : "image/jpeg";
        }
        files.put(name, new Blob(type, f.data));
        return "files/" + name;
    }
}
