/*
 * Binds the permissions page: the location and phone row containers as plain Views, plus the
 * continue, skip and reminder-continue PillButtons. The two row Views then serve as sources for
 * the PermissionsBlob binding, which looks up each row's own icon, title and description. unbind
 * nulls all five fields and throws on a repeat call.
 */
package com.dranenor.mobile4.screens.welcome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.PillButton;

import org.syrario.android.speedtest.china.R;

public class WelcomeActivity$PermissionsViewHolder_ViewBinding implements Unbinder {
  private WelcomeActivity.PermissionsViewHolder target;

  public WelcomeActivity$PermissionsViewHolder_ViewBinding(
      WelcomeActivity.PermissionsViewHolder target, View source) {
    this.target = target;

    // findRequiredView returns an untyped View, so any view type under these ids passes.
    target.mLocationBlobView = Utils.findRequiredView(source, R.id.location_permission_blob, "field 'mLocationBlobView'");
    target.mPhoneBlobView = Utils.findRequiredView(source, R.id.phone_permission_blob, "field 'mPhoneBlobView'");
    target.mContinueButton = Utils.findRequiredViewAsType(source, R.id.permissions_continue_button, "field 'mContinueButton'", PillButton.class);
    target.mSkipButton = Utils.findRequiredViewAsType(source, R.id.permissions_skip_button, "field 'mSkipButton'", PillButton.class);
    // A separate id from permissions_continue_button; the holder's bind makes exactly one of the
    // two visible.
    target.mContinueAsReminderButton = Utils.findRequiredViewAsType(source, R.id.permissions_continue_button_reminder, "field 'mContinueAsReminderButton'", PillButton.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity.PermissionsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocationBlobView = null;
    target.mPhoneBlobView = null;
    target.mContinueButton = null;
    target.mSkipButton = null;
    target.mContinueAsReminderButton = null;
  }
}
