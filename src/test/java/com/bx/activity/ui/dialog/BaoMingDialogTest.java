/*
 * Drives the sign-up dialog opened by MainDetail's right-hand button for two users: one logged in
 * with a phone on record, and one created through third-party login with no phone, whose form asks
 * for a phone and an auth code. Each incomplete submission must keep the dialog open with the
 * 信息不完整 toast; only name, a complete phone and the code the server sent together close it with
 * 报名成功.
 */
package com.bx.activity.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bx.activity.R;
import com.bx.activity.entity.MyEntity;
import com.bx.activity.ui.home.HomeTestBase;
import com.bx.activity.ui.home.MainDetail;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaoMingDialogTest extends HomeTestBase {

    @Test
    public void signUpNeedsANameAndWithoutAPhoneOnRecordAPhoneAndCode() throws Exception {
        // The activity is published by a separate user, so the logged-in user views it as a plain
        // applicant.
        int id = publish(registerUser(newPhone(), "123456"), "户外", token() + " 登山", "");
        loginAs(newPhone());
        Dialog known = openForm(id);
        known.findViewById(R.id.text_baoming).performClick();
        assertEquals("信息不完整", ShadowToast.getTextOfLatestToast());
        assertTrue(known.isShowing());

        // a third-party login has no phone on record: the form asks for phone and auth code
        int uid = call(new JSONObject().put("action", "1000110").put("openkey", token()).put("headimg", "")
                .put("name", "QQ用户")).getJSONObject("results").getInt("uid");
        // Clearing both the login phone and the register account, then storing the new uid, makes
        // the form treat this user as having no phone on record.
        MyEntity me = new MyEntity(RuntimeEnvironment.getApplication());
        me.setLoginPhone("");
        me.setRegisterAccount("");
        me.setUserId(uid);
        Dialog form = openForm(id);
        EditText phone = (EditText) form.findViewById(R.id.text_lianxi);
        EditText code = (EditText) form.findViewById(R.id.text_yzm);
        EditText name = (EditText) form.findViewById(R.id.edit_name);
        TextView getCode = (TextView) form.findViewById(R.id.get_yzm);
        assertEquals(View.VISIBLE, code.getVisibility());
        // Ten digits are one short of a full mobile number, so the code request is refused with a
        // toast.
        phone.setText("1391234567");
        getCode.performClick();
        assertEquals("请完整填写手机号", ShadowToast.getTextOfLatestToast());

        String number = newPhone();
        phone.setText(number);
        getCode.performClick();
        // The get-code label ending in 秒 shows the countdown started, meaning the request went
        // through.
        waitFor("the code countdown", () -> getCode.getText().toString().endsWith("秒"));
        name.setText("李雷");
        form.findViewById(R.id.text_baoming).performClick();
        // Name and phone without the code are still incomplete.
        assertEquals("信息不完整", ShadowToast.getTextOfLatestToast());

        // the code the phone receives by SMS (the stand-in)
        code.setText(life_service.Server.sentCode(number));
        // With the code filled in but the name cleared, the form is refused again and stays open.
        name.setText("");
        form.findViewById(R.id.text_baoming).performClick();
        assertEquals("信息不完整", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());

        name.setText("李雷");
        form.findViewById(R.id.text_baoming).performClick();
        waitFor("the sign-up", () -> !form.isShowing());
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the detail as logged in, taps the right-hand button and returns the latest dialog, so
     * that button must have opened one.
     */
    private static Dialog openForm(int activityId) {
        MainDetail d = openDetail(new Intent().putExtra("activityId", activityId).putExtra("loginFlag", 1));
        d.findViewById(R.id.text_right).performClick();
        return ShadowDialog.getLatestDialog();
    }
}
