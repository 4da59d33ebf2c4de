/*
 * Checks logout end to end under Robolectric: a logged-in user opens settings from the main screen
 * and confirms the exit dialog. The test then checks that a login screen is started, that both
 * screens finish, and that the stored account is cleared. Each screen is built from the intent the
 * previous one started, so each click has to come before the next build.
 */
package com.bx.activity.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import com.bx.activity.AccountTestBase;
import com.bx.activity.R;
import com.bx.activity.entity.MyEntity;
import com.bx.activity.ui.home.MainActivity;
import com.bx.activity.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends AccountTestBase {

    @Test
    public void logoutFromSettingsClearsUserAndReturnsToLogin() throws Exception {
        // A user is logged in first, so the later checks of a -1 id and empty fields show that
        // logout changed them.
        loggedInUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("loginFlag", 1)).setup().get();
        main.findViewById(R.id.text_setting).performClick();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, nextOf(main)).setup().get();

        setting.findViewById(R.id.layout_exit).performClick();
        // The settings work runs on the confirming button of the latest alert dialog, so the
        // assertions below rest on this click and not on the layout_exit click.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), target(nextOf(setting)));
        assertTrue(setting.isFinishing() && main.isFinishing());
        MyEntity me = new MyEntity(RuntimeEnvironment.getApplication());
        assertEquals(-1, me.getUserId());
        // Joining the two getters checks both in one assertion: if either the phone or the account
        // is non-empty, the sum is non-empty.
        assertEquals("", me.getLoginPhone() + me.getRegisterAccount());
    }
}
