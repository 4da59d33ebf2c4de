// Stand-in for the app's backend (life_service), written from the app's callers (the request and
// reply entities under com.bx.activity.entity and the screens that use them). This file holds the
// in-memory state and the 28 actions; every reply is computed from that state. It also stands in for
// the SMS gateway: 1000104 prints the auth code on the console instead of sending it (see sentCode).
package life_service;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One request is one call of {@link #handle}; the action code in {@code bxjson} picks the action.
 * Success status is "2000xyz" for action "1000xyz" (except 1000206, which answers "1000206");
 * a refused request answers "4000xyz" with a message the app shows; an unknown action or an
 * unreadable bxjson answers "4000000", an unexpected failure "5000000".
 */
final class LifeService {
    static final int PAGE_SIZE = 10;
    /** effectiveTime of 1000104: the app counts it down before a new code may be asked for. */
    static final int CODE_RESEND_SECONDS = 60;
    static final int CODE_VALID_MINUTES = 10;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** Location keys of an activity (1000207 in, 1000203 out), kept as sent. */
    static final String[] PLACES = {"startprovince", "startcity", "startarea", "startaddress", "startlongitude",
        "startdimension", "endprovince", "endcity", "endarea", "endaddress", "endlongitude", "enddimension"};

    /** A form field: text fields have no filename. */
    record Upload(String filename, byte[] data) {
        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** A refused request; status null means "4" + the action's last six digits. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String status;

        Fail(String status, String message) {
            super(message, null, false, false);
            this.status = status;
        }
    }

    static final class User {
        final int id;
        String phone = "", password = "", openkey = "", username = "", head = "", headAbb = "";
        String signature = "", corporations = "", workplace = "", companyaddress = "", address = "";
        String province = "", city = "", area = "";
        int sex, age, marry;
        final Set<Integer> subscriptions = new TreeSet<>();
        final Set<Integer> following = new LinkedHashSet<>();

        User(int id) {
            this.id = id;
        }

        String displayName() {
            return !username.isEmpty() ? username : phone.length() == 11 ? phone.substring(0, 3) + "****"
                    + phone.substring(7) : "用户" + id;
        }
    }

    record Category(int id, String name, String img, int sort) {
    }

    static final class Activity {
        int id, userid, classifyId, scanNum;
        /** Stored state is 2 (报名中) or 4 (已取消); 1 and 3 come from the times, see {@link #state}. */
        int state = 2;
        boolean deleted;
        double free;
        String title, phone, recommend, traffic, begintime, endtime, routing, personlimit, sendTime;
        final Map<String, String> places = new HashMap<>();
        final List<String> images = new ArrayList<>();
    }

    static final class SignUp {
        int activityId, uid;
        String name, phone, time;
        boolean hidden; // removed from the user's own list (1000211)
    }

    record Evaluation(int activityId, int uid, int score, String context, String time) {
    }

    static final class Message {
        int id, uid, state = 1; // 1 unread, 2 read
        String aimtype, title, context, time;
    }

    private final Random random = new Random();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, String[]> authCodes = new HashMap<>(); // phone -> {code, expiry}
    private final List<Category> categories = new ArrayList<>();
    private final Map<Integer, Activity> activities = new LinkedHashMap<>();
    private final List<SignUp> signUps = new ArrayList<>();
    private final List<Evaluation> evaluations = new ArrayList<>();
    private final Map<Integer, Message> messages = new LinkedHashMap<>();
    private final List<String[]> feedback = new ArrayList<>(); // {uid, content, time}
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextUser = 1, nextActivity = 1, nextMessage = 1, nextFile = 1;

    LifeService() {
        String[] names = {"户外", "运动", "亲子", "读书", "美食", "摄影"};
        int[] colors = {0x4CAF50, 0x2196F3, 0xFF9800, 0x795548, 0xF44336, 0x9C27B0};
        for (int i = 0; i < names.length; i++) {
            categories.add(new Category(i + 1, names[i], saveFile(png(colors[i], 48), "png"), i + 1));
        }
    }

    // ---------------------------------------------------------------- entry points for Server

    synchronized JSONObject handle(Map<String, Upload> form, String base) throws JSONException {
        String action = "";
        try {
            Upload field = form.get("bxjson");
            JSONObject req;
            try {
                req = new JSONObject(field == null ? "" : field.text());
            } catch (JSONException e) {
                throw new Fail("4000000", "请求数据格式错误");
            }
            action = text(req, "action");
            JSONObject reply = dispatch(action, req, form, base);
            return reply.put("status", action.equals("1000206") ? action : "2" + action.substring(1));
        } catch (Fail f) {
            String status = f.status != null ? f.status : "4" + action.substring(1);
            return new JSONObject().put("status", status).put("message", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return new JSONObject().put("status", "5000000").put("message", "服务器内部错误");
        }
    }

    /** The code last sent to the phone by 1000104 and not yet used, or null (what the SMS would show). */
    synchronized String sentCode(String phone) {
        String[] issued = authCodes.get(phone);
        return issued == null ? null : issued[0];
    }

    synchronized byte[] file(String name) {
        return files.get(name);
    }

    /** The share page of an activity (activityurl of 1000203), or null. */
    synchronized String activityPage(int id) {
        Activity a = activities.get(id);
        if (a == null || a.deleted) {
            return null;
        }
        String[] states = {"", "进行中", "报名中", "已完成", "已取消"};
        return "<h3>" + esc(a.title) + "</h3><p>分类：" + esc(categoryName(a)) + " ｜ 状态：" + states[state(a)]
                + "</p><p>时间：" + esc(a.begintime) + (a.endtime.isEmpty() ? "" : " 至 " + esc(a.endtime))
                + "</p><p>地点：" + esc(a.places.get("startaddress")) + " → " + esc(a.places.get("endaddress"))
                + "</p><p>费用：" + (a.free == 0 ? "免费" : a.free + "元") + " ｜ 已报名：" + applicants(a).size()
                + "</p><p>发起人：" + esc(users.get(a.userid).displayName()) + "</p><p>" + esc(a.recommend)
                + "</p><p>" + esc(a.routing) + "</p>";
    }

    // ---------------------------------------------------------------- actions

    private JSONObject dispatch(String action, JSONObject req, Map<String, Upload> form, String base)
            throws JSONException {
        switch (action) {
            case "1000101": { // login
                User u = byPhone(text(req, "phone"));
                if (u == null) {
                    throw fail("该手机号尚未注册");
                }
                if (!u.password.equals(text(req, "password"))) {
                    throw fail("密码错误");
                }
                return ok("登录成功", u.id);
            }
            case "1000102": // profile of any user
                return ok("获取成功", profile(user(req.optInt("uid", -1)), base));
            case "1000103": { // register
                String phone = phone(req, "phone");
                if (byPhone(phone) != null) {
                    throw fail("该手机号已注册");
                }
                String password = text(req, "password");
                if (password.length() < 6) {
                    throw fail("密码不能少于6位");
                }
                useCode(phone, text(req, "authCode"));
                User u = newUser();
                u.phone = phone;
                u.password = password;
                u.province = text(req, "province");
                u.city = text(req, "city");
                u.area = text(req, "area");
                return ok("注册成功", u.id);
            }
            case "1000104": { // auth code; the SMS gateway stand-in prints it, the reply never carries it
                String phone = phone(req, "phone");
                String code = String.format("%06d", random.nextInt(1_000_000));
                String expiry = LocalDateTime.now().plusMinutes(CODE_VALID_MINUTES).toString();
                authCodes.put(phone, new String[] {code, expiry});
                System.out.println("life_service SMS to " + phone + ": 验证码 " + code);
                return ok("验证码已发送", new JSONObject().put("effectiveTime", CODE_RESEND_SECONDS));
            }
            case "1000105": { // reset password
                String phone = text(req, "phone");
                User u = byPhone(phone);
                if (u == null) {
                    throw fail("该手机号尚未注册");
                }
                String password = text(req, "newsPassWord");
                if (password.length() < 6) {
                    throw fail("密码不能少于6位");
                }
                useCode(phone, text(req, "authCode"));
                u.password = password;
                return ok("密码修改成功", null);
            }
            case "1000108": { // head image; the "thumbnail" is the same file
                User u = user(req.optInt("uid", -1));
                Upload image = form.get("image");
                if (image == null || image.data().length == 0) {
                    throw fail("请选择图片");
                }
                u.head = saveFile(image.data(), extension(image));
                u.headAbb = u.head;
                return ok("头像上传成功", new JSONObject().put("headimg", abs(u.head, base))
                        .put("abbieheadimg", abs(u.headAbb, base)));
            }
            case "1000109":
                editProfile(user(req.optInt("uid", -1)), req.optInt("type", 0), text(req, "content").trim());
                return ok("修改成功", null);
            case "1000110": { // third-party login: find or create by openkey
                String openkey = text(req, "openkey");
                if (openkey.isEmpty()) {
                    throw fail("第三方登录失败");
                }
                User u = users.values().stream().filter(x -> x.openkey.equals(openkey)).findFirst().orElse(null);
                if (u == null) {
                    u = newUser();
                    u.openkey = openkey;
                    u.username = text(req, "name");
                    u.head = text(req, "headimg");
                    u.headAbb = u.head;
                }
                return ok("登录成功", new JSONObject().put("uid", u.id).put("flag", u.subscriptions.isEmpty() ? 0 : 1));
            }
            case "1000201": { // all categories; flag does not narrow the list
                JSONArray list = new JSONArray();
                for (Category c : sortedCategories()) {
                    list.put(category(c, base));
                }
                return ok("获取成功", list);
            }
            case "1000202":
                return ok("获取成功", homeList(req, base));
            case "1000203":
                return ok("获取成功", detail(activity(req.optInt("activityid", -1)), req.optInt("uid", -1), base));
            case "1000204":
                return signUp(req);
            case "1000205": { // cancel sign-up
                User u = user(req.optInt("userid", -1));
                Activity a = activity(req.optInt("activityid", -1));
                SignUp s = signUpOf(a.id, u.id);
                if (s == null) {
                    throw fail("您尚未报名该活动");
                }
                if (state(a) != 2) {
                    throw fail("活动已开始或已结束，不能取消报名");
                }
                signUps.remove(s);
                notify(a.userid, "取消", "报名取消", s.name + " 取消了活动《" + a.title + "》的报名");
                return ok("取消报名成功", applicants(a).size());
            }
            case "1000206": { // evaluate
                User u = user(req.optInt("userid", -1));
                Activity a = activity(req.optInt("activityid", -1));
                if (signUpOf(a.id, u.id) == null) {
                    throw fail("只有参加过活动的用户才能评价");
                }
                if (state(a) != 3) {
                    throw fail("活动结束后才能评价");
                }
                if (evaluated(a.id, u.id)) {
                    throw fail("您已评价过该活动");
                }
                int score = req.optInt("score", 5);
                if (score < 1 || score > 5) {
                    throw fail("评分应为1到5分");
                }
                evaluations.add(new Evaluation(a.id, u.id, score, text(req, "context"), now()));
                return ok("评价成功", null);
            }
            case "1000207":
                return publish(req, form);
            case "1000208": { // cancel an activity: creator only, while signing up is open
                User u = user(req.optInt("userid", -1));
                Activity a = activity(req.optInt("activityid", -1));
                if (a.userid != u.id) {
                    throw fail("只有发起人才能取消活动");
                }
                if (state(a) != 2) {
                    throw fail(a.state == 4 ? "活动已取消" : "活动已开始或已结束，不能取消");
                }
                a.state = 4;
                for (SignUp s : applicants(a)) {
                    notify(s.uid, "取消", "活动已取消", "您报名的活动《" + a.title + "》已被发起人取消");
                }
                return ok("活动已取消", null);
            }
            case "1000209": { // follow (flag 0) or unfollow (flag 1), idempotent
                User u = user(req.optInt("uid", -1));
                User target = users.get(req.optInt("fouceUserid", -1));
                if (target == null) {
                    throw fail("该用户不存在");
                }
                if (target.id == u.id) {
                    throw fail("不能关注自己");
                }
                if (req.optInt("flag", 0) != 0) {
                    u.following.remove(target.id);
                    return ok("已取消关注", null);
                }
                if (u.following.add(target.id)) {
                    notify(target.id, "关注", "新的关注", u.displayName() + " 关注了您");
                }
                return ok("关注成功", null);
            }
            case "1000210": { // delete activities I organised (others' ids are ignored)
                User u = user(req.optInt("userid", -1));
                for (int id : ids(req, "activityid")) {
                    Activity a = activities.get(id);
                    if (a != null && a.userid == u.id) {
                        a.deleted = true;
                    }
                }
                return ok("删除成功", null);
            }
            case "1000211": { // remove activities from my joined list; the sign-ups stay
                User u = user(req.optInt("userid", -1));
                for (int id : ids(req, "activityid")) {
                    SignUp s = signUpOf(id, u.id);
                    if (s != null) {
                        s.hidden = true;
                    }
                }
                return ok("删除成功", null);
            }
            case "1000301": { // activities created by uid
                User creator = user(req.optInt("uid", -1));
                List<Activity> mine = new ArrayList<>();
                for (Activity a : newestFirst()) {
                    if (a.userid == creator.id) {
                        mine.add(a);
                    }
                }
                JSONArray list = new JSONArray();
                for (Activity a : page(mine, req.optInt("pages", 1))) {
                    // The request names no viewer, so "viewer follows the creator" cannot be known:
                    // state is always 1, as its only reader assumes (DetailGuanzhuaActivity, opened
                    // from the followed list, also takes "followed" when the list is empty; 1000209
                    // is idempotent, so unfollowing a user not followed is harmless).
                    list.put(listItem(a, base).put("state", 1).put("imgabb", cover(a, base)));
                }
                return ok("获取成功", list);
            }
            case "1000302": { // activities I signed up for; tab 1 not finished, tab 2 finished
                User u = user(req.optInt("uid", -1));
                boolean finished = req.optInt("state", 1) == 2;
                List<Activity> joined = new ArrayList<>();
                for (int i = signUps.size() - 1; i >= 0; i--) {
                    SignUp s = signUps.get(i);
                    Activity a = activities.get(s.activityId);
                    if (s.uid == u.id && !s.hidden && !a.deleted && (state(a) == 3) == finished) {
                        joined.add(a);
                    }
                }
                JSONArray list = new JSONArray();
                for (Activity a : page(joined, req.optInt("page", 1))) {
                    list.put(listItem(a, base).put("stste", state(a)).put("imagabb", cover(a, base)));
                }
                return ok("获取成功", list);
            }
            case "1000303": { // users I follow
                User u = user(req.optInt("uid", -1));
                List<Integer> followed = new ArrayList<>(u.following);
                Collections.reverse(followed);
                JSONArray list = new JSONArray();
                for (int id : page(followed, req.optInt("pages", 1))) {
                    User f = users.get(id);
                    list.put(new JSONObject().put("uid", f.id).put("followusername", f.username)
                            .put("followuserimgabb", abs(f.headAbb, base)).put("signature", f.signature)
                            .put("score", score(f)).put("followNum", f.following.size())
                            .put("activityNum", activityNum(f)).put("fanNum", fanNum(f)));
                }
                return ok("获取成功", list);
            }
            case "1000304": { // my messages, newest first
                User u = user(req.optInt("uid", -1));
                List<Message> mine = new ArrayList<>();
                for (Message m : messages.values()) {
                    if (m.uid == u.id) {
                        mine.add(0, m);
                    }
                }
                JSONArray list = new JSONArray();
                for (Message m : page(mine, req.optInt("page", 1))) {
                    list.put(message(m).put("state", m.state));
                }
                return ok("获取成功", list);
            }
            case "1000305": { // one message; reading it marks it read
                User u = user(req.optInt("uid", -1));
                Message m = messages.get(req.optInt("messageid", -1));
                if (m == null || m.uid != u.id) {
                    throw fail("消息不存在");
                }
                m.state = 2;
                return ok("获取成功", message(m).put("stste", m.state));
            }
            case "1000306": { // all categories with my subscribed flag
                User u = user(req.optInt("uid", -1));
                JSONArray list = new JSONArray();
                for (Category c : sortedCategories()) {
                    list.put(category(c, base).put("state", u.subscriptions.contains(c.id()) ? 1 : 0));
                }
                return ok("获取成功", list);
            }
            case "1000307": { // replace my subscriptions (unknown category ids are ignored)
                User u = user(req.optInt("uid", -1));
                u.subscriptions.clear();
                for (int id : ids(req, "category")) {
                    if (categories.stream().anyMatch(c -> c.id() == id)) {
                        u.subscriptions.add(id);
                    }
                }
                return ok("保存成功", null);
            }
            case "1000308": { // feedback
                String content = text(req, "content").trim();
                if (content.isEmpty()) {
                    throw fail("请填写反馈内容");
                }
                feedback.add(new String[] {String.valueOf(req.optInt("uid", -1)), content, now()});
                return ok("感谢您的反馈", null);
            }
            case "1000309": { // delete my messages; unknown or foreign ids are ignored
                User u = user(req.optInt("uid", -1));
                for (int id : ids(req, "messageid")) {
                    Message m = messages.get(id);
                    if (m != null && m.uid == u.id) {
                        messages.remove(id);
                    }
                }
                return ok("删除成功", null);
            }
            default:
                throw new Fail("4000000", "未知的请求：" + action);
        }
    }

    private void editProfile(User u, int type, String content) {
        switch (type) {
            case 1 -> u.sex = code(content, 2);
            case 2 -> u.age = code(content, 4);
            case 3 -> u.signature = content;
            case 4 -> u.marry = code(content, 2);
            case 5 -> u.corporations = content;
            case 6 -> u.companyaddress = content;
            case 7 -> u.workplace = content;
            case 8 -> { // "province,city,district"
                u.address = content;
                String[] parts = content.split(",");
                if (parts.length == 3) {
                    u.province = parts[0];
                    u.city = parts[1];
                    u.area = parts[2];
                }
            }
            case 9 -> {
                if (content.isEmpty() || content.length() > 12) {
                    throw fail("昵称应为1到12个字");
                }
                u.username = content;
            }
            default -> throw fail("未知的修改类型");
        }
    }

    /** 1000202: title substring, category name and city filters ("" = any), newest first. */
    private JSONArray homeList(JSONObject req, String base) throws JSONException {
        int viewer = req.optInt("uid", -1);
        String category = text(req, "categoryName").trim(), title = text(req, "title").trim();
        String city = text(req, "city").trim();
        List<Activity> hits = new ArrayList<>();
        for (Activity a : newestFirst()) {
            String start = a.places.get("startcity"), end = a.places.get("endcity");
            // Activities published without a map pick have no city at all; they show everywhere.
            boolean cityMatches = city.isEmpty() || city.equals(start) || city.equals(end)
                    || start.isEmpty() && end.isEmpty();
            if ((category.isEmpty() || category.equals(categoryName(a))) && a.title.contains(title) && cityMatches) {
                hits.add(a);
            }
        }
        JSONArray list = new JSONArray();
        for (Activity a : page(hits, req.optInt("pages", 1))) {
            list.put(listItem(a, base).put("state", follows(viewer, a.userid) ? 1 : 0).put("imgabb", cover(a, base)));
        }
        return list;
    }

    /** 1000203: one activity joined with its category, creator, sign-ups, images and the viewer. */
    private JSONObject detail(Activity a, int viewer, String base) throws JSONException {
        a.scanNum++;
        User creator = users.get(a.userid);
        JSONArray applicants = new JSONArray();
        for (SignUp s : applicants(a)) {
            User u = users.get(s.uid);
            applicants.put(new JSONObject().put("uid", u.id).put("username", u.username.isEmpty() ? s.name : u.username)
                    .put("userHeadImg", abs(u.head, base)).put("userHeadImgAbb", abs(u.headAbb, base)));
        }
        JSONArray images = new JSONArray();
        for (String url : a.images) {
            int imgid = Integer.parseInt(url.replaceAll("\\D", ""));
            images.put(new JSONObject().put("imgid", imgid).put("activityimg", abs(url, base))
                    .put("activityimgAbb", abs(url, base)));
        }
        JSONObject d = new JSONObject().put("id", a.id).put("userid", a.userid).put("classifyId", a.classifyId)
                .put("typename", categoryName(a)).put("title", a.title).put("regiserNum", applicants.length())
                .put("scanNum", a.scanNum).put("sendTime", a.sendTime).put("phone", a.phone).put("free", a.free)
                .put("username", creator.username).put("headImgAbb", abs(creator.headAbb, base))
                .put("score", score(creator)).put("state", state(a)).put("recommend", a.recommend)
                .put("traffic", a.traffic).put("begintime", a.begintime).put("endtime", a.endtime);
        for (String key : PLACES) {
            d.put(key, a.places.get(key));
        }
        return d.put("routing", a.routing).put("ApplyInfoImgs", applicants).put("ActivityImgs", images)
                .put("focuse", follows(viewer, a.userid) ? 1 : 0).put("personlimit", a.personlimit)
                .put("applyState", signUpOf(a.id, viewer) != null ? 1 : 0)
                .put("assetState", evaluated(a.id, viewer) ? 1 : 0)
                .put("activityurl", base + "/life_service/activity/" + a.id + ".html");
    }

    /** 1000204: sign up while the activity is open; a non-empty authCode must match applyphone. */
    private JSONObject signUp(JSONObject req) throws JSONException {
        User u = user(req.optInt("uid", -1));
        Activity a = activity(req.optInt("activityid", -1));
        if (a.userid == u.id) {
            throw fail("不能报名自己发起的活动");
        }
        if (state(a) != 2) {
            throw fail("该活动当前不接受报名");
        }
        if (signUpOf(a.id, u.id) != null) {
            throw fail("您已报名该活动");
        }
        String limit = a.personlimit.trim();
        if (limit.matches("\\d{1,6}人?") && applicants(a).size() >= Integer.parseInt(limit.replace("人", ""))) {
            throw fail("报名人数已满");
        }
        String name = text(req, "applyName").trim(), phone = text(req, "applyphone").trim();
        String code = text(req, "authCode").trim();
        if (name.isEmpty()) {
            throw fail("请填写姓名");
        }
        if (!code.isEmpty()) {
            useCode(phone, code);
        }
        SignUp s = new SignUp();
        s.activityId = a.id;
        s.uid = u.id;
        s.name = name;
        s.phone = phone.isEmpty() ? u.phone : phone;
        s.time = now();
        signUps.add(s);
        notify(a.userid, "报名", "新的报名", name + " 报名了您发起的活动《" + a.title + "》");
        notify(u.id, "报名", "报名成功", "您已成功报名活动《" + a.title + "》，活动开始时间：" + a.begintime);
        return ok("报名成功", applicants(a).size());
    }

    /** 1000207: publish with up to six image parts image1..image6; starts in state 2 (报名中). */
    private JSONObject publish(JSONObject req, Map<String, Upload> form) throws JSONException {
        User u = user(req.optInt("userid", -1));
        int classifyId = req.optInt("classifyId", -1);
        if (categories.stream().noneMatch(c -> c.id() == classifyId)) {
            throw fail("请选择活动分类");
        }
        Activity a = new Activity();
        a.title = text(req, "title").trim();
        a.begintime = text(req, "begintime").trim();
        a.endtime = text(req, "endtime").trim();
        if (a.title.isEmpty()) {
            throw fail("请填写活动标题");
        }
        LocalDateTime begin = time(a.begintime), end = time(a.endtime);
        if (begin == null || !a.endtime.isEmpty() && end == null) {
            throw fail("活动时间格式错误");
        }
        if (end != null && end.isBefore(begin)) {
            throw fail("结束时间不能早于开始时间");
        }
        a.id = nextActivity++;
        a.userid = u.id;
        a.classifyId = classifyId;
        a.phone = text(req, "phone");
        a.free = req.optDouble("free", 0);
        a.recommend = text(req, "recommend");
        a.traffic = text(req, "traffic");
        a.routing = text(req, "routing");
        a.personlimit = text(req, "personlimit");
        a.sendTime = now();
        for (String key : PLACES) {
            a.places.put(key, text(req, key));
        }
        for (int i = 1; i <= 6; i++) {
            Upload image = form.get("image" + i);
            if (image != null && image.data().length > 0) {
                a.images.add(saveFile(image.data(), extension(image)));
            }
        }
        activities.put(a.id, a);
        return ok("发布成功", a.id);
    }

    // ---------------------------------------------------------------- reply pieces

    private static JSONObject ok(String message, Object results) throws JSONException {
        JSONObject reply = new JSONObject().put("message", message);
        return results == null ? reply : reply.put("results", results);
    }

    private JSONObject profile(User u, String base) throws JSONException {
        return new JSONObject().put("username", u.username).put("phone", u.phone).put("sex", u.sex)
                .put("headImgAbb", abs(u.headAbb, base)).put("age", u.age).put("signature", u.signature)
                .put("marry", u.marry).put("workplace", u.workplace).put("corporations", u.corporations)
                .put("companyaddress", u.companyaddress).put("score", score(u))
                .put("followNum", u.following.size()).put("activityNum", activityNum(u)).put("fanNum", fanNum(u))
                .put("province", u.province).put("city", u.city).put("area", u.area).put("address", u.address);
    }

    private JSONObject category(Category c, String base) throws JSONException {
        return new JSONObject().put("id", c.id()).put("name", c.name()).put("imgabb", abs(c.img(), base))
                .put("sort", c.sort());
    }

    /** Keys shared by the list items of 1000202, 1000301 and 1000302; classifyId is the ACTIVITY id. */
    private JSONObject listItem(Activity a, String base) throws JSONException {
        User creator = users.get(a.userid);
        return new JSONObject().put("classifyId", a.id).put("userid", a.userid).put("title", a.title)
                .put("name", categoryName(a)).put("regiserNum", applicants(a).size()).put("scanNum", a.scanNum)
                .put("sendTime", a.sendTime).put("phone", a.phone).put("free", a.free)
                .put("username", creator.username).put("headImgAbb", abs(creator.headAbb, base))
                .put("score", score(creator));
    }

    private static JSONObject message(Message m) throws JSONException {
        return new JSONObject().put("id", m.id).put("aimtype", m.aimtype).put("messtitle", m.title)
                .put("context", m.context).put("msgtime", m.time);
    }

    private static String cover(Activity a, String base) {
        return a.images.isEmpty() ? "" : abs(a.images.get(0), base);
    }

    /** Stored URLs of files served here are relative; others (third-party heads) stay as they are. */
    private static String abs(String url, String base) {
        return url.startsWith("/") ? base + url : url;
    }

    // ---------------------------------------------------------------- state helpers

    private User newUser() {
        User u = new User(nextUser++);
        users.put(u.id, u);
        return u;
    }

    private User user(int id) {
        User u = users.get(id);
        if (u == null) {
            throw fail("用户不存在，请先登录");
        }
        return u;
    }

    private User byPhone(String phone) {
        return phone.isEmpty() ? null
                : users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    private Activity activity(int id) {
        Activity a = activities.get(id);
        if (a == null || a.deleted) {
            throw fail("活动不存在或已删除");
        }
        return a;
    }

    /** Lifecycle: 4 once cancelled; 3 when the end (or, without one, the begin) has passed; 1 after the begin. */
    static int state(Activity a) {
        if (a.state == 4) {
            return 4;
        }
        LocalDateTime now = LocalDateTime.now(), begin = time(a.begintime), end = time(a.endtime);
        LocalDateTime finish = end != null ? end : begin;
        if (finish != null && now.isAfter(finish)) {
            return 3;
        }
        return begin != null && now.isAfter(begin) ? 1 : 2;
    }

    private List<Activity> newestFirst() {
        List<Activity> list = new ArrayList<>();
        for (Activity a : activities.values()) {
            if (!a.deleted) {
                list.add(0, a);
            }
        }
        return list;
    }

    private List<Category> sortedCategories() {
        List<Category> list = new ArrayList<>(categories);
        list.sort((x, y) -> Integer.compare(x.sort(), y.sort()));
        return list;
    }

    private String categoryName(Activity a) {
        return categories.stream().filter(c -> c.id() == a.classifyId).map(Category::name).findFirst().orElse("");
    }

    private List<SignUp> applicants(Activity a) {
        List<SignUp> list = new ArrayList<>();
        for (SignUp s : signUps) {
            if (s.activityId == a.id) {
                list.add(s);
            }
        }
        return list;
    }

    private SignUp signUpOf(int activityId, int uid) {
        return signUps.stream().filter(s -> s.activityId == activityId && s.uid == uid).findFirst().orElse(null);
    }

    private boolean evaluated(int activityId, int uid) {
        return evaluations.stream().anyMatch(e -> e.activityId() == activityId && e.uid() == uid);
    }

    private boolean follows(int follower, int followee) {
        User u = users.get(follower);
        return u != null && u.following.contains(followee);
    }

    private int fanNum(User u) {
        return (int) users.values().stream().filter(x -> x.following.contains(u.id)).count();
    }

    private int activityNum(User u) {
        return (int) activities.values().stream().filter(a -> !a.deleted && a.userid == u.id).count();
    }

    /** Lv: the rounded average score of the evaluations of the user's activities, 0 without any. */
    private int score(User u) {
        return (int) Math.round(evaluations.stream().filter(e -> activities.get(e.activityId()).userid == u.id)
                .mapToInt(Evaluation::score).average().orElse(0));
    }

    private void notify(int uid, String aimtype, String title, String context) {
        Message m = new Message();
        m.id = nextMessage++;
        m.uid = uid;
        m.aimtype = aimtype;
        m.title = title;
        m.context = context;
        m.time = now();
        messages.put(m.id, m);
    }

    /** Checks (and uses up) the last code issued to the phone by 1000104. */
    private void useCode(String phone, String code) {
        String[] issued = authCodes.get(phone);
        if (code.isEmpty() || issued == null || !issued[0].equals(code)) {
            throw fail("验证码错误");
        }
        if (LocalDateTime.now().isAfter(LocalDateTime.parse(issued[1]))) {
            throw fail("验证码已过期，请重新获取");
        }
        authCodes.remove(phone);
    }

    /** Stores a file served at /life_service/upload/&lt;n&gt;.&lt;ext&gt; and returns that path. */
    private String saveFile(byte[] data, String ext) {
        String name = (nextFile++) + "." + ext;
        files.put(name, data);
        return "/life_service/upload/" + name;
    }

    // ---------------------------------------------------------------- request and value helpers

    private static Fail fail(String message) {
        return new Fail(null, message);
    }

    /** A string value; missing or null gives "". */
    private static String text(JSONObject o, String key) {
        Object v = o.opt(key);
        return v == null || v == JSONObject.NULL ? "" : v.toString();
    }

    private static String phone(JSONObject o, String key) {
        String phone = text(o, key).trim();
        if (!phone.matches("\\d{11}")) {
            throw fail("请输入正确的手机号");
        }
        return phone;
    }

    /** A list of ints sent as a JSON array; anything else gives no ids. */
    private static List<Integer> ids(JSONObject o, String key) {
        List<Integer> ids = new ArrayList<>();
        Object v = o.opt(key);
        if (v instanceof JSONArray array) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optInt(i, -1));
            }
        }
        return ids;
    }

    private static int code(String content, int max) {
        if (!content.matches("\\d") || Integer.parseInt(content) > max) {
            throw fail("参数错误");
        }
        return Integer.parseInt(content);
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** "yyyy-MM-dd HH:mm" (also accepts a date alone, or seconds, which then count); null if unreadable. */
    private static LocalDateTime time(String s) {
        String t = s.trim().length() == 10 ? s.trim() + " 00:00" : s.trim();
        try {
            return LocalDateTime.parse(t.replace(' ', 'T'));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String extension(Upload file) {
        byte[] d = file.data();
        if (d.length > 2 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) {
            return "jpg";
        }
        if (d.length > 3 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') {
            return "gif";
        }
        if (d.length > 11 && d[0] == 'R' && d[8] == 'W' && d[9] == 'E' && d[10] == 'B') {
            return "webp";
        }
        return "png";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A size x size PNG of one colour (the category icons). */
    private static byte[] png(int rgb, int size) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < size; y++) {
                    z.write(0); // filter: none
                    for (int x = 0; x < size; x++) {
                        z.write(new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(size);
            h.writeInt(size);
            h.write(new byte[] {8, 2, 0, 0, 0}); // 8-bit RGB
            chunk(d, "IHDR", header.toByteArray());
            chunk(d, "IDAT", pixels.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
