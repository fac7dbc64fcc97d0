/*
 * Looks up six child views of a native-ad layout and stores them in its fields, and nulls those
 * fields again on unbind. Three of them are stored as plain views without a type cast.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.PillButtonV2;

import org.syrario.android.speedtest.china.R;

public class NativeAdLayout_ViewBinding implements Unbinder {
  private NativeAdLayout target;

  /**
   * Uses the layout as its own lookup source, so the ids are searched within the layout's own view
   * tree.
   */
  public NativeAdLayout_ViewBinding(NativeAdLayout target) {
    this(target, target);
  }

  public NativeAdLayout_ViewBinding(NativeAdLayout target, View source) {
    this.target = target;

    // The placeholder and both close-button views are kept as plain View without a type check. A
    // missing id still throws.
    target.mPlaceholder = Utils.findRequiredView(source, R.id.native_ad_placeholder, "field 'mPlaceholder'");
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.suite_completed_ads_container, "field 'mContainer'", ViewGroup.class);
    target.mCloseAdsButton = Utils.findRequiredView(source, R.id.suite_completed_close_ad_button, "field 'mCloseAdsButton'");
    target.mCloseAdsButtonTouchableArea = Utils.findRequiredView(source, R.id.suite_completed_close_ad_button_touchable_area, "field 'mCloseAdsButtonTouchableArea'");
    target.mDisableAdsTextView = Utils.findRequiredViewAsType(source, R.id.suite_completed_remove_ads_text_view, "field 'mDisableAdsTextView'", TextView.class);
    target.mRemoveAdsButtons = Utils.findRequiredViewAsType(source, R.id.suite_completed_remove_ads_button, "field 'mRemoveAdsButtons'", PillButtonV2.class);
  }

  @Override
  public void unbind() {
    NativeAdLayout target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlaceholder = null;
    target.mContainer = null;
    target.mCloseAdsButton = null;
    target.mCloseAdsButtonTouchableArea = null;
    target.mDisableAdsTextView = null;
    target.mRemoveAdsButtons = null;
  }
}
