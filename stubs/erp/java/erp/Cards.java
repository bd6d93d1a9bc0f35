// Stand-in for the ERP REST API, which can't be had here: card-type approvals (a creator, an
// ordered list of approvers and their decisions, a cc list) and the card categories they concern.
package erp;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class Cards {
    static final int PENDING = 1, PASSED = 2, REJECTED = 3;

    private final Db db;

    Cards(Db db) {
        this.db = db;
    }

    private static long me(Req r) {
        return Db.l(r.user, "employee_id");
    }

    /** The approver whose turn it is, or 0 when the approval is closed. */
    private static long current(JsonObject a) {
        int done = Db.arr(a, "details").size();
        JsonArray approvers = Db.arr(a, "approvers");
        return Db.l(a, "status") == PENDING && done < approvers.size() ? approvers.get(done).getAsLong() : 0;
    }

    private static boolean decidedBy(JsonObject a, long emp) {
        for (JsonElement d : Db.arr(a, "details")) {
            if (Db.l(d.getAsJsonObject(), "employee_id") == emp) {
                return true;
            }
        }
        return false;
    }

    private String cardName(JsonObject a) {
        return Db.s(db.find("categories", Db.s(a, "polymorphic_id")), "card_name");
    }

    /** type 1 = waiting for me, 2 = decided by me, 3 = copied to me; keyword = creator, card or type name. */
    JsonObject approvals(Req r) {
        String type = r.q("type") == null ? "" : r.q("type");
        String keyword = r.q("keyword") == null ? "" : r.q("keyword").trim();
        long me = me(r);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : db.rows("approvals")) {
            boolean mine = type.equals("1") ? current(a) == me
                    : type.equals("2") ? decidedBy(a, me)
                    : type.equals("3") ? Db.has(Db.arr(a, "cc"), me)
                    : current(a) == me || decidedBy(a, me) || Db.has(Db.arr(a, "cc"), me);
            if (mine && (keyword.isEmpty() || db.empName(Db.l(a, "creator")).contains(keyword)
                    || cardName(a).contains(keyword) || Db.s(a, "type_name").contains(keyword))) {
                found.add(a);
            }
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject x, JsonObject y) {
                return Long.compare(Db.l(y, "create_at"), Db.l(x, "create_at"));
            }
        });
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject a : found) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Db.l(a, "id"));
            item.addProperty("status", Db.l(a, "status"));
            item.addProperty("type_name", Db.s(a, "type_name"));
            item.addProperty("create_name", db.empName(Db.l(a, "creator")));
            item.addProperty("create_at", Db.s(a, "create_at"));
            item.addProperty("name", cardName(a));
            item.addProperty("polymorphic_id", Db.s(a, "polymorphic_id"));
            item.add("details", details(a));
            items.add(Db.pick(item, r.q("fields")));
        }
        return Db.okPage(Db.page(items, r, "items"), "items");
    }

    /** The decisions so far, then the approver whose turn it is (status 1). */
    private JsonArray details(JsonObject a) {
        JsonArray out = new JsonArray();
        String last = Db.s(a, "create_at");
        for (JsonElement el : Db.arr(a, "details")) {
            JsonObject d = el.getAsJsonObject();
            out.add(detail(Db.l(d, "employee_id"), (int) Db.l(d, "status"), Db.s(d, "describe"), Db.s(d, "create_at")));
            last = Db.s(d, "create_at");
        }
        if (current(a) != 0) {
            out.add(detail(current(a), PENDING, "", last));
        }
        return out;
    }

    private JsonObject detail(long emp, int status, String describe, String time) {
        JsonObject d = new JsonObject();
        d.addProperty("employee_pic", db.url(Db.s(db.emp(emp), "pic")));
        d.addProperty("employee_name", db.empName(emp));
        d.addProperty("status", status);
        d.addProperty("describe", describe);
        d.addProperty("create_at", time);
        return d;
    }

    JsonObject approval(Req r) {
        JsonObject a = db.find("approvals", r.id);
        if (a == null) {
            return Db.fail("审批不存在");
        }
        JsonObject creator = db.emp(Db.l(a, "creator"));
        List<JsonObject> chain = db.chain(Db.l(creator, "organization_id"));
        JsonObject d = new JsonObject();
        d.addProperty("id", Db.s(a, "id"));
        d.addProperty("status", Db.l(a, "status"));
        d.addProperty("type_name", Db.s(a, "type_name"));
        d.addProperty("number", "SP" + db.format(Db.l(a, "create_at"), "yyyyMMdd") + String.format("%04d", Db.l(a, "id")));
        d.addProperty("name", cardName(a));
        d.addProperty("polymorphic_id", Db.s(a, "polymorphic_id"));
        d.addProperty("create_name", Db.s(creator, "name"));
        d.addProperty("create_pic", db.url(Db.s(creator, "pic")));
        d.addProperty("create_venue", chain.size() > 1 ? Db.s(chain.get(1), "name") : "");
        d.addProperty("create_organization", chain.isEmpty() ? "" : Db.s(chain.get(chain.size() - 1), "name"));
        d.addProperty("create_position", Db.s(creator, "position"));
        d.addProperty("create_at", Db.s(a, "create_at"));
        d.add("details", details(a));
        JsonArray cc = new JsonArray();
        for (JsonElement e : Db.arr(a, "cc")) {
            cc.add(db.empName(e.getAsLong()));
        }
        d.add("cc", cc);
        JsonArray comments = new JsonArray();
        for (JsonElement el : Db.arr(a, "comments")) {
            JsonObject c = el.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("employee_name", db.empName(Db.l(c, "employee_id")));
            o.addProperty("content", Db.s(c, "content"));
            o.addProperty("create_at", Db.s(c, "create_at"));
            comments.add(o);
        }
        d.add("comments", comments);
        return Db.ok(d);
    }

    /** approval/details: id, status 2 (pass) or 3 (reject), describe; only by the approver whose turn it is. */
    JsonObject decide(Req r) {
        JsonObject a = db.find("approvals", r.p("id"));
        String status = r.p("status");
        if (a == null) {
            return Db.fail("审批不存在");
        }
        if (!"2".equals(status) && !"3".equals(status)) {
            return Db.fail("审批状态不正确");
        }
        if (Db.l(a, "status") != PENDING) {
            return Db.fail("该审批已结束");
        }
        if (current(a) != me(r)) {
            return Db.fail("您不是当前审批人");
        }
        JsonObject d = new JsonObject();
        d.addProperty("employee_id", me(r));
        d.addProperty("status", Integer.parseInt(status));
        d.addProperty("describe", r.p("describe") == null ? "" : r.p("describe").trim());
        d.addProperty("create_at", String.valueOf(System.currentTimeMillis() / 1000));
        Db.arr(a, "details").add(d);
        if (status.equals("3")) {
            a.addProperty("status", REJECTED);
        } else if (Db.arr(a, "details").size() >= Db.arr(a, "approvers").size()) {
            a.addProperty("status", PASSED);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", Db.s(a, "id"));
        data.addProperty("status", Db.l(a, "status"));
        return Db.ok("审批成功", data);
    }

    /** approval/comment: id, content; by someone in the cc list or among the approvers. */
    JsonObject comment(Req r) {
        JsonObject a = db.find("approvals", r.p("id"));
        String content = r.p("content") == null ? "" : r.p("content").trim();
        if (a == null) {
            return Db.fail("审批不存在");
        }
        if (content.isEmpty()) {
            return Db.fail("评论内容不能为空");
        }
        if (!Db.has(Db.arr(a, "cc"), me(r)) && !Db.has(Db.arr(a, "approvers"), me(r))) {
            return Db.fail("您不能评论该审批");
        }
        JsonObject c = new JsonObject();
        c.addProperty("employee_id", me(r));
        c.addProperty("content", content);
        c.addProperty("create_at", String.valueOf(System.currentTimeMillis() / 1000));
        Db.arr(a, "comments").add(c);
        JsonObject data = new JsonObject();
        data.addProperty("id", Db.s(a, "id"));
        data.addProperty("content", content);
        return Db.ok("评论成功", data);
    }

    /** The whole card category; venue names of its venue limits come from the tree. */
    JsonObject category(Req r) {
        JsonObject c = db.find("categories", r.id);
        if (c == null) {
            return Db.fail("卡种不存在");
        }
        JsonObject out = c.deepCopy();
        for (String key : new String[]{"sell_limit_card_number", "apply_limit_card_number"}) {
            JsonArray limits = out.getAsJsonArray(key);
            for (int i = 0; limits != null && i < limits.size(); i++) {
                JsonObject limit = limits.get(i).getAsJsonObject();
                JsonArray names = new JsonArray();
                for (String id : Db.s(limit, "venue_ids").split(",")) {
                    if (!id.trim().isEmpty()) {
                        names.add(db.venueName(Staff.number(id)));
                    }
                }
                limit.add("venue_name", names);
            }
        }
        return Db.ok(out);
    }
}
