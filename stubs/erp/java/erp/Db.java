// Stand-in for the ERP REST API, which can't be had here: the seed data and the helpers every
// endpoint shares (lookups, periods, venue filter, paging, envelopes).
package erp;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the seed JSON and the helpers the endpoints share. At construction, every "ago:"/"in:"
 * offset string anywhere in the seed is rewritten once into epoch-second text, measured from the
 * instant captured in now. The helpers cover several jobs: id lookups, walks of the organization
 * tree through pid, and lenient field readers that give "" or 0 for missing or non-numeric values.
 * Others turn request periods into half-open [from, to) second ranges, filter by venue, and build
 * code/message envelopes and paged _meta blocks. Lookups return the stored Gson objects
 * themselves, and table adds an empty array for a name the seed lacks, so callers that change a
 * row change the seed.
 */
class Db {
    static final int PAGE_SIZE = 10;
    private static final Pattern OFFSET = Pattern.compile("(\\d+)([dhm])");

    final JsonObject seed;
    final ZoneId zone = ZoneId.systemDefault();
    final long now = System.currentTimeMillis() / 1000;
    /** The server's own address, for upload URLs. */
    String base = "";

    Db(JsonObject seed) {
        this.seed = seed;
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            e.setValue(times(e.getValue()));
        }
    }

    /**
     * Seed times are written as offsets from now: "ago:2d3h30m" or "in:30d". They become epoch
     * seconds (as text). An offset under a day stays within today, so today always has data.
     */
    private JsonElement times(JsonElement el) {
        if (el.isJsonArray()) {
            JsonArray a = el.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, times(a.get(i)));
            }
        } else if (el.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
                e.setValue(times(e.getValue()));
            }
        } else if (el.isJsonPrimitive() && el.getAsJsonPrimitive().isString()) {
            String s = el.getAsString();
            boolean ago = s.startsWith("ago:");
            if (ago || s.startsWith("in:")) {
                long secs = 0;
                Matcher m = OFFSET.matcher(s);
                while (m.find()) {
                    long n = Long.parseLong(m.group(1));
                    secs += m.group(2).equals("d") ? n * 86400 : m.group(2).equals("h") ? n * 3600 : n * 60;
                }
                long t = ago ? now - secs : now + secs;
                if (ago && secs < 86400) {
                    t = Math.max(t, dayStart(now));
                }
                return new JsonPrimitive(String.valueOf(t));
            }
        }
        return el;
    }

    // ---- tables and lookups

    JsonArray table(String name) {
        JsonArray a = seed.getAsJsonArray(name);
        if (a == null) {
            a = new JsonArray();
            seed.add(name, a);
        }
        return a;
    }

    List<JsonObject> rows(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table(name)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    JsonObject find(String name, String id) {
        if (id == null) {
            return null;
        }
        for (JsonObject o : rows(name)) {
            if (s(o, "id").equals(id.trim())) {
                return o;
            }
        }
        return null;
    }

    JsonObject find(String name, long id) {
        return find(name, String.valueOf(id));
    }

    JsonObject org(long id) {
        return find("organizations", id);
    }

    JsonObject emp(long id) {
        return find("employees", id);
    }

    JsonObject member(long id) {
        return find("members", id);
    }

    String empName(long id) {
        JsonObject e = emp(id);
        return e == null ? "" : s(e, "name");
    }

    String venueName(long id) {
        JsonObject o = org(id);
        return o == null ? "" : s(o, "name");
    }

    List<JsonObject> children(long pid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : rows("organizations")) {
            if (l(o, "pid") == pid) {
                list.add(o);
            }
        }
        return list;
    }

    /** The unit and all units below it. */
    Set<Long> subtree(long id) {
        Set<Long> ids = new HashSet<>();
        ids.add(id);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject o : rows("organizations")) {
                if (ids.contains(l(o, "pid")) && ids.add(l(o, "id"))) {
                    grew = true;
                }
            }
        }
        return ids;
    }

    /** The chain from the company down to this unit: [company, venue, department], as deep as it goes. */
    List<JsonObject> chain(long orgId) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject o = org(orgId);
        while (o != null) {
            list.add(0, o);
            o = l(o, "pid") == 0 ? null : org(l(o, "pid"));
        }
        return list;
    }

    List<JsonObject> venues() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : rows("organizations")) {
            JsonObject parent = org(l(o, "pid"));
            if (parent != null && l(parent, "pid") == 0) {
                list.add(o);
            }
        }
        return list;
    }

    String url(String pic) {
        return pic.startsWith("/") ? base + pic : pic;
    }

    // ---- field access (seed values may be numbers or numeric text)

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long l(JsonObject o, String k) {
        try {
            return Long.parseLong(s(o, k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** The array under k, made empty when the seed left it out. */
    static JsonArray arr(JsonObject o, String k) {
        JsonArray a = o.getAsJsonArray(k);
        if (a == null) {
            a = new JsonArray();
            o.add(k, a);
        }
        return a;
    }

    static boolean has(JsonArray a, long id) {
        for (JsonElement e : a) {
            if (e.getAsString().equals(String.valueOf(id))) {
                return true;
            }
        }
        return false;
    }

    /** Keeps only the listed keys when the caller sent {@code fields}. */
    static JsonObject pick(JsonObject o, String fields) {
        if (fields == null || fields.trim().isEmpty()) {
            return o;
        }
        JsonObject out = new JsonObject();
        for (String f : fields.split(",")) {
            if (o.has(f.trim())) {
                out.add(f.trim(), o.get(f.trim()));
            }
        }
        return out;
    }

    // ---- time

    long dayStart(long t) {
        return Instant.ofEpochSecond(t).atZone(zone).toLocalDate().atStartOfDay(zone).toEpochSecond();
    }

    String format(long t, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(t * 1000));
    }

    /**
     * The period asked for, as [from, to) in epoch seconds, or null for all time. {@code start}/{@code end}
     * win over {@code type}; each is epoch seconds or a date "yyyy-M-d" (a date end includes its whole
     * day; an epoch end does too when endIsDay, as the date pickers send the day's midnight). An empty
     * or "0" bound is no bound.
     */
    long[] period(Req r, boolean endIsDay) {
        Long from = bound(r.q("start"), false, false);
        Long to = bound(r.q("end"), true, endIsDay);
        if (from != null || to != null) {
            return new long[]{from == null ? Long.MIN_VALUE : from, to == null ? Long.MAX_VALUE : to};
        }
        return type(r.q("type"));
    }

    long[] type(String type) {
        LocalDate today = LocalDate.now(zone);
        LocalDate from;
        LocalDate to;
        if ("d".equals(type)) {
            from = today;
            to = today.plusDays(1);
        } else if ("w".equals(type)) {
            from = today.with(DayOfWeek.MONDAY);
            to = from.plusWeeks(1);
        } else if ("m".equals(type)) {
            from = today.withDayOfMonth(1);
            to = from.plusMonths(1);
        } else if ("s".equals(type)) {
            from = today.withDayOfMonth(1).withMonth((today.getMonthValue() - 1) / 3 * 3 + 1);
            to = from.plusMonths(3);
        } else if ("y".equals(type)) {
            from = today.withDayOfYear(1);
            to = from.plusYears(1);
        } else {
            return null;
        }
        return new long[]{from.atStartOfDay(zone).toEpochSecond(), to.atStartOfDay(zone).toEpochSecond()};
    }

    private Long bound(String v, boolean isEnd, boolean endIsDay) {
        if (v == null || v.trim().isEmpty() || v.trim().equals("0")) {
            return null;
        }
        v = v.trim();
        if (v.matches("\\d+")) {
            long t = Long.parseLong(v);
            return isEnd && endIsDay ? dayAfter(t) : t;
        }
        Long day = date(v);
        return day == null ? null : isEnd ? dayAfter(day) : day;
    }

    /** A day "yyyy-M-d" (or zero-padded) as the epoch seconds of its start, or null. */
    Long date(String v) {
        if (v == null || v.trim().isEmpty()) {
            return null;
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d");
            f.setLenient(false);
            return f.parse(v.trim()).getTime() / 1000;
        } catch (ParseException e) {
            return null;
        }
    }

    long dayAfter(long t) {
        ZonedDateTime day = Instant.ofEpochSecond(t).atZone(zone).toLocalDate().atStartOfDay(zone);
        return day.plusDays(1).toEpochSecond();
    }

    static boolean in(long t, long[] p) {
        return p == null || (t >= p[0] && t < p[1]);
    }

    /** An absent, empty or "0" venue means all venues. */
    static boolean venue(JsonObject rec, Req r) {
        String v = r.q("venue_id");
        if (v == null || v.trim().isEmpty() || v.trim().equals("0")) {
            return true;
        }
        return s(rec, "venue_id").equals(v.trim());
    }

    // ---- envelopes and paging

    static JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return ok("请求成功", data);
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", message);
        return o;
    }

    /** The failure shape login and find-pwd read: data[0].message. */
    static JsonObject failData(String message) {
        JsonObject o = fail(message);
        JsonArray a = new JsonArray();
        JsonObject m = new JsonObject();
        m.addProperty("message", message);
        a.add(m);
        o.add("data", a);
        return o;
    }

    static JsonObject expired() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("status", 403);
        o.addProperty("message", "登录已过期");
        return o;
    }

    /**
     * One page of rows under {@code key}, with {@code _meta}. Page size 10, or {@code per-page}
     * (0 = all); no {@code page} at all gives every row.
     */
    static JsonObject page(List<JsonObject> all, Req r, String key) {
        int size = PAGE_SIZE;
        int page = 1;
        String pp = r.q("per-page");
        if (pp != null && pp.trim().matches("\\d+")) {
            size = Integer.parseInt(pp.trim());
        }
        String p = r.q("page");
        if (p == null) {
            size = 0;
        } else if (p.trim().matches("\\d+")) {
            page = Math.max(1, Integer.parseInt(p.trim()));
        }
        int total = all.size();
        int pageCount = size == 0 ? 1 : Math.max(1, (total + size - 1) / size);
        int from = size == 0 ? (page == 1 ? 0 : total) : Math.min(total, (page - 1) * size);
        int to = size == 0 ? total : Math.min(total, from + size);
        JsonArray items = new JsonArray();
        for (int i = from; i < to; i++) {
            items.add(all.get(i));
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("totalCount", total);
        meta.addProperty("pageCount", pageCount);
        meta.addProperty("currentPage", page);
        meta.addProperty("perPage", size == 0 ? total : size);
        JsonObject data = new JsonObject();
        data.add(key, items);
        data.add("_meta", meta);
        return data;
    }

    static JsonObject okPage(JsonObject data, String key) {
        return ok(data.getAsJsonArray(key).size() == 0 ? "没有相关数据" : "请求成功", data);
    }
}
