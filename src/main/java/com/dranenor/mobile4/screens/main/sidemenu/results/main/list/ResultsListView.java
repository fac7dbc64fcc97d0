/*
 * Defines the contract between the results list screen and its presenter. The view exposes setters
 * for rows, charts, banners and loading state, plus getters for the rows it currently shows. It
 * reports user actions through the nested listener interfaces, which the presenter installs on
 * attach and sets back to null on detach.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.list;

import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartViewItem;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.MaxIndicatorItem;
import com.dranenor.speedtestengine.SpeedTestResult;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

public interface ResultsListView {

    /**
     * List states are numbered 0 to 4.
     */
    int STATE_IDLE = 0;
    int STATE_LOADING = 1;
    int STATE_EMPTY = 2;
    int STATE_ERROR = 3;
    int STATE_READY = 4;

    /**
     * Retained only in source, so it marks state values for tooling and leaves nothing at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ListStateDef {}

    /**
     * The presenter passes null to each listener setter on detach.
     */
    void setOnDetailsClickListener(DetailsClickListener listener);

    void setOnSortHeaderClickListener(SortHeaderListener listener);

    void setHeaderHighlight(int position);

    void setOnAccountActionCLickListener(AccountActionListener listener);

    void setShowDeviceOnlySwitchClickListener(DeviceOnlyListener listener);

    void setOnChartModeClickListener(ChartModeListener listener);

    void showAccountBanner();

    void hideAccountBanner();

    void showEmptyState();

    void setSortState(boolean deviceOnly, Map<SpeedTestResult.DeviceType2, Boolean> filterItems);

    void setResultItems(List<ResultsViewItem> newItems);

    /**
     * The presenter reads this snapshot to rebuild selection flags and to find a row by guid.
     */
    List<ResultsViewItem> getCurrentResultList();

    /**
     * Positions from DetailsClickListener are resolved to rows through this.
     */
    ResultsViewItem getResultItem(int position);

    void removeItem(int position);

    void showResults();

    void setLoading(boolean loading);

    void setChartItems(ChartViewItem chartItem);

    void setBestResultMarker(MaxIndicatorItem maxIndicatorItem);

    void hideChartPlaceholder();

    void setSelectedIndex(int position);

    void scrollToPosition(int position);

    /**
     * Position callbacks index into the rows currently shown; onItemOpenedById skips that lookup.
     */
    interface DetailsClickListener {
        void onItemSelected(int position);

        void onItemHighlighted(int position);

        void onItemOpened(int position);

        void onItemOpenedById(String resultGuid);
    }

    /**
     * column is compared with the stored sort column to decide whether the direction flips.
     */
    interface SortHeaderListener {
        void onSortSelected(int column);
    }

    interface AccountActionListener {
        void onSignIn();

        void onSignOut();
    }

    interface DeviceOnlyListener {
        void onChanged(boolean checked);
    }

    interface ChartModeListener {
        void onUploadSelected();

        void onDownloadSelected();
    }
}
