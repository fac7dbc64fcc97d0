package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.syrario.android.speedtest.china.R;

/**
 * Holder for background_curtain (generated form), the speed-test tab's root layout. The built
 * caller (InternetFragment) reads only the root; views the excluded view holders look up are
 * added with them.
 */
public final class BackgroundCurtainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BackgroundCurtainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.background_curtain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundCurtainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BackgroundCurtainBinding((ConstraintLayout) rootView);
  }
}
