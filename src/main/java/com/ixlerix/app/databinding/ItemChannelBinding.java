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
 * Typed handles for one item_channel card: logo and name under a CardView root.
 */
public final class ItemChannelBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivChannelLogo;

  @NonNull
  public final TextView tvChannelName;

  private ItemChannelBinding(@NonNull CardView rootView, @NonNull ImageView ivChannelLogo,
      @NonNull TextView tvChannelName) {
    this.rootView = rootView;
    this.ivChannelLogo = ivChannelLogo;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching is manual, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivChannelLogo;
      // A view of another type under this ID fails the cast with ClassCastException before the
      // null check.
      ImageView ivChannelLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChannelLogo == null) {
        break missingId;
      }

      id = R.id.tvChannelName;
      TextView tvChannelName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless bind is given the item's CardView.
      return new ItemChannelBinding((CardView) rootView, ivChannelLogo, tvChannelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
