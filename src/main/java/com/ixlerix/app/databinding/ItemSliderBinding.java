package com.ixlerix.app.databinding;

import androidx.viewbinding.ViewBindings;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlerix.app.R;

/**
 * Binding for R.layout.item_slider, rooted at a FrameLayout with two images and three text views,
 * all required.
 */
public final class ItemSliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSliderBg;

  @NonNull
  public final ImageView ivSliderPoster;

  @NonNull
  public final TextView tvSliderRating;

  @NonNull
  public final TextView tvSliderTitle;

  @NonNull
  public final TextView tvSliderYear;

  private ItemSliderBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSliderBg,
      @NonNull ImageView ivSliderPoster, @NonNull TextView tvSliderRating,
      @NonNull TextView tvSliderTitle, @NonNull TextView tvSliderYear) {
    this.rootView = rootView;
    this.ivSliderBg = ivSliderBg;
    this.ivSliderPoster = ivSliderPoster;
    this.tvSliderRating = tvSliderRating;
    this.tvSliderTitle = tvSliderTitle;
    this.tvSliderYear = tvSliderYear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so root is the inflated FrameLayout. Letting the inflater attach would
    // return the parent and break the cast in bind.
    View root = inflater.inflate(R.layout.item_slider, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Leaving this block by break is the only path to the exception. A complete lookup returns
    // from inside it.
    missingId: {
      id = R.id.ivSliderBg;
      ImageView ivSliderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSliderBg == null) {
        break missingId;
      }

      id = R.id.ivSliderPoster;
      ImageView ivSliderPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivSliderPoster == null) {
        break missingId;
      }

      id = R.id.tvSliderRating;
      TextView tvSliderRating = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderRating == null) {
        break missingId;
      }

      id = R.id.tvSliderTitle;
      TextView tvSliderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderTitle == null) {
        break missingId;
      }

      id = R.id.tvSliderYear;
      TextView tvSliderYear = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderYear == null) {
        break missingId;
      }

      // Only a FrameLayout root passes this cast.
      return new ItemSliderBinding((FrameLayout) rootView, ivSliderBg, ivSliderPoster,
          tvSliderRating, tvSliderTitle, tvSliderYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
