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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlerix.app.R;

/**
 * Binds activity_episodes, whose root is a NestedScrollView; all sixteen child views are required
 * and are assigned once by the private constructor.
 */
public final class ActivityEpisodesBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HorizontalScrollView hsvSeasons;

  @NonNull
  public final ImageView ivSeriesPoster;

  @NonNull
  public final LinearLayout llSeasonsButtons;

  @NonNull
  public final LinearLayout llSeriesDetails;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEpisodesCount;

  @NonNull
  public final TextView tvFirstAir;

  @NonNull
  public final TextView tvGenres;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvOverview;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvSeasonLabel;

  @NonNull
  public final TextView tvSeasonsCount;

  @NonNull
  public final TextView tvSeriesName;

  /**
   * Argument order must match the call in bind; many parameters share the TextView type, so a
   * swapped pair still compiles and binds the wrong views.
   */
  private ActivityEpisodesBinding(@NonNull NestedScrollView rootView,
      @NonNull HorizontalScrollView hsvSeasons, @NonNull ImageView ivSeriesPoster,
      @NonNull LinearLayout llSeasonsButtons, @NonNull LinearLayout llSeriesDetails,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvEmpty, @NonNull TextView tvEpisodesCount, @NonNull TextView tvFirstAir,
      @NonNull TextView tvGenres, @NonNull TextView tvLanguage, @NonNull TextView tvOverview,
      @NonNull TextView tvRating, @NonNull TextView tvSeasonLabel, @NonNull TextView tvSeasonsCount,
      @NonNull TextView tvSeriesName) {
    this.rootView = rootView;
    this.hsvSeasons = hsvSeasons;
    this.ivSeriesPoster = ivSeriesPoster;
    this.llSeasonsButtons = llSeasonsButtons;
    this.llSeriesDetails = llSeriesDetails;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.tvEpisodesCount = tvEpisodesCount;
    this.tvFirstAir = tvFirstAir;
    this.tvGenres = tvGenres;
    this.tvLanguage = tvLanguage;
    this.tvOverview = tvOverview;
    this.tvRating = tvRating;
    this.tvSeasonLabel = tvSeasonLabel;
    this.tvSeasonsCount = tvSeasonsCount;
    this.tvSeriesName = tvSeriesName;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout_* attributes in the XML have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done below so bind always receives
    // the inflated root itself.
    View root = inflater.inflate(R.layout.activity_episodes, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpisodesBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Reordering these lookups changes which id is named when several views are absent.
      id = R.id.hsvSeasons;
      // Each cast throws ClassCastException if the view found under this id has another type.
      HorizontalScrollView hsvSeasons = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (hsvSeasons == null) {
        break missingId;
      }

      id = R.id.ivSeriesPoster;
      ImageView ivSeriesPoster = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSeriesPoster == null) {
        break missingId;
      }

      id = R.id.llSeasonsButtons;
      LinearLayout llSeasonsButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSeasonsButtons == null) {
        break missingId;
      }

      id = R.id.llSeriesDetails;
      LinearLayout llSeriesDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSeriesDetails == null) {
        break missingId;
      }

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

      id = R.id.tvEmpty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvEpisodesCount;
      TextView tvEpisodesCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodesCount == null) {
        break missingId;
      }

      id = R.id.tvFirstAir;
      TextView tvFirstAir = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstAir == null) {
        break missingId;
      }

      id = R.id.tvGenres;
      TextView tvGenres = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGenres == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvOverview;
      TextView tvOverview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOverview == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvSeasonLabel;
      TextView tvSeasonLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonLabel == null) {
        break missingId;
      }

      id = R.id.tvSeasonsCount;
      TextView tvSeasonsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonsCount == null) {
        break missingId;
      }

      id = R.id.tvSeriesName;
      TextView tvSeriesName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      // The NestedScrollView cast assumes the layout's top element; a different root type throws
      // ClassCastException here, after all children were found.
      return new ActivityEpisodesBinding((NestedScrollView) rootView, hsvSeasons, ivSeriesPoster,
          llSeasonsButtons, llSeriesDetails, progressBar, recyclerView, tvEmpty, tvEpisodesCount,
          tvFirstAir, tvGenres, tvLanguage, tvOverview, tvRating, tvSeasonLabel, tvSeasonsCount,
          tvSeriesName);
    }
    // getResourceName gives the full "package:type/entry" form and throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
