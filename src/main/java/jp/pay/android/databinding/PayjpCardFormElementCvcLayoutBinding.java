/*
 * View binding for a FrameLayout whose only required child, with id content, is itself bound
 * through PayjpCardFormPartCvcLayoutBinding, nesting one binding inside another.
 */
package jp.pay.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.pay.android.R;

public final class PayjpCardFormElementCvcLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PayjpCardFormPartCvcLayoutBinding content;

  private PayjpCardFormElementCvcLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull PayjpCardFormPartCvcLayoutBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayjpCardFormElementCvcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayjpCardFormElementCvcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return this layout's root so that bind can cast it. Attaching
    // to the parent happens afterwards, and only when requested.
    View root = inflater.inflate(R.layout.payjp_card_form_element_cvc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayjpCardFormElementCvcLayoutBinding bind(@NonNull View rootView) {
    // id holds the looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      // The child is found as a plain View because its type is left to the nested binding, which
      // receives it next.
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      PayjpCardFormPartCvcLayoutBinding binding_content = PayjpCardFormPartCvcLayoutBinding.bind(content);

      return new PayjpCardFormElementCvcLayoutBinding((FrameLayout) rootView, binding_content);
    }
    // Only a missing content view reaches this line. Anything thrown by the nested bind call
    // propagates from that call rather than producing this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
