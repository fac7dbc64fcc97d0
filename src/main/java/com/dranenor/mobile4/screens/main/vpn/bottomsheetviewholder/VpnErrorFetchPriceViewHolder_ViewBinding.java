/*
 * Binds the error panel of a bottom-sheet view holder and sends debounced taps on the continue
 * button to the holder's onClick. The superclass binds its own views first, and unbind clears this
 * class's references before handing off to super.unbind.
 */
package com.dranenor.mobile4.screens.main.vpn.bottomsheetviewholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout$ViewHolder_ViewBinding;

import org.syrario.android.speedtest.china.R;

public final class VpnErrorFetchPriceViewHolder_ViewBinding extends BottomSheetCoordinatorLayout$ViewHolder_ViewBinding {
  private VpnErrorFetchPriceViewHolder target;

  /**
   * Kept because the continue button is bound only to a method, so this reference is the one
   * unbind uses to remove its listener.
   */
  private View view7f0b0812;

  public VpnErrorFetchPriceViewHolder_ViewBinding(final VpnErrorFetchPriceViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.goPremiumError = Utils.findRequiredViewAsType(source, R.id.goPremiumError, "field 'goPremiumError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.vpn_error_bottom_drawer_continue, "method 'onClick'");
    view7f0b0812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    VpnErrorFetchPriceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goPremiumError = null;

    view7f0b0812.setOnClickListener(null);
    view7f0b0812 = null;

    super.unbind();
  }
}
