// Backend stand-in of the live-mall app: the "mine" endpoints: profile, phone change, wallet ledger,
// withdrawals, bank cards and the anchor's sales data.
package backend;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static backend.Api.list;
import static backend.Api.ok;
import static backend.Api.page;
import static backend.Api.state;
import static backend.Api.user;
import static backend.Json.obj;

/** Endpoints under live/mine, live/update (profile) and live/verify. */
final class MineApi {
    private MineApi() {
    }

    static void register(Map<String, Function<Req, Object>> r, Store s) {
        r.put("live/mine/topHome.live", q -> topHome(s, q));
        r.put("live/mine/userLike.live", q -> userLike(s, q));
        r.put("live/update/img.live", q -> updateImg(s, q));
        r.put("live/update/name.live", q -> {
            user(s, q, "userId").name = q.need("name");
            return state(1);
        });
        r.put("live/update/sex.live", q -> {
            Store.User u = user(s, q, "userId");
            int sex = q.needInt("sex");
            if (sex != 0 && sex != 1) return state(3);
            u.sex = sex;
            return state(1);
        });
        r.put("live/update/age.live", q -> {
            Store.User u = user(s, q, "userId");
            int age = q.needInt("age");
            if (age < 0 || age > 150) return state(3);
            u.age = age;
            return state(1);
        });
        r.put("live/verify/verify.live", q -> state(s.checkCode(q.need("phone"), q.need("code"))));
        r.put("live/verify/sendNew.live", q -> sendNew(s, q));
        r.put("live/verify/updataPhone.live", q -> updatePhone(s, q));
        r.put("live/mine/wallet.live", q -> wallet(s, q));
        r.put("live/mine/dealRecord.live", q -> dealRecord(s, q));
        r.put("live/mine/drawRecord.live", q -> drawRecord(s, q));
        r.put("live/mine/drawDetail.live", q -> drawDetail(s, q));
        r.put("live/mine/userWithdraw.live", q -> withdraw(s, q));
        r.put("live/mine/withdrawBank.live", q -> cards(s, q));
        r.put("live/mine/addBankCard.live", q -> addCard(s, q));
        r.put("live/mine/delBankCard.live", q -> state(s.cards.remove(q.need("bankCardId")) == null ? 4 : 1));
        r.put("live/mine/dataAdmin.live", q -> dataAdmin(s, q));
    }

    // ---- profile ----

    /** starId's home page as seen by userId. */
    private static Object topHome(Store s, Req q) {
        Store.User me = user(s, q, "userId");
        Store.User star = user(s, q, "starId");
        return ok(obj("nikeName", star.name, "img", s.url(star.img), "sex", star.sex, "age", star.age,
                "liveNum", star.liveNum, "attenNum", s.follows.getOrDefault(star.id, new LinkedHashSet<>()).size(),
                "fansNum", s.fansCount(star.id), "likeNum", liked(s, star.id).size(),
                "attenState", s.follows(me.id, star.id) ? 1 : 0));
    }

    /** The rooms the user has watched, most recent first. */
    static List<Store.User> liked(Store s, String userId) {
        List<Store.User> out = new ArrayList<>();
        for (String id : s.likes.getOrDefault(userId, new LinkedHashSet<>())) {
            Store.User u = s.users.get(id);
            if (u != null && u.liveNum != null) out.add(0, u);
        }
        return out;
    }

    private static Object userLike(Store s, Req q) {
        Store.User u = user(s, q, "userId");
        List<Object> rows = new ArrayList<>();
        for (Store.User a : page(liked(s, u.id), q.intv("page", 1))) {
            rows.add(obj("liveNum", a.liveNum, "coverImg", s.url(a.cover), "faceUrl", s.url(a.img),
                    "nickName", a.name, "title", a.title, "state", a.live ? 1 : 0));
        }
        return list(rows);
    }

    private static Object updateImg(Store s, Req q) {
        Store.User u = user(s, q, "userId");
        Multipart.FilePart f = q.file("img");
        if (f == null || f.data.length == 0) return obj("state", 3);
        u.img = s.keep(f);
        return obj("state", 1, "message", s.url(u.img));
    }

    /** Sends a code to a new phone for userId; 7 when another user has that phone. */
    private static Object sendNew(Store s, Req q) {
        String phone = q.need("phone");
        Store.User u = user(s, q, "userId");
        if (!phone.matches("\\d{11}")) return state(3);
        Store.User other = s.userByPhone(phone);
        if (other != null && other != u) return state(7);
        s.makeCode(phone);
        return state(1);
    }

    /** Binds the new phone when its code is right: 1, or the code states 4/5/6, or 7 when the phone is taken. */
    private static Object updatePhone(Store s, Req q) {
        String phone = q.need("phone");
        Store.User u = user(s, q, "userId");
        Store.User other = s.userByPhone(phone);
        if (other != null && other != u) return state(7);
        int check = s.checkCode(phone, q.need("code"));
        if (check == 1) u.phone = phone;
        return state(check);
    }

    // ---- wallet ----

    private static Object wallet(Store s, Req q) {
        Store.User u = s.users.get(q.need("userId"));
        if (u == null) return state(4);
        BigDecimal balance = s.balance(u.id);
        return ok(obj("balance", balance, "drawAmount", balance, "rate", s.withdrawRate));
    }

    /** The ledger, newest first: sales (+) and withdrawals or balance payments (-). */
    private static Object dealRecord(Store s, Req q) {
        Store.User u = user(s, q, "userId");
        List<Store.Entry> mine = new ArrayList<>();
        for (Store.Entry e : s.ledger) {
            if (e.userId.equals(u.id)) mine.add(0, e);
        }
        mine.sort((a, b) -> Long.compare(b.time, a.time));
        List<Object> rows = new ArrayList<>();
        for (Store.Entry e : page(mine, q.intv("page", 1))) {
            rows.add(obj("name", e.title, "time", Store.time(e.time), "money", (e.type == 1 ? "+" : "-") + e.money.toPlainString()));
        }
        return rows.isEmpty() ? state(4) : ok(rows);
    }

