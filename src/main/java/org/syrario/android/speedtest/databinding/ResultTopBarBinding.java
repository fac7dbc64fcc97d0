/*
 * Binds a top bar made of a guideline, two text views and three TopBarButton icons for notes,
 * share and trash, under a ConstraintLayout root. bind looks up six children in order and throws
 * on the first missing one, naming its id. On success it builds the binding with the root stored
 * both as rootView and as rootLayout. No inflate method is present, so callers pass in a tree they
 * have already inflated.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.TopBarButton;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class ResultTopBarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline guideline;

  public final TopBarButton notesIcon;

  /**
   * The field name differs from its id, so tracing it to the layout requires the id used in bind.
   */
  public final O2TextView logoText;

  public final O2TextView testIdText;

  public final TopBarButton shareIcon;

  public final ConstraintLayout rootLayout;

  public final TopBarButton trashIcon;

  /**
   * Argument order must match the call in bind: the two O2TextView and three TopBarButton
   * parameters would silently accept each other's views if swapped.
   */
  private ResultTopBarBinding(ConstraintLayout rootView, Guideline guideline,
      TopBarButton notesIcon, O2TextView logoText, O2TextView testIdText, TopBarButton shareIcon,
      ConstraintLayout rootLayout, TopBarButton trashIcon) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.notesIcon = notesIcon;
    this.logoText = logoText;
    this.testIdText = testIdText;
    this.shareIcon = shareIcon;
    this.rootLayout = rootLayout;
    this.trashIcon = trashIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ResultTopBarBinding bind(View rootView) {
    // Each required lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.notes_icon;
      TopBarButton notesIcon = (TopBarButton) ViewBindings.findChildViewById(rootView, id);
      if (notesIcon == null) {
        break missingId;
      }

      id = R.id.dranenor_result_top_bar_logo_text;
      O2TextView logoText = (O2TextView) ViewBindings.findChildViewById(rootView, id);
      if (logoText == null) {
        break missingId;
      }

      id = R.id.dranenor_result_top_bar_test_id_text;
      O2TextView testIdText = (O2TextView) ViewBindings.findChildViewById(rootView, id);
      if (testIdText == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      TopBarButton shareIcon = (TopBarButton) ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // Same object as rootView; this cast never yields null and needs no check.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.trashIcon;
      TopBarButton trashIcon = (TopBarButton) ViewBindings.findChildViewById(rootView, id);
      if (trashIcon == null) {
        break missingId;
      }

      return new ResultTopBarBinding((ConstraintLayout) rootView, guideline, notesIcon, logoText,
          testIdText, shareIcon, rootLayout, trashIcon);
    }
    // Example: a bar lacking only trashIcon passes five lookups and reaches here with id set to
    // trashIcon.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
