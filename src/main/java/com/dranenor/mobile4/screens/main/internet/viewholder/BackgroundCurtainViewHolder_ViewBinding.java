/*
 * Binds three views found by id in a source view onto a BackgroundCurtainViewHolder's fields, and
 * clears them on unbind. Unbind works once per binding, and a second call throws.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.syrario.android.speedtest.china.R;

public class BackgroundCurtainViewHolder_ViewBinding implements Unbinder {
  private BackgroundCurtainViewHolder target;

  public BackgroundCurtainViewHolder_ViewBinding(BackgroundCurtainViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source, so a layout missing any of
    // these three views fails here rather than later when the holder uses the field.
    target.mBackground = Utils.findRequiredView(source, R.id.background_curtain, "field 'mBackground'");
    target.mBackgroundUp = Utils.findRequiredView(source, R.id.background_curtain_up, "field 'mBackgroundUp'");
    target.mGauge = Utils.findRequiredView(source, R.id.gauge, "field 'mGauge'");
  }

  @Override
  public void unbind() {
    BackgroundCurtainViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBackground = null;
    target.mBackgroundUp = null;
    target.mGauge = null;
  }
}
