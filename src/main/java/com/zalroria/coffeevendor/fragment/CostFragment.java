/*
 * Static screen that only inflates cost_fragment; the view lookup, click and data hooks of
 * BaseFragment are left empty.
 */
package com.zalroria.coffeevendor.fragment;

import android.view.View;

import com.zalroria.coffeevendor.R;

public class CostFragment extends BaseFragment {


    @Override
    public int setLayoutId() {
        return R.layout.cost_fragment;
    }

    @Override
    public void findViewById(View view) {

    }

    @Override
    public void setClickEvent(View view) {

    }

    @Override
    public void setViewData(View view) {

    }
}
