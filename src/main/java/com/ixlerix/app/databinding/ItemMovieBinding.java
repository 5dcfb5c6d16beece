package com.ixlerix.app.databinding;

import androidx.viewbinding.ViewBindings;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixlerix.app.R;

/**
 * Binding for R.layout.item_movie, whose root is a CardView. Every field is non-null after bind.
 */
public final class ItemMovieBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvMovieName;

  @NonNull
  public final TextView tvMovieYear;

  @NonNull
  public final TextView tvRating;

  private ItemMovieBinding(@NonNull CardView rootView, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivPoster, @NonNull LinearLayout llRating, @NonNull TextView tvDuration,
      @NonNull TextView tvGenre, @NonNull TextView tvMovieName, @NonNull TextView tvMovieYear,
      @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.ivPoster = ivPoster;
    this.llRating = llRating;
    this.tvDuration = tvDuration;
    this.tvGenre = tvGenre;
    this.tvMovieName = tvMovieName;
    this.tvMovieYear = tvMovieYear;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Attaching afterwards keeps root as the inflated
    // CardView, not the parent the inflater would return.
    View root = inflater.inflate(R.layout.item_movie, parent, false);
    // If attachToParent is true and parent is null, addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order and stop at the first null, leaving id set to that view's ID for
    // the message below.
    missingId: {
      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivPoster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.llRating;
      LinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvGenre;
      TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tvMovieName;
      TextView tvMovieName = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieName == null) {
        break missingId;
      }

      id = R.id.tvMovieYear;
      TextView tvMovieYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieYear == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // The cast requires the bound view to be a CardView. Any other root type throws
      // ClassCastException.
      return new ItemMovieBinding((CardView) rootView, ivFavorite, ivPoster, llRating, tvDuration,
          tvGenre, tvMovieName, tvMovieYear, tvRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown as a NullPointerException carrying the missing view's resource name, not
    // the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
