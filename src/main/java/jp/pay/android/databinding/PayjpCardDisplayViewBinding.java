/*
 * View binding for the card display layout: a FrameLayout root holding cardDisplayFront,
 * cardDisplayBack and the display_* child views. bind looks up each required child by id, then
 * either wraps them all in a binding or throws naming the first one missing. The inflate overloads
 * inflate the layout and pass its root to bind.
 */
package jp.pay.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.pay.android.R;

public final class PayjpCardDisplayViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cardDisplayBack;

  @NonNull
  public final ConstraintLayout cardDisplayFront;

  @NonNull
  public final ImageView displayBrandLogo;

  @NonNull
  public final TextView displayCvcAmex;

  @NonNull
  public final TextView displayCvcDefault;

  @NonNull
  public final TextView displayExpiration;

  @NonNull
  public final TextView displayHolder;

  @NonNull
  public final View displayMagnetic;

  @NonNull
  public final TextView displayPan;

  private PayjpCardDisplayViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cardDisplayBack, @NonNull ConstraintLayout cardDisplayFront,
      @NonNull ImageView displayBrandLogo, @NonNull TextView displayCvcAmex,
      @NonNull TextView displayCvcDefault, @NonNull TextView displayExpiration,
      @NonNull TextView displayHolder, @NonNull View displayMagnetic,
      @NonNull TextView displayPan) {
    this.rootView = rootView;
    this.cardDisplayBack = cardDisplayBack;
    this.cardDisplayFront = cardDisplayFront;
    this.displayBrandLogo = displayBrandLogo;
    this.displayCvcAmex = displayCvcAmex;
    this.displayCvcDefault = displayCvcDefault;
    this.displayExpiration = displayExpiration;
    this.displayHolder = displayHolder;
    this.displayMagnetic = displayMagnetic;
    this.displayPan = displayPan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayjpCardDisplayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayjpCardDisplayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the layout root itself, so bind receives the
    // FrameLayout even when a parent is given. The root is added to the parent afterwards only on
    // request.
    View root = inflater.inflate(R.layout.payjp_card_display_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayjpCardDisplayViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the failing view. For example,
    // if display_expiration is missing, the first five lookups succeed, the break exits with id =
    // R.id.display_expiration, and the exception message ends with that id's resource name.
    // Lookups stop at the first missing view, so only one missing id is reported.
    missingId: {
      id = R.id.card_display_back;
      ConstraintLayout cardDisplayBack = rootView.findViewById(id);
      if (cardDisplayBack == null) {
        break missingId;
      }

      id = R.id.card_display_front;
      ConstraintLayout cardDisplayFront = rootView.findViewById(id);
      if (cardDisplayFront == null) {
        break missingId;
      }

      id = R.id.display_brand_logo;
      ImageView displayBrandLogo = rootView.findViewById(id);
      if (displayBrandLogo == null) {
        break missingId;
      }

      id = R.id.display_cvc_amex;
      TextView displayCvcAmex = rootView.findViewById(id);
      if (displayCvcAmex == null) {
        break missingId;
      }

      id = R.id.display_cvc_default;
      TextView displayCvcDefault = rootView.findViewById(id);
      if (displayCvcDefault == null) {
        break missingId;
      }

      id = R.id.display_expiration;
      TextView displayExpiration = rootView.findViewById(id);
      if (displayExpiration == null) {
        break missingId;
      }

      id = R.id.display_holder;
      TextView displayHolder = rootView.findViewById(id);
      if (displayHolder == null) {
        break missingId;
      }

      id = R.id.display_magnetic;
      View displayMagnetic = rootView.findViewById(id);
      if (displayMagnetic == null) {
        break missingId;
      }

      id = R.id.display_pan;
      TextView displayPan = rootView.findViewById(id);
      if (displayPan == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id, so a layout whose root is not a FrameLayout
      // fails here with a ClassCastException.
      return new PayjpCardDisplayViewBinding((FrameLayout) rootView, cardDisplayBack,
          cardDisplayFront, displayBrandLogo, displayCvcAmex, displayCvcDefault, displayExpiration,
          displayHolder, displayMagnetic, displayPan);
    }
    // This line is reached only through a break. getResourceName turns the id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
