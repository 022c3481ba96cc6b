// Part of the backend replacement (BaoAnServer): the appapi endpoints of the app's server, each answer
// computed from and written to the server's store, in the shapes the app's presenters read.
package baoanserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.UUID;

import static baoanserver.BaoAnServer.find;
import static baoanserver.BaoAnServer.now;
import static baoanserver.BaoAnServer.s;

@SuppressWarnings("unchecked")
final class Api {

    /** Password of a newly registered guard: the ID card's last six digits when one is sent, else this. */
    static final String DEFAULT_PASSWORD = "123456";

    private static final Random RANDOM = new Random();

    private Api() {
    }

    /** The answer for the path after "appapi/", or null when there is no such endpoint. */
    static Object answer(BaoAnServer db, String api, Map<String, String> p, List<BaoAnServer.Upload> uploads) {
        switch (api) {
            // accounts
            case "baxx/loginByYhm": return login(db, p);
            case "baxx/getPushxx": return version(db);
            case "baxx/regedit": return register(db, p);
            case "baxx/selectOption": return units(db, p);
            case "baxx/sendYzm": return smsCode(db, p);
            case "baxx/updatePass": return password(db, p);
            case "baxx/updateDwxx": return updateGuard(db, p);
            case "baxx/list": return auditList(db, p);
            case "baxx/app_check": return audit(db, p);
            // duty, positions, points
            case "bworkjl/sxgStatus": return dutyStatus(db, p);
            case "bworkjl/sxg": return clock(db, p);
            case "bworkjl/app_list": return clockList(db, p);
            case "pointlog/gpsupload": return gpsUpload(db, p);
            case "baxx/getBaxxAllByyhid": return guardList(db, p);
            case "baxx/getRygjByid": return track(db, p);
            case "baxx/activeDate": return trackDates(db, p);
            case "baxx/jfzs": return pointsTotal(db, p);
            case "baxx/jfmx_app": return pointsList(db, p);
            // instructions and files
            case "zlxx/list": return instructionList(db, p);
            case "zlxx/getZlxxDetail": return instructionDetail(db, p);
            case "zlxx/saveStatus": return instructionStatus(db, p);
            case "zlxx/sendZl": return sendInstruction(db, p);
            case "zlxx/AllbaForMap": return guardIds(db, p);
            case "file/saveFile": return saveFile(db, p, uploads);
            // intelligence
            case "qbxs/list": return reportList(db, p);
            case "qbxs/getQbxsDetail": return reportDetail(db, p);
            case "qbxs/save": return saveReport(db, p);
            // patrol
            case "patrol/list": return routeLines(db, p);
            case "patrol/routeList": return routeList(db, p);
            case "patrol/routeDetail": return routeDetail(db, p);
            case "patrol/getStatus": return patrolStatus(db, p);
            case "patrol/start": return patrolStart(db, p);
            case "patrol/end": return patrolEnd(db, p);
            case "patrol/getPoints": return patrolPoints(db, p);
            case "patrol/uploadPoint": return patrolUpload(db, p);
            case "patrol/feedback": return patrolFeedback(db, p);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- accounts

    private static Object login(BaoAnServer db, Map<String, String> p) {
        String account = v(p, "account");
        Map<String, Object> a = null;
        for (Map<String, Object> r : db.accounts) {
            if (!account.isEmpty() && account.equals(s(r, isGuard(r) ? "lxdh" : "telephone"))) a = r;
        }
        if (a == null || !s(a, "password").equals(v(p, "password"))) return reply("1", "账号或密码错误");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("yhlx", s(a, "yhlx"));
        if (isGuard(a)) {
            if (s(a, "ischeck").equals("0")) return reply("2", "账号正在审核中，请等待审核通过");
            if (s(a, "ischeck").equals("2")) return reply("3", "审核未通过，请重新注册");
            Map<String, Object> baxx = withoutPassword(a);
            baxx.remove("createtime"); // a Date in the app's Baxx, which Gson cannot read from this text
            baxx.put("isdz", Integer.parseInt(s(a, "isdz")));
            data.put("baxx", baxx);
        } else {
            Map<String, Object> yhxx = new LinkedHashMap<>();
            yhxx.put("id", s(a, "id"));
            yhxx.put("yhm", s(a, "telephone"));
            data.put("yhxx", yhxx);
            Map<String, Object> user = new LinkedHashMap<>();
            for (String key : new String[]{"username", "deptname", "usernumber", "telephone", "fax", "address"}) {
                user.put(key, s(a, key));
            }
            data.put("user", user);
        }
        a.put("last_login", now());
        Map<String, Object> r = reply("0", "登录成功");
        r.put("data", data);
        return r;
    }

    private static Object version(BaoAnServer db) {
        Map<String, Object> record = new LinkedHashMap<>(db.version);
        String url = s(record, "apk_file_url");
        if (!url.startsWith("http")) record.put("apk_file_url", db.baseUrl() + url);
        List<Object> data = new ArrayList<>();
        data.add(record);
        return list(reply("0", ""), data, 1);
    }

    private static Object register(BaoAnServer db, Map<String, String> p) {
        Map<String, Object> g = null;
        for (Map<String, Object> r : db.accounts) {
            if (v(p, "lxdh").equals(s(r, isGuard(r) ? "lxdh" : "telephone"))) g = r;
        }
        if (g != null && !(isGuard(g) && s(g, "ischeck").equals("2"))) return reply("1", "该手机号已注册");
        if (g == null) {
            // a refused guard registers again into the same record
            g = new LinkedHashMap<>();
            g.put("id", UUID.randomUUID().toString());
            g.put("yhlx", "1");
            g.put("isdz", "0");
            g.put("isjf", "0");
            g.put("isfzr", "0");
            g.put("status", "1");
            g.put("last_lat", "");
            g.put("last_lng", "");
            g.put("lng_lat_time", "");
            db.accounts.add(g);
        }
        for (String key : new String[]{"xm", "lxdh", "sfzh", "ba_card", "sxqname", "pcsname"}) g.put(key, v(p, key));
        setUnit(db, g, "ss", v(p, "ssdwid"), v(p, "ssdwname"));
        setUnit(db, g, "fw", v(p, "fwdwid"), v(p, "fwdwname"));
        String sfzh = v(p, "sfzh");
        g.put("password", sfzh.length() >= 6 ? sfzh.substring(sfzh.length() - 6) : DEFAULT_PASSWORD);
        g.put("ischeck", "0");
        g.put("createtime", now());
        g.put("checked", "");
        g.put("checker", "");
        return reply("0", "注册成功");
    }

    private static Object units(BaoAnServer db, Map<String, String> p) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> u : db.units) {
            if (s(u, "type").equals(v(p, "type")) && s(u, "code").startsWith(v(p, "code"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", s(u, "id"));
                row.put("dwmc", s(u, "dwmc"));
                rows.add(row);
            }
        }
        return list(reply("0", ""), rows, rows.size());
    }

    private static Object smsCode(BaoAnServer db, Map<String, String> p) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        db.smsCodes.put(v(p, "phone"), code);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("code", "200");
        data.put("text", code);
        Map<String, Object> r = reply("0", "发送成功");
        r.put("data", data);
        return r;
    }

    /** By id (change password) or by phone (forgotten password). */
    private static Object password(BaoAnServer db, Map<String, String> p) {
        Map<String, Object> a = null;
        if (!v(p, "id").isEmpty()) {
            a = find(db.accounts, "id", v(p, "id"));
        } else {
            for (Map<String, Object> r : db.accounts) {
                if (v(p, "phone").equals(s(r, isGuard(r) ? "lxdh" : "telephone"))) a = r;
            }
        }
        if (a == null) return reply("1", "用户不存在");
        a.put("password", v(p, "password"));
        return reply("0", "修改成功");
    }

    /** Changes only the fields sent; a changed unit or guard card needs a new audit. */
    private static Object updateGuard(BaoAnServer db, Map<String, String> p) {
        Map<String, Object> g = guard(db, v(p, "id"));
        if (g == null) {
            Map<String, Object> r = reply("1", "用户不存在");
            r.put("count", 1);
            return r;
        }
        if (p.containsKey("lxdh") && !v(p, "lxdh").equals(s(g, "lxdh"))) {
            for (Map<String, Object> r : db.accounts) {
                if (v(p, "lxdh").equals(s(r, isGuard(r) ? "lxdh" : "telephone"))) {
                    Map<String, Object> taken = reply("1", "该手机号已注册");
                    taken.put("count", 1);
                    return taken;
                }
            }
            g.put("lxdh", v(p, "lxdh"));
        }
        boolean audit = false;
        if (p.containsKey("ssdwid") && !v(p, "ssdwid").equals(s(g, "ssdwid"))) {
            setUnit(db, g, "ss", v(p, "ssdwid"), "");
            audit = true;
        }
        if (p.containsKey("fwdwid") && !v(p, "fwdwid").equals(s(g, "fwdwid"))) {
            setUnit(db, g, "fw", v(p, "fwdwid"), "");
            audit = true;
        }
        if (p.containsKey("bazh") && !v(p, "bazh").equals(s(g, "ba_card"))) {
            g.put("ba_card", v(p, "bazh"));
            audit = true;
        }
        if (audit) {
            g.put("ischeck", "0");
            g.put("checked", "");
            g.put("checker", "");
        }
        Map<String, Object> r = reply("0", "修改成功");
        r.put("count", 0);
        return r;
    }

    /** Registrations an auditor sees: ischeck 2 asks for pending ("0"), 3 for audited ("1", "2"). */
    private static Object auditList(BaoAnServer db, Map<String, String> p) {
        Map<String, Object> auditor = find(db.accounts, "id", v(p, "mjid"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> g : newestFirst(guards(db), "createtime")) {
            if (auditor != null && isGuard(auditor) && !s(g, "ssdwid").equals(s(auditor, "ssdwid"))) continue;
            if (auditor != null && !isGuard(auditor) && !s(g, "fwdw_gxdw").startsWith(s(auditor, "gxdw"))) continue;
            String check = s(g, "ischeck");
            if (v(p, "ischeck").equals("2") && !check.equals("0")) continue;
            if (v(p, "ischeck").equals("3") && check.equals("0")) continue;
            rows.add(withoutPassword(g));
        }
        return list(reply("0", ""), page(rows, p), rows.size());
    }

    private static Object audit(BaoAnServer db, Map<String, String> p) {
        Map<String, Object> g = guard(db, v(p, "baid"));
        if (g == null) return reply("1", "未找到该保安");
        String check = v(p, "_ischeck");
        if (!check.equals("1") && !check.equals("2")) return reply("1", "审核结果不正确");
        Map<String, Object> auditor = find(db.accounts, "id", v(p, "mjzj"));
        g.put("ischeck", check);
        g.put("checked", now());
        g.put("checker", auditor == null ? v(p, "mjzj") : name(auditor));
        return reply("0", "审核成功");
    }

    // ---------------------------------------------------------------- duty, positions, points

    /** count 0 = on duty, 1 = off duty; data: today's clock records newest first. */
    private static Object dutyStatus(BaoAnServer db, Map<String, String> p) {
        Map<String, Object> g = guard(db, v(p, "yhid"));
        if (g == null) return reply("1", "用户不存在");
        List<Map<String, Object>> records = newestFirst(of(db.clockRecords, "ba_id", s(g, "id")), "createtime");
        List<Map<String, Object>> today = new ArrayList<>();
        for (Map<String, Object> r : records) {
            if (s(r, "createtime").startsWith(now().substring(0, 10))) today.add(r);
        }
        boolean onDuty = s(g, "status").equals("0");
        // on duty since an earlier day: the clock-in that started it
        if (onDuty && today.isEmpty() && !records.isEmpty()) today.add(records.get(0));
        Map<String, Object> r = list(reply("0", ""), today, onDuty ? 0 : 1);
        r.put("zlcount", String.valueOf(unread(db, s(g, "id"))));
        return r;
    }

    /** status "0" clocks in, "1" out; any other value flips the guard's duty state. */
    private static Object clock(BaoAnServer db, Map<String, String> p) {
        Map<String, Object> g = guard(db, v(p, "ba_id"));
        if (g == null) return reply("1", "用户不存在");
        String status = v(p, "status");
        if (!status.equals("0") && !status.equals("1")) status = s(g, "status").equals("0") ? "1" : "0";
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", UUID.randomUUID().toString());
        record.put("ba_id", s(g, "id"));
        record.put("ba_xm", s(g, "xm"));
        record.put("ba_sfzh", s(g, "sfzh"));
        for (String key : new String[]{"ssdwid", "ssdwname", "fwdwid", "fwdwname"}) record.put(key, s(g, key));
        record.put("status", status);
        record.put("createtime", now());
        record.put("lat", v(p, "lat"));
        record.put("lng", v(p, "lng"));
        db.clockRecords.add(record);
        g.put("status", status);
        if (!v(p, "lat").isEmpty()) moveTo(g, v(p, "lat"), v(p, "lng"));
        return reply("0", "打卡成功");
    }

    private static Object clockList(BaoAnServer db, Map<String, String> p) {
        List<Map<String, Object>> rows = newestFirst(of(db.clockRecords, "ba_id", v(p, "ba_id")), "createtime");
        return list(reply("0", ""), page(rows, p), rows.size());
    }

    /** Takes lat/lng, or last_lat/last_lng as the app's other caller names them. */
    private static Object gpsUpload(BaoAnServer db, Map<String, String> p) {
        Map<String, Object> g = guard(db, v(p, "yhid"));
        if (g == null) return reply("1", "用户不存在");
        String lat = p.containsKey("lat") ? v(p, "lat") : v(p, "last_lat");
        String lng = p.containsKey("lng") ? v(p, "lng") : v(p, "last_lng");
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("yhid", s(g, "id"));
        point.put("lat", lat);
        point.put("lng", lng);
        point.put("createtime", now());
        db.trackPoints.add(point);
        moveTo(g, lat, lng);
        return reply("0", "上传成功");
    }

    /**
     * For police: the on-duty guards of their jurisdiction, by name and unit; for a guard: the
     * guards of their company, by duty state (type "0" on, "1" off) and name.
     */
    private static Object guardList(BaoAnServer db, Map<String, String> p) {
        Map<String, Object> a = find(db.accounts, "id", v(p, "yhid"));
        List<Map<String, Object>> rows = new ArrayList<>();
        if (a == null) return list(reply("1", "用户不存在"), rows, 0);
        if (isGuard(a)) {
            for (Map<String, Object> g : guards(db)) {
                if (s(g, "ischeck").equals("1") && s(g, "ssdwid").equals(s(a, "ssdwid"))
                        && (v(p, "type").isEmpty() || s(g, "status").equals(v(p, "type")))
                        && s(g, "xm").contains(v(p, "xm"))) {
                    rows.add(guardRow(db, g));
                }
            }
        } else {
            for (Map<String, Object> g : policeGuards(db, a)) {
                if (s(g, "xm").contains(v(p, "xm")) && s(g, "fwdwname").contains(v(p, "fwdwname"))) {
                    rows.add(guardRow(db, g));
                }
            }
        }
        return list(reply("0", ""), rows, rows.size());
    }

    private static Object track(BaoAnServer db, Map<String, String> p) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : oldestFirst(of(db.trackPoints, "yhid", v(p, "yhid")), "createtime")) {
            if (!s(t, "createtime").startsWith(v(p, "dateStr"))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("lat", s(t, "lat"));
            row.put("lng", s(t, "lng"));
            row.put("createtime", s(t, "createtime"));
            rows.add(row);
        }
        return list(reply("0", ""), rows, rows.size());
    }

    /** A bare array of the days (yyyy-MM-dd) that have track points. */
    private static Object trackDates(BaoAnServer db, Map<String, String> p) {
        TreeSet<String> days = new TreeSet<>();
        for (Map<String, Object> t : of(db.trackPoints, "yhid", v(p, "id"))) {
            if (s(t, "createtime").length() >= 10) days.add(s(t, "createtime").substring(0, 10));
        }
        return new ArrayList<>(days);
    }

    private static Object pointsTotal(BaoAnServer db, Map<String, String> p) {
        Map<String, Object> r = reply("0", "");
        r.put("data", total(db, v(p, "id")));
        return r;
    }

    private static Object pointsList(BaoAnServer db, Map<String, String> p) {
        List<Map<String, Object>> rows = newestFirst(of(db.points, "ba_id", v(p, "id")), "created");
        return list(reply("0", ""), page(rows, p), rows.size());
    }

    // ---------------------------------------------------------------- instructions and files

    /** A guard gets the instructions sent to them, with their own status; police those they sent. */
    private static Object instructionList(BaoAnServer db, Map<String, String> p) {
        String yhid = v(p, "yhid");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> ins : newestFirst(db.instructions, "xfsj")) {
            Map<String, Object> to = recipient(ins, yhid);
            if (to != null) rows.add(instructionView(ins, s(to, "status")));
            else if (s(ins, "mjzj").equals(yhid)) rows.add(instructionView(ins, s(ins, "status")));
        }
        return list(reply("0", ""), page(rows, p), rows.size());
    }

