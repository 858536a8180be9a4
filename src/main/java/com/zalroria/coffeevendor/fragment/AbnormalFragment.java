/*
 * Shows the abnormal-state screen bound to AbnormalViewModel through BR.viewModel, and swaps the
 * activity's flt_fragment container back to a new HomeFragment whenever the view model's
 * homeObservable emits, provided isPay is false.
 */
package com.zalroria.coffeevendor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.zalroria.coffeevendor.BR;
import com.zalroria.coffeevendor.R;
import com.zalroria.coffeevendor.databinding.AbnormalFragmentBinding;
import com.zalroria.coffeevendor.model.AbnormalViewModel;

public class AbnormalFragment extends me.goldze.mvvmhabit.base.BaseFragment<AbnormalFragmentBinding, AbnormalViewModel> {
    /**
     * Guard for the return to home; it starts false, so each homeObservable emission leads home
     * for as long as it stays false.
     */
    private boolean isPay = false;
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.homeObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (!isPay) {
                    // getFragmentManager() is the manager this fragment was added through, so the
                    // replace removes this screen from flt_fragment.
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.flt_fragment, new HomeFragment());
                    transaction.commit();
                }
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.abnormal_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
