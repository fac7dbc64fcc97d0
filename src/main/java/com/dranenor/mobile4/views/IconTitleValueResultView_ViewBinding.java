/*
 * Binds five child views of a result row (icon, title, value, placeholder image and unit label)
 * onto the view's fields and nulls them all on unbind. Every lookup is required, so a layout
 * missing any of these ids fails at bind time.
 */
package com.dranenor.mobile4.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.syrario.android.speedtest.china.R;

public class IconTitleValueResultView_ViewBinding implements Unbinder {
  private IconTitleValueResultView target;

  /**
   * Single-argument form for a view that binds its own children, passing itself as both target and
   * search root.
   */
  public IconTitleValueResultView_ViewBinding(IconTitleValueResultView target) {
    this(target, target);
  }

  public IconTitleValueResultView_ViewBinding(IconTitleValueResultView target, View source) {
    this.target = target;

    target.mLeadingIcon = Utils.findRequiredViewAsType(source, R.id.iv_test_result_leading, "field 'mLeadingIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_test_result_title, "field 'mTitle'", TextView.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.txt_test_result_value, "field 'mValue'", TextView.class);
    // Looked up as an ImageView, so iv_test_result_placeholder must be an ImageView or a subclass
    // in the layout, or binding throws.
    target.mPlaceholderContainer = Utils.findRequiredViewAsType(source, R.id.iv_test_result_placeholder, "field 'mPlaceholderContainer'", ImageView.class);
    target.mPlaceholderUnit = Utils.findRequiredViewAsType(source, R.id.txt_test_result_placeholder_unit, "field 'mPlaceholderUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    IconTitleValueResultView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeadingIcon = null;
    target.mTitle = null;
    target.mValue = null;
    target.mPlaceholderContainer = null;
    target.mPlaceholderUnit = null;
  }
}
