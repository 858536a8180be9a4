/*
 * Verifies MainActivity's back-key rule. A first press shows a hint toast. A second press more
 * than two seconds later only repeats the hint. A third press right after that finishes the
 * activity and exits with status 0. The replaced SecurityManager is restored in finally, so later
 * tests in the JVM run under the previous manager.
 */
package com.zalroria.coffeevendor;

import android.view.KeyEvent;

import com.zalroria.coffeevendor.activity.MainActivity;

import java.security.Permission;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** Back twice exits. The app's System.exit(0) would end the test JVM, so a security manager turns it into an exception. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    @Rule
    public final Host.Prepared host = new Host.Prepared();

    @Test
    public void backOnceHintsAgainWithinTwoSecondsExits() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Left empty so that installing this manager refuses nothing the test or Robolectric
            // needs; only checkExit below objects.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertTrue(activity.dispatchKeyEvent(back));
            assertEquals("もう一度クリックして終了します", ShadowToast.getTextOfLatestToast());
            // 2100 ms puts the next press past the two-second window, with a 100 ms margin.
            Thread.sleep(2100);
            assertTrue(activity.dispatchKeyEvent(back)); // more than 2 s later: only the hint again
            assertEquals(2, ShadowToast.shownToastCount());
            assertFalse(activity.isFinishing());
            // This press follows the previous one at once, inside the window, so the app's exit
            // call throws out of dispatchKeyEvent.
            SecurityException exit = assertThrows(SecurityException.class, () -> activity.dispatchKeyEvent(back));
            assertEquals("exit 0", exit.getMessage());
            // The activity is already finishing, which shows that finish ran before the exit call
            // threw.
            assertTrue(activity.isFinishing());
        } finally {
            System.setSecurityManager(previous);
        }
    }
}
