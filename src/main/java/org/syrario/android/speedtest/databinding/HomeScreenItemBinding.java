/*
 * Holds typed references to the two views of the list_item_home_screen row: a checked icon and a
 * label under a ConstraintLayout root. inflate builds the row and passes it to bind. bind looks up
 * both views by ID and either returns a binding or throws, naming the first ID it could not find.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class HomeScreenItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView checkedIcon;

  public final O2TextView homeScreenLabel;

  private HomeScreenItemBinding(ConstraintLayout root, ImageView checkedIcon,
      O2TextView homeScreenLabel) {
    this.root = root;
    this.checkedIcon = checkedIcon;
    this.homeScreenLabel = homeScreenLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static HomeScreenItemBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the missing ID,
    // which the throw below turns into a resource name.
    missingId: {
      id = R.id.checked_icon;
      ImageView checkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = R.id.home_screen_label;
      O2TextView homeScreenLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenLabel == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when both children were found.
      return new HomeScreenItemBinding((ConstraintLayout) rootView, checkedIcon, homeScreenLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static HomeScreenItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params, but the row is added only when attachToParent is true, so
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.list_item_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
