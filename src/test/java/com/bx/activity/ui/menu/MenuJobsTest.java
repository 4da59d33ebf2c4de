/*
 * Walks each side-menu screen through its main job against a running backend. Each test logs a
 * user in, seeds data with call() and JSON actions, drives the screen under Robolectric, then
 * reads the result back from the views and from the backend. Network replies arrive
 * asynchronously, so every check of loaded data sits behind a waitFor condition on the views. The
 * static helpers at the end seed data and read list rows and dialogs. MenuRulesTest imports
 * several of them, so their signatures are shared.
 */
package com.bx.activity.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bx.activity.AppTestBase;
import com.bx.activity.R;
import com.bx.activity.ui.home.ChooseInterestActivity;
import com.bx.activity.ui.home.MainActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** One test per side-menu job (subscriptions, messages, followed users, profile, growth record, settings). */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest extends AppTestBase {

    @Test
    public void subscriptionsChosenAtSignUpShowPreselectedAndAreChanged() throws Exception {
        int uid = loggedInUser();
        ChooseInterestActivity choose = Robolectric.buildActivity(ChooseInterestActivity.class).setup().get();
        GridView chooseGrid = (GridView) choose.findViewById(R.id.grid_choose);
        // The six category cells must exist as child views before they can be clicked; a set
        // adapter alone would not give children to click.
        waitFor("the categories", () -> chooseGrid.getAdapter() != null && chooseGrid.getChildCount() == 6);
        for (int i = 3; i < 6; i++) { // all start chosen: keep 1..3
            chooseGrid.getChildAt(i).findViewById(R.id.linearLayout).performClick();
        }
        choose.findViewById(R.id.text_right).performClick();
        waitFor("the main screen", () -> shadowOf(choose).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent that the wait above only peeked at.
        assertEquals(MainActivity.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());

        WoDingyueActivity mine = Robolectric.buildActivity(WoDingyueActivity.class).setup().get();
        GridView grid = (GridView) mine.findViewById(R.id.grid_choose);
        waitFor("my subscriptions", () -> grid.getChildCount() == 6);
        for (int i = 0; i < 6; i++) {
            // Positions 0 to 2 were kept at sign-up and must show choose02, while 3 to 5 show
            // choose01, so the screen reflects the saved choice.
            assertEquals(i < 3 ? R.mipmap.choose02 : R.mipmap.choose01, shadowOf(
                    grid.getChildAt(i).findViewById(R.id.text_choose_yuan).getBackground()).getCreatedFromResId());
        }
        grid.getChildAt(0).findViewById(R.id.linearLayout).performClick(); // drop 户外
        grid.getChildAt(4).findViewById(R.id.linearLayout).performClick(); // add 美食
        grid.getChildAt(5).findViewById(R.id.linearLayout).performClick(); // add 摄影
        for (int i = 0; i < 6; i++) { // bound again, as after scrolling off and back: the choice stays
            View again = grid.getAdapter().getView(i, grid.getChildAt(i), grid);
            // Expected after the three clicks: position 0 (dropped) and position 3 (never chosen)
            // show choose01, and positions 1, 2, 4 and 5 show choose02.
            assertEquals(i == 0 || i == 3 ? R.mipmap.choose01 : R.mipmap.choose02,
                    shadowOf(again.findViewById(R.id.text_choose_yuan).getBackground()).getCreatedFromResId());
        }
        mine.findViewById(R.id.text_right).performClick();
        waitFor("the save", mine::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The reply lists one state per category; their states joined in reply order must read
        // 011011, matching the six grid positions above.
        JSONArray saved = call(new JSONObject().put("action", "1000306").put("uid", uid)).getJSONArray("results");
        StringBuilder states = new StringBuilder();
        for (int i = 0; i < saved.length(); i++) {
            states.append(saved.getJSONObject(i).getInt("state"));
        }
        assertEquals("011011", states.toString());
    }

    @Test
    public void messagesFromMyEventsAreListedReadAndDeleted() throws Exception {
        int me = loggedInUser();
        // The fan following me and signing up for my event gives me the two messages listed below,
        // with the sign-up row first and the follow row second.
        int fan = registerUser(newPhone(), "123456");
        follow(fan, me);
        signUp(fan, publish(me, "周末徒步"));
        HuoDongMessageActivity screen = Robolectric.buildActivity(HuoDongMessageActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.list_message)).getRefreshableView();
        // The adapter count includes the pull-to-refresh header and footer, so two data rows means
        // 2 plus both; row(list, 1) must also be laid out before the checks.
        waitFor("my messages", () -> list.getAdapter().getCount() == 2 + list.getHeaderViewsCount() + list.getFooterViewsCount()
                && row(list, 1) != null);
        assertEquals("新的报名", text(row(list, 0), R.id.message_title));
        assertEquals("【关注】", text(row(list, 1), R.id.message_leixing));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.diandian).getVisibility()); // unread

        // The row click only records an intent; the detail screen is built here from that intent.
        row(list, 0).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get();
        waitFor("the message", () -> text(detail.getWindow().getDecorView(), R.id.message_title).equals("新的报名"));
        assertTrue(text(detail.getWindow().getDecorView(), R.id.message_content).contains("周末徒步"));
        // Opening the detail changes the first message's state in the backend to 2.
        assertEquals(2, messages(me).getJSONObject(0).getInt("state")); // read

        screen.findViewById(R.id.text_right).performClick(); // 编辑
        // The img_bianji marker on a row shows that edit mode has reached the row views, so the
        // next row click selects instead of opening.
        waitFor("edit mode", () -> row(list, 1) != null && row(list, 1).findViewById(R.id.img_bianji).getVisibility() == View.VISIBLE);
        row(list, 1).performClick();
        screen.findViewById(R.id.tvdelete_zpwh).performClick();
        // One data row left, plus the header and footer views.
        waitFor("the delete", () -> list.getAdapter().getCount() == 1 + list.getHeaderViewsCount() + list.getFooterViewsCount());
        JSONArray left = messages(me);
        assertEquals(1, left.length());
        assertEquals("新的报名", left.getJSONObject(0).getString("messtitle"));
    }

    @Test
    public void followedUserOpensWithTheirActivitiesAndIsUnfollowed() throws Exception {
        int me = loggedInUser();
        String phone = newPhone();
        int star = registerUser(phone, "123456");
        // This call with type 9 gives the star the nickname that the followed row shows later.
        call(new JSONObject().put("action", "1000109").put("uid", star).put("type", 9).put("content", "山野"));
        publish(star, "周末徒步");
        follow(me, star);
        GuanzhuPersonActivity screen = Robolectric.buildActivity(GuanzhuPersonActivity.class).setup().get();
        PullToRefreshListView pull = (PullToRefreshListView) screen.findViewById(R.id.list_guanzhu);
        ListView list = pull.getRefreshableView();
        waitFor("followed users", () -> row(list, 0) != null);
        assertEquals("山野", text(row(list, 0), R.id.nickName));
        // The single activity published above makes the count text read 活动 1.
        assertEquals("活动 1", text(row(list, 0), R.id.text_activity_num));

        // performItemClick takes adapter positions, which count the header first, so data row 0
        // sits at getHeaderViewsCount().
        int position = list.getHeaderViewsCount();
        list.performItemClick(row(list, 0), position, list.getItemIdAtPosition(position));
        Intent open = shadowOf(screen).getNextStartedActivity();
        // The detail screen is keyed by the followed user's id in the results extra.
        assertEquals(star, open.getIntExtra("results", -1));
        DetailGuanzhuaActivity detail = Robolectric.buildActivity(DetailGuanzhuaActivity.class, open).setup().get();
        View root = detail.getWindow().getDecorView();
        waitFor("the profile", () -> text(root, R.id.name).equals("山野"));
        ListView activities = (ListView) detail.findViewById(R.id.detail_list);
        assertEquals(1, activities.getAdapter().getCount());
        assertEquals("已关注", text(root, R.id.text_right));
        detail.findViewById(R.id.text_right).performClick();
        waitFor("the unfollow", () -> text(root, R.id.text_right).equals("+关注"));
        // After the unfollow, page 1 of my followed list from the backend is empty.
        assertEquals(0, call(new JSONObject().put("action", "1000303").put("uid", me).put("pages", 1))
                .getJSONArray("results").length());
    }

    @Test
    public void profileEditsAreSavedAndShown() throws Exception {
        int me = loggedInUser();
        AboutMineActivity screen = Robolectric.buildActivity(AboutMineActivity.class).setup().get();
        // Waiting for 保密 in tv_sex shows that the profile load has bound the views before any
        // field is edited.
        waitFor("my profile", () -> text(screen.getWindow().getDecorView(), R.id.tv_sex).equals("保密"));
        screen.findViewById(R.id.rl_sex).performClick();
        // Each row click opens a dialog, and pick clicks a row of the latest dialog by position;
        // the inline label names the expected choice.
        pick(R.id.lvSex, 1); // 男
        screen.findViewById(R.id.rl_hunyin).performClick();
        pick(R.id.lvSex, 1); // 已婚
        screen.findViewById(R.id.rl_age).performClick();
        pick(R.id.lvSex, 3); // 90后
        screen.findViewById(R.id.rl_work).performClick();
        pick(R.id.lvSex, 0); // 互联网
        screen.findViewById(R.id.rl_home_address).performClick();
        // The district picks are checked loosely below: the home address only has to end with 市北区,
        // while the company address must be the full 山东省青岛市市南区.
        pick(R.id.lvDistrict, 1);
        screen.findViewById(R.id.rl_company_address).performClick();
        pick(R.id.lvDistrict, 0);
        screen.findViewById(R.id.rl_sign).performClick();
        type("爱好徒步");
        screen.findViewById(R.id.rl_company).performClick();
        type("青岛啤酒");
        // A real 7 by 5 PNG in the cache directory lets the later check recognise the saved head
        // by its width of 7.
        File head = new File(screen.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(head)) {
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.findViewById(R.id.linear_head).performClick();
        Intent pickHead = shadowOf(screen).getNextStartedActivity();
        // No picker runs, so the picked path is fed back with receiveResult under the
        // select_result key the screen reads.
        assertEquals(1, pickHead.getIntExtra("key", 0));
        shadowOf(screen).receiveResult(pickHead, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(head.getPath()))));
        // The edits are saved by separate requests, so the condition re-reads the profile until
        // every field has arrived; errors from call are rethrown as AssertionError inside the
        // condition.
        waitFor("the saves", () -> {
            try {
                JSONObject p = call(new JSONObject().put("action", "1000102").put("uid", me)).getJSONObject("results");
                // Numeric fields are compared by value (marry 2, age 3, sex 1); text fields other
                // than the company only need to be non-empty.
                return p.getInt("marry") == 2 && p.getString("corporations").equals("青岛啤酒")
                        && !p.getString("headImgAbb").isEmpty() && !p.getString("companyaddress").isEmpty()
                        && !p.getString("address").isEmpty() && !p.getString("signature").isEmpty()
                        && !p.getString("workplace").isEmpty() && p.getInt("age") == 3 && p.getInt("sex") == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // A fresh screen proves that the values come back from the backend and not from the first
        // screen's views.
        AboutMineActivity again = Robolectric.buildActivity(AboutMineActivity.class).setup().get();
        View root = again.getWindow().getDecorView();
        ImageView shownHead = (ImageView) again.findViewById(R.id.img_detail_ivHead);
        waitFor("the saved head", () -> shownHead.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) shownHead.getDrawable()).getBitmap().getWidth() == 7);
        assertEquals("男", text(root, R.id.tv_sex));
        assertEquals("已婚", text(root, R.id.tv_hunyin));
        assertEquals("90后", text(root, R.id.tv_age));
        assertEquals("互联网", text(root, R.id.tv_work_type));
        assertEquals("爱好徒步", text(root, R.id.tv_sign));
        assertEquals("青岛啤酒", text(root, R.id.tv_company));
        assertTrue(text(root, R.id.tv_home_address).endsWith("市北区"));
        assertEquals("山东省青岛市市南区", text(root, R.id.tv_company_address));
    }

    @Test
    public void growthRecordShowsItsLevelsAndCloses() {
        Chengzhangjilu screen = Robolectric.buildActivity(Chengzhangjilu.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertEquals("成长记录", text(root, R.id.text_title));
        assertEquals("Lv1", text(root, R.id.dengji));
        assertEquals("1000", text(root, R.id.tv_fenshu5));
        screen.findViewById(R.id.layout_return).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void settingsContactClearCacheAndFeedback() throws Exception {
        loggedInUser();
        // Flag 0 opens the settings variant that keeps layout_exit; MenuRulesTest shows that flag
        // 1 hides it.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent().putExtra("flag", 0)).setup().get();
        settings.findViewById(R.id.rl_lianxikefu).performClick();
        Dialog contact = ShadowDialog.getLatestDialog();
        assertEquals("400-555-0100", text(contact.getWindow().getDecorView(), R.id.text_phone_num));
        contact.findViewById(R.id.text_call).performClick();
        Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-555-0100", dial.getDataString());

        // A file placed in the cache directory must be gone after the clear-cache click, and the
        // click must show a toast.
        File cached = new File(settings.getCacheDir(), "old.tmp");
        assertTrue(cached.createNewFile());
        settings.findViewById(R.id.ll_qingchuhuancun).performClick();
        assertTrue(!cached.exists());
        assertEquals("成功清除缓存", toast());

        settings.findViewById(R.id.layout_feek).performClick();
        Intent feedback = shadowOf(settings).getNextStartedActivity();
        assertEquals(FeekActivity.class.getName(), feedback.getComponent().getClassName());
        FeekActivity feek = Robolectric.buildActivity(FeekActivity.class, feedback).setup().get();
        ((EditText) feek.findViewById(R.id.etFeedBack)).setText("希望增加夜跑活动分类");
        feek.findViewById(R.id.commmitBtn).performClick();
        waitFor("the feedback", feek::isFinishing);
        // Sending feedback finishes both the feedback screen and the settings screen that opened
        // it.
        assertTrue(settings.isFinishing());
        assertEquals("感谢您的反馈", toast());
    }

    // ---------------------------------------------------------------- helpers

    static int publish(int uid, String title) throws Exception {
        // Publishes with classifyId 2 and fixed begin and end times, and returns the new
        // activity's id from results.
        return call(new JSONObject().put("action", "1000207").put("userid", uid).put("classifyId", 2).put("title", title)
                .put("begintime", "2099-05-01 09:00").put("endtime", "2099-05-01 17:00")).getInt("results");
    }

    static void follow(int uid, int target) throws Exception {
        // Makes uid follow target, sending flag 0 with the request.
        call(new JSONObject().put("action", "1000209").put("uid", uid).put("fouceUserid", target).put("flag", 0));
    }

    static void signUp(int uid, int activity) throws Exception {
        // Signs uid up with a fixed applicant name and an empty phone and code; the reply is not
        // checked here.
        call(new JSONObject().put("action", "1000204").put("uid", uid).put("activityid", activity).put("applyName", "小王")
                .put("applyphone", "").put("authCode", ""));
    }

    static JSONArray messages(int uid) throws Exception {
        // Reads page 1 of uid's messages as the backend returns them.
        return call(new JSONObject().put("action", "1000304").put("uid", uid).put("page", 1)).getJSONArray("results");
    }

    /** The row view of item i (after the pull-to-refresh header), or null while not laid out. */
    /** Row i of the list's data, laid out now; null while the data has no such row. */
    static View row(ListView list, int i) {
        // Adapter positions count the headers first, so data index i sits after them; footers are
        // excluded from the valid range below.
        int position = list.getHeaderViewsCount() + i;
        // Returns null while there is no adapter or the data has fewer rows, so waitFor can poll
        // on it.
        if (list.getAdapter() == null || position >= list.getAdapter().getCount() - list.getFooterViewsCount()) {
            return null;
        }
        // Each call measures and lays out the list at 480 by 4000, so child views exist for rows
        // the adapter has just received.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // Children are indexed from the first visible position, so the adapter position is shifted
        // by it.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Picks a row of the list in the dialog on top. */
    static void pick(int listId, int position) {
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(listId);
        // The view passed is null; the position is passed as both the position and the id.
        list.performItemClick(null, position, position);
    }

    /** Types into the edit dialog on top (NickName) and confirms. */
    static void type(String content) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tvKeyWord)).setText(content);
        // ivFuncMore is the control that confirms the dialog's text.
        dialog.findViewById(R.id.ivFuncMore).performClick();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
