/*
 * Covers the side-menu rules and failure paths: the three-subscription minimum, edit mode on the
 * message list, reloads on return, paging, feedback length and hiding the logout row. Tests reuse
 * MenuJobsTest's seeding and row helpers and the base class's backend calls. Where the backend is
 * stopped to force a failure, it is restarted in a finally block before the test goes on.
 */
package com.bx.activity.ui.menu;

import static com.bx.activity.ui.menu.MenuJobsTest.follow;
import static com.bx.activity.ui.menu.MenuJobsTest.messages;
import static com.bx.activity.ui.menu.MenuJobsTest.publish;
import static com.bx.activity.ui.menu.MenuJobsTest.row;
import static com.bx.activity.ui.menu.MenuJobsTest.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.bx.activity.AppTestBase;
import com.bx.activity.R;
import com.bx.activity.ui.home.ChooseInterestActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The rules and error paths the side-menu screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class MenuRulesTest extends AppTestBase {

    @Test
    public void fewerThanThreeSubscriptionsAreRefused() throws Exception {
        int me = loggedInUser();
        // Exactly three categories (1, 2, 3) are saved straight to the backend, so a single click
        // leaves two.
        call(new JSONObject().put("action", "1000307").put("uid", me).put("category", new JSONArray("[1,2,3]")));
        WoDingyueActivity mine = Robolectric.buildActivity(WoDingyueActivity.class).setup().get();
        GridView grid = (GridView) mine.findViewById(R.id.grid_choose);
        waitFor("my subscriptions", () -> grid.getChildCount() == 6);
        // Position 2 drops the third category; with two left, saving is refused with a toast and
        // the screen stays open.
        grid.getChildAt(2).findViewById(R.id.linearLayout).performClick();
        mine.findViewById(R.id.text_right).performClick();
        assertEquals("至少选择三个活动", toast());
        assertFalse(mine.isFinishing());

        ChooseInterestActivity choose = Robolectric.buildActivity(ChooseInterestActivity.class).setup().get();
        GridView chooseGrid = (GridView) choose.findViewById(R.id.grid_choose);
        waitFor("the categories", () -> chooseGrid.getChildCount() == 6);
        // Toggling positions 2 to 5, all of which start chosen, leaves two, so sign-up is refused
        // as well.
        for (int i = 2; i < 6; i++) {
            chooseGrid.getChildAt(i).findViewById(R.id.linearLayout).performClick();
        }
        choose.findViewById(R.id.text_right).performClick();
        assertEquals("至少选择三个活动", toast());
        // settle lets pending work run, so a late screen start would be caught by the null check.
        settle();
        assertNull(shadowOf(choose).getNextStartedActivity());
        JSONArray saved = call(new JSONObject().put("action", "1000306").put("uid", me)).getJSONArray("results");
        // The third category's backend state is still 1: neither refused save reached the backend.
        assertEquals(1, saved.getJSONObject(2).getInt("state"));
    }

    @Test
    public void messageEditModeSelectsInsteadOfOpeningAndDoneDropsTheSelection() throws Exception {
        loggedInUser();
        HuoDongMessageActivity empty = Robolectric.buildActivity(HuoDongMessageActivity.class).setup().get();
        // A non-null service marks the load as done even with no messages; editing the empty list
        // is refused and the delete bar stays hidden.
        waitFor("no messages", () -> empty.service != null);
        empty.findViewById(R.id.text_right).performClick();
        assertEquals("无数据不可编辑", toast());
        assertEquals(View.GONE, empty.findViewById(R.id.layout_zpwh).getVisibility());

        int me = loggedInUser();
        int fan = registerUser(newPhone(), "123456");
        follow(fan, me);
        signUp(fan, publish(me, "夜跑"));
        HuoDongMessageActivity screen = Robolectric.buildActivity(HuoDongMessageActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.list_message)).getRefreshableView();
        waitFor("my messages", () -> row(list, 1) != null);
        screen.findViewById(R.id.text_right).performClick(); // 编辑
        waitFor("edit mode", () -> row(list, 0).findViewById(R.id.img_bianji).getVisibility() == View.VISIBLE);
        row(list, 0).performClick();
        // In edit mode, a row click starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.findViewById(R.id.text_right).performClick(); // 完成
        screen.findViewById(R.id.text_right).performClick(); // 编辑
        // The done and edit clicks in between drop the selection, so this delete sends nothing and
        // both messages remain.
        screen.findViewById(R.id.tvdelete_zpwh).performClick();
        settle();
        assertEquals(2, messages(me).length());
        // With the backend stopped the delete fails; the finally block restarts it even if a step
        // throws.
        life_service.Server.stop();
        try {
            screen.findViewById(R.id.text_right).performClick(); // 编辑
            row(list, 0).performClick();
            screen.findViewById(R.id.tvdelete_zpwh).performClick(); // fails on the network
            settle();
        } finally {
            startBackend();
        }

        View all = screen.findViewById(R.id.cb_zpwh);
        screen.findViewById(R.id.text_right).performClick(); // 编辑
        all.performClick(); // 全选
        screen.findViewById(R.id.text_right).performClick(); // 完成
        screen.findViewById(R.id.text_right).performClick(); // 编辑
        all.performClick(); // 全选 after 完成
        // Select-all still works after a done, and both rows end up selected.
        assertTrue(screen.results.get(0).isSelectflag() && screen.results.get(1).isSelectflag());
        // Clicking row 0 removes it from the select-all, leaving only row 1 to delete.
        row(list, 0).performClick(); // keep the first
        screen.findViewById(R.id.tvdelete_zpwh).performClick();
        waitFor("one delete", () -> list.getAdapter().getCount() == 1 + list.getHeaderViewsCount() + list.getFooterViewsCount());
        assertEquals(1, messages(me).length()); // the failed delete's row is not sent again
        screen.findViewById(R.id.text_right).performClick(); // 编辑
        all.performClick(); // 全选 after 删除
        assertTrue(screen.results.get(0).isSelectflag());
        screen.findViewById(R.id.tvdelete_zpwh).performClick();
        // No data rows remain, only the header and footer views.
        waitFor("the delete", () -> list.getAdapter().getCount() == list.getHeaderViewsCount() + list.getFooterViewsCount());
        assertEquals(0, messages(me).length());
    }

    @Test
    public void followedListReloadsOnReturnAndTheDetailFollowsAgain() throws Exception {
        int me = loggedInUser();
        int star = registerUser(newPhone(), "123456");
        follow(me, star);
        ActivityController<GuanzhuPersonActivity> controller = Robolectric.buildActivity(GuanzhuPersonActivity.class).setup();
        ListView list = ((PullToRefreshListView) controller.get().findViewById(R.id.list_guanzhu)).getRefreshableView();
        waitFor("followed users", () -> row(list, 0) != null);

        DetailGuanzhuaActivity detail = Robolectric.buildActivity(DetailGuanzhuaActivity.class,
                new Intent().putExtra("results", star)).setup().get();
        View root = detail.getWindow().getDecorView();
        waitFor("the profile", () -> detail.infoResult != null);
        assertEquals("已关注", MenuJobsTest.text(root, R.id.text_right)); // no activities: starts followed
        detail.findViewById(R.id.text_right).performClick();
        waitFor("the unfollow", () -> MenuJobsTest.text(root, R.id.text_right).equals("+关注"));
        // Cycling the list screen through pause, stop, restart, start and resume makes it load
        // again, and the unfollowed user is gone.
        controller.pause().stop().restart().start().resume();
        waitFor("the reload", () -> list.getAdapter().getCount() == list.getHeaderViewsCount() + list.getFooterViewsCount());

        detail.findViewById(R.id.text_right).performClick();
        waitFor("the follow", () -> MenuJobsTest.text(root, R.id.text_right).equals("已关注"));
        // After following again, the first entry of my followed list is the star.
        assertEquals(star, call(new JSONObject().put("action", "1000303").put("uid", me).put("pages", 1))
                .getJSONArray("results").getJSONObject(0).getInt("uid"));
    }

    @Test
    public void secondPagesStayAfterDoneAndAreNotAddedAgainOnReturn() throws Exception {
        int me = loggedInUser();
        int host = registerUser(newPhone(), "123456");
        // Eleven iterations give both lists below eleven entries: a first page of 10 plus one row
        // on page 2.
        for (int i = 0; i < 11; i++) {
            signUp(me, publish(host, "活动" + i));
            follow(me, registerUser(newPhone(), "123456"));
        }
        HuoDongMessageActivity messages = Robolectric.buildActivity(HuoDongMessageActivity.class).setup().get();
        waitFor("page 1", () -> messages.adapter.getCount() == 10);
        pullUp((PullToRefreshListView) messages.findViewById(R.id.list_message));
        waitFor("page 2", () -> messages.adapter.getCount() == 11);
        messages.findViewById(R.id.text_right).performClick(); // 编辑
        messages.findViewById(R.id.cb_zpwh).performClick(); // 全选
        messages.findViewById(R.id.text_right).performClick(); // 完成
        // Leaving edit mode after select-all keeps the second page in the adapter.
        assertEquals(11, messages.adapter.getCount());

        ActivityController<GuanzhuPersonActivity> controller = Robolectric.buildActivity(GuanzhuPersonActivity.class).setup();
        GuanzhuPersonActivity followed = controller.get();
        waitFor("page 1", () -> followed.adapter.getCount() == 10);
        pullUp(followed.list_guanzhu);
        waitFor("page 2", () -> followed.adapter.getCount() == 11);
        // Each load replaces service, so a different object shows that the reload has replied.
        Object page2 = followed.service;
        controller.pause().stop().restart().start().resume();
        waitFor("the reload", () -> followed.service != page2);
        // The reload starts again from page 1, so the count is 10 and not 11.
        assertEquals(10, followed.adapter.getCount());
    }

    @Test
    public void feedbackNeedsEightCharactersAndAppSettingsHideLogout() throws Exception {
        loggedInUser();
        SettingActivity fromMenu = Robolectric.buildActivity(SettingActivity.class,
                new Intent().putExtra("flag", 1)).setup().get();
        // Flag 1 hides the logout row.
        assertEquals(View.GONE, fromMenu.findViewById(R.id.layout_exit).getVisibility());

        fromMenu.findViewById(R.id.layout_feek).performClick();
        FeekActivity feek = Robolectric.buildActivity(FeekActivity.class,
                shadowOf(fromMenu).getNextStartedActivity()).setup().get();
        EditText text = (EditText) feek.findViewById(R.id.etFeedBack);
        text.setText("1234567");
        feek.findViewById(R.id.commmitBtn).performClick();
        assertEquals("反馈内容不能小于8个字", toast());
        // text_num counts down from 200: 7 typed characters leave 193.
        assertEquals("193  字", MenuJobsTest.text(feek.getWindow().getDecorView(), R.id.text_num));
        text.setText("12345678");
        feek.findViewById(R.id.commmitBtn).performClick();
        waitFor("the feedback", feek::isFinishing);
        assertTrue(fromMenu.isFinishing());
    }
}
