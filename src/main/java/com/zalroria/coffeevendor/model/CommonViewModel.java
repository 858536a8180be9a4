/*
 * View model for a title bar with a back button. The constructor sets the title, and a click
 * through backOnClickCommand fires backObservable, with no value, for the observing view to
 * handle.
 */
package com.zalroria.coffeevendor.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class CommonViewModel extends BaseViewModel {

    public CommonViewModel(@NonNull Application application) {
        super(application);
        // Field initializers run before this body, so title is already built despite being
        // declared below; this overwrites its empty start value.
        title.set("ホームページ");
    }

    //UIの変更を対応するViewModelに通知する
    public SingleLiveEvent<Boolean> backObservable = new SingleLiveEvent<>();

    //バーのタイトル
    public ObservableField<String> title = new ObservableField<>("");


    //戻るボタンのクリックイベント
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            backObservable.call();
        }
    });

}
