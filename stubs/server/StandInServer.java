// Stand-in for the app's own service (place search, flights, flight detail, flight search, airports,
// air quality, update.json and the apk it names) and for the route service that RalsaVioAnalysis
// names, neither of which can be had. Every answer is computed from the request and from the CSV files
// beside this file. Run from the project root with the JDK alone:
//     java stubs/server/StandInServer.java PORT [DATA_DIR, default stubs/server]
// and point the app's JVM at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT. Requests may
// name a full URL (proxy style) or a bare path; only the path picks the answer.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

    static Path dataDir;

    public static void main(String[] args) throws IOException {
        dataDir = Path.of(args.length > 1 ? args[1] : "stubs/server");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", StandInServer::handle);
        server.start();
        System.out.println("stand-in server on 127.0.0.1:" + args[0] + ", data in " + dataDir.toAbsolutePath());
    }

    /** Thrown to answer with an error status and message. */
    static class Reply extends RuntimeException {
        final int status;

        Reply(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Map<String, String> query = query(uri.getRawQuery());
        String path = uri.getPath();
        String type = "application/json; charset=utf-8";
        byte[] body;
        int status = 200;
        try {
            if (path.equals("/ComputeService/road")) {
                type = "application/json; charset=GBK";
                body = road(query).getBytes(Charset.forName("GBK"));
            } else if (path.startsWith("/mobile/") && path.endsWith(".apk")) {
                type = "application/vnd.android.package-archive";
                body = apk(path.substring("/mobile/".length()));
            } else {
                String host = uri.getHost() != null ? uri.getAuthority() : exchange.getRequestHeaders().getFirst("Host");
                body = json(path, query, host).getBytes(StandardCharsets.UTF_8);
            }
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            status = 400;
            type = "text/plain; charset=utf-8";
            body = ("bad parameter: " + e.getMessage()).getBytes(StandardCharsets.UTF_8);
        } catch (Reply e) {
            status = e.status;
            type = "text/plain; charset=utf-8";
            body = e.getMessage().getBytes(StandardCharsets.UTF_8);
        }
        System.out.println(exchange.getRequestMethod() + " " + uri + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String json(String path, Map<String, String> query, String host) throws IOException {
        switch (path) {
            case "/mobile/poi": {
                String key = required(query, "key");
                List<String> items = new ArrayList<>();
                for (Map<String, String> p : rows("places.csv")) {
                    if (p.get("name").contains(key)) {
                        items.add(obj("name", p.get("name"), "latitude", num(p, "latitude"), "longitude", num(p, "longitude")));
                    }
                }
                return obj("items", new Raw(arr(items)));
            }
            case "/mobile/flights": {
                String[] b = required(query, "bounds").split(",");
                if (b.length != 4) throw new Reply(400, "bounds must be south,west,north,east");
                double south = Double.parseDouble(b[0]), west = Double.parseDouble(b[1]);
                double north = Double.parseDouble(b[2]), east = Double.parseDouble(b[3]);
                List<Object> kv = new ArrayList<>();
                for (Map<String, String> f : rows("flights.csv")) {
                    double lat = num(f, "lat"), lon = num(f, "lon");
                    if (lat >= south && lat <= north && lon >= west && lon <= east) {
                        kv.add(f.get("id"));
                        kv.add(new Raw(arr(List.of(q(f.get("number")), q(f.get("lat")), q(f.get("lon")),
                                q(f.get("heading")), q(f.get("speed"))))));
                    }
                }
                return obj(kv.toArray());
            }
            case "/mobile/flight": {
                String id = required(query, "id");
                for (Map<String, String> f : rows("flights.csv")) {
                    if (f.get("id").equals(id)) return flightDetail(f);
                }
                throw new Reply(404, "no flight " + id);
            }
            case "/mobile/search": {
                String key = required(query, "key").toUpperCase();
                List<String> found = new ArrayList<>();
                for (Map<String, String> f : rows("flights.csv")) {
                    if (f.get("number").toUpperCase().contains(key)) found.add(obj("fid", Integer.parseInt(f.get("id"))));
                }
                return obj("flights", new Raw(arr(found)));
            }
            case "/mobile/airports": {
                List<String> data = new ArrayList<>();
                for (Map<String, String> a : rows("airports.csv")) {
                    data.add(obj("id", (int) num(a, "id"), "aptname", a.get("name"), "aptcname", a.get("cname"),
                            "aptlat", num(a, "lat"), "aptlon", num(a, "lon")));
                }
                return obj("data", new Raw(arr(data)));
            }
            case "/mobile/airquality": {
                List<Object> kv = new ArrayList<>();
                for (Map<String, String> s : rows("stations.csv")) {
                    kv.add(s.get("id"));
                    kv.add(new Raw(arr(List.of(q(s.get("name")), q(s.get("lat")), q(s.get("lon")), q(s.get("aqi"))))));
                }
                return obj(kv.toArray());
            }
            case "/mobile/update.json": {
                Map<String, String> u = rows("update.csv").get(0);
                return obj("versionCode", u.get("versionCode"), "url", "http://" + host + "/mobile/" + u.get("apk"),
                        "versionDes", u.get("versionDes"), "apkSize", u.get("apkSize"));
            }
            default:
                throw new Reply(404, "no such path " + path);
        }
    }

    static String flightDetail(Map<String, String> f) throws IOException {
        Map<String, String> from = airport(f.get("from")), to = airport(f.get("to"));
        return obj("fnia", f.get("number"), "la", num(f, "lat"), "lo", num(f, "lon"), "alt", (int) num(f, "alt"),
                "svd", System.currentTimeMillis(),
                "aporgla", num(from, "lat"), "aporglo", num(from, "lon"), "aporgia", from.get("iata"), "aporgci", from.get("ccity"),
                "apdstla", num(to, "lat"), "apdstlo", num(to, "lon"), "apdstia", to.get("iata"), "apdstci", to.get("ccity"),
                "deps", f.get("deps"), "depa", f.get("depa"), "arrs", f.get("arrs"), "arre", f.get("arre"),
                "arrivalRelative", f.get("arrivalRelative"));
    }

    static Map<String, String> airport(String iata) throws IOException {
        for (Map<String, String> a : rows("airports.csv")) {
            if (a.get("iata").equals(iata)) return a;
        }
        throw new Reply(500, "flights.csv names an unknown airport " + iata);
    }

    /**
     * An L-shaped route: east or west along the start's latitude, then north or south to the end,
     * each leg a step named from roads.csv, in the wrapping RalsaVioRoadParserC strips (five
     * characters before, two after) and in GBK.
     */
    static String road(Map<String, String> query) throws IOException {
        String[] s = required(query, "StartPoint").split(","), e = required(query, "EndPoint").split(",");
        double[][] corners = {{Double.parseDouble(s[0]), Double.parseDouble(s[1])},
                {Double.parseDouble(e[0]), Double.parseDouble(s[1])}, {Double.parseDouble(e[0]), Double.parseDouble(e[1])}};
        List<Map<String, String>> names = rows("roads.csv");
        List<String> roads = new ArrayList<>();
        double km = 0;
        for (int leg = 0; leg < 2; leg++) {
            double[] a = corners[leg], b = corners[leg + 1];
            List<String> points = new ArrayList<>();
            for (int i = 0; i <= 2; i++) {
                points.add(obj("jd", a[0] + (b[0] - a[0]) * i / 2, "wd", a[1] + (b[1] - a[1]) * i / 2));
            }
            km += distanceKm(a, b);
            roads.add(obj("RoadName", names.get(leg % names.size()).get("name"), "Points", new Raw(arr(points)),
                    "PointNum", points.size()));
        }
        return "road(" + obj("Length", String.format("%.1f公里", km), "RdNum", roads.size(), "Roads", new Raw(arr(roads))) + ");";
    }

    static double distanceKm(double[] a, double[] b) {
        double la1 = Math.toRadians(a[1]), la2 = Math.toRadians(b[1]);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2)
                + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(Math.toRadians(b[0] - a[0]) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    static byte[] apk(String name) throws IOException {
        Map<String, String> u = rows("update.csv").get(0);
        if (!u.get("apk").equals(name)) throw new Reply(404, "no such file " + name);
        return ("stand-in apk " + name + " version " + u.get("versionCode") + "\n").getBytes(StandardCharsets.UTF_8);
    }

    // ---- data files and query ----

    /** Rows of a CSV file beside this one, keyed by the header's names (no quoting: values hold no comma). */
    static List<Map<String, String>> rows(String file) throws IOException {
        List<String> lines = Files.readAllLines(dataDir.resolve(file), StandardCharsets.UTF_8);
        String[] header = lines.get(0).split(",");
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            if (line.isBlank()) continue;
            String[] cells = line.split(",", -1);
            Map<String, String> row = new HashMap<>();
            for (int i = 0; i < header.length; i++) row.put(header[i], cells[i].trim());
            rows.add(row);
        }
        return rows;
    }

    static double num(Map<String, String> row, String name) {
        return Double.parseDouble(row.get(name));
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    static String required(Map<String, String> query, String name) {
        String value = query.get(name);
        if (value == null || value.isEmpty()) throw new Reply(400, "missing parameter " + name);
        return value;
    }

    // ---- JSON ----

    /** Text that is already JSON. */
    record Raw(String json) {
    }

    /** An object from key, value pairs: Strings are quoted, Raw is copied, anything else is printed. */
    static String obj(Object... kv) {
        List<String> members = new ArrayList<>();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            members.add(q((String) kv[i]) + ":" + (v instanceof String ? q((String) v) : v instanceof Raw ? ((Raw) v).json() : v));
        }
        return "{" + String.join(",", members) + "}";
    }

    static String arr(List<String> items) {
        return "[" + String.join(",", items) + "]";
    }

    static String q(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
