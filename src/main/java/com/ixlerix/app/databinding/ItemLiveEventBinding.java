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
import androidx.viewbinding.ViewBinding;

import com.ixlerix.app.R;

/**
 * Binding for R.layout.item_live_event: a LinearLayout root and twelve required child views, all
 * non-null once built.
 */
public final class ItemLiveEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout channelsContainer;

  @NonNull
  public final ImageView ivTeamA;

  @NonNull
  public final ImageView ivTeamB;

  @NonNull
  public final TextView tvCommentator;

  @NonNull
  public final TextView tvLiveIndicator;

  @NonNull
  public final TextView tvMatchDate;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTeamA;

  @NonNull
  public final TextView tvTeamB;

  @NonNull
  public final TextView tvTournament;

  private ItemLiveEventBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout channelsContainer, @NonNull ImageView ivTeamA,
      @NonNull ImageView ivTeamB, @NonNull TextView tvCommentator,
      @NonNull TextView tvLiveIndicator, @NonNull TextView tvMatchDate,
      @NonNull TextView tvMatchTime, @NonNull TextView tvMinute, @NonNull TextView tvScore,
      @NonNull TextView tvTeamA, @NonNull TextView tvTeamB, @NonNull TextView tvTournament) {
    this.rootView = rootView;
    this.channelsContainer = channelsContainer;
    this.ivTeamA = ivTeamA;
    this.ivTeamB = ivTeamB;
    this.tvCommentator = tvCommentator;
    this.tvLiveIndicator = tvLiveIndicator;
    this.tvMatchDate = tvMatchDate;
    this.tvMatchTime = tvMatchTime;
    this.tvMinute = tvMinute;
    this.tvScore = tvScore;
    this.tvTeamA = tvTeamA;
    this.tvTeamB = tvTeamB;
    this.tvTournament = tvTournament;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so root is always the inflated
    // layout. With true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_live_event, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveEventBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID of the first missing
    // view. Checks run in field order, so an earlier absence hides any later ones.
    missingId: {
      id = R.id.channelsContainer;
      LinearLayout channelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelsContainer == null) {
        break missingId;
      }

      id = R.id.ivTeamA;
      ImageView ivTeamA = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamA == null) {
        break missingId;
      }

      id = R.id.ivTeamB;
      ImageView ivTeamB = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamB == null) {
        break missingId;
      }

      id = R.id.tvCommentator;
      TextView tvCommentator = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentator == null) {
        break missingId;
      }

      id = R.id.tvLiveIndicator;
      TextView tvLiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveIndicator == null) {
        break missingId;
      }

      id = R.id.tvMatchDate;
      TextView tvMatchDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDate == null) {
        break missingId;
      }

      id = R.id.tvMatchTime;
      TextView tvMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTime == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTeamA;
      TextView tvTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamA == null) {
        break missingId;
      }

      id = R.id.tvTeamB;
      TextView tvTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamB == null) {
        break missingId;
      }

      id = R.id.tvTournament;
      TextView tvTournament = ViewBindings.findChildViewById(rootView, id);
      if (tvTournament == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException unless the root is a LinearLayout.
      return new ItemLiveEventBinding((LinearLayout) rootView, channelsContainer, ivTeamA, ivTeamB,
          tvCommentator, tvLiveIndicator, tvMatchDate, tvMatchTime, tvMinute, tvScore, tvTeamA,
          tvTeamB, tvTournament);
    }
    // The numeric ID is turned into its resource name in package:id/name form, so the message
    // names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
