// Replaces the app's backend (WanService.BASE_URL, "…/za_baoan/"): the appapi endpoints and the file
// downloads, answered from one in-memory store seeded from seed.json; JDK HttpServer + Gson.
package baoanserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The store is public: each list holds plain records (Map field → value, field names as on the
 * wire). Requests are handled one at a time under {@code synchronized (this)}; a test reading the
 * store while the app may still be calling should hold the same lock.
 */
@SuppressWarnings("unchecked")
public class BaoAnServer {

    /** Units: id, type ("1" security company, "2" served unit), code, dwmc, gxdw. */
    public final List<Map<String, Object>> units = new ArrayList<>();
    /**
     * Guards (yhlx "1": id, password, xm, lxdh (login account), sfzh, ba_card, ssdwid, ssdwname,
     * ssdw_gxdw, fwdwid, fwdwname, fwdw_gxdw, isdz, isjf, isfzr, ischeck "0" pending / "1" passed /
     * "2" refused, createtime, checked, checker, status "0" on duty / "1" off duty, last_lat,
     * last_lng, lng_lat_time) and police (yhlx "2": id, password, username, deptname, usernumber,
     * jh, telephone (login account), fax (longitude), address (latitude), gxdw (jurisdiction prefix)).
     */
    public final List<Map<String, Object>> accounts = new ArrayList<>();
    /** The version record of getPushxx (apk_file_url relative to the base URL). */
    public final Map<String, Object> version = new LinkedHashMap<>();
    /** Clock records (bworkjl): id, ba_id, ba_xm, ba_sfzh, ssdwid, ssdwname, fwdwid, fwdwname, status, createtime, lat, lng. */
    public final List<Map<String, Object>> clockRecords = new ArrayList<>();
    /** Track points: yhid, lat, lng (text), createtime. */
    public final List<Map<String, Object>> trackPoints = new ArrayList<>();
    /** Points history: id, ba_id, jf_num (number), jf_context, created. */
    public final List<Map<String, Object>> points = new ArrayList<>();
    /**
     * Instructions: zj, mjzj, mjjh, mjxm, mjsfzh, zlnr, xfsj, fileids, status (lowest of the
     * recipients'), file and filePath (voice), jrsList (isda, lxdh, fwdwname, xm, jsrzj, status,
     * qssj, fkxxs (zj, fkxx, fkrzj, fkrxm, fkrsfzh, fksj, col1 voice path, col2 voice length, zlzj)).
     */
    public final List<Map<String, Object>> instructions = new ArrayList<>();
    /** Uploaded files: id, showname, savename, filetype, year, month, day, createtime (ms), relid, length. */
    public final List<Map<String, Object>> files = new ArrayList<>();
    /** File bytes by the path they are served at (after the base URL): savefile/y/m/d/savename, apk/…. */
    public final Map<String, byte[]> fileData = new LinkedHashMap<>();
    /** Intelligence reports: zj, bsrzj, bsrxm, title, content, qbsj, cjsj, col2, status "1"/"2"/"0", gxdw, qrmjzj, qrmjxm, qrsj, qrjf, fileids. */
    public final List<Map<String, Object>> reports = new ArrayList<>();
    /** Patrol routes: id, route_name, mjid, user_name, pcs_name, createtime, start_time, end_time, route_data ([[{lat,lng}]]). */
    public final List<Map<String, Object>> routes = new ArrayList<>();
    /** A guard on a route (route_baxx): id, route_id, baxx_id, status "0"/"1"/"2", ksxltime, jsxltime, fkStatus, fkContent, fkTime. */
    public final List<Map<String, Object>> routeGuards = new ArrayList<>();
    /** Walked patrol points: route_baxx_id, yhid, lat, lng (numbers), createtime. */
    public final List<Map<String, Object>> patrolPoints = new ArrayList<>();
    /** The last SMS code made per phone. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** The next that many file uploads fail with a server error (a test sets it). */
    public int failingUploads;

    final Gson gson = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private HttpServer http;
    private ExecutorService executor;

