/*
 * Covers registration. One test reaches the register screen from login after a location update,
 * opens the agreement page, requests a code, registers with it, and then checks the phone and
 * place the server holds for the new user. fill types the phone, both passwords and the code, then
 * taps register. The other test feeds bad input step by step, checks each toast, and ends with the
 * server refusing a code that was never sent, leaving no stored user.
 */
package com.bx.activity.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.amap.api.location.AMapLocation;
import com.bx.activity.AccountTestBase;
import com.bx.activity.R;
import com.bx.activity.entity.MyEntity;
import com.bx.activity.entity.register.UserAuthCodeEntity;
import com.bx.activity.ui.MyWebViewActivity;
import com.bx.activity.ui.home.ChooseInterestActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends AccountTestBase {

    private static void fill(RegisterActivity reg, String phone, String pw, String pw2, String code) {
        type(reg, R.id.register_edit_account, phone);
        type(reg, R.id.register_edit_passWord, pw);
        type(reg, R.id.register_edit_passWord2, pw2);
        type(reg, R.id.edit_yanzhengma, code);
        reg.findViewById(R.id.btn_register).performClick();
    }

    @Test
    public void registerWithCodeFromLoginWhereTheDeviceIs() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The location goes straight into login's listener; its province, city and district must
        // reach the server with the registration, as checked at the end.
        AMapLocation here = new AMapLocation("gps");
        here.setProvince("山东省");
        here.setCity("青岛市");
        here.setDistrict("市南区");
        login.onLocationChanged(here);
        login.findViewById(R.id.btn_go_register).performClick();
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, nextOf(login)).setup().get();

        reg.findViewById(R.id.tv_yonghuxuzhi).performClick();
        MyWebViewActivity page = Robolectric.buildActivity(MyWebViewActivity.class, nextOf(reg)).setup().get();
        // The agreement url is the configured host string plus a fixed path.
        assertEquals(page.getString(R.string.life_service_host) + "/life_service/agreement.do",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        String phone = newPhone();
        type(reg, R.id.register_edit_account, phone);
        reg.findViewById(R.id.btn_yanzhengma).performClick();
        // codeResult is a private field read by reflection; it becomes non-null once the code
        // reply has been parsed.
        waitFor("the auth code", () -> ReflectionHelpers.getField(reg, "codeResult") != null);
        // the code goes by SMS (the stand-in), never in the reply to the device
        assertEquals("", ((UserAuthCodeEntity) ReflectionHelpers.getField(reg, "codeResult")).getAuthCode());
        // The code passed to fill is the one the server recorded for this phone.
        fill(reg, phone, "secret1", "secret1", life_service.Server.sentCode(phone));
        assertEquals(ChooseInterestActivity.class.getName(), target(nextOf(reg)));
        assertEquals("注册成功", toast());

        MyEntity me = new MyEntity(RuntimeEnvironment.getApplication());
        assertEquals(phone, me.getRegisterAccount());
        // Action 1000102 looks up the user by the id that MyEntity stored.
        JSONObject user = call(new JSONObject().put("action", "1000102").put("uid", me.getUserId()))
                .getJSONObject("results");
        assertEquals(phone, user.getString("phone"));
        // Joining the three fields with / checks all of them in one assert.
        assertEquals("山东省/青岛市/市南区",
                user.getString("province") + "/" + user.getString("city") + "/" + user.getString("area"));
    }

    @Test
    public void mistakesAreShownAndNothingIsRegistered() throws Exception {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String phone = newPhone();
        // Cutting two leading digits makes the phone too short; the code button stays clickable
        // afterwards, so no countdown started.
        type(reg, R.id.register_edit_account, phone.substring(2));
        reg.findViewById(R.id.btn_yanzhengma).performClick();
        assertEquals("请填写正确的手机号", toast());
        assertTrue(reg.findViewById(R.id.btn_yanzhengma).isClickable());

        // An empty second password is refused before any mismatch check.
        fill(reg, phone, "secret1", "", "123456");
        assertEquals("请完整填写信息", toast());
        fill(reg, phone, "secret1", "secret2", "123456");
        assertEquals("两次密码不一致", toast());
        // All local checks pass here. The code 123456 was never sent for this phone, and the
        // server's refusal comes back asynchronously, hence the wait.
        fill(reg, phone, "secret1", "secret1", "123456");
        waitFor("the server's answer", () -> "验证码错误".equals(toast()));
        assertNull(shadowOf(reg).getNextStartedActivity());
        assertFalse(reg.isFinishing());
        assertEquals(-1, new MyEntity(RuntimeEnvironment.getApplication()).getUserId());
    }
}
