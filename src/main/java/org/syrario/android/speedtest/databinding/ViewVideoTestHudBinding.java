/*
 * Binds the HUD views that sit directly in an existing container. bind is the only factory here,
 * so the caller passes the container that already holds these views. It finds the connection icon,
 * the label and the progress view in that order and keeps them with the root as final fields.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/** Holds the views of view_video_test_hud (a merge layout: the root is the HUD it is inflated into). */
public final class ViewVideoTestHudBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView videoTestHudConnection;

  @NonNull
  public final TextView videoTestHudLabel;

  @NonNull
  public final View videoTestHudProgress;

  private ViewVideoTestHudBinding(@NonNull View rootView, @NonNull ImageView videoTestHudConnection,
      @NonNull TextView videoTestHudLabel, @NonNull View videoTestHudProgress) {
    this.rootView = rootView;
    this.videoTestHudConnection = videoTestHudConnection;
    this.videoTestHudLabel = videoTestHudLabel;
    this.videoTestHudProgress = videoTestHudProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoTestHudBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_test_hud_connection;
      ImageView videoTestHudConnection = ViewBindings.findChildViewById(rootView, id);
      if (videoTestHudConnection == null) {
        break missingId;
      }
      id = R.id.video_test_hud_label;
      TextView videoTestHudLabel = ViewBindings.findChildViewById(rootView, id);
      if (videoTestHudLabel == null) {
        break missingId;
      }
      id = R.id.video_test_hud_progress;
      // The progress view is fetched as a plain View, so any view type with this ID is accepted.
      View videoTestHudProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoTestHudProgress == null) {
        break missingId;
      }
      // rootView is stored without a cast, so any View holding these children can serve as root.
      return new ViewVideoTestHudBinding(rootView, videoTestHudConnection, videoTestHudLabel,
          videoTestHudProgress);
    }
    // id holds the ID whose lookup failed, e.g. id/video_test_hud_label if only the label is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
