/*
 * Lazily creates one process-wide greenDAO session over the writable "sdk_command.db" database.
 * Double-checked locking on the class makes concurrent first callers share the same helper.
 */
package app.database;

import android.content.Context;

import com.zalroria.pay.greendao.DaoMaster;
import com.zalroria.pay.greendao.DaoSession;

/**
 * 本地蓝牙指令数据库（COMMAND_DATA）
 */
public class CommandDbHelper {
    /**
     * volatile is what lets the unlocked null check in getInstance see a fully constructed helper.
     */
    public static volatile CommandDbHelper instance;
    public final DaoSession daoSession;

    public CommandDbHelper(Context context) {
        daoSession = new DaoMaster(new DaoMaster.OpenHelper(context, "sdk_command.db").getWritableDb()).newSession();
    }

    public static CommandDbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (CommandDbHelper.class) {
                if (instance == null) {
                    // Built from the application context so the singleton is not tied to a
                    // short-lived Activity context.
                    instance = new CommandDbHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
