// Stand-in for me.goldze.mvvmhabit.base.BaseApplication (MVVMHabit, not served).
package me.goldze.mvvmhabit.base;

import android.app.Application;

public class BaseApplication extends Application {
    private static Application sInstance;

    @Override
    public void onCreate() {
        // Only keeps the instance here; the library's version also tracks activities.
        super.onCreate();
        sInstance = this;
    }

    public static Application getInstance() {
        return sInstance;
    }
}
