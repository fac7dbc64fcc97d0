/*
 * Binds the welcome page's single next PillButton into WelcomeMessageViewHolder so its bind can
 * attach the click listener; unbind nulls that field and the target, and throws if called again.
 */
package com.dranenor.mobile4.screens.welcome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.PillButton;

import org.syrario.android.speedtest.china.R;

public class WelcomeActivity$WelcomeMessageViewHolder_ViewBinding implements Unbinder {
  private WelcomeActivity.WelcomeMessageViewHolder target;

  public WelcomeActivity$WelcomeMessageViewHolder_ViewBinding(
      WelcomeActivity.WelcomeMessageViewHolder target, View source) {
    this.target = target;

    target.mNextButton = Utils.findRequiredViewAsType(source, R.id.welcome_message_next_button, "field 'mNextButton'", PillButton.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity.WelcomeMessageViewHolder target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNextButton = null;
  }
}
