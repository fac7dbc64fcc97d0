/*
 * Binds AppTopBarViewHolder's close icon, share icon and logo text, and attaches debouncing click
 * listeners that call onCloseIconClicked and onShareIconClicked. The two clickable views are also
 * kept in their own fields, so unbind can detach their listeners after clearing the holder's
 * fields. A second unbind throws.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public class AppTopBarViewHolder_ViewBinding implements Unbinder {
  private AppTopBarViewHolder target;

  /**
   * Kept separately from target.mCloseIcon because unbind nulls the holder's fields before
   * removing this view's listener.
   */
  private View view7f0b0149;

  private View view7f0b0608;

  public AppTopBarViewHolder_ViewBinding(final AppTopBarViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.closeIcon, "field 'mCloseIcon' and method 'onCloseIconClicked'");
    target.mCloseIcon = view;
    view7f0b0149 = view;
    // The anonymous listener captures target, so it keeps calling the holder until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseIconClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareIcon, "field 'mShareIcon' and method 'onShareIconClicked'");
    target.mShareIcon = view;
    view7f0b0608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShareIconClicked();
      }
    });
    // Required and type-checked: a missing id or a view that is not an O2TextView fails at bind
    // time.
    target.mTopBarText = Utils.findRequiredViewAsType(source, R.id.dranenor_top_bar_logo_text, "field 'mTopBarText'", O2TextView.class);
  }

  @Override
  public void unbind() {
    AppTopBarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseIcon = null;
    target.mShareIcon = null;
    target.mTopBarText = null;

    // Removing the listeners drops the references that the views hold to the holder through the
    // anonymous listener classes.
    view7f0b0149.setOnClickListener(null);
    view7f0b0149 = null;
    view7f0b0608.setOnClickListener(null);
    view7f0b0608 = null;
  }
}
