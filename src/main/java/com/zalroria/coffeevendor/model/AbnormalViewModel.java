/*
 * View model for a screen with one home button. The constructor sets the button text, and a click
 * through homeOnClickCommand fires homeObservable, with no value, for the observing view to act
 * on.
 */
package com.zalroria.coffeevendor.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class AbnormalViewModel extends BaseViewModel {

    public AbnormalViewModel (@NonNull Application application) {
        super(application);
        // Field initializers run before this constructor body, so txtHome already exists here even
        // though it is declared below; this replaces its empty initial text.
        txtHome.set("ホームページ");
    }

    //UIの変更を対応するViewModelに通知する
    public SingleLiveEvent<Boolean> homeObservable = new SingleLiveEvent<>();

    //ホームボタンのテキスト
    public ObservableField<String> txtHome = new ObservableField<>("");

    //ホームボタンのクリックイベント
    public BindingCommand homeOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            homeObservable.call();
        }
    });

}
