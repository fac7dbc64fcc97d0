/*
 * Binding that looks up the card's five child views by id under a source view and stores them in
 * its package-visible fields; unbind clears those fields and its own target.
 */
package com.dranenor.mobile4.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.syrario.android.speedtest.china.R;

public class ToolsSelectionCard_ViewBinding implements Unbinder {
  private ToolsSelectionCard target;

  public ToolsSelectionCard_ViewBinding(ToolsSelectionCard target) {
    // Uses the card itself as the view tree to search.
    this(target, target);
  }

  public ToolsSelectionCard_ViewBinding(ToolsSelectionCard target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when the id is absent or the
    // view has another type.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tool_selection_card_content, "field 'mContent'", ConstraintLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.tool_selection_card_icon, "field 'mIcon'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tool_selection_card_title_text, "field 'mTitleText'", TextView.class);
    target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.tool_selection_card_description_text, "field 'mDescriptionText'", TextView.class);
    target.mSplashImage = Utils.findRequiredViewAsType(source, R.id.tool_selection_splash_image, "field 'mSplashImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ToolsSelectionCard target = this.target;
    // Unbind works once; a second call finds the target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mIcon = null;
    target.mTitleText = null;
    target.mDescriptionText = null;
    target.mSplashImage = null;
  }
}
