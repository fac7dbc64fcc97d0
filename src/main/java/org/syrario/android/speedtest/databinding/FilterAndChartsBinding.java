// Generated-form view binding for layout filter_and_charts.xml (written by hand; no data-binding compiler here).
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranenor.mobile4.views.O2IconifiedTabLayout;
import com.dranenor.mobile4.views.graph.O2MultilineChart;
import org.syrario.android.speedtest.china.R;

/**
 * Holds typed references to the filter_and_charts layout's controls and chart, two of them as
 * nested bindings for included layouts. An instance exists only after every required id has been
 * found.
 */
public final class FilterAndChartsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by AccountActionBinding.bind from the view with id account_action_view_container, so its
   * fields reach into that included layout.
   */
  @NonNull
  public final AccountActionBinding accountActionBinding;

  @NonNull
  public final TextView accountBanner;

  @NonNull
  public final O2IconifiedTabLayout tabLayout;

  @NonNull
  public final SwitchCompat deviceOnlySwitch;

  @NonNull
  public final TextView emptyState;

  /**
   * Built by LegendBinding.bind from the view with id results_legend_device_types.
   */
  @NonNull
  public final LegendBinding legendBinding;

  @NonNull
  public final O2MultilineChart chart;

  private FilterAndChartsBinding(@NonNull LinearLayout rootView, @NonNull AccountActionBinding accountActionBinding, @NonNull TextView accountBanner, @NonNull O2IconifiedTabLayout tabLayout, @NonNull SwitchCompat deviceOnlySwitch, @NonNull TextView emptyState, @NonNull LegendBinding legendBinding, @NonNull O2MultilineChart chart) {
    this.rootView = rootView;
    this.accountActionBinding = accountActionBinding;
    this.accountBanner = accountBanner;
    this.tabLayout = tabLayout;
    this.deviceOnlySwitch = deviceOnlySwitch;
    this.emptyState = emptyState;
    this.legendBinding = legendBinding;
    this.chart = chart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout parameters from a
   * container until a caller adds it.
   */
  @NonNull
  public static FilterAndChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterAndChartsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by addView, so bind receives the
    // layout's own root rather than parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_and_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterAndChartsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each null breaks out with id set to the failed one. A
    // missing results_empty_state, for instance, is reported only after the first four views were
    // found.
    missingId: {
      id = R.id.account_action_view_container;
      View accountActionBindingView = ViewBindings.findChildViewById(rootView, id);
      if (accountActionBindingView == null) {
        break missingId;
      }
      // The nested binding is created as soon as its container is found, before the later ids are
      // checked, so it is built even when a later lookup fails.
      AccountActionBinding accountActionBinding_binding = AccountActionBinding.bind(accountActionBindingView);

      id = R.id.results_account_banner;
      TextView accountBanner = ViewBindings.findChildViewById(rootView, id);
      if (accountBanner == null) {
        break missingId;
      }

      id = R.id.charts_mode_tab_layout;
      O2IconifiedTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.show_device_results_only_switch;
      SwitchCompat deviceOnlySwitch = ViewBindings.findChildViewById(rootView, id);
      if (deviceOnlySwitch == null) {
        break missingId;
      }

      id = R.id.results_empty_state;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.results_legend_device_types;
      View legendBindingView = ViewBindings.findChildViewById(rootView, id);
      if (legendBindingView == null) {
        break missingId;
      }
      LegendBinding legendBinding_binding = LegendBinding.bind(legendBindingView);

      id = R.id.results_line_chart;
      O2MultilineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FilterAndChartsBinding((LinearLayout) rootView, accountActionBinding_binding, accountBanner, tabLayout, deviceOnlySwitch, emptyState, legendBinding_binding, chart);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
