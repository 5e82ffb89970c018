/*
 * Starts the app under Robolectric through Screens.launchApp and checks its first screen. The
 * application object must be an ExampleApplication, the toolbar must carry the expected title, and
 * the subject grid must show six items.
 */
package com.fenvobex.ncertsolutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsTitleAndSixSubjects() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ExampleApplication);
        Activity activity = Screens.launchApp();
        MaterialToolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Class 7 All Ncert Solutions", toolbar.getTitle().toString());
        RecyclerView grid = activity.findViewById(R.id.recycler_view_main);
        assertEquals(6, grid.getAdapter().getItemCount());
        // Counting the attached item views as well as the adapter's items makes the test fail if
        // the adapter holds six subjects but the grid has not laid them out by the time the launch
        // returns.
        assertEquals(6, grid.getChildCount());
    }
}
