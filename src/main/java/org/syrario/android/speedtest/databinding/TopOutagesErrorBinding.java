/*
 * Binds an error card: a ConstraintLayout root with a body text, an image and a title text. bind
 * checks body, then image, then title, and throws with the name of the first absent id. Between
 * the first and second checks it casts the root so the root can also act as outagesContainer.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.speedtest.view.O2TextView;
import com.dranenor.view.O2ImageView;

import org.syrario.android.speedtest.china.R;

public final class TopOutagesErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final O2TextView topOutagesErrorBody;

  /**
   * Alias of the root view, exposed publicly.
   */
  @NonNull
  public final ConstraintLayout outagesContainer;

  @NonNull
  public final O2ImageView topOutagesErrorImage;

  @NonNull
  public final O2TextView topOutagesErrorTitle;

  private TopOutagesErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull O2TextView topOutagesErrorBody, @NonNull ConstraintLayout outagesContainer,
      @NonNull O2ImageView topOutagesErrorImage, @NonNull O2TextView topOutagesErrorTitle) {
    this.rootView = rootView;
    this.topOutagesErrorBody = topOutagesErrorBody;
    this.outagesContainer = outagesContainer;
    this.topOutagesErrorImage = topOutagesErrorImage;
    this.topOutagesErrorTitle = topOutagesErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopOutagesErrorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.top_outages_error_body;
      O2TextView topOutagesErrorBody = ViewBindings.findChildViewById(rootView, id);
      if (topOutagesErrorBody == null) {
        break missingId;
      }

      // The cast sits after the body lookup. A missing body is reported before a wrong root type
      // is detected, while a wrong root type with the body present throws ClassCastException
      // before image and title are checked.
      ConstraintLayout outagesContainer = (ConstraintLayout) rootView;

      id = R.id.top_outages_error_image;
      O2ImageView topOutagesErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (topOutagesErrorImage == null) {
        break missingId;
      }

      id = R.id.top_outages_error_title;
      O2TextView topOutagesErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (topOutagesErrorTitle == null) {
        break missingId;
      }

      // Constructor argument order differs from lookup order: it is body, container, image, then
      // title.
      return new TopOutagesErrorBinding((ConstraintLayout) rootView, topOutagesErrorBody,
          outagesContainer, topOutagesErrorImage, topOutagesErrorTitle);
    }
    // The container needs no lookup, so only the three ids assigned above can be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
