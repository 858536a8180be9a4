/*
 * Checks single rules directly, without going through screens. They cover the QR text check in
 * HomeFragment, an RSA-encrypted register body spanning several blocks, the channels
 * PaymentListViewModel keeps for the installed apps and NFC, and the multipart body UploadUtils
 * sends. Where a request must not be made, the server's request count is taken before and compared
 * after. The upload test runs its own local HttpServer, so the boundary and body UploadUtils
 * writes can be inspected exactly.
 */
package com.zalroria.coffeevendor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.zalroria.coffeevendor.activity.MainActivity;
import com.zalroria.coffeevendor.adapter.PayMethodsListAdapter;
import com.zalroria.coffeevendor.entity.PayMethodsEntity;
import com.zalroria.coffeevendor.fragment.HomeFragment;
import com.zalroria.coffeevendor.model.PaymentListViewModel;
import com.zalroria.coffeevendor.utils.Constant;
import com.zalroria.coffeevendor.utils.RequestDataCom;

import com.sun.net.httpserver.HttpServer;
import com.zalroria.coffeevendor.http.UploadUtils;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import standin.server.VendorServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Rule
    public final Host.Prepared host = new Host.Prepared();

    @Test
    public void qrTextMustBeAMachineLink() throws Exception {
        // Built directly rather than through Host.launch, and HomeFragment is found among the
        // activity's fragments so its result handler can be called.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        VendorServer server = Host.server();
        int scans = Collections.frequency(server.requests(), "scan_qr_code");
        // The first text lacks the scheme and the second has a doubled question mark; both must be
        // refused with a toast.
        for (String bad : new String[]{"vendor-api.example/QRC?CM0001", "http://vendor-api.example/QRC??CM0001"}) {
            // Reset each time so the assertion reads the toast from this text, not the one before.
            ShadowToast.reset();
            home.onActivityResult(99, 100, new Intent().putExtra("QR_CODE", bad));
            assertEquals(bad, "正しいQRコードをスキャンしてください", ShadowToast.getTextOfLatestToast());
        }
        // An unchanged scan_qr_code count shows that neither bad text reached the server.
        assertEquals(scans, Collections.frequency(server.requests(), "scan_qr_code"));
    }

    @Test
    public void aBodyOfSeveralRsaBlocksReachesTheServerIntact() throws Exception {
        String model = "Model-0123456789".repeat(20); // 320 bytes: three 117-byte blocks and more
        // The model is sent in the register body, which the server then stores as mobile_brand, so
        // the equality at the end holds only if every block was decrypted and joined in order.
        ShadowBuild.setModel(model);
        List<Boolean> done = new ArrayList<>();
        // The callback's ok flag is collected so the test thread can wait for completion and then
        // check it.
        RequestDataCom.onRegister(RuntimeEnvironment.getApplication(), (ok, result) -> done.add(ok));
        Host.waitUntil(() -> !done.isEmpty());
        assertTrue(done.get(0));
        assertEquals(model, Host.server().customer(Constant.getUserAccount()).getString("mobile_brand"));
    }

    @Test
    public void payListKeepsInstalledAlipayDropsMissingWechatAndAddsNoNfcWithoutIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = Constant.ALI_PACKAGE;
        shadowOf(activity.getPackageManager()).installPackage(alipay);
        Constant.getInstalledApps(activity);
        // Alipay installed, WeChat not installed and NFC off should give six channels with no
        // WeChat and no NFC entry.
        Constant.setIsExistNFC(false);
        assertEquals(List.of("stripe", "payjp", "line", "paypay", "google", "alipay"), payMethods(activity));
    }

    @Test
    public void uploadSendsOneWellFormedMultipartBodyAndReportsAFailure() throws Exception {
        List<String> bodies = new CopyOnWriteArrayList<>(), results = new CopyOnWriteArrayList<>();
        // Port 0 picks a free port. The handler stores the boundary from Content-Type and the raw
        // body joined by a bar, so the test can split them later.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/upload", exchange -> {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            bodies.add(type.substring(type.indexOf("boundary=") + 9) + "|" + new String(exchange.getRequestBody().readAllBytes()));
            // The listener is expected to receive done, the first data element and the type given,
            // here "true stored head".
            byte[] reply = "{\"done\":true,\"data\":[\"stored\"]}".getBytes();
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        http.start();
        String url = "http://127.0.0.1:" + http.getAddress().getPort();
        File image = File.createTempFile("cup", ".png"), video = File.createTempFile("cup", ".mp4");
        Files.writeString(image.toPath(), "IMAGE");
        Files.writeString(video.toPath(), "VIDEO");
        UploadUtils.setImageOnClickListener((done, data, type) -> results.add(done + " " + data + " " + type));
        // Field values mix a String and an Integer, so the body must write both kinds.
        UploadUtils.uploadFile(new ArrayList<>(List.of(image)), new ArrayList<>(List.of(video)), url + "/upload",
                new ArrayList<>(List.of("name", "size")), new ArrayList<>(List.of("cup", 2)), "head");
        Host.waitUntil(() -> results.size() == 1);
        assertEquals("true stored head", results.get(0));
        String boundary = bodies.get(0).substring(0, bodies.get(0).indexOf('|'));
        // Splitting on "--" plus the boundary with limit -1 keeps every piece. The first piece,
        // before the first boundary, is skipped. Each field piece must begin with a form-data
        // header and end in CRLF and is mapped to its quoted name. The last piece is the closing
        // "--\r\n", so the order is fields, image, video, then close.
        String[] parts = bodies.get(0).substring(boundary.length() + 1).split("--" + boundary, -1);
        assertEquals(List.of("name", "size", "image", "video", "--\r\n"), Arrays.stream(parts).skip(1)
                .map(p -> p.startsWith("\r\nContent-Disposition: form-data; name=\"") && p.endsWith("\r\n")
                        ? p.split("\"")[1] : p).collect(Collectors.toList()));

        // No context is mapped at /gone, so the server answers with an error and the listener gets
        // done false with null in the type position.
        UploadUtils.uploadFile(null, null, url + "/gone", null, null, "");
        Host.waitUntil(() -> results.size() == 2);
        assertTrue(results.get(1), results.get(1).startsWith("false ") && results.get(1).endsWith(" null"));
        http.stop(0);
    }

    private static List<String> payMethods(Activity activity) {
        // payMethods builds the view model by hand, setting the context and an empty adapter that
        // getPayMethods uses. The timer appearing is taken as the sign that the channels are
        // filled, and it is cancelled so it cannot fire after the test.
        PaymentListViewModel vm = new PaymentListViewModel(activity.getApplication());
        vm.mContext = activity;
        vm.payMethodsListAdapter = new PayMethodsListAdapter(activity, new ArrayList<>());
        vm.getPayMethods();
        Host.waitUntil(() -> vm.cdTimer != null);
        vm.cdTimer.cancel();
        return vm.mPayMethods.stream().map(PayMethodsEntity.ResponseDataBean::getChannel).collect(Collectors.toList());
    }
}
