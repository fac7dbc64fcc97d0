/*
 * Binds InternetFragmentA11y's server container and connecting button to views under the source
 * view, and nulls both fields on unbind, throwing if unbind is called twice.
 */
package com.dranenor.mobile4.screens.main.internet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.syrario.android.speedtest.china.R;

public class InternetFragmentA11y_ViewBinding implements Unbinder {
  private InternetFragmentA11y target;

  public InternetFragmentA11y_ViewBinding(InternetFragmentA11y target, View source) {
    this.target = target;

    target.mServerProviderContainer = Utils.findRequiredView(source, R.id.bottom_sheet_server_item, "field 'mServerProviderContainer'");
    // Plain findViewById rather than a required lookup: a layout without connecting_button leaves
    // mConnectingButton null instead of throwing.
    target.mConnectingButton = source.findViewById(R.id.connecting_button);
  }

  @Override
  public void unbind() {
    InternetFragmentA11y target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServerProviderContainer = null;
    target.mConnectingButton = null;
  }
}
