/*
 * Declares the binding type for the pay_success_fragment layout. It keeps final references to nine
 * views of that layout plus the bindable view model. Its static inflate and bind entry points all
 * pass the layout's resource id to ViewDataBinding. The concrete subclass receives the views
 * through the constructor, implements setViewModel and writes view model values into those views,
 * so callers obtain an instance from inflate or bind and then set the view model.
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
import com.zalroria.coffeevendor.model.PaySuccessViewModel;

/**
 * Abstract so that setViewModel, and the pushing of values into views, live in the implementing
 * subclass.
 */
public abstract class PaySuccessFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgPayStatus;

  @NonNull
  public final RelativeLayout rltBack;

  @NonNull
  public final RelativeLayout rltDrive;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView txtDrive;

  @NonNull
  public final TextView txtPayInfo;

  @NonNull
  public final TextView txtPayStatus;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected PaySuccessViewModel mViewModel;

  protected PaySuccessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLogo, ImageView imgPayStatus, RelativeLayout rltBack, RelativeLayout rltDrive,
      RelativeLayout titleBar, TextView txtDrive, TextView txtPayInfo, TextView txtPayStatus,
      TextView txtTitle) {
    // _localFieldCount tells the base class how many observable slots the subclass may register
    // listeners on.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.imgPayStatus = imgPayStatus;
    this.rltBack = rltBack;
    this.rltDrive = rltDrive;
    this.titleBar = titleBar;
    this.txtDrive = txtDrive;
    this.txtPayInfo = txtPayInfo;
    this.txtPayStatus = txtPayStatus;
    this.txtTitle = txtTitle;
  }

  public abstract void setViewModel(@Nullable PaySuccessViewModel viewModel);

  @Nullable
  public PaySuccessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PaySuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaySuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the standard inflater uses root only for layout
    // parameters and returns the tree unattached.
    return ViewDataBinding.<PaySuccessFragmentBinding>inflateInternal(inflater, R.layout.pay_success_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PaySuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaySuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root, so the inflated tree gets no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<PaySuccessFragmentBinding>inflateInternal(inflater, R.layout.pay_success_fragment, null, false, component);
  }

  public static PaySuccessFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaySuccessFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result to this type; the view is expected to be the root of a
    // pay_success_fragment tree.
    return (PaySuccessFragmentBinding)bind(component, view, R.layout.pay_success_fragment);
  }
}
