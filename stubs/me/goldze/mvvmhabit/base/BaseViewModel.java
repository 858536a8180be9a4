// Stand-in for me.goldze.mvvmhabit.base.BaseViewModel (MVVMHabit, not served).
package me.goldze.mvvmhabit.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** Observes its screen's lifecycle (BaseActivity/BaseFragment add it) and hears of ON_RESUME. */
public class BaseViewModel extends AndroidViewModel implements DefaultLifecycleObserver {
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        onResume();
    }

    public void onResume() {
    }
}
