/*
 * Sets up the app's main screen: it prepares the Bluetooth LE manager, asks for runtime
 * permissions and builds a three-tab bottom bar whose tabs switch fragments. initData runs these
 * steps in a fixed order. initView must come before initNavigationBar, because the bar is read
 * back from the static Constant.navigationBar that initView fills. Leaving the screen clears the
 * login flag in Constant, and the back key exits only on a second press within two seconds.
 */
package com.zalroria.coffeevendor.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.clj.fastble.BleManager;
import com.zalroria.coffeevendor.BR;
import com.zalroria.coffeevendor.R;
import com.zalroria.coffeevendor.databinding.ActivityMainBinding;
import com.zalroria.coffeevendor.fragment.CostFragment;
import com.zalroria.coffeevendor.fragment.HomeFragment;
import com.zalroria.coffeevendor.fragment.MyFragment;
import com.zalroria.coffeevendor.model.MainViewModel;
import com.zalroria.coffeevendor.utils.Constant;
import com.zalroria.coffeevendor.utils.StatusBarUtil;
import com.zalroria.coffeevendor.utils.ToastUtil;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {

    /**
     * Time of the last back press that showed the exit hint; 0 means none yet, so the first press
     * always shows the hint.
     */
    private long lastBackPressTime = 0;
    private static final long INTERVALTIME = 2000;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return the newest intent instead of
        // the one that first started this activity.
        setIntent(intent);

    }

    @Override
    public void initParam() {
        super.initParam();
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        StatusBarUtil.setStatusBarMode(this, true, R.color.ColorTitles);
    }

    @Override
    public void initData() {
        super.initData();

        // BLE goes first; initView must run before initNavigationBar, which dereferences
        // Constant.navigationBar.
        initBle();
        initView();
        initNavigationBar();

    }

    private void initView() {
        // These views are kept in static Constant fields, where any code reading those fields
        // reaches this activity's views.
        Constant.navigationBar = findViewById(R.id.navigation_bar);
        Constant.basicLayout = findViewById(R.id.basic_layout);

        Constant.gifLayout = findViewById(R.id.rlt_bg_gif);
        Constant.txtGifText = findViewById(R.id.txt_gif_text);
    }

    public void initNavigationBar() {
        // List order sets tab order: 0 HomeFragment, 1 CostFragment, 2 MyFragment, paired by index
        // with the view model's titles and icons.
        List<Fragment> list = new ArrayList<>();
        list.add(new HomeFragment());
        list.add(new CostFragment());
        list.add(new MyFragment());

        Constant.navigationBar.defaultSetting().titleItems(viewModel.barItems).normalIconItems(viewModel.normalIcon)
                .selectIconItems(viewModel.selectIcon)
                .fragmentList(list).fragmentManager(getSupportFragmentManager())
                .iconSize(32f)
                .tabTextSize(0).tabTextTop(0).scaleType(ImageView.ScaleType.CENTER_INSIDE)
                .navigationBackground(Color.parseColor("#FBFBFB"))
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabSelectEvent(View view, int position) {
                        return false;
                    }

                    @Override
                    public boolean onTabReSelectEvent(View view, int position) {

                        return false;
                    }
                })
                .smoothScroll(true) //切换Fragment是否有过渡动画效果
                .canScroll(true) //是否可以左右滑动切换Fragment
                .mode(0)
                .navigationHeight(55) //高度
                .hasPadding(true)
                .textSizeType(1)
                .setOnTabLoadListener(new EasyNavigationBar.OnTabLoadListener(){
                    @Override
                    public void onTabLoadCompleteEvent() {
                        // After the tabs load, all three badge counts are set to 0 and their hint
                        // dots hidden; these indexes must stay within the three tabs added above.
                        Constant.navigationBar.setMsgPointCount(0, 0);
                        Constant.navigationBar.setMsgPointCount(1, 0);
                        Constant.navigationBar.setMsgPointCount(2, 0);

                        Constant.navigationBar.setHintPoint(0, false);
                        Constant.navigationBar.setHintPoint(1, false);
                        Constant.navigationBar.setHintPoint(2, false);

                    }
                })
                .build();

    }

    private void initBle() {
        //蓝牙BLE初始化
        BleManager.getInstance().init(getApplication());
        if(BleManager.getInstance().isSupportBle()) {
            // Reconnects once after 5000 ms, splits writes into 20-byte chunks, and allows 15000
            // ms to connect and 5000 ms for other operations.
            BleManager.getInstance()
                    .enableLog(true)
                    .setReConnectCount(1, 5000)
                    .setSplitWriteNum(20)
                    .setConnectOverTime(15000)
                    .setOperateTimeout(5000);

            // Permissions are requested only when BLE is supported; without it the user sees a
            // toast and nothing is asked.
            onRequestPermissions();

        }else {
            ToastUtil.showLong(getApplicationContext(), "デバイスはBluetoothをサポートしていません");
        }

    }


    @TargetApi(Build.VERSION_CODES.M)
    private void onRequestPermissions() {
        // Runtime requests exist from API 23 on; below that nothing is asked here. The answer
        // comes back with the Constant.REQUEST_PERMISSIONS request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[] {
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION },Constant.REQUEST_PERMISSIONS );
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constant.setLoginStatus(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            // Example: a press at t=10000 ms with lastBackPressTime 0 shows the hint and stores
            // 10000; a press at 11500 is 1500 ms later, not over 2000, so the app closes. A gap of
            // exactly 2000 also closes it.
            if((System.currentTimeMillis()-lastBackPressTime) > INTERVALTIME){
                ToastUtil.showShort(getApplicationContext(), "もう一度クリックして終了します");
                lastBackPressTime = System.currentTimeMillis();
            } else{

                finish();
                System.exit(0);
            }
            // Returning true consumes the back key so the default handling never runs; other keys
            // go to the superclass.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
