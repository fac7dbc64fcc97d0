/*
 * Wraps an existing view tree whose root is a ConstraintLayout holding an O2TextView and an inner
 * ConstraintLayout, giving typed access to both. There is no inflate method, so callers must
 * inflate the views themselves and pass the root to bind. bind checks both ids in turn and throws
 * on the first one it cannot find.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class DowndetectorDialogTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final O2TextView dialogText;

  public final ConstraintLayout downdetectorDialogBoxContent;

  private DowndetectorDialogTextBinding(ConstraintLayout rootView, O2TextView dialogText,
      ConstraintLayout downdetectorDialogBoxContent) {
    this.rootView = rootView;
    this.dialogText = dialogText;
    this.downdetectorDialogBoxContent = downdetectorDialogBoxContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DowndetectorDialogTextBinding bind(View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_text;
      O2TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.downdetector_dialog_box_content;
      // The inner container is looked up below the root, so it is a separate object from rootView
      // even though both are ConstraintLayouts.
      ConstraintLayout downdetectorDialogBoxContent = ViewBindings.findChildViewById(rootView, id);
      if (downdetectorDialogBoxContent == null) {
        break missingId;
      }

      return new DowndetectorDialogTextBinding((ConstraintLayout) rootView, dialogText,
          downdetectorDialogBoxContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
