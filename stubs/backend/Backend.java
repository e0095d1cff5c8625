/*
 * Stand-in for the app's PHP server (the one under Config.ServerURL), which can't be had.
 * It serves the endpoints listed in ../shared/backend.md on 127.0.0.1 with the JDK's HttpServer:
 * form-encoded requests in, JSON answers out. Users, balances, bids, the ledger, withdraw requests
 * and saved codes are kept in memory, starting from stubs/backend/seed.txt; every answer is
 * computed from that state and the request.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {

    static final String SEED = "stubs/backend/seed.txt";
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d/M/yyyy");

    static class User {
        String id, mobile, password, name, otp, device;
        long points;
    }

    static class Game {
        String id, name;
        LocalTime time;
    }

    static class Row {
        int id;
        String customer, remark;
        long credit, debit, dl, sg, balance;
        LocalDateTime time;
    }

    static class Withdraw {
        int id;
        String customer, phone, upiType, upi, status, remark;
        long amount;
        LocalDateTime time;
    }

    static class Bid {
        int id;
        String customer, game, kind;
        long total;
        Map<String, String> fields;
        LocalDateTime time;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final List<Game> games = new ArrayList<>();
    final Map<String, List<String[]>> results = new HashMap<>();
    final List<Row> ledger = new ArrayList<>();
    final List<Withdraw> withdraws = new ArrayList<>();
    final List<Bid> bids = new ArrayList<>();

    /** Loads a fresh state from the seed file and serves it on 127.0.0.1:port. */
    public static HttpServer start(int port) throws IOException {
        Backend b = new Backend();
        b.load(Path.of(SEED));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", b::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port;
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        } else {
            String xml = Files.readString(Path.of("src/main/res/values/settings.xml"));
            Matcher m = Pattern.compile("name=\"server_url\">([^<]*)<").matcher(xml);
            if (!m.find()) throw new IOException("server_url not found in settings.xml");
            URI uri = URI.create(m.group(1).trim());
            port = uri.getPort() > 0 ? uri.getPort() : 80;
        }
        start(port);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + port + "/");
    }

    void load(Path seed) throws IOException {
        LocalDateTime now = LocalDateTime.now();
        for (String line : Files.readAllLines(seed, StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] p = line.split("\\|");
            for (int i = 0; i < p.length; i++) p[i] = p[i].trim();
            if (p[0].equals("user")) {
                User u = new User();
                u.id = p[1];
                u.mobile = p[2];
                u.password = p[3];
                u.name = p[4];
                users.put(u.id, u);
                addRow(u, Long.parseLong(p[5]), 0, 0, 0, "Opening balance", now);
            } else if (p[0].equals("game")) {
                Game g = new Game();
                g.id = p[1];
                g.name = p[2];
                g.time = LocalTime.parse(p[3]);
                games.add(g);
            } else if (p[0].equals("result") || p[0].equals("cresult")) {
                String key = p[0] + "|" + LocalDate.parse(p[1], DAY);
                results.computeIfAbsent(key, k -> new ArrayList<>()).add(new String[]{p[2], p[3]});
            }
        }
        games.sort((a, c) -> a.time.compareTo(c.time));
    }

    /** Writes a ledger row for u and moves its points by credit - debit. */
    void addRow(User u, long credit, long debit, long dl, long sg, String remark, LocalDateTime time) {
        u.points += credit - debit;
        Row r = new Row();
        r.id = ledger.size() + 1;
        r.customer = u.id;
        r.credit = credit;
        r.debit = debit;
        r.dl = dl;
        r.sg = sg;
        r.remark = remark;
        r.time = time;
        r.balance = u.points;
        ledger.add(r);
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> f = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), f);
        parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), f);
        String body;
        synchronized (this) {
            body = answer(name, f);
        }
        byte[] out = body == null ? "Not found".getBytes(StandardCharsets.UTF_8) : body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", body == null ? "text/plain" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(body == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static void parseForm(String s, Map<String, String> f) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            f.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    String answer(String name, Map<String, String> f) {
        switch (name) {
            case "customer_login.php": return login(f);
            case "customer_check_user.php": return checkUser(f);
            case "customer_forget_password.php": return forgetPassword(f);
            case "otp.php": return otp(f);
            case "gamelist.php":
            case "gamelist1.php": return gameList();
            case "gamelist_current.php": return currentGame();
            case "gamelist_result.php": return results("result", f);
            case "gamelist_resultcresult.php": return results("cresult", f);
            case "playjodi.php": return play("jodi", f);
            case "playharup.php": return play("harup", f);
            case "harupjodi.php": return play("harup jodi", f);
            case "playcross.php": return play("crossing", f);
            case "playodd_even.php": return play("odd even", f);
            case "share_points.php": return share(f);
            case "redeem_points.php": return redeem(f);
            case "statement.php": return statement(f, false);
            case "statementm.php": return statement(f, true);
            case "panding.php": return pending(f);
            default: return null;
        }
    }

    String login(Map<String, String> f) {
        User u = null;
        String id = f.get("user_id");
        if (id != null && !id.isEmpty()) {
            u = users.get(id);
        } else {
            User m = byMobile(f.get("mobile"));
            if (m != null && m.password.equals(f.get("password"))) u = m;
        }
        if (u == null) return "[]";
        return "[" + obj("id", u.id, "name", u.name, "phone", u.mobile, "totalpoints", "" + u.points) + "]";
    }

    String checkUser(Map<String, String> f) {
        User u = byMobile(f.get("mobile"));
        if (u == null) return response(false);
        String device = f.get("deviceid");
        if (device != null && !device.isEmpty()) u.device = device;
        return response(true);
    }

    String forgetPassword(Map<String, String> f) {
        String mobile = str(f.get("mobile"));
        String code = f.get("code");
        User u = byMobile(mobile);
        String p;
        if (u == null) {
            p = obj("success", "0", "message", "No user with this mobile", "mobile", mobile, "password", "");
        } else if (code == null || code.isEmpty() || !(code.equals(u.otp) || code.equals(u.device))) {
            p = obj("success", "0", "message", "Wrong code", "mobile", mobile, "password", "");
        } else {
            u.password = str(f.get("password"));
            p = obj("success", "1", "message", "Password changed", "mobile", u.mobile, "password", u.password);
        }
        return "{\"products\":[" + p + "]}";
    }

    String otp(Map<String, String> f) {
        User u = byMobile(f.get("mobile"));
        String code = f.get("code");
        if (u == null || code == null || code.isEmpty()) return "{\"success\":0,\"uid\":\"\"}";
        u.otp = code;
        return "{\"success\":1,\"uid\":\"" + esc(u.id) + "\"}";
    }

    String gameList() {
        List<String> rows = new ArrayList<>();
        for (Game g : games) rows.add(obj("id", g.id, "name", g.name));
        return arr(rows);
    }

    /** The current game is the first whose close time today is still ahead (else the first, tomorrow). */
    String currentGame() {
        if (games.isEmpty()) return "[]";
        LocalTime now = LocalTime.now();
        int i = 0;
        while (i < games.size() && !games.get(i).time.isAfter(now)) i++;
        if (i == games.size()) i = 0;
        Game cur = games.get(i), next = games.get((i + 1) % games.size());
        return "[" + obj("currentgameid", cur.id, "currentgame", cur.name, "nextgame", next.name,
                "nextgametime", next.time.toString()) + "]";
    }

    String results(String chart, Map<String, String> f) {
        List<String> rows = new ArrayList<>();
        try {
            List<String[]> list = results.get(chart + "|" + LocalDate.parse(str(f.get("gamedate")).trim(), DAY));
            if (list != null) {
                for (String[] r : list) {
                    Game g = game(r[0]);
                    if (g != null) rows.add(obj("id", g.id, "name", g.name, "gametime", g.time.toString(), "winpoint", r[1]));
                }
            }
        } catch (RuntimeException e) {
            // an unreadable date has no results
        }
        return arr(rows);
    }

    String play(String kind, Map<String, String> f) {
        User u = users.get(str(f.get("customer_id")));
        Game g = game(f.get("game_id"));
        long total = number(f.get("total_point"));
        if (u == null || g == null || total <= 0 || total > u.points) return response(false);
        Bid b = new Bid();
        b.id = bids.size() + 1;
        b.customer = u.id;
        b.game = g.id;
        b.kind = kind;
        b.total = total;
        b.time = LocalDateTime.now();
        b.fields = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : f.entrySet()) {
            if ((e.getKey().startsWith("txt_") || e.getKey().equals("isdoubly")) && !e.getValue().isEmpty()) {
                b.fields.put(e.getKey(), e.getValue());
            }
        }
        bids.add(b);
        addRow(u, 0, total, total, 0, "Play " + kind + " - " + g.name, b.time);
        return response(true);
    }

    String share(Map<String, String> f) {
        User from = users.get(str(f.get("customer_id")));
        User to = byMobile(f.get("share_to"));
        long amount = number(f.get("share_points"));
        if (from == null || to == null || to == from || amount <= 0 || amount > from.points) return response(false);
        LocalDateTime now = LocalDateTime.now();
        addRow(from, 0, amount, 0, amount, "Shared to " + to.mobile, now);
        addRow(to, amount, 0, 0, amount, "Received from " + from.mobile, now);
        return response(true);
    }

    String redeem(Map<String, String> f) {
        User u = users.get(str(f.get("user_id")));
        long amount = number(f.get("redeem_point"));
        if (u == null || amount <= 0 || amount > u.points) return response(false);
        for (Withdraw w : withdraws) {
            if (w.customer.equals(u.id) && w.status.equals("pending")) return response(false);
        }
        Withdraw w = new Withdraw();
        w.id = withdraws.size() + 1;
        w.customer = u.id;
        w.amount = amount;
        w.phone = f.get("phone") == null || f.get("phone").isEmpty() ? u.mobile : f.get("phone");
        w.upiType = str(f.get("upi_type"));
        w.upi = str(f.get("upi"));
        w.status = "pending";
        w.remark = "Withdraw request";
        w.time = LocalDateTime.now();
        withdraws.add(w);
        addRow(u, 0, amount, 0, 0, "Withdraw request", w.time);
        return response(true);
    }

    String statement(Map<String, String> f, boolean monthly) {
        String id = str(f.get("user_id"));
        List<String> rows = new ArrayList<>();
        long month = 0;
        LocalDate monthStart = null;
        for (Row r : ledger) {
            if (!r.customer.equals(id)) continue;
            LocalDate m = r.time.toLocalDate().withDayOfMonth(1);
            if (!m.equals(monthStart)) {
                monthStart = m;
                month = 0;
            }
            month += r.credit - r.debit;
            String base = obj("id", "" + r.id, "customer_id", r.customer, "credit", "" + r.credit, "debit", "" + r.debit,
                    "datetime", r.time.format(STAMP), "remark", r.remark, "clear_balance", "" + r.balance);
            if (monthly) {
                base = base.substring(0, base.length() - 1) + ","
                        + obj("dl", "" + r.dl, "sg", "" + r.sg, "clear_balancemonth", "" + month).substring(1);
            }
            rows.add(base);
        }
        return arr(rows);
    }

    String pending(Map<String, String> f) {
        String id = str(f.get("user_id"));
        List<String> rows = new ArrayList<>();
        for (Withdraw w : withdraws) {
            if (!w.customer.equals(id)) continue;
            rows.add(obj("id", "" + w.id, "customer_id", w.customer, "amount", "" + w.amount, "phone", w.phone,
                    "upi_type", w.upiType, "upi", w.upi, "status", w.status, "datetime", w.time.format(STAMP),
                    "remark", w.remark));
        }
        return arr(rows);
    }

    User byMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    Game game(String id) {
        for (Game g : games) {
            if (g.id.equals(id)) return g;
        }
        return null;
    }

    static long number(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static String str(String s) {
        return s == null ? "" : s;
    }

    static String response(boolean ok) {
        return "[" + obj("response", ok ? "success" : "failed") + "]";
    }

    static String arr(List<String> items) {
        return "[" + String.join(",", items) + "]";
    }

    /** A JSON object of string values from key, value pairs. */
    static String obj(String... kv) {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < kv.length; i += 2) {
            if (i > 0) sb.append(',');
            sb.append('"').append(esc(kv[i])).append("\":\"").append(esc(kv[i + 1])).append('"');
        }
        return sb.append('}').toString();
    }

    static String esc(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : str(s).toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.toString();
    }
}
