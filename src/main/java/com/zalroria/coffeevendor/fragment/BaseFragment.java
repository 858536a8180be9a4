package com.zalroria.coffeevendor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the plain (non data-binding) tabs: inflates setLayoutId(), then hands the root view to
 * findViewById, setClickEvent and setViewData in that order.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int setLayoutId();

    public abstract void findViewById(View view);

    public abstract void setClickEvent(View view);

    public abstract void setViewData(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        findViewById(view);
        setClickEvent(view);
        setViewData(view);
        return view;
    }
}