    /** A bare instruction (no envelope); a recipient sees their own status. */
    private static Object instructionDetail(BaoAnServer db, Map<String, String> p) {
        Map<String, Object> ins = find(db.instructions, "zj", v(p, "zj"));
        if (ins == null) {
            Map<String, Object> r = reply("1", "指令不存在");
            r.put("status", "");
            r.put("jrsList", new ArrayList<>());
            return r;
        }
        Map<String, Object> to = recipient(ins, v(p, "yhid"));
        return instructionView(ins, s(to == null ? ins : to, "status"));
    }

    /** status 1 sign, 2 arrive, 3 feedback (fkxx with the voice files of fileid). */
    private static Object instructionStatus(BaoAnServer db, Map<String, String> p) {
        Map<String, Object> ins = find(db.instructions, "zj", v(p, "zj"));
        Map<String, Object> to = ins == null ? null : recipient(ins, v(p, "userid"));
        if (to == null) return reply("1", "未找到该指令");
        switch (v(p, "status")) {
            case "1":
                to.put("qssj", now());
                break;
            case "2":
                to.put("isda", "1");
                break;
            case "3":
                List<String> paths = new ArrayList<>();
                List<String> lengths = new ArrayList<>();
                for (Map<String, Object> f : files(db, v(p, "fileid"))) {
                    f.put("relid", s(ins, "zj"));
                    paths.add(path(f));
                    lengths.add(s(f, "length"));
                }
                Map<String, Object> fk = new LinkedHashMap<>();
                fk.put("zj", UUID.randomUUID().toString());
                fk.put("fkxx", v(p, "fkxx"));
                fk.put("fkrzj", v(p, "userid"));
                fk.put("fkrxm", v(p, "fkrxm"));
                fk.put("fkrsfzh", v(p, "fkrsfzh"));
                fk.put("fksj", now());
                fk.put("col1", String.join(",", paths));
                fk.put("col2", String.join(",", lengths));
                fk.put("zlzj", s(ins, "zj"));
                ((List<Object>) to.get("fkxxs")).add(fk);
                break;
            default:
                return reply("1", "状态不正确");
        }
        to.put("status", v(p, "status"));
        String lowest = "3";
        for (Object o : (List<Object>) ins.get("jrsList")) {
            String st = s((Map<String, Object>) o, "status");
            if (st.compareTo(lowest) < 0) lowest = st;
        }
        ins.put("status", lowest);
        return reply("0", "操作成功");
    }

