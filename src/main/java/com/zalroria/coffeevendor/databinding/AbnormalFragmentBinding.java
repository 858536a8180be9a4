package com.zalroria.coffeevendor.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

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
}
