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
 * Typed handles for one item_home_live card: two team logos and names, match time and tournament,
 * under a CardView root.
 */
public final class ItemHomeLiveBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTeamA;

  @NonNull
  public final ImageView ivTeamB;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final TextView tvTeamA;

  @NonNull
  public final TextView tvTeamB;

  @NonNull
  public final TextView tvTournament;

  private ItemHomeLiveBinding(@NonNull CardView rootView, @NonNull ImageView ivTeamA,
      @NonNull ImageView ivTeamB, @NonNull TextView tvMatchTime, @NonNull TextView tvTeamA,
      @NonNull TextView tvTeamB, @NonNull TextView tvTournament) {
    this.rootView = rootView;
    this.ivTeamA = ivTeamA;
    this.ivTeamB = ivTeamB;
    this.tvMatchTime = tvMatchTime;
    this.tvTeamA = tvTeamA;
    this.tvTeamB = tvTeamB;
    this.tvTournament = tvTournament;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching is manual, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_home_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Lookups stop at the first null, so with several views absent only the earliest in this order
    // appears in the message.
    missingId: {
      id = R.id.ivTeamA;
      // A view of another type under this ID fails the cast with ClassCastException before the
      // null check.
      ImageView ivTeamA = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTeamA == null) {
        break missingId;
      }

      id = R.id.ivTeamB;
      ImageView ivTeamB = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTeamB == null) {
        break missingId;
      }

      id = R.id.tvMatchTime;
      TextView tvMatchTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTime == null) {
        break missingId;
      }

      id = R.id.tvTeamA;
      TextView tvTeamA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeamA == null) {
        break missingId;
      }

      id = R.id.tvTeamB;
      TextView tvTeamB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeamB == null) {
        break missingId;
      }

      id = R.id.tvTournament;
      TextView tvTournament = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTournament == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless bind is given the item's CardView.
      return new ItemHomeLiveBinding((CardView) rootView, ivTeamA, ivTeamB, tvMatchTime, tvTeamA,
          tvTeamB, tvTournament);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
