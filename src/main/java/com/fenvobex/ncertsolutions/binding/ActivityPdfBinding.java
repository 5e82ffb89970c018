/*
 * Binds the activity_pdf layout: a CoordinatorLayout root containing an ad view, an app bar with
 * toolbar and title, a PDFView and an included bottom sheet. The bottom sheet is exposed as a
 * nested BottomSheetBinding built by delegating to BottomSheetBinding.bind, so its children are
 * checked there rather than here. As in the other bindings, inflate routes into bind. bind
 * verifies each required view in order and throws with the first missing ID.
 */
package com.fenvobex.ncertsolutions.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fenvobex.ncertsolutions.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityPdfBinding {
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  /**
   * Nested binding for the bottom_sheet card; its close button, list and label are reached through
   * this object rather than by ID.
   */
  @NonNull
  public final BottomSheetBinding bottomSheet;

  /**
   * Same object as rootView, since the layout's root is the coordinator.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityPdfBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
      @NonNull AdView adView, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout,
      @NonNull BottomSheetBinding bottomSheet,
      @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
      @NonNull PDFView pdfView, @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.coordinator = coordinator;
    this.pdfView = pdfView;
    this.toolbar = toolbar;
  }

  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ad view is checked first, so a layout without adView fails here before any other view
      // is examined.
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      // Looked up as a plain View; the MaterialCardView type is enforced by the cast inside
      // BottomSheetBinding.bind.
      View bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }
      // A missing child inside the sheet throws from the nested bind with the sheet's own missing
      // ID; that error does not pass through this method's missingId block.
      BottomSheetBinding bottomSheetBinding = BottomSheetBinding.bind(bottomSheet);

      // The root doubles as the coordinator; a non-CoordinatorLayout root throws
      // ClassCastException here, after the ad, app bar and sheet checks have passed.
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) rootView;

      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityPdfBinding((CoordinatorLayout) rootView, adView, appBarLayout,
          bottomSheetBinding, coordinator, pdfView, toolbar, toolbarTitle);
    }
    // id holds whichever lookup failed last, for example bottom_sheet when the include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
