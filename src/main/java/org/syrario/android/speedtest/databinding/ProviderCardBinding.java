/*
 * Binds view_provider_card, a LinearLayout row holding a name TextView and an indicator ImageView.
 * inflate passes the inflated root to bind. bind fetches both children through the generic find
 * helper and fails on the first one that is absent.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/** Binds one provider's name row of a compare-results page (view_provider_card, ProviderNameView). */
public final class ProviderCardBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout providerLayout;
  public final TextView providerName;
  public final ImageView indicator;

  private ProviderCardBinding(LinearLayout rootView, TextView providerName, ImageView indicator) {
    this.rootView = rootView;
    // providerLayout is the same object as the root, exposed under a second name.
    this.providerLayout = rootView;
    this.providerName = providerName;
    this.indicator = indicator;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProviderCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_provider_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * T is inferred from the call site, so a child of another type surfaces as a ClassCastException
   * where the result is used, not inside this method.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  public static ProviderCardBinding bind(View rootView) {
    // Java evaluates arguments left to right. The LinearLayout cast runs first, then providerName
    // is looked up before indicator, so providerName is the one reported when both are missing.
    return new ProviderCardBinding((LinearLayout) rootView,
        find(rootView, R.id.providerName), find(rootView, R.id.indicator));
  }
}
