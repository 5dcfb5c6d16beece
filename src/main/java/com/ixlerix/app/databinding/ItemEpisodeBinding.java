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
 * Typed handles for one item_episode card: still image, badge, info and name TextViews under a
 * CardView root.
 */
public final class ItemEpisodeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivEpisodeStill;

  @NonNull
  public final TextView tvEpBadge;

  @NonNull
  public final TextView tvEpisodeInfo;

  @NonNull
  public final TextView tvEpisodeName;

  private ItemEpisodeBinding(@NonNull CardView rootView, @NonNull ImageView ivEpisodeStill,
      @NonNull TextView tvEpBadge, @NonNull TextView tvEpisodeInfo,
      @NonNull TextView tvEpisodeName) {
    this.rootView = rootView;
    this.ivEpisodeStill = ivEpisodeStill;
    this.tvEpBadge = tvEpBadge;
    this.tvEpisodeInfo = tvEpisodeInfo;
    this.tvEpisodeName = tvEpisodeName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching is manual, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A new required view needs its own id assignment and null check in this block before the
    // constructor call, so a missing one is reported rather than passed on as null.
    missingId: {
      id = R.id.ivEpisodeStill;
      ImageView ivEpisodeStill = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEpisodeStill == null) {
        break missingId;
      }

      id = R.id.tvEpBadge;
      TextView tvEpBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEpBadge == null) {
        break missingId;
      }

      id = R.id.tvEpisodeInfo;
      TextView tvEpisodeInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeInfo == null) {
        break missingId;
      }

      id = R.id.tvEpisodeName;
      TextView tvEpisodeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless bind is given the item's CardView.
      return new ItemEpisodeBinding((CardView) rootView, ivEpisodeStill, tvEpBadge, tvEpisodeInfo,
          tvEpisodeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
