/*
 * Binds the compare-results page: a ConstraintLayout root holding two O2HorizontalBarChart views,
 * six O2TextView labels, an icon, a LinearLayout, a Space, a divider and three included
 * sub-layouts. bind walks fifteen ids in a fixed order. Each plain view is stored as found, while
 * each included layout is first found as a View and then passed to its own binding's bind, so it
 * is stored as a nested binding object. The first missing id stops the walk and is named in the
 * NullPointerException that bind throws.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.graph.O2HorizontalBarChart;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class CompareResultsPageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Space barChartGuideline;

  public final View divider;

  /**
   * Holds a nested binding rather than a raw view; use its getRoot for the included view itself.
   */
  public final IspErrorLayoutBinding ispErrorLayout;

  public final IspLoadingLayoutBinding ispLoadingLayout;

  /**
   * A plain LinearLayout, unlike the nested-binding fields, so bind neither types nor checks its
   * children.
   */
  public final LinearLayout ispNamesLayout;

  public final IspNoDataLayoutBinding ispNoDataLayout;

  public final O2HorizontalBarChart ispResultChart;

  public final O2TextView providersSubtitle;

  public final ImageView resultIcon;

  public final O2TextView speedBarChartSubtitle;

  public final O2TextView userResultCalculatingLabel;

  public final O2HorizontalBarChart userResultChart;

  public final O2TextView userResultTypeLabel;

  public final O2TextView userResultUnitLabel;

  public final O2TextView userSpeedLabel;

  /**
   * Private, so an instance can only come from inflate or bind, which ensure every field is
   * non-null.
   */
  private CompareResultsPageBinding(ConstraintLayout rootView, Space barChartGuideline,
      View divider, IspErrorLayoutBinding ispErrorLayout, IspLoadingLayoutBinding ispLoadingLayout,
      LinearLayout ispNamesLayout, IspNoDataLayoutBinding ispNoDataLayout,
      O2HorizontalBarChart ispResultChart, O2TextView providersSubtitle,
      ImageView resultIcon, O2TextView speedBarChartSubtitle,
      O2TextView userResultCalculatingLabel, O2HorizontalBarChart userResultChart,
      O2TextView userResultTypeLabel, O2TextView userResultUnitLabel, O2TextView userSpeedLabel) {
    this.rootView = rootView;
    this.barChartGuideline = barChartGuideline;
    this.divider = divider;
    this.ispErrorLayout = ispErrorLayout;
    this.ispLoadingLayout = ispLoadingLayout;
    this.ispNamesLayout = ispNamesLayout;
    this.ispNoDataLayout = ispNoDataLayout;
    this.ispResultChart = ispResultChart;
    this.providersSubtitle = providersSubtitle;
    this.resultIcon = resultIcon;
    this.speedBarChartSubtitle = speedBarChartSubtitle;
    this.userResultCalculatingLabel = userResultCalculatingLabel;
    this.userResultChart = userResultChart;
    this.userResultTypeLabel = userResultTypeLabel;
    this.userResultUnitLabel = userResultUnitLabel;
    this.userSpeedLabel = userSpeedLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CompareResultsPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used only to build layout params; the view is attached afterwards and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_compare_results_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CompareResultsPageBinding bind(View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar_chart_guideline;
      Space barChartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (barChartGuideline == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.isp_error_layout;
      // Found as a plain View because its typed children belong to the nested binding. The nested
      // bind below runs before the remaining ids are checked, so an error inside the included
      // layout surfaces before any later missing id here.
      View ispErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (ispErrorLayout == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so if the included layout lacks one of its own views, the
      // nested bind's exception leaves this method and the later lookups never run.
      IspErrorLayoutBinding binding_ispErrorLayout = IspErrorLayoutBinding.bind(ispErrorLayout);

      id = R.id.isp_loading_layout;
      View ispLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ispLoadingLayout == null) {
        break missingId;
      }
      IspLoadingLayoutBinding binding_ispLoadingLayout = IspLoadingLayoutBinding.bind(ispLoadingLayout);

      id = R.id.isp_names_layout;
      LinearLayout ispNamesLayout = ViewBindings.findChildViewById(rootView, id);
      if (ispNamesLayout == null) {
        break missingId;
      }

      id = R.id.isp_no_data_layout;
      View ispNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (ispNoDataLayout == null) {
        break missingId;
      }
      IspNoDataLayoutBinding binding_ispNoDataLayout = IspNoDataLayoutBinding.bind(ispNoDataLayout);

      id = R.id.isp_result_chart;
      // If the id exists but belongs to a view that is not an O2HorizontalBarChart, this
      // assignment raises ClassCastException rather than giving null.
      O2HorizontalBarChart ispResultChart = ViewBindings.findChildViewById(rootView, id);
      if (ispResultChart == null) {
        break missingId;
      }

      id = R.id.providers_subtitle;
      O2TextView providersSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (providersSubtitle == null) {
        break missingId;
      }

      id = R.id.result_icon;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.speed_bar_chart_subtitle;
      O2TextView speedBarChartSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (speedBarChartSubtitle == null) {
        break missingId;
      }

      id = R.id.user_result_calculating_label;
      O2TextView userResultCalculatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (userResultCalculatingLabel == null) {
        break missingId;
      }

      id = R.id.user_result_chart;
      O2HorizontalBarChart userResultChart = ViewBindings.findChildViewById(rootView, id);
      if (userResultChart == null) {
        break missingId;
      }

      id = R.id.user_result_type_label;
      O2TextView userResultTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (userResultTypeLabel == null) {
        break missingId;
      }

      id = R.id.user_result_unit_label;
      O2TextView userResultUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (userResultUnitLabel == null) {
        break missingId;
      }

      id = R.id.user_speed_label;
      O2TextView userSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (userSpeedLabel == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the three nested bindings in
      // place of the raw included views found above.
      return new CompareResultsPageBinding((ConstraintLayout) rootView, barChartGuideline, divider,
          binding_ispErrorLayout, binding_ispLoadingLayout, ispNamesLayout,
          binding_ispNoDataLayout, ispResultChart, providersSubtitle, resultIcon,
          speedBarChartSubtitle, userResultCalculatingLabel, userResultChart, userResultTypeLabel,
          userResultUnitLabel, userSpeedLabel);
    }
    // id still holds the last id tried. For example, a missing user_speed_label, the final check,
    // gives a message ending in its full resource name of the form package:id/user_speed_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
