// Stand-in for the ERP REST API, which can't be had here: orders, refund applications and member
// complaints.
package erp;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Orders {
    private final Db db;

    Orders(Db db) {
        this.db = db;
    }

    static String number(Db db, JsonObject order) {
        return "DD" + db.format(Db.l(order, "pay_money_time"), "yyyyMMddHHmm") + String.format("%04d", Db.l(order, "id"));
    }

    /** order/manage-ment: venue_id, start/end (days), status 1..6, note; newest first; list key "item". */
    JsonObject list(Req r) {
        long[] p = db.period(r, true);
        String status = r.q("status");
        String note = r.q("note");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : db.rows("orders")) {
            if (Db.in(Db.l(o, "pay_money_time"), p) && Db.venue(o, r)
                    && (status == null || status.isEmpty() || Db.s(o, "status").equals(status))
                    && (note == null || note.isEmpty() || Db.s(o, "note").equals(note))) {
                found.add(o);
            }
        }
        Stats.newestFirst(found, "pay_money_time");
        double sum = 0;
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : found) {
            sum += Db.d(o, "total_price");
            JsonObject item = new JsonObject();
            item.addProperty("id", Db.s(o, "id"));
            item.addProperty("venue_name", db.venueName(Db.l(o, "venue_id")));
            item.addProperty("note", Db.s(o, "note"));
            item.addProperty("status", Db.l(o, "status"));
            item.addProperty("total_price", Db.money(Db.d(o, "total_price")));
            items.add(item);
        }
        JsonObject data = Db.page(items, r, "item");
        JsonObject extra = new JsonObject();
        extra.addProperty("sum", Db.money(sum));
        data.add("extra", extra);
        return Db.okPage(data, "item");
    }

    /** order/details?orderid=: a mixed payment has an empty pay_money_mode and its parts as JSON text. */
    JsonObject details(Req r) {
        JsonObject o = db.find("orders", r.q("orderid"));
        if (o == null) {
            return Db.fail("订单不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", Db.s(o, "id"));
        d.addProperty("note", Db.s(o, "note"));
        d.addProperty("status", Db.l(o, "status"));
        d.addProperty("total_price", Db.money(Db.d(o, "total_price")));
        d.addProperty("pay_money_mode", Db.s(o, "pay_money_mode"));
        d.addProperty("many_pay_mode", Db.arr(o, "many_pay_mode").toString());
        d.addProperty("venue_name", db.venueName(Db.l(o, "venue_id")));
        d.addProperty("order_number", number(db, o));
        d.addProperty("card_name", Db.s(o, "product_name"));
        d.addProperty("member_name", Db.s(db.member(Db.l(o, "member_id")), "name"));
        d.addProperty("employee_name", db.empName(Db.l(o, "employee_id")));
        d.addProperty("payee_name", db.empName(o.has("payee_id") ? Db.l(o, "payee_id") : Db.l(o, "employee_id")));
        d.addProperty("pay_money_time", Db.l(o, "pay_money_time"));
        d.addProperty("other_note", Db.s(o, "other_note"));
        return Db.ok(d);
    }

    /** order/apply-refund: orderid, refundNote; only a paid order (status 2) becomes 4 (refund asked). */
    JsonObject applyRefund(Req r) {
        JsonObject o = db.find("orders", r.p("orderid"));
        String note = r.p("refundNote") == null ? "" : r.p("refundNote").trim();
        if (o == null) {
            return Db.fail("订单不存在");
        }
        if (note.isEmpty()) {
            return Db.fail("请填写退款理由");
        }
        if (Db.l(o, "status") != 2) {
            return Db.fail("只有已付款的订单才能申请退款");
        }
        o.addProperty("status", 4);
        JsonObject refund = new JsonObject();
        refund.addProperty("id", db.table("refunds").size() + 1);
        refund.addProperty("order_id", Db.s(o, "id"));
        refund.addProperty("employee_id", Db.s(r.user, "employee_id"));
        refund.addProperty("note", note);
        refund.addProperty("apply_time", String.valueOf(System.currentTimeMillis() / 1000));
        db.table("refunds").add(refund);
        return Db.ok("申请成功", null);
    }

    /** order/refund-approval: the refund applications, newest first; list key "item". */
    JsonObject refunds(Req r) {
        List<JsonObject> found = db.rows("refunds");
        Stats.newestFirst(found, "apply_time");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject f : found) {
            JsonObject o = db.find("orders", Db.s(f, "order_id"));
            JsonObject item = new JsonObject();
            item.addProperty("id", Db.s(f, "id"));
            item.addProperty("note", Db.s(o, "note"));
            item.addProperty("name", db.empName(Db.l(f, "employee_id")));
            item.addProperty("apply_time", Db.s(f, "apply_time"));
            item.addProperty("total_price", Db.money(Db.d(o, "total_price")));
            item.addProperty("status", Db.l(o, "status"));
            item.addProperty("refund_note", Db.s(f, "note"));
            items.add(item);
        }
        return Db.okPage(Db.page(items, r, "item"), "item");
    }

    /** complaints: venue_id, start/end (epoch seconds of the picked days); newest first; list key "item". */
    JsonObject complaints(Req r) {
        long[] p = db.period(r, true);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : db.rows("complaints")) {
            if (Db.in(Db.l(c, "created_at"), p) && Db.venue(c, r)) {
                found.add(c);
            }
        }
        Stats.newestFirst(found, "created_at");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : found) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Db.s(c, "id"));
            item.addProperty("user_name", Db.s(db.member(Db.l(c, "member_id")), "name"));
            item.addProperty("content", Db.s(c, "content"));
            item.addProperty("created_at", Db.s(c, "created_at"));
            items.add(item);
        }
        return Db.okPage(Db.page(items, r, "item"), "item");
    }

    /** complaints/{id}: created_at as display text, since the screen shows it as it comes. */
    JsonObject complaint(Req r) {
        JsonObject c = db.find("complaints", r.id);
        if (c == null) {
            return Db.fail("投诉不存在");
        }
        JsonObject member = db.member(Db.l(c, "member_id"));
        JsonObject d = new JsonObject();
        d.addProperty("id", Db.s(c, "id"));
        d.addProperty("venue_name", db.venueName(Db.l(c, "venue_id")));
        d.addProperty("content", Db.s(c, "content"));
        d.addProperty("user_name", Db.s(member, "name"));
        d.addProperty("phone", Db.s(member, "mobile"));
        d.addProperty("created_at", db.format(Db.l(c, "created_at"), "yyyy-MM-dd HH:mm"));
        return Db.ok(d);
    }
}
