/*
 * Each call starts a new thread that packs what, arg, msg and val into a Bundle and sends it to
 * the given Handler.
 */
package com.zalroria.coffeevendor.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/*
 *  接收线程传递过来的数据
 * */
public class MyHandlerUtils {
    public static void onThread(Handler myHandler, int what, int arg, String msg, String val) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // A null handler makes the thread end without sending anything.
                if (myHandler != null) {
                    Message message = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putInt("what", what);
                    bundle.putInt("arg", arg);
                    bundle.putString("msg", msg);
                    bundle.putString("val", val);
                    message.setData(bundle);
                    // The message's own what field stays unset, so receivers must read the values
                    // from getData().
                    myHandler.sendMessage(message);
                }
            }
        };
        new Thread(runnable).start();
    }
}
