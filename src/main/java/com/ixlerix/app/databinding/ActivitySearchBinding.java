package com.ixlerix.app.databinding;

import androidx.viewbinding.ViewBindings;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlerix.app.R;

/**
 * Binds activity_search; the private constructor leaves bind as the only way in, so all six views
 * are non-null.
 */
public final class ActivitySearchBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvResultCount;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SearchView searchView, @NonNull Toolbar toolbar,
      @NonNull TextView tvEmpty, @NonNull TextView tvResultCount) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvResultCount = tvResultCount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate drops the root's layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns root rather than the parent; attaching follows below.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      // Needs the AndroidX SearchView, not android.widget.SearchView; the wrong class under this
      // id throws ClassCastException.
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvResultCount;
      TextView tvResultCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResultCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivitySearchBinding((LinearLayout) rootView, progressBar, recyclerView,
          searchView, toolbar, tvEmpty, tvResultCount);
    }
    // getResourceName throws Resources.NotFoundException instead if id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so inflate callers are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
