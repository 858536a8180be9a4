/*
 * Shows the payment methods for an order and moves the fragment container to the home, success or
 * fail screen when the view model's observables fire. initData gives PaymentListViewModel the
 * activity context, its handler and the views it looked up, then builds the list adapter and
 * requests the payment methods. initViewObservable turns the view model's events into screen
 * changes and order requests. A billing result, or a resume with paypay or line chosen, creates a
 * receiver through SdkManager. onDestroy unregisters that receiver and cancels the view model's
 * countdown timer.
 */
package com.zalroria.coffeevendor.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.zalroria.coffeevendor.BR;
import com.zalroria.coffeevendor.R;
import com.zalroria.coffeevendor.adapter.PayMethodsListAdapter;
import com.zalroria.coffeevendor.ble.BleUtil;
import com.zalroria.coffeevendor.databinding.PaymentListFragmentBinding;
import com.zalroria.coffeevendor.model.PaymentListViewModel;
import com.zalroria.coffeevendor.utils.Constant;
import com.zalroria.coffeevendor.utils.FullyLinearLayoutManager;
import com.zalroria.coffeevendor.utils.PaymentType;
import com.zalroria.coffeevendor.utils.ToastUtil;
import com.zalroria.pay.SdkManager;
import com.zalroria.pay.receiver.MyBroadcastReceiver;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

public class PaymentListFragment extends BaseFragment<PaymentListFragmentBinding, PaymentListViewModel> implements PurchasesUpdatedListener {
    /**
     * Receiver last returned by SdkManager.broadcastReceiver. It stays null until a billing result
     * or a resume creates one, and onDestroy unregisters it only when it is non-null.
     */
    private MyBroadcastReceiver myBroadcastReceiver;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.payment_list_fragment;
    }

    @Override
    public int initVariableId() {
        // Id of the layout's viewModel binding variable.
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        Constant.getInstalledApps(getActivity());

        viewModel.mContext = getActivity();
        // The view model's handler goes to Constant.bleCallBack before initHandler receives this
        // fragment.
        Constant.bleCallBack(viewModel.mHandler);
        viewModel.initHandler(this);
        viewModel.initPayCallback();

        // These views are found through the activity's view tree, not this fragment's binding, so
        // they resolve only once this fragment's layout is attached to the activity.
        viewModel.mRecyclerView = getActivity().findViewById(R.id.rv_pay_methods_list);
        viewModel. mLytBasic = getActivity().findViewById(R.id.lyt_basic);
        viewModel.mWebView = getActivity().findViewById(R.id.web_view);
        viewModel. mRltClose = getActivity().findViewById(R.id.rlt_wv_close);
        viewModel. mRltWv = getActivity().findViewById(R.id.rlt_wv);
        viewModel.mCheckBox = getActivity().findViewById(R.id.cb_card);

        // The adapter starts with an empty list and is attached to the RecyclerView before
        // getPayMethods runs, so the list is in place before the methods are requested.
        viewModel.payMethodsListAdapter = new PayMethodsListAdapter(getContext(), new ArrayList<>());
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getContext());
        // Vertical list using FullyLinearLayoutManager with the smooth scrollbar turned off.
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        viewModel.mRecyclerView.setLayoutManager(linearLayoutManager);
        viewModel.mRecyclerView.setAdapter(viewModel.payMethodsListAdapter);

        viewModel.adapterOnClickListener();
        viewModel.getPayMethods();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.backObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Back replaces the flt_fragment container with a new HomeFragment, then calls
                // BleUtil.cancelGatt.
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.flt_fragment, new HomeFragment());
                transaction.commit();

                BleUtil.cancelGatt();
            }
        });
        viewModel.payObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // A payment method must be chosen first. With a non-empty paymentType, the web
                // view and gif are hidden and an order code is requested. With a null or empty
                // one, a long toast asks the user to pick a method.
                if (!TextUtils.isEmpty(viewModel.paymentType)){
                    viewModel.webviewVisibility.set(View.GONE);
                    viewModel.gifVisibility.set(View.GONE);
                    viewModel.getOrderCode();
                }
                else {
                    ToastUtil.showLong(getContext(),"お支払い方法をお選びください");
                }
            }
        });
        viewModel.closeObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Close hides the web view's container.
                viewModel. mRltWv.setVisibility(View.GONE);
            }
        });
        viewModel.goSuccessFragmentObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Success and fail each replace the container with a new screen. Nothing is added
                // to the back stack, so pressing back does not return to this list.
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.flt_fragment, new PaySuccessFragment());
                transaction.commit();
            }
        });
        viewModel.goFailFragmentObservable.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.flt_fragment, new PayFailFragment());
                transaction.commit();
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Only a response code of -1 is acted on: the first purchase's token goes to SdkManager
        // with the Google Pay type. Any other code is ignored.
        if (billingResult.getResponseCode()  == -1) {
            String billingToken = list.get(0).getPurchaseToken();
            myBroadcastReceiver = SdkManager.broadcastReceiver(getActivity(), billingToken, PaymentType.GOOGLE_PAY);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // For the paypay or line payment types, a receiver is created with an empty token each
        // time the fragment resumes. Each call replaces the stored reference.
        if (viewModel.paymentType.equals("paypay")){
            myBroadcastReceiver = SdkManager.broadcastReceiver(getActivity(), "", PaymentType.PAY_PAY);
        }
        if (viewModel.paymentType.equals("line")){
            myBroadcastReceiver = SdkManager.broadcastReceiver(getActivity(), "", PaymentType.LINE_PAY);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A receiver is unregistered only if one was created, and the countdown timer is cancelled
        // only if it exists.
        if (myBroadcastReceiver != null){
            getActivity().unregisterReceiver(myBroadcastReceiver);
        }
        if (viewModel.cdTimer != null){
            viewModel.cdTimer.cancel();
        }
    }
}
