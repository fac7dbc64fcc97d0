/*
 * Butter Knife binding that fills MainViewActivity's drawerLayout and navigation fields from its
 * layout and clears them on unbind. Both lookups are required and type-checked, so a missing id or
 * a wrong view class fails at bind time instead of later.
 */
package com.dranenor.mobile4.screens.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.syrario.android.speedtest.china.R;

public class MainViewActivity_ViewBinding implements Unbinder {
  private MainViewActivity target;

  public MainViewActivity_ViewBinding(MainViewActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainViewActivity_ViewBinding(MainViewActivity target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mMainView'", MainView.class);
  }

  @Override
  public void unbind() {
    MainViewActivity target = this.target;
    // target is nulled by the first unbind, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.navigation = null;
  }
}
