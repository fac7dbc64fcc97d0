/*
 * Binds a speed display's reading text, unit label and mode icon onto its fields and clears all
 * three on unbind. When built with one argument it searches the view's own children.
 */
package com.dranenor.mobile4.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public class SpeedDisplay_ViewBinding implements Unbinder {
  private SpeedDisplay target;

  public SpeedDisplay_ViewBinding(SpeedDisplay target) {
    this(target, target);
  }

  public SpeedDisplay_ViewBinding(SpeedDisplay target, View source) {
    this.target = target;

    // Both labels must be O2TextView instances; a plain TextView at these ids fails the type check
    // with the quoted field name.
    target.mReadingLabel = Utils.findRequiredViewAsType(source, R.id.dranenor_speedtest_speed_display_reading, "field 'mReadingLabel'", O2TextView.class);
    target.mReadingUnitLabel = Utils.findRequiredViewAsType(source, R.id.dranenor_speedtest_speed_unit_label, "field 'mReadingUnitLabel'", O2TextView.class);
    target.mReadingIcon = Utils.findRequiredViewAsType(source, R.id.dranenor_speedtest_speed_display_mode, "field 'mReadingIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpeedDisplay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReadingLabel = null;
    target.mReadingUnitLabel = null;
    target.mReadingIcon = null;
  }
}
