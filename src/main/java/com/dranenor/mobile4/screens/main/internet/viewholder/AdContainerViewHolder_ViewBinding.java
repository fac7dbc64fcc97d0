/*
 * Binds AdContainerViewHolder's banner container, banner content and gauge guideline under the
 * source view. On unbind it clears all three fields and rejects a second call.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.syrario.android.speedtest.china.R;

public class AdContainerViewHolder_ViewBinding implements Unbinder {
  private AdContainerViewHolder target;

  public AdContainerViewHolder_ViewBinding(AdContainerViewHolder target, View source) {
    this.target = target;

    target.mBannerContainer = Utils.findRequiredView(source, R.id.banner_framelayout, "field 'mBannerContainer'");
    target.mBannerAdContent = Utils.findRequiredView(source, R.id.adsBackgroundLayout, "field 'mBannerAdContent'");
    // Optional lookup: a layout without gauge_guideline leaves the field null, which is why the
    // view holder null-checks mGaugeGuideline before moving it.
    target.mGaugeGuideline = Utils.findOptionalViewAsType(source, R.id.gauge_guideline, "field 'mGaugeGuideline'", Guideline.class);
  }

  @Override
  public void unbind() {
    AdContainerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerContainer = null;
    target.mBannerAdContent = null;
    target.mGaugeGuideline = null;
  }
}
