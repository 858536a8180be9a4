/*
 * Holds one final, non-null reference for each of the home layout's thirteen views, handed over
 * once through the constructor so callers can reach the views without findViewById. The view model
 * lives in mViewModel, which this class only declares. The generated subclass fills it through
 * setViewModel and turns it into view updates. Nothing here reads the views or the model; it only
 * stores them.
 */
package com.zalroria.coffeevendor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalroria.coffeevendor.model.HomeViewModel;

/**
 * Typed holder for the views of the home_fragment layout and its HomeViewModel variable.
 * The subclass supplies setViewModel and the binding logic.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fltFragment;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgNotice;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final RelativeLayout rltBack;

  @NonNull
  public final RelativeLayout rltNotice;

  @NonNull
  public final RelativeLayout rltScan;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView txtDo;

  @NonNull
  public final TextView txtNotice;

  @NonNull
  public final TextView txtScan;

  @NonNull
  public final TextView txtTitle;

  /**
   * May be null. Only setViewModel in the subclass assigns it.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers listeners for.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fltFragment, ImageView imgBg, ImageView imgLogo, ImageView imgNotice,
      ImageView imgScan, RelativeLayout rltBack, RelativeLayout rltNotice, RelativeLayout rltScan,
      RelativeLayout titleBar, TextView txtDo, TextView txtNotice, TextView txtScan,
      TextView txtTitle) {
    // The superclass must be set up first: it takes the binding component, the root view and the
    // slot count before any field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.fltFragment = fltFragment;
    this.imgBg = imgBg;
    this.imgLogo = imgLogo;
    this.imgNotice = imgNotice;
    this.imgScan = imgScan;
    this.rltBack = rltBack;
    this.rltNotice = rltNotice;
    this.rltScan = rltScan;
    this.titleBar = titleBar;
    this.txtDo = txtDo;
    this.txtNotice = txtNotice;
    this.txtScan = txtScan;
    this.txtTitle = txtTitle;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
