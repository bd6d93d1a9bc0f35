// Stand-in for the ERP REST API, which can't be had here: counts, charts, rankings and sales tables,
// each computed from the seed's orders, lessons, entries, bookings and complaints for the period and
// venue asked for.
package erp;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

class Stats {
    /** The pay modes the card-sales filter names, in the order of their codes 1..4. */
    static final String[] PAY_MODES = {"现金", "支付宝", "微信", "pos刷卡"};

    private final Db db;

    Stats(Db db) {
        this.db = db;
    }

    /** Paid and not refunded: 2 paid, 4 refund asked, 6 refund refused. */
    static boolean paid(JsonObject order) {
        long s = Db.l(order, "status");
        return s == 2 || s == 4 || s == 6;
    }

    /** Rows of a table whose time lies in the period and whose venue matches. */
    List<JsonObject> select(String table, String timeKey, long[] period, Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : db.rows(table)) {
            if (Db.in(Db.l(o, timeKey), period) && Db.venue(o, r)) {
                list.add(o);
            }
        }
        return list;
    }

    List<JsonObject> paidOrders(long[] period, Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : select("orders", "pay_money_time", period, r)) {
            if (paid(o)) {
                list.add(o);
            }
        }
        return list;
    }

    static void newestFirst(List<JsonObject> list, final String timeKey) {
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject x, JsonObject y) {
                return Long.compare(Db.l(y, timeKey), Db.l(x, timeKey));
            }
        });
    }

    /** Rows of {label: name, value: total} for each key, largest first. */
    static JsonArray ranked(Map<String, Double> totals, String label, String value, boolean money) {
        List<Map.Entry<String, Double>> list = new ArrayList<>(totals.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, Double>>() {
            @Override
            public int compare(Map.Entry<String, Double> x, Map.Entry<String, Double> y) {
                return Double.compare(y.getValue(), x.getValue());
            }
        });
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Double> e : list) {
            JsonObject o = new JsonObject();
            o.addProperty(label, e.getKey());
            o.addProperty(value, money ? Db.money(e.getValue()) : String.valueOf(e.getValue().longValue()));
            out.add(o);
        }
        return out;
    }

    static void add(Map<String, Double> totals, String key, double v) {
        Double old = totals.get(key);
        totals.put(key, old == null ? v : old + v);
    }

    private String memberName(JsonObject rec) {
        return Db.s(db.member(Db.l(rec, "member_id")), "name");
    }

    // ---- home page figures

    /** count/index: entries, sales, private lessons, complaints and the group-course ranking. */
    JsonObject index(Req r) {
        long[] p = db.period(r, false);
        double sales = 0;
        for (JsonObject o : paidOrders(p, r)) {
            sales += Db.d(o, "total_price");
        }
        int privates = 0;
        Map<String, Set<String>> members = new LinkedHashMap<>();
        Map<String, Integer> classes = new LinkedHashMap<>();
        for (JsonObject l : select("lessons", "time", p, r)) {
            if (Db.s(l, "kind").equals("private")) {
                privates++;
                continue;
            }
            String course = Db.s(l, "course");
            if (!members.containsKey(course)) {
                members.put(course, new HashSet<String>());
                classes.put(course, 0);
            }
            for (JsonElement m : Db.arr(l, "members")) {
                members.get(course).add(m.getAsString());
            }
            classes.put(course, classes.get(course) + 1);
        }
        List<String> courses = new ArrayList<>(members.keySet());
        final Map<String, Set<String>> byMembers = members;
        Collections.sort(courses, new Comparator<String>() {
            @Override
            public int compare(String x, String y) {
                return byMembers.get(y).size() - byMembers.get(x).size();
            }
        });
        JsonArray rank = new JsonArray();
        for (String course : courses) {
            JsonObject o = new JsonObject();
            o.addProperty("name", course);
            o.addProperty("member_num", String.valueOf(members.get(course).size()));
            o.addProperty("class_num", String.valueOf(classes.get(course)));
            rank.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("entry_count", String.valueOf(select("entries", "time", p, r).size()));
        d.addProperty("sale_count", Db.money(sales));
        d.addProperty("private_count", String.valueOf(privates));
        d.addProperty("feedback_count", String.valueOf(select("complaints", "created_at", p, r).size()));
        d.add("group_rank", rank);
        return Db.ok(d);
    }

    // ---- charts

    /** Time buckets: hours for a day, months for a quarter or year, days otherwise. */
    private JsonArray buckets(List<JsonObject> recs, String timeKey, String type, String amountKey,
                              String label, String value) {
        TreeMap<Long, Double> totals = new TreeMap<>();
        for (JsonObject o : recs) {
            ZonedDateTime t = Instant.ofEpochSecond(Db.l(o, timeKey)).atZone(db.zone);
            ZonedDateTime start = "d".equals(type) ? t.truncatedTo(ChronoUnit.HOURS)
                    : "s".equals(type) || "y".equals(type) ? t.toLocalDate().withDayOfMonth(1).atStartOfDay(db.zone)
                    : t.toLocalDate().atStartOfDay(db.zone);
            long key = start.toEpochSecond();
            Double old = totals.get(key);
            totals.put(key, (old == null ? 0 : old) + (amountKey == null ? 1 : Db.d(o, amountKey)));
        }
        String pattern = "d".equals(type) ? "HH:00" : "s".equals(type) || "y".equals(type) ? "yyyy-MM" : "MM-dd";
        JsonArray out = new JsonArray();
        for (Map.Entry<Long, Double> e : totals.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty(label, db.format(e.getKey(), pattern));
            o.addProperty(value, amountKey == null ? String.valueOf(e.getValue().longValue()) : Db.money(e.getValue()));
            out.add(o);
        }
        return out;
    }

    /** operate/entry-count: entries per hour (d) or day (w, m). */
    JsonObject entryCount(Req r) {
        List<JsonObject> entries = select("entries", "time", db.period(r, false), r);
        return Db.ok(buckets(entries, "time", r.q("type"), null, "time", "count"));
    }

    /** sale/count: paid amounts per hour (d), day (w, m) or month (s, y). */
    JsonObject saleCount(Req r) {
        return Db.ok(buckets(paidOrders(db.period(r, false), r), "pay_money_time", r.q("type"), "total_price", "date", "sum"));
    }

    /** operate/category-count: entries per card name, under data.items. */
    JsonObject categoryCount(Req r) {
        Map<String, Double> totals = new LinkedHashMap<>();
        for (JsonObject e : select("entries", "time", db.period(r, false), r)) {
            add(totals, Db.s(e, "card_name"), 1);
        }
        JsonObject d = new JsonObject();
        d.add("items", ranked(totals, "card_name", "num", false));
        return Db.ok(d);
    }

    /** coach/count: lessons per coach. */
    JsonObject coachCount(Req r) {
        Map<String, Double> totals = new LinkedHashMap<>();
        for (JsonObject l : select("lessons", "time", db.period(r, false), r)) {
            add(totals, db.empName(Db.l(l, "coach_id")), 1);
        }
        return Db.ok(ranked(totals, "name", "num", false));
    }

    /** operate/class-count: lessons per course between the start and end days. */
    JsonObject classCount(Req r) {
        Map<String, Double> totals = new LinkedHashMap<>();
        for (JsonObject l : select("lessons", "time", db.period(r, true), r)) {
            add(totals, Db.s(l, "course"), 1);
        }
        return Db.ok(ranked(totals, "name", "count", false));
    }

    /** sale/about-count: bookings per course. */
    JsonObject aboutCount(Req r) {
        Map<String, Double> totals = new LinkedHashMap<>();
        for (JsonObject b : select("bookings", "time", db.period(r, false), r)) {
            add(totals, Db.s(b, "course"), 1);
        }
        return Db.ok(ranked(totals, "name", "count", false));
    }

    /** sale/position: paid amounts per seller position. */
    JsonObject salePosition(Req r) {
        Map<String, Double> totals = new LinkedHashMap<>();
        for (JsonObject o : paidOrders(db.period(r, false), r)) {
            add(totals, Db.s(db.emp(Db.l(o, "employee_id")), "position"), Db.d(o, "total_price"));
        }
        return Db.ok(ranked(totals, "position", "sum", true));
    }

    /** sale/rank: paid amounts per seller, largest first. */
    JsonObject saleRank(Req r) {
        Map<String, Double> totals = new LinkedHashMap<>();
        for (JsonObject o : paidOrders(db.period(r, false), r)) {
            add(totals, db.empName(Db.l(o, "employee_id")), Db.d(o, "total_price"));
        }
        return Db.ok(ranked(totals, "name", "sum", true));
    }

    /** coach/rank: per coach the members taught, lessons given and money earned (price per member). */
    JsonObject coachRank(Req r) {
        Map<String, Set<String>> members = new LinkedHashMap<>();
        Map<String, Double> lessons = new LinkedHashMap<>();
        Map<String, Double> money = new LinkedHashMap<>();
        for (JsonObject l : select("lessons", "time", db.period(r, false), r)) {
            String coach = db.empName(Db.l(l, "coach_id"));
            if (!members.containsKey(coach)) {
                members.put(coach, new HashSet<String>());
            }
            JsonArray ms = Db.arr(l, "members");
            for (JsonElement m : ms) {
                members.get(coach).add(m.getAsString());
            }
            add(lessons, coach, 1);
            add(money, coach, Db.d(l, "price") * ms.size());
        }
        JsonArray out = new JsonArray();
        for (JsonElement el : ranked(money, "name", "money_sum", true)) {
            JsonObject o = el.getAsJsonObject();
            String coach = Db.s(o, "name");
            o.addProperty("member_num", String.valueOf(members.get(coach).size()));
            o.addProperty("course_sum", String.valueOf(lessons.get(coach).longValue()));
            out.add(o);
        }
        return Db.ok(out);
    }

    // ---- tables

    /** coach/table: per coach and member, the lessons and their money; paged. */
    JsonObject coachTable(Req r) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject l : select("lessons", "time", db.period(r, true), r)) {
            for (JsonElement m : Db.arr(l, "members")) {
                String key = Db.s(l, "coach_id") + "/" + m.getAsString();
                JsonObject row = rows.get(key);
                if (row == null) {
                    JsonObject member = db.member(m.getAsLong());
                    row = new JsonObject();
                    row.addProperty("coach_name", db.empName(Db.l(l, "coach_id")));
                    row.addProperty("name", Db.s(member, "name"));
                    row.addProperty("mobile", Db.s(member, "mobile"));
                    row.addProperty("num", "0");
                    row.addProperty("money", "0.00");
                    rows.put(key, row);
                }
                row.addProperty("num", String.valueOf(Db.l(row, "num") + 1));
                row.addProperty("money", Db.money(Db.d(row, "money") + Db.d(l, "price")));
            }
        }
        List<JsonObject> items = new ArrayList<>(rows.values());
        Collections.sort(items, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject x, JsonObject y) {
                return Long.compare(Db.l(y, "num"), Db.l(x, "num"));
            }
        });
        return Db.okPage(Db.page(items, r, "items"), "items");
    }

    /** sale/table: paid orders, newest first, with the behaviour filter; paged, extra.sum over all. */
    JsonObject saleTable(Req r) {
        String behavior = r.q("behavior");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : paidOrders(db.period(r, true), r)) {
            if (behavior == null || behavior.isEmpty() || Db.s(o, "note").equals(behavior)) {
                found.add(o);
            }
        }
        return table(found, r, false);
    }

    /**
     * category/table: paid card sales, newest first. Filters: type or date (one day) or start/end,
     * venue_id, behavior, pay_money_mode (现金/支付宝/微信/pos刷卡 or 1..4). extra.sum is over all
     * matching rows.
     */
    JsonObject categoryTable(Req r) {
        Long day = db.date(r.q("date"));
        long[] p = day == null ? db.period(r, true) : new long[]{day, db.dayAfter(day)};
        String behavior = r.q("behavior");
        String mode = r.q("pay_money_mode");
        for (int i = 0; mode != null && i < PAY_MODES.length; i++) {
            if (PAY_MODES[i].equalsIgnoreCase(mode.trim())) {
                mode = String.valueOf(i + 1);
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : paidOrders(p, r)) {
            if (Db.s(o, "category_id").isEmpty()
                    || (behavior != null && !behavior.isEmpty() && !Db.s(o, "note").equals(behavior))
                    || (mode != null && !mode.isEmpty() && !paysBy(o, mode.trim()))) {
                continue;
            }
            found.add(o);
        }
        return table(found, r, true);
    }

    /** The order's single pay mode, or one of the parts of a mixed payment. */
    static boolean paysBy(JsonObject order, String mode) {
        if (Db.s(order, "pay_money_mode").equals(mode)) {
            return true;
        }
        for (JsonElement part : Db.arr(order, "many_pay_mode")) {
            if (Db.s(part.getAsJsonObject(), "type").equals(mode)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject table(List<JsonObject> orders, Req r, boolean cards) {
        newestFirst(orders, "pay_money_time");
        double sum = 0;
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : orders) {
            sum += Db.d(o, "total_price");
            JsonObject item = new JsonObject();
            item.addProperty("order_number", Orders.number(db, o));
            item.addProperty("venue_name", db.venueName(Db.l(o, "venue_id")));
            item.addProperty("member_name", memberName(o));
            item.addProperty("note", Db.s(o, "note"));
            item.addProperty("product_name", Db.s(o, "product_name"));
            item.addProperty("total_price", Db.money(Db.d(o, "total_price")));
            item.addProperty("employee_name", db.empName(Db.l(o, "employee_id")));
            if (cards) {
                item.addProperty("single", Db.s(o, "single"));
            }
            item.addProperty("pay_money_time", Db.s(o, "pay_money_time"));
            items.add(item);
        }
        JsonObject data = Db.page(items, r, "items");
        JsonObject extra = new JsonObject();
        extra.addProperty("sum", Db.money(sum));
        data.add("extra", extra);
        return Db.okPage(data, "items");
    }

    /** sale/behaviors (all orders) and category/behaviors (card orders): the behaviours in use. */
    JsonObject behaviors(boolean cardsOnly) {
        Set<String> used = new HashSet<>();
        for (JsonObject o : db.rows("orders")) {
            if (!cardsOnly || !Db.s(o, "category_id").isEmpty()) {
                used.add(Db.s(o, "note"));
            }
        }
        JsonArray data = new JsonArray();
        for (JsonElement b : db.table("behaviors")) {
            if (used.remove(b.getAsString())) {
                data.add(b.getAsString());
            }
        }
        for (String rest : used) {
            data.add(rest);
        }
        return Db.ok(data);
    }
}
