/*
 * Wraps a view tree whose root is a ConstraintLayout holding one required ImageView, giving typed
 * access to both; bind is the only way in, and it throws when the image is absent.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

public final class BackIconBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backIcon;

  private BackIconBinding(ConstraintLayout rootView, ImageView backIcon) {
    this.rootView = rootView;
    this.backIcon = backIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BackIconBinding bind(View rootView) {
    String missingId;
    missingId: {
      ImageView backIcon = ViewBindings.findChildViewById(rootView, R.id.backIcon);
      if (backIcon == null) {
        missingId = rootView.getResources().getResourceName(R.id.backIcon);
        break missingId;
      }
      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when the image was found.
      return new BackIconBinding((ConstraintLayout) rootView, backIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
