package com.zalroria.coffeevendor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.clj.fastble.BleManager;
import com.zalroria.coffeevendor.activity.MainActivity;
import com.zalroria.coffeevendor.adapter.PayMethodsListAdapter;
import com.zalroria.coffeevendor.entity.OrderRecord;
import com.zalroria.coffeevendor.entity.PayMethodsEntity;
import com.zalroria.coffeevendor.fragment.HomeFragment;
import com.zalroria.coffeevendor.greendao.controller.OrderRecordController;
import com.zalroria.coffeevendor.model.PaymentListViewModel;
import com.zalroria.coffeevendor.utils.Constant;
import com.zalroria.coffeevendor.utils.RequestDataCom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import standin.machine.Peripherals;
import standin.server.VendorServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @After
    public void tearDown() {
        BleManager.getInstance().destroy();
        Peripherals.clear();
    }

    @Test
    public void qrTextMustBeAMachineLink() throws Exception {
        Host.prepare();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        VendorServer server = Host.server();
        int scans = Collections.frequency(server.requests(), "scan_qr_code");
        for (String bad : new String[]{"http://vendor-api.example/QRC?", "http://vendor-api.example/QRC??CM0001",
                "http://vendor-api.example/CM?CM0001",
                "vendor-api.example/QRC?CM0001", "http://vendor-api.example/QRC"}) {
            ShadowToast.reset();
            home.onActivityResult(99, 100, new Intent().putExtra("QR_CODE", bad));
            assertEquals(bad, "正しいQRコードをスキャンしてください", ShadowToast.getTextOfLatestToast());
        }
        home.onActivityResult(99, 100, new Intent().putExtra("QR_CODE", Host.QR_TEXT));
        Host.waitUntil(() -> Collections.frequency(server.requests(), "scan_qr_code") > scans);
        assertEquals("CM0001", Constant.getQRCode());
    }

    @Test
    public void aBodyOfSeveralRsaBlocksReachesTheServerIntact() throws Exception {
        Host.prepare();
        String model = "Model-0123456789".repeat(20); // 320 bytes: three 117-byte blocks and more
        ShadowBuild.setModel(model);
        List<Boolean> done = new ArrayList<>();
        RequestDataCom.onRegister(RuntimeEnvironment.getApplication(), (ok, result) -> done.add(ok));
        Host.waitUntil(() -> !done.isEmpty());
        assertTrue(done.get(0));
        assertEquals(model, Host.server().customer(Constant.getUserAccount()).getString("mobile_brand"));
    }

    @Test
    public void payListDropsAppsNotInstalledAndAppleAndAddsNfc() throws Exception {
        Host.prepare();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        install(activity, Constant.WX_PACKAGE);
        Constant.setIsExistNFC(false);
        assertEquals(List.of("stripe", "payjp", "line", "paypay", "google", "wechat"), payMethods(activity));
        install(activity, Constant.ALI_PACKAGE);
        Constant.setIsExistNFC(true);
        assertEquals(List.of("stripe", "payjp", "line", "paypay", "google", "wechat", "alipay", "NFC"),
                payMethods(activity));
    }

    private static void install(Activity activity, String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        shadowOf(activity.getPackageManager()).installPackage(info);
        Constant.getInstalledApps(activity);
    }

    private static List<String> payMethods(Activity activity) {
        PaymentListViewModel vm = new PaymentListViewModel(activity.getApplication());
        vm.mContext = activity;
        vm.payMethodsListAdapter = new PayMethodsListAdapter(activity, new ArrayList<>());
        vm.getPayMethods();
        Host.waitUntil(() -> vm.cdTimer != null);
        vm.cdTimer.cancel();
        return vm.mPayMethods.stream().map(PayMethodsEntity.ResponseDataBean::getChannel).collect(Collectors.toList());
    }

    @Test
    public void orderRecordQueries() {
        Context app = RuntimeEnvironment.getApplication();
        OrderRecordController records = OrderRecordController.getInstance(app);
        String[][] rows = {{"O1", "undone"}, {"O2", "complete"}, {"O3", "unpaid"}};
        for (String[] row : rows) {
            OrderRecord r = new OrderRecord();
            r.setOrder_code(row[0]);
            r.setOrder_status(row[1]);
            records.insertOrReplace(app, r);
        }
        assertNull(records.searchByWhere(app, "O9"));
        assertEquals(List.of("O1"), codes(records.getUndoneOrderList(app)));
        OrderRecord o3 = records.searchByWhere(app, "O3");
        o3.setOrder_status("undone");
        records.updateData(app, o3);
        assertEquals(List.of("O1", "O3"), codes(records.getUndoneOrderList(app)));
    }

    private static List<String> codes(List<OrderRecord> list) {
        return list.stream().map(OrderRecord::getOrder_code).collect(Collectors.toList());
    }
}
