package com.bx.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.bx.activity.entity.MyEntity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;
import java.util.function.BooleanSupplier;

/**
 * Base of the job tests: the backend stand-in runs on the app's configured host (life_service_host),
 * and replies reach the screens through the real MyBxHttp once the main looper runs.
 */
public abstract class AppTestBase {
    private static final Random RANDOM = new Random();

    @Before
    public void startBackend() {
        life_service.Server.start(URI.create(host()).getPort());
    }

    /** The app's setting that points it at its backend. */
    protected static String host() {
        return RuntimeEnvironment.getApplication().getString(R.string.life_service_host);
    }

    /** Pulls the list down (refresh) or up (next page) through the screen's own listener. */
    @SuppressWarnings("unchecked")
    protected static void pull(PullToRefreshListView list, boolean up) throws Exception {
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        OnRefreshListener2<ListView> listener = (OnRefreshListener2<ListView>) f.get(list);
        if (up) {
            listener.onPullUpToRefresh(list);
        } else {
            listener.onPullDownToRefresh(list);
        }
    }

    /** A pull-up as a finger makes it: the list starts refreshing, then asks for the next page. */
    protected static void pullUp(PullToRefreshListView list) throws Exception {
        list.setRefreshing(false);
        pull(list, true);
    }

    /** Runs the main looper until the condition holds; fails after 15 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Text of the latest BaseActivity.showMessage toast, or null if none was shown. */
    protected static String toast() {
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast()
                .getView().findViewById(R.id.txtToastContent)).getText().toString();
    }

    /** Lets a request that should change nothing come back, so its absence of effect can be seen. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A phone number no other test uses. */
    protected static String newPhone() {
        return "139" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    /** Arranges state by calling the stand-in directly, as another user's device would. */
    protected static JSONObject call(JSONObject request) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(
                host() + "/life_service/activityAction/service.do").openConnection();
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = conn.getOutputStream();
        out.write(("bxjson=" + URLEncoder.encode(request.toString(), "UTF-8")).getBytes("UTF-8"));
        out.close();
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) {
            body.write(buf, 0, n);
        }
        in.close();
        return new JSONObject(body.toString("UTF-8"));
    }

    /** Registers a user through the stand-in (auth code, then register); returns the user id. */
    protected static int registerUser(String phone, String password) throws Exception {
        call(new JSONObject().put("action", "1000104").put("phone", phone).put("flag", 1));
        String code = life_service.Server.sentCode(phone);
        return call(new JSONObject().put("action", "1000103").put("phone", phone).put("password", password)
                .put("province", "").put("city", "").put("area", "").put("authCode", code)).getInt("results");
    }

    /** Registers a user and stores it in the app as logged in; returns the user id. */
    protected static int loggedInUser() throws Exception {
        String phone = newPhone();
        int uid = registerUser(phone, "123456");
        MyEntity me = new MyEntity(RuntimeEnvironment.getApplication());
        me.setLoginFlag(1);
        me.setUserId(uid);
        me.setRegisterAccount(phone);
        return uid;
    }
}
