/*
 * Tests the organised and joined activity lists and the rating screen against a running backend.
 * Activities are published and signed up for through call(); ended() makes activities finish by
 * starting them a few seconds ahead and waiting. Each screen is driven under Robolectric through
 * its view fields, and results are checked in the adapters and in backend replies. The private row
 * helper idles the main looper and assumes one header view, which tap and title also rely on.
 */
package com.bx.activity.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bx.activity.AppTestBase;
import com.bx.activity.R;
import com.bx.activity.entity.MyEntity;
import com.bx.activity.ui.home.MainDetail;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import life_service.Server;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
        // 读书会 begins a day later than 周末爬山 yet is row 0 of the list.
        int first = publish(me, "周末爬山", LocalDateTime.now().plusDays(3));
        publish(me, "读书会", LocalDateTime.now().plusDays(4));
        WoZuZhiActivity screen = Robolectric.buildActivity(WoZuZhiActivity.class).setup().get();
        ListView list = screen.list_mine.getRefreshableView();
        waitFor("my activities", () -> screen.adapter.getCount() == 2);
        assertEquals("读书会", title(list, 0));

        screen.layout_bianji.performClick();
        row(list, 0).performClick();
        screen.tvdeleteZpwh.performClick();
        waitFor("the deletion", () -> screen.adapter.getCount() == 1);
        assertEquals("周末爬山", title(list, 0));
        // The backend's page 1 of my organised activities now holds one entry.
        assertEquals(1, call(new JSONObject().put("action", "1000301").put("uid", me).put("pages", 1))
                .getJSONArray("results").length());

        // Position 1 is data row 0 after the one header; the started detail carries the remaining
        // activity's id.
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
        // ended returns the ids in title order, so index 0 is the activity titled 夜跑.
        int ended = ended(me, "夜跑")[0];
        Wocanjia2 screen = Robolectric.buildActivity(Wocanjia2.class).setup().get();
        // adapter counts the running tab's rows, while finish_results holds the finished tab's
        // rows.
        waitFor("the joined activities", () -> screen.adapter.getCount() == 1 && screen.finish_results.size() == 1);
        assertEquals("亲子手工", title(screen.list_jinxingzhong.getRefreshableView(), 0));

        screen.rb2.performClick();
        ListView finished = screen.list_yiwancheng.getRefreshableView();
        assertEquals("夜跑", title(finished, 0));
        finished.performItemClick(row(finished, 0), 1, 1);
        // The finished row opens MainDetail, and rateIntent presses its 去评价 button to reach the
        // rating screen.
        Intent rate = rateIntent(shadowOf(screen).getNextStartedActivity());
        assertEquals(HuoDongPingjiaActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals(ended, rate.getIntExtra("activityId", -1));

        screen.text_right.performClick();
        row(finished, 0).performClick();
        screen.tvdelete_zpwh.performClick();
        // With rb2 checked, adapter reflects the finished tab, so its count falls to 0 after the
        // removal.
        waitFor("the removal", () -> screen.adapter.getCount() == 0);
        // The backend's list for tab value 2 is empty after the removal.
        assertEquals(0, joined(me, 2).length());
    }

    @Test
    public void ratingIsSentAndReported() throws Exception {
        int me = loggedInUser();
        int ended = ended(me, "摄影采风")[0];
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
        // After a rating of 3 and a comment are sent, the activity info reports assetState 1 and
        // score 3.
        assertEquals(1, info.getInt("assetState"));
        assertEquals(3, info.getInt("score"));
    }

    @Test
    public void oldJoinedScreenLoadsBothTabs() throws Exception {
        int me = loggedInUser();
        signUp(me, publish(registerUser(newPhone(), "123456"), "羽毛球", LocalDateTime.now().plusDays(2)));
        ended(me, "书法课");
        WoCanJiaActivity screen = Robolectric.buildActivity(WoCanJiaActivity.class).setup().get();
        // This screen keeps one fragment per tab, and each fragment has its own adapter.
        waitFor("the running tab", () -> screen.loadingFragment.adapter.getCount() == 1);
        assertEquals("羽毛球", screen.loadingFragment.adapter.getData().get(0).getTitle());
        screen.rb2.performClick();
        waitFor("the finished tab", () -> screen.finishFragment.adapter.getCount() == 1);
        assertEquals("书法课", screen.finishFragment.adapter.getData().get(0).getTitle());
        // Switching to the finished tab hides the running fragment.
        assertTrue(screen.loadingFragment.isHidden());
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void organisedEditModeDeletesOnlyTheSelectedRowsAndCancelKeepsThemAll() throws Exception {
        // Opened before loggedInUser is called, the screen refuses with a toast.
        Robolectric.buildActivity(WoZuZhiActivity.class).setup();
        waitFor("the refusal shown to a guest", () -> ShadowToast.getLatestToast() != null);
        assertEquals("用户不存在，请先登录", toast());

        int me = loggedInUser();
        int first = publish(me, "甲", LocalDateTime.now().plusDays(1));
        publish(me, "乙", LocalDateTime.now().plusDays(1));
        publish(me, "丙", LocalDateTime.now().plusDays(1));
        WoZuZhiActivity screen = Robolectric.buildActivity(WoZuZhiActivity.class).setup().get();
        ListView list = screen.list_mine.getRefreshableView();
        waitFor("my activities", () -> screen.adapter.getCount() == 3);
        View toggle = screen.layout_bianji;
        // The edit toggle must be wider than its padding, so it has visible content to tap.
        assertTrue(toggle.getWidth() > toggle.getPaddingLeft() + toggle.getPaddingRight());

        toggle.performClick();
        // While editing, layout_return is disabled; select-all followed by leaving edit mode
        // enables it again.
        assertFalse(screen.layout_return.isEnabled());
        screen.cbZpwh.performClick();
        toggle.performClick();
        assertTrue(screen.layout_return.isEnabled());
        toggle.performClick();
        row(list, 0).performClick();
        row(list, 1).performClick();
        row(list, 1).performClick();
        // Row 0 ends selected and row 1, clicked twice, unselected; the list-level click at
        // position 3 neither opens nor selects, so only one row is deleted.
        list.performItemClick(row(list, 2), 3, 3);
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.tvdeleteZpwh.performClick();
        waitFor("the deletion", () -> screen.adapter.getCount() == 2);
        assertEquals("乙", title(list, 0));
        assertEquals(2, call(new JSONObject().put("action", "1000301").put("uid", me).put("pages", 1))
                .getJSONArray("results").length());

        // tap uses touch events so the row view takes the click; row 1 is 甲, the first one
        // published.
        tap(list, 1);
        assertEquals(first, shadowOf(screen).getNextStartedActivity().getIntExtra("activityId", -1));
    }

    @Test
    public void organisedPagesAppendAndEditModeKeepsEveryPage() throws Exception {
        int me = loggedInUser();
        WoZuZhiActivity screen = organisedWithElevenActivities(me);
        pull(screen.list_mine, true);
        waitFor("page 2", () -> screen.adapter.getCount() == 11);
        Object page2 = screen.service;
        pull(screen.list_mine, true);
        // Page 3 is empty, so the count stays 11; a new service object shows that its reply has
        // arrived.
        waitFor("the empty page 3", () -> screen.service != page2);
        assertEquals(11, screen.adapter.getCount());

        screen.layout_bianji.performClick();
        screen.cbZpwh.performClick();
        screen.layout_bianji.performClick();
        assertEquals(11, screen.adapter.getCount());
        // Pulling down reloads from page 1, so the 11 rows become 10.
        pull(screen.list_mine, false);
        waitFor("page 1 again", () -> screen.adapter.getCount() == 10);
    }

    @Test
    public void joinedTabsKeepTheirPagesAndOnlyFinishedRowsAreEdited() throws Exception {
        Wocanjia2 guest = Robolectric.buildActivity(Wocanjia2.class).setup().get();
        guest.rb2.performClick();
        guest.text_right.performClick();
        assertEquals("无数据不可编辑", toast());
        // With no finished rows, editing is refused and the delete bar stays hidden.
        assertEquals(View.GONE, guest.layout_zpwh.getVisibility());

        int me = loggedInUser();
        int host = registerUser(newPhone(), "123456");
        String[] finishedTitles = new String[11];
        for (int i = 0; i < 11; i++) {
            signUp(me, publish(host, "活动" + i, LocalDateTime.now().plusDays(1)));
            // Titles run from 完成A to 完成K: 'A' plus i, so i = 10 gives 'K'.
            finishedTitles[i] = "完成" + (char) ('A' + i);
        }
        ended(me, finishedTitles);
        Wocanjia2 screen = Robolectric.buildActivity(Wocanjia2.class).setup().get();
        // Both tabs start with a first page of 10.
        waitFor("both tabs", () -> screen.adapter.getCount() == 10 && screen.finish_results.size() == 10);
        pageToEnd(screen, screen.list_jinxingzhong);
        screen.rb2.performClick();
        // The edit control is shown on the finished tab and hidden on the running tab (checked
        // below).
        assertEquals(View.VISIBLE, screen.text_right.getVisibility());
        pageToEnd(screen, screen.list_yiwancheng);
        screen.rb1.performClick();
        // Each tab keeps its own 11 rows across tab switches.
        assertEquals(11, screen.adapter.getCount());
        assertEquals(View.GONE, screen.text_right.getVisibility());
        screen.rb2.performClick();
        assertEquals(11, screen.adapter.getCount());

        ListView finished = screen.list_yiwancheng.getRefreshableView();
        String kept = title(finished, 1), removed = title(finished, 0);
        screen.text_right.performClick();
        row(finished, 1).performClick();
        // Row 1, clicked twice, ends unselected, so only row 0 is removed.
        row(finished, 1).performClick();
        row(finished, 0).performClick();
        screen.tvdelete_zpwh.performClick();
        waitFor("the removal", () -> screen.adapter.getCount() == 10);
        assertEquals(kept, title(finished, 0));
        assertFalse(joined(me, 2).toString().contains(removed));
        tap(finished, 0);
        assertEquals(MainDetail.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void organisedPullUpThatFailsEndsItsRefreshAndTheNextPullAsksForThatPage() throws Exception {
        int me = loggedInUser();
        WoZuZhiActivity screen = organisedWithElevenActivities(me);
        // Setting the stored user id to -1 makes the next page request be refused.
        new MyEntity(RuntimeEnvironment.getApplication()).setUserId(-1); // logged out meanwhile
        pullUp(screen.list_mine);
        waitFor("the refusal", () -> !screen.list_mine.isRefreshing());
        assertEquals("用户不存在，请先登录", toast());
        screen.layout_bianji.performClick();
        screen.layout_bianji.performClick();
        // Toggling edit mode on and off keeps the 10 rows, and the refused page added none.
        assertEquals(10, screen.adapter.getCount());
        new MyEntity(RuntimeEnvironment.getApplication()).setUserId(me);
        Server.stop();
        try {
            pullUp(screen.list_mine);
            waitFor("the failure", () -> !screen.list_mine.isRefreshing());
            assertEquals("网络超时", toast());
        } finally {
            startBackend();
        }
        // Neither failure moved the page on, so this pull asks for page 2 again and gets the
        // eleventh row.
        pullUp(screen.list_mine);
        waitFor("page 2", () -> screen.adapter.getCount() == 11);
    }

    @Test
    public void joinedFinishedPullUpThatFailsSaysSoAndEndsItsRefresh() throws Exception {
        loggedInUser();
        Wocanjia2 screen = Robolectric.buildActivity(Wocanjia2.class).setup().get();
        waitFor("the lists", () -> screen.service != null);
        // settle lets the first loads finish, so the stopped backend only affects the pull-up.
        settle();
        screen.rb2.performClick();
        Server.stop();
        try {
            pullUp(screen.list_yiwancheng);
            waitFor("the failure", () -> !screen.list_yiwancheng.isRefreshing());
            assertEquals("网络超时", toast());
        } finally {
            startBackend();
        }
    }

    @Test
    public void oldJoinedScreenKeepsOneCopyOfEachTabWhenRecreated() {
        ActivityController<WoCanJiaActivity> controller = Robolectric.buildActivity(WoCanJiaActivity.class).setup();
        controller.get().rb2.performClick();
        controller.recreate();
        ViewGroup tabs = (ViewGroup) controller.get().findViewById(R.id.fragment_attention);
        assertEquals(2, tabs.getChildCount());
        assertEquals(View.VISIBLE, controller.get().loadingFragment.getView().getVisibility());
        // After recreate the container holds exactly two tab views: the running tab is visible and
        // the second is gone, even though rb2 was chosen before.
        assertEquals(View.GONE, tabs.getChildAt(1).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Publishes an activity as uid (as the publish screen would); returns its id. */
    private static int publish(int uid, String title, LocalDateTime begin) throws Exception {
        // Begin time is sent with seconds, with empty end time and person limit, and the new
        // activity's id is returned.
        return call(new JSONObject().put("action", "1000207").put("userid", uid).put("classifyId", 1)
                .put("title", title).put("phone", "13900000000").put("free", 0)
                .put("begintime", begin.format(SECONDS)).put("endtime", "").put("routing", "早八点集合后出发")
                .put("personlimit", "")).getInt("results");
    }

    private static void signUp(int uid, int activityId) throws Exception {
        // Checking the status 2000204 makes a refused sign-up fail here and not in a later, less
        // clear check.
        assertEquals("2000204", call(new JSONObject().put("action", "1000204").put("uid", uid)
                .put("activityid", activityId).put("applyName", "张三").put("applyphone", "")
                .put("authCode", "")).getString("status"));
    }

    /** Activities of another user that uid signed up for while they were open and that have ended since. */
    private static int[] ended(int uid, String... titles) throws Exception {
        // Begin is 3 seconds ahead, so the sign-ups below still happen while the activities are
        // open; the wait then passes the start time.
        LocalDateTime begin = LocalDateTime.now().plusSeconds(3);
        int host = registerUser(newPhone(), "123456");
        int[] ids = new int[titles.length];
        for (int i = 0; i < titles.length; i++) {
            ids[i] = publish(host, titles[i], begin);
            signUp(uid, ids[i]);
        }
        waitFor("the activities to end", () -> LocalDateTime.now().isAfter(begin));
        return ids;
    }

    /** Pulls up twice: page 2 (one more row), then the empty page 3. */
    private static void pageToEnd(Wocanjia2 screen, PullToRefreshListView list) throws Exception {
        pull(list, true);
        waitFor("page 2", () -> screen.adapter.getCount() == 11);
        Object page2 = screen.service;
        pull(list, true);
        // A new service object shows that the empty page 3 has been answered without adding rows.
        waitFor("the empty page 3", () -> screen.service != page2);
    }

    /** The organised list of a user who published 11 activities, with page 1 (10 rows) shown. */
    private static WoZuZhiActivity organisedWithElevenActivities(int me) throws Exception {
        for (int i = 0; i < 11; i++) {
            publish(me, "活动" + i, LocalDateTime.now().plusDays(1));
        }
        WoZuZhiActivity screen = Robolectric.buildActivity(WoZuZhiActivity.class).setup().get();
        // Eleven activities give a first page of 10, leaving one row for page 2.
        waitFor("page 1", () -> screen.adapter.getCount() == 10);
        return screen;
    }

    /** A finger tap on row i, so that a clickable row view takes it before the list does. */
    private static void tap(ListView list, int i) {
        View r = row(list, i);
        // The centre of the row, in the list's coordinates.
        float x = r.getLeft() + r.getWidth() / 2f, y = r.getTop() + r.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up 50 ms apart form a tap; idling the main looper for 500 ms lets the click
        // run.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The row view the list shows for data index i (after laying the list out). */
    private static View row(ListView list, int i) {
        // Idling lets pending layout run; the + 1 skips the single header, and the result is
        // shifted by the first visible position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getChildAt(i + 1 - list.getFirstVisiblePosition());
    }

    /** Opens the detail the intent names and taps its 去评价 button; returns the screen it starts. */
    private static Intent rateIntent(Intent detailIntent) {
        MainDetail detail = Robolectric.buildActivity(MainDetail.class, detailIntent).setup().get();
        TextView button = detail.findViewById(R.id.text_right);
        // The button text is set after the detail loads, so the click waits for 去评价 to appear.
        waitFor("the 去评价 button", () -> button.getText().toString().contains("去评价"));
        button.performClick();
        return shadowOf(detail).getNextStartedActivity();
    }

    private static JSONArray joined(int uid, int tab) throws Exception {
        // Page 1 of uid's joined activities for the given state value, as the backend returns it.
        return call(new JSONObject().put("action", "1000302").put("uid", uid).put("state", tab).put("page", 1))
                .getJSONArray("results");
    }

    private static String title(ListView list, int i) {
        // Reads the title view of row i through row, so it has the same one-header assumption.
        return ((TextView) row(list, i).findViewById(R.id.text_content)).getText().toString();
    }
}
