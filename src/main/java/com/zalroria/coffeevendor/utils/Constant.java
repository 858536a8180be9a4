/*
 * Static helpers and shared state for the app, covering soft-keyboard and loading-dialog control,
 * screen metrics, RSA-plus-Base64 encryption of request maps, byte and checksum helpers for device
 * messages, permission checks and many typed accessors over one preferences wrapper. getSharedUtil
 * must run before any preference accessor, including the language lookup that the error toasts
 * use, and getInstalledApps must run before isAppInstalled. Background events reach callers as
 * Handler messages whose what codes are the int constants declared here, such as BLE_CALL_BACK and
 * DOWNLOAD_APK. Error toasts are rate-limited through static timestamps that every caller shares.
 */
package com.zalroria.coffeevendor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalroria.coffeevendor.R;
import com.zalroria.coffeevendor.ble.BleUtil;
import com.zalroria.coffeevendor.entity.AppUpdateBean;
import com.zalroria.coffeevendor.entity.ErrorCodeEntity;
import com.zalroria.coffeevendor.interfaces.OnUpdateListener;
import com.next.easynavigation.view.EasyNavigationBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Constant {

    //微信包名
    public static String WX_PACKAGE = "com.tencent.mm";

    //LINE包名
    public static String LINE_PACKAGE = "jp.naver.line.android";
    //PAY PAY包名
    public static String PAY_PACKAGE = "jp.ne.paypay.android.app";
    //支付宝包名
    public static String ALI_PACKAGE = "com.eg.android.AlipayGphone";

    /**
     * Time in epoch milliseconds of the last toast shown by systemPromptMessage; every caller
     * shares it, so one toast suppresses the others for INTERVAL_TIME.
     */
    private static long lastPromptTime = 0;
    /**
     * Minimum gap between two throttled toasts: 5 * 1000 = 5000 ms.
     */
    private static final long INTERVAL_TIME = 5 * 1000L;
    /**
     * Separate timestamp for serverConnectAbnormal, so a connection toast is throttled
     * independently of general error toasts.
     */
    private static long lastConnectAbnormalTime = 0;

    public static EasyNavigationBar navigationBar = null;

    public static final int REQUEST_PERMISSIONS = 0;
    /**
     * onServiceError treats this code as silent and shows no toast for it.
     */
    public static final int TOKEN_INVALID = 7000;//Token失效

    public static final int REQUEST_SUCCEEDED = 1;
    public static final int REQUEST_FAILED = 0;

    /**
     * Cache filled by getInstalledApps; isAppInstalled searches only this list, so it answers
     * false for everything until the cache is filled.
     */
    public static List<PackageInfo> packages = new ArrayList<PackageInfo>();


    /**
     * Set by getSharedUtil; every preference getter and setter below dereferences it, so calling
     * them before getSharedUtil throws a NullPointerException.
     */
    public static SharedPreferencesUtil sharedUtil;
    /**
     * Must be called once with a Context before any stored value is read or written.
     */
    public static void getSharedUtil(Context mCon) {
        sharedUtil = SharedPreferencesUtil.getSharedInstance(mCon);
    }

    /**
     * Holds the single loading dialog that showDialog and dismissDialog manage; null means no
     * dialog is tracked.
     */
    public static PageLoadDialog pageLoadDialog = null;

    public static final int CONNECT_BLE = 1; //开启蓝牙

    public static final int DOWNLOAD_APK = 9999;//下载
    public static final int UPDATE_APK = 9998;//检测更新

    public static final int REQUEST_CODE = 99;//扫描二维码
    public static final int RESULT_CODE = 100;//付款码

    public static final int PAYMENT_ABNORMAL= 200;//付款异常
    public static final int PAYMENT_FAILED= 201;//付款失败
    public static final int PAYMENT_PAYJP = 202;//payjp支付成功
    public static final int PAY_CALLBACK = 203;//支付回调

    /**
     * Used as message.what for device data posted by bleCallBack, with the data type carried in
     * arg1.
     */
    public static final int BLE_CALL_BACK = 2;//蓝牙交互

    public static final int WRITE_SUCCESS = 88;//握手成功 叉掉定时器

    public static final int DRYING_MODEL = 2;//烘干模式
    public static final int WASHING_MODEL = 1;//清洗模式

    /**
     * Static views assigned elsewhere; the two helpers below check each for null because they may
     * not have been set yet.
     */
    public static RelativeLayout basicLayout, gifLayout;
    public static TextView txtGifText;

    /**
     * Shows the overlay and sets its caption; either step is skipped independently if its view is
     * unset.
     */
    public static void setLayoutVisible(String text) {
        if (gifLayout != null) gifLayout.setVisibility(View.VISIBLE);
        if (txtGifText != null) txtGifText.setText(text);
    }

    public static void setLayoutGone() {
        if (gifLayout != null) gifLayout.setVisibility(View.GONE);
    }

    /**
     * 关闭软件盘
     */
    public static void hideInput(Activity activity) {
        // peekDecorView returns null when the window has no decor view yet, in which case there is
        // no token to hide the keyboard from and nothing is done.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = activity.getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 显示软件盘
     */
    public static void showInput(Activity activity, View view){
        // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline to
        // show it.
        InputMethodManager inputMethodManager=(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view,InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 显示dialog
     *
     * @param mCon
     */
    public static void showDialog(Context mCon, String message) {
        // Dismissing first ensures at most one loading dialog is referenced; without it a previous
        // dialog would stay on screen with no way to close it.
        dismissDialog();
        pageLoadDialog = PageLoadDialog.showDialog(mCon, message);
        pageLoadDialog.show();
    }


    /**
     * Clearing the field after dismissing lets a repeated call do nothing instead of dismissing
     * the same dialog twice.
     */
    public static void dismissDialog() {
        if (pageLoadDialog != null) {
            pageLoadDialog.dismiss();
            pageLoadDialog = null;
        }
    }


    /**
     * 获取屏幕的宽度px
     *
     * @param context 上下文
     * @return 屏幕宽px
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕的高度px
     *
     * @param context 上下文
     * @return 屏幕高px
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 数据加密
     *
     * @param map
     * @return
     */
    public static Map<Object, Object> dataEncrypt(Map<Object, Object> map) {
        // The map is serialized to JSON, its bytes are RSA-encrypted with a public key, and the
        // ciphertext is Base64-encoded without line breaks; on any exception the stack trace is
        // printed and the initial value is kept.
        String json = "";
        try {
            // The key comes from the system property coffeevendor.server.publicKey when set,
            // otherwise from the built-in Base64 key text.
            String pubKey = System.getProperty("coffeevendor.server.publicKey", "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCo+KIrJgf38yRuFzhQdT4+cr/n\n" +
                    "AGeK/WldfPnhfCNmSuIt1+cjuEXZYBgd5YYKhC055K4YQOUKAR1QhZZeTuyWaAaO\n" +
                    "3k4ZmpMy8hfQzroj0LwGXVJfAb7ECsNHOowz027+UFh4Kwc5r52A7ndyFSCjIWbp\n" +
                    "kN+KToW4XUpcA8k8eQIDAQAB");
            json = android.util.Base64.encodeToString(RSAUtils.encryptByPublicKey(FastjsonUtils.toJson(map).getBytes(), pubKey), android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result is always a new one-entry map under the key "data", so callers send only the
        // encrypted string.
        Map<Object, Object> data = new HashMap<Object, Object>();
        data.put("data", json);
        return data;

    }

    /**
     * 数据加密获取json
     *
     * @param map
     * @return
     */
    public static String dataJsonEncrypt(Map<Object, Object> map) {
        // Same pipeline as dataEncrypt, but returns the Base64 ciphertext directly instead of
        // wrapping it in a map.
        String json = "";
        try {
            String pubKey = System.getProperty("coffeevendor.server.publicKey", "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCo+KIrJgf38yRuFzhQdT4+cr/n\n" +
                    "AGeK/WldfPnhfCNmSuIt1+cjuEXZYBgd5YYKhC055K4YQOUKAR1QhZZeTuyWaAaO\n" +
                    "3k4ZmpMy8hfQzroj0LwGXVJfAb7ECsNHOowz027+UFh4Kwc5r52A7ndyFSCjIWbp\n" +
                    "kN+KToW4XUpcA8k8eQIDAQAB");
            json = android.util.Base64.encodeToString(RSAUtils.encryptByPublicKey(FastjsonUtils.toJson(map).getBytes(), pubKey), android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;

    }


    /**
     * 转字符串
     *
     * @param src 命令
     * @return
     */
    public final static String bytesToHexString(byte[] src) {
        // Each byte is masked with 0xFF to read it as 0 to 255, then written as two uppercase hex
        // digits; for example {0x0A, (byte) 0xFF} gives "0AFF". The output is always twice as long
        // as the input, and a null array throws.
        StringBuffer stringBuilder = new StringBuffer(src.length);
        for (int i = 0; i < src.length; i++) {
            String hv = Integer.toHexString(src[i] & 0xFF);
            // toHexString drops leading zeros, so values below 16 give one digit and need a "0"
            // prefix to keep two characters per byte.
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv.toUpperCase());
        }
        return stringBuilder.toString();
    }


    /**
     * 获取已安装应用列表
     *
     * @param mContext
     * @return
     */
    public static List<PackageInfo> getInstalledApps(Context mContext) {
        // Flag 0 requests basic package information only; the returned list replaces the static
        // cache.
        PackageManager packageManager = mContext.getPackageManager();
        packages = packageManager.getInstalledPackages(0);
        return packages;
    }

    public static boolean isAppInstalled(String packageName) {
        // Linear scan of the cached list by exact package name; a package installed after the last
        // getInstalledApps call is not found.
        for (PackageInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 设置窗口透明度值
     *
     * @param bgAlpha
     * @param mActivity
     */
    public static void setBackgroundAlpha(float bgAlpha, Activity mActivity) {
        // Changes the alpha of the whole activity window, for example 0.5f to dim it behind a
        // popup and 1.0f to restore it.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * 秒数转String类型的时间格式
     */
    public static String formatLongToTimeStr(int l) {
        // Splits a count of seconds into hours, minutes and seconds without zero padding; for
        // example 45 gives "0:0:45", 125 gives "0:2:5" and 3725 gives 3725/3600 = 1, 125/60 = 2,
        // 125%60 = 5, so "1:2:5".
        try {
            if (l < 60) {
                return "0:0:" + l;
            } else if (l > 60 && l < 3600) {
                return "0:" + l / 60 + ":" + l % 60;
            } else {
                // A value of exactly 60 reaches this branch and gives "0:1:0"; values of 3600 and
                // above give hours that are not wrapped at 24.
                return (l / 3600) + ":" + (l % 3600) / 60 + ":" + (l % 3600) % 60;
            }
        } catch (Exception e) {
            return "00:00:00";
        }
    }


    /**
     * 将一个list的byte值赋值给一个新的byte数组
     *
     * @param byteList
     * @return
     */
    public static byte[] listTobyte(List<Byte> byteList) {
        // A null list returns null; an empty list gives a zero-length array.
        if (byteList == null || byteList.size() < 0) {
            return null;
        }
        byte[] bytes = new byte[byteList.size()];
        int i = 0;
        // Each Byte is auto-unboxed, so a null element in the list throws a NullPointerException.
        for (byte b : byteList) {
            bytes[i] = b;
            i++;
        }
        return bytes;
    }


    /**
     * 校验和
     *
     * @param message
     * @return
     */
    public static boolean isChecksumValid(byte[] message) {
        // Messages of length 1 to 4 are never valid because the body loop below is skipped and
        // flag stays false.
        boolean flag = false;
        if (message == null || message.length <= 0) {
            return flag;
        }
        if (message.length > 4) {
            int checkValue = 0;
            // Only bytes from index 3 up to the second-to-last are summed; the first three bytes
            // and the final checksum byte are excluded.
            for (int j = 0; j < message.length; j++) {
                if (j <= 2 || j >= message.length - 1) {
                    continue;
                }
                checkValue += message[j] & 0xFF; //计算校验和
            }
            // The expected checksum is 255 minus the low byte of the sum; for example body bytes
            // 0x10 and 0x20 sum to 48, giving 255 - 48 = 207 (0xCF), which must equal the last
            // byte read as unsigned.
            int result = 255 - checkValue % 256;
            try {
                if (result == (message[message.length - 1] & 0xFF)) {
                    flag = true;
                } else {
                    flag = false;
                }
            } catch (Exception e) {
                flag = false;
            }
        }
        return flag;
    }


    /**
     * The worker thread only builds and posts a message; the Handler delivers it on its own looper
     * thread, where what and obj select the action.
     */
    public static void childThread(Context mCon, Handler mHandler,int what, String obj) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Message.obtain reuses a pooled message instead of allocating a new one.
                    Message message = Message.obtain();
                    message.what = what;
                    message.obj = obj;
                    // With a null handler the message is simply dropped and nothing is reported.
                    if (mHandler != null) {
                        mHandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    systemPromptMessage(mCon, "");
                }
            }
        }).start();
    }


    /**
     * 消费返回数据
     *
     * @param mHandler
     */
    public static void bleCallBack(Handler mHandler) {
        // Registers one listener with BleUtil; each data callback is forwarded to mHandler as a
        // BLE_CALL_BACK message with the payload in obj and its type in arg1.
        BleUtil.setBleCallbackListener(new BleUtil.BleCallback() {
            @Override
            public void bleDataInfo(Object data, int type) {
                // A new thread is started per callback to post the message; the order of delivery
                // across two quick callbacks follows whichever thread posts first.
                class WorkThread extends Thread {
                    @Override
                    public void run() {
                        super.run();
                        Message message = Message.obtain();
                        message.obj = data;
                        message.arg1 = type;
                        message.what = BLE_CALL_BACK;
                        if (mHandler != null) {
                            mHandler.sendMessage(message);
                        }
                    }
                }
                WorkThread thread = new WorkThread();
                thread.start();
            }
        });
    }

    public static String getCurrentDate() {
        try {
            // Produces a 14-digit local timestamp in year, month, day, hour, minute, second order
            // with no separators.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            Date curDate = new Date(System.currentTimeMillis());
            return formatter.format(curDate);
        } catch (Exception e) {
        }
        return "";
    }


    /**
     * 获取UUID
     *
     * @return
     */
    public static String getUUID() {
        // Removing the hyphens from a random UUID leaves 32 hex characters.
        return UUID.randomUUID().toString().trim().replaceAll("-", "");
    }

    /**
     * 解析json数据格式
     *
     * @param json
     * @param key
     */
    public static String jsonData(String json, String key) {
        String value = "";
        try {
            // Expects an object under "response_data" and reads key from it as a String; a missing
            // key or field returns the initial value, but only JSONException is caught, so a
            // non-string value throws ClassCastException to the caller.
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.getJSONObject("response_data");
            value = (String) data.get(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }


    /**
     * 转换成百位 十位 个位
     *
     * @param money
     */
    public static void setHundredTenNum(int money) {
        // Amounts below 100 store hundred 0 and ten 1; for example 80 gives (0, 1).
        if (money < 100) {
            setPriceHundred(0);
            setPriceTen(1);
        } else {
            // Integer division keeps only whole hundreds; ten becomes 1 only when the remainder is
            // exactly 50, so 150 gives (1, 1), 200 gives (2, 0) and 175 gives (1, 0).
            setPriceHundred(money / 100);
            if (money % 100 == 50) {
                setPriceTen(1);
            } else {
                setPriceTen(0);
            }
        }
    }


    /**
     * 获取摄像头权限
     *
     * @param context
     * @return
     */
    public static boolean checkCameraPermission(Context context) {
        PackageManager perm = context.getPackageManager();
        // Checks the grant through PackageManager for this app's own package name rather than
        // requesting the permission.
        return PackageManager.PERMISSION_GRANTED == perm.checkPermission("android.permission.CAMERA", context.getPackageName());
    }

    /**
     * 获取读写文件权限
     *
     * @param context
     * @return
     */
    public static boolean checkWRPermission(Context context) {
        PackageManager perm = context.getPackageManager();
        // Both write and read must be granted; either one missing returns false.
        boolean hasPermission_write = (PackageManager.PERMISSION_GRANTED == perm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", context.getPackageName()));
        boolean hasPermission_read = (PackageManager.PERMISSION_GRANTED == perm.checkPermission("android.permission.READ_EXTERNAL_STORAGE", context.getPackageName()));
        return hasPermission_write && hasPermission_read;
    }


    /**
     * 获取定位权限
     *
     * @param context
     * @return
     */
    public static boolean checkLocationPermission(Context context) {
        PackageManager perm = context.getPackageManager();
        // Requires both fine and coarse location to be granted.
        boolean hasPermission_Fine = (PackageManager.PERMISSION_GRANTED == perm.checkPermission("android.permission.ACCESS_FINE_LOCATION", context.getPackageName()));
        boolean hasPermission_Coarse = (PackageManager.PERMISSION_GRANTED == perm.checkPermission("android.permission.ACCESS_COARSE_LOCATION", context.getPackageName()));
        return hasPermission_Fine && hasPermission_Coarse;
    }


    public static void setLanguageId(int languageId) {
        sharedUtil.setValue("LANGUAGE_ID", languageId);
    }

    public static int getLanguageId() {
        // Defaults to 1 when nothing is stored; the toast helpers treat 1 as Japanese, 2 as
        // English and 3 as Chinese.
        return (int) sharedUtil.getValue("LANGUAGE_ID", 1);
    }

    /**
     * 设置token
     */
    public static void setToken(String token) {
        // Null or empty input is stored as an empty string, so the getter never has to handle null
        // for this key; the other string setters that use TextUtils.isEmpty follow the same rule.
        sharedUtil.setValue("STR_TOKEN", TextUtils.isEmpty(token) ? "" : token);
    }

    /**
     * 获取token
     */
    public static String getToken() {
        return (String) sharedUtil.getValue("STR_TOKEN", "");
    }

    /**
     * 设置唯一标识
     */
    public static void setAppUUID(String appUUID) {
        sharedUtil.setValue("APP_UUID", TextUtils.isEmpty(appUUID) ? "" : appUUID);
    }

    /**
     * 获取唯一标识
     */
    public static String getAppUUID() {
        return (String) sharedUtil.getValue("APP_UUID", "");
    }

    /**
     * 设置用户账户
     */
    public static void setUserAccount(String userAccount) {
        sharedUtil.setValue("USER_ACCOUNT", TextUtils.isEmpty(userAccount) ? "" : userAccount);
    }

    /**
     * 获取用户账户
     */
    public static String getUserAccount() {
        return (String) sharedUtil.getValue("USER_ACCOUNT", "");
    }


    /**
     * 设置付款状态开关
     */
    public static void setPaymentStatus(boolean paymentStatus) {
        sharedUtil.setValue("PAYMENT_STATUS", paymentStatus);
    }

    /**
     * 获取付款状态
     */
    public static boolean getPaymentStatus() {
        // The cast assumes the stored value is a Boolean; a value of another type under this key
        // would throw ClassCastException.
        return (boolean) sharedUtil.getValue("PAYMENT_STATUS", false);
    }


    /**
     * 用户类型
     */
    public static void setUserType(int userType) {
        sharedUtil.setValue("USER_TYPE", userType);
    }

    /**
     * 用户类型
     */
    public static int getUserType() {
        return (int) sharedUtil.getValue("USER_TYPE", 0);
    }

    /**
     * 设置用户id
     */
    public static void setCustomerId(int customerId) {
        sharedUtil.setValue("CUSTOMER_ID", customerId);
    }

    /**
     * 获取用户id
     */
    public static int getCustomerId() {
        return (int) sharedUtil.getValue("CUSTOMER_ID", 0);
    }


    /**
     * 设置machineId
     */
    public static void setMachineId(int machineId) {
        sharedUtil.setValue("MACHINE_ID", machineId);
    }

    /**
     * 获取machineId
     */
    public static int getMachineId() {
        return (int) sharedUtil.getValue("MACHINE_ID", 0);
    }

    /**
     * 设置商户号
     */
    public static void setMerchantId(String merchantId) {
        sharedUtil.setValue("MERCHANT_ID", TextUtils.isEmpty(merchantId) ? "" : merchantId);
    }

    /**
     * 获取商户号
     */
    public static String getMerchantId() {
        return (String) sharedUtil.getValue("MERCHANT_ID", "");
    }

    /**
     * 商品价格
     */
    public static void setGoodsPrice(int goodsPrice) {
        // Stored under the key "GASHAPON_PRICE" even though the accessor is named for goods price;
        // getGoodsPrice reads the same key.
        sharedUtil.setValue("GASHAPON_PRICE", goodsPrice);
    }

    /**
     * 获取商品价格
     */
    public static int getGoodsPrice() {
        return (int) sharedUtil.getValue("GASHAPON_PRICE", 0);
    }

    /**
     * 付款金额
     */
    public static void setPayAmount(int payAmount) {
        sharedUtil.setValue("PAY_AMOUNT", payAmount);
    }

    /**
     * 获取付款金额
     */
    public static int getPayAmount() {
        return (int) sharedUtil.getValue("PAY_AMOUNT", 0);
    }

    /**
     * 操作类型
     */
    public static void setOpeType(int opeType) {
        sharedUtil.setValue("OPE_TYPE", opeType);
    }

    /**
     * 获取操作类型
     */
    public static int getOpeType() {
        return (int) sharedUtil.getValue("OPE_TYPE", 0);
    }

    /**
     * 卡机mac地址
     */
    public static void setMacAddress(String macAddress) {
        sharedUtil.setValue("MacAddress", TextUtils.isEmpty(macAddress) ? "" : macAddress);
    }

    /**
     * 获取卡机mac地址
     */
    public static String getMacAddress() {
        return (String) sharedUtil.getValue("MacAddress", "");
    }


    /**
     * 设置商品id
     */
    public static void setGashaponId(int goodsId) {
        // Shares no key with setGoodsPrice; the id is kept under "GASHAPON_ID".
        sharedUtil.setValue("GASHAPON_ID", goodsId);
    }

    /**
     * 获取商品id
     */
    public static int getGashaponId() {
        return (int) sharedUtil.getValue("GASHAPON_ID", 0);
    }


    /**
     * 设置价格
     */
    public static void setPrice(String price) {
        // Unlike most string setters this stores the value as given, without turning null or empty
        // into "".
        sharedUtil.setValue("PRICE", price);
    }

    /**
     * 获取价格
     */
    public static String getPrice() {
        // Defaults to the string "0" rather than an empty string when no price has been stored.
        return (String) sharedUtil.getValue("PRICE", "0");
    }


    /**
     * 设置商品order code
     */
    public static void setOrderCode(String orderCode) {
        sharedUtil.setValue("ORDER_CODE", TextUtils.isEmpty(orderCode) ? "" : orderCode);
    }

    /**
     * 获取商品order code
     */
    public static String getOrderCode() {
        return (String) sharedUtil.getValue("ORDER_CODE", "");
    }


    /**
     * 设置倒计时时间
     */
    public static void setCountdown(int countdown) {
        sharedUtil.setValue("COUNTDOWN", countdown);
    }

    /**
     * 获取倒计时时间
     */
    public static int getCountdown() {
        return (int) sharedUtil.getValue("COUNTDOWN", 0);
    }


    /**
     * 十百位 (百)
     */
    public static void setPriceHundred(int hundred) {
        // Written by setHundredTenNum together with setPriceTen, so the two keys should be read as
        // a pair.
        sharedUtil.setValue("PRICE_HUNDRED", hundred);
    }

    /**
     * 十百位 (百)
     */
    public static int getPriceHundred() {
        return (int) sharedUtil.getValue("PRICE_HUNDRED", 0);
    }

    /**
     * 十百位 (十)
     */
    public static void setPriceTen(int ten) {
        sharedUtil.setValue("PRICE_TEN", ten);
    }

    /**
     * 十百位 (十)
     */
    public static int getPriceTen() {
        return (int) sharedUtil.getValue("PRICE_TEN", 0);
    }


    /**
     * 设置二维码
     */
    public static void setQRCode(String qrCode) {
        sharedUtil.setValue("QR_CODE", qrCode);
    }

    /**
     * 获取二维码
     */
    public static String getQRCode() {
        return (String) sharedUtil.getValue("QR_CODE", "");
    }


    /**
     * 连接异常提示
     */
    public static void setConnectAbnormalMessage(String abnormal) {
        sharedUtil.setValue("CONNECT_ABNORMAL", TextUtils.isEmpty(abnormal) ? "" : abnormal);
    }

    /**
     * 连接异常提示
     */
    public static String getConnectAbnormalMessage() {
        return (String) sharedUtil.getValue("CONNECT_ABNORMAL", "");
    }


    /**
     * 设置注册开关
     */
    public static void setRegisterStatus(boolean register) {
        sharedUtil.setValue("REGISTER", register);
    }

    /**
     * 获取注册开关
     */
    public static boolean getRegisterStatus() {
        return (boolean) sharedUtil.getValue("REGISTER", false);
    }


    /**
     * 验证用户状态的
     * true 为登录
     */
    public static void setLoginStatus(boolean isLogin) {
        sharedUtil.setValue("IS_LOGIN", isLogin);
    }

    /**
     * 获取登录状态
     */
    public static boolean getLoginStatus() {
        return (boolean) sharedUtil.getValue("IS_LOGIN", false);
    }


    /**
     * 设置pageId
     */
    public static void setPageId(int pageId) {
        sharedUtil.setValue("PAGE_ID", pageId);
    }

    /**
     * 获取pageId
     */
    public static int getPageId() {
        return (int) sharedUtil.getValue("PAGE_ID", 0);
    }


    /**
     * 设置蓝牙数据
     */
    public static void setBleData(String bleData) {
        sharedUtil.setValue("BLE_DATA", TextUtils.isEmpty(bleData) ? "" : bleData);
    }

    /**
     * 获取蓝牙数据
     */
    public static String getBleData() {
        return (String) sharedUtil.getValue("BLE_DATA", "");
    }


    /**
     * 设置 payjp卡号
     *
     * @param payjpCard
     */
    public static void setPayJpCard(String payjpCard) {
        // Stored as given in persistent preferences, unlike the CVC, which stays in memory only.
        sharedUtil.setValue("PAYJP_CARD", payjpCard);
    }

    /**
     * 获取 payjp卡号
     */
    public static String getPayJpCard() {
        return (String) sharedUtil.getValue("PAYJP_CARD", "");
    }


    /**
     * 设置 payjp有效期年
     *
     * @param payjpYear
     */
    public static void setPayJpYear(String payjpYear) {
        sharedUtil.setValue("PAYJP_YEAR", payjpYear);
    }

    /**
     * 获取 payjp有效期年
     */
    public static String getPayJpYear() {
        return (String) sharedUtil.getValue("PAYJP_YEAR", "");
    }

    /**
     * 设置 payjp有效期月
     *
     * @param payjpMonth
     */
    public static void setPayJpMonth(String payjpMonth) {
        sharedUtil.setValue("PAYJP_MONTH", payjpMonth);
    }

    /**
     * 获取 payjp有效期月
     */
    public static String getPayJpMonth() {
        return (String) sharedUtil.getValue("PAYJP_MONTH", "");
    }

    /**
     * payjp安全码cvc，只存于内存，不写入存储
     */
    private static String payJpCvc = "";

    /**
     * 设置 payjp安全码cvc
     *
     * @param payjpCvc
     */
    public static void setPayJpCvc(String payjpCvc) {
        // Held in a static field, so the value is lost when the process ends and must be set again
        // afterwards.
        payJpCvc = payjpCvc;
    }

    /**
     * 获取  payjp安全码cvc
     */
    public static String getPayJpCvc() {
        return payJpCvc;
    }

    /**
     * 设置 payjp持卡人姓名
     *
     * @param payjpName
     */
    public static void setPayJpName(String payjpName) {
        sharedUtil.setValue("PAYJP_NAME", payjpName);
    }

    /**
     * 获取 payjp持卡人姓名
     */
    public static String getPayJpName() {
        return (String) sharedUtil.getValue("PAYJP_NAME", "");
    }


    /**
     * 绑定卡信息是否提交
     *
     * @param isCardInfo
     */
    public static void setIsCardInfo(boolean isCardInfo) {
        sharedUtil.setValue("CARD_INFO_STATUS", isCardInfo);
    }

    /**
     * 绑定卡信息是否提交
     */
    public static boolean getIsCardInfo() {
        return (boolean) sharedUtil.getValue("CARD_INFO_STATUS", false);
    }


    /**
     * 设置支持NFC功能
     */
    public static void setIsExistNFC(boolean isExistNFC) {
        sharedUtil.setValue("EXIST_NFC", isExistNFC);
    }

    /**
     * 判断是否支持NFC功能
     */
    public static boolean getIsExistNFC() {
        return (boolean) sharedUtil.getValue("EXIST_NFC", false);
    }


    /**
     * 设置咖啡连接状态 (true 联通)
     */
    public static void setCoffeeStatus(boolean coffeeStatus) {
        sharedUtil.setValue("COFFEE_STATUS", coffeeStatus);
    }

    /**
     * 获取咖啡连接状态
     */
    public static boolean getCoffeeStatus() {
        return (boolean) sharedUtil.getValue("COFFEE_STATUS", false);
    }


    /**
     * 设置NFC check code
     */
    public static void setNfcCheckCode(String checkCode) {
        sharedUtil.setValue("NFC_CHECK_CODE", checkCode);
    }

    /**
     * 获取NFC check code
     */
    public static String getNfcCheckCode() {
        return (String) sharedUtil.getValue("NFC_CHECK_CODE", "");
    }

    /**
     * 设置NFC card id
     */
    public static void setNfcCardId(String nfcCardId) {
        sharedUtil.setValue("NFC_CARD_ID", nfcCardId);
    }

    /**
     * 获取NFC card id
     */
    public static String getNfcCardId() {
        return (String) sharedUtil.getValue("NFC_CARD_ID", "");
    }

    /**
     * 错误提示 (语言: 1 日文, 2 英文, 3 中文)
     */
    public static void systemPromptMessage(Context mCon, String error_message) {
        // A null context returns at once, so neither the throttle timestamp nor any toast is
        // touched.
        if (mCon == null) {
            return;
        }
        // Calls within INTERVAL_TIME of the previous shown toast are dropped silently, not queued;
        // the timestamp is updated only when a toast is actually shown.
        if (System.currentTimeMillis() - lastPromptTime > INTERVAL_TIME) {
            lastPromptTime = System.currentTimeMillis();
            // An empty message selects a localized unknown-error text from the stored language id,
            // and any id other than 1, 2 or 3 falls back to English; a null message throws here.
            if (error_message.equals("")) {
                if (Constant.getLanguageId() == 2) {
                    Toast.makeText(mCon.getApplicationContext(), R.string.unknown_error_en, Toast.LENGTH_SHORT).show();
                } else if (Constant.getLanguageId() == 1) {
                    Toast.makeText(mCon.getApplicationContext(), R.string.unknown_error_jpn, Toast.LENGTH_SHORT).show();
                } else if (Constant.getLanguageId() == 3) {
                    Toast.makeText(mCon.getApplicationContext(), R.string.unknown_error_cn, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mCon.getApplicationContext(), R.string.unknown_error_en, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mCon.getApplicationContext(), error_message, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Server 连接异常
     *
     * @param mCon
     */
    public static void serverConnectAbnormal(Context mCon) {
        if (mCon == null) {
            return;
        }
        // Same 5000 ms throttle as systemPromptMessage, but keyed on its own timestamp.
        if (System.currentTimeMillis() - lastConnectAbnormalTime > INTERVAL_TIME) {
            lastConnectAbnormalTime = System.currentTimeMillis();
            // A non-empty message saved by setConnectAbnormalMessage takes precedence over the
            // built-in localized text.
            if (TextUtils.isEmpty(Constant.getConnectAbnormalMessage())) {
                if (Constant.getLanguageId() == 2) {
                    Toast.makeText(mCon.getApplicationContext(), R.string.connect_abnormal_en, Toast.LENGTH_SHORT).show();
                } else if (Constant.getLanguageId() == 1) {
                    Toast.makeText(mCon.getApplicationContext(), R.string.connect_abnormal_jpn, Toast.LENGTH_SHORT).show();
                } else if (Constant.getLanguageId() == 3) {
                    Toast.makeText(mCon.getApplicationContext(), R.string.connect_abnormal_cn, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mCon.getApplicationContext(), R.string.connect_abnormal_en, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mCon.getApplicationContext(), Constant.getConnectAbnormalMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * 处理报错信息
     *
     * @param mCon
     */
    public static void onServiceError(Context mCon, String json) {
        if (mCon == null) {
            return;
        }
        // If parsing throws, a generic toast is shown and the default entity is used for the code
        // checks below; because of the shared throttle a second toast in this same call is
        // suppressed.
        ErrorCodeEntity errorCodeEntity = new ErrorCodeEntity();
        try {
            errorCodeEntity = FastjsonUtils.fromJson(json, ErrorCodeEntity.class);
        } catch (Exception e) {
            systemPromptMessage(mCon, "");
        }
        //1~3999 的错误统一提示
        if (errorCodeEntity.getError_code() > 0 && errorCodeEntity.getError_code() < 4000) {
            systemPromptMessage(mCon, (String) sharedUtil.getValue("3999", ""));
            return;
        }
        switch (errorCodeEntity.getError_code()) {
            case 0:
                // Code 0 always shows the localized unknown-error text.
                systemPromptMessage(mCon, "");
                break;
            // Codes 7000 and 7001 produce no toast here.
            case TOKEN_INVALID:
                break;
            case 7001:

                break;
            default:
                // Any other code is used as a preference key, for example 4012 reads the entry
                // "4012"; a missing entry gives the generic localized text.
                systemPromptMessage(mCon, (String) sharedUtil.getValue("" + errorCodeEntity.getError_code(), ""));
                break;

        }
    }

    /**
     * 更新提示对话框
     */
    public static void onUpdateApkDialog(Context mContext, Handler mHandler){
        // The dialog is built and shown immediately; the negative button only closes it.
        UpdateApkDialog updateDialog = new UpdateApkDialog(mContext);
        updateDialog.setSingle(false)
                .setMessage("新しいバージョンが見つかりました。更新してください")
                .setTitle("新しいバージョンの更新")
                .setPositive("確   認")
                .setNegative("キャンセル")
                .setSingle(true)
                .setOnClickBottomListener(new UpdateApkDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // Dismissing before posting keeps the dialog from staying on screen while
                        // the download starts.
                        if (updateDialog != null && updateDialog.isShowing()) {
                            updateDialog.dismiss();
                        }
                        // Posts DOWNLOAD_APK with an empty payload to the caller's handler, which
                        // decides how to react to it.
                        Constant.childThread(mContext,mHandler,Constant.DOWNLOAD_APK, "");
                    }

                    @Override
                    public void onNegativeClick() {
                        if (updateDialog != null && updateDialog.isShowing()) {
                            updateDialog.dismiss();
                        }
                    }
                }).show();
    }


    /**
     * 下载apk
     */
    public static void downloadApk(AppUpdateBean appUpdateBean,Context mContext){
        // A progress dialog is shown before the download starts and is closed by either the
        // success or the failure callback.
        DownLoadDialog downLoadDialog = DownLoadDialog.showDialog(mContext, "");
        downLoadDialog.show();
        DownloadUtils mDownloadUtils = new DownloadUtils(mContext, appUpdateBean);
        // The listener must be registered before downloadAPK is called, so that no callback fires
        // while no listener is set.
        mDownloadUtils.setOnUpdateListener(new OnUpdateListener() {
            @Override
            public void onFailed(String msg) {
                if (downLoadDialog != null) {
                    downLoadDialog.dismiss();
                }
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSucceed(File apk) {
                if (downLoadDialog != null) {
                    downLoadDialog.dismiss();
                }
                // Installation is handed to the same DownloadUtils instance that performed the
                // download.
                mDownloadUtils.installAPK();
            }

            @Override
            public void onProgress(int total, int length, float progress) {
                try {
                    // Progress is rounded to a whole percent for display, for example 42.6 becomes
                    // 43.
                    int pro = Math.round(progress);
                    downLoadDialog.setMessage("進捗状況の更新（" + pro + "%）");
                } catch (Exception e) {
                    if (downLoadDialog != null) {
                        downLoadDialog.dismiss();
                    }
                    Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                }
                Log.i("onProgress", "total:" + total + "---current:" + length + "---progress:" + progress);
            }
        });
        // Starts the download; all further feedback arrives through the listener registered above.
        mDownloadUtils.downloadAPK();
    }


}
