/*
 * Assigns HostProviderAssemblyServerItem's seven view fields from a source view by required id
 * lookup and clears them in unbind.
 */
package com.dranenor.mobile4.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.syrario.android.speedtest.china.R;

public class HostProviderAssemblyServerItem_ViewBinding implements Unbinder {
  private HostProviderAssemblyServerItem target;

  public HostProviderAssemblyServerItem_ViewBinding(HostProviderAssemblyServerItem target) {
    // The item serves as its own source because its children are inflated into it.
    this(target, target);
  }

  public HostProviderAssemblyServerItem_ViewBinding(HostProviderAssemblyServerItem target, View source) {
    this.target = target;

    // The ring here only needs to be a RingImageView, the broader type, unlike the provider item.
    target.mRingImageView = Utils.findRequiredViewAsType(source, R.id.server_item_ring_image_view, "field 'mRingImageView'", RingImageView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.server_item_progress_view, "field 'mProgressView'", ProgressBar.class);
    target.mSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.server_item_subtitle_text_view, "field 'mSubtitleTextView'", TextView.class);
    target.mStarImageView = Utils.findRequiredViewAsType(source, R.id.server_item_star_image_view, "field 'mStarImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.server_item_title_text_view, "field 'mTitleTextView'", TextView.class);
    target.mLoadingTextView = Utils.findRequiredViewAsType(source, R.id.server_item_loading_text_view, "field 'mLoadingTextView'", TextView.class);
    // Every lookup is required, so a layout missing any of these seven ids fails at construction
    // and not at first use.
    target.mCaretImageView = Utils.findRequiredViewAsType(source, R.id.server_item_caret_image_view, "field 'mCaretImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    HostProviderAssemblyServerItem target = this.target;
    // After the first unbind target is null, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every method that touches these views would throw.
    target.mRingImageView = null;
    target.mProgressView = null;
    target.mSubtitleTextView = null;
    target.mStarImageView = null;
    target.mTitleTextView = null;
    target.mLoadingTextView = null;
    target.mCaretImageView = null;
  }
}