    /** An instruction from police yhid to the guards of bazjs, with text or the voice file of fileids. */
    private static Object sendInstruction(BaoAnServer db, Map<String, String> p) {
        Map<String, Object> police = find(db.accounts, "id", v(p, "yhid"));
        List<Object> to = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (String id : v(p, "bazjs").split(",")) {
            Map<String, Object> g = guard(db, id.trim());
            if (g == null || seen.contains(id.trim())) continue;
            seen.add(id.trim());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("isda", "0");
            row.put("lxdh", s(g, "lxdh"));
            row.put("fwdwname", s(g, "fwdwname"));
            row.put("xm", s(g, "xm"));
            row.put("jsrzj", s(g, "id"));
            row.put("status", "0");
            row.put("qssj", "");
            row.put("fkxxs", new ArrayList<>());
            to.add(row);
        }
        if (to.isEmpty()) return reply("1", "请选择接收指令的保安");
        Map<String, Object> ins = new LinkedHashMap<>();
        ins.put("zj", UUID.randomUUID().toString());
        ins.put("mjzj", v(p, "yhid"));
        ins.put("mjjh", s(police, "jh"));
        ins.put("mjxm", s(police, "username"));
        ins.put("mjsfzh", s(police, "usernumber"));
        ins.put("zlnr", v(p, "content"));
        ins.put("xfsj", now());
        ins.put("fileids", v(p, "fileids"));
        ins.put("status", "0");
        List<Map<String, Object>> voice = files(db, v(p, "fileids"));
        if (!voice.isEmpty()) {
            voice.get(0).put("relid", s(ins, "zj"));
            ins.put("filePath", path(voice.get(0)));
            ins.put("file", voice.get(0));
        }
        ins.put("jrsList", to);
        db.instructions.add(ins);
        return reply("0", "发送成功");
    }

