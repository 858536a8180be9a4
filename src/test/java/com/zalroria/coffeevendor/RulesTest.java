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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        VendorServer server = Host.server();
        int scans = Collections.frequency(server.requests(), "scan_qr_code");
        for (String bad : new String[]{"vendor-api.example/QRC?CM0001", "http://vendor-api.example/QRC??CM0001"}) {
            ShadowToast.reset();
            home.onActivityResult(99, 100, new Intent().putExtra("QR_CODE", bad));
            assertEquals(bad, "正しいQRコードをスキャンしてください", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(scans, Collections.frequency(server.requests(), "scan_qr_code"));
    }

    @Test
    public void aBodyOfSeveralRsaBlocksReachesTheServerIntact() throws Exception {
        String model = "Model-0123456789".repeat(20); // 320 bytes: three 117-byte blocks and more
        ShadowBuild.setModel(model);
        List<Boolean> done = new ArrayList<>();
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
        Constant.setIsExistNFC(false);
        assertEquals(List.of("stripe", "payjp", "line", "paypay", "google", "alipay"), payMethods(activity));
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
}
