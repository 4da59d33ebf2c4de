package com.bx.activity.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.bx.activity.AppTestBase;
import com.bx.activity.R;
import com.bx.activity.entity.City;
import com.bx.activity.entity.main.ActivityList;
import com.bx.activity.entity.main.ActivityServiceEntity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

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
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        LocalDateTime begin = LocalDateTime.now().plusDays(1);
        JSONObject reply = call(new JSONObject().put("action", "1000207").put("userid", uid)
                .put("classifyId", categoryId(category)).put("title", title).put("phone", "13912345678")
                .put("free", 30).put("recommend", "费用含午餐").put("begintime", begin.format(f))
                .put("endtime", begin.plusHours(5).format(f)).put("startaddress", "五四广场")
                .put("endaddress", "石老人海水浴场").put("endcity", city).put("endlongitude", "120.47")
                .put("enddimension", "36.10").put("routing", "九点集合，沿海骑行到石老人").put("personlimit", "20"));
        return reply.getInt("results");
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
            java.lang.reflect.Field f = com.handmark.pulltorefresh.library.PullToRefreshBase.class
                    .getDeclaredField("mOnRefreshListener2");
            f.setAccessible(true);
            com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> l =
                    (com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView>) f.get(main.list_main);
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

    /** Text of the app's own toast (BaseActivity.showMessage). */
    protected static String appToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txtToastContent))
                .getText().toString();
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
