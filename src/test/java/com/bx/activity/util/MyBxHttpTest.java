/*
 * Sends form posts through MyBxHttp.getBXhttp() to the host chosen by MyBxHttp.toHost and checks
 * the replies. The replies checked are an urlencoded JSON reply, byte-for-byte round trips of a
 * byte[] and a File upload, and an HTTP 404 delivered to onFailure. Each test goes through post,
 * which clears result and errorNo and puts the request JSON in the "bxjson" field with an optional
 * "image" part. post then waits through AppTestBase.waitFor until a callback has set one of those
 * fields. Both callbacks also assert that they run on the main looper. newPhone and registerUser,
 * also from AppTestBase, supply a fresh phone number and a registered uid.
 */
package com.bx.activity.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.bx.activity.AppTestBase;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.http.HttpParams;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** MyBxHttp against the backend stand-in, reached through the host setting. */
@RunWith(RobolectricTestRunner.class)
public class MyBxHttpTest extends AppTestBase {
    private static final String URL = "http://203.0.113.10:8080/life_service/userAction/service.do";
    /**
     * Written by onSuccess and read by the test. null means no success reply has arrived yet.
     */
    private String result;
    /**
     * Written by onFailure. Zero means no failure has arrived, which is why post resets it before
     * each request.
     */
    private int errorNo;

    @Test
    public void urlencodedPostReachesTheConfiguredHost() throws Exception {
        // Only the protocol is checked: toHost must turn this http URL into an https one.
        assertEquals("https", new URL(MyBxHttp.toHost(URL)).getProtocol());
        String phone = newPhone();
        post(URL, new JSONObject().put("action", "1000104").put("phone", phone).put("flag", 1), null);
        JSONObject reply = new JSONObject(result);
        // A successful 1000104 is expected to answer "2000104" with a 60-second effectiveTime. The
        // auth code itself must not be in the results.
        assertEquals("2000104", reply.getString("status"));
        assertEquals(60, reply.getJSONObject("results").getInt("effectiveTime"));
        assertFalse(reply.getJSONObject("results").has("authCode"));
    }

    @Test
    public void multipartCarriesBytesAndFiles() throws Exception {
        int uid = registerUser(newPhone(), "123456");
        // There are 3000 bytes of i*7 truncated to a byte, so values wrap: i=37 gives 259, stored
        // as 3. Unlike a constant fill, this pattern makes a cut, padded or shifted upload fail
        // assertArrayEquals.
        byte[] bytes = new byte[3000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 7);
        }
        JSONObject upload = new JSONObject().put("action", "1000108").put("uid", uid);
        post(URL, upload, bytes);
        // The reply's abbieheadimg URL is downloaded again and must hold exactly the uploaded
        // bytes.
        assertArrayEquals(bytes, fetch(new JSONObject(result).getJSONObject("results").getString("abbieheadimg")));

        // The same bytes go into a temporary file, so the File branch of post is checked against
        // the same expected array.
        File file = File.createTempFile("head", ".jpg");
        Files.write(file.toPath(), bytes);
        post(URL, upload, file);
        assertArrayEquals(bytes, fetch(new JSONObject(result).getJSONObject("results").getString("abbieheadimg")));
    }

    @Test
    public void httpErrorReachesOnFailure() throws Exception {
        // A path that does not exist must end in onFailure with 404, and onSuccess must never set
        // result.
        post("http://203.0.113.10:8080/life_service/none.do", new JSONObject().put("action", "1000201"), null);
        assertEquals(404, errorNo);
        assertEquals(null, result);
    }

    private void post(String url, JSONObject json, Object part) {
        // Both fields are reset because the wait condition below ends as soon as either is set. A
        // value left from the previous post would end the wait at once.
        result = null;
        errorNo = 0;
        HttpParams params = new HttpParams();
        params.put("bxjson", json.toString());
        // part may be null, a byte[] or a File. Anything else adds no "image" field.
        if (part instanceof byte[]) {
            params.put("image", (byte[]) part);
        } else if (part instanceof File) {
            params.put("image", (File) part);
        }
        MyBxHttp.getBXhttp().post(url, params, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                result = t;
            }

            @Override
            public void onFailure(int no, String msg) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                errorNo = no;
            }
        });
        // The condition holds once either callback has run.
        waitFor("the reply", () -> result != null || errorNo != 0);
    }

    /**
     * Reads the whole response body of a URL in 4096-byte chunks until read returns -1, then
     * closes the stream.
     */
    private static byte[] fetch(String url) throws Exception {
        InputStream in = new URL(url).openStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
