/*
 * Wraps an already-inflated row as a typed binding: bind checks the view for null and casts it,
 * and getRoot hands back that same FrameLayout.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Holds video_eot_continue (the video end-of-test continue row); only its root is read. */
public final class VideoEotContinueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private VideoEotContinueBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoEotContinueBinding bind(@NonNull View rootView) {
    // An explicit check, since the @NonNull annotation alone does not stop a null argument at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new VideoEotContinueBinding((FrameLayout) rootView);
  }
}
