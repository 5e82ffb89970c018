/*
 * Binds the children of an existing bottom-sheet card: a close button, a RecyclerView and a text
 * label. It has no inflate methods; ActivityPdfBinding calls bind on the bottom_sheet view found
 * in its own tree. bind casts the given view to MaterialCardView and requires all three children.
 * It throws with the resource name of the first child that is missing.
 */
package com.fenvobex.ncertsolutions.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvobex.ncertsolutions.R;

public final class BottomSheetBinding {
  /**
   * Public handle on the card itself, set to the view passed to bind. Unlike the other bindings,
   * this class has no getRoot method.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView root;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView recyclerViewSheet;

  @NonNull
  public final TextView textviewopen;

  private BottomSheetBinding(@NonNull com.google.android.material.card.MaterialCardView rootView,
      @NonNull com.google.android.material.card.MaterialCardView root,
      @NonNull ImageView closeBtn, @NonNull RecyclerView recyclerViewSheet,
      @NonNull TextView textviewopen) {
    this.root = root;
    this.closeBtn = closeBtn;
    this.recyclerViewSheet = recyclerViewSheet;
    this.textviewopen = textviewopen;
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a view that is not a MaterialCardView throws ClassCastException
      // before any child is checked.
      com.google.android.material.card.MaterialCardView root = (com.google.android.material.card.MaterialCardView) rootView;

      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view_sheet;
      RecyclerView recyclerViewSheet = rootView.findViewById(id);
      if (recyclerViewSheet == null) {
        break missingId;
      }

      id = R.id.textviewopen;
      TextView textviewopen = rootView.findViewById(id);
      if (textviewopen == null) {
        break missingId;
      }

      // The card is passed twice, as rootView and as root.
      return new BottomSheetBinding(root, root, closeBtn, recyclerViewSheet, textviewopen);
    }
    // Only reached via a break, so id names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
