/*
 * Binds the background-testing section from an inflated root. bind fetches a summary TextView and
 * then a Switch, and builds the holder only if both exist. The root is kept as a plain View
 * without a cast. A missing child ends the lookups with a NullPointerException naming its id.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * Typed references to the background-testing section of the settings page.
 */
public final class SettingsBackgroundTestingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView backgroundTestingSummary;

  /**
   * This is android.widget.Switch, so the view under background_testing_switch must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch backgroundTestingSwitch;

  private SettingsBackgroundTestingBinding(@NonNull View rootView, @NonNull TextView backgroundTestingSummary, @NonNull Switch backgroundTestingSwitch) {
    this.rootView = rootView;
    this.backgroundTestingSummary = backgroundTestingSummary;
    this.backgroundTestingSwitch = backgroundTestingSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBackgroundTestingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_testing_summary;
      TextView backgroundTestingSummary = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTestingSummary == null) {
        break missingId;
      }

      id = R.id.background_testing_switch;
      Switch backgroundTestingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTestingSwitch == null) {
        break missingId;
      }
      // Only reached when neither lookup broke out of the block.
      return new SettingsBackgroundTestingBinding(rootView, backgroundTestingSummary, backgroundTestingSwitch);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
