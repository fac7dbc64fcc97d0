/*
 * Binds the coverage map tab under a ConstraintLayout root: the bottom sheet, the content view,
 * the header as a nested ViewMapsHeaderBinding, the map placeholder and the map. inflate builds
 * the layout unattached, adds it to parent on request, and hands the root to bind. bind nests each
 * check inside the previous one; when any lookup returns null, it falls out to a single throw that
 * names the id last tried.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout;
import com.mapbox.maps.MapView;

import org.syrario.android.speedtest.china.R;

/**
 * Typed references to the coverage map tab (fragment_maps): header, the map and its loading
 * placeholder inside the content view the prompts are laid over, and the carriers bottom sheet.
 */
public final class FragmentMapsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetCoordinatorLayout bottomSheet;

  @NonNull
  public final ConstraintLayout coverageContentView;

  /**
   * Wraps the view with id header, bound through ViewMapsHeaderBinding.bind.
   */
  @NonNull
  public final ViewMapsHeaderBinding header;

  @NonNull
  public final View mapPlaceholderView;

  @NonNull
  public final MapView mapView;

  private FragmentMapsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetCoordinatorLayout bottomSheet,
      @NonNull ConstraintLayout coverageContentView, @NonNull ViewMapsHeaderBinding header,
      @NonNull View mapPlaceholderView, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.coverageContentView = coverageContentView;
    this.header = header;
    this.mapPlaceholderView = mapPlaceholderView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapsBinding bind(@NonNull View rootView) {
    // id moves forward with each lookup. A missing map_view, for example, leaves id at map_view,
    // and the message after the nested ifs names it.
    int id = R.id.bottom_sheet;
    BottomSheetCoordinatorLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
    if (bottomSheet != null) {
      id = R.id.coverage_content_view;
      ConstraintLayout coverageContentView = ViewBindings.findChildViewById(rootView, id);
      if (coverageContentView != null) {
        id = R.id.header;
        View header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
          // The header binding is built before the placeholder and the map are looked up.
          ViewMapsHeaderBinding binding_header = ViewMapsHeaderBinding.bind(header);
          id = R.id.map_placeholder_view;
          View mapPlaceholderView = ViewBindings.findChildViewById(rootView, id);
          if (mapPlaceholderView != null) {
            id = R.id.map_view;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView != null) {
              return new FragmentMapsBinding((ConstraintLayout) rootView, bottomSheet,
                  coverageContentView, binding_header, mapPlaceholderView, mapView);
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null; getResourceName gives the package:type/entry
    // form of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
