/*
 * Fills PrivacyViewHolder's view fields by looking up three required views by id in a given root
 * view. unbind clears them again. Each instance can be unbound only once.
 */
package com.dranenor.mobile4.screens.welcome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.PillButton;

import org.syrario.android.speedtest.china.R;

public class PrivacyViewHolder_ViewBinding implements Unbinder {
  private PrivacyViewHolder target;

  public PrivacyViewHolder_ViewBinding(PrivacyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view has another type,
    // so a layout change surfaces here and not later as a null field.
    target.mPrivacyAgreeButton = Utils.findRequiredViewAsType(source, R.id.gdpr_privacy_agree_button, "field 'mPrivacyAgreeButton'", PillButton.class);
    target.mPrivacyDisagreeButton = Utils.findRequiredViewAsType(source, R.id.gdpr_privacy_disagree_button, "field 'mPrivacyDisagreeButton'", PillButton.class);
    target.mPrivacySubtitle2 = Utils.findRequiredViewAsType(source, R.id.gdpr_privacy_sub_title_2_text_view, "field 'mPrivacySubtitle2'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws and does not null the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrivacyAgreeButton = null;
    target.mPrivacyDisagreeButton = null;
    target.mPrivacySubtitle2 = null;
  }
}
