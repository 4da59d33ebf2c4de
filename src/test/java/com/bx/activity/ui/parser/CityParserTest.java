/*
 * Builds the province, city and district tree with CityParser on the Robolectric application and
 * checks its shape. Every province name must end in 省 or 市 and have cities, every city name must
 * end in 市, link back to its province and have districts, and every district must link back to its
 * city. It also pins the province, city and district that the district dialog opens on.
 */
package com.bx.activity.ui.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bx.activity.entity.area.CityEntity;
import com.bx.activity.entity.area.DistrictEntity;
import com.bx.activity.entity.area.ProvinceEntity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CityParserTest {

    @Test
    public void shippedDataHasTheTreeTheDistrictDialogNeeds() {
        CityParser parser = new CityParser(RuntimeEnvironment.getApplication());
        // The tree is built by parser() before getProvinceItems is read, and the test keeps that
        // order.
        parser.parser();
        List<ProvinceEntity> provinces = parser.getProvinceItems();

        // At least three provinces are required, so the index 1 read below exists.
        assertTrue(provinces.size() >= 3);
        assertTrue(provinces.get(0).getCityItems().size() >= 2);
        for (ProvinceEntity province : provinces) {
            // The regex needs at least one character before the final 省 or 市. "山东省" passes, and a
            // bare "省" fails. The name is the failure message, so the offending entry is shown.
            assertTrue(province.getName(), province.getName().matches(".+[省市]"));
            assertFalse(province.getName(), province.getCityItems().isEmpty());
            for (CityEntity city : province.getCityItems()) {
                assertTrue(city.getName(), city.getName().endsWith("市"));
                // Back-links are checked with assertEquals against the same parent the loop is
                // walking, for cities and for districts.
                assertEquals(province, city.getProvince());
                assertFalse(city.getName(), city.getDistrictItems().isEmpty());
                for (DistrictEntity district : city.getDistrictItems()) {
                    assertEquals(city, district.getCity());
                }
            }
        }
        // SelectDistrictDialog's default: province 1, its city 1, that city's district 0
        ProvinceEntity province = provinces.get(1);
        assertEquals("山东省", province.getName());
        assertEquals("青岛市", province.getCityItems().get(1).getName());
        assertEquals("市南区", province.getCityItems().get(1).getDistrictItems().get(0).getName());
    }
}
