/*
 * Finds the seven views of the server item below a root and keeps them as final typed fields for
 * the item code to fill. inflate attaches the layout's children directly to parent and binds
 * parent, so the binding's root is the caller's view. bind checks the ids one after another and
 * gives up at the first absent view, throwing a NullPointerException with that id's resource name.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranenor.mobile4.views.RingImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/bottom_sheet_server_item (generated form), a merge layout inflated into
 * BottomSheetServerItem. The fields keep the item's names; the views carry the server item ids its
 * constraint changes name (server_item_title_text_view, server_item_star_image_view).
 */
public final class BottomSheetServerItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView loadingText;

  /**
   * Holds the ProgressBar found under the id server_item_progress_view.
   */
  @NonNull
  public final ProgressBar resultView;

  @NonNull
  public final RingImageView serverItemRingImageView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private BottomSheetServerItemBinding(@NonNull View rootView,
      @NonNull ImageView favoriteImage,
      @NonNull TextView labelText,
      @NonNull TextView loadingText,
      @NonNull ProgressBar resultView,
      @NonNull RingImageView serverItemRingImageView,
      @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.favoriteImage = favoriteImage;
    this.labelText = labelText;
    this.loadingText = loadingText;
    this.resultView = resultView;
    this.serverItemRingImageView = serverItemRingImageView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetServerItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With a non-null parent the layout's children are attached to parent, and binding parent
    // afterwards means the lookups search the views just added together with any children parent
    // already had.
    inflater.inflate(R.layout.bottom_sheet_server_item, parent);
    return bind(parent);
  }

  @NonNull
  public static BottomSheetServerItemBinding bind(@NonNull View rootView) {
    // id keeps the id of the current lookup so the labeled block can be left by break with it set.
    // If server_item_label_text_view is absent, id still holds that id after the break, the
    // message reads "Missing required view with ID: " followed by its resource name, and the five
    // later ids are never looked up.
    int id;
    missingId: {
      id = R.id.server_item_star_image_view;
      ImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.server_item_label_text_view;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.server_item_loading_text_view;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.server_item_progress_view;
      ProgressBar resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.server_item_ring_image_view;
      RingImageView serverItemRingImageView = ViewBindings.findChildViewById(rootView, id);
      if (serverItemRingImageView == null) {
        break missingId;
      }

      id = R.id.server_item_subtitle_text_view;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.server_item_title_text_view;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after every one of the seven lookups found a view of the declared type.
      return new BottomSheetServerItemBinding(rootView, favoriteImage, labelText, loadingText, resultView, serverItemRingImageView, subtitleText, titleText);
    }
    // Only reached through a break; the resource name comes from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
