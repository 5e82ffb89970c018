/*
 * Holds typed references to the views of the activity_main layout, whose root is a DrawerLayout.
 * Callers get an instance through either inflate overload, which inflates the layout and passes
 * its root to bind, or by calling bind on a view tree that already exists. bind looks up each
 * required child by ID in a fixed order. On the first one not found it throws with that ID's
 * resource name, so it never returns a partial binding. Every public field is final and set once
 * in the private constructor, so a binding does not change after creation.
 */
package com.fenvobex.ncertsolutions.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.fenvobex.ncertsolutions.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding {
  @NonNull
  private final androidx.drawerlayout.widget.DrawerLayout rootView;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityMainBinding(@NonNull androidx.drawerlayout.widget.DrawerLayout rootView,
      @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout,
      @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
      @NonNull androidx.drawerlayout.widget.DrawerLayout drawerLayout,
      @NonNull FrameLayout mainFrame, @NonNull NavigationView navigationView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.drawerLayout = drawerLayout;
    this.mainFrame = mainFrame;
    this.navigationView = navigationView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public androidx.drawerlayout.widget.DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must attach getRoot itself,
    // and the root's layout_ attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and adds the view below instead. The inflater therefore returns the
    // inflated layout itself, not the parent, while a non-null parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the ID that failed, and
    // the code after the block turns that ID into the error message.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      // The root is the drawer itself, so there is no lookup here. The cast throws
      // ClassCastException if bind is given a view of another type, but only after the app bar and
      // coordinator lookups have passed.
      androidx.drawerlayout.widget.DrawerLayout drawerLayout = (androidx.drawerlayout.widget.DrawerLayout) rootView;

      id = R.id.main_Frame;
      FrameLayout mainFrame = rootView.findViewById(id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = rootView.findViewById(id);
      if (navigationView == null) {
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

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ActivityMainBinding((androidx.drawerlayout.widget.DrawerLayout) rootView, appBarLayout,
          coordinator, drawerLayout, mainFrame, navigationView, toolbar, toolbarTitle, viewPager);
    }
    // getResourceName gives the full package:type/entry name of the failing ID, so the message
    // shows which view is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
