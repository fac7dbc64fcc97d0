/*
 * Builds a typed binding over an already-inflated device row. bind looks up the icon and then the
 * label under the root and, once both are found, stores them with the root as final fields. The
 * first ID not found ends the bind with a NullPointerException instead of a binding.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/** Holds the views of video_eot_device (a device row of the video end-of-test summary). */
public final class VideoEotDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceLabel;

  private VideoEotDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView deviceIcon,
      @NonNull TextView deviceLabel) {
    this.rootView = rootView;
    this.deviceIcon = deviceIcon;
    this.deviceLabel = deviceLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoEotDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the ID that
    // failed.
    missingId: {
      id = R.id.device_icon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }
      id = R.id.device_label;
      TextView deviceLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceLabel == null) {
        break missingId;
      }
      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new VideoEotDeviceBinding((LinearLayout) rootView, deviceIcon, deviceLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
