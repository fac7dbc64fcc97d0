/*
 * Binds the close icon, call-to-action button, logo and text of a ConstraintLayout-rooted view
 * tree into final fields. bind is the entry point. DdSearchHeaderBinding.bind also calls it on one
 * of its children, so a failure here surfaces through that caller.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.PillButtonV2;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class DdProBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout banner;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final PillButtonV2 cta;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final O2TextView text;

  private DdProBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout banner, @NonNull ImageView closeIcon, @NonNull PillButtonV2 cta,
      @NonNull ImageView logo, @NonNull O2TextView text) {
    this.rootView = rootView;
    this.banner = banner;
    this.closeIcon = closeIcon;
    this.cta = cta;
    this.logo = logo;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DdProBannerBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Here the root is cast before any child lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException even if every child exists.
      ConstraintLayout banner = (ConstraintLayout) rootView;

      // id is set before each lookup so that a break reports the view just searched for. If only
      // the button is absent, for example, the message names dd_pro_banner_cta.
      id = R.id.dd_pro_banner_close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.dd_pro_banner_cta;
      PillButtonV2 cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.dd_pro_banner_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.dd_pro_banner_text;
      O2TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DdProBannerBinding((ConstraintLayout) rootView, banner, closeIcon, cta, logo,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
