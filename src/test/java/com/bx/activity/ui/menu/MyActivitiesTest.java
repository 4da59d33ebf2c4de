package com.bx.activity.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bx.activity.AppTestBase;
import com.bx.activity.R;
import com.bx.activity.ui.home.MainDetail;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** 我组织的 (WoZuZhiActivity), 我参加的 (Wocanjia2, WoCanJiaActivity) and the rating screen. */
@RunWith(RobolectricTestRunner.class)
public class MyActivitiesTest extends AppTestBase {

    @Test
    public void organisedListDeletesTheSelectedActivityAndOpensAnother() throws Exception {
        int me = loggedInUser();
        int first = publish(me, "周末爬山", LocalDateTime.now().plusDays(3));
        int second = publish(me, "读书会", LocalDateTime.now().plusDays(4));
        WoZuZhiActivity screen = Robolectric.buildActivity(WoZuZhiActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.list_mine)).getRefreshableView();
        waitFor("my activities", () -> screen.adapter.getCount() == 2);
        assertEquals("读书会", title(list, 0));

        screen.findViewById(R.id.layout_bianji).performClick();
        row(list, 0).performClick();
        screen.findViewById(R.id.tvdelete_zpwh).performClick();
        waitFor("the deletion", () -> screen.adapter.getCount() == 1);
        assertEquals("周末爬山", title(list, 0));
        assertEquals(1, call(new JSONObject().put("action", "1000301").put("uid", me).put("pages", 1))
                .getJSONArray("results").length());

        list.performItemClick(row(list, 0), 1, 1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainDetail.class.getName(), next.getComponent().getClassName());
        assertEquals(first, next.getIntExtra("activityId", -1));
    }

    @Test
    public void joinedListShowsBothTabsAndRemovesAFinishedOne() throws Exception {
        int me = loggedInUser();
        int open = publish(registerUser(newPhone(), "123456"), "亲子手工", LocalDateTime.now().plusDays(2));
        signUp(me, open);
        int ended = endedActivity(me, "夜跑");
        Wocanjia2 screen = Robolectric.buildActivity(Wocanjia2.class).setup().get();
        waitFor("the joined activities", () -> screen.adapter.getCount() == 1 && screen.finish_results.size() == 1);
        assertEquals("亲子手工", title(screen.list_jinxingzhong.getRefreshableView(), 0));

        screen.rb2.performClick();
        ListView finished = screen.list_yiwancheng.getRefreshableView();
        assertEquals("夜跑", title(finished, 0));
        finished.performItemClick(row(finished, 0), 1, 1);
        Intent rate = rateIntent(shadowOf(screen).getNextStartedActivity());
        assertEquals(HuoDongPingjiaActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals(ended, rate.getIntExtra("activityId", -1));

        screen.text_right.performClick();
        row(finished, 0).performClick();
        screen.tvdelete_zpwh.performClick();
        waitFor("the removal", () -> screen.adapter.getCount() == 0);
        assertEquals(0, joined(me, 2).length());
    }

    @Test
    public void ratingIsSentAndReported() throws Exception {
        int me = loggedInUser();
        int ended = endedActivity(me, "摄影采风");
        Intent detail = new Intent().putExtra("activityId", ended);
        HuoDongPingjiaActivity screen = Robolectric.buildActivity(HuoDongPingjiaActivity.class,
                rateIntent(detail)).setup().get();
        screen.ratingBar.setRating(3);
        screen.etFeedBack.setText("路线很好");
        screen.text_right.performClick();
        waitFor("the rating reply", screen::isFinishing);
        assertEquals("评价成功", toast());
        JSONObject info = call(new JSONObject().put("action", "1000203").put("uid", me).put("activityid", ended))
                .getJSONObject("results");
        assertEquals(1, info.getInt("assetState"));
        assertEquals(3, info.getInt("score"));
    }

    @Test
    public void oldJoinedScreenLoadsBothTabs() throws Exception {
        int me = loggedInUser();
        signUp(me, publish(registerUser(newPhone(), "123456"), "羽毛球", LocalDateTime.now().plusDays(2)));
        endedActivity(me, "书法课");
        WoCanJiaActivity screen = Robolectric.buildActivity(WoCanJiaActivity.class).setup().get();
        waitFor("the running tab", () -> screen.loadingFragment.adapter.getCount() == 1);
        assertEquals("羽毛球", screen.loadingFragment.adapter.getData().get(0).getTitle());
        screen.rb2.performClick();
        waitFor("the finished tab", () -> screen.finishFragment.adapter.getCount() == 1);
        assertEquals("书法课", screen.finishFragment.adapter.getData().get(0).getTitle());
        assertTrue(screen.loadingFragment.isHidden());
    }

    // ---------------------------------------------------------------- helpers

    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Publishes an activity as uid (as the publish screen would); returns its id. */
    private static int publish(int uid, String title, LocalDateTime begin) throws Exception {
        return call(new JSONObject().put("action", "1000207").put("userid", uid).put("classifyId", 1)
                .put("title", title).put("phone", "13900000000").put("free", 0)
                .put("begintime", begin.format(SECONDS)).put("endtime", "").put("routing", "早八点集合后出发")
                .put("personlimit", "")).getInt("results");
    }

    private static void signUp(int uid, int activityId) throws Exception {
        assertEquals("2000204", call(new JSONObject().put("action", "1000204").put("uid", uid)
                .put("activityid", activityId).put("applyName", "张三").put("applyphone", "")
                .put("authCode", "")).getString("status"));
    }

    /** Another user's activity that uid signed up for while it was open and that has ended since. */
    private static int endedActivity(int uid, String title) throws Exception {
        LocalDateTime begin = LocalDateTime.now().plusSeconds(2);
        int id = publish(registerUser(newPhone(), "123456"), title, begin);
        signUp(uid, id);
        waitFor("the activity to end", () -> LocalDateTime.now().isAfter(begin.plusSeconds(1)));
        return id;
    }

    /** The row view the list shows for data index i (after laying the list out). */
    private static View row(ListView list, int i) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getChildAt(i + 1 - list.getFirstVisiblePosition());
    }

    /** Opens the detail the intent names and taps its 去评价 button; returns the screen it starts. */
    private static Intent rateIntent(Intent detailIntent) {
        MainDetail detail = Robolectric.buildActivity(MainDetail.class, detailIntent).setup().get();
        TextView button = detail.findViewById(R.id.text_right);
        waitFor("the 去评价 button", () -> button.getText().toString().contains("去评价"));
        button.performClick();
        return shadowOf(detail).getNextStartedActivity();
    }

    private static JSONArray joined(int uid, int tab) throws Exception {
        return call(new JSONObject().put("action", "1000302").put("uid", uid).put("state", tab).put("page", 1))
                .getJSONArray("results");
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txtToastContent))
                .getText().toString();
    }

    private static String title(ListView list, int i) {
        return ((TextView) row(list, i).findViewById(R.id.text_content)).getText().toString();
    }
}
