/*
 * Binds the main_card_image layout, which has the same shape as main_card: a MaterialCardView with
 * an image and a text label. inflate requires a parent argument, inflates detached, attaches only
 * when asked, and hands the root to bind. bind looks up main_image then main_text and throws
 * naming the first one absent. Only after both lookups succeed is the root cast to
 * MaterialCardView.
 */
package com.fenvobex.ncertsolutions.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvobex.ncertsolutions.R;
import com.google.android.material.card.MaterialCardView;

public final class MainCardImageBinding {
  @NonNull
  private final com.google.android.material.card.MaterialCardView rootView;

  /**
   * Uses the same ID constant as MainCardBinding, since both layouts declare main_image.
   */
  @NonNull
  public final ImageView mainImage;

  /**
   * Likewise shares the main_text ID with MainCardBinding and BottomSheetRecyclerBinding.
   */
  @NonNull
  public final TextView mainText;

  private MainCardImageBinding(@NonNull com.google.android.material.card.MaterialCardView rootView,
      @NonNull ImageView mainImage, @NonNull TextView mainText,
      @NonNull com.google.android.material.card.MaterialCardView root) {
    this.rootView = rootView;
    this.mainImage = mainImage;
    this.mainText = mainText;
  }

  @NonNull
  public com.google.android.material.card.MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates main_card_image, not main_card; this is the only difference in how the two card
    // bindings are created.
    View root = inflater.inflate(R.layout.main_card_image, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attaching with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCardImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_image;
      ImageView mainImage = rootView.findViewById(id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = rootView.findViewById(id);
      if (mainText == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here, after both children
      // were found.
      com.google.android.material.card.MaterialCardView root = (com.google.android.material.card.MaterialCardView) rootView;

      return new MainCardImageBinding((MaterialCardView) rootView, mainImage, mainText, root);
    }
    // Builds the message from the failing ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
