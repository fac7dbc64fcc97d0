/*
 * Binds one permission row's icon, title and description views to a PermissionsBlob, using the row
 * view passed as source rather than the whole page. PermissionsViewHolder.bind runs it twice, once
 * for the location row and once for the phone row, so both rows carry the same three ids.
 */
package com.dranenor.mobile4.screens.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.syrario.android.speedtest.china.R;

public class WelcomeActivity$PermissionsViewHolder$PermissionsBlob_ViewBinding implements Unbinder {
  private WelcomeActivity.PermissionsViewHolder.PermissionsBlob target;

  public WelcomeActivity$PermissionsViewHolder$PermissionsBlob_ViewBinding(
      WelcomeActivity.PermissionsViewHolder.PermissionsBlob target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.permission_list_item_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.permission_list_item_title, "field 'mTitle'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.permission_list_item_desc, "field 'mDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity.PermissionsViewHolder.PermissionsBlob target = this.target;
    // Throws if this blob binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
    target.mDesc = null;
  }
}
