/*
 * Launches MainActivity and checks that start asks for the camera permission, that the bottom
 * navigation bar holds three tabs, and that tapping the second tab replaces HomeFragment with
 * CostFragment.
 */
package com.zalroria.coffeevendor;

import android.Manifest;
import android.view.ViewGroup;

import com.next.easynavigation.view.EasyNavigationBar;
import com.zalroria.coffeevendor.activity.MainActivity;
import com.zalroria.coffeevendor.fragment.CostFragment;
import com.zalroria.coffeevendor.fragment.HomeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final Host.Prepared host = new Host.Prepared();

    @Test
    public void startShowsThreeTabsAndATapShowsItsScreen() {
        MainActivity activity = Host.launch();
        assertTrue(java.util.Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));
        EasyNavigationBar bar = activity.findViewById(R.id.navigation_bar);
        // The tab views sit in the bar's child at index 1, so this depends on EasyNavigationBar's
        // own layout.
        ViewGroup tabs = (ViewGroup) bar.getChildAt(1);
        assertEquals(3, tabs.getChildCount());
        assertNotNull(Host.shown(activity, HomeFragment.class));
        tabs.getChildAt(1).performClick();
        Host.waitUntil(() -> Host.shown(activity, CostFragment.class) != null);
        // The tab swaps screens rather than adding one, so home is no longer shown.
        assertNull(Host.shown(activity, HomeFragment.class));
    }
}
