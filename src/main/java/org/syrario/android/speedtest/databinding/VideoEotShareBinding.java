/*
 * Binds an inflated share row: bind finds the share TextView under the root and keeps it, with the
 * root FrameLayout, in final fields that getRoot and callers read.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/** Holds the views of video_eot_share (the video end-of-test share row). */
public final class VideoEotShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView shareText;

  private VideoEotShareBinding(@NonNull FrameLayout rootView, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoEotShareBinding bind(@NonNull View rootView) {
    int id = R.id.share_text;
    TextView shareText = ViewBindings.findChildViewById(rootView, id);
    // A missing share_text ends the bind here; the message carries the ID's resource name in
    // package:type/entry form, for example ending in id/share_text.
    if (shareText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new VideoEotShareBinding((FrameLayout) rootView, shareText);
  }
}
