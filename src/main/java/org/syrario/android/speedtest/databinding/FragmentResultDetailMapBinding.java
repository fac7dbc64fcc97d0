/*
 * Holds the result map layout's views: a FrameLayout root with a loading text and a Mapbox
 * MapView. bind looks up the text first and the map second, and builds the holder only when both
 * exist. If either is missing it throws, naming that id. inflate creates the layout and routes it
 * through bind.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;

import org.syrario.android.speedtest.china.R;

/**
 * Typed references to the result map page (fragment_result_detail_map): the map and the loading
 * text shown until the map has a result to draw.
 */
public final class FragmentResultDetailMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final MapView resultDetailsMapView;

  private FragmentResultDetailMapBinding(@NonNull FrameLayout rootView,
      @NonNull TextView loadingText, @NonNull MapView resultDetailsMapView) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.resultDetailsMapView = resultDetailsMapView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_result_detail_map, parent, false);
    // parent must be non-null when attachToParent is true, since the root is added to it by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultDetailMapBinding bind(@NonNull View rootView) {
    // id is set before each lookup and left at the failing one. The shared throw below therefore
    // names the text's id when the text is missing, and the map's id when only the map is missing.
    int id = R.id.loading_text;
    TextView loadingText = ViewBindings.findChildViewById(rootView, id);
    if (loadingText != null) {
      id = R.id.result_details_map_view;
      MapView resultDetailsMapView = ViewBindings.findChildViewById(rootView, id);
      if (resultDetailsMapView != null) {
        // The cast requires the inflated root to be a FrameLayout.
        return new FragmentResultDetailMapBinding((FrameLayout) rootView, loadingText,
            resultDetailsMapView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
