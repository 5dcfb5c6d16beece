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
 * Binding for R.layout.item_search_result, with a CardView root and three required children.
 */
public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSearchImage;

  @NonNull
  public final TextView tvSearchName;

  @NonNull
  public final TextView tvSearchType;

  private ItemSearchResultBinding(@NonNull CardView rootView, @NonNull ImageView ivSearchImage,
      @NonNull TextView tvSearchName, @NonNull TextView tvSearchType) {
    this.rootView = rootView;
    this.ivSearchImage = ivSearchImage;
    this.tvSearchName = tvSearchName;
    this.tvSearchType = tvSearchType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the result the layout root rather than the parent.
    // Attaching happens separately.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The three lookups run in order, and the first null breaks out with id naming that view.
    missingId: {
      id = R.id.ivSearchImage;
      ImageView ivSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchImage == null) {
        break missingId;
      }

      id = R.id.tvSearchName;
      TextView tvSearchName = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchName == null) {
        break missingId;
      }

      id = R.id.tvSearchType;
      TextView tvSearchType = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchType == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ItemSearchResultBinding((CardView) rootView, ivSearchImage, tvSearchName,
          tvSearchType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
