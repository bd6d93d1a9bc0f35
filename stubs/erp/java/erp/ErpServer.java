// Stand-in for the ERP REST API, which can't be had here: a small in-process HTTP server on the JDK's
// com.sun.net.httpserver that loads erp-seed.json and computes every answer from it. It serves the
// paths the app calls (/business/..., /v1/api-member/create-code) and the uploads it stores.
package erp;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ErpServer {
    /** Every /business/ route that needs a token; {id} stands for a path segment. */
    private static final List<String> ROUTES = Arrays.asList(
            "user/info", "user/update", "user/advice",
            "organizations", "organization/venues", "employees", "employees/{id}",
            "employee/update", "employee/positions",
            "approvals", "approvals/{id}", "approval/details", "approval/comment", "categories/{id}",
            "sale/behaviors", "category/behaviors",
            "count/index", "operate/entry-count", "operate/category-count", "operate/class-count",
            "coach/count", "coach/rank", "coach/table",
            "sale/count", "sale/about-count", "sale/position", "sale/rank", "sale/table", "category/table",
            "order/manage-ment", "order/details", "order/apply-refund", "order/refund-approval",
            "complaints", "complaints/{id}");
    private static final Pattern ID_PATH = Pattern.compile("(approvals|employees|categories|complaints)/([^/]+)");
    private static final String MOBILE = "1[3-9]\\d{9}";

    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Db db;
    private final File uploads;
    private final SecureRandom random = new SecureRandom();
    /** token -> user id */
    private final Map<String, String> tokens = new HashMap<>();
    /** mobile -> code still valid */
    private final Map<String, String> codes = new HashMap<>();
    /** mobile -> last code made, kept after use */
    private final Map<String, String> sent = new HashMap<>();
    private final Staff staff;
    private final Cards cards;
    private final Stats stats;
    private final Orders orders;

    private ErpServer() throws IOException {
        InputStream in = ErpServer.class.getResourceAsStream("/erp-seed.json");
        if (in == null) {
            throw new IOException("erp-seed.json is not on the class path");
        }
        try {
            db = new Db(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } finally {
            in.close();
        }
        uploads = Files.createTempDirectory("erp-uploads").toFile();
        uploads.deleteOnExit();
        JsonObject files = db.seed.getAsJsonObject("files");
        if (files != null) {
            for (Map.Entry<String, JsonElement> e : files.entrySet()) {
                File f = new File(uploads, e.getKey());
                Files.write(f.toPath(), Base64.getDecoder().decode(e.getValue().getAsString()));
                f.deleteOnExit();
            }
        }
        staff = new Staff(db);
        cards = new Cards(db);
        stats = new Stats(db);
        orders = new Orders(db);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        server.setExecutor(pool);
        db.base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Loads the seed and starts serving on a free port of 127.0.0.1. */
    public static ErpServer start() {
        try {
            ErpServer s = new ErpServer();
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "http://127.0.0.1:PORT" */
    public String url() {
        return db.base;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The verification code last made for this mobile, or null. */
    public synchronized String lastCode(String mobile) {
        return sent.get(mobile);
    }

    /** Checks the password as site/login does; a new token, or null. */
    public synchronized String login(String username, String password) {
        if (username == null || password == null || username.isEmpty() || password.isEmpty()) {
            return null;
        }
        JsonObject user = null;
        for (JsonObject u : db.rows("users")) {
            if (Db.s(u, "username").equals(username)
                    || Db.s(db.emp(Db.l(u, "employee_id")), "mobile").equals(username)) {
                user = u;
            }
        }
        if (user == null || !Db.s(user, "password").equals(password)) {
            return null;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, Db.s(user, "id"));
        return token;
    }

    /** A seed collection, live: tests may read what the endpoints changed. */
    public synchronized JsonArray table(String name) {
        return db.table(name);
    }

    /** The record of a seed collection with this id, live, or null. */
    public synchronized JsonObject find(String name, Object id) {
        return db.find(name, String.valueOf(id));
    }

    // ---- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = Req.read(ex);
            if (r.method.equals("GET") && r.path.startsWith("/uploads/")) {
                File f = new File(uploads, new File(r.path.substring(9)).getName());
                if (f.isFile()) {
                    send(ex, 200, f.getName().endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(f.toPath()));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            JsonObject out;
            synchronized (this) {
                out = route(r);
            }
            if (out == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    private JsonObject route(Req r) throws IOException {
        if (r.path.equals("/v1/api-member/create-code")) {
            return createCode(r);
        }
        if (!r.path.startsWith("/business/")) {
            return null;
        }
        String key = r.path.substring("/business/".length());
        while (key.endsWith("/")) {
            key = key.substring(0, key.length() - 1);
        }
        if (key.equals("site/login")) {
            String token = login(r.p("username"), r.p("password"));
            if (token == null) {
                return Db.failData("用户名或密码错误");
            }
            JsonObject user = db.find("users", tokens.get(token));
            JsonObject data = new JsonObject();
            data.addProperty("accesstoken", token);
            data.addProperty("pid", Db.s(user, "pid"));
            data.addProperty("style", Db.s(user, "style"));
            return Db.ok("登录成功", data);
        }
        if (key.equals("site/find-pwd")) {
            return findPwd(r);
        }
        Matcher m = ID_PATH.matcher(key);
        if (m.matches()) {
            key = m.group(1) + "/{id}";
            r.id = m.group(2);
        }
        if (!ROUTES.contains(key)) {
            return null;
        }
        String token = r.q("accesstoken");
        r.user = token == null || !tokens.containsKey(token) ? null : db.find("users", tokens.get(token));
        if (r.user == null) {
            return Db.expired();
        }
        switch (key) {
            case "user/info": return info(r);
            case "user/update": return update(r);
            case "user/advice": return advice(r);
            case "organizations": return staff.organizations(r);
            case "organization/venues": return staff.venues();
            case "employees": return staff.employees(r);
            case "employees/{id}": return staff.employee(r);
            case "employee/update": return staff.update(r);
            case "employee/positions": return staff.positions(r);
            case "approvals": return cards.approvals(r);
            case "approvals/{id}": return cards.approval(r);
            case "approval/details": return cards.decide(r);
            case "approval/comment": return cards.comment(r);
            case "categories/{id}": return cards.category(r);
            case "sale/behaviors": return stats.behaviors(false);
            case "category/behaviors": return stats.behaviors(true);
            case "count/index": return stats.index(r);
            case "operate/entry-count": return stats.entryCount(r);
            case "operate/category-count": return stats.categoryCount(r);
            case "operate/class-count": return stats.classCount(r);
            case "coach/count": return stats.coachCount(r);
            case "coach/rank": return stats.coachRank(r);
            case "coach/table": return stats.coachTable(r);
            case "sale/count": return stats.saleCount(r);
            case "sale/about-count": return stats.aboutCount(r);
            case "sale/position": return stats.salePosition(r);
            case "sale/rank": return stats.saleRank(r);
            case "sale/table": return stats.saleTable(r);
            case "category/table": return stats.categoryTable(r);
            case "order/manage-ment": return orders.list(r);
            case "order/details": return orders.details(r);
            case "order/apply-refund": return orders.applyRefund(r);
            case "order/refund-approval": return orders.refunds(r);
            case "complaints": return orders.complaints(r);
            case "complaints/{id}": return orders.complaint(r);
            default: return null;
        }
    }

    // ---- account

    private JsonObject createCode(Req r) {
        String mobile = r.p("mobile");
        if (mobile == null || !mobile.trim().matches(MOBILE)) {
            return Db.fail("手机号格式不正确");
        }
        mobile = mobile.trim();
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        sent.put(mobile, code);
        System.out.println("[erp] code for " + mobile + ": " + code);
        return Db.ok("发送成功", null);
    }

    private boolean codeOk(String mobile, String code) {
        return mobile != null && code != null && !code.isEmpty() && code.equals(codes.get(mobile));
    }

    private JsonObject employeeByMobile(String mobile) {
        for (JsonObject e : db.rows("employees")) {
            if (Db.s(e, "mobile").equals(mobile)) {
                return e;
            }
        }
        return null;
    }

    private JsonObject userOf(JsonObject employee) {
        for (JsonObject u : db.rows("users")) {
            if (Db.s(u, "employee_id").equals(Db.s(employee, "id"))) {
                return u;
            }
        }
        return null;
    }

    private JsonObject findPwd(Req r) {
        String mobile = r.p("mobile");
        String code = r.p("code");
        String pwd = r.p("newpwd");
        if (mobile == null || mobile.isEmpty()) {
            return Db.failData("手机号不能为空");
        }
        if (code == null || code.isEmpty()) {
            return Db.failData("验证码不能为空");
        }
        if (pwd == null || pwd.isEmpty()) {
            return Db.failData("新密码不能为空");
        }
        JsonObject user = userOf(employeeByMobile(mobile));
        if (user == null) {
            return Db.failData("该手机号未注册");
        }
        if (!codeOk(mobile, code)) {
            return Db.failData("验证码错误");
        }
        codes.remove(mobile);
        user.addProperty("password", pwd);
        JsonObject data = new JsonObject();
        data.addProperty("mobile", mobile);
        return Db.ok("密码重置成功", data);
    }

    private JsonObject info(Req r) {
        JsonObject e = db.emp(Db.l(r.user, "employee_id"));
        List<JsonObject> chain = db.chain(Db.l(e, "organization_id"));
        JsonObject d = new JsonObject();
        d.addProperty("name", Db.s(e, "name"));
        d.addProperty("mobile", Db.s(e, "mobile"));
        d.addProperty("signature", Db.s(r.user, "signature"));
        d.addProperty("venue_id", chain.size() > 1 ? Db.l(chain.get(1), "id") : 0);
        d.addProperty("venue_name", Db.s(chain.size() > 1 ? chain.get(1) : chain.isEmpty() ? null : chain.get(0), "name"));
        d.addProperty("pic", db.url(Db.s(e, "pic")));
        d.addProperty("organization_name", chain.isEmpty() ? "" : Db.s(chain.get(chain.size() - 1), "name"));
        d.addProperty("position", Db.s(e, "position"));
        d.addProperty("sex", Db.l(e, "sex"));
        return Db.ok(d);
    }

    private JsonObject update(Req r) throws IOException {
        JsonObject e = db.emp(Db.l(r.user, "employee_id"));
        if (r.files.containsKey("pic")) {
            String name = r.fileNames.get("pic");
            String ext = name.lastIndexOf('.') < 0 ? ".jpg" : name.substring(name.lastIndexOf('.')).toLowerCase();
            File f = new File(uploads, "pic-" + Db.s(e, "id") + "-" + System.nanoTime() + ext);
            Files.write(f.toPath(), r.files.get("pic"));
            f.deleteOnExit();
            e.addProperty("pic", "/uploads/" + f.getName());
            return Db.ok("修改成功", null);
        }
        if (r.form.containsKey("pic")) {
            return Db.fail("请上传图片文件");
        }
        String mobile = r.p("mobile");
        String code = r.p("code");
        String pwd = r.p("newpwd");
        if (pwd != null) {
            if (mobile == null || !mobile.equals(Db.s(e, "mobile"))) {
                return Db.fail("手机号与当前账号不符");
            }
            if (!codeOk(mobile, code)) {
                return Db.fail("验证码错误");
            }
            if (pwd.isEmpty()) {
                return Db.fail("新密码不能为空");
            }
            codes.remove(mobile);
            r.user.addProperty("password", pwd);
            return Db.ok("修改成功", null);
        }
        if (mobile != null || code != null) {
            if (mobile == null || !mobile.matches(MOBILE)) {
                return Db.fail("手机号格式不正确");
            }
            if (!codeOk(mobile, code)) {
                return Db.fail("验证码错误");
            }
            JsonObject other = employeeByMobile(mobile);
            if (other != null && other != e) {
                return Db.fail("该手机号已被使用");
            }
            codes.remove(mobile);
            e.addProperty("mobile", mobile);
            return Db.ok("修改成功", null);
        }
        String name = r.p("name");
        String signature = r.p("signature");
        String sex = r.p("sex");
        if (name == null && signature == null && sex == null) {
            return Db.fail("没有要修改的内容");
        }
        if (name != null && name.trim().isEmpty()) {
            return Db.fail("姓名不能为空");
        }
        if (sex != null && !sex.equals("1") && !sex.equals("2")) {
            return Db.fail("性别不正确");
        }
        if (name != null) {
            e.addProperty("name", name.trim());
        }
        if (signature != null) {
            r.user.addProperty("signature", signature.trim());
        }
        if (sex != null) {
            e.addProperty("sex", sex);
        }
        return Db.ok("修改成功", null);
    }

    private JsonObject advice(Req r) {
        String content = r.p("content");
        if (content == null || content.trim().isEmpty()) {
            return Db.fail("反馈内容不能为空");
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", db.table("advices").size() + 1);
        a.addProperty("user_id", Db.s(r.user, "id"));
        a.addProperty("employee_id", Db.s(r.user, "employee_id"));
        a.addProperty("create_at", String.valueOf(System.currentTimeMillis() / 1000));
        for (Map.Entry<String, String> f : r.form.entrySet()) {
            a.addProperty(f.getKey(), f.getValue());
        }
        a.addProperty("content", content.trim());
        db.table("advices").add(a);
        return Db.ok("提交成功", null);
    }
}
