/*
 * Assigns HostProviderAssemblyProviderItem's four view fields by looking up required ids in a
 * source view. unbind nulls them. Once target is cleared, a further unbind throws.
 */
package com.dranenor.mobile4.views;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.syrario.android.speedtest.china.R;

public class HostProviderAssemblyProviderItem_ViewBinding implements Unbinder {
  private HostProviderAssemblyProviderItem target;

  public HostProviderAssemblyProviderItem_ViewBinding(HostProviderAssemblyProviderItem target) {
    // The item is its own source, since it inflates its children into itself.
    this(target, target);
  }

  public HostProviderAssemblyProviderItem_ViewBinding(HostProviderAssemblyProviderItem target, View source) {
    this.target = target;

    // The ring view must be a VpnRingImageView; a plain RingImageView with this id fails the type
    // check.
    target.mRingImageView = Utils.findRequiredViewAsType(source, R.id.provider_item_ring_image_view, "field 'mRingImageView'", VpnRingImageView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.provider_item_progress_view, "field 'mProgressView'", ProgressBar.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.provider_item_title_text_view, "field 'mTitleTextView'", TextView.class);
    target.mSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.provider_item_subtitle_text_view, "field 'mSubtitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HostProviderAssemblyProviderItem target = this.target;
    // target is cleared first, so a second unbind reports the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once nulled, any method of the item that touches these views would throw.
    target.mRingImageView = null;
    target.mProgressView = null;
    target.mTitleTextView = null;
    target.mSubtitleTextView = null;
  }
}
