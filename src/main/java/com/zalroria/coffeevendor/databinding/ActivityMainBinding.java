/*
 * Holds the activity_main views as final fields set once in the constructor, and passes the
 * binding component, root view and observed-field count up to ViewDataBinding. A subclass then
 * binds the MainViewModel that it receives through setViewModel.
 */
package com.zalroria.coffeevendor.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.next.easynavigation.view.EasyNavigationBar;
import com.zalroria.coffeevendor.model.MainViewModel;

/**
 * Typed holder for the views of the activity_main layout and its MainViewModel variable.
 * The subclass supplies setViewModel and the binding logic.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout basicLayout;

  @NonNull
  public final EasyNavigationBar navigationBar;

  @NonNull
  public final RelativeLayout rltBgGif;

  @NonNull
  public final TextView txtGifText;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * ViewDataBinding uses _localFieldCount, passed on unchanged here, to size the tracking of the
   * observable fields it watches.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout basicLayout, EasyNavigationBar navigationBar, RelativeLayout rltBgGif,
      TextView txtGifText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basicLayout = basicLayout;
    this.navigationBar = navigationBar;
    this.rltBgGif = rltBgGif;
    this.txtGifText = txtGifText;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);
}
