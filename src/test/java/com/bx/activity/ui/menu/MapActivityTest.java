/*
 * Checks MapActivity's confirm button against the static stores in Entity and FaqiEntity. With
 * dituTag 1, a location handed to the screen plus a typed address are written to the end-place
 * fields and the screen finishes. With no address, nothing is written and the screen stays. The
 * stores are static and outlive a single test, so each test first blanks the fields it reads.
 */
package com.bx.activity.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.bx.activity.R;
import com.bx.activity.entity.Entity;
import com.bx.activity.entity.FaqiEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    @Test
    public void confirmWritesTheEndPlaceForTag1() {
        // The start-place fields are blanked too, so the final checks can prove that tag 1 leaves
        // them untouched.
        Entity.setDidian1("");
        Entity.setDidian2("");
        FaqiEntity.setKaishi_jigndu("");
        FaqiEntity.setJieshu_jigndu("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtra("dituTag", 1);
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, intent).setup().get();

        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(36.06);
        location.setLongitude(120.38);
        location.setProvince("山东省");
        location.setCity("青岛市");
        location.setDistrict("市南区");
        location.setErrorCode(0);
        // onLocationChanged is called directly with a location built here, so the coordinates and
        // region names come from these setters; error code 0 is set explicitly before the call.
        activity.onLocationChanged(location);
        ((EditText) activity.findViewById(R.id.edit_address)).setText("五四广场");
        // Typing alone writes nothing; only the confirm click copies the address into the store.
        assertEquals("", Entity.getDidian2());

        activity.findViewById(R.id.btn_ok).performClick();

        assertEquals("五四广场", Entity.getDidian2());
        // Coordinates are stored as strings in plain decimal form: 120.38 goes to the end
        // longitude and 36.06 to the end latitude.
        assertEquals("120.38", FaqiEntity.getJieshu_jigndu());
        assertEquals("36.06", FaqiEntity.getJieshu_weidu());
        assertEquals("山东省", FaqiEntity.getEndProvince());
        assertEquals("青岛市", FaqiEntity.getEndCity());
        assertEquals("市南区", FaqiEntity.getEndDistrict());
        assertEquals("", Entity.getDidian1());
        assertEquals("", FaqiEntity.getKaishi_jigndu());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyAddressIsNotConfirmed() {
        Entity.setDidian1("");
        // Built without an intent, so there is no dituTag extra and the address field is left as
        // the screen starts.
        MapActivity activity = Robolectric.buildActivity(MapActivity.class).setup().get();

        activity.findViewById(R.id.btn_ok).performClick();

        assertEquals("", Entity.getDidian1());
        assertFalse(activity.isFinishing());
    }
}