    /** data: the ids, comma-separated, of the guards the police map shows. */
    private static Object guardIds(BaoAnServer db, Map<String, String> p) {
        Map<String, Object> police = find(db.accounts, "id", v(p, "mjid"));
        List<String> ids = new ArrayList<>();
        if (police != null && !isGuard(police)) {
            for (Map<String, Object> g : policeGuards(db, police)) ids.add(s(g, "id"));
        }
        Map<String, Object> r = reply("0", "");
        r.put("data", String.join(",", ids));
        return r;
    }

    /** Stores each file part; the top-level id names it (ids comma-joined if several). */
    private static Object saveFile(BaoAnServer db, Map<String, String> p, List<BaoAnServer.Upload> uploads) {
        if (uploads.isEmpty()) return reply("1", "未收到文件");
        if (db.failingUploads > 0) {
            db.failingUploads--;
            throw new IllegalStateException("upload failed");
        }
        List<String> ids = new ArrayList<>();
        for (BaoAnServer.Upload u : uploads) {
            String id = UUID.randomUUID().toString();
            int dot = u.filename.lastIndexOf('.');
            String ext = dot < 0 ? "" : u.filename.substring(dot + 1).toLowerCase();
            Calendar c = Calendar.getInstance();
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("id", id);
            f.put("showname", u.filename);
            f.put("savename", ext.isEmpty() ? id : id + "." + ext);
            f.put("filetype", ext);
            f.put("year", String.valueOf(c.get(Calendar.YEAR)));
            f.put("month", String.valueOf(c.get(Calendar.MONTH) + 1));
            f.put("day", String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
            f.put("createtime", c.getTimeInMillis());
            f.put("relid", "");
            f.put("length", v(p, "length"));
            db.files.add(f);
            db.fileData.put(path(f), u.bytes);
            ids.add(id);
        }
        Map<String, Object> r = reply("0", "上传成功");
        r.put("id", String.join(",", ids));
        return r;
    }

    // ---------------------------------------------------------------- intelligence

    /** A guard gets their own reports; police the reports of their jurisdiction. */
    private static Object reportList(BaoAnServer db, Map<String, String> p) {
        Map<String, Object> a = find(db.accounts, "id", v(p, "yhid"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : newestFirst(db.reports, "cjsj")) {
            if (a == null) break;
            if (isGuard(a) ? s(r, "bsrzj").equals(s(a, "id")) : s(r, "gxdw").startsWith(s(a, "gxdw"))) rows.add(r);
        }
        return list(reply("0", ""), page(rows, p), rows.size());
    }

    /** The report, its voice files (audList, those with a length) and images (imgList). */
    private static Object reportDetail(BaoAnServer db, Map<String, String> p) {
        Map<String, Object> report = find(db.reports, "zj", v(p, "zj"));
        if (report == null) return reply("1", "情报不存在");
        List<Object> voice = new ArrayList<>();
        List<Object> images = new ArrayList<>();
        for (Map<String, Object> f : files(db, s(report, "fileids"))) {
            (s(f, "length").isEmpty() ? images : voice).add(f);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isjf", s(guard(db, s(report, "bsrzj")), "isjf"));
        data.put("qbxs", report);
        data.put("audList", voice);
        data.put("imgList", images);
        Map<String, Object> r = reply("0", "");
        r.put("data", data);
        return r;
    }

    /**
     * Without zj: a guard's new report, awaiting judgement (status "1"). With zj: police judge it,
     * status "2" valid (jf points credited to the reporter) or "0" invalid.
     */
    private static Object saveReport(BaoAnServer db, Map<String, String> p) {
        if (v(p, "zj").isEmpty()) {
            Map<String, Object> g = guard(db, v(p, "yhid"));
            if (g == null) return reply("1", "用户不存在");
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("zj", UUID.randomUUID().toString());
            report.put("bsrzj", s(g, "id"));
            report.put("bsrxm", s(g, "xm"));
            report.put("title", v(p, "title"));
            report.put("content", v(p, "content"));
            report.put("qbsj", v(p, "qbsj"));
            report.put("cjsj", now());
            report.put("col2", s(g, "fwdwname"));
            report.put("status", "1");
            report.put("gxdw", s(g, "fwdw_gxdw"));
            for (String key : new String[]{"qrmjzj", "qrmjxm", "qrsj", "qrjf"}) report.put(key, "");
            report.put("fileids", v(p, "fileids"));
            for (Map<String, Object> f : files(db, v(p, "fileids"))) f.put("relid", s(report, "zj"));
            db.reports.add(report);
            return reply("0", "上传成功");
        }
        Map<String, Object> report = find(db.reports, "zj", v(p, "zj"));
        if (report == null) return reply("1", "情报不存在");
        if (!s(report, "status").equals("1")) return reply("1", "该情报已处理");
        String status = v(p, "status");
        if (!status.equals("2") && !status.equals("0")) return reply("1", "状态不正确");
        report.put("status", status);
        report.put("qrmjzj", v(p, "yhid"));
        report.put("qrmjxm", name(find(db.accounts, "id", v(p, "yhid"))));
        report.put("qrsj", now());
        report.put("qrjf", status.equals("2") ? v(p, "jf") : "");
        if (status.equals("2") && v(p, "jf").matches("-?\\d+") && Long.parseLong(v(p, "jf")) != 0) {
            Map<String, Object> credit = new LinkedHashMap<>();
            credit.put("id", UUID.randomUUID().toString());
            credit.put("ba_id", s(report, "bsrzj"));
            credit.put("jf_num", Long.parseLong(v(p, "jf")));
            credit.put("jf_context", "情报有效加分：" + s(report, "title"));
            credit.put("created", now());
            db.points.add(credit);
        }
        return reply("0", "提交成功");
    }

    // ---------------------------------------------------------------- patrol

    /** The lines of the routes yhid sees; data "" when there are none. */
    private static Object routeLines(BaoAnServer db, Map<String, String> p) {
        if (find(db.accounts, "id", v(p, "yhid")) == null) return reply("1", "用户不存在");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> route : routesOf(db, v(p, "yhid"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", s(route, "id"));
            row.put("route_name", s(route, "route_name"));
            row.put("routelist", route.get("route_data"));
            rows.add(row);
        }
        Map<String, Object> r = reply("0", "");
        r.put("count", rows.size());
        r.put("data", rows.isEmpty() ? "" : rows);
        return r;
    }

    private static Object routeList(BaoAnServer db, Map<String, String> p) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> route : routesOf(db, v(p, "yhid"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            for (String key : new String[]{"id", "route_name", "user_name", "pcs_name", "createtime", "start_time", "end_time"}) {
                row.put(key, s(route, key));
            }
            rows.add(row);
        }
        return list(reply("0", ""), page(rows, p), rows.size());
    }

    /** The route with route_data as JSON text, yhid's own assignment and feedback, and everyone on it. */
    private static Object routeDetail(BaoAnServer db, Map<String, String> p) {
        Map<String, Object> route = find(db.routes, "id", v(p, "xlid"));
        if (route == null) return reply("1", "未找到该路线");
        Map<String, Object> own = assignment(db, v(p, "xlid"), v(p, "yhid"));
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : new String[]{"route_name", "start_time", "end_time", "user_name", "pcs_name", "createtime"}) {
            data.put(key, s(route, key));
        }
        data.put("route_baxx_id", s(own, "id"));
        data.put("fkStatus", own == null ? "0" : s(own, "fkStatus"));
        data.put("fkContent", s(own, "fkContent"));
        data.put("fkTime", s(own, "fkTime"));
        data.put("route_data", db.gson.toJson(route.get("route_data")));
        List<Object> people = new ArrayList<>();
        for (Map<String, Object> rg : db.routeGuards) {
            if (!s(rg, "route_id").equals(s(route, "id"))) continue;
            Map<String, Object> g = guard(db, s(rg, "baxx_id"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", s(rg, "baxx_id"));
            row.put("route_baxx_id", s(rg, "id"));
            row.put("xm", s(g, "xm"));
            row.put("lxdh", s(g, "lxdh"));
            for (String key : new String[]{"status", "ksxltime", "jsxltime", "fkStatus", "fkContent", "fkTime"}) {
                row.put(key, s(rg, key));
            }
            people.add(row);
        }
        data.put("baxxList", people);
        Map<String, Object> r = reply("0", "获取成功");
        r.put("data", data);
        return r;
    }

    private static Object patrolStatus(BaoAnServer db, Map<String, String> p) {
        Map<String, Object> own = assignment(db, v(p, "xlid"), v(p, "yhid"));
        if (own == null) return reply("1", "未分配该路线");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", s(own, "status"));
        Map<String, Object> r = reply("0", "");
        r.put("data", data);
        return r;
    }

    /** data "成功" once the guard's patrol of the route is running. */
    private static Object patrolStart(BaoAnServer db, Map<String, String> p) {
        Map<String, Object> own = assignment(db, v(p, "xlid"), v(p, "yhid"));
        Map<String, Object> r = reply("0", "");
        if (own == null) {
            r.put("data", "未分配该路线");
        } else if (s(own, "status").equals("2")) {
            r.put("data", "巡逻已结束");
        } else {
            if (s(own, "status").equals("0")) {
                own.put("status", "1");
                own.put("ksxltime", now() + ".0");
            }
            r.put("data", "成功");
        }
        return r;
    }

    private static Object patrolEnd(BaoAnServer db, Map<String, String> p) {
        Map<String, Object> own = assignment(db, v(p, "xlid"), v(p, "yhid"));
        if (own == null) return reply("0", "未分配该路线");
        own.put("status", "2");
        own.put("jsxltime", now() + ".0");
        return reply("1", "结束成功");
    }

    /** The walked points of one assignment, oldest first; code "1". */
    private static Object patrolPoints(BaoAnServer db, Map<String, String> p) {
        List<Object> rows = new ArrayList<>();
        if (find(db.routeGuards, "id", v(p, "route_baxx_id")) == null) return list(reply("0", "未找到巡逻记录"), rows, 0);
        for (Map<String, Object> point : of(db.patrolPoints, "route_baxx_id", v(p, "route_baxx_id"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("lat", point.get("lat"));
            row.put("lng", point.get("lng"));
            rows.add(row);
        }
        return list(reply("1", "获取成功"), rows, rows.size());
    }

    private static Object patrolUpload(BaoAnServer db, Map<String, String> p) {
        if (find(db.routeGuards, "id", v(p, "route_baxx_id")) == null) return reply("0", "未找到巡逻记录");
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("route_baxx_id", v(p, "route_baxx_id"));
        point.put("yhid", v(p, "yhid"));
        try {
            point.put("lat", Double.valueOf(v(p, "lat")));
            point.put("lng", Double.valueOf(v(p, "lng")));
        } catch (NumberFormatException e) {
            return reply("0", "坐标不正确");
        }
        point.put("createtime", now());
        db.patrolPoints.add(point);
        return reply("1", "上传成功");
    }

    private static Object patrolFeedback(BaoAnServer db, Map<String, String> p) {
        Map<String, Object> own = assignment(db, v(p, "xlid"), v(p, "yhid"));
        if (own == null) return reply("0", "反馈失败");
        own.put("fkStatus", "1");
        own.put("fkContent", v(p, "content"));
        own.put("fkTime", now());
        return reply("1", "反馈成功");
    }

    // ---------------------------------------------------------------- helpers

    private static String v(Map<String, String> p, String key) {
        String value = p.get(key);
        return value == null ? "" : value;
    }

    private static Map<String, Object> reply(String code, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        return r;
    }

    private static Map<String, Object> list(Map<String, Object> reply, List<?> data, int count) {
        reply.put("count", count);
        reply.put("data", data);
        return reply;
    }

    /** Rows of page "page" (from 1) of "rows" rows each (default 1 and 10). */
    private static List<Map<String, Object>> page(List<Map<String, Object>> all, Map<String, String> p) {
        int page = v(p, "page").matches("\\d+") ? Math.max(1, Integer.parseInt(v(p, "page"))) : 1;
        int rows = v(p, "rows").matches("\\d+") ? Integer.parseInt(v(p, "rows")) : 10;
        int from = Math.min(all.size(), (page - 1) * rows);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    private static List<Map<String, Object>> of(List<Map<String, Object>> records, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : records) {
            if (s(r, key).equals(value)) out.add(r);
        }
        return out;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> records, String timeKey) {
        List<Map<String, Object>> out = oldestFirst(records, timeKey);
        Collections.reverse(out);
        return out;
    }

    private static List<Map<String, Object>> oldestFirst(List<Map<String, Object>> records, String timeKey) {
        List<Map<String, Object>> out = new ArrayList<>(records);
        out.sort(Comparator.comparing(r -> s(r, timeKey)));
        return out;
    }

    private static boolean isGuard(Map<String, Object> account) {
        return s(account, "yhlx").equals("1");
    }

    private static String name(Map<String, Object> account) {
        return s(account, isGuard(account) ? "xm" : "username");
    }

    private static List<Map<String, Object>> guards(BaoAnServer db) {
        return of(db.accounts, "yhlx", "1");
    }

    private static Map<String, Object> guard(BaoAnServer db, String id) {
        Map<String, Object> a = find(db.accounts, "id", id);
        return a != null && isGuard(a) ? a : null;
    }

    /** Approved, on-duty guards whose service unit lies in the police officer's jurisdiction. */
    private static List<Map<String, Object>> policeGuards(BaoAnServer db, Map<String, Object> police) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : guards(db)) {
            if (s(g, "ischeck").equals("1") && s(g, "status").equals("0") && s(g, "fwdw_gxdw").startsWith(s(police, "gxdw"))) {
                out.add(g);
            }
        }
        return out;
    }

    private static Map<String, Object> guardRow(BaoAnServer db, Map<String, Object> g) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : new String[]{"id", "xm", "status", "lxdh", "ssdwname", "fwdwname", "ba_card", "isdz", "isjf",
                "last_lat", "last_lng", "lng_lat_time"}) {
            row.put(key, s(g, key));
        }
        row.put("colum1", total(db, s(g, "id")));
        return row;
    }

    private static Map<String, Object> withoutPassword(Map<String, Object> account) {
        Map<String, Object> copy = new LinkedHashMap<>(account);
        copy.remove("password");
        return copy;
    }

    /** Sets ssdw… or fwdw… id, name and gxdw from the unit list. */
    private static void setUnit(BaoAnServer db, Map<String, Object> g, String prefix, String id, String name) {
        Map<String, Object> unit = find(db.units, "id", id);
        g.put(prefix + "dwid", id);
        g.put(prefix + "dwname", unit == null ? name : s(unit, "dwmc"));
        g.put(prefix + "dw_gxdw", s(unit, "gxdw"));
    }

    private static void moveTo(Map<String, Object> g, String lat, String lng) {
        g.put("last_lat", lat);
        g.put("last_lng", lng);
        g.put("lng_lat_time", now());
    }

    private static long total(BaoAnServer db, String guardId) {
        long sum = 0;
        for (Map<String, Object> r : of(db.points, "ba_id", guardId)) sum += Long.parseLong(s(r, "jf_num"));
        return sum;
    }

    private static int unread(BaoAnServer db, String guardId) {
        int n = 0;
        for (Map<String, Object> ins : db.instructions) {
            Map<String, Object> to = recipient(ins, guardId);
            if (to != null && s(to, "status").equals("0")) n++;
        }
        return n;
    }

    private static Map<String, Object> recipient(Map<String, Object> ins, String guardId) {
        return find(BaoAnServer.list(ins.get("jrsList")), "jsrzj", guardId);
    }

    private static Map<String, Object> instructionView(Map<String, Object> ins, String status) {
        Map<String, Object> view = new LinkedHashMap<>(ins);
        view.put("status", status);
        return view;
    }

    private static List<Map<String, Object>> files(BaoAnServer db, String ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            Map<String, Object> f = find(db.files, "id", id.trim());
            if (f != null) out.add(f);
        }
        return out;
    }

    private static String path(Map<String, Object> f) {
        return "savefile/" + s(f, "year") + "/" + s(f, "month") + "/" + s(f, "day") + "/" + s(f, "savename");
    }

    private static Map<String, Object> assignment(BaoAnServer db, String routeId, String guardId) {
        for (Map<String, Object> rg : db.routeGuards) {
            if (s(rg, "route_id").equals(routeId) && s(rg, "baxx_id").equals(guardId)) return rg;
        }
        return null;
    }

    /** A guard sees the routes they are on, police the routes they made. */
    private static List<Map<String, Object>> routesOf(BaoAnServer db, String yhid) {
        Map<String, Object> a = find(db.accounts, "id", yhid);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> route : newestFirst(db.routes, "createtime")) {
            if (a == null) break;
            if (isGuard(a) ? assignment(db, s(route, "id"), yhid) != null : s(route, "mjid").equals(yhid)) out.add(route);
        }
        return out;
    }
}
