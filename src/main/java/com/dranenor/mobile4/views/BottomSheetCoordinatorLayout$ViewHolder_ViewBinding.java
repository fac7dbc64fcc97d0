package com.dranenor.mobile4.views;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

/**
 * ButterKnife binding of the shared bottom-sheet holder, the base of the VPN holders' bindings.
 * The holder binds its own sheet views (LayoutBinding), so this binding only holds the target
 * until unbind; a second unbind throws, as every binding does.
 */
public class BottomSheetCoordinatorLayout$ViewHolder_ViewBinding implements Unbinder {
  private BottomSheetCoordinatorLayout.BottomSheetHolder target;

  public BottomSheetCoordinatorLayout$ViewHolder_ViewBinding(
      BottomSheetCoordinatorLayout.BottomSheetHolder target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
