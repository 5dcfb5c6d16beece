package com.ixlerix.app.databinding;

import androidx.viewbinding.ViewBindings;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlerix.app.R;

/**
 * Typed handles to the ten required TextViews of dialog_settings, plus the LinearLayout root
 * returned by getRoot().
 */
public final class DialogSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnArabic;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnDark;

  @NonNull
  public final TextView btnEnglish;

  @NonNull
  public final TextView btnLight;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView tvLangLabel;

  @NonNull
  public final TextView tvSettingsTitle;

  @NonNull
  public final TextView tvThemeLabel;

  @NonNull
  public final TextView tvVersion;

  private DialogSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnArabic,
      @NonNull TextView btnClose, @NonNull TextView btnDark, @NonNull TextView btnEnglish,
      @NonNull TextView btnLight, @NonNull TextView btnSave, @NonNull TextView tvLangLabel,
      @NonNull TextView tvSettingsTitle, @NonNull TextView tvThemeLabel,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnArabic = btnArabic;
    this.btnClose = btnClose;
    this.btnDark = btnDark;
    this.btnEnglish = btnEnglish;
    this.btnLight = btnLight;
    this.btnSave = btnSave;
    this.tvLangLabel = tvLangLabel;
    this.tvSettingsTitle = tvSettingsTitle;
    this.tvThemeLabel = tvThemeLabel;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is manual below, so attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Breaking out of this block is the only path to the throw. A new required view needs its own
    // id assignment and null check here, before the constructor call.
    missingId: {
      id = R.id.btnArabic;
      // The cast throws ClassCastException if the view with this ID is not a TextView; the null
      // check only catches an absent ID.
      TextView btnArabic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnArabic == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDark;
      TextView btnDark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDark == null) {
        break missingId;
      }

      id = R.id.btnEnglish;
      TextView btnEnglish = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnEnglish == null) {
        break missingId;
      }

      id = R.id.btnLight;
      TextView btnLight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLight == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.tvLangLabel;
      TextView tvLangLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLangLabel == null) {
        break missingId;
      }

      id = R.id.tvSettingsTitle;
      TextView tvSettingsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsTitle == null) {
        break missingId;
      }

      id = R.id.tvThemeLabel;
      TextView tvThemeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThemeLabel == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view other than the layout's
      // LinearLayout root.
      return new DialogSettingsBinding((LinearLayout) rootView, btnArabic, btnClose, btnDark,
          btnEnglish, btnLight, btnSave, tvLangLabel, tvSettingsTitle, tvThemeLabel, tvVersion);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
