/*
 * Binds one bottom_sheet_recycler item, a MaterialCardView containing a number label and a text
 * label. Only the three-argument inflate exists, so a caller must name the parent and say whether
 * to attach. bind takes the root as the card, then requires main_number and main_text, throwing
 * with the first missing ID's name.
 */
package com.fenvobex.ncertsolutions.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvobex.ncertsolutions.R;
import com.google.android.material.card.MaterialCardView;

public final class BottomSheetRecyclerBinding {
  @NonNull
  private final com.google.android.material.card.MaterialCardView rootView;

  /**
   * Same card as rootView and getRoot.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView cardView;

  @NonNull
  public final TextView mainText;

  private BottomSheetRecyclerBinding(@NonNull com.google.android.material.card.MaterialCardView rootView,
      @NonNull com.google.android.material.card.MaterialCardView cardView,
      @NonNull TextView mainNumber, @NonNull TextView mainText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.mainText = mainText;
  }

  @NonNull
  public com.google.android.material.card.MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a non-null parent supplies layout params, and the returned view is the
    // card itself.
    View root = inflater.inflate(R.layout.bottom_sheet_recycler, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast precedes every lookup, so a non-card root fails with ClassCastException before
      // any ID check.
      com.google.android.material.card.MaterialCardView cardView = (com.google.android.material.card.MaterialCardView) rootView;

      // main_number must be present or bind throws, even though the binding keeps only mainText
      // among the labels.
      id = R.id.main_number;
      TextView mainNumber = rootView.findViewById(id);
      if (mainNumber == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = rootView.findViewById(id);
      if (mainText == null) {
        break missingId;
      }

      return new BottomSheetRecyclerBinding((MaterialCardView) rootView, cardView, mainNumber,
          mainText);
    }
    // Converts the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
