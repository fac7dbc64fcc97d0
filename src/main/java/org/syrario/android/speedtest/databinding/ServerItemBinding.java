/*
 * Binds one server row from an inflated root. bind looks up five required children in a fixed
 * order, two ImageViews then three TextViews, and stores them with the root. The first absent
 * child ends the search, and its resource name goes into the NullPointerException, so a layout
 * missing two children reports only the earlier one. The class has no inflate, so the row is
 * inflated elsewhere and passed in.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * Typed holder for the views of one server row (server_selection_item). Its root must be a
 * ConstraintLayout, because bind casts it; the root is also the row container.
 */
public final class ServerItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * rowContainer and the root are one object, so a listener or background set through either
   * applies to the whole row.
   */
  public final ConstraintLayout rowContainer;

  public final ImageView flagImage;

  public final ImageView favoriteIcon;

  public final TextView nameText;

  public final TextView countryText;

  public final TextView distanceText;

  private ServerItemBinding(ConstraintLayout rootView, ImageView flagImage, ImageView favoriteIcon,
      TextView nameText, TextView countryText, TextView distanceText) {
    this.rootView = rootView;
    this.rowContainer = rootView;
    this.flagImage = flagImage;
    this.favoriteIcon = favoriteIcon;
    this.nameText = nameText;
    this.countryText = countryText;
    this.distanceText = distanceText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The first required child that is absent stops the lookup, and its id is reported.
   */
  public static ServerItemBinding bind(View rootView) {
    // id is assigned before each lookup and read after the block, which is why it is declared
    // outside it.
    int id;
    missingId: {
      id = R.id.dranenor_imageview_server_selection_item_favorite;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }
      id = R.id.dranenor_imageview_server_selection_three_dots;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }
      id = R.id.dranenor_textview_server_selection_item_server_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.dranenor_textview_server_selection_item_server_location;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }
      id = R.id.dranenor_textview_server_selection_item_server_distance;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }
      // Reached only when all five lookups succeeded. Each field holds the view found under the id
      // tried at its position.
      return new ServerItemBinding((ConstraintLayout) rootView, flagImage, favoriteIcon,
          nameText, countryText, distanceText);
    }
    // Here id is the one whose lookup returned null; its package-qualified name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
