// Stand-in for me.goldze.mvvmhabit.utils.KLog (MVVMHabit, not served): the app logs nothing through it.
package me.goldze.mvvmhabit.utils;

public final class KLog {
    public static void init(boolean isShowLog) {
    }
}
