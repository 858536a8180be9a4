/*
 * Holds tab-bar data for three tabs: empty labels and two icon resource arrays, matched by index.
 */
package com.zalroria.coffeevendor.model;

import android.app.Application;

import com.zalroria.coffeevendor.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class MainViewModel extends BaseViewModel {

    public MainViewModel(Application application) {
        super(application);
    }

    //タブの名前
    public String[] barItems = {"", "", ""};
    //タブのイメージ
    public int[] normalIcon = {R.mipmap.ic_home, R.mipmap.ic_list, R.mipmap.ic_my};
    /**
     * Same order as normalIcon, so index i gives the selected and normal images of one tab.
     */
    public int[] selectIcon = {R.mipmap.ic_home_yellow, R.mipmap.ic_list_yellow, R.mipmap.ic_my_yellow};

}
