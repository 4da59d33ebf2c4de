package com.bx.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bx.activity.ui.login.LoginActivity;

import org.robolectric.Robolectric;

/** Helpers of the account job tests. */
public abstract class AccountTestBase extends AppTestBase {

    /** Waits for the screen to start another one and returns that intent. */
    protected static Intent nextOf(Activity activity) {
        waitFor("a screen after " + activity.getClass().getSimpleName(),
                () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Opens the login screen, types phone and password and taps 登录. */
    protected static LoginActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_account, phone);
        type(login, R.id.edit_passWord, password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
