/*
 * Gives typed access to the onboarding welcome layout, whose LinearLayout root holds one next pill
 * button. bind finds that button by id and throws with the id's resource name if it is absent.
 * inflate creates the layout, optionally adds it to a parent and then binds it.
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

/** View binding of fragment_onboarding_welcome. */
public final class FragmentOnboardingWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PillButtonV2 onboardingWelcomeBtnNext;

  private FragmentOnboardingWelcomeBinding(@NonNull LinearLayout rootView, @NonNull PillButtonV2 onboardingWelcomeBtnNext) {
    this.rootView = rootView;
    this.onboardingWelcomeBtnNext = onboardingWelcomeBtnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the view is added exactly once, by the addView below, while parent
    // still shapes the root's layout params; parent must then be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_onboarding_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first id the view lacks. */
  @NonNull
  public static FragmentOnboardingWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only be onboarding_welcome_btn_next when the block breaks to
    // the throw.
    missingId: {
      id = R.id.onboarding_welcome_btn_next;
      PillButtonV2 onboardingWelcomeBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (onboardingWelcomeBtnNext == null) {
        break missingId;
      }

      return new FragmentOnboardingWelcomeBinding((LinearLayout) rootView, onboardingWelcomeBtnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
