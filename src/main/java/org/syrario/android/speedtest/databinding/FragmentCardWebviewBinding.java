/*
 * Binds the web view card's ten views under a ConstraintLayout root, from the preview image and
 * loading animation through the title, date, web container and expand/collapse buttons to the
 * retry control. Every lookup goes through find, which throws a NullPointerException naming the id
 * as soon as one is absent. There is no inflate here, so callers pass an already inflated root to
 * bind.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import org.syrario.android.speedtest.china.R;

/** Binds the web view card's layout (fragment_card_webview). */
public final class FragmentCardWebviewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView previewImage;
  public final LottieAnimationView loadingLottieAnimation;
  public final ImageView verifiedImage;
  public final TextView somethingWentWrong;
  public final TextView webviewTitle;
  public final TextView webviewPublishedDate;
  public final FrameLayout webviewContainer;
  public final Button expandButton;
  public final Button collapseButton;
  /**
   * Typed as ConstraintLayout, so the retry control in the layout must be a ConstraintLayout, not
   * a Button.
   */
  public final ConstraintLayout tryAgainButton;

  private FragmentCardWebviewBinding(ConstraintLayout rootView, ImageView previewImage,
      LottieAnimationView loadingLottieAnimation, ImageView verifiedImage,
      TextView somethingWentWrong, TextView webviewTitle, TextView webviewPublishedDate,
      FrameLayout webviewContainer, Button expandButton, Button collapseButton,
      ConstraintLayout tryAgainButton) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.loadingLottieAnimation = loadingLottieAnimation;
    this.verifiedImage = verifiedImage;
    this.somethingWentWrong = somethingWentWrong;
    this.webviewTitle = webviewTitle;
    this.webviewPublishedDate = webviewPublishedDate;
    this.webviewContainer = webviewContainer;
    this.expandButton = expandButton;
    this.collapseButton = collapseButton;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * T is inferred from the constructor parameter each result goes into, so an id that points at a
   * view of another class fails with ClassCastException at that argument.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  public static FragmentCardWebviewBinding bind(View rootView) {
    // Arguments are evaluated left to right, so previewImage is checked first and tryAgainButton
    // last. A missing webviewTitle is reported only if the four views before it exist.
    return new FragmentCardWebviewBinding((ConstraintLayout) rootView,
        find(rootView, R.id.previewImage),
        find(rootView, R.id.loadingLottieAnimation),
        find(rootView, R.id.verifiedImage),
        find(rootView, R.id.somethingWentWrong),
        find(rootView, R.id.webviewTitle),
        find(rootView, R.id.webviewPublishedDate),
        find(rootView, R.id.webviewContainer),
        find(rootView, R.id.expandButton),
        find(rootView, R.id.collapseButton),
        find(rootView, R.id.tryAgainButton));
  }
}
