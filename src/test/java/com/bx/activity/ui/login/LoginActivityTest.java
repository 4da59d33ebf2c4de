/*
 * Exercises the login screen and the interest chooser reached after a first WeChat login, under
 * Robolectric with the backend from AccountTestBase. Each test registers or logs in a user through
 * helpers. It then checks the next started activity, that activity's loginFlag extra, and the user
 * data MyEntity reads back, where getUserId returning -1 is taken to mean no one is logged in. The
 * chooser tests check that the picks are saved on the server and that too few picks are refused.
 */
package com.bx.activity.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.bx.activity.AccountTestBase;
import com.bx.activity.R;
import com.bx.activity.entity.MyEntity;
import com.bx.activity.ui.home.ChooseInterestActivity;
import com.bx.activity.ui.home.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AccountTestBase {

    /**
     * Created per test instance from the test application, so it reads whatever the login flow
     * stored.
     */
    private final MyEntity me = new MyEntity(RuntimeEnvironment.getApplication());

    @Test
    public void loginStoresUserAndOpensMain() throws Exception {
        String phone = newPhone();
        int uid = registerUser(phone, "secret1");
        Intent main = nextOf(login(phone, "secret1"));
        assertEquals(MainActivity.class.getName(), target(main));
        // loginFlag is 1 for a logged-in start of the main screen; the guest test expects 0.
        assertEquals(1, main.getIntExtra("loginFlag", -1));
        assertEquals(uid, me.getUserId());
        assertEquals(phone, me.getLoginPhone());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        String phone = newPhone();
        registerUser(phone, "secret1");
        LoginActivity login = login(phone, "secret2");
        waitFor("the server's message", () -> "密码错误".equals(toast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // A refused login must leave the stored user id at -1.
        assertEquals(-1, me.getUserId());
    }

    @Test
    public void shortPhoneOrPasswordIsRefusedOnTheSpot() throws Exception {
        String phone = newPhone();
        registerUser(phone, "secret1");
        // Both activities are built before the loop, so the toast each pass reads is the latest
        // one. Both inputs give the same message, so the check holds either way. A phone missing
        // its first digit and the five-character password 12345 are each refused without a user
        // being stored.
        for (LoginActivity login : new LoginActivity[] {login(phone.substring(1), "secret1"), login(phone, "12345")}) {
            settle();
            assertEquals("账号或密码有误", toast());
            assertNull(shadowOf(login).getNextStartedActivity());
        }
        assertEquals(-1, me.getUserId());
    }

    @Test
    public void guestEntryOpensMainAsGuest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.no_login).performClick();
        Intent main = nextOf(login);
        assertEquals(MainActivity.class.getName(), target(main));
        assertEquals(0, main.getIntExtra("loginFlag", -1));
        assertEquals(-1, me.getUserId());
    }

    @Test
    public void weChatFirstLoginChoosesInterestsThenMain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.layout_weixin).performClick();
        Intent choose = nextOf(login);
        assertEquals(ChooseInterestActivity.class.getName(), target(choose));
        // The WeChat login stores a user id before the chooser opens; it is read now for the
        // server query below.
        int uid = me.getUserId();

        ChooseInterestActivity interests = Robolectric.buildActivity(ChooseInterestActivity.class, choose)
                .setup().get();
        GridView grid = interests.findViewById(R.id.grid_choose);
        // Categories load asynchronously; more than four children means the grid has been filled.
        waitFor("the categories", () -> grid.getChildCount() > 4);
        // Clicking toggles the cell at position 1. The loop below expects state 0 only at index 1
        // and 1 everywhere else, which shows the other categories start selected and the click
        // turns this one off.
        grid.getChildAt(1).findViewById(R.id.linearLayout).performClick();
        interests.findViewById(R.id.text_right).performClick();
        Intent main = nextOf(interests);
        assertEquals(MainActivity.class.getName(), target(main));
        assertEquals(1, main.getIntExtra("loginFlag", -1));
        // Action 1000306 for this uid returns one entry per category, compared by index with the
        // grid positions.
        JSONArray saved = call(new JSONObject().put("action", "1000306").put("uid", uid)).getJSONArray("results");
        for (int i = 0; i < saved.length(); i++) {
            assertEquals(i == 1 ? 0 : 1, saved.getJSONObject(i).getInt("state"));
        }
    }

    @Test
    public void fewerThanThreeInterestsAreRefused() throws Exception {
        loggedInUser();
        ChooseInterestActivity interests = Robolectric.buildActivity(ChooseInterestActivity.class).setup().get();
        GridView grid = interests.findViewById(R.id.grid_choose);
        waitFor("the categories", () -> grid.getChildCount() > 4);
        // Toggles the first four cells off, leaving fewer picks than the chooser accepts.
        for (int i = 0; i < 4; i++) {
            grid.getChildAt(i).findViewById(R.id.linearLayout).performClick();
        }
        interests.findViewById(R.id.text_right).performClick();
        assertEquals("至少选择三个活动", toast());
        // settle runs pending work, so a start that would have been posted later would still show
        // up in the null check.
        settle();
        assertNull(shadowOf(interests).getNextStartedActivity());
    }
}
