/*
 * Binds the personal-best dialog layout: a ConstraintLayout root with a guideline, a nested
 * top-bar binding, a VpnRingImageView, two TransferResultViews, a Lottie animation, a title, two
 * PillButtonV2 buttons, and background and content views. inflate creates the tree from the dialog
 * layout and passes it to bind. bind looks up the eleven ids in order and turns the top bar into a
 * CloseShareTopBarBinding as soon as it is found. The object it returns holds every view, none of
 * them null.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dranenor.mobile4.views.PillButtonV2;
import com.dranenor.mobile4.views.TransferResultView;
import com.dranenor.mobile4.views.VpnRingImageView;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class PersonalBestDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline animationGuideline;

  /**
   * Nested binding for the included top bar; its own views are reached through this object's
   * fields.
   */
  public final CloseShareTopBarBinding appTopBar;

  public final VpnRingImageView connectionTypeImage;

  public final PillButtonV2 continueButton;

  public final View dialogBackground;

  /**
   * A ConstraintLayout nested under the root and distinct from getRoot, which returns the outer
   * rootView.
   */
  public final ConstraintLayout dialogContent;

  public final TransferResultView downloadResultView;

  public final LottieAnimationView personalBestAnimation;

  public final O2TextView personalBestTitle;

  public final TransferResultView uploadResultView;

  public final PillButtonV2 viewResultsHistoryButton;

  private PersonalBestDialogBinding(ConstraintLayout rootView, Guideline animationGuideline,
      CloseShareTopBarBinding appTopBar, VpnRingImageView connectionTypeImage,
      PillButtonV2 continueButton, View dialogBackground, ConstraintLayout dialogContent,
      TransferResultView downloadResultView, LottieAnimationView personalBestAnimation,
      O2TextView personalBestTitle, TransferResultView uploadResultView,
      PillButtonV2 viewResultsHistoryButton) {
    this.rootView = rootView;
    this.animationGuideline = animationGuideline;
    this.appTopBar = appTopBar;
    this.connectionTypeImage = connectionTypeImage;
    this.continueButton = continueButton;
    this.dialogBackground = dialogBackground;
    this.dialogContent = dialogContent;
    this.downloadResultView = downloadResultView;
    this.personalBestAnimation = personalBestAnimation;
    this.personalBestTitle = personalBestTitle;
    this.uploadResultView = uploadResultView;
    this.viewResultsHistoryButton = viewResultsHistoryButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PersonalBestDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true the view is added
    // afterwards, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_personal_best, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PersonalBestDialogBinding bind(View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.animation_guideline;
      Guideline animationGuideline = ViewBindings.findChildViewById(rootView, id);
      if (animationGuideline == null) {
        break missingId;
      }

      id = R.id.app_top_bar;
      // Kept as a plain View only until the nested bind below types it; if that bind throws, the
      // ids after this one are never checked.
      View appTopBar = ViewBindings.findChildViewById(rootView, id);
      if (appTopBar == null) {
        break missingId;
      }
      CloseShareTopBarBinding binding_appTopBar = CloseShareTopBarBinding.bind(appTopBar);

      id = R.id.connection_type_image;
      VpnRingImageView connectionTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (connectionTypeImage == null) {
        break missingId;
      }

      id = R.id.continue_button;
      PillButtonV2 continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dialog_background;
      View dialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogBackground == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      // The search starts at rootView's children, so a root carrying this id would not match; if
      // no inner content view exists, bind always throws.
      ConstraintLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.download_result_view;
      TransferResultView downloadResultView = ViewBindings.findChildViewById(rootView, id);
      if (downloadResultView == null) {
        break missingId;
      }

      id = R.id.personal_best_animation;
      // Required like the plain views: if it is absent, bind throws rather than leaving the field
      // null.
      LottieAnimationView personalBestAnimation = ViewBindings.findChildViewById(rootView, id);
      if (personalBestAnimation == null) {
        break missingId;
      }

      id = R.id.personal_best_title;
      O2TextView personalBestTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalBestTitle == null) {
        break missingId;
      }

      id = R.id.upload_result_view;
      TransferResultView uploadResultView = ViewBindings.findChildViewById(rootView, id);
      if (uploadResultView == null) {
        break missingId;
      }

      id = R.id.view_results_history_button;
      PillButtonV2 viewResultsHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (viewResultsHistoryButton == null) {
        break missingId;
      }

      // The argument order must match the private constructor exactly because several arguments
      // share a type; swapping downloadResultView and uploadResultView, or continueButton and
      // viewResultsHistoryButton, would compile but assign the wrong fields.
      return new PersonalBestDialogBinding((ConstraintLayout) rootView, animationGuideline,
          binding_appTopBar, connectionTypeImage, continueButton, dialogBackground, dialogContent,
          downloadResultView, personalBestAnimation, personalBestTitle, uploadResultView,
          viewResultsHistoryButton);
    }
    // Resolves the name of whichever id was assigned last. A missing continue_button, for example,
    // gives a message ending in package:id/continue_button. getResourceName itself throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
