package com.ixlerix.app.databinding;

import androidx.viewbinding.ViewBindings;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlerix.app.R;

/**
 * Typed handles to the activity_splash views. Instances come only from inflate or bind, which
 * throw before building one with a missing view.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final RelativeLayout splashRoot;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView splashLogo,
      @NonNull RelativeLayout splashRoot) {
    this.rootView = rootView;
    this.splashLogo = splashLogo;
    this.splashRoot = splashRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.splashLogo;
      ImageView splashLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      // The root doubles as splashRoot, so it needs no lookup or ID check.
      RelativeLayout splashRoot = (RelativeLayout) rootView;

      return new ActivitySplashBinding((RelativeLayout) rootView, splashLogo, splashRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
