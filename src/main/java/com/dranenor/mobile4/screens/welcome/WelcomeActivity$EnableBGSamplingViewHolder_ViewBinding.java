/*
 * Looks up the background sampling page's enable and do-not-enable PillButtons and the learn-more
 * TextView in the inflated page and assigns them to EnableBGSamplingViewHolder, which then
 * attaches click handlers and the linked text. unbind nulls all three and drops the holder
 * reference.
 */
package com.dranenor.mobile4.screens.welcome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.PillButton;

import org.syrario.android.speedtest.china.R;

public class WelcomeActivity$EnableBGSamplingViewHolder_ViewBinding implements Unbinder {
  private WelcomeActivity.EnableBGSamplingViewHolder target;

  public WelcomeActivity$EnableBGSamplingViewHolder_ViewBinding(
      WelcomeActivity.EnableBGSamplingViewHolder target, View source) {
    this.target = target;

    target.mEnableBgSamplingButton = Utils.findRequiredViewAsType(source, R.id.enable_bg_sampling_allow_button, "field 'mEnableBgSamplingButton'", PillButton.class);
    target.mDoNotEnableBgSamplingButton = Utils.findRequiredViewAsType(source, R.id.enable_bg_sampling_do_not_allow_button, "field 'mDoNotEnableBgSamplingButton'", PillButton.class);
    // The learn-more text sits under the enable_bg_sampling_text_2 id, so renaming that id in the
    // layout breaks this lookup when the page is bound.
    target.mLearnMoreView = Utils.findRequiredViewAsType(source, R.id.enable_bg_sampling_text_2, "field 'mLearnMoreView'", TextView.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity.EnableBGSamplingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEnableBgSamplingButton = null;
    target.mDoNotEnableBgSamplingButton = null;
    target.mLearnMoreView = null;
  }
}
