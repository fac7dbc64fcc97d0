/*
 * Binds the ad-free section of the settings page from an already inflated root. bind looks up an
 * O2TextView, an ImageView and a ConstraintLayout container in that order and keeps them with the
 * root. A missing child stops the lookups and is reported by name in a NullPointerException. The
 * root is kept as a plain View with no cast, so any layout type can host the section.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dranenor.speedtest.view.O2TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * Typed references to the ad-free section of the settings page.
 */
public final class SettingsAdFreeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final O2TextView adFreeInfoText;

  @NonNull
  public final ImageView adFreeIcon;

  @NonNull
  public final ConstraintLayout adFreeContainer;

  private SettingsAdFreeBinding(@NonNull View rootView, @NonNull O2TextView adFreeInfoText, @NonNull ImageView adFreeIcon, @NonNull ConstraintLayout adFreeContainer) {
    this.rootView = rootView;
    this.adFreeInfoText = adFreeInfoText;
    this.adFreeIcon = adFreeIcon;
    this.adFreeContainer = adFreeContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAdFreeBinding bind(@NonNull View rootView) {
    // Declared outside the block so the name lookup after it sees which id failed.
    int id;
    missingId: {
      id = R.id.ad_free_info_text;
      O2TextView adFreeInfoText = ViewBindings.findChildViewById(rootView, id);
      if (adFreeInfoText == null) {
        break missingId;
      }

      id = R.id.ad_free_icon;
      ImageView adFreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (adFreeIcon == null) {
        break missingId;
      }

      id = R.id.ad_free_container;
      ConstraintLayout adFreeContainer = ViewBindings.findChildViewById(rootView, id);
      if (adFreeContainer == null) {
        break missingId;
      }
      return new SettingsAdFreeBinding(rootView, adFreeInfoText, adFreeIcon, adFreeContainer);
    }
    // Reached only after a break, with id holding the child that was absent.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
