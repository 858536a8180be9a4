/*
 * Starts MainActivity against the shared VendorServer and checks which requests each start sends.
 * It reads the server's request log from a counter that setUp sets and newRequests advances.
 * startAndSettle waits until the loading layer is hidden and then until HTTP and the main looper
 * are quiet, so the log is complete before it is read. The cases are a first start against a later
 * one, a refused login with its reload button, an update downloaded to the installer, and the
 * recheck of orders left undone.
 */
package com.zalroria.coffeevendor;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalroria.coffeevendor.activity.MainActivity;
import com.zalroria.coffeevendor.entity.OrderRecord;
import com.zalroria.coffeevendor.greendao.controller.OrderRecordController;
import com.zalroria.coffeevendor.interfaces.ResultCallBack;
import com.zalroria.coffeevendor.utils.Constant;
import com.zalroria.coffeevendor.utils.RequestDataCom;
import com.zalroria.coffeevendor.utils.UpdateApkDialog;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.zip.ZipFile;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.VendorServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the home screen does at start (login chain, app update, unfinished orders). */
@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {
    /**
     * The Robolectric application; its shadow records activities started from it, such as the
     * installer intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private VendorServer server;
    /**
     * The number of server requests already checked; newRequests returns only the requests after
     * this count.
     */
    private int seen;

    @Rule
    public final Host.Prepared host = new Host.Prepared();

    @Before
    public void setUp() throws Exception {
        server = Host.server();
        // The server lives for the whole JVM, so requests from earlier tests are skipped here
        // rather than cleared.
        seen = server.requests().size();
    }

    @Test
    public void firstStartRegistersLogsInAndChecksVersionLaterStartsOnlyLogIn() throws Exception {
        MainActivity activity = startAndSettle();
        assertEquals(Arrays.asList("register", "login", "app_version"), newRequests());
        assertNotNull(server.customer(Constant.getUserAccount()));
        assertFalse(Constant.getToken().isEmpty());
        assertFalse(reloadButton(activity.getWindow().getDecorView()).isShown());
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateApkDialog); // same version: no update

        // The second start sends no register request, so the first start's registration is kept
        // between starts in the same test.
        startAndSettle();
        assertEquals(Arrays.asList("login", "app_version"), newRequests());
    }

    @Test
    public void refusedLoginShowsReloadAndATapRegistersAnew() throws Exception {
        Constant.setRegisterStatus(true); // as a previous install left it, for an account the server lost
        Constant.setUserAccount("CV-GONE");
        MainActivity activity = startAndSettle();
        // The refused login ends the chain: no version request follows, and the reload button
        // becomes visible.
        assertEquals(Arrays.asList("login"), newRequests());
        assertTrue(reloadButton(activity.getWindow().getDecorView()).isShown());

        reloadButton(activity.getWindow().getDecorView()).performClick();
        // Three new requests are awaited because the tap runs the full register, login and version
        // chain again.
        Host.waitUntil(() -> server.requests().size() >= seen + 3);
        assertEquals(Arrays.asList("register", "login", "app_version"), newRequests());
        assertNotNull(server.customer(Constant.getUserAccount()));
        assertFalse(Constant.getToken().isEmpty());
    }

    @Test
    public void newerVersionDownloadsWithProgressAndStartsTheInstaller() throws Exception {
        // Set above the value restored in finally, so home offers the update dialog. The value is
        // reset because the server is shared by every test in the JVM.
        server.setVersionCode(6);
        try {
            startAndSettle();
            Host.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateApkDialog);
            ShadowDialog.getLatestDialog().findViewById(R.id.update_positive).performClick();
            Intent[] started = new Intent[1];
            // Keeps polling until an ACTION_VIEW intent appears and skips other activity starts.
            // The array carries the intent out of the lambda.
            Host.waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                    && Intent.ACTION_VIEW.equals(started[0].getAction()));
            Intent install = started[0];
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The downloaded file must open as a zip that holds version.txt, which shows the body
            // was written to disk whole.
            try (ZipFile apk = new ZipFile(install.getData().getPath())) {
                assertNotNull(apk.getEntry("version.txt"));
            }
            // The latest dialog is now the progress dialog. It must read 100% and already be
            // closed.
            Dialog progress = ShadowDialog.getLatestDialog();
            assertEquals("進捗状況の更新（100%）", ((TextView) progress.findViewById(R.id.download_text)).getText().toString());
            assertFalse(progress.isShowing());
        } finally {
            server.setVersionCode(5);
        }
    }

    @Test
    public void undoneOrdersAreCheckedAndMarkedCompleteOthersLeft() throws Exception {
        // Two orders through the app's own requests; the first is paid and started, then left "undone"
        // as the success screen leaves it, the second stays "unpaid".
        request(cb -> RequestDataCom.getMacAddress(app, "CM0001", cb));
        String started = createOrder();
        String unpaid = createOrder();
        // Only the first order is marked paid on the server; the second keeps its unpaid state
        // both on the server and locally.
        assertTrue(server.markPaid(started));
        request(cb -> RequestDataCom.onCompleteOrder(app, started, cb));
        OrderRecordController records = OrderRecordController.getInstance(app);
        OrderRecord record = records.searchByWhere(app, started);
        record.setOrder_status("undone");
        records.updateData(app, record);

        startAndSettle();
        // The wait polls the local record, and the next assertion checks that the server agrees.
        // The unpaid order must not be changed by the recheck.
        Host.waitUntil(() -> "complete".equals(records.searchByWhere(app, started).getOrder_status()));
        assertEquals("complete", server.orderStatus(started));
        assertEquals("unpaid", records.searchByWhere(app, unpaid).getOrder_status());
    }

    /**
     * Requests a new order with the arguments stripe and 1, then reads the code the app stored in
     * Constant. Because request waits for the callback, that code belongs to this order.
     */
    private String createOrder() {
        request(cb -> RequestDataCom.getOrderCodeAndPaymentData(app, "stripe", 1, cb));
        return Constant.getOrderCode();
    }

    /**
     * Passes the app request a callback that records its status, then runs the main looper until
     * the callback fires. It fails unless the callback reported success. The one-element array
     * lets the lambda set a value the test reads.
     */
    private static void request(Consumer<ResultCallBack> call) {
        Boolean[] ok = new Boolean[1];
        call.accept((status, result) -> ok[0] = status);
        Host.waitUntil(() -> ok[0] != null);
        assertTrue(ok[0]);
    }

    private MainActivity startAndSettle() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Constant.gifLayout is the loading layer that home hides when its start chain ends;
        // settle then waits for any remaining HTTP replies.
        Host.waitUntil(() -> Constant.gifLayout.getVisibility() == View.GONE);
        Host.settle();
        return activity;
    }

    private List<String> newRequests() {
        List<String> all = server.requests();
        // Example: with seen at 3 and six requests logged, returns the last three and sets seen to
        // 6.
        List<String> fresh = all.subList(seen, all.size());
        seen = all.size();
        return fresh;
    }

    /**
     * Searches depth-first for the TextView whose text starts with the reload prompt and returns
     * its parent, the clickable container. Returns null when no such text is found.
     */
    private static View reloadButton(View view) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith("このページをクリック")) {
            return (View) view.getParent();
        }
        // The loop condition is false at once for a view that is not a group, so a leaf with
        // another text falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = reloadButton(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
