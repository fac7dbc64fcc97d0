/*
 * Binds the main_view layout, whose root is a DrawerLayout, and finds the MainLayout inside it;
 * the inflate overloads build the view and pass it to bind, which throws a NullPointerException
 * naming main_layout if that child is absent.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.MainLayout;

import org.syrario.android.speedtest.china.R;

/**
 * Typed holder for the views of main_view, the main screen: the drawer (the root) and the tabs'
 * MainLayout inside it.
 */
public final class MainViewBinding implements ViewBinding {
  private final DrawerLayout rootView;

  public final DrawerLayout drawer;

  public final MainLayout mainLayout;

  private MainViewBinding(DrawerLayout rootView, DrawerLayout drawer, MainLayout mainLayout) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.mainLayout = mainLayout;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static MainViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainViewBinding bind(View rootView) {
    int id;
    missingId: {
      // The drawer is the root itself, not a child, so it comes from a cast rather than a lookup,
      // because findChildViewById only searches below the root; a root that is not a DrawerLayout
      // throws ClassCastException here, before any id check.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.main_layout;
      MainLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }
      // rootView and drawer refer to the same object.
      return new MainViewBinding((DrawerLayout) rootView, drawer, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
