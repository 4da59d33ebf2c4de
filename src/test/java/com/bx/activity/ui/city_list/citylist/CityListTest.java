/*
 * Opens CityList with 青岛市 as the current city, finds a named city in either the full list or the
 * hot-city grid, taps it, and checks that the City static now holds that name and the screen is
 * finishing.
 */
package com.bx.activity.ui.city_list.citylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;

import com.bx.activity.R;
import com.bx.activity.entity.City;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CityListTest {

    @Test
    public void pickingACityFromTheFullListSetsIt() {
        pick(R.id.list_city, "烟台市");
    }

    @Test
    public void pickingAHotCitySetsIt() {
        pick(R.id.grid_hot_city, "北京市");
    }

    private static void pick(int listId, String name) {
        // Resetting the shared static first keeps a pass from coming from an earlier test's value.
        City.setCityname("青岛市");
        CityList activity = Robolectric.buildActivity(CityList.class).setup().get();
        AdapterView<?> list = (AdapterView<?>) activity.findViewById(listId);
        // Scans every row and keeps the last match; position stays -1 when the name is absent,
        // which the assertion reports by name.
        int position = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) {
                position = i;
            }
        }
        assertTrue(name + " listed", position >= 0);

        list.performItemClick(null, position, position);

        assertEquals(name, City.getCityname());
        assertTrue(activity.isFinishing());
    }
}
