// Stand-in for the ERP REST API, which can't be had here: the organisation tree, venues, employees
// and their positions.
package erp;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class Staff {
    private final Db db;

    Staff(Db db) {
        this.db = db;
    }

    /** Children of {@code pid} (0 = companies), each with the staff count of its subtree. */
    JsonObject organizations(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : db.children(number(r.q("pid")))) {
            Set<Long> units = db.subtree(Db.l(o, "id"));
            int count = 0;
            for (JsonObject e : db.rows("employees")) {
                if (units.contains(Db.l(e, "organization_id"))) {
                    count++;
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", Db.l(o, "id"));
            item.addProperty("name", Db.s(o, "name"));
            item.addProperty("employee_count", String.valueOf(count));
            items.add(item);
        }
        return Db.okPage(Db.page(items, r, "items"), "items");
    }

    JsonObject venues() {
        JsonArray data = new JsonArray();
        for (JsonObject o : db.venues()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Db.l(o, "id"));
            item.addProperty("name", Db.s(o, "name"));
            data.add(item);
        }
        return Db.ok(data);
    }

    /** By {@code organization_id} (the unit and those below it) and/or {@code keyword} (name or mobile). */
    JsonObject employees(Req r) {
        String org = r.q("organization_id");
        Set<Long> units = org == null || org.isEmpty() ? null : db.subtree(number(org));
        String keyword = r.q("keyword") == null ? "" : r.q("keyword").trim();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject e : db.rows("employees")) {
            if (units != null && !units.contains(Db.l(e, "organization_id"))) {
                continue;
            }
            if (!keyword.isEmpty() && !Db.s(e, "name").contains(keyword) && !Db.s(e, "mobile").contains(keyword)) {
                continue;
            }
            items.add(Db.pick(person(e), r.q("fields")));
        }
        return Db.okPage(Db.page(items, r, "items"), "items");
    }

    JsonObject employee(Req r) {
        JsonObject e = db.find("employees", r.id);
        return e == null ? Db.fail("员工不存在") : Db.ok(person(e));
    }

    /** The PersonBean shape; company, venue and unit come from the tree. */
    private JsonObject person(JsonObject e) {
        List<JsonObject> chain = db.chain(Db.l(e, "organization_id"));
        JsonObject company = chain.isEmpty() ? null : chain.get(0);
        JsonObject venue = chain.size() > 1 ? chain.get(1) : null;
        JsonObject d = new JsonObject();
        d.addProperty("id", Db.l(e, "id"));
        d.addProperty("name", Db.s(e, "name"));
        d.addProperty("pic", db.url(Db.s(e, "pic")));
        d.addProperty("position", Db.s(e, "position"));
        d.addProperty("mobile", Db.s(e, "mobile"));
        d.addProperty("work_time", Db.s(e, "work_time"));
        d.addProperty("status", Db.l(e, "status"));
        d.addProperty("sex", Db.s(e, "sex"));
        d.addProperty("company_id", Db.l(company, "id"));
        d.addProperty("company_name", Db.s(company, "name"));
        d.addProperty("venue_id", Db.l(venue, "id"));
        d.addProperty("venue_name", Db.s(venue, "name"));
        d.addProperty("organization_id", Db.s(e, "organization_id"));
        d.addProperty("organization_name", chain.isEmpty() ? "" : Db.s(chain.get(chain.size() - 1), "name"));
        return d;
    }

    /** employee/update?id=: status (1..5), work_time, position or organization_id. */
    JsonObject update(Req r) {
        JsonObject e = db.find("employees", r.q("id"));
        if (e == null) {
            return Db.fail("员工不存在");
        }
        String status = r.form.get("status");
        String time = r.form.get("work_time");
        String position = r.form.get("position");
        String org = r.form.get("organization_id");
        if (status == null && time == null && position == null && org == null) {
            return Db.fail("没有要修改的内容");
        }
        if (status != null && !status.matches("[1-5]")) {
            return Db.fail("状态不正确");
        }
        if (time != null && time.trim().isEmpty()) {
            return Db.fail("工作年限不能为空");
        }
        if (position != null && position.trim().isEmpty()) {
            return Db.fail("职务不能为空");
        }
        if (org != null && db.org(number(org)) == null) {
            return Db.fail("部门不存在");
        }
        if (status != null) {
            e.addProperty("status", Integer.parseInt(status));
        }
        if (time != null) {
            e.addProperty("work_time", time.trim());
        }
        if (position != null) {
            e.addProperty("position", position.trim());
        }
        if (org != null) {
            e.addProperty("organization_id", number(org));
        }
        return Db.ok("修改成功", null);
    }

    /** The positions of the unit, or of the nearest unit above it that has a list. */
    JsonObject positions(Req r) {
        JsonObject all = db.seed.getAsJsonObject("positions");
        JsonArray data = new JsonArray();
        List<JsonObject> chain = db.chain(number(r.q("organization_id")));
        for (int i = chain.size() - 1; i >= 0 && all != null; i--) {
            JsonElement list = all.get(Db.s(chain.get(i), "id"));
            if (list != null) {
                data = list.getAsJsonArray();
                break;
            }
        }
        return Db.ok(data);
    }

    static long number(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
