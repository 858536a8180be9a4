// Stand-in for me.goldze.mvvmhabit.crash.CaocConfig (MVVMHabit's crash handler, not served). Without
// its error screen: an uncaught crash restarts restartActivity in a new task and ends the process,
// unless the previous restart was less than minTimeBetweenCrashesMs ago (then the crash goes on to
// the default handler).
package me.goldze.mvvmhabit.crash;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.util.Log;

import me.goldze.mvvmhabit.base.BaseApplication;

public class CaocConfig {
    public static final int BACKGROUND_MODE_SILENT = 0;
    private static final String PREFS = "custom_activity_on_crash";
    private static final String LAST_CRASH = "last_crash_timestamp";

    private boolean enabled = true;
    private int minTimeBetweenCrashesMs = 3000;
    private Class<? extends Activity> restartActivityClass;

    public static class Builder {
        private final CaocConfig config = new CaocConfig();

        public static Builder create() {
            return new Builder();
        }

        // backgroundMode, showErrorDetails, showRestartButton, trackActivities, errorDrawable: settings of the
        // library's error screen and activity tracking, which this stand-in lacks.
        public Builder backgroundMode(int backgroundMode) {
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public Builder errorDrawable(Integer errorDrawable) {
            return this;
        }

        public Builder restartActivity(Class<? extends Activity> restartActivityClass) {
            config.restartActivityClass = restartActivityClass;
            return this;
        }

        /** Installs the handler (needs BaseApplication.onCreate to have run). */
        public void apply() {
            if (config.enabled && config.restartActivityClass != null) {
                config.install(BaseApplication.getInstance());
            }
        }
    }

    private void install(final Application app) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Log.e("CaocConfig", "App has crashed", throwable);
            SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            long now = System.currentTimeMillis();
            if (now - prefs.getLong(LAST_CRASH, 0) < minTimeBetweenCrashesMs) {
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
                return;
            }
            prefs.edit().putLong(LAST_CRASH, now).commit();
            app.startActivity(new Intent(app, restartActivityClass)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            Process.killProcess(Process.myPid());
        });
    }
}
