/*
 * Binds the onboarding bottom bar's skip and next buttons: inflate builds it from
 * onboarding_bottom_bar, and OnboardingActivityBinding also calls bind directly on the bar view it
 * finds. bind searches skip, then next.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dranenor.mobile4.views.PillButtonV2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/** View binding of onboarding_bottom_bar. */
public final class OnboardingBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PillButtonV2 skipButton;

  @NonNull
  public final PillButtonV2 nextButton;

  private OnboardingBottomBarBinding(@NonNull LinearLayout rootView, @NonNull PillButtonV2 skipButton, @NonNull PillButtonV2 nextButton) {
    this.rootView = rootView;
    this.skipButton = skipButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so layout params come from it; attaching is done below on request
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.onboarding_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first id the view lacks. */
  @NonNull
  public static OnboardingBottomBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id stays at the failed lookup, so with both buttons missing the error names skip_button.
      id = R.id.skip_button;
      PillButtonV2 skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      PillButtonV2 nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The bar's root must be a LinearLayout or the cast throws ClassCastException.
      return new OnboardingBottomBarBinding((LinearLayout) rootView, skipButton, nextButton);
    }
    // The message uses the id's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
