// Generated-form view binding for layout list_item_video_test_result.xml (written by hand; no data-binding compiler here).
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranenor.mobile4.views.VpnRingImageView;
import org.syrario.android.speedtest.china.R;

/**
 * Holds the five views of one video test result row; only bind constructs it, after all five
 * lookups succeed, so every public field is non-null.
 */
public final class ListItemVideoTestResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VpnRingImageView connectionIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView loadTimeText;

  @NonNull
  public final TextView resolutionText;

  @NonNull
  public final TextView tableCellResolutionP;

  private ListItemVideoTestResultBinding(@NonNull LinearLayout rootView, @NonNull VpnRingImageView connectionIcon, @NonNull TextView dateText, @NonNull TextView loadTimeText, @NonNull TextView resolutionText, @NonNull TextView tableCellResolutionP) {
    this.rootView = rootView;
    this.connectionIcon = connectionIcon;
    this.dateText = dateText;
    this.loadTimeText = loadTimeText;
    this.resolutionText = resolutionText;
    this.tableCellResolutionP = tableCellResolutionP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVideoTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout attributes are not
    // turned into layout params; the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVideoTestResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_video_test_result, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVideoTestResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order inside the labeled block; each failure breaks out with id still
    // set to the id just searched, so the exception names the first missing view in that order,
    // e.g. connection_icon present and date_text absent reports date_text even if later views are
    // absent too.
    missingId: {
      id = R.id.connection_icon;
      VpnRingImageView connectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectionIcon == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.load_time_text;
      TextView loadTimeText = ViewBindings.findChildViewById(rootView, id);
      if (loadTimeText == null) {
        break missingId;
      }

      id = R.id.resolution_text;
      TextView resolutionText = ViewBindings.findChildViewById(rootView, id);
      if (resolutionText == null) {
        break missingId;
      }

      id = R.id.table_cell_resolution_p;
      TextView tableCellResolutionP = ViewBindings.findChildViewById(rootView, id);
      if (tableCellResolutionP == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast needs the layout root to be a
      // LinearLayout, otherwise a ClassCastException is thrown instead of the named
      // NullPointerException.
      return new ListItemVideoTestResultBinding((LinearLayout) rootView, connectionIcon, dateText, loadTimeText, resolutionText, tableCellResolutionP);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id is not among the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
