package com.bx.activity.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.bx.activity.AppTestBase;
import com.bx.activity.R;
import com.bx.activity.entity.City;
import com.bx.activity.entity.MyEntity;
import com.bx.activity.entity.main.ActivityList;
import com.bx.activity.entity.main.ActivityServiceEntity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Random;

/** Arranging activities on the stand-in and driving the home list, for the browse tests. */
public abstract class HomeTestBase extends AppTestBase {
    private static final Random RANDOM = new Random();

    /** A word no other activity title holds. */
    protected static String token() {
        return "T" + Long.toString(Math.abs(RANDOM.nextLong()), 36);
    }

    /** Category id of a name from 1000201. */
    protected static int categoryId(String name) throws Exception {
        JSONArray list = call(new JSONObject().put("action", "1000201").put("uid", -1).put("flag", 1))
                .getJSONArray("results");
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString("name").equals(name)) {
                return list.getJSONObject(i).getInt("id");
            }
        }
        throw new AssertionError("no category " + name);
    }

    /** Publishes an activity (1000207) as uid, starting tomorrow, ending in the given city; returns its id. */
    protected static int publish(int uid, String category, String title, String city) throws Exception {
        return call(publishRequest(uid, category, title, city)).getInt("results");
    }

    /** Publishes like {@link #publish} with image parts image1..imageN, multipart as FaQiActivity sends them. */
    protected static int publishWithImages(int uid, String category, String title, int images) throws Exception {
        String boundary = "----browse";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"bxjson\"\r\n\r\n"
                + publishRequest(uid, category, title, "") + "\r\n").getBytes(StandardCharsets.UTF_8));
        for (int i = 1; i <= images; i++) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"image" + i
                    + "\"; filename=\"image" + i + ".png\"\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            body.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', (byte) i, '\r', '\n'});
        }
        body.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        HttpURLConnection conn = (HttpURLConnection) new URL(RuntimeEnvironment.getApplication()
                .getString(R.string.life_service_host) + "/life_service/activityAction/service.do").openConnection();
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        conn.getOutputStream().write(body.toByteArray());
        try (InputStream in = conn.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getInt("results");
        }
    }

    private static JSONObject publishRequest(int uid, String category, String title, String city) throws Exception {
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        LocalDateTime begin = LocalDateTime.now().plusDays(1);
        return new JSONObject().put("action", "1000207").put("userid", uid)
                .put("classifyId", categoryId(category)).put("title", title).put("phone", "13912345678")
                .put("free", 30).put("recommend", "费用含午餐").put("begintime", begin.format(f))
                .put("endtime", begin.plusHours(5).format(f)).put("startaddress", "五四广场")
                .put("endaddress", "石老人海水浴场").put("endcity", city).put("endlongitude", "120.47")
                .put("enddimension", "36.10").put("routing", "九点集合，沿海骑行到石老人").put("personlimit", "20");
    }

    /** Registers a user and logs the app in as it, as LoginActivity stores a login; returns the user id. */
    protected static int loginAs(String phone) throws Exception {
        int uid = registerUser(phone, "123456");
        MyEntity me = new MyEntity(RuntimeEnvironment.getApplication());
        me.setLoginFlag(1);
        me.setUserId(uid);
        me.setLoginPhone(phone);
        return uid;
    }

    /** Signs a user up for an activity (1000204) as that user's own device would. */
    protected static void signUp(int uid, int activityId, String name) throws Exception {
        call(new JSONObject().put("action", "1000204").put("uid", uid).put("activityid", activityId)
                .put("applyName", name).put("applyphone", "").put("authCode", ""));
    }

    /** Starts the home screen as given and waits for its first list. */
    protected static ActivityController<MainActivity> startMain(int loginFlag) {
        City.setCityname("青岛市");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("loginFlag", loginFlag)).setup();
        MainActivity main = c.get();
        waitFor("the first list", () -> main.service != null);
        return c;
    }

    /** Runs a step that reloads the list and waits for the new reply. */
    protected static void reload(MainActivity main, Runnable step) {
        ActivityServiceEntity before = main.service;
        step.run();
        waitFor("the list reply", () -> main.service != before);
    }

    /** Row (0-based, header excluded) showing the title, or -1. */
    protected static int rowOf(MainActivity main, String title) {
        for (int i = 0; i < main.adapter.getCount(); i++) {
            if (((ActivityList) main.adapter.getItem(i)).getTitle().equals(title)) {
                return i;
            }
        }
        return -1;
    }

    /** Taps a row of the home list (row 0 is the first item; the list has a header). */
    protected static Intent tapRow(MainActivity main, int row) {
        ListView list = main.list_main.getRefreshableView();
        list.performItemClick(null, row + 1, row + 1);
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the detail the intent names and waits for 1000203. */
    protected static MainDetail openDetail(Intent intent) {
        MainDetail detail = Robolectric.buildActivity(MainDetail.class, intent).setup().get();
        waitFor("the detail", () -> detail.service != null);
        return detail;
    }

    /** Pulls the home list down (reload page 1) or up (next page), as the pull-to-refresh gesture ends. */
    @SuppressWarnings("unchecked")
    protected static void pull(MainActivity main, boolean up) {
        try {
            Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
            f.setAccessible(true);
            OnRefreshListener2<ListView> l = (OnRefreshListener2<ListView>) f.get(main.list_main);
            reload(main, () -> {
                if (up) {
                    l.onPullUpToRefresh(main.list_main);
                } else {
                    l.onPullDownToRefresh(main.list_main);
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static Class<?> next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : classOf(i);
    }

    protected static Class<?> classOf(Intent i) {
        try {
            return Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
