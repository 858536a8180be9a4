/*
 * Shows the payment-failure screen: on init the order named by Constant.getOrderCode() is marked
 * "pending" in the local order store. The view model's backObservable returns to
 * PaymentListFragment, while homeObservable first drops the GATT connection and then returns to
 * HomeFragment; both replace the flt_fragment container through this fragment's own manager.
 */
package com.zalroria.coffeevendor.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.zalroria.coffeevendor.BR;
import com.zalroria.coffeevendor.R;
import com.zalroria.coffeevendor.ble.BleUtil;
import com.zalroria.coffeevendor.databinding.PayFailFragmentBinding;
import com.zalroria.coffeevendor.entity.OrderRecord;
import com.zalroria.coffeevendor.greendao.controller.OrderRecordController;
import com.zalroria.coffeevendor.model.PayFailViewModel;
import com.zalroria.coffeevendor.utils.Constant;

public class PayFailFragment extends me.goldze.mvvmhabit.base.BaseFragment<PayFailFragmentBinding, PayFailViewModel> {

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.backObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.flt_fragment, new PaymentListFragment());
                transaction.commit();
            }
        });

        viewModel.homeObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Leaving for home releases the Bluetooth link first, whereas going back to the
                // payment list keeps it for another attempt at paying.
                BleUtil.cancelGatt();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.flt_fragment, new HomeFragment());
                transaction.commit();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // A null lookup result makes setOrder_status throw; that and any store error are caught
        // and logged, so the stored status stays as it was and the screen still opens.
        try {
            OrderRecordController orderRecordController = OrderRecordController.getInstance(getContext());
            OrderRecord orderRecord = orderRecordController.searchByWhere(getContext(), Constant.getOrderCode());
            orderRecord.setOrder_status("pending");
            orderRecordController.updateData(getContext(), orderRecord);
        }catch (Exception e) {
            Log.i("Exception", "e");
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.pay_fail_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
