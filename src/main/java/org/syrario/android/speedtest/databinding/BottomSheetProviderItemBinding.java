/*
 * Looks up the five views of the provider item below a given root and keeps them as final typed
 * fields for the item code to fill. inflate adds the layout's children straight into parent and
 * then binds parent itself, so parent becomes the binding's root rather than a new view. bind can
 * also run alone on a view whose children are already in place. The first id it cannot find stops
 * binding with a NullPointerException that carries that id's resource name.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranenor.mobile4.views.VpnRingImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/bottom_sheet_provider_item (generated form), a merge layout inflated into
 * BottomSheetProviderItem.
 */
public final class BottomSheetProviderItemBinding implements ViewBinding {
  /**
   * The view the lookups searched; after inflate this is the caller's parent, not a freshly
   * inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View innerView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final VpnRingImageView providerItemRingImageView;

  @NonNull
  public final TextView serverText;

  @NonNull
  public final TextView subtitleText;

  private BottomSheetProviderItemBinding(@NonNull View rootView,
      @NonNull View innerView,
      @NonNull TextView loadingText,
      @NonNull VpnRingImageView providerItemRingImageView,
      @NonNull TextView serverText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.innerView = innerView;
    this.loadingText = loadingText;
    this.providerItemRingImageView = providerItemRingImageView;
    this.serverText = serverText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate with a non-null parent attaches the children to parent, so the
   * following bind searches parent, including any children it already had.
   */
  @NonNull
  public static BottomSheetProviderItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.bottom_sheet_provider_item, parent);
    return bind(parent);
  }

  @NonNull
  public static BottomSheetProviderItemBinding bind(@NonNull View rootView) {
    // id holds the id being tried, and each break leaves the labeled block with it still set, so
    // the message below names the missing view. For example, with inner_view present and
    // loading_text absent, id is loading_text at the break, and the last three ids are never
    // searched.
    int id;
    missingId: {
      id = R.id.inner_view;
      View innerView = ViewBindings.findChildViewById(rootView, id);
      if (innerView == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.provider_item_ring_image_view;
      VpnRingImageView providerItemRingImageView = ViewBindings.findChildViewById(rootView, id);
      if (providerItemRingImageView == null) {
        break missingId;
      }

      id = R.id.server_text;
      TextView serverText = ViewBindings.findChildViewById(rootView, id);
      if (serverText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new BottomSheetProviderItemBinding(rootView, innerView, loadingText, providerItemRingImageView, serverText, subtitleText);
    }
    // Turns the numeric id into its full resource name for the message; the lookup uses the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
