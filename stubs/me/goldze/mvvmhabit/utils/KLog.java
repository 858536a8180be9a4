// Stand-in for me.goldze.mvvmhabit.utils.KLog (MVVMHabit, not served).
package me.goldze.mvvmhabit.utils;

public final class KLog {
    private static boolean IS_SHOW_LOG = false;

    public static void init(boolean isShowLog) {
        IS_SHOW_LOG = isShowLog;
    }
}
