/*
 * View binding for the card form activity layout: a FrameLayout root holding the accepted-brands
 * view, the card form container, a button with its progress bar, a content loading progress bar,
 * and an error view with a message and a reload button. bind resolves ten children by id and also
 * exposes the root itself as containerView. Any missing child stops the lookup and raises an
 * exception naming it.
 */
package jp.pay.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.pay.android.R;
import jp.pay.android.ui.widget.PayjpAcceptedBrandsView;

public final class PayjpCardFormActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PayjpAcceptedBrandsView acceptedBrands;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final Button cardFormButton;

  @NonNull
  public final ProgressBar cardFormButtonProgress;

  @NonNull
  public final FrameLayout cardFormView;

  /**
   * This is the same object as getRoot(), because bind fills it from the root rather than by an id
   * lookup.
   */
  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final ProgressBar contentLoadingProgress;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ConstraintLayout errorView;

  @NonNull
  public final Button reloadContentButton;

  private PayjpCardFormActivityBinding(@NonNull FrameLayout rootView,
      @NonNull PayjpAcceptedBrandsView acceptedBrands, @NonNull FrameLayout buttonLayout,
      @NonNull Button cardFormButton, @NonNull ProgressBar cardFormButtonProgress,
      @NonNull FrameLayout cardFormView, @NonNull FrameLayout containerView,
      @NonNull ProgressBar contentLoadingProgress, @NonNull ConstraintLayout contentView,
      @NonNull TextView errorMessage, @NonNull ConstraintLayout errorView,
      @NonNull Button reloadContentButton) {
    this.rootView = rootView;
    this.acceptedBrands = acceptedBrands;
    this.buttonLayout = buttonLayout;
    this.cardFormButton = cardFormButton;
    this.cardFormButtonProgress = cardFormButtonProgress;
    this.cardFormView = cardFormView;
    this.containerView = containerView;
    this.contentLoadingProgress = contentLoadingProgress;
    this.contentView = contentView;
    this.errorMessage = errorMessage;
    this.errorView = errorView;
    this.reloadContentButton = reloadContentButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayjpCardFormActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayjpCardFormActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the layout root rather than the parent, which bind
    // needs. A requested attach is done with addView afterwards.
    View root = inflater.inflate(R.layout.payjp_card_form_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayjpCardFormActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in field order and each one sets id first, so the first missing view decides the
    // message. For example, if error_view is missing, the eight lookups before it succeed and the
    // break leaves id = R.id.error_view.
    missingId: {
      id = R.id.accepted_brands;
      PayjpAcceptedBrandsView acceptedBrands = rootView.findViewById(id);
      if (acceptedBrands == null) {
        break missingId;
      }

      id = R.id.button_layout;
      FrameLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.card_form_button;
      Button cardFormButton = rootView.findViewById(id);
      if (cardFormButton == null) {
        break missingId;
      }

      id = R.id.card_form_button_progress;
      ProgressBar cardFormButtonProgress = rootView.findViewById(id);
      if (cardFormButtonProgress == null) {
        break missingId;
      }

      id = R.id.card_form_view;
      FrameLayout cardFormView = rootView.findViewById(id);
      if (cardFormView == null) {
        break missingId;
      }

      // The root gets no id lookup here; it is cast and reused as containerView. This step cannot
      // take the missing-id path, and a root that is not a FrameLayout throws ClassCastException
      // instead.
      FrameLayout containerView = (FrameLayout) rootView;

      id = R.id.content_loading_progress;
      ProgressBar contentLoadingProgress = rootView.findViewById(id);
      if (contentLoadingProgress == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_view;
      ConstraintLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.reload_content_button;
      Button reloadContentButton = rootView.findViewById(id);
      if (reloadContentButton == null) {
        break missingId;
      }

      return new PayjpCardFormActivityBinding((FrameLayout) rootView, acceptedBrands, buttonLayout,
          cardFormButton, cardFormButtonProgress, cardFormView, containerView, contentLoadingProgress,
          contentView, errorMessage, errorView, reloadContentButton);
    }
    // This line is reached only through a break, with id naming the first view not found.
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
