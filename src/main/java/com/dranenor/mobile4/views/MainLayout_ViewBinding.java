/*
 * Binds the main screen's hamburger icon, navigation content container and bottom navigation bar
 * onto a MainLayout and clears them on unbind. The one-argument constructor binds the layout to
 * its own children.
 */
package com.dranenor.mobile4.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.android.material.lottiebottomnavigation.LottieNavigationBarView;

import org.syrario.android.speedtest.china.R;

public class MainLayout_ViewBinding implements Unbinder {
  private MainLayout target;

  public MainLayout_ViewBinding(MainLayout target) {
    this(target, target);
  }

  public MainLayout_ViewBinding(MainLayout target, View source) {
    this.target = target;

    target.mSideMenuHamburgerIcon = Utils.findRequiredViewAsType(source, R.id.side_menu_hamburger_button, "field 'mSideMenuHamburgerIcon'", ImageView.class);
    // fragment_container must be a NavigationContentView and bottom_navigation a
    // LottieNavigationBarView, or the required lookup throws naming the field.
    target.mNavigationContentView = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mNavigationContentView'", NavigationContentView.class);
    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'mBottomNavigationView'", LottieNavigationBarView.class);
  }

  @Override
  public void unbind() {
    MainLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a repeat call throws.
    this.target = null;

    target.mSideMenuHamburgerIcon = null;
    target.mNavigationContentView = null;
    target.mBottomNavigationView = null;
  }
}
