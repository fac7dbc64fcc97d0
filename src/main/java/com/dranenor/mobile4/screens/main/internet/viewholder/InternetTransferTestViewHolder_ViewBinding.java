/*
 * Binds the gauge, the download and upload speed displays and the graph container from a source
 * view onto an InternetTransferTestViewHolder. Unbind nulls them out so the holder stops pointing
 * at those views.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.SpeedDisplay;
import com.dranenor.mobile4.views.gauge.Gauge;
import com.dranenor.mobile4.views.graph.GraphViewContainer;

import org.syrario.android.speedtest.china.R;

public class InternetTransferTestViewHolder_ViewBinding implements Unbinder {
  private InternetTransferTestViewHolder target;

  public InternetTransferTestViewHolder_ViewBinding(InternetTransferTestViewHolder target, View source) {
    this.target = target;

    target.mGauge = Utils.findRequiredViewAsType(source, R.id.gauge, "field 'mGauge'", Gauge.class);
    // Download and upload use separate ids but the same SpeedDisplay type, so swapping the ids in
    // a layout would still bind without error.
    target.mSpeedDisplayDownload = Utils.findRequiredViewAsType(source, R.id.speedDisplayDownload, "field 'mSpeedDisplayDownload'", SpeedDisplay.class);
    target.mSpeedDisplayUpload = Utils.findRequiredViewAsType(source, R.id.speedDisplayUpload, "field 'mSpeedDisplayUpload'", SpeedDisplay.class);
    target.mGraphView = Utils.findRequiredViewAsType(source, R.id.graph_view, "field 'mGraphView'", GraphViewContainer.class);
  }

  @Override
  public void unbind() {
    InternetTransferTestViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeat call is caught by the check above.
    this.target = null;

    target.mGauge = null;
    target.mSpeedDisplayDownload = null;
    target.mSpeedDisplayUpload = null;
    target.mGraphView = null;
  }
}
