package com.zalroria.coffeevendor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/*
 *    用于 activity 之间的跳转及index之间的返回值
 * */
public class IntentUtils {
    public static IntentUtils instence;

    /**
     * Lazily creates one shared instance on first call.
     */
    public static IntentUtils getInstence() {
        if (instence == null) {
            instence = new IntentUtils();
        }
        return instence;
    }

    private IntentUtils() {

    }

    //跳转
    public void intent(Context context, Class<?> o) {
        Intent intent = new Intent(context, o);
        // Needed when the context is not an Activity; starting an activity from such a context
        // without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void intent(Context s, Class<?> o, Bundle bd) {
        Intent intent = new Intent(s, o);
        intent.putExtras(bd);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        s.startActivity(intent);//启动intent
    }

    //人工回调 跳转
    public void startActivityForResult(Activity con, Class<?> c, int finish) {
        // A null bundle means no extras are added.
        startActivityForResult(con, c, finish, null);
    }

    public void startActivityForResult(Activity con, Class<?> c, int finish, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(con, c);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The finish value is the request code that comes back to the caller's onActivityResult.
        con.startActivityForResult(intent, finish);
    }

    //Index 返回Activity的值
    public void setResult(Activity con, Bundle bundle, int result) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        //请求页面的 resultcode
        con.setResult(result, intent);
        // The result must be set before finish so the caller receives it.
        con.finish();
    }
}
