/*
 * Looks up the country list RecyclerView and its title on a bottom-sheet view holder after the
 * superclass binding has run. No listeners are set, so unbind only nulls the two fields before
 * calling super.unbind.
 */
package com.dranenor.mobile4.screens.main.vpn.bottomsheetviewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout$ViewHolder_ViewBinding;

import org.syrario.android.speedtest.china.R;

public final class VpnServerListViewHolder_ViewBinding extends BottomSheetCoordinatorLayout$ViewHolder_ViewBinding {
  private VpnServerListViewHolder target;

  public VpnServerListViewHolder_ViewBinding(VpnServerListViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or holds another view type, and the description
    // string names the field in that error.
    target.recyclerViewOfCountries = Utils.findRequiredViewAsType(source, R.id.recyclerview_list_of_countries, "field 'recyclerViewOfCountries'", RecyclerView.class);
    target.textViewCountriesTitle = Utils.findRequiredViewAsType(source, R.id.textViewCountriesTitle, "field 'textViewCountriesTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    VpnServerListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewOfCountries = null;
    target.textViewCountriesTitle = null;

    super.unbind();
  }
}
