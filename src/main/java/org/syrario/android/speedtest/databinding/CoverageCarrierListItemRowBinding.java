/*
 * Binds one carrier row, an ImageView for the selected mark and a text view for the carrier name,
 * under a ConstraintLayout root. inflate builds the row from its layout resource and then calls
 * bind. bind checks the two children and either builds the binding or throws, naming the missing
 * id.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

public final class CoverageCarrierListItemRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView carrierSelectedIcon;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView carrierName;

  private CoverageCarrierListItemRowBinding(ConstraintLayout rootView,
      ImageView carrierSelectedIcon, ConstraintLayout rootLayout, AppCompatTextView carrierName) {
    this.rootView = rootView;
    this.carrierSelectedIcon = carrierSelectedIcon;
    this.rootLayout = rootLayout;
    this.carrierName = carrierName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CoverageCarrierListItemRowBinding bind(View rootView) {
    // Each required lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imv_carrier_selected;
      ImageView carrierSelectedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (carrierSelectedIcon == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.txv_carrier_name;
      AppCompatTextView carrierName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (carrierName == null) {
        break missingId;
      }

      return new CoverageCarrierListItemRowBinding((ConstraintLayout) rootView,
          carrierSelectedIcon, rootLayout, carrierName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  public static CoverageCarrierListItemRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params for the root,
    // while the explicit addView below does the attaching, so the view returned here is the
    // inflated row and not the parent.
    View root = inflater.inflate(R.layout.view_coverage_carrier_list_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
