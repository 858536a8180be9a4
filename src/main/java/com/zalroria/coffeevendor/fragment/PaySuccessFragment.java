/*
 * Shows the payment-success screen and reports the outcome to the machine. On init the order named
 * by Constant.getOrderCode() is marked "undone", then success is sent over the live BLE link or a
 * reconnect is started through the view model. The view model's handler is registered with
 * Constant again on every resume, and the GATT connection is dropped when the fragment is
 * destroyed; homeObservable returns to HomeFragment.
 */
package com.zalroria.coffeevendor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.clj.fastble.BleManager;
import com.zalroria.coffeevendor.BR;
import com.zalroria.coffeevendor.R;
import com.zalroria.coffeevendor.ble.BleUtil;
import com.zalroria.coffeevendor.databinding.PaySuccessFragmentBinding;
import com.zalroria.coffeevendor.entity.OrderRecord;
import com.zalroria.coffeevendor.greendao.controller.OrderRecordController;
import com.zalroria.coffeevendor.model.PaySuccessViewModel;
import com.zalroria.coffeevendor.utils.Constant;

public class PaySuccessFragment extends me.goldze.mvvmhabit.base.BaseFragment<PaySuccessFragmentBinding, PaySuccessViewModel> {

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.homeObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.flt_fragment, new HomeFragment());
                transaction.commit();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The context is set before childThread may be started further down.
        viewModel.mContext = getActivity();
        OrderRecordController orderRecordController = OrderRecordController.getInstance(getContext());
        OrderRecord orderRecord = orderRecordController.searchByWhere(getContext(), Constant.getOrderCode());
        // Unlike the failure screen there is no try/catch here; a missing record is only skipped
        // by this null check.
        if (orderRecord != null) {
        orderRecord.setOrder_status("undone");
        orderRecordController.updateData(getContext(), orderRecord);
        }
        // If the link is still connected, success is replied at once. Otherwise the GATT
        // connection is dropped, and childThread(CONNECT_BLE) starts only when Bluetooth is on.
        if (BleUtil.isBleConnected(Constant.getMacAddress())) {
            BleUtil.replyPaymentSuccess();
        } else {
            BleUtil.cancelGatt();
            if (BleManager.getInstance().isBlueEnable()) {
                viewModel.childThread(Constant.CONNECT_BLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Constant.bleCallBack(viewModel.mHandler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The link is dropped on destroy whichever path led away from this screen, including after
        // replyPaymentSuccess.
        BleUtil.cancelGatt();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.pay_success_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
