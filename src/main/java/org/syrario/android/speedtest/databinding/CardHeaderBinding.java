/*
 * Binds the card header layout: a divider, two images and a title under a ConstraintLayout root.
 * inflate and bind follow the same path as the other bindings here. bind checks the four children
 * in field order, so a missing id is reported as the first gap found, not as every gap.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

public final class CardHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View headerDivider;

  public final ImageView headerFunctionIcon;

  public final ImageView headerIcon;

  public final TextView headerTitle;

  private CardHeaderBinding(ConstraintLayout rootView, View headerDivider,
      ImageView headerFunctionIcon, ImageView headerIcon, TextView headerTitle) {
    this.rootView = rootView;
    this.headerDivider = headerDivider;
    this.headerFunctionIcon = headerFunctionIcon;
    this.headerIcon = headerIcon;
    this.headerTitle = headerTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses parent only to build matching layout params; if attachToParent is true but
    // parent is null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.view_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardHeaderBinding bind(View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header_divider;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself, and
      // returns null when rootView is not a ViewGroup; a view found under this id but of another
      // type fails the assignment with ClassCastException.
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.header_function_icon;
      ImageView headerFunctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerFunctionIcon == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      return new CardHeaderBinding((ConstraintLayout) rootView, headerDivider, headerFunctionIcon,
          headerIcon, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
