/*
 * Starts MessageDetailActivity and checks the title text and the diandian view's visibility that
 * initWidget sets through its view fields; these only come out right if the fields were bound
 * before initWidget ran.
 */
package com.bx.activity.base;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bx.activity.R;
import com.bx.activity.ui.menu.MessageDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The base activity binds views before initWidget. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void viewsAreBoundBeforeInitWidget() {
        Intent intent = new Intent().putExtra("messageId", 5);
        MessageDetailActivity activity = Robolectric.buildActivity(MessageDetailActivity.class, intent)
                .setup().get();
        // set in initWidget through bound fields
        assertEquals("消息详情", ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.diandian).getVisibility());
    }
}
