/*
 * Binds a transfer result view's icon, title, value, placeholder image and speed unit label onto
 * its fields, and nulls them on unbind. It shares the txt_test_result_title, txt_test_result_value
 * and iv_test_result_placeholder ids with the icon-title-value binding, each resolved within the
 * given source view.
 */
package com.dranenor.mobile4.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.syrario.android.speedtest.china.R;

public class TransferResultView_ViewBinding implements Unbinder {
  private TransferResultView target;

  /**
   * Binds the view to its own children by using it as both target and source.
   */
  public TransferResultView_ViewBinding(TransferResultView target) {
    this(target, target);
  }

  public TransferResultView_ViewBinding(TransferResultView target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_test_result, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_test_result_title, "field 'mTitle'", TextView.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.txt_test_result_value, "field 'mValue'", TextView.class);
    target.mPlaceholder = Utils.findRequiredViewAsType(source, R.id.iv_test_result_placeholder, "field 'mPlaceholder'", ImageView.class);
    target.mSpeedUnit = Utils.findRequiredViewAsType(source, R.id.txt_test_result_speed_unit, "field 'mSpeedUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    TransferResultView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException.
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
    target.mValue = null;
    target.mPlaceholder = null;
    target.mSpeedUnit = null;
  }
}
