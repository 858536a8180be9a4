/*
 * View binding for a layout whose root is a single ImageView. It is created either by inflating
 * the layout or by wrapping an existing root view.
 */
package jp.pay.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.pay.android.R;

public final class PayjpCardAcceptedBrandItemViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private PayjpCardAcceptedBrandItemViewBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayjpCardAcceptedBrandItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayjpCardAcceptedBrandItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root, which bind casts.
    // The parent still supplies layout params, and the root is added to it by hand only when
    // asked.
    View root = inflater.inflate(R.layout.payjp_card_accepted_brand_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayjpCardAcceptedBrandItemViewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PayjpCardAcceptedBrandItemViewBinding((ImageView) rootView);
  }
}
