/*
 * Binds ResultsLayout's table header, results list, chart, legend and account-action fields to
 * views found by id under a source view, and nulls them on unbind. Every lookup in the constructor
 * is required, and most also check the view's class, so a layout that lacks one of these ids, or
 * holds a view of another class there, throws during binding. Only field references are managed:
 * no click or change listeners are set, so unbind has nothing to detach. unbind may be called
 * once; a second call throws because the target has been cleared.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.list;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dranenor.mobile4.views.O2IconifiedTabLayout;
import com.dranenor.mobile4.views.graph.O2MultilineChart;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

/**
 * Keeps the layout only between construction and unbind; a null target means the binding is
 * released.
 */
public class ResultsLayout_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, which then uses null to reject a
   * repeat.
   */
  private ResultsLayout target;

  /**
   * Searches the layout's own view tree for every id.
   */
  public ResultsLayout_ViewBinding(ResultsLayout target) {
    this(target, target);
  }

  /**
   * Lookups run in order, and the first missing or mistyped view throws, leaving the fields after
   * it unset. Each quoted string names the field in that exception's message.
   */
  public ResultsLayout_ViewBinding(ResultsLayout target, View source) {
    this.target = target;

    // O2TextView is required for the two header texts, so a plain TextView at either id fails the
    // class check.
    target.mTypeHeaderView = Utils.findRequiredViewAsType(source, R.id.table_header_type, "field 'mTypeHeaderView'", O2TextView.class);
    target.mDateHeaderView = Utils.findRequiredViewAsType(source, R.id.table_header_date, "field 'mDateHeaderView'", O2TextView.class);
    // The download and upload headers are fetched untyped and only need to exist.
    target.mDownloadHeaderView = Utils.findRequiredView(source, R.id.table_header_download, "field 'mDownloadHeaderView'");
    target.mUploadHeaderView = Utils.findRequiredView(source, R.id.table_header_upload, "field 'mUploadHeaderView'");
    // The list must be a RecyclerView; any other view under this id throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mUploadUnitsText = Utils.findRequiredViewAsType(source, R.id.dranenor_speedtes_results_history_header_upload_units_label, "field 'mUploadUnitsText'", O2TextView.class);
    target.mDownloadUnitsText = Utils.findRequiredViewAsType(source, R.id.dranenor_speedtes_results_history_header_download_units_label, "field 'mDownloadUnitsText'", O2TextView.class);
    target.mResultsHeaderContainer = Utils.findRequiredView(source, R.id.table_header_container, "field 'mResultsHeaderContainer'");
    target.mNoResultsText = Utils.findRequiredViewAsType(source, R.id.main_results_no_results_text_view, "field 'mNoResultsText'", O2TextView.class);
    target.mCreateAccountActionText = Utils.findRequiredViewAsType(source, R.id.account_action_create_text, "field 'mCreateAccountActionText'", TextView.class);
    target.mSignInActionText = Utils.findRequiredViewAsType(source, R.id.account_action_sign_in_text, "field 'mSignInActionText'", TextView.class);
    // The device-only switch must be a SwitchCompat, not the platform Switch class.
    target.mShowDeviceResultsOnlySwitch = Utils.findRequiredViewAsType(source, R.id.show_device_results_only_switch, "field 'mShowDeviceResultsOnlySwitch'", SwitchCompat.class);
    target.mAccountActionLayout = Utils.findRequiredViewAsType(source, R.id.account_action_view_container, "field 'mAccountActionLayout'", ConstraintLayout.class);
    target.mDeviceResultsSectionLayout = Utils.findRequiredViewAsType(source, R.id.device_results_selection_layout, "field 'mDeviceResultsSectionLayout'", ConstraintLayout.class);
    // The chart and the tab layout that selects its mode are bound to project view classes, so
    // these ids must hold exactly those types or a subclass.
    target.mMultilineChart = Utils.findRequiredViewAsType(source, R.id.results_line_chart, "field 'mMultilineChart'", O2MultilineChart.class);
    target.mChartModeTabLayout = Utils.findRequiredViewAsType(source, R.id.charts_mode_tab_layout, "field 'mChartModeTabLayout'", O2IconifiedTabLayout.class);
    // The legend container and its three icon and label pairs are bound separately; each icon must
    // be an AppCompatImageView and each label an AppCompatTextView.
    target.mLegendDeviceTypes = Utils.findRequiredViewAsType(source, R.id.results_legend_device_types, "field 'mLegendDeviceTypes'", ConstraintLayout.class);
    target.mLegendDeviceTypePhoneIcon = Utils.findRequiredViewAsType(source, R.id.legend_device_type_phone_icon, "field 'mLegendDeviceTypePhoneIcon'", AppCompatImageView.class);
    target.mLegendDeviceTypePhoneLabel = Utils.findRequiredViewAsType(source, R.id.legend_device_type_phone_label, "field 'mLegendDeviceTypePhoneLabel'", AppCompatTextView.class);
    target.mLegendDeviceTypeTabletIcon = Utils.findRequiredViewAsType(source, R.id.legend_device_type_tablet_icon, "field 'mLegendDeviceTypeTabletIcon'", AppCompatImageView.class);
    target.mLegendDeviceTypeTabletLabel = Utils.findRequiredViewAsType(source, R.id.legend_device_type_tablet_label, "field 'mLegendDeviceTypeTabletLabel'", AppCompatTextView.class);
    target.mLegendDeviceTypeBrowserIcon = Utils.findRequiredViewAsType(source, R.id.legend_device_type_browser_icon, "field 'mLegendDeviceTypeBrowserIcon'", AppCompatImageView.class);
    target.mLegendDeviceTypeBrowserLabel = Utils.findRequiredViewAsType(source, R.id.legend_device_type_browser_label, "field 'mLegendDeviceTypeBrowserLabel'", AppCompatTextView.class);
    // The app bar must be a material AppBarLayout.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.results_app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target before clearing the field so the field resets below still reach the
    // layout.
    ResultsLayout target = this.target;
    // A second unbind lands here with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these resets the layout's view fields all read null, so its code must not use them
    // once unbound.
    target.mTypeHeaderView = null;
    target.mDateHeaderView = null;
    target.mDownloadHeaderView = null;
    target.mUploadHeaderView = null;
    target.mRecyclerView = null;
    target.mUploadUnitsText = null;
    target.mDownloadUnitsText = null;
    target.mResultsHeaderContainer = null;
    target.mNoResultsText = null;
    target.mCreateAccountActionText = null;
    target.mSignInActionText = null;
    target.mShowDeviceResultsOnlySwitch = null;
    target.mAccountActionLayout = null;
    target.mDeviceResultsSectionLayout = null;
    target.mMultilineChart = null;
    target.mChartModeTabLayout = null;
    target.mLegendDeviceTypes = null;
    target.mLegendDeviceTypePhoneIcon = null;
    target.mLegendDeviceTypePhoneLabel = null;
    target.mLegendDeviceTypeTabletIcon = null;
    target.mLegendDeviceTypeTabletLabel = null;
    target.mLegendDeviceTypeBrowserIcon = null;
    target.mLegendDeviceTypeBrowserLabel = null;
    target.mAppBarLayout = null;
  }
}
