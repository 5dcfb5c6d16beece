package com.ixlerix.app.databinding;

import androidx.viewbinding.ViewBindings;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.ixlerix.app.R;

/**
 * Binds activity_main: a LinearLayout root with ten required children, including a Material
 * ChipGroup.
 */
public final class ActivityMainBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final ChipGroup chipGroupCategories;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvChannels;

  @NonNull
  public final HorizontalScrollView scrollChips;

  @NonNull
  public final TextView tvActiveFilter;

  @NonNull
  public final TextView tvTitle;

  /**
   * Several parameters share the ImageView or TextView types; the call in bind must keep this
   * order, or views end up in the wrong fields.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnFilter,
      @NonNull ChipGroup chipGroupCategories, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSettings, @NonNull LinearLayout layoutEmpty,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvChannels,
      @NonNull HorizontalScrollView scrollChips, @NonNull TextView tvActiveFilter,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.chipGroupCategories = chipGroupCategories;
    this.ivSearch = ivSearch;
    this.ivSettings = ivSettings;
    this.layoutEmpty = layoutEmpty;
    this.progressBar = progressBar;
    this.rvChannels = rvChannels;
    this.scrollChips = scrollChips;
    this.tvActiveFilter = tvActiveFilter;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes are ignored during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is attached manually below so the returned binding always wraps the inflated root, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when asked to attach to a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnFilter;
      ImageView btnFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.chipGroupCategories;
      // ChipGroup comes from Material Components; the cast fails if the layout places a plain
      // ViewGroup under this id.
      ChipGroup chipGroupCategories = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCategories == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvChannels;
      RecyclerView rvChannels = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvChannels == null) {
        break missingId;
      }

      id = R.id.scrollChips;
      HorizontalScrollView scrollChips = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollChips == null) {
        break missingId;
      }

      id = R.id.tvActiveFilter;
      TextView tvActiveFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActiveFilter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast ties this binding to the root element type; changing that type in
      // the XML requires changing this class too.
      return new ActivityMainBinding((LinearLayout) rootView, btnFilter, chipGroupCategories,
          ivSearch, ivSettings, layoutEmpty, progressBar, rvChannels, scrollChips, tvActiveFilter,
          tvTitle);
    }
    // Reached only through break, so id still names the first required view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
