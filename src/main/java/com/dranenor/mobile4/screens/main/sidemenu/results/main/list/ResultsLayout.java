/*
 * Shows the history of speed-test results as a sortable table, with a line chart above it. The
 * chart has download and upload tabs, a device-type legend, a device-only switch, and an account
 * banner or footer. initViews inflates everything once per instance through nested view bindings.
 * The view makes no decisions itself: taps on headers, footer texts, the switch, tabs, rows and
 * the best-result marker become calls on listeners a caller registers, and the caller pushes state
 * back through the ResultsListView setters. Rows live in resultItems, which setResultItems
 * replaces and the inner adapter reads by position.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.list;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.Entry;
import com.google.android.material.tabs.TabLayout;
import com.dranenor.mobile4.app.SpeedUnitUtils;
import com.dranenor.mobile4.screens.PopupMenuFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartViewItem;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.MaxIndicatorItem;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.YAxisFormatter;
import com.dranenor.mobile4.views.DividerItemDecoration;
import com.dranenor.mobile4.views.VpnRingImageView;
import com.dranenor.mobile4.views.graph.O2BestResultMarker;
import com.dranenor.speedtest.view.O2TextView;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.view.GradientImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.AccountActionBinding;
import org.syrario.android.speedtest.databinding.FilterAndChartsBinding;
import org.syrario.android.speedtest.databinding.LegendBinding;
import org.syrario.android.speedtest.databinding.ResultItemBinding;
import org.syrario.android.speedtest.databinding.ResultsBinding;

public class ResultsLayout extends RelativeLayout implements ResultsListView {
   /** Views that ResultsLayout_ViewBinding (ButterKnife form) fills from the layout's ids and clears on unbind. */
   com.dranenor.speedtest.view.O2TextView mTypeHeaderView;
   com.dranenor.speedtest.view.O2TextView mDateHeaderView;
   android.view.View mDownloadHeaderView;
   android.view.View mUploadHeaderView;
   androidx.recyclerview.widget.RecyclerView mRecyclerView;
   com.dranenor.speedtest.view.O2TextView mUploadUnitsText;
   com.dranenor.speedtest.view.O2TextView mDownloadUnitsText;
   android.view.View mResultsHeaderContainer;
   com.dranenor.speedtest.view.O2TextView mNoResultsText;
   android.widget.TextView mCreateAccountActionText;
   android.widget.TextView mSignInActionText;
   androidx.appcompat.widget.SwitchCompat mShowDeviceResultsOnlySwitch;
   androidx.constraintlayout.widget.ConstraintLayout mAccountActionLayout;
   androidx.constraintlayout.widget.ConstraintLayout mDeviceResultsSectionLayout;
   com.dranenor.mobile4.views.graph.O2MultilineChart mMultilineChart;
   com.dranenor.mobile4.views.O2IconifiedTabLayout mChartModeTabLayout;
   androidx.constraintlayout.widget.ConstraintLayout mLegendDeviceTypes;
   androidx.appcompat.widget.AppCompatImageView mLegendDeviceTypePhoneIcon;
   androidx.appcompat.widget.AppCompatTextView mLegendDeviceTypePhoneLabel;
   androidx.appcompat.widget.AppCompatImageView mLegendDeviceTypeTabletIcon;
   androidx.appcompat.widget.AppCompatTextView mLegendDeviceTypeTabletLabel;
   androidx.appcompat.widget.AppCompatImageView mLegendDeviceTypeBrowserIcon;
   androidx.appcompat.widget.AppCompatTextView mLegendDeviceTypeBrowserLabel;
   com.google.android.material.appbar.AppBarLayout mAppBarLayout;

   /**
    * Reads the outer resultItems directly. Each constructor creates it before initViews, because
    * initViews attaches it to the RecyclerView.
    */
   private final ResultsAdapter adapter;
   private ResultsListView.DetailsClickListener detailsListener;
   private ResultsListView.AccountActionListener accountActionListener;
   private ResultsListView.DeviceOnlyListener deviceOnlyListener;
   private ResultsListView.ChartModeListener chartModeListener;
   private ResultsListView.SortHeaderListener sortHeaderListener;
   /**
    * Root binding from ResultsBinding.inflate. chartsBinding, footerBinding and legendBinding are
    * nested bindings taken from it in initViews, so all four stay null until initViews has run,
    * and every view method depends on them.
    */
   private ResultsBinding headerBinding;
   private FilterAndChartsBinding chartsBinding;
   private AccountActionBinding footerBinding;
   private LegendBinding legendBinding;
   /**
    * Non-null only while the popup opened by removeItem is held. Both dismissPopupMenu and the
    * popup's own dismiss listener reset it to null.
    */
   private PopupMenu popupMenu;
   /**
    * Owned list of rows. setResultItems copies into it rather than keeping the caller's list, and
    * getCurrentResultList returns this same live list, not a copy.
    */
   private final List<ResultsViewItem> resultItems;
   /**
    * Maps the tapped header view to a sort column code: date 2, download 3, upload 4, anything
    * else 1. setHeaderHighlight uses the same codes, so a change to one mapping must be mirrored
    * in the other.
    */
   private final View.OnClickListener headerClickListener = new View.OnClickListener() {
      public void onClick(View headerView) {
         int column;
         if (headerView == ResultsLayout.this.headerBinding.tableHeaderDownload) {
            column = 3;
         } else if (headerView == ResultsLayout.this.headerBinding.tableHeaderUpload) {
            column = 4;
         } else if (headerView == ResultsLayout.this.headerBinding.tableHeaderDate) {
            column = 2;
         } else {
            // The type header lands here, as would any other view this listener were attached to.
            column = 1;
         }
         // A tap made before a sort listener is registered is dropped, not queued.
         if (ResultsLayout.this.sortHeaderListener != null) {
            ResultsLayout.this.sortHeaderListener.onSortSelected(column);
         }
      }
   };
   private final View.OnClickListener footerClickListener = new View.OnClickListener() {
      public void onClick(View v) {
         // With no account listener registered, taps on either footer text do nothing.
         if (ResultsLayout.this.accountActionListener != null) {
            if (v == ResultsLayout.this.footerBinding.createText) {
               ResultsLayout.this.accountActionListener.onSignOut();
            } else if (v == ResultsLayout.this.footerBinding.signInText) {
               ResultsLayout.this.accountActionListener.onSignIn();
            }
         }
      }
   };
   private final View.OnClickListener deviceOnlySwitchListener = new View.OnClickListener() {
      public void onClick(View v) {
         if (ResultsLayout.this.deviceOnlyListener != null) {
            // CompoundButton toggles its checked state before calling the click listener, so this
            // passes the switch's new state.
            ResultsLayout.this.deviceOnlyListener.onChanged(ResultsLayout.this.chartsBinding.deviceOnlySwitch.isChecked());
         }
      }
   };
   /**
    * Tab index 0 (download) gets its own callback, and every other index shares onUploadSelected.
    */
   private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
      public void onTabSelected(TabLayout.Tab tab) {
         if (tab.getPosition() == 0) {
            ResultsLayout.this.chartModeListener.onDownloadSelected();
         } else {
            ResultsLayout.this.chartModeListener.onUploadSelected();
         }
      }

      public void onTabUnselected(TabLayout.Tab tab) {
      }

      public void onTabReselected(TabLayout.Tab tab) {
      }
   };

   /**
    * All three constructors run the same setup. The adapter and the empty list must exist before
    * initViews, which binds the adapter to the list view.
    */
   public ResultsLayout(Context context) {
      super(context);
      ResultsAdapter resultsAdapter = new ResultsAdapter();
      this.adapter = resultsAdapter;
      this.resultItems = new ArrayList<>();
      this.initViews(context);
   }

   public ResultsLayout(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      ResultsAdapter resultsAdapter = new ResultsAdapter();
      this.adapter = resultsAdapter;
      this.resultItems = new ArrayList<>();
      this.initViews(context);
   }

   public ResultsLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
      super(context, attributeSet, defStyleAttr);
      ResultsAdapter resultsAdapter = new ResultsAdapter();
      this.adapter = resultsAdapter;
      this.resultItems = new ArrayList<>();
      this.initViews(context);
   }

   /**
    * Gives the circle and hole color resource ids for one device type's chart line. Any type other
    * than TABLET or MOBILE, WEB included, gets the web colors. setChartItems passes first and
    * second of the pair to addDataSet in that order.
    */
   private Pair<Integer, Integer> getDeviceTypeColors(SpeedTestResult.DeviceType2 deviceType) {
      switch (deviceType) {
         case TABLET:
            return new Pair<>(R.color.chart_device_type_tablet_circle, R.color.chart_device_type_tablet_hole);
         case MOBILE:
            return new Pair<>(R.color.chart_device_type_phone_circle, R.color.chart_device_type_phone_hole);
         default:
            return new Pair<>(R.color.chart_device_type_web_circle, R.color.chart_device_type_web_hole);
      }
   }

   /**
    * Inflates the results layout directly into this RelativeLayout, then takes the charts, footer
    * and legend bindings nested inside it.
    */
   private void initViews(Context context) {
      ResultsBinding inflate = ResultsBinding.inflate(LayoutInflater.from(context), this);
      this.headerBinding = inflate;
      this.chartsBinding = inflate.filterAndChartsSection;
      this.footerBinding = this.chartsBinding.accountActionBinding;
      this.legendBinding = this.chartsBinding.legendBinding;
      // The four table headers share one listener, which tells them apart by identity comparison.
      this.headerBinding.tableHeaderType.setOnClickListener(this.headerClickListener);
      this.headerBinding.tableHeaderDate.setOnClickListener(this.headerClickListener);
      this.headerBinding.tableHeaderDownload.setOnClickListener(this.headerClickListener);
      this.headerBinding.tableHeaderUpload.setOnClickListener(this.headerClickListener);
      this.footerBinding.signInText.setOnClickListener(this.footerClickListener);
      this.footerBinding.createText.setOnClickListener(this.footerClickListener);
      this.chartsBinding.deviceOnlySwitch.setOnClickListener(this.deviceOnlySwitchListener);
      this.chartsBinding.tabLayout.addOnTabSelectedListener(this.tabSelectedListener);
      // This must stay a LinearLayoutManager, because scrollToPosition casts the layout manager to
      // that class.
      this.headerBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
      DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.side_menu_divider));
      // The decoration margin is read from a dimension resource and converted to whole pixels by
      // getDimensionPixelSize.
      dividerItemDecoration.setItemMargin(this.getResources().getDimensionPixelSize(R.dimen.dranenor_speedtest_results_history_item_decorator_margin));
      this.headerBinding.recyclerView.addItemDecoration(dividerItemDecoration);
      this.headerBinding.recyclerView.setAdapter(this.adapter);
   }

   /**
    * Opens the result behind the best-result marker by its guid rather than by list position.
    * Without a details listener the tap is dropped.
    */
   private void notifyBestResultClicked(MaxIndicatorItem item) {
      ResultsListView.DetailsClickListener detailsClickListener = this.detailsListener;
      if (detailsClickListener != null) {
         detailsClickListener.onItemOpenedById(item.getGuid());
      }
   }

   // Consumes every touch on the list while the item popup is shown.
   public void blockTouches() {
      this.headerBinding.recyclerView.setOnTouchListener(new OnTouchListener() {
         @Override
         public boolean onTouch(View v, MotionEvent event) {
            return true;
         }
      });
   }

   /**
    * Does nothing when no popup is held; otherwise it dismisses the popup and forgets it.
    */
   public void dismissPopupMenu() {
      if (popupMenu != null) {
         popupMenu.dismiss();
         popupMenu = null;
      }
   }

   /**
    * Swaps the account banner for the footer. INVISIBLE keeps the banner's space in the layout,
    * unlike GONE.
    */
   @Override
   public void hideAccountBanner() {
      this.chartsBinding.accountBanner.setVisibility(View.INVISIBLE);
      this.footerBinding.getRoot().setVisibility(View.VISIBLE);
   }

   @Override
   public void hideChartPlaceholder() {
      // Makes the download/upload tabs visible and asks the chart to redraw.
      this.chartsBinding.tabLayout.setVisibility(View.VISIBLE);
      this.chartsBinding.chart.refreshChart();
   }

   /**
    * Shows a delete popup anchored on the row at index and blocks list touches while it is up. A
    * row with no laid-out view holder, such as one scrolled out of view, makes
    * findViewHolderForAdapterPosition return null, and then nothing is shown.
    */
   @Override
   public void removeItem(final int index) {
      RecyclerView.ViewHolder viewHolder = this.headerBinding.recyclerView.findViewHolderForAdapterPosition(index);
      View itemView = viewHolder == null ? null : viewHolder.itemView;
      if (itemView == null) {
         return;
      }
      // Only the delete item reports back, through onItemSelected with the index captured when the
      // popup opened. Every item click returns true, so the menu treats it as handled.
      PopupMenu.OnMenuItemClickListener listener = new PopupMenu.OnMenuItemClickListener() {
         @Override
         public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.dranenor_popup_delete && ResultsLayout.this.detailsListener != null) {
               ResultsLayout.this.detailsListener.onItemSelected(index);
            }
            return true;
         }
      };
      // Runs when the popup closes, clearing the field and giving back the list touches that
      // blockTouches took away.
      PopupMenu.OnDismissListener dismissListener = new PopupMenu.OnDismissListener() {
         @Override
         public void onDismiss(PopupMenu menu) {
            ResultsLayout.this.popupMenu = null;
            ResultsLayout.this.unblockTouches();
         }
      };
      PopupMenuFactory.PopupMenuBuilder builder = new PopupMenuFactory.PopupMenuBuilder().withMenuResource(R.menu.dranenor_popup_results_history_item).withItemClickListener(listener).withDismissListener(dismissListener);
      builder.withAnchor(itemView);
      this.popupMenu = builder.build(this.getContext().getApplicationContext());
      this.popupMenu.show();
      // Touches are blocked only after show, and the dismiss listener above lifts the block again.
      this.blockTouches();
   }

   @Override
   public void scrollToPosition(int index) {
      // Posted to the list's message queue, so the scroll runs after the work currently on the UI
      // thread rather than inside this call.
      this.headerBinding.recyclerView.post(new Runnable() {
         @Override
         public void run() {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) ResultsLayout.this.headerBinding.recyclerView.getLayoutManager();
            int firstVisibleIndex = linearLayoutManager.findFirstVisibleItemPosition();
            // A target below the first visible row collapses the app bar with animation before
            // scrolling. For example, with first visible 2, index 5 collapses it, while index 1
            // leaves it as it is.
            if (index > firstVisibleIndex) {
               ResultsLayout.this.headerBinding.resultsAppBar.setExpanded(false, true);
            }
            // Offset 0 puts the top of the target row at the top edge of the list.
            linearLayoutManager.scrollToPositionWithOffset(index, 0);
         }
      });
   }

   @Override
   public void setLoading(boolean isLoading) {
      this.chartsBinding.deviceOnlySwitch.setChecked(isLoading);
   }

   /**
    * When descending is true, the legend is shown and each device type's circle and hole are
    * enabled or disabled to match its flag in deviceFilters. When it is false, the legend is
    * hidden with GONE, freeing its space. Types absent from the map keep their previous enabled
    * state.
    */
   @Override
   public void setSortState(boolean descending, Map<SpeedTestResult.DeviceType2, Boolean> deviceFilters) {
      if (descending) {
         this.legendBinding.getRoot().setVisibility(View.VISIBLE);
         Iterator<Map.Entry<SpeedTestResult.DeviceType2, Boolean>> iterator = deviceFilters.entrySet().iterator();

         while (iterator.hasNext()) {
            Map.Entry<SpeedTestResult.DeviceType2, Boolean> entry = iterator.next();
            boolean keyState = entry.getValue();
            switch (entry.getKey()) {
               case WEB:
                  legendBinding.webCircle.setEnabled(keyState);
                  legendBinding.webHole.setEnabled(keyState);
                  break;
               case TABLET:
                  legendBinding.tabletCircle.setEnabled(keyState);
                  legendBinding.tabletHole.setEnabled(keyState);
                  break;
               case MOBILE:
                  legendBinding.phoneCircle.setEnabled(keyState);
                  legendBinding.phoneHole.setEnabled(keyState);
            }
         }
      } else {
         this.legendBinding.getRoot().setVisibility(View.GONE);
      }

   }

   /**
    * A non-null item highlights its maximum entry with a marker whose tap opens that result by
    * guid. Null removes the chart marker.
    */
   @Override
   public void setBestResultMarker(MaxIndicatorItem bestResultItem) {
      if (bestResultItem != null) {
         final MaxIndicatorItem viewItem = bestResultItem;
         O2BestResultMarker marker = new O2BestResultMarker(this.getContext(), R.layout.view_max_indicator_marker);
         marker.setMarkerClickListener(() -> {
            ResultsLayout.this.notifyBestResultClicked(viewItem);
         });
         this.chartsBinding.chart.highlightEntry(bestResultItem.getMaxEntry(), marker);
      } else {
         this.chartsBinding.chart.setMarker(null);
      }

   }

   @Override
   public void setChartItems(ChartViewItem chartItems) {
      // Selects the tab whose index equals the chart mode's ordinal, so tab order must match the
      // mode enum's declaration order. When this changes the selected tab, tabSelectedListener
      // fires and calls the chart-mode listener as well.
      this.chartsBinding.tabLayout.selectTab(this.chartsBinding.tabLayout.getTabAt((chartItems.getChartMode()).ordinal()));
      this.chartsBinding.chart.resetDataSetsAndRenderer();
      // The X formatter, Y maximum and Y formatter are reapplied on every call, after the chart's
      // data sets and renderer are reset.
      this.chartsBinding.chart.getXAxis().setValueFormatter(chartItems.getXFormatter());
      this.chartsBinding.chart.getAxisLeft().setAxisMaximum(chartItems.getYAxisMax());
      this.chartsBinding.chart.getAxisLeft().setValueFormatter(new YAxisFormatter(this.getContext()));
      // With no graph points the chart is cleared. Otherwise one linear data set is added per
      // device type, in the map's iteration order, colored by getDeviceTypeColors.
      if (chartItems.getGraphPoints().isEmpty()) {
         this.chartsBinding.chart.clear();
      } else {
         Iterator<Map.Entry<SpeedTestResult.DeviceType2, List<Entry>>> iterator = chartItems.getGraphPoints().entrySet().iterator();

         while (iterator.hasNext()) {
            Map.Entry<SpeedTestResult.DeviceType2, List<Entry>> graphPointsEntry = iterator.next();
            Pair<Integer, Integer> colors = this.getDeviceTypeColors(graphPointsEntry.getKey());
            this.chartsBinding.chart.addDataSet(colors.first, colors.second, graphPointsEntry.getValue(), com.github.mikephil.charting.data.LineDataSet.Mode.LINEAR);
         }
      }

   }

   @Override
   public void setHeaderHighlight(int index) {
      // Pairs each column code with the label that shows its highlight. For download and upload
      // the highlighted view is the units label, not the header view. For example, index 3 selects
      // downloadUnitsLabel and deselects the other three labels.
      Pair[] headerLabels = new Pair[] {Pair.create(3, this.headerBinding.downloadUnitsLabel), Pair.create(4, this.headerBinding.uploadUnitsLabel), Pair.create(2, this.headerBinding.tableHeaderDate), Pair.create(1, this.headerBinding.tableHeaderType)};
      Iterator<Pair> iterator = Arrays.asList(headerLabels).iterator();

      while (iterator.hasNext()) {
         Pair headerLabel = iterator.next();
         // Every paired view must be an O2TextView, or this cast throws ClassCastException.
         O2TextView textView = (O2TextView)headerLabel.second;
         textView.setSelected((Integer)headerLabel.first == index);
      }

   }

   @Override
   public void setOnAccountActionCLickListener(ResultsListView.AccountActionListener listener) {
      this.accountActionListener = listener;
   }

   @Override
   public void setOnChartModeClickListener(ResultsListView.ChartModeListener listener) {
      this.chartModeListener = listener;
   }

   @Override
   public void setOnDetailsClickListener(ResultsListView.DetailsClickListener listener) {
      this.detailsListener = listener;
   }

   @Override
   public void setOnSortHeaderClickListener(ResultsListView.SortHeaderListener listener) {
      this.sortHeaderListener = listener;
   }

   /**
    * Opposite of hideAccountBanner: the footer becomes invisible but keeps its space, and the
    * banner is shown.
    */
   @Override
   public void showAccountBanner() {
      this.footerBinding.getRoot().setVisibility(View.INVISIBLE);
      this.chartsBinding.accountBanner.setVisibility(View.VISIBLE);
   }

   /**
    * Hides the list, shows the empty-state view and fades the chart to 35% opacity. showResults
    * reverses all three steps.
    */
   @Override
   public void showEmptyState() {
      this.headerBinding.recyclerView.setVisibility(View.INVISIBLE);
      this.chartsBinding.emptyState.setVisibility(View.VISIBLE);
      this.chartsBinding.chart.setAlpha(0.35F);
   }

   /**
    * Clearing the touch listener returns the list to normal touch handling after blockTouches.
    */
   public void unblockTouches() {
      this.headerBinding.recyclerView.setOnTouchListener(null);
   }

   @Override
   public List<ResultsViewItem> getCurrentResultList() {
      return this.resultItems;
   }

   @Override
   public ResultsViewItem getResultItem(int index) {
      // An index outside resultItems throws IndexOutOfBoundsException.
      return this.resultItems.get(index);
   }

   @Override
   public void setResultItems(List<ResultsViewItem> resultItems) {
      // Copies the given rows, so later changes to the caller's list don't reach the adapter.
      // notifyDataSetChanged then rebinds the visible rows without item animations.
      this.resultItems.clear();
      this.resultItems.addAll(resultItems);
      this.adapter.notifyDataSetChanged();
   }

   @Override
   public void setSelectedIndex(int selectedIndex) {
      // Both units labels show the same text, the string resource that SpeedUnitUtils.unitLabelRes
      // picks for selectedIndex.
      String unitLabelText = getContext().getString(SpeedUnitUtils.unitLabelRes(selectedIndex));
      this.headerBinding.downloadUnitsLabel.setText(unitLabelText);
      this.headerBinding.uploadUnitsLabel.setText(unitLabelText);
   }

   @Override
   public void setShowDeviceOnlySwitchClickListener(ResultsListView.DeviceOnlyListener deviceOnlyListener) {
      this.deviceOnlyListener = deviceOnlyListener;
   }

   @Override
   public void showResults() {
      this.headerBinding.recyclerView.setVisibility(View.VISIBLE);
      this.chartsBinding.emptyState.setVisibility(View.INVISIBLE);
      this.chartsBinding.chart.setAlpha(1.0F);
   }

   /**
    * Binds rows straight from the outer resultItems and keeps no copy of its own. Any change to
    * that list must therefore be followed by a notify call, as setResultItems does.
    */
   private class ResultsAdapter extends RecyclerView.Adapter<ResultsLayout.ResultViewHolder> {
      /**
       * Used when a row is best for both download and upload: both icons get a gradient running
       * from the upload to the download multi-connection color.
       */
      private void tintMultiConnectionIcons(ResultsLayout.ResultViewHolder holder) {
         holder.connectionIcon.setRingGradientColorIds(R.color.test_result_upload_icon_connection_mode_multi, R.color.test_result_download_icon_connection_mode_multi);
         holder.deviceIcon.setGradientColors(R.color.test_result_upload_icon_connection_mode_multi, R.color.test_result_download_icon_connection_mode_multi);
      }

      /**
       * Grey look for a row with no personal best. Holders are reused, so this has to undo any
       * gradient or color left by an earlier binding.
       */
      private void resetIconTints(ResultsLayout.ResultViewHolder holder) {
         holder.connectionIcon.resetGradient();
         holder.connectionIcon.setTintColor(androidx.core.content.ContextCompat.getColor(ResultsLayout.this.getContext(), R.color.dranenor_darker_grey));
         holder.connectionIcon.setInnerImageTintColor(androidx.core.content.ContextCompat.getColor(ResultsLayout.this.getContext(), R.color.dranenor_grey));
         holder.deviceIcon.setTintColor(androidx.core.content.ContextCompat.getColor(ResultsLayout.this.getContext(), R.color.dranenor_grey));
      }

      /**
       * Clears any gradient first, because a recycled holder may still carry one from
       * tintMultiConnectionIcons, then paints both icons in one color.
       */
      private void tintIcons(int colorResource, ResultsLayout.ResultViewHolder holder) {
         int color = androidx.core.content.ContextCompat.getColor(ResultsLayout.this.getContext(), colorResource);
         holder.connectionIcon.resetGradient();
         holder.connectionIcon.setTintColor(color);
         holder.connectionIcon.setInnerImageTintColor(color);
         holder.deviceIcon.setTintColor(color);
      }

      /**
       * Tints the cell's existing background drawable, so the cell view needs a background for
       * getBackground() to return.
       */
      private void tintBackground(int colorId, TextView view) {
         int color = androidx.core.content.ContextCompat.getColor(ResultsLayout.this.getContext(), colorId);
         view.getBackground().setTint(color);
      }

      @Override
      public void onBindViewHolder(final ResultsLayout.ResultViewHolder holder, int position) {
         // Every visual property is set on each bind, in both branches, because the holder may
         // still show another row's state.
         ResultsViewItem resultItem = ResultsLayout.this.resultItems.get(position);
         holder.itemView.setSelected(resultItem.isSelected());
         holder.dateView.setText(resultItem.getDateText());
         holder.downloadView.setText(resultItem.getDownloadSpeedText());
         holder.uploadView.setText(resultItem.getUploadSpeedText());
         holder.connectionIcon.setImageResource(resultItem.getConnectionIconDrawable());
         holder.connectionIcon.setShowLock(resultItem.isVpnActive());
         holder.deviceIcon.setImageResource(resultItem.getDeviceTypeIconDrawable());
         ImageView imageView = holder.notesIcon;
         int noteIconVisibility = View.INVISIBLE;
         if (resultItem.hasNotesIcon()) {
            noteIconVisibility = View.VISIBLE;
         }

         imageView.setVisibility(noteIconVisibility);
         // A transparent tint is applied instead of skipping the call, so a reused cell loses any
         // highlight it had before.
         if (resultItem.isDownloadPersonalBest()) {
            this.tintBackground(R.color.test_result_download_icon_connection_mode_multi, holder.downloadView);
         } else {
            this.tintBackground(R.color.dranenor_transparent, holder.downloadView);
         }

         if (resultItem.isUploadPersonalBest()) {
            this.tintBackground(R.color.test_result_upload_icon_connection_mode_multi, holder.uploadView);
         } else {
            this.tintBackground(R.color.dranenor_transparent, holder.uploadView);
         }

         // The icon treatment is chosen from the two best flags. Both true gives the gradient,
         // download alone the download color, upload alone the upload color, and neither the grey
         // reset.
         if (resultItem.isDownloadPersonalBest() && resultItem.isUploadPersonalBest()) {
            this.tintMultiConnectionIcons(holder);
         } else if (resultItem.isDownloadPersonalBest()) {
            this.tintIcons(R.color.test_result_download_icon_connection_mode_multi, holder);
         } else if (resultItem.isUploadPersonalBest()) {
            this.tintIcons(R.color.test_result_upload_icon_connection_mode_multi, holder);
         } else {
            this.resetIconTints(holder);
         }

      }

      @Override
      public ResultsLayout.ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // Inflated without attaching to parent, because RecyclerView adds the row view itself.
         ResultItemBinding binding = ResultItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         View rootView = binding.getRoot().getRootView();
         final ResultsLayout.ResultViewHolder holder = new ResultViewHolder(binding);
         // Listeners are attached once per holder and read getAdapterPosition() at click time. A holder whose position
         // is -1 triggers no callback.
         rootView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
               if (ResultsLayout.this.detailsListener != null && holder.getAdapterPosition() != -1) {
                  ResultsLayout.this.detailsListener.onItemOpened(holder.getAdapterPosition());
               }

            }
         });
         // Returning true consumes the long press, so no click follows it. False lets the press
         // fall through when no listener handled it.
         rootView.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
               if (ResultsLayout.this.detailsListener != null && holder.getAdapterPosition() != -1) {
                  ResultsLayout.this.detailsListener.onItemHighlighted(holder.getAdapterPosition());
                  return true;
               } else {
                  return false;
               }
            }
         });
         return holder;
      }

      @Override
      public int getItemCount() {
         return ResultsLayout.this.resultItems.size();
      }
   }

   /**
    * Keeps the row's cell views taken from its binding, so each bind reaches them without another
    * lookup.
    */
   static class ResultViewHolder extends RecyclerView.ViewHolder {
      TextView dateView;
      TextView downloadView;
      ImageView notesIcon;
      GradientImageView deviceIcon;
      TextView uploadView;
      VpnRingImageView connectionIcon;

      public ResultViewHolder(ResultItemBinding binding) {
         super(binding.getRoot().getRootView());
         this.dateView = binding.tableCellDate;
         this.downloadView = binding.tableCellDownload;
         this.uploadView = binding.tableCellUpload;
         this.connectionIcon = binding.tableCellType;
         this.deviceIcon = binding.tableCellDeviceType;
         this.notesIcon = binding.tableCellNote;
      }
   }
}
