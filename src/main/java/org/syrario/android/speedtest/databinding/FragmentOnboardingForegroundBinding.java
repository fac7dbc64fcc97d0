/*
 * Gives typed access to the foreground-permission onboarding layout: a LinearLayout root holding a
 * permission row and a continue button. inflate creates the root and passes it to bind. bind finds
 * the row's view by id, wraps it in its own OnboardingPermissionItemBinding, then finds the
 * button. A missing view stops the bind with an error naming its id.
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

/** View binding of fragment_onboarding_foreground. */
public final class FragmentOnboardingForegroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the row's view, so callers reach the row's children through it rather than
   * through this class.
   */
  @NonNull
  public final OnboardingPermissionItemBinding preciseLocationItem;

  @NonNull
  public final PillButtonV2 continueButton;

  private FragmentOnboardingForegroundBinding(@NonNull LinearLayout rootView, @NonNull OnboardingPermissionItemBinding preciseLocationItem, @NonNull PillButtonV2 continueButton) {
    this.rootView = rootView;
    this.preciseLocationItem = preciseLocationItem;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingForegroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_foreground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first id the view lacks. */
  @NonNull
  public static FragmentOnboardingForegroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.precise_location_item;
      View preciseLocationItemView = ViewBindings.findChildViewById(rootView, id);
      if (preciseLocationItemView == null) {
        break missingId;
      }
      // The row is bound right after it is found, so any check the row's own bind makes runs
      // before continue_button is looked up.
      OnboardingPermissionItemBinding preciseLocationItem = OnboardingPermissionItemBinding.bind(preciseLocationItemView);

      id = R.id.continue_button;
      PillButtonV2 continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      return new FragmentOnboardingForegroundBinding((LinearLayout) rootView, preciseLocationItem, continueButton);
    }
    // id holds whichever lookup failed, so the message names that id; getResourceName gives the
    // full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
