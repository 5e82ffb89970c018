/*
 * Binds fragment_main, a ConstraintLayout whose only required child is the RecyclerView with ID
 * recycler_view_main. inflate inflates against the supplied parent without attaching, adds the
 * view only when asked, and hands the root to bind. bind throws with that ID's name if the list is
 * absent.
 */
package com.fenvobex.ncertsolutions.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvobex.ncertsolutions.R;

public final class FragmentMainBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewMain;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewMain) {
    this.rootView = rootView;
    this.recyclerViewMain = recyclerViewMain;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate so the returned view is the ConstraintLayout root.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view_main;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, so a different root type throws
      // ClassCastException after the list lookup succeeds.
      return new FragmentMainBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
