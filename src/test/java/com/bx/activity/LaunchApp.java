package com.bx.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host: `mvn -B test -Dtest=LaunchApp` launches UiStartActivity against the
 * backend stand-in (started here unless one already serves 127.0.0.1:8080) and prints where it lands.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp extends AppTestBase {

    @Test
    public void launch() {
        UiStartActivity start = Robolectric.buildActivity(UiStartActivity.class).setup().get();
        waitFor("the start screen to route", () -> shadowOf(start).peekNextStartedActivity() != null);
        Intent next = shadowOf(start).getNextStartedActivity();
        Activity landed = Robolectric.buildActivity(
                (Class<? extends Activity>) classOf(next), next).setup().get();
        System.out.println("UiStartActivity -> " + landed.getClass().getName()
                + (landed.isFinishing() ? " (finished)" : " (showing)"));
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
