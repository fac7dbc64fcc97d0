/*
 * Binds the four child views of layout/animated_prompt_dialog under its LinearLayout root. inflate
 * builds the layout, attaches it only if asked, and passes the root to bind, which resolves each
 * child by id in a fixed order. The views found are stored in final fields, so a binding that
 * exists holds all four.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;

import org.syrario.android.speedtest.china.R;

/**
 * Holds the views of layout/animated_prompt_dialog.xml that LottieAnimatedPromptView fills.
 */
public final class AnimatedPromptDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton dialogCloseButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LottieAnimationView dialogLottieAnimation;

  @NonNull
  public final Button dialogActionButton;

  private AnimatedPromptDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageButton dialogCloseButton, @NonNull TextView dialogTitle, @NonNull LottieAnimationView dialogLottieAnimation, @NonNull Button dialogActionButton) {
    this.rootView = rootView;
    this.dialogCloseButton = dialogCloseButton;
    this.dialogTitle = dialogTitle;
    this.dialogLottieAnimation = dialogLottieAnimation;
    this.dialogActionButton = dialogActionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedPromptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false the inflater still uses a non-null parent for layout params.
    // addView then attaches the view only if asked, and a null parent with true throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.animated_prompt_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated view; the first missing id throws a NullPointerException naming it.
   */
  @NonNull
  public static AnimatedPromptDialogBinding bind(@NonNull View rootView) {
    // id always holds the id last tried, so after a break it names the absent view. For example,
    // if the close button is found but dialog_title is not, the message ends with the
    // package:id/dialog_title resource name.
    int id;
    missingId: {
      id = R.id.dialog_close_button;
      // findChildViewById searches the views below rootView, so the root itself never matches one
      // of these ids.
      ImageButton dialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_lottie_animation;
      LottieAnimationView dialogLottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (dialogLottieAnimation == null) {
        break missingId;
      }

      id = R.id.dialog_action_button;
      Button dialogActionButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionButton == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new AnimatedPromptDialogBinding((LinearLayout) rootView, dialogCloseButton, dialogTitle, dialogLottieAnimation, dialogActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
