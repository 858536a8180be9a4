/*
 * Wraps an inflated view whose root is a LinearLayout and exposes it through ViewBinding. bind
 * throws NullPointerException for a null view and ClassCastException when the root is another
 * type.
 */
package jp.pay.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PayjpCardFormPartCvcLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PayjpCardFormPartCvcLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayjpCardFormPartCvcLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PayjpCardFormPartCvcLayoutBinding((LinearLayout) rootView);
  }
}
