package com.ixlerix.app.databinding;

import androidx.viewbinding.ViewBindings;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixlerix.app.R;

/**
 * Typed handles for one item_home_poster card: poster image, name and rating under a CardView
 * root.
 */
public final class ItemHomePosterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final TextView tvPosterName;

  @NonNull
  public final TextView tvRating;

  private ItemHomePosterBinding(@NonNull CardView rootView, @NonNull ImageView ivPoster,
      @NonNull TextView tvPosterName, @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.tvPosterName = tvPosterName;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching is manual, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_home_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePosterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivPoster;
      ImageView ivPoster = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.tvPosterName;
      TextView tvPosterName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPosterName == null) {
        break missingId;
      }

      id = R.id.tvRating;
      // tvRating must be a TextView in the layout; any other type fails here with
      // ClassCastException, not at the null check.
      TextView tvRating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless bind is given the item's CardView.
      return new ItemHomePosterBinding((CardView) rootView, ivPoster, tvPosterName, tvRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
