/*
 * Exposes the close and share TopBarButton views and the title text under a ConstraintLayout root.
 * bind alone builds it, looking up the ids in the order close, share, title and throwing for the
 * first absent one.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.TopBarButton;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

/** Binding of top_bar.xml: the speed-test tab's top bar. */
public final class TopBarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TopBarButton closeIcon;

  public final TopBarButton shareIcon;

  public final O2TextView topBarTitle;

  private TopBarBinding(ConstraintLayout rootView, TopBarButton closeIcon, TopBarButton shareIcon,
      O2TextView topBarTitle) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.shareIcon = shareIcon;
    this.topBarTitle = topBarTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TopBarBinding bind(View rootView) {
    int id;
    // A missing lookup breaks from the labelled block; with closeIcon found and shareIcon absent,
    // id names shareIcon and the title is never searched.
    missingId: {
      id = R.id.closeIcon;
      TopBarButton closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      TopBarButton shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.topBarTitle;
      O2TextView topBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBarTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed.
      return new TopBarBinding((ConstraintLayout) rootView, closeIcon, shareIcon, topBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
