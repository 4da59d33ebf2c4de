/*
 * Tests the activity detail screen: what it shows, the applicant list and map it opens, the
 * right-hand button whose role depends on the viewer (sign up, cancel sign-up, cancel one's own
 * activity, or send a guest to login), the follow toggle, sharing, and dialing the organizer.
 * Server-side effects are read back through detailOf, which issues 1000203 as a given viewer, so
 * each UI change is checked against stored state as well.
 */
package com.bx.activity.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bx.activity.R;
import com.bx.activity.entity.activityDetail.ApplyUserItemEntity;
import com.bx.activity.ui.login.LoginActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainDetailTest extends HomeTestBase {

    @Test
    public void detailShowsTheActivityItsApplicantsAndPlace() throws Exception {
        int owner = registerUser(newPhone(), "123456");
        // Gives the owner the name 领队老王, which the detail must show as the organizer.
        call(new JSONObject().put("action", "1000109").put("uid", owner).put("type", 9).put("content", "领队老王"));
        String t = token() + " 海边骑行";
        // Two image parts give two banner pages, so the counter reads 1/2.
        int id = publishWithImages(owner, "户外", t, 2);
        // Two other users sign up, so the detail lists two applicants with 小李 first.
        signUp(registerUser(newPhone(), "123456"), id, "小李");
        signUp(registerUser(newPhone(), "123456"), id, "小张");
        loggedInUser();
        MainActivity main = startMain(1).get();
        // The row tap must carry the activity id through to the detail.
        Intent open = tapRow(main, rowOf(main, t));
        assertEquals(id, open.getIntExtra("activityId", -1));
        MainDetail d = openDetail(open);

        assertEquals(t, d.text_content.getText().toString());
        assertEquals("领队老王", d.nickName.getText().toString());
        assertEquals("户外", d.img_biaoqian.getText().toString());
        // publishRequest sends free 30, which the detail shows as 30.0 per person.
        assertEquals("30.0/人", d.text_num.getText().toString());
        // The organizer phone 13912345678 from publishRequest is shown with only its first three
        // and last three digits.
        assertEquals("139****678", d.text_phone.getText().toString());
        // The times come from the server reply, so the expected label is built from d.info instead
        // of fixed strings.
        assertEquals(d.info.getBegintime() + "—" + d.info.getEndtime(), d.text_times.getText().toString());
        assertEquals("五四广场", d.text_start.getText().toString());
        assertEquals("石老人海水浴场", d.text_end.getText().toString());
        assertEquals(2, d.vpHomeBanner.getAdapter().getCount());
        assertEquals("1/2", d.text_banner.getText().toString());
        assertEquals("已报名(2)", d.tv_baoming_num.getText().toString());
        assertEquals(2, d.grid_baoming.getAdapter().getCount());
        assertEquals("小李", ((ApplyUserItemEntity) d.grid_baoming.getAdapter().getItem(0)).getUsername());

        // text_more opens the full applicant list with the same two entries.
        d.text_more.performClick();
        Intent more = shadowOf(d).getNextStartedActivity();
        BaomingRenyuanActivity all = Robolectric.buildActivity(BaomingRenyuanActivity.class, more).setup().get();
        assertEquals(2, ((GridView) all.findViewById(R.id.grid_baomignrenyuan)).getAdapter().getCount());

        // rl5 opens DetialMap, which shows the end address and the end coordinates sent by
        // publishRequest.
        d.rl5.performClick();
        Intent map = shadowOf(d).getNextStartedActivity();
        assertEquals(DetialMap.class, classOf(map));
        DetialMap place = Robolectric.buildActivity(DetialMap.class, map).setup().get();
        assertEquals("石老人海水浴场", ((TextView) place.findViewById(R.id.text_weizhi)).getText().toString());
        assertEquals("经度: 120.47\n纬度: 36.10", ((TextView) place.findViewById(R.id.text_jingwei)).getText().toString());
    }

    @Test
    public void signUpListsTheUserAndCancelRemovesThem() throws Exception {
        int id = publish(registerUser(newPhone(), "123456"), "运动", token() + " 羽毛球", "");
        String phone = newPhone();
        // loginAs stores the phone, so the form pre-fills it and hides the code field.
        int uid = loginAs(phone);
        MainDetail d = openDetail(new Intent().putExtra("activityId", id).putExtra("loginFlag", 1));
        // While the viewer can sign up, the label carries two spaces on each side.
        assertEquals("  报名  ", d.text_right.getText().toString());

        d.text_right.performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        assertEquals(phone, ((EditText) form.findViewById(R.id.text_lianxi)).getText().toString());
        assertEquals(View.GONE, form.findViewById(R.id.text_yzm).getVisibility());
        ((EditText) form.findViewById(R.id.edit_name)).setText("王小明");
        form.findViewById(R.id.text_baoming).performClick();
        waitFor("the sign-up", () -> !form.isShowing());
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // After signing up, the same button turns into cancel sign-up.
        assertEquals("取消报名", d.text_right.getText().toString());
        // A second detail confirms that the server lists this uid under the typed name.
        MainDetail again = openDetail(new Intent().putExtra("activityId", id).putExtra("loginFlag", 1));
        assertEquals(uid, ((ApplyUserItemEntity) again.grid_baoming.getAdapter().getItem(0)).getUid());
        assertEquals("王小明", ((ApplyUserItemEntity) again.grid_baoming.getAdapter().getItem(0)).getUsername());
        assertEquals("取消报名", again.text_right.getText().toString());

        // Tapping the button again cancels; the wait trims the label because its padding varies.
        d.text_right.performClick();
        waitFor("the cancel", () -> d.text_right.getText().toString().trim().equals("报名"));
        assertEquals("取消报名成功", toast());
        // After the cancel, 1000203 returns an empty ApplyInfoImgs array.
        assertEquals(0, detailOf(id, uid).getJSONArray("ApplyInfoImgs").length());
    }

    @Test
    public void organizerCancelsTheirActivity() throws Exception {
        String phone = newPhone();
        int owner = loginAs(phone);
        int id = publish(owner, "读书", token() + " 共读", "");
        MainDetail d = openDetail(new Intent().putExtra("activityId", id).putExtra("loginFlag", 1));
        // The organizer viewing their own activity gets no follow area and a cancel-activity
        // button.
        assertEquals(View.GONE, d.ll_guanzhu.getVisibility());
        assertEquals("取消活动", d.text_right.getText().toString());

        // Cancelling needs the confirm dialog's positive button; afterwards the button is
        // disabled.
        d.text_right.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the cancel", () -> !d.text_right.isEnabled());
        assertEquals("已取消", d.text_right.getText().toString().trim());
        assertEquals("活动已取消", toast());
        // The server must then report state 4, and a fresh detail opens already labelled as
        // cancelled.
        assertEquals(4, detailOf(id, owner).getInt("state"));
        MainDetail again = openDetail(new Intent().putExtra("activityId", id).putExtra("loginFlag", 1));
        assertEquals("已取消", again.text_right.getText().toString().trim());
    }

    @Test
    public void followButtonTogglesAndItsLabelFollows() throws Exception {
        int id = publish(registerUser(newPhone(), "123456"), "美食", token() + " 探店", "");
        int uid = loggedInUser();
        MainDetail d = openDetail(new Intent().putExtra("activityId", id).putExtra("loginFlag", 1));
        assertEquals("+关注", d.text_guanzhu.getText().toString());

        // Each tap flips the follow, and focuse on the server goes to 1 and back to 0 with the
        // label; after unfollowing, the label reads 未关注 rather than the first +关注.
        d.text_guanzhu.performClick();
        waitFor("the follow", () -> d.text_guanzhu.getText().toString().equals("已关注"));
        assertEquals(1, detailOf(id, uid).getInt("focuse"));

        d.text_guanzhu.performClick();
        waitFor("the unfollow", () -> d.text_guanzhu.getText().toString().equals("未关注"));
        assertEquals(0, detailOf(id, uid).getInt("focuse"));
    }

    @Test
    public void shareReportsTheOutcomeAndContactDialsTheOrganizer() throws Exception {
        int owner = registerUser(newPhone(), "123456");
        int id = publish(owner, "摄影", token() + " 扫街", "");
        loggedInUser();
        // an activity its organiser deleted has no detail, so share has nothing to show
        int gone = publish(owner, "摄影", token() + " 已删", "");
        // 1000210 takes an array of activity ids from their owner; here it removes only gone.
        call(new JSONObject().put("action", "1000210").put("userid", owner).put("activityid", new JSONArray().put(gone)));
        openDetail(new Intent().putExtra("activityId", gone).putExtra("loginFlag", 1)).text_fenxiang.performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());

        MainDetail d = openDetail(new Intent().putExtra("activityId", id).putExtra("loginFlag", 1));

        // Both the llwx and qqfriend entries are tried; toasts are reset first so each wait sees
        // its own result, and the share dialog must close as soon as it is tapped.
        for (int platform : new int[] {R.id.llwx, R.id.qqfriend}) {
            ShadowToast.reset();
            d.text_fenxiang.performClick();
            Dialog share = ShadowDialog.getLatestDialog();
            share.findViewById(platform).performClick();
            assertFalse(share.isShowing());
            waitFor("the share result", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        }

        // The contact dialog shows the organizer phone, and text_call starts ACTION_DIAL with a
        // tel: URI rather than placing the call.
        d.text_tell.performClick();
        Dialog contact = ShadowDialog.getLatestDialog();
        assertEquals("13912345678", ((TextView) contact.findViewById(R.id.text_phone_num)).getText().toString());
        contact.findViewById(R.id.text_call).performClick();
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912345678", dial.getData().toString());
    }

    @Test
    public void guestWhoUsedTheMenuIsSentToLogin() throws Exception {
        String t = token();
        publish(registerUser(newPhone(), "123456"), "亲子", t + " 手工课", "");
        // startMain(0) runs the home screen as a guest.
        MainActivity main = startMain(0).get();
        main.menu_layout.performClick();
        // Opening the menu and pressing back closes it; a row tap then passes loginFlag 0 to the
        // detail.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, tapRow(main, rowOf(main, t + " 手工课")).getIntExtra("loginFlag", -1));
        main.menu_layout.performClick();
        assertEquals(View.VISIBLE, main.menu_not_login.getVisibility());
        // A second tap closes the guest menu before the row is tapped.
        main.menu_layout.performClick();
        Intent open = tapRow(main, rowOf(main, t + " 手工课"));
        MainDetail d = openDetail(open);

        // For a guest, the right-hand button starts LoginActivity and finishes both the detail and
        // the home screen.
        d.text_right.performClick();
        assertEquals(LoginActivity.class, next(d));
        assertTrue(d.isFinishing());
        assertTrue(main.isFinishing());
    }

    /**
     * Reads the activity as the given viewer through 1000203 with flag 1 and returns its results
     * object.
     */
    private static JSONObject detailOf(int id, int viewer) throws Exception {
        return call(new JSONObject().put("action", "1000203").put("uid", viewer).put("activityid", id).put("flag", 1))
                .getJSONObject("results");
    }
}
