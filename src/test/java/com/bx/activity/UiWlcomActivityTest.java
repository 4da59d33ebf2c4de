/*
 * Walks the welcome pager, which has four pages with one radio button each and a checked button
 * that follows the current page, then taps tv through to LoginActivity. Once the welcome has been
 * shown, a new start screen skips it and routes straight to LoginActivity.
 */
package com.bx.activity;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.bx.activity.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiWlcomActivityTest extends AccountTestBase {

    @Test
    public void pagesThroughStartImagesThenLoginAndIsShownOnce() {
        UiWlcomActivity welcome = Robolectric.buildActivity(UiWlcomActivity.class).setup().get();
        ViewPager vp = welcome.findViewById(R.id.vp);
        RadioGroup rg = welcome.findViewById(R.id.rg);
        assertEquals(4, vp.getAdapter().getCount());
        assertEquals(4, rg.getChildCount());
        // Moving to index 2 must check the third radio button.
        vp.setCurrentItem(2);
        assertEquals(rg.getChildAt(2).getId(), rg.getCheckedRadioButtonId());

        welcome.findViewById(R.id.tv).performClick();
        assertEquals(LoginActivity.class.getName(), target(nextOf(welcome)));

        UiStartActivity start = Robolectric.buildActivity(UiStartActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), target(nextOf(start)));
    }
}
