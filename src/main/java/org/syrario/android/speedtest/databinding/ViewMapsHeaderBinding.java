/*
 * Binds the map header row. inflate creates it detached, adds it to the parent when asked and
 * passes it to bind, which looks up the attribution button, then the best and most-common
 * tech-type icons. Each lookup is nested inside the previous success, so the binding is only built
 * when all three exist, and the root must be a LinearLayout.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * Typed references to the coverage map's header (view_maps_header): the two tech-type filter
 * icons and the attribution button.
 */
public final class ViewMapsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton attributionButton;

  @NonNull
  public final ImageView techTypeBestHeaderIcon;

  @NonNull
  public final ImageView techTypeMostCommonHeaderIcon;

  private ViewMapsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton attributionButton, @NonNull ImageView techTypeBestHeaderIcon,
      @NonNull ImageView techTypeMostCommonHeaderIcon) {
    this.rootView = rootView;
    this.attributionButton = attributionButton;
    this.techTypeBestHeaderIcon = techTypeBestHeaderIcon;
    this.techTypeMostCommonHeaderIcon = techTypeMostCommonHeaderIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only with attachToParent false, since addView is then never called on it.
   */
  @NonNull
  public static ViewMapsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_maps_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapsHeaderBinding bind(@NonNull View rootView) {
    // id is reassigned just before each nested lookup, so when control falls out of the ifs it
    // holds the first ID that was not found.
    int id = R.id.attribution_button;
    ImageButton attributionButton = ViewBindings.findChildViewById(rootView, id);
    if (attributionButton != null) {
      id = R.id.tech_type_best_header_icon;
      ImageView techTypeBestHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (techTypeBestHeaderIcon != null) {
        id = R.id.tech_type_most_common_header_icon;
        ImageView techTypeMostCommonHeaderIcon = ViewBindings.findChildViewById(rootView, id);
        if (techTypeMostCommonHeaderIcon != null) {
          return new ViewMapsHeaderBinding((LinearLayout) rootView, attributionButton,
              techTypeBestHeaderIcon, techTypeMostCommonHeaderIcon);
        }
      }
    }
    // For example, with the button and best icon found but no most-common icon, the message ends
    // in id/tech_type_most_common_header_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
