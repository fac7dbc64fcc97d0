/*
 * Inflates the main_layout merge layout straight into a given parent and then finds the bottom
 * bar, the content view and the side menu button among that parent's children, so the parent
 * itself becomes the binding's root. bind stops at the first id it cannot find and throws a
 * NullPointerException naming it; otherwise all three public fields are non-null.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.android.material.lottiebottomnavigation.LottieNavigationBarView;
import com.dranenor.mobile4.views.NavigationContentView;

import org.syrario.android.speedtest.china.R;

/**
 * Typed holder for the views of main_layout (a merge layout), inflated into its parent MainLayout:
 * the bottom bar, the tabs' content and the side menu button.
 */
public final class MainLayoutBinding implements ViewBinding {
  private final View rootView;

  public final LottieNavigationBarView bottomNavigation;

  public final NavigationContentView content;

  public final ImageView sideMenuButton;

  private MainLayoutBinding(View rootView, LottieNavigationBarView bottomNavigation,
      NavigationContentView content, ImageView sideMenuButton) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.content = content;
    this.sideMenuButton = sideMenuButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MainLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A merge layout has no root of its own and can only be inflated into an existing parent, so a
    // null parent is refused here with its own message before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches because parent is non-null; the merged children become
    // parent's direct children, which is why bind receives parent rather than an inflated root.
    inflater.inflate(R.layout.main_layout, parent);
    return bind(parent);
  }

  public static MainLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // The order bottom_navigation, content, side_menu_button decides which id is reported: id is
      // set before each lookup and left there by the break.
      id = R.id.bottom_navigation;
      LottieNavigationBarView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      id = R.id.content;
      NavigationContentView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.side_menu_button;
      ImageView sideMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuButton == null) {
        break missingId;
      }
      return new MainLayoutBinding(rootView, bottomNavigation, content, sideMenuButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
