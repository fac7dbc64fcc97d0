package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

/**
 * Holder for background_curtain (generated form), the speed-test tab's root layout: the root and
 * the network status text (NetworkStatusViewHolder); views the excluded view holders look up are
 * added with them.
 */
public final class BackgroundCurtainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final O2TextView networkStatusText;

  private BackgroundCurtainBinding(@NonNull ConstraintLayout rootView,
      @NonNull O2TextView networkStatusText) {
    this.rootView = rootView;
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
    int id = R.id.network_status_text;
    O2TextView networkStatusText = ViewBindings.findChildViewById(rootView, id);
    if (networkStatusText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new BackgroundCurtainBinding((ConstraintLayout) rootView, networkStatusText);
  }
}
