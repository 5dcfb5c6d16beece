package com.ixlerix.app.databinding;

import androidx.viewbinding.ViewBindings;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlerix.app.R;

/**
 * Binds activity_home_new with a FrameLayout root; all fourteen views are required, including both
 * side navigation columns and the bottom bar.
 */
public final class ActivityHomeNewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomNavContainer;

  @NonNull
  public final HorizontalScrollView bottomNavScroll;

  @NonNull
  public final ImageView btnCloseSearch;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivTopLogo;

  @NonNull
  public final LinearLayout sideNavLeft;

  @NonNull
  public final ScrollView sideNavLeftScroll;

  @NonNull
  public final LinearLayout sideNavRight;

  @NonNull
  public final ScrollView sideNavRightScroll;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Parameters follow the field order; many share the LinearLayout or ImageView types, so a
   * swapped argument compiles silently.
   */
  private ActivityHomeNewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomNavContainer, @NonNull HorizontalScrollView bottomNavScroll,
      @NonNull ImageView btnCloseSearch, @NonNull ImageView btnExit, @NonNull ImageView btnRefresh,
      @NonNull ImageView btnSearch, @NonNull EditText etSearch,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivTopLogo,
      @NonNull LinearLayout sideNavLeft, @NonNull ScrollView sideNavLeftScroll,
      @NonNull LinearLayout sideNavRight, @NonNull ScrollView sideNavRightScroll,
      @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.bottomNavContainer = bottomNavContainer;
    this.bottomNavScroll = bottomNavScroll;
    this.btnCloseSearch = btnCloseSearch;
    this.btnExit = btnExit;
    this.btnRefresh = btnRefresh;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.fragmentContainer = fragmentContainer;
    this.ivTopLogo = ivTopLogo;
    this.sideNavLeft = sideNavLeft;
    this.sideNavLeftScroll = sideNavLeftScroll;
    this.sideNavRight = sideNavRight;
    this.sideNavRightScroll = sideNavRightScroll;
    this.topBar = topBar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand afterwards keeps root as the inflated view; inflating with attach true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_home_new, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeNewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottomNavContainer;
      LinearLayout bottomNavContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavContainer == null) {
        break missingId;
      }

      id = R.id.bottomNavScroll;
      HorizontalScrollView bottomNavScroll = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavScroll == null) {
        break missingId;
      }

      id = R.id.btnCloseSearch;
      ImageView btnCloseSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSearch == null) {
        break missingId;
      }

      id = R.id.btnExit;
      ImageView btnExit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageView btnRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      // An EditText is required here; a plain TextView under etSearch fails the cast.
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // fragmentContainer is required like the rest; a layout variant without it fails in bind
      // rather than later, when a fragment is added.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivTopLogo;
      ImageView ivTopLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopLogo == null) {
        break missingId;
      }

      id = R.id.sideNavLeft;
      LinearLayout sideNavLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sideNavLeft == null) {
        break missingId;
      }

      id = R.id.sideNavLeftScroll;
      ScrollView sideNavLeftScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (sideNavLeftScroll == null) {
        break missingId;
      }

      id = R.id.sideNavRight;
      LinearLayout sideNavRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sideNavRight == null) {
        break missingId;
      }

      id = R.id.sideNavRightScroll;
      ScrollView sideNavRightScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (sideNavRightScroll == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout top element; any other type throws ClassCastException.
      return new ActivityHomeNewBinding((FrameLayout) rootView, bottomNavContainer, bottomNavScroll,
          btnCloseSearch, btnExit, btnRefresh, btnSearch, etSearch, fragmentContainer, ivTopLogo,
          sideNavLeft, sideNavLeftScroll, sideNavRight, sideNavRightScroll, topBar);
    }
    // Only reached by break, so id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example one ending in "id/topBar" when
    // topBar is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
