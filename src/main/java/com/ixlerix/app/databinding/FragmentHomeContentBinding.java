package com.ixlerix.app.databinding;

import androidx.viewbinding.ViewBindings;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.ixlerix.app.R;

/**
 * Typed handles to the fragment_home_content views. The DrawerLayout root appears twice: as
 * getRoot() and as the drawerLayout field.
 */
public final class FragmentHomeContentBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout bottomNavContainer;

  @NonNull
  public final HorizontalScrollView bottomNavScroll;

  @NonNull
  public final ImageView btnDrawerMenu;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final LinearLayout contentRow;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout drawerMenuContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivDrawerLogo;

  @NonNull
  public final ImageView ivTopLogo;

  @NonNull
  public final LinearLayout navDrawer;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout sideNavContainer;

  @NonNull
  public final ScrollView sideNavScroll;

  @NonNull
  public final LinearLayout topBar;

  private FragmentHomeContentBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout bottomNavContainer, @NonNull HorizontalScrollView bottomNavScroll,
      @NonNull ImageView btnDrawerMenu, @NonNull ImageView btnSearch,
      @NonNull LinearLayout contentRow, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout drawerMenuContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView ivDrawerLogo, @NonNull ImageView ivTopLogo,
      @NonNull LinearLayout navDrawer, @NonNull LinearLayout rootContainer,
      @NonNull LinearLayout sideNavContainer, @NonNull ScrollView sideNavScroll,
      @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.bottomNavContainer = bottomNavContainer;
    this.bottomNavScroll = bottomNavScroll;
    this.btnDrawerMenu = btnDrawerMenu;
    this.btnSearch = btnSearch;
    this.contentRow = contentRow;
    this.drawerLayout = drawerLayout;
    this.drawerMenuContainer = drawerMenuContainer;
    this.fragmentContainer = fragmentContainer;
    this.ivDrawerLogo = ivDrawerLogo;
    this.ivTopLogo = ivTopLogo;
    this.navDrawer = navDrawer;
    this.rootContainer = rootContainer;
    this.sideNavContainer = sideNavContainer;
    this.sideNavScroll = sideNavScroll;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_* attributes are not applied, since there is no
    // container to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, so attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // id is reassigned before every lookup, so at a break it names the view just found missing;
    // views found earlier are dropped with the block.
    missingId: {
      id = R.id.bottomNavContainer;
      LinearLayout bottomNavContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavContainer == null) {
        break missingId;
      }

      id = R.id.bottomNavScroll;
      // Each cast throws ClassCastException if the layout gives this ID a different view type;
      // only an absent ID reaches the null check.
      HorizontalScrollView bottomNavScroll =
          (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavScroll == null) {
        break missingId;
      }

      id = R.id.btnDrawerMenu;
      ImageView btnDrawerMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnDrawerMenu == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.contentRow;
      LinearLayout contentRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }

      // drawerLayout is the root itself, taken without a lookup; id is left unchanged here, so
      // this view can never be reported as missing.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawerMenuContainer;
      LinearLayout drawerMenuContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivDrawerLogo;
      ImageView ivDrawerLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerLogo == null) {
        break missingId;
      }

      id = R.id.ivTopLogo;
      ImageView ivTopLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopLogo == null) {
        break missingId;
      }

      id = R.id.navDrawer;
      LinearLayout navDrawer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (navDrawer == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      LinearLayout rootContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.sideNavContainer;
      LinearLayout sideNavContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sideNavContainer == null) {
        break missingId;
      }

      id = R.id.sideNavScroll;
      ScrollView sideNavScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (sideNavScroll == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException unless bind is given a DrawerLayout, the same
      // cast already made for drawerLayout.
      return new FragmentHomeContentBinding((DrawerLayout) rootView, bottomNavContainer,
          bottomNavScroll, btnDrawerMenu, btnSearch, contentRow, drawerLayout, drawerMenuContainer,
          fragmentContainer, ivDrawerLogo, ivTopLogo, navDrawer, rootContainer, sideNavContainer,
          sideNavScroll, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers never receive a partly
    // built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