    public static BaoAnServer start(int port) {
        BaoAnServer server = new BaoAnServer();
        server.seed();
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "baoan-server");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::exchange);
        server.http.start();
        return server;
    }

    public static void main(String[] args) {
        BaoAnServer server = start(Integer.parseInt(args[0]));
        System.out.println(server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/za_baoan/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---------------------------------------------------------------- seed

    private void seed() {
        Map<String, Object> seed;
        try (InputStream in = BaoAnServer.class.getResourceAsStream("/baoanserver/seed.json")) {
            seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Object>>() { }.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        seed = (Map<String, Object>) dates(seed);
        units.addAll(list(seed.get("units")));
        accounts.addAll(list(seed.get("accounts")));
        version.putAll((Map<String, Object>) seed.get("version"));
        clockRecords.addAll(list(seed.get("clockRecords")));
        trackPoints.addAll(list(seed.get("trackPoints")));
        points.addAll(list(seed.get("points")));
        instructions.addAll(list(seed.get("instructions")));
        reports.addAll(list(seed.get("reports")));
        routes.addAll(list(seed.get("routes")));
        routeGuards.addAll(list(seed.get("routeGuards")));
        patrolPoints.addAll(list(seed.get("patrolPoints")));
        fileData.put(s(version, "apk_file_url"), apk());
    }

    private static final Pattern DAY = Pattern.compile("\\{d([+-]\\d+)\\}");

    /** Replaces {d+N} in every text of the seed with the date N days from today. */
    private Object dates(Object value) {
        if (value instanceof String) {
            Matcher m = DAY.matcher((String) value);
            StringBuffer out = new StringBuffer();
            while (m.find()) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(1).replace("+", "")));
                m.appendReplacement(out, new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
            }
            m.appendTail(out);
            return out.toString();
        }
        if (value instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) value;
            for (Map.Entry<String, Object> e : map.entrySet()) e.setValue(dates(e.getValue()));
        }
        if (value instanceof List) {
            List<Object> l = (List<Object>) value;
            for (int i = 0; i < l.size(); i++) l.set(i, dates(l.get(i)));
        }
        return value;
    }

    /** The bytes of the APK the version record names: a zip with one text entry. */
    private static byte[] apk() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            // Unlike the real backend's update download, this APK is a zip holding only
            // README.txt, with no manifest or code, so the app can download it but Android's
            // package installer will not install it.
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write("BaoAnServer placeholder APK".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- HTTP

    /** A file part of a multipart body. */
    static class Upload {
        String name;
        String filename;
        byte[] bytes;
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> p = new LinkedHashMap<>();
            List<Upload> uploads = new ArrayList<>();
            form(ex.getRequestURI().getRawQuery(), p);
            String header = ex.getRequestHeaders().getFirst("Content-Type");
            String type = header == null ? "" : header.toLowerCase();
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.startsWith("multipart/form-data")) {
                String boundary = header.substring(type.indexOf("boundary=") + 9).split(";")[0].trim();
                multipart(body, boundary.replace("\"", ""), p, uploads);
            } else if (type.startsWith("application/json") || text.trim().startsWith("{")) {
                Map<String, Object> json = gson.fromJson(text, new TypeToken<Map<String, Object>>() { }.getType());
                if (json != null) {
                    for (Map.Entry<String, Object> e : json.entrySet()) {
                        if (e.getValue() != null) p.put(e.getKey(), s(json, e.getKey()));
                    }
                }
            } else {
                form(text, p);
            }
            int api = path.indexOf("appapi/");
            if (api >= 0) {
                Object answer;
                synchronized (this) {
                    answer = Api.answer(this, path.substring(api + 7), p, uploads);
                }
                if (answer == null) {
                    send(ex, 404, "application/json; charset=utf-8",
                            ("{\"code\":\"404\",\"msg\":\"no such path: " + path + "\"}").getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
                }
            } else {
                String rel = path.startsWith("/za_baoan/") ? path.substring(10) : path.substring(1);
                byte[] data;
                synchronized (this) {
                    data = fileData.get(rel);
                }
                if (data == null) {
                    send(ex, 404, "text/plain; charset=utf-8", ("no such file: " + rel).getBytes(StandardCharsets.UTF_8));
                } else {
                    String mime = rel.endsWith(".apk") ? "application/vnd.android.package-archive"
                            : URLConnection.guessContentTypeFromName(rel);
                    send(ex, 200, mime == null ? "application/octet-stream" : mime, data);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void form(String text, Map<String, String> p) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Splits a multipart/form-data body into text fields (into p) and file parts. */
    private static void multipart(byte[] body, String boundary, Map<String, String> p, List<Upload> uploads) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int contentStart = headersEnd + 4;
            int contentEnd = next - 2; // CRLF before the next delimiter
            byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
            System.arraycopy(body, contentStart, content, 0, content.length);
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            if (filename == null) {
                p.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                Upload u = new Upload();
                u.name = name;
                u.filename = filename;
                u.bytes = content;
                uploads.add(u);
            }
            at = next;
        }
    }

    private static String headerParam(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- record helpers

    /** The value as text, "" when absent; whole numbers without ".0". */
    static String s(Map<String, Object> record, String key) {
        Object v = record == null ? null : record.get(key);
        if (v == null) return "";
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return String.valueOf(v);
    }

    static List<Map<String, Object>> list(Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (value != null) for (Object o : (List<Object>) value) out.add((Map<String, Object>) o);
        return out;
    }

    static Map<String, Object> find(List<Map<String, Object>> records, String key, String value) {
        for (Map<String, Object> r : records) {
            if (s(r, key).equals(value)) return r;
        }
        return null;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
