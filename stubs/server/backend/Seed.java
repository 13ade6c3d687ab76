// Backend stand-in of the live-mall app: loads the seed data file stubs/server/seed.txt into the Store.
package backend;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Reads seed.txt (one record a line, fields split by '|') into a Store. */
final class Seed {
    private Seed() {
    }

    static void load(Store s) {
        File f = find();
        try {
            for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] a = line.split("\\|", -1);
                record(s, a);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + f, e);
        }
    }

    /** stubs/server/seed.txt in the working directory, else beside (or above) the class's location. */
    static File find() {
        File f = new File("stubs/server/seed.txt");
        if (f.isFile()) return f;
        try {
            File dir = new File(Seed.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParentFile()) {
                for (File c : new File[]{new File(dir, "seed.txt"), new File(dir, "stubs/server/seed.txt")}) {
                    if (c.isFile()) return c;
                }
            }
        } catch (Exception ignored) {
            // no code source location: fall through
        }
        throw new IllegalStateException("seed.txt not found (run from the project directory)");
    }

    private static void record(Store s, String[] a) throws IOException {
        switch (a[0]) {
            case "version":
                s.versionNum = a[1];
                s.versionContent = a[2];
                s.apk = apk(a[3]);
                break;
            case "category":
                s.categories.add(a[1]);
                s.categoryImgs.add(a[2]);
                break;
            case "banner":
                s.banners.add(a[1]);
                break;
            case "user": {
                Store.User u = new Store.User();
                u.id = a[1];
                u.phone = a[2];
                u.name = a[3];
                u.sex = Integer.parseInt(a[4]);
                u.age = Integer.parseInt(a[5]);
                u.certState = Integer.parseInt(a[6]);
                u.liveNum = blank(a[7]);
                u.groupNum = blank(a[8]);
                u.title = blank(a[9]);
                u.manageSort = a[10].isEmpty() ? 0 : Integer.parseInt(a[10]);
                u.img = "img/avatar-" + u.id + ".png";
                u.cover = u.liveNum == null ? null : "img/cover-" + u.id + ".png";
                u.liveId = "im_" + u.id;
                u.secrtKey = Store.sign(u.liveId);
                s.users.put(u.id, u);
                if ("1".equals(a[11])) {
                    u.live = true;
                    u.session = new Store.LiveSession();
                    u.session.start = s.now() - 20 * 60 * 1000L;
                    u.session.earlierWatchers = Integer.parseInt(a[12]);
                }
                break;
            }
            case "product": {
                Store.Product p = new Store.Product();
                p.comId = a[1];
                p.ownerId = a[2];
                p.name = a[3];
                p.price = Store.money(a[4]);
                p.amount = Integer.parseInt(a[5]);
                p.postage = Store.money(a[6]);
                p.pinkageState = Integer.parseInt(a[7]);
                p.state = Integer.parseInt(a[8]);
                p.img = a[9];
                if (!a[10].isEmpty()) p.imgs.addAll(Arrays.asList(a[10].split(",")));
                p.detail = a[11];
                s.products.put(p.comId, p);
                break;
            }
            case "address": {
                Store.Address d = new Store.Address();
                d.id = a[1];
                d.userId = a[2];
                d.name = a[3];
                d.phone = a[4];
                d.address = a[5];
                d.defaultState = Integer.parseInt(a[6]);
                s.addresses.put(d.id, d);
                break;
            }
            case "follow":
                s.follows.computeIfAbsent(a[1], k -> new java.util.LinkedHashSet<>()).add(a[2]);
                break;
            case "like":
                s.likes.computeIfAbsent(a[1], k -> new java.util.LinkedHashSet<>()).add(a[2]);
                break;
            case "card": {
                Store.Card c = new Store.Card();
                c.id = a[1];
                c.userId = a[2];
                c.bankName = a[3];
                c.cardNum = a[4];
                s.cards.put(c.id, c);
                break;
            }
            case "order": {
                Store.Product p = s.products.get(a[3]);
                Store.Order o = s.makeOrder(s.users.get(a[2]), p, s.addresses.get(a[6]), Integer.parseInt(a[4]),
                        Integer.parseInt(a[7]), a[9]);
                s.orders.remove(o.orderId);
                o.orderId = a[1];
                o.created = s.now() - Long.parseLong(a[8]) * 60 * 1000L;
                o.showId = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date(o.created)) + o.orderId;
                s.orders.put(o.orderId, o);
                int state = Integer.parseInt(a[5]);
                if (state == Store.ORDER_CANCELLED) {
                    s.cancel(o);
                } else if (state != Store.ORDER_UNPAID) {
                    s.pay(o);
                    o.paidAt = o.created + 60 * 1000L;
                    s.ledger.get(s.ledger.size() - 1).time = o.paidAt;
                    o.state = state;
                }
                break;
            }
            case "express": {
                Store.Order o = s.orders.get(a[1]);
                o.logistics = a[2];
                o.expressNum = a[3];
                o.com = a[2];
                long t = o.paidAt + 60 * 60 * 1000L;
                o.shippedAt = t;
                o.track.add(new String[]{Store.time(t), a[4], "1"});
                o.track.add(new String[]{Store.time(t + 6 * 60 * 60 * 1000L), "运输中，快件已到达转运中心", "0"});
                if (o.state == Store.ORDER_DONE) {
                    o.track.add(new String[]{Store.time(t + 24 * 60 * 60 * 1000L), "已签收，签收人：本人", "3"});
                }
                break;
            }
            default:
                throw new IllegalArgumentException("unknown seed record " + a[0]);
        }
    }

    private static String blank(String v) {
        return v.isEmpty() ? null : v;
    }

    /** The downloadable apk: a small zip holding the version text. */
    private static byte[] apk(String text) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry("assets/version.txt"));
            z.write(text.getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        }
        return out.toByteArray();
    }
}
