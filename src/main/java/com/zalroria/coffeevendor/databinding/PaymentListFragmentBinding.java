/*
 * Declares the binding type for the payment_list_fragment layout. It holds final references to
 * seventeen of its views, among them a RecyclerView and a WebView, plus two bindable variables:
 * the view model and a BindingRecyclerViewAdapter. Static inflate and bind methods pass that
 * layout's resource id to ViewDataBinding. The implementing subclass provides setViewModel and
 * setAdapter and writes their values into the views, so callers inflate or bind first and then set
 * the variables.
 */
package com.zalroria.coffeevendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalroria.coffeevendor.R;
import com.zalroria.coffeevendor.model.PaymentListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Abstract so both variable setters are supplied by the implementing subclass.
 */
public abstract class PaymentListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgModel;

  @NonNull
  public final LinearLayout lytBasic;

  @NonNull
  public final RelativeLayout rltBack;

  @NonNull
  public final RelativeLayout rltLoad;

  @NonNull
  public final RelativeLayout rltPrice;

  @NonNull
  public final RelativeLayout rltWv;

  @NonNull
  public final RelativeLayout rltWvClose;

  @NonNull
  public final RecyclerView rvPayMethodsList;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView txtLine;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceTotal;

  @NonNull
  public final TextView txtSelectPayment;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWvTitle;

  @NonNull
  public final WebView webView;

  @Bindable
  protected PaymentListViewModel mViewModel;

  /**
   * Stays null until an adapter is set, so getAdapter can return null.
   */
  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  protected PaymentListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLogo, ImageView imgModel, LinearLayout lytBasic, RelativeLayout rltBack,
      RelativeLayout rltLoad, RelativeLayout rltPrice, RelativeLayout rltWv,
      RelativeLayout rltWvClose, RecyclerView rvPayMethodsList, RelativeLayout titleBar,
      TextView txtLine, TextView txtPrice, TextView txtPriceTotal, TextView txtSelectPayment,
      TextView txtTitle, TextView txtWvTitle, WebView webView) {
    // _localFieldCount sizes the observable slots the subclass may register listeners on.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.imgModel = imgModel;
    this.lytBasic = lytBasic;
    this.rltBack = rltBack;
    this.rltLoad = rltLoad;
    this.rltPrice = rltPrice;
    this.rltWv = rltWv;
    this.rltWvClose = rltWvClose;
    this.rvPayMethodsList = rvPayMethodsList;
    this.titleBar = titleBar;
    this.txtLine = txtLine;
    this.txtPrice = txtPrice;
    this.txtPriceTotal = txtPriceTotal;
    this.txtSelectPayment = txtSelectPayment;
    this.txtTitle = txtTitle;
    this.txtWvTitle = txtWvTitle;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable PaymentListViewModel viewModel);

  @Nullable
  public PaymentListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter adapter);

  @Nullable
  public BindingRecyclerViewAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static PaymentListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false lends layout parameters only; the tree is returned
    // unattached.
    return ViewDataBinding.<PaymentListFragmentBinding>inflateInternal(inflater, R.layout.payment_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attach: the inflated tree gets no parent layout parameters.
    return ViewDataBinding.<PaymentListFragmentBinding>inflateInternal(inflater, R.layout.payment_list_fragment, null, false, component);
  }

  public static PaymentListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result to this type; the view is expected to be the root of a
    // payment_list_fragment tree.
    return (PaymentListFragmentBinding)bind(component, view, R.layout.payment_list_fragment);
  }
}
