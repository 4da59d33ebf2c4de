/*
 * Drives the password-reset screen under Robolectric against the backend from AccountTestBase, and
 * checks what each reset does to later logins. Every test first registers a user. fill types the
 * phone, code and both passwords, then taps btn_zhaohui. askCode types the phone, taps the code
 * button, waits for the button's label to end with 秒 and then reads the code the server recorded
 * for that phone. The tests cover a reset started from the login screen, a code request made while
 * the server is stopped, and input mistakes that must leave the old password working.
 */
package com.bx.activity.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.bx.activity.AccountTestBase;
import com.bx.activity.R;
import com.bx.activity.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindPassActivityTest extends AccountTestBase {

    /**
     * All four fields are filled before btn_zhaohui is clicked, so the submit handler sees every
     * value at once.
     */
    private static void fill(FindPassActivity find, String phone, String code, String pw, String pw2) {
        type(find, R.id.zhaohui_edit_account, phone);
        type(find, R.id.edit_yanzhengma, code);
        type(find, R.id.zhaohui_edit_passWord, pw);
        type(find, R.id.zhaohui_edit_passWord2, pw2);
        find.findViewById(R.id.btn_zhaohui).performClick();
    }

    /** Asks for a code for the typed phone and returns the one the SMS (the stand-in) brought. */
    private static String askCode(FindPassActivity find, String phone) {
        type(find, R.id.zhaohui_edit_account, phone);
        find.findViewById(R.id.btn_yanzhengma).performClick();
        // The label ending in 秒 means the countdown has begun, so sentCode is read only after the
        // request has had its reply.
        waitFor("the auth code", () -> ((TextView) find.findViewById(R.id.btn_yanzhengma)).getText().toString()
                .endsWith("秒"));
        return life_service.Server.sentCode(phone);
    }

    @Test
    public void resetPasswordFromLoginThenOnlyTheNewOneLogsIn() throws Exception {
        String phone = newPhone();
        registerUser(phone, "oldpass1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.found_pass).performClick();
        // The reset screen is built from the intent that the login screen started, so it gets
        // whatever extras the login screen put there.
        FindPassActivity find = Robolectric.buildActivity(FindPassActivity.class, nextOf(login)).setup().get();

        fill(find, phone, askCode(find, phone), "newpass1", "newpass1");
        // The screen finishing is the sign that the reset reply was handled.
        waitFor("the reset", find::isFinishing);
        assertEquals("找回密码成功,请重新登录", toast());

        // login returns before the server replies, so the wait polls toast until the refusal of
        // the old password shows.
        login(phone, "oldpass1");
        waitFor("the old password refused", () -> "密码错误".equals(toast()));
        assertEquals(MainActivity.class.getName(), target(nextOf(login(phone, "newpass1"))));
    }

    @Test
    public void aCodeRequestThatFailsOnTheNetworkCanBeRepeated() throws Exception {
        String phone = newPhone();
        registerUser(phone, "oldpass1");
        FindPassActivity find = Robolectric.buildActivity(FindPassActivity.class).setup().get();
        View getCode = find.findViewById(R.id.btn_yanzhengma);
        // The server is down only around the first request; the finally block restarts it even if
        // the wait times out, so later steps and tests still have a backend.
        life_service.Server.stop();
        try {
            type(find, R.id.zhaohui_edit_account, phone);
            getCode.performClick();
            // The button turns clickable again once the failed request is handled; the askCode
            // that follows shows a second request still works.
            waitFor("the code button back", getCode::isClickable);
        } finally {
            startBackend();
        }
        askCode(find, phone);
    }

    @Test
    public void mistakesAreShownAndThePasswordStays() throws Exception {
        String phone = newPhone();
        registerUser(phone, "oldpass1");
        FindPassActivity find = Robolectric.buildActivity(FindPassActivity.class).setup().get();
        find.findViewById(R.id.btn_yanzhengma).performClick();
        assertEquals("请输入手机号", toast());
        // A phone with its first digit dropped is too short and gives a different toast than an
        // empty field.
        type(find, R.id.zhaohui_edit_account, phone.substring(1));
        find.findViewById(R.id.btn_yanzhengma).performClick();
        assertEquals("请输入完整手机号", toast());
        // Submit is still disabled before any code has been requested; after askCode it is
        // enabled, as checked below.
        assertFalse(find.findViewById(R.id.btn_zhaohui).isEnabled());

        String code = askCode(find, phone);
        // Guarantees a code that differs from the real one: if the real code is 000000, the wrong
        // one is 111111.
        String wrong = code.equals("000000") ? "111111" : "000000";
        fill(find, phone, wrong, "newpass1", "newpass1");
        waitFor("the server to refuse the code", () -> "失败".equals(toast()));
        fill(find, phone, code, "newpass1", "newpass2");
        // The password mismatch is caught on the device, so the toast is read at once without
        // waiting.
        assertEquals("两次密码不一致", toast());
        assertTrue(find.findViewById(R.id.btn_zhaohui).isEnabled());
        // settle lets pending work run, so the checks that follow see the final state rather than
        // a reply still in flight.
        settle();
        assertFalse(find.isFinishing());
        assertEquals(MainActivity.class.getName(), target(nextOf(login(phone, "oldpass1"))));
    }
}
