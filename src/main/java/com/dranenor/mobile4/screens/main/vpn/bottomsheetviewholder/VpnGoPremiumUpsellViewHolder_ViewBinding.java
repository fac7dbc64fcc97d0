/*
 * Binds the premium upsell view of a bottom-sheet view holder and forwards debounced taps on its
 * upgrade button to onClick. That onClick takes no argument, so the clicked view is dropped. The
 * superclass binds first in the constructor and unbinds last.
 */
package com.dranenor.mobile4.screens.main.vpn.bottomsheetviewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout$ViewHolder_ViewBinding;
import com.dranenor.mobile4.views.vpn.VpnGoPremiumUpsell;

import org.syrario.android.speedtest.china.R;

public final class VpnGoPremiumUpsellViewHolder_ViewBinding extends BottomSheetCoordinatorLayout$ViewHolder_ViewBinding {
  private VpnGoPremiumUpsellViewHolder target;

  private View view7f0b0839;

  public VpnGoPremiumUpsellViewHolder_ViewBinding(final VpnGoPremiumUpsellViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.goPremiumUpsell = Utils.findRequiredViewAsType(source, R.id.goPremiumUpsell, "field 'goPremiumUpsell'", VpnGoPremiumUpsell.class);
    view = Utils.findRequiredView(source, R.id.vpn_premium_upsell_upgrade_button, "method 'onClick'");
    view7f0b0839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    VpnGoPremiumUpsellViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeat unbind throw instead of touching the holder
    // again, and super.unbind then runs its own one-time check.
    this.target = null;

    target.goPremiumUpsell = null;

    view7f0b0839.setOnClickListener(null);
    view7f0b0839 = null;

    super.unbind();
  }
}
