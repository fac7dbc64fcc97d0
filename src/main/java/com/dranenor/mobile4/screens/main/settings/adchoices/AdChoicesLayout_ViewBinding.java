/*
 * Binds AdChoicesLayout's four child views to its fields by id and clears them on unbind. Each
 * lookup throws IllegalStateException if the id is missing or, for typed fields, if the view has
 * another type. unbind nulls target first, so a second call throws.
 */
package com.dranenor.mobile4.screens.main.settings.adchoices;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.syrario.android.speedtest.china.R;

public class AdChoicesLayout_ViewBinding implements Unbinder {
  private AdChoicesLayout target;

  /**
   * The layout serves as its own view root, so its children are searched inside it.
   */
  public AdChoicesLayout_ViewBinding(AdChoicesLayout target) {
    this(target, target);
  }

  public AdChoicesLayout_ViewBinding(AdChoicesLayout target, View source) {
    this.target = target;

    target.mAdChoicesSwitch = Utils.findRequiredViewAsType(source, R.id.ad_choices_switch, "field 'mAdChoicesSwitch'", Switch.class);
    target.mBackIcon = Utils.findRequiredView(source, R.id.backIcon, "field 'mBackIcon'");
    target.mPrivacyPolicyText = Utils.findRequiredViewAsType(source, R.id.ad_choices_boy_text_2, "field 'mPrivacyPolicyText'", TextView.class);
    target.mConsumersTextView = Utils.findRequiredViewAsType(source, R.id.ad_choices_boy_text_3, "field 'mConsumersTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AdChoicesLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdChoicesSwitch = null;
    target.mBackIcon = null;
    target.mPrivacyPolicyText = null;
    target.mConsumersTextView = null;
  }
}
