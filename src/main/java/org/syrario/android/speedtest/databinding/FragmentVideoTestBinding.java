/*
 * Binds the video test tab from an inflated FrameLayout root, giving typed access to the
 * VideoTestView, the VideoTestHUD, two backdrop views, a Lottie animation and an included top bar.
 * bind resolves these by id in a fixed order and builds the object only when every one is present;
 * the first id not found is reported by name in a NullPointerException. There is no inflate
 * method, so the root must be inflated elsewhere.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dranenor.mobile4.views.video.VideoTestHUD;
import com.obrazo.sdk.speedtestvideo.VideoTestView;

import org.syrario.android.speedtest.china.R;

/** Holds the views of fragment_video_test (the video test tab). The root is a FrameLayout. */
public final class FragmentVideoTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView videoLottieAnimation;

  @NonNull
  public final View videoTestBackdrop;

  @NonNull
  public final VideoTestHUD videoTestHud;

  @NonNull
  public final View videoTestLoadingBackdrop;

  @NonNull
  public final VideoTestView videoTestView;

  /**
   * The top bar is an included layout, so this holds its binding instead of the raw view.
   */
  @NonNull
  public final VideoTopBarBinding videoTopBar;

  private FragmentVideoTestBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView videoLottieAnimation, @NonNull View videoTestBackdrop,
      @NonNull VideoTestHUD videoTestHud, @NonNull View videoTestLoadingBackdrop,
      @NonNull VideoTestView videoTestView, @NonNull VideoTopBarBinding videoTopBar) {
    this.rootView = rootView;
    this.videoLottieAnimation = videoLottieAnimation;
    this.videoTestBackdrop = videoTestBackdrop;
    this.videoTestHud = videoTestHud;
    this.videoTestLoadingBackdrop = videoTestLoadingBackdrop;
    this.videoTestView = videoTestView;
    this.videoTopBar = videoTopBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoTestBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; after a break it still holds the id that came back null.
    int id;
    // A null lookup breaks out of this block straight to the throw below, so the constructor is
    // never reached.
    missingId: {
      id = R.id.video_lottie_animation;
      LottieAnimationView videoLottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (videoLottieAnimation == null) {
        break missingId;
      }
      id = R.id.video_test_backdrop;
      View videoTestBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (videoTestBackdrop == null) {
        break missingId;
      }
      id = R.id.video_test_hud;
      VideoTestHUD videoTestHud = ViewBindings.findChildViewById(rootView, id);
      if (videoTestHud == null) {
        break missingId;
      }
      id = R.id.video_test_loading_backdrop;
      View videoTestLoadingBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (videoTestLoadingBackdrop == null) {
        break missingId;
      }
      id = R.id.video_test_view;
      VideoTestView videoTestView = ViewBindings.findChildViewById(rootView, id);
      if (videoTestView == null) {
        break missingId;
      }
      id = R.id.video_top_bar;
      // The top bar is first looked up as a plain View and wrapped by VideoTopBarBinding.bind only
      // after the null check passes.
      View videoTopBar = ViewBindings.findChildViewById(rootView, id);
      if (videoTopBar == null) {
        break missingId;
      }
      VideoTopBarBinding binding_videoTopBar = VideoTopBarBinding.bind(videoTopBar);
      return new FragmentVideoTestBinding((FrameLayout) rootView, videoLottieAnimation,
          videoTestBackdrop, videoTestHud, videoTestLoadingBackdrop, videoTestView,
          binding_videoTopBar);
    }
    // Reached only through a break; for example, when video_test_hud is absent the message ends
    // with id/video_test_hud.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
