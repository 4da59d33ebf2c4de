/*
 * Exercises the home screen's list against activities published for each test, each titled with a
 * random token so rows from other tests can be told apart. Filters are driven the way a user
 * would: the category popup under the title, the search box's IME action, the city picker and a
 * location fix, and pull-to-refresh for paging. Each step that reloads goes through reload, which
 * waits for main.service to be replaced, so assertions read the list from the new reply rather
 * than the previous one.
 */
package com.bx.activity.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import com.bx.activity.R;
import com.amap.api.location.AMapLocation;
import com.bx.activity.entity.City;
import com.bx.activity.entity.chooseinterest.CategoryListItem;
import com.bx.activity.entity.main.ActivityList;
import com.bx.activity.ui.city_list.citylist.CityList;
import com.bx.activity.ui.menu.AboutMineActivity;
import com.bx.activity.ui.menu.Chengzhangjilu;
import com.bx.activity.ui.menu.GuanzhuPersonActivity;
import com.bx.activity.ui.menu.HuoDongMessageActivity;
import com.bx.activity.ui.menu.SettingActivity;
import com.bx.activity.ui.menu.WoDingyueActivity;
import com.bx.activity.ui.menu.WoZuZhiActivity;
import com.bx.activity.ui.menu.Wocanjia2;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends HomeTestBase {

    @Test
    public void listFiltersByCategoryAndTitle() throws Exception {
        // Two activities in different categories share one token, so a search can match one or
        // both.
        int owner = registerUser(newPhone(), "123456");
        String t = token();
        publish(owner, "读书", t + " 读书会", "");
        publish(owner, "户外", t + " 徒步", "");
        MainActivity main = startMain(1).get();
        assertTrue(rowOf(main, t + " 读书会") >= 0 && rowOf(main, t + " 徒步") >= 0);

        pickCategory(main, "读书");
        // The popup's first entry is the all-categories item, ahead of the real categories.
        ListView choose = (ListView) main.popupWindow.getContentView().findViewById(R.id.list_choose);
        assertEquals("全部动态", ((CategoryListItem) choose.getItemAtPosition(0)).getName());
        assertEquals("读书", main.main_title.getText().toString());
        assertTrue(rowOf(main, t + " 读书会") >= 0 && rowOf(main, t + " 徒步") < 0);
        // Every row left must carry the picked category, not only the two published here.
        for (ActivityList item : main.adapter.getData()) {
            assertEquals("读书", item.getName());
        }

        // Search combines with the category still picked: the token plus 读书 matches only the 读书会
        // title.
        main.edit_search.setText(t + " 读书");
        reload(main, () -> main.edit_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH));
        assertEquals(1, main.adapter.getCount());
        assertEquals(t + " 读书会", ((ActivityList) main.adapter.getItem(0)).getTitle());
        assertEquals(View.GONE, main.ll_kong.getVisibility());

        // The hiking title lies outside the 读书 category, so no rows remain and the empty view
        // ll_kong is shown.
        main.edit_search.setText(t + " 徒步");
        reload(main, () -> main.edit_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH));
        assertEquals(0, main.adapter.getCount());
        assertEquals(View.VISIBLE, main.ll_kong.getVisibility());
    }

    @Test
    public void cityFromCityListOrLocationFixFiltersTheList() throws Exception {
        int owner = registerUser(newPhone(), "123456");
        String t = token();
        // The two activities end in different cities; startMain sets 青岛市, so only the Qingdao one
        // lists at first.
        publish(owner, "美食", t + " 烟台", "烟台市");
        publish(owner, "美食", t + " 青岛", "青岛市");
        ActivityController<MainActivity> c = startMain(1);
        MainActivity main = c.get();
        assertTrue(rowOf(main, t + " 青岛") >= 0 && rowOf(main, t + " 烟台") < 0);

        main.layout_search.performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(CityList.class, classOf(pick));
        // The home screen is paused and stopped as it would be under CityList, so coming back runs
        // restart and resume.
        c.pause().stop();
        CityList cityList = Robolectric.buildActivity(CityList.class, pick).setup().get();
        ListView cities = (ListView) cityList.findViewById(R.id.list_city);
        // Tapping 烟台市 in the full list stores it and finishes CityList.
        for (int i = 0; i < cities.getCount(); i++) {
            if ("烟台市".equals(cities.getItemAtPosition(i))) {
                cities.performItemClick(null, i, i);
            }
        }
        assertTrue(cityList.isFinishing());
        // Resuming reloads the list for the stored city, and the label shows the name without its
        // trailing 市.
        reload(main, () -> c.restart().resume());
        assertEquals("烟台", main.chengshi_text.getText().toString());
        assertTrue(rowOf(main, t + " 烟台") >= 0 && rowOf(main, t + " 青岛") < 0);

        // A fix with error code 0 is taken as a success, and its city replaces the label.
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setCity("青岛市");
        main.onLocationChanged(fix);
        assertEquals("青岛", main.chengshi_text.getText().toString());
        // back from any other screen, the list is reloaded for the located city
        c.pause().stop();
        // The reload on resume uses the located city, so only the Qingdao activity lists again.
        reload(main, () -> c.restart().resume());
        assertEquals("青岛", main.chengshi_text.getText().toString());
        assertTrue(rowOf(main, t + " 青岛") >= 0 && rowOf(main, t + " 烟台") < 0);
    }

    @Test
    public void sideMenuShowsTheUserEditsTheNameAndOpensEachEntry() throws Exception {
        int uid = loggedInUser();
        // The 1000109 call stores 海边的风 for this user before the screen starts, which the wait then
        // expects as the nickname.
        call(new JSONObject().put("action", "1000109").put("uid", uid).put("type", 9).put("content", "海边的风"));
        MainActivity main = startMain(1).get();
        waitFor("the profile", () -> main.text_nickName.getText().toString().equals("海边的风"));
        assertEquals("Lv0", main.tv_dengji.getText().toString());

        // With loginFlag 1 the menu opens in its logged-in form.
        main.menu_layout.performClick();
        assertEquals(View.VISIBLE, main.layout2.getVisibility());
        assertEquals(View.VISIBLE, main.menu_has_login.getVisibility());
        // The edit icon opens a dialog whose ivFuncMore button saves the typed name; the dialog
        // closes only once the save returns.
        main.img_bianji.performClick();
        Dialog nick = ShadowDialog.getLatestDialog();
        ((EditText) nick.findViewById(R.id.tvKeyWord)).setText("山里的云");
        nick.findViewById(R.id.ivFuncMore).performClick();
        waitFor("the name saved", () -> !nick.isShowing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("山里的云", main.text_nickName.getText().toString());
        // 1000102 reads the user back, confirming the server holds the new name and not only the
        // label.
        assertEquals("山里的云", call(new JSONObject().put("action", "1000102").put("uid", uid))
                .getJSONObject("results").getString("username"));

        // Each menu view is paired with the screen it must start; next pops the started intent, so
        // each check sees only its own tap.
        Object[][] entries = {{main.text_zuzhi, WoZuZhiActivity.class}, {main.text_canjia, Wocanjia2.class},
            {main.text_dingyue, WoDingyueActivity.class}, {main.text_xiaoxi, HuoDongMessageActivity.class},
            {main.text_guanzhu_daren, GuanzhuPersonActivity.class}, {main.text_setting, SettingActivity.class},
            {main.menu_head, AboutMineActivity.class}, {main.img_grade, Chengzhangjilu.class}};
        for (Object[] entry : entries) {
            ((View) entry[0]).performClick();
            assertEquals(entry[1], next(main));
        }

        // 返回首页 closes the menu and gives the list its taps back
        main.text_main.performClick();
        assertEquals(View.GONE, main.layout2.getVisibility());
        assertTrue(main.main_title.isEnabled());
        assertEquals(MainDetail.class, classOf(tapRow(main, 0)));
        // Opening and closing the menu with two taps on its toggle must also give row taps back.
        main.menu_layout.performClick();
        main.menu_layout.performClick();
        assertEquals(View.GONE, main.layout2.getVisibility());
        assertEquals(MainDetail.class, classOf(tapRow(main, 0)));
    }

    @Test
    public void pullUpAppendsTheNextPageAndANewQueryReplacesTheList() throws Exception {
        int owner = registerUser(newPhone(), "123456");
        String t = token();
        // Twelve activities share one token, so page one holds the newest ten and page two starts
        // with 第2场.
        for (int i = 1; i <= 12; i++) {
            publish(owner, "运动", t + " 第" + i + "场", "");
        }
        ActivityController<MainActivity> c = startMain(1);
        MainActivity main = c.get();
        assertEquals(10, main.adapter.getCount());
        assertEquals(t + " 第12场", title(main, 0));

        // Pull-up appends the next page below the first, so row 10 is 第2场 while row 0 is
        // unchanged.
        pull(main, true);
        assertTrue(main.adapter.getCount() > 10);
        assertEquals(t + " 第12场", title(main, 0));
        assertEquals(t + " 第2场", title(main, 10));

        // Pull-down reloads page one only, dropping the appended rows.
        pull(main, false);
        assertEquals(10, main.adapter.getCount());
        assertEquals(t + " 第12场", title(main, 0));

        pull(main, true);
        // After paging, picking a category starts again at page one instead of appending.
        pickCategory(main, "运动");
        assertEquals(10, main.adapter.getCount());
        assertEquals(t + " 第12场", title(main, 0));

        pull(main, true);
        main.edit_search.setText(t);
        // A search after paging likewise replaces the list with one page of ten, though all twelve
        // match.
        reload(main, () -> main.edit_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH));
        assertEquals(10, main.adapter.getCount());

        // back from another screen after paging, the list starts again at page 1
        pull(main, true);
        c.pause().stop();
        reload(main, () -> c.restart().resume());
        assertEquals(10, main.adapter.getCount());
        assertEquals(t + " 第12场", title(main, 0));
    }

    @Test
    public void aLoadThatFailsOnTheNetworkEndsItsSpinnersAndPullingRetries() throws Exception {
        String t = token();
        publish(registerUser(newPhone(), "123456"), "户外", t + " 露营", "");
        City.setCityname("青岛市");
        // With the server stopped before the screen starts, the first load fails, and the wait
        // checks that the loading dialog still closes.
        life_service.Server.stop();
        MainActivity main;
        try {
            main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("loginFlag", 1)).setup().get();
            waitFor("the loading dialog to close", () -> !main.laodingDialog.isShowing());
        } finally {
            // Restarting in finally brings the backend back even if the wait fails, so later steps
            // and tests can reach it.
            startBackend();
        }
        // Once the backend is back, a pull-down reloads page one and finds the activity.
        pull(main, false);
        assertTrue(rowOf(main, t + " 露营") >= 0);

        life_service.Server.stop();
        try {
            // With the server down again, a pull-up must still end its refreshing state.
            pullUp(main.list_main);
            waitFor("the pull-up spinner to end", () -> !main.list_main.isRefreshing());
            assertEquals(1, main.page); // the next pull-up asks for page 2 again
        } finally {
            startBackend();
        }
    }

    @Test
    public void allCategoriesClearsTheCategoryFilter() throws Exception {
        int owner = registerUser(newPhone(), "123456");
        String t = token();
        publish(owner, "亲子", t + " 亲子", "");
        publish(owner, "摄影", t + " 摄影", "");
        MainActivity main = startMain(1).get();
        pickCategory(main, "亲子");
        assertTrue(rowOf(main, t + " 亲子") >= 0 && rowOf(main, t + " 摄影") < 0);

        pickCategory(main, "全部动态"); // one tap opens the popup again
        assertEquals("全部动态", main.main_title.getText().toString());
        // Choosing 全部动态 leaves the client's category name empty, so both activities list again.
        assertEquals("", main.client.getCategoryName());
        assertTrue(rowOf(main, t + " 亲子") >= 0 && rowOf(main, t + " 摄影") >= 0);
    }

    /**
     * Title of the adapter row at the given index, counted the same way as rowOf.
     */
    private static String title(MainActivity main, int row) {
        return ((ActivityList) main.adapter.getItem(row)).getTitle();
    }

    /** One tap on the title opens the category popup; picks name there and waits for the list. */
    private static void pickCategory(MainActivity main, String name) {
        main.main_title.performClick();
        assertTrue(main.popupWindow.isShowing());
        ListView choose = (ListView) main.popupWindow.getContentView().findViewById(R.id.list_choose);
        // Scans the popup by name; the click runs inside reload, so the call returns only after
        // the filtered list arrives.
        for (int i = 0; i < choose.getCount(); i++) {
            if (((CategoryListItem) choose.getItemAtPosition(i)).getName().equals(name)) {
                // at is a final copy of i for the lambda.
                int at = i;
                reload(main, () -> choose.performItemClick(null, at, at));
                return;
            }
        }
        // A missing name fails the test rather than leaving the old filter in place.
        throw new AssertionError("no " + name);
    }
}
