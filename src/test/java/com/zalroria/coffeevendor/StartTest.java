package com.zalroria.coffeevendor;

import android.Manifest;

import com.next.easynavigation.view.EasyNavigationBar;
import com.zalroria.coffeevendor.activity.MainActivity;
import com.zalroria.coffeevendor.fragment.CostFragment;
import com.zalroria.coffeevendor.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        Host.prepare();
    }

    @Test
    public void startShowsThreeTabsAndATapShowsItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.waitUntil(() -> Host.requested("app_version"));
        assertTrue(java.util.Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));
        EasyNavigationBar bar = activity.findViewById(R.id.navigation_bar);
        assertTrue(visible(activity, HomeFragment.class));
        bar.selectTab(1, false);
        Host.waitUntil(() -> visible(activity, CostFragment.class));
        assertTrue(!visible(activity, HomeFragment.class));
    }

    private static boolean visible(MainActivity activity, Class<?> type) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return true;
            }
        }
        return false;
    }
}
