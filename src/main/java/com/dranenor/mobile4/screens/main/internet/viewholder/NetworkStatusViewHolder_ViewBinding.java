/*
 * Binds the single network status text view from a source view to a NetworkStatusViewHolder,
 * throwing if the id is missing or the view is not an O2TextView, and clears it on unbind; a
 * second unbind throws.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class NetworkStatusViewHolder_ViewBinding implements Unbinder {
  private NetworkStatusViewHolder target;

  public NetworkStatusViewHolder_ViewBinding(NetworkStatusViewHolder target, View source) {
    this.target = target;

    target.statusText = Utils.findRequiredViewAsType(source, R.id.network_status_text, "field 'statusText'", O2TextView.class);
  }

  @Override
  public void unbind() {
    NetworkStatusViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.statusText = null;
  }
}
