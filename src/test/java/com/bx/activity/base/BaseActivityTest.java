package com.bx.activity.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bx.activity.LocalServer;
import com.bx.activity.R;
import com.bx.activity.ui.menu.MessageDetailActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The base activity binds views before initWidget, and replies reach the screen afterwards. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    private HttpServer server;

    @Before
    public void start() throws Exception {
        server = LocalServer.start(exchange -> {
            byte[] reply = ("{\"status\":\"2000305\",\"message\":\"\",\"results\":"
                    + "{\"messtitle\":\"标题\",\"context\":\"内容\",\"msgtime\":\"2026-12-17\",\"aimtype\":\"活动\"}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            OutputStream out = exchange.getResponseBody();
            out.write(reply);
            out.close();
        });
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void viewsAreBoundBeforeInitWidget() throws Exception {
        Intent intent = new Intent().putExtra("messageId", 5);
        MessageDetailActivity activity = Robolectric.buildActivity(MessageDetailActivity.class, intent)
                .setup().get();
        // set in initWidget through bound fields
        assertEquals("消息详情", ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.diandian).getVisibility());
        TextView title = activity.findViewById(R.id.message_title);
        long deadline = System.currentTimeMillis() + 10000;
        while (title.getText().length() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("标题", title.getText().toString());
        assertEquals("【活动】", ((TextView) activity.findViewById(R.id.message_leixing)).getText().toString());
    }
}
