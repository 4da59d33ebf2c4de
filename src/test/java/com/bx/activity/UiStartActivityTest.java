/*
 * Checks where UiStartActivity routes as stored account state grows: nothing stored opens the
 * welcome screen, a login flag alone opens LoginActivity, and a flag plus user id opens
 * MainActivity. The MyEntity writes carry over between starts within the one test, so the three
 * checks depend on running in this order.
 */
package com.bx.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bx.activity.entity.MyEntity;
import com.bx.activity.ui.home.MainActivity;
import com.bx.activity.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UiStartActivityTest extends AccountTestBase {

    /**
     * Builds a fresh start screen, takes the intent it launched, then waits until it is finishing,
     * so each route is read only after the hand-off.
     */
    private static Intent routeOfStart() {
        UiStartActivity start = Robolectric.buildActivity(UiStartActivity.class).setup().get();
        Intent next = nextOf(start);
        waitFor("the start screen to finish", start::isFinishing);
        return next;
    }

    @Test
    public void routesByStoredFlagAndUser() throws Exception {
        assertEquals(UiWlcomActivity.class.getName(), target(routeOfStart()));

        MyEntity me = new MyEntity(RuntimeEnvironment.getApplication());
        me.setLoginFlag(1);
        assertEquals(LoginActivity.class.getName(), target(routeOfStart()));

        // With a user id stored as well, the start screen goes home and passes loginFlag 1 along.
        me.setUserId(loggedInUser());
        Intent main = routeOfStart();
        assertEquals(MainActivity.class.getName(), target(main));
        assertEquals(1, main.getIntExtra("loginFlag", -1));
    }
}
