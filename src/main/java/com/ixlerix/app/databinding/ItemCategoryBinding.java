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
 * Typed handles for one item_category card: image, favorite icon and name, under a CardView root.
 */
public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCategoryImage;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final TextView tvCategoryName;

  private ItemCategoryBinding(@NonNull CardView rootView, @NonNull ImageView ivCategoryImage,
      @NonNull ImageView ivFavorite, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.ivCategoryImage = ivCategoryImage;
    this.ivFavorite = ivFavorite;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent false the inflated card stays
    // detached until its caller adds it.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivCategoryImage;
      ImageView ivCategoryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryImage == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless bind is given the item's CardView.
      return new ItemCategoryBinding((CardView) rootView, ivCategoryImage, ivFavorite, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers never get a binding
    // with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
