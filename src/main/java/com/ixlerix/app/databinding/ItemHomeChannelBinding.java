package com.ixlerix.app.databinding;

import androidx.viewbinding.ViewBindings;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixlerix.app.R;

/**
 * Typed handle for one item_home_channel card, which binds only a logo under its CardView root.
 */
public final class ItemHomeChannelBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivChannelLogo;

  private ItemHomeChannelBinding(@NonNull CardView rootView, @NonNull ImageView ivChannelLogo) {
    this.rootView = rootView;
    this.ivChannelLogo = ivChannelLogo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching is manual, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_home_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeChannelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivChannelLogo;
      ImageView ivChannelLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChannelLogo == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless bind is given the item's CardView.
      return new ItemHomeChannelBinding((CardView) rootView, ivChannelLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
