/*
 * Wraps an already inflated top bar whose root is a ConstraintLayout and gives typed access to its
 * close and share buttons. The static bind method is the only way to build an instance. It looks
 * up each required child by id, then either passes them all to the private constructor or throws,
 * naming the first id it could not find. No inflate method exists here, so callers must inflate
 * the layout themselves before calling bind.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.TopBarButton;

import org.syrario.android.speedtest.china.R;

public final class CloseShareTopBarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TopBarButton closeIcon;

  public final TopBarButton shareIcon;

  /**
   * Same object as rootView, cast once and stored under a second public name.
   */
  public final ConstraintLayout rootLayout;

  private CloseShareTopBarBinding(ConstraintLayout rootView, TopBarButton closeIcon,
      TopBarButton shareIcon, ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.shareIcon = shareIcon;
    this.rootLayout = rootLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CloseShareTopBarBinding bind(View rootView) {
    // Each required lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.closeIcon;
      TopBarButton closeIcon = (TopBarButton) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      TopBarButton shareIcon = (TopBarButton) ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new CloseShareTopBarBinding((ConstraintLayout) rootView, closeIcon, shareIcon,
          rootLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
