/*
 * Looks up the results assembly container and the gauge in a source view for a
 * GoToPingCompleteViewHolder, and releases both on unbind.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.gauge.Gauge;

import org.syrario.android.speedtest.china.R;

public class GoToPingCompleteViewHolder_ViewBinding implements Unbinder {
  private GoToPingCompleteViewHolder target;

  public GoToPingCompleteViewHolder_ViewBinding(GoToPingCompleteViewHolder target, View source) {
    this.target = target;

    // Bound only as a ViewGroup, so any container class in the layout passes the type check; the
    // gauge below must be a Gauge or binding throws.
    target.mResultsAssemblyLayout = Utils.findRequiredViewAsType(source, R.id.results_assembly_layout, "field 'mResultsAssemblyLayout'", ViewGroup.class);
    target.mGauge = Utils.findRequiredViewAsType(source, R.id.gauge, "field 'mGauge'", Gauge.class);
  }

  @Override
  public void unbind() {
    GoToPingCompleteViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mResultsAssemblyLayout = null;
    target.mGauge = null;
  }
}
