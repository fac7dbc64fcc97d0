/*
 * Binds the carriers sheet's five child views under an existing root and keeps them as final typed
 * fields. There is no inflate, so the sheet must already be part of the hierarchy passed to bind.
 * bind nests one check per id and returns only from the innermost branch, so all five views must
 * be present for a binding to be made.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.screens.main.coverage.bottomsheetviewholder.MapLayerTechTypeSelectionView;
import com.dranenor.mobile4.screens.main.maps.bottomsheetviewholder.ProviderPreviewView;

import org.syrario.android.speedtest.china.R;

/**
 * Typed references to the coverage carriers sheet (coverage_bottom_sheet), looked up under the
 * view that holds the sheet.
 */
public final class CoverageBottomSheetBinding implements ViewBinding {
  /**
   * Kept as passed and never cast, so any View that contains the five ids can serve as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView carriersList;

  @NonNull
  public final TextView noProviderTextView;

  @NonNull
  public final ProviderPreviewView providerPreview;

  @NonNull
  public final MapLayerTechTypeSelectionView techTypeView;

  @NonNull
  public final TextView topProviderTextView;

  private CoverageBottomSheetBinding(@NonNull View rootView, @NonNull RecyclerView carriersList,
      @NonNull TextView noProviderTextView, @NonNull ProviderPreviewView providerPreview,
      @NonNull MapLayerTechTypeSelectionView techTypeView, @NonNull TextView topProviderTextView) {
    this.rootView = rootView;
    this.carriersList = carriersList;
    this.noProviderTextView = noProviderTextView;
    this.providerPreview = providerPreview;
    this.techTypeView = techTypeView;
    this.topProviderTextView = topProviderTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverageBottomSheetBinding bind(@NonNull View rootView) {
    // The order is carriers list, no-provider text, provider preview, tech type, top-provider
    // text, and id moves forward only after each success. If provider_preview is missing, the
    // message names provider_preview and tech_type_view is never searched.
    int id = R.id.carriers_list;
    RecyclerView carriersList = ViewBindings.findChildViewById(rootView, id);
    if (carriersList != null) {
      id = R.id.no_provider_text_view;
      TextView noProviderTextView = ViewBindings.findChildViewById(rootView, id);
      if (noProviderTextView != null) {
        id = R.id.provider_preview;
        ProviderPreviewView providerPreview = ViewBindings.findChildViewById(rootView, id);
        if (providerPreview != null) {
          id = R.id.tech_type_view;
          MapLayerTechTypeSelectionView techTypeView = ViewBindings.findChildViewById(rootView, id);
          if (techTypeView != null) {
            id = R.id.top_provider_text_view;
            TextView topProviderTextView = ViewBindings.findChildViewById(rootView, id);
            if (topProviderTextView != null) {
              // Reached only from the innermost branch, after all five lookups succeeded.
              return new CoverageBottomSheetBinding(rootView, carriersList, noProviderTextView,
                  providerPreview, techTypeView, topProviderTextView);
            }
          }
        }
      }
    }
    // Reached by falling out of the nested ifs, with id still naming the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
