/*
 * Declares the views of the pay_fail_fragment layout that code can reach directly and the
 * PayFailViewModel variable, and offers two ways to obtain the binding. inflate builds the layout
 * from a LayoutInflater, and bind wraps a view already inflated from it. A subclass supplies
 * setViewModel and the logic that updates the views.
 */
package com.zalroria.coffeevendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalroria.coffeevendor.R;
import com.zalroria.coffeevendor.model.PayFailViewModel;

public abstract class PayFailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgPayStatus;

  @NonNull
  public final RelativeLayout rltBack;

  @NonNull
  public final RelativeLayout rltHome;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView txtHome;

  @NonNull
  public final TextView txtPayInfo;

  @NonNull
  public final TextView txtPayStatus;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected PayFailViewModel mViewModel;

  protected PayFailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLogo, ImageView imgPayStatus, RelativeLayout rltBack, RelativeLayout rltHome,
      RelativeLayout titleBar, TextView txtHome, TextView txtPayInfo, TextView txtPayStatus,
      TextView txtTitle) {
    // _localFieldCount is the number of observable slots the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.imgPayStatus = imgPayStatus;
    this.rltBack = rltBack;
    this.rltHome = rltHome;
    this.titleBar = titleBar;
    this.txtHome = txtHome;
    this.txtPayInfo = txtPayInfo;
    this.txtPayStatus = txtPayStatus;
    this.txtTitle = txtTitle;
  }

  public abstract void setViewModel(@Nullable PayFailViewModel viewModel);

  @Nullable
  public PayFailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PayFailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. As with LayoutInflater, root supplies layout parameters
    // and receives the view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayFailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PayFailFragmentBinding>inflateInternal(inflater, R.layout.pay_fail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PayFailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is not attached and gets no layout parameters from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayFailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PayFailFragmentBinding>inflateInternal(inflater, R.layout.pay_fail_fragment, null, false, component);
  }

  public static PayFailFragmentBinding bind(@NonNull View view) {
    // Wraps an existing view tree inflated from pay_fail_fragment, using the default binding
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayFailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PayFailFragmentBinding)bind(component, view, R.layout.pay_fail_fragment);
  }
}
