/*
 * View model for the payment-failure screen with a back button and a home button. The constructor
 * fills the title, status and home texts and makes the back button visible; each click command
 * fires its own SingleLiveEvent with no value, backObservable or homeObservable, and the observing
 * view decides where to go.
 */
package com.zalroria.coffeevendor.model;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class PayFailViewModel extends BaseViewModel {

    public PayFailViewModel (@NonNull Application application) {
        super(application);
        // Field initializers run before this constructor body, so the fields declared below
        // already exist and these calls replace their empty or default values.
        backBtnVisibility.set(View.VISIBLE);
        title.set("支払い結果");
        mTxtStatus.set("支払いに失敗しました!");
        mTxtInfo.set("");
        mTxtHome.set("ホームページ");
    }

    //UIの変更を対応するViewModelに通知する
    public SingleLiveEvent<Boolean> backObservable = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> homeObservable = new SingleLiveEvent<>();

    //バーのタイトル
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> mTxtStatus = new ObservableField<>("");
    public ObservableField<String> mTxtInfo = new ObservableField<>("");
    public ObservableField<String> mTxtHome = new ObservableField<>("");
    public ObservableInt backBtnVisibility = new ObservableInt();

    //戻るボタンのクリックイベント
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Back and home are separate events, letting the view treat them differently.
            backObservable.call();
        }
    });

    //ホームに戻るボタン
    public BindingCommand homeOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            homeObservable.call();
        }
    });

}
