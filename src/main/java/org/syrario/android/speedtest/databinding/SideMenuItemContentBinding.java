package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the content part of one side-menu row (side_menu_item_content, a plain layout), which
 * SideMenuItemBinding holds as an included layout.
 */
public final class SideMenuItemContentBinding implements ViewBinding {
  private final FrameLayout rootView;

  private SideMenuItemContentBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SideMenuItemContentBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SideMenuItemContentBinding((FrameLayout) rootView);
  }
}
