/*
 * Binds an already inflated country row: bind finds the flag and the name under a LinearLayout
 * root and fails on the first missing id. There is no inflate, so the row must be inflated before
 * bind is called.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.screens.main.vpn.CountryFlagView;

import org.syrario.android.speedtest.china.R;

/** Binding of one VPN server-country row (row_country_list_vpn_server_selection). */
public final class CountryRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CountryFlagView countryFlag;

  public final TextView countryName;

  /**
   * Not looked up by id; it is the root itself.
   */
  public final LinearLayout rowView;

  private CountryRowBinding(LinearLayout rootView, CountryFlagView countryFlag, TextView countryName) {
    this.rootView = rootView;
    this.countryFlag = countryFlag;
    this.countryName = countryName;
    // rowView is set from the root, so rowView and getRoot() return the same LinearLayout.
    this.rowView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast only after both children were found; a root of another class then throws
   * ClassCastException.
   */
  public static CountryRowBinding bind(View rootView) {
    int id = R.id.country_flag;
    CountryFlagView countryFlag = ViewBindings.findChildViewById(rootView, id);
    if (countryFlag != null) {
      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName != null) {
        return new CountryRowBinding((LinearLayout) rootView, countryFlag, countryName);
      }
    }
    // id names country_flag when the flag is missing and country_name otherwise, since it changes
    // only after the flag is found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
