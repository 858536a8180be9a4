package com.zalroria.coffeevendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalroria.coffeevendor.R;
import com.zalroria.coffeevendor.model.AbnormalViewModel;

/**
 * Typed holder for the views of the abnormal_fragment layout and its AbnormalViewModel variable.
 * The subclass supplies setViewModel and the binding logic.
 */
public abstract class AbnormalFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rltHome;

  @NonNull
  public final TextView txtHome;

  /**
   * May be null. Only setViewModel in the subclass assigns it.
   */
  @Bindable
  protected AbnormalViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers listeners for.
   */
  protected AbnormalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rltHome, TextView txtHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rltHome = rltHome;
    this.txtHome = txtHome;
  }

  public abstract void setViewModel(@Nullable AbnormalViewModel viewModel);

  @Nullable
  public AbnormalViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component, so the overload marked deprecated is not needed here.
   */
  @NonNull
  public static AbnormalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbnormalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AbnormalFragmentBinding>inflateInternal(inflater, R.layout.abnormal_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AbnormalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbnormalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AbnormalFragmentBinding>inflateInternal(inflater, R.layout.abnormal_fragment, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated abnormal_fragment layout.
   */
  public static AbnormalFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbnormalFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AbnormalFragmentBinding)bind(component, view, R.layout.abnormal_fragment);
  }
}
