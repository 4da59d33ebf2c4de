/*
 * Drives the activity-publishing screen under Robolectric with the backend from AppTestBase. It
 * runs a full publish and looks the result up through three server queries, walks a chain of
 * submit checks that each block the request, and keeps a draft across closing and reopening the
 * screen. The helpers work the real sub-screens: pickTime sets the DatePicker in the latest
 * dialog, place runs MapActivity while the publish screen is paused and stopped, and pickPhotos
 * runs the image picker and feeds its result back by hand. Photos are small PNG files written into
 * the public pictures directory for the picker to list. FaqiEntity exposes static getters that a
 * successful publish is expected to leave empty.
 */
package com.bx.activity.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.bx.activity.AppTestBase;
import com.bx.activity.R;
import com.bx.activity.entity.FaqiEntity;
import com.bx.activity.ui.MyWebViewActivity;
import com.bx.activity.weigt.XinDeImageSelectActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FaQiActivityTest extends AppTestBase {

    @Test
    public void publishReachesListMineAndDetailWithPictures() throws Exception {
        int uid = loggedInUser();
        // A fresh newPhone value is appended to the title so that the title search below finds
        // only this publish.
        String title = "海边徒步" + newPhone(), phone = newPhone();
        String[] photos = {photo(), photo(), photo()};
        ActivityController<FaQiActivity> ctl = Robolectric.buildActivity(FaQiActivity.class).setup();
        FaQiActivity faqi = ctl.get();

        faqi.findViewById(R.id.text_xieyi).performClick();
        Intent terms = shadowOf(faqi).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), terms.getComponent().getClassName());
        // Only the end of the url is checked, so the host part can differ.
        assertTrue(terms.getStringExtra("url").endsWith("/life_service/role.do"));

        // The category dialog exists only after the categories have loaded, so the tap waits for
        // it.
        waitFor("the categories", () -> faqi.faqifenleiDiaolg != null);
        faqi.findViewById(R.id.tv_fenlei).performClick();
        ListView categories = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvSex);
        // Picks position 1. The screen copies that category's name and id into two text views, and
        // the name must match results entry 1.
        categories.performItemClick(null, 1, 1);
        String category = text(faqi, R.id.tv_fenlei_choose), categoryId = text(faqi, R.id.tv_fenleiId);
        assertEquals(faqi.results.get(1).getName(), category);

        // The start is one day ahead and the end two days ahead, so the end follows the start.
        String begin = pickTime(faqi, R.id.ed_time, 1), end = pickTime(faqi, R.id.ed_time_over, 2);
        // Tags 0 and 1 must arrive as dituTag in the map intent; each place's longitude and city
        // are checked later in the detail.
        place(ctl, R.id.tv_start, 0, "栈桥", "青岛市", 120.31);
        place(ctl, R.id.tv_end, 1, "石老人", "青岛市", 120.47);
        assertEquals("栈桥", text(faqi, R.id.tv_start));
        assertEquals("石老人", text(faqi, R.id.tv_end));

        pickPhotos(faqi, photos[0], photos[1]);
        // The second call opens the picker again, and only the third path is picked there.
        pickPhotos(faqi, photos[2]); // the first two come preselected
        GridView grid = (GridView) faqi.findViewById(R.id.gridPhoto);
        // Three photos plus the trailing add cell make 4 items. Removing the photo at position 0
        // leaves 3, that is 2 photos and the add cell.
        assertEquals(4, grid.getCount());
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.txtRemovePhoto).performClick();
        assertEquals(3, grid.getCount());

        faqi.findViewById(R.id.text_feiyongshuoming).performClick();
        Dialog note = ShadowDialog.getLatestDialog();
        ((TextView) note.findViewById(R.id.et_shuoming)).setText("AA制，含午餐");
        note.findViewById(R.id.ll_ok).performClick();
        type(faqi, R.id.ed_zhuti, title);
        type(faqi, R.id.ed_phone, phone);
        type(faqi, R.id.ed_free, "30");
        type(faqi, R.id.ed_renshu, "20");
        type(faqi, R.id.text_detail_anpai, "栈桥集合，沿海步行到石老人");
        faqi.findViewById(R.id.text_right).performClick();
        // The screen finishes itself once the publish reply is handled.
        waitFor("the publish reply", faqi::isFinishing);
        assertEquals("发布成功", toast());
        // After a successful publish, the static title and the start field are both empty.
        assertEquals("", FaqiEntity.getZhuti());
        assertEquals("", text(faqi, R.id.tv_start));

        // Action 1000202, filtered by category name, title and city, must return exactly this one
        // activity. The classifyId of that entry is then passed as activityid to the detail query.
        JSONArray list = call(new JSONObject().put("action", "1000202").put("uid", uid).put("categoryName", category)
                .put("pages", 1).put("title", title).put("flag", 1).put("city", "青岛市")).getJSONArray("results");
        assertEquals(1, list.length());
        int id = list.getJSONObject(0).getInt("classifyId");
        JSONArray mine = call(new JSONObject().put("action", "1000301").put("uid", uid).put("pages", 1))
                .getJSONArray("results");
        assertEquals(id, mine.getJSONObject(0).getInt("classifyId"));
        JSONObject detail = call(new JSONObject().put("action", "1000203").put("uid", uid).put("activityid", id)
                .put("flag", 1)).getJSONObject("results");
        assertEquals(categoryId, "" + detail.getInt("classifyId"));
        // The detail must return the exact text the pickers put on screen.
        assertEquals(begin + "|" + end, detail.getString("begintime") + "|" + detail.getString("endtime"));
        assertEquals("栈桥|120.31|青岛市|石老人|120.47", detail.getString("startaddress") + "|"
                + detail.getString("startlongitude") + "|" + detail.getString("startcity") + "|"
                + detail.getString("endaddress") + "|" + detail.getString("endlongitude"));
        // free comes back as a number, so the typed 30 reads as 30.0 through getDouble.
        assertEquals("AA制，含午餐|20|30.0", detail.getString("recommend") + "|" + detail.getString("personlimit")
                + "|" + detail.getDouble("free"));
        // Two images remain because one of the three was removed before publishing.
        assertEquals(2, detail.getJSONArray("ActivityImgs").length());
    }

    @Test
    public void submitChecksRunInOrderAndAFailedReplyCloses() {
        // Each refusal is reached only once every earlier field is valid, which pins down the
        // order in which the screen checks its fields.
        FaQiActivity faqi = Robolectric.buildActivity(FaQiActivity.class).setup().get();
        // -1 in the id field means no category has been chosen.
        type(faqi, R.id.tv_fenleiId, "-1");
        type(faqi, R.id.ed_zhuti, "");
        // A ten-digit phone fails the eleven-digit check.
        type(faqi, R.id.ed_phone, "1380000000");
        type(faqi, R.id.ed_time, "");
        type(faqi, R.id.tv_end, "");
        // Nine characters, one short of the ten the itinerary check asks for; a tenth is added
        // once the other checks pass.
        type(faqi, R.id.text_detail_anpai, "123456789");
        assertEquals("请选择活动分类", submitRefused(faqi));
        type(faqi, R.id.tv_fenleiId, "1");
        assertEquals("主题为空", submitRefused(faqi));
        type(faqi, R.id.ed_zhuti, "夜跑");
        assertEquals("请填写11位手机号", submitRefused(faqi));
        type(faqi, R.id.ed_phone, newPhone());
        assertEquals("请选择出发日期", submitRefused(faqi));
        // An end time cannot be picked before a start time; the toast appears at once.
        faqi.findViewById(R.id.ed_time_over).performClick();
        assertEquals("请先选择开始日期", toast());
        type(faqi, R.id.ed_time, "2099-01-01 08:00");
        assertEquals("请填写活动地点", submitRefused(faqi));
        type(faqi, R.id.tv_end, "崂山");
        assertEquals("行程安排不少于10个字", submitRefused(faqi));

        type(faqi, R.id.text_detail_anpai, "1234567890");
        // With every check passed, an unknown category id reaches the server, and the screen still
        // closes after the failed reply.
        type(faqi, R.id.tv_fenleiId, "999999"); // no such category: the server refuses
        faqi.findViewById(R.id.text_right).performClick();
        waitFor("the publish reply", faqi::isFinishing);
        assertEquals("发布失败", toast());
    }

    @Test
    public void draftIsKeptWhenLeavingAndReturning() {
        ActivityController<FaQiActivity> ctl = Robolectric.buildActivity(FaQiActivity.class).setup();
        FaQiActivity first = ctl.get();
        // Twelve fields with matching values, index for index; a fresh screen must show every one
        // of them again.
        int[] fields = {R.id.tv_fenlei_choose, R.id.tv_fenleiId, R.id.ed_zhuti, R.id.ed_phone, R.id.ed_free,
                R.id.tv_feiyongshuoming, R.id.ed_renshu, R.id.ed_time, R.id.ed_time_over, R.id.text_detail_anpai,
                R.id.tv_start, R.id.tv_end};
        String[] values = {"户外", "3", "登山", "13800000000", "12.5", "自带水", "8", "2099-01-01 08:00",
                "2099-01-01 18:00", "山脚集合后登顶", "北九水", "巨峰"};
        for (int i = 0; i < fields.length; i++) {
            type(first, fields[i], values[i]);
        }
        first.findViewById(R.id.layout_return).performClick();
        // Pausing, stopping and destroying the first screen before building a new one separates
        // the two instances, so the values must come back through the draft rather than a shared
        // view.
        ctl.pause().stop().destroy();

        FaQiActivity again = Robolectric.buildActivity(FaQiActivity.class).setup().get();
        for (int i = 0; i < fields.length; i++) {
            assertEquals(values[i], text(again, fields[i]));
        }
    }

    /** Opens a time picker from the screen and confirms the day `days` ahead; returns the shown time. */
    private static String pickTime(FaQiActivity faqi, int view, int days) {
        faqi.findViewById(view).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Today plus days, in the default time zone; only the yyyy-MM-dd prefix of the shown text
        // is checked.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(day.get(Calendar.YEAR),
                day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the posted work, so the picked value reaches the field
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        String shown = text(faqi, view);
        assertTrue(shown, shown.startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime())));
        return shown;
    }

    /** Opens MapActivity from the screen (which stops meanwhile), confirms a place and returns. */
    private static void place(ActivityController<FaQiActivity> ctl, int view, int tag, String address, String city,
                              double longitude) {
        ctl.get().findViewById(view).performClick();
        Intent intent = shadowOf(ctl.get()).getNextStartedActivity();
        assertEquals(tag, intent.getIntExtra("dituTag", -1));
        // The publish screen is paused and stopped while the map runs; restart and resume bring it
        // back before the test reads the field.
        ctl.pause().stop();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        AMapLocation location = new AMapLocation("gps");
        location.setLongitude(longitude);
        location.setLatitude(36.06);
        location.setProvince("山东省");
        location.setCity(city);
        location.setDistrict("市南区");
        // The error code is set explicitly to 0 along with the position and place names.
        location.setErrorCode(0);
        map.onLocationChanged(location);
        type(map, R.id.edit_address, address);
        map.findViewById(R.id.btn_ok).performClick();
        ctl.restart().resume();
    }

    /** Taps the grid's add cell, picks the paths in the real picker and hands its result back. */
    private static void pickPhotos(FaQiActivity faqi, String... paths) {
        GridView grid = (GridView) faqi.findViewById(R.id.gridPhoto);
        // The add cell sits last, so its position is the count minus one.
        int add = grid.getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(add, null, grid), add, add);
        Intent open = shadowOf(faqi).getNextStartedActivity();
        XinDeImageSelectActivity picker = Robolectric.buildActivity(XinDeImageSelectActivity.class, open).setup().get();
        GridView images = (GridView) picker.findViewById(R.id.grid_image);
        for (String path : paths) {
            for (int i = 0; i < images.getCount(); i++) {
                // Items are matched by path; a path the picker does not list is silently skipped.
                if (path.equals(images.getItemAtPosition(i))) {
                    images.performItemClick(null, i, i);
                }
            }
        }
        picker.findViewById(R.id.text_right).performClick();
        // The picker's result intent is delivered to the publish screen through receiveResult,
        // tied to the intent that opened the picker.
        shadowOf(faqi).receiveResult(open, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    private static String submitRefused(FaQiActivity faqi) {
        View submit = faqi.findViewById(R.id.text_right);
        submit.performClick();
        // A refused submit leaves the button enabled and shows no loading dialog, which shows the
        // request was not started.
        assertTrue(submit.isEnabled() && !faqi.loadingDialog.isShowing());
        return toast();
    }

    private static String photo() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs runs only when the directory is missing, and the assert fails if it still cannot
        // be created.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File file = File.createTempFile("publish", ".png", dir);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 bitmap is enough to make a valid PNG file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Depth-first search that returns the first view of the given type, the root included, or null
     * if none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // For a view that is not a ViewGroup the loop ends at once, so leaves return null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
