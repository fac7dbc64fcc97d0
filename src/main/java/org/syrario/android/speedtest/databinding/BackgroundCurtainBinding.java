package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdLayout;
import com.dranenor.mobile4.views.go.GoButton;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

/**
 * Holder for background_curtain (generated form), the speed-test tab's root layout: the root, the
 * network status text (NetworkStatusViewHolder), the go button with its guideline and the native ad
 * layout; views the excluded view holders look up are added with them.
 */
public final class BackgroundCurtainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoButton goButton;

  @NonNull
  public final Guideline goButtonGuideline;

  @NonNull
  public final NativeAdLayout nativeAdLayout;

  @NonNull
  public final O2TextView networkStatusText;

  private BackgroundCurtainBinding(@NonNull ConstraintLayout rootView, @NonNull GoButton goButton,
      @NonNull Guideline goButtonGuideline, @NonNull NativeAdLayout nativeAdLayout,
      @NonNull O2TextView networkStatusText) {
    this.rootView = rootView;
    this.goButton = goButton;
    this.goButtonGuideline = goButtonGuideline;
    this.nativeAdLayout = nativeAdLayout;
    this.networkStatusText = networkStatusText;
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
    int id;
    missingId: {
      id = R.id.go_button;
      GoButton goButton = ViewBindings.findChildViewById(rootView, id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.go_button_guideline;
      Guideline goButtonGuideline = ViewBindings.findChildViewById(rootView, id);
      if (goButtonGuideline == null) {
        break missingId;
      }

      id = R.id.native_ad_layout;
      NativeAdLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.network_status_text;
      O2TextView networkStatusText = ViewBindings.findChildViewById(rootView, id);
      if (networkStatusText == null) {
        break missingId;
      }

      return new BackgroundCurtainBinding((ConstraintLayout) rootView, goButton, goButtonGuideline,
          nativeAdLayout, networkStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
