/*
 * Gives typed access to the background-permission onboarding layout: a title, a second text, and
 * allow and deny pill buttons under a LinearLayout root. inflate builds the layout and hands it to
 * bind. bind looks up each child by id in a fixed order and builds the holder only when all four
 * are found. Otherwise it throws, naming the id that failed. The holder keeps the found views in
 * final fields.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranenor.mobile4.views.PillButtonV2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/** View binding of fragment_onboarding_background. */
public final class FragmentOnboardingBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView enableBgSamplingText2;

  @NonNull
  public final PillButtonV2 allowButton;

  @NonNull
  public final PillButtonV2 denyButton;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private FragmentOnboardingBackgroundBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView enableBgSamplingText2, @NonNull PillButtonV2 allowButton, @NonNull PillButtonV2 denyButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.enableBgSamplingText2 = enableBgSamplingText2;
    this.allowButton = allowButton;
    this.denyButton = denyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false but still passes parent, so the inflater can build layout
    // params for the root from it; the root is then added by hand when asked. parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_onboarding_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first id the view lacks. */
  @NonNull
  public static FragmentOnboardingBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break to the throw below with id still holding the
    // id just tried. For example, if title_text is found but enable_bg_sampling_text_2 is not, id
    // is the latter and the message names it.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.enable_bg_sampling_text_2;
      TextView enableBgSamplingText2 = ViewBindings.findChildViewById(rootView, id);
      if (enableBgSamplingText2 == null) {
        break missingId;
      }

      id = R.id.allow_button;
      PillButtonV2 allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.deny_button;
      PillButtonV2 denyButton = ViewBindings.findChildViewById(rootView, id);
      if (denyButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentOnboardingBackgroundBinding((LinearLayout) rootView, titleText, enableBgSamplingText2, allowButton, denyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
