/*
 * Creates three small files in the public Pictures directory and opens XinDeImageSelectActivity
 * with the extra "key" set to 2. It clicks all three grid items, then text_right, and checks the
 * result. The activity must finish with RESULT_OK. Its "select_result" list must hold exactly the
 * first two grid items in click order, all of them among the created files.
 */
package com.bx.activity.weigt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;

import com.bx.activity.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class XinDeImageSelectActivityTest {

    @Test
    public void returnsThePickedFilesUpToKey() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The directory is created when it does not exist yet. The assertion fails if neither
        // check succeeds.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        List<String> files = Arrays.asList(image(dir, "a.jpg"), image(dir, "b.png"), image(dir, "c.jpg"));
        // "key" is the most items the activity accepts, so only two of the three clicks should
        // count.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XinDeImageSelectActivity.class).putExtra("key", 2);
        XinDeImageSelectActivity activity = Robolectric.buildActivity(XinDeImageSelectActivity.class, intent).setup().get();

        GridView grid = (GridView) activity.findViewById(R.id.grid_image);
        // The grid must show exactly the three files written here.
        assertEquals(3, grid.getCount());
        // performItemClick is given no view, and the position doubles as the id.
        for (int i = 0; i < 3; i++) {
            grid.performItemClick(null, i, i); // the third is over "key" and refused
        }
        activity.findViewById(R.id.text_right).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        List<String> result = shadow.getResultIntent().getStringArrayListExtra("select_result");
        // Expected items are read from the grid rather than the file list, because grid order need
        // not be a, b, c.
        assertEquals(Arrays.asList(grid.getItemAtPosition(0), grid.getItemAtPosition(1)), result);
        // A second check ties the returned paths to the files this test wrote.
        assertTrue(files.containsAll(result));
        assertTrue(activity.isFinishing());
    }

    private static String image(File dir, String name) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Three bytes are written, so each file exists but holds no real image data.
            out.write(new byte[]{1, 2, 3});
        }
        return file.getAbsolutePath();
    }
}
