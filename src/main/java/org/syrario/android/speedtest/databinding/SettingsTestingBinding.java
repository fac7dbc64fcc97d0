/*
 * Binds the testing section from an inflated root. bind looks up the background-testing row and
 * the units row as plain Views, then the section label as a TextView. The first absent child ends
 * the search and is named in a NullPointerException; otherwise the holder keeps the three views
 * with the root.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * Typed references to the testing section of the settings page.
 */
public final class SettingsTestingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View backgroundTestingRow;

  @NonNull
  public final View unitsRow;

  /**
   * This is the only typed child; if the view under testing_label is not a TextView, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView testingLabel;

  private SettingsTestingBinding(@NonNull View rootView, @NonNull View backgroundTestingRow, @NonNull View unitsRow, @NonNull TextView testingLabel) {
    this.rootView = rootView;
    this.backgroundTestingRow = backgroundTestingRow;
    this.unitsRow = unitsRow;
    this.testingLabel = testingLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTestingBinding bind(@NonNull View rootView) {
    // Kept outside the block so the code after it knows which lookup broke out.
    int id;
    missingId: {
      id = R.id.background_testing_row;
      View backgroundTestingRow = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTestingRow == null) {
        break missingId;
      }

      id = R.id.units_row;
      View unitsRow = ViewBindings.findChildViewById(rootView, id);
      if (unitsRow == null) {
        break missingId;
      }

      id = R.id.testing_label;
      TextView testingLabel = ViewBindings.findChildViewById(rootView, id);
      if (testingLabel == null) {
        break missingId;
      }
      return new SettingsTestingBinding(rootView, backgroundTestingRow, unitsRow, testingLabel);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
