/*
 * Binds the disclaimer card and its close button for a VpnUsageDataDisclaimerViewHolder and routes
 * close-button taps to the holder's onCloseBtnClicked. Unbind clears the fields and removes the
 * click listener, so the view no longer calls into the holder.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.ExtendedTouchableAreaImageButton;

import org.syrario.android.speedtest.china.R;

public class VpnUsageDataDisclaimerViewHolder_ViewBinding implements Unbinder {
  private VpnUsageDataDisclaimerViewHolder target;

  /**
   * Kept so unbind can detach the click listener after the holder's closeButton field has been
   * nulled.
   */
  private View closeButtonView;

  public VpnUsageDataDisclaimerViewHolder_ViewBinding(final VpnUsageDataDisclaimerViewHolder target,
                                                      View source) {
    this.target = target;

    target.disclaimerContainer = Utils.findRequiredViewAsType(source, R.id.fragment_internet_vpn_data_usage_disclaimer, "field 'disclaimerContainer'", CardView.class);
    View view;
    // Looked up once untyped and then cast, so the same view both fills the typed field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.fragment_internet_vpn_data_usage_disclaimer_close_button, "field 'closeButton' and method 'onCloseBtnClicked'");
    target.closeButton = Utils.castView(view, R.id.fragment_internet_vpn_data_usage_disclaimer_close_button, "field 'closeButton'", ExtendedTouchableAreaImageButton.class);
    closeButtonView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onCloseBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseBtnClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VpnUsageDataDisclaimerViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.disclaimerContainer = null;
    target.closeButton = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