    static String payName(Store s, Store.Withdrawal w) {
        if (w.payState == 1) return "支付宝";
        for (Store.Card c : s.cards.values()) {
            if (c.userId.equals(w.userId) && c.cardNum.equals(w.payNumber)) return c.bankName;
        }
        return "银行卡";
    }

    private static Object drawRecord(Store s, Req q) {
        Store.User u = user(s, q, "userId");
        List<Store.Withdrawal> mine = new ArrayList<>();
        for (Store.Withdrawal w : s.withdrawals.values()) {
            if (w.userId.equals(u.id)) mine.add(0, w);
        }
        List<Object> rows = new ArrayList<>();
        for (Store.Withdrawal w : page(mine, q.intv("page", 1))) {
            rows.add(obj("recordId", w.recordId, "payState", payName(s, w), "time", Store.time(w.time), "money", w.money.toPlainString()));
        }
        return list(rows);
    }

    private static Object drawDetail(Store s, Req q) {
        Store.Withdrawal w = s.withdrawals.get(q.need("recordId"));
        if (w == null) return state(4);
        return ok(obj("money", w.money.toPlainString(), "realMoney", w.realMoney.toPlainString(),
                "serveMoney", w.serveMoney.toPlainString(), "payState", payName(s, w), "payNumber", w.payNumber,
                "time", Store.time(w.time)));
    }

    /**
     * A withdrawal: payState 1 Alipay (account in payNumber), 2 a bound bank card (its number in payNumber,
     * else 4), other values WeChat (7, not open). 5 when the balance is short, 8 for a non-positive amount.
     * Answers the record id in data.
     */
    private static Object withdraw(Store s, Req q) {
        Store.User u = user(s, q, "userId");
        BigDecimal money;
        try {
            money = Store.money(q.need("money"));
        } catch (NumberFormatException e) {
            return state(3);
        }
        String payNumber = q.need("payNumber");
        String name = q.need("name");
        int payState = q.needInt("payState");
        if (payState != 1 && payState != 2) return state(7);
        if (payState == 2 && s.cards.values().stream().noneMatch(c -> c.userId.equals(u.id) && c.cardNum.equals(payNumber))) {
            return state(4);
        }
        if (money.signum() <= 0) return state(8);
        if (s.balance(u.id).compareTo(money) < 0) return state(5);
        Store.Withdrawal w = new Store.Withdrawal();
        w.recordId = s.newId();
        w.userId = u.id;
        w.money = money;
        w.serveMoney = Store.money(money.multiply(s.withdrawRate));
        w.realMoney = money.subtract(w.serveMoney);
        w.payNumber = payNumber;
        w.name = name;
        w.payState = payState;
        w.time = s.now();
        s.withdrawals.put(w.recordId, w);
        Store.Entry e = new Store.Entry();
        e.userId = u.id;
        e.type = 2;
        e.money = money;
        e.title = "提现到" + payName(s, w);
        e.time = w.time;
        s.ledger.add(e);
        return obj("state", 1, "data", w.recordId);
    }

    // ---- bank cards ----

    private static Object cards(Store s, Req q) {
        Store.User u = user(s, q, "userId");
        List<Object> rows = new ArrayList<>();
        for (Store.Card c : s.cards.values()) {
            if (c.userId.equals(u.id)) rows.add(obj("bankCardId", c.id, "bankName", c.bankName, "cardNum", c.cardNum));
        }
        return list(rows);
    }

    /** 4 when the user has the card already, 5 when the number is no card number (12 to 19 digits). */
    private static Object addCard(Store s, Req q) {
        Store.User u = user(s, q, "userId");
        String bank = q.need("bankName");
        String num = q.need("cardNum").replace(" ", "");
        for (Store.Card c : s.cards.values()) {
            if (c.userId.equals(u.id) && c.cardNum.equals(num)) return state(4);
        }
        if (!num.matches("\\d{12,19}")) return state(5);
        Store.Card c = new Store.Card();
        c.id = s.newId();
        c.userId = u.id;
        c.bankName = bank;
        c.cardNum = num;
        s.cards.put(c.id, c);
        return state(1);
    }

    // ---- anchor data ----

    /** Counts and sums of the anchor's paid orders: all time, today and this month (by payment time). */
    private static Object dataAdmin(Store s, Req q) {
        Store.User u = user(s, q, "userId");
        s.expireOrders();
        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = java.time.Instant.ofEpochMilli(s.now()).atZone(zone).toLocalDate();
        int all = 0, day = 0, month = 0;
        BigDecimal dayAmount = BigDecimal.ZERO, monthAmount = BigDecimal.ZERO;
        for (Store.Order o : s.orders.values()) {
            if (!o.sellerId.equals(u.id) || !Store.isPaid(o)) continue;
            all++;
            LocalDate d = java.time.Instant.ofEpochMilli(o.paidAt).atZone(zone).toLocalDate();
            if (d.getYear() == today.getYear() && d.getMonth() == today.getMonth()) {
                month++;
                monthAmount = monthAmount.add(o.total());
                if (d.equals(today)) {
                    day++;
                    dayAmount = dayAmount.add(o.total());
                }
            }
        }
        return ok(obj("allSale", all, "todayAmount", Store.money(dayAmount).toPlainString(), "totaySale", day,
                "monthAmount", Store.money(monthAmount).toPlainString(), "monthSale", month));
    }
}
