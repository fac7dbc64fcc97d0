package com.dranenor.mobile4.screens.main.internet;

import com.dranenor.mobile4.screens.ViewVisibility;
import com.dranenor.mobile4.screens.main.ContextualIndicatorState;
import com.dranenor.mobile4.screens.main.internet.InternetContract.ViewState;
import com.dranenor.mobile4.screens.main.internet.renderer.LoadableRenderer;
import com.dranenor.networkstatus.main.NetworkStatus;

/**
 * Each method copies the given state, sets a fixed group of fields on that copy and returns it. No
 * setter is ever called on the argument. A field a method doesn't set keeps whatever the copy
 * holds, so calls can be chained to combine groups.
 */
public class InternetStateTransitions {
    /**
     * These four methods set only pingMode. The loadingRender to loadedRender methods further down
     * are their counterparts for loadState.
     */
    public ViewState loadingState(ViewState state) {
        ViewState copy = state.copy();
        copy.setPingMode(LoadableRenderer.LoadState.Loading);
        return copy;
    }

    public ViewState transitionToLoadedState(ViewState state) {
        ViewState copy = state.copy();
        copy.setPingMode(LoadableRenderer.LoadState.TransitionToLoaded);
        return copy;
    }

    public ViewState transitionToLoadingState(ViewState state) {
        ViewState copy = state.copy();
        copy.setPingMode(LoadableRenderer.LoadState.TransitionToLoading);
        return copy;
    }

    public ViewState loadedState(ViewState state) {
        ViewState copy = state.copy();
        copy.setPingMode(LoadableRenderer.LoadState.Loaded);
        return copy;
    }

    /**
     * Same as visibleLayout except that connection is TransitionToVisible. Suite, ads, card,
     * footer and download keep their values.
     */
    public ViewState transitionToVisibleLayout(ViewState state) {

        ViewState copy = state.copy();

        copy.setTransferState(ViewVisibility.Gone);
        copy.setLatencyState(ViewVisibility.Gone);
        copy.setHeaderState(ViewVisibility.Visible);
        copy.setPingTestState(ViewVisibility.Visible);
        copy.setSpeedState(ViewVisibility.Visible);
        copy.setUploadState(ViewVisibility.Visible);
        copy.setConnectionState(ViewVisibility.TransitionToVisible);
        copy.setNetworkLevel(ViewVisibility.Gone);
        copy.setSummaryState(ViewVisibility.Visible);
        copy.setDetailsState(ViewVisibility.Visible);

        return copy;
    }

    /**
     * Settled form of transitionToVisibleLayout, with connection Visible. Suite, ads, card, footer
     * and download are untouched.
     */
    public ViewState visibleLayout(ViewState state) {

        ViewState copy = state.copy();

        copy.setTransferState(ViewVisibility.Gone);
        copy.setLatencyState(ViewVisibility.Gone);
        copy.setHeaderState(ViewVisibility.Visible);
        copy.setPingTestState(ViewVisibility.Visible);
        copy.setSpeedState(ViewVisibility.Visible);
        copy.setUploadState(ViewVisibility.Visible);
        copy.setConnectionState(ViewVisibility.Visible);
        copy.setNetworkLevel(ViewVisibility.Gone);
        copy.setSummaryState(ViewVisibility.Visible);
        copy.setDetailsState(ViewVisibility.Visible);

        return copy;
    }

    /**
     * Sets only loadState; pingMode is left as it was.
     */
    public ViewState loadingRender(ViewState state) {
        ViewState copy = state.copy();
        copy.setLoadState(LoadableRenderer.LoadState.Loading);
        return copy;
    }

    public ViewState transitionToLoadingRender(ViewState state) {
        ViewState copy = state.copy();
        copy.setLoadState(LoadableRenderer.LoadState.TransitionToLoading);
        return copy;
    }

    public ViewState transitionToLoadedRender(ViewState state) {
        ViewState copy = state.copy();
        copy.setLoadState(LoadableRenderer.LoadState.TransitionToLoaded);
        return copy;
    }

    public ViewState loadedRender(ViewState state) {
        ViewState copy = state.copy();
        copy.setLoadState(LoadableRenderer.LoadState.Loaded);
        return copy;
    }

    /**
     * Card visibility and its data are set together in one call.
     */
    public ViewState visibleWithFilter(ViewState state, ContextualIndicatorState data) {
        ViewState copy = state.copy();
        copy.setCardStateAndData(ViewVisibility.Visible, data);
        return copy;
    }

    /**
     * Like visibleLayout, but upload is TransitionToVisible and connection is Gone rather than
     * Visible.
     */
    public ViewState transitionToVisibleHeader(ViewState state) {
        ViewState copy = state.copy();
        copy.setTransferState(ViewVisibility.Gone);
        copy.setLatencyState(ViewVisibility.Gone);
        copy.setHeaderState(ViewVisibility.Visible);
        copy.setPingTestState(ViewVisibility.Visible);
        copy.setSpeedState(ViewVisibility.Visible);
        copy.setUploadState(ViewVisibility.TransitionToVisible);
        copy.setConnectionState(ViewVisibility.Gone);
        copy.setNetworkLevel(ViewVisibility.Gone);
        copy.setSummaryState(ViewVisibility.Visible);
        copy.setDetailsState(ViewVisibility.Visible);
        return copy;
    }

    /**
     * Like visibleLayout, but connection is not touched and the card becomes Visible.
     */
    public ViewState visibleAltLayout(ViewState state) {
        ViewState copy = state.copy();
        copy.setTransferState(ViewVisibility.Gone);
        copy.setLatencyState(ViewVisibility.Gone);
        copy.setHeaderState(ViewVisibility.Visible);
        copy.setPingTestState(ViewVisibility.Visible);
        copy.setSpeedState(ViewVisibility.Visible);
        copy.setUploadState(ViewVisibility.Visible);
        copy.setNetworkLevel(ViewVisibility.Gone);
        copy.setSummaryState(ViewVisibility.Visible);
        copy.setCardState(ViewVisibility.Visible);
        copy.setDetailsState(ViewVisibility.Visible);
        return copy;
    }

    /**
     * Every group gets TransitionToGone except download, which keeps its value. This method also
     * clears loadState and sets the ping count to 11, while showPrimaryNone sets it to 10.
     */
    public ViewState noneHidingLayout(ViewState state) {
        ViewState copy = state.copy();
        copy.setLoadState(LoadableRenderer.LoadState.None);
        copy.setTransferState(ViewVisibility.TransitionToGone);
        copy.setLatencyState(ViewVisibility.TransitionToGone);
        copy.setHeaderState(ViewVisibility.TransitionToGone);
        copy.setPingTestState(ViewVisibility.TransitionToGone);
        copy.setSpeedState(ViewVisibility.TransitionToGone);
        copy.setSuiteState(ViewVisibility.TransitionToGone);
        copy.setAdsState(ViewVisibility.TransitionToGone);
        copy.setUploadState(ViewVisibility.TransitionToGone);
        copy.setConnectionState(ViewVisibility.TransitionToGone);
        copy.setNetworkLevel(ViewVisibility.TransitionToGone);
        copy.setPingCount(11);
        copy.setFooterState(ViewVisibility.TransitionToGone);
        copy.setSummaryState(ViewVisibility.TransitionToGone);
        copy.setCardState(ViewVisibility.TransitionToGone);
        copy.setDetailsState(ViewVisibility.TransitionToGone);
        return copy;
    }

    /**
     * Unlike noneHidingLayout, connection jumps straight to Gone and download starts
     * TransitionToVisible. Load state and ping count are not touched.
     */
    public ViewState transitionToGoneLayout(ViewState state) {
        ViewState copy = state.copy();
        copy.setTransferState(ViewVisibility.TransitionToGone);
        copy.setLatencyState(ViewVisibility.TransitionToGone);
        copy.setHeaderState(ViewVisibility.TransitionToGone);
        copy.setPingTestState(ViewVisibility.TransitionToGone);
        copy.setSpeedState(ViewVisibility.TransitionToGone);
        copy.setSuiteState(ViewVisibility.TransitionToGone);
        copy.setAdsState(ViewVisibility.TransitionToGone);
        copy.setUploadState(ViewVisibility.TransitionToGone);
        copy.setConnectionState(ViewVisibility.Gone);
        copy.setDownloadState(ViewVisibility.TransitionToVisible);
        copy.setNetworkLevel(ViewVisibility.TransitionToGone);
        copy.setFooterState(ViewVisibility.TransitionToGone);
        copy.setSummaryState(ViewVisibility.TransitionToGone);
        copy.setCardState(ViewVisibility.TransitionToGone);
        copy.setDetailsState(ViewVisibility.TransitionToGone);
        return copy;
    }

    /**
     * Latency fades in and details snap to Visible. Transfer, network level and download are left
     * unchanged.
     */
    public ViewState transitionFromGoneLayout(ViewState state) {
        ViewState copy = state.copy();
        copy.setLatencyState(ViewVisibility.TransitionToVisible);
        copy.setUploadState(ViewVisibility.TransitionToGone);
        copy.setPingTestState(ViewVisibility.TransitionToGone);
        copy.setSpeedState(ViewVisibility.TransitionToGone);
        copy.setHeaderState(ViewVisibility.TransitionToGone);
        copy.setConnectionState(ViewVisibility.TransitionToGone);
        copy.setFooterState(ViewVisibility.TransitionToGone);
        copy.setSuiteState(ViewVisibility.TransitionToGone);
        copy.setAdsState(ViewVisibility.TransitionToGone);
        copy.setSummaryState(ViewVisibility.TransitionToGone);
        copy.setCardState(ViewVisibility.TransitionToGone);
        copy.setDetailsState(ViewVisibility.Visible);
        return copy;
    }

    /**
     * The setter names differ from the method names. This one sets details, applyPingVisibility
     * sets ping (not pingTest), and applyMediaVisibility sets finish.
     */
    public ViewState applyGroupVisibility(ViewState state, ViewVisibility visibility) {
        ViewState copy = state.copy();
        copy.setDetailsState(visibility);
        return copy;
    }

    public ViewState applyPingVisibility(ViewState state, ViewVisibility visibility) {
        ViewState copy = state.copy();
        copy.setPingState(visibility);
        return copy;
    }

    public ViewState applyMediaVisibility(ViewState state, ViewVisibility visibility) {
        ViewState copy = state.copy();
        copy.setFinishState(visibility);
        return copy;
    }

    public ViewState applyFlag(ViewState state, boolean networkActive) {
        ViewState copy = state.copy();
        copy.setNetworkActive(networkActive);
        return copy;
    }

    /**
     * The four header methods set the ads state, not headerState. headerState is set only by the
     * layout methods.
     */
    public ViewState headerGone(ViewState state) {
        ViewState copy = state.copy();
        copy.setAdsState(ViewVisibility.Gone);
        return copy;
    }

    public ViewState headerTransitionToGone(ViewState state) {
        ViewState copy = state.copy();
        copy.setAdsState(ViewVisibility.TransitionToGone);
        return copy;
    }

    public ViewState headerTransitionToVisible(ViewState state) {
        ViewState copy = state.copy();
        copy.setAdsState(ViewVisibility.TransitionToVisible);
        return copy;
    }

    public ViewState headerVisible(ViewState state) {
        ViewState copy = state.copy();
        copy.setAdsState(ViewVisibility.Visible);
        return copy;
    }

    /**
     * Speed fades in, and upload and connection become Gone. resetZone is the settled form.
     */
    public ViewState transitionToVisibleZone(ViewState state) {
        ViewState copy = state.copy();
        copy.setTransferState(ViewVisibility.Gone);
        copy.setLatencyState(ViewVisibility.Gone);
        copy.setHeaderState(ViewVisibility.Visible);
        copy.setPingTestState(ViewVisibility.Visible);
        copy.setSpeedState(ViewVisibility.TransitionToVisible);
        copy.setUploadState(ViewVisibility.Gone);
        copy.setConnectionState(ViewVisibility.Gone);
        copy.setNetworkLevel(ViewVisibility.Gone);
        copy.setSummaryState(ViewVisibility.Visible);
        copy.setDetailsState(ViewVisibility.Visible);

        return copy;
    }

    /**
     * Unlike the other settled layouts, upload and connection are not touched here.
     */
    public ViewState resetZone(ViewState state) {
        ViewState copy = state.copy();
        copy.setTransferState(ViewVisibility.Gone);
        copy.setLatencyState(ViewVisibility.Gone);
        copy.setHeaderState(ViewVisibility.Visible);
        copy.setPingTestState(ViewVisibility.Visible);
        copy.setSpeedState(ViewVisibility.Visible);
        copy.setNetworkLevel(ViewVisibility.Gone);
        copy.setSummaryState(ViewVisibility.Visible);
        copy.setDetailsState(ViewVisibility.Visible);
        return copy;
    }

    /**
     * Transfer fades out, latency fades in and details become TransitionToVisible. showCompact is
     * the settled form. Neither method touches suite, ads, footer or download.
     */
    public ViewState completeTransition(ViewState state) {
        ViewState copy = state.copy();
        copy.setTransferState(ViewVisibility.TransitionToGone);
        copy.setLatencyState(ViewVisibility.TransitionToVisible);
        copy.setHeaderState(ViewVisibility.Gone);
        copy.setPingTestState(ViewVisibility.Gone);
        copy.setSpeedState(ViewVisibility.Gone);
        copy.setUploadState(ViewVisibility.Gone);
        copy.setConnectionState(ViewVisibility.Gone);
        copy.setNetworkLevel(ViewVisibility.TransitionToGone);
        copy.setSummaryState(ViewVisibility.Gone);
        copy.setCardState(ViewVisibility.Gone);
        copy.setDetailsState(ViewVisibility.TransitionToVisible);
        return copy;
    }

    public ViewState showCompact(ViewState state) {
        ViewState copy = state.copy();
        copy.setTransferState(ViewVisibility.Gone);
        copy.setLatencyState(ViewVisibility.Visible);
        copy.setHeaderState(ViewVisibility.Gone);
        copy.setPingTestState(ViewVisibility.Gone);
        copy.setSpeedState(ViewVisibility.Gone);
        copy.setUploadState(ViewVisibility.Gone);
        copy.setConnectionState(ViewVisibility.Gone);
        copy.setNetworkLevel(ViewVisibility.Gone);
        copy.setSummaryState(ViewVisibility.Gone);
        copy.setCardState(ViewVisibility.Gone);
        copy.setDetailsState(ViewVisibility.Visible);
        return copy;
    }

    /**
     * Sets only the pending flag.
     */
    public ViewState applyPendingFlag(ViewState state, boolean flag) {
        ViewState copy = state.copy();
        copy.setPendingFlag(flag);
        return copy;
    }

    /**
     * Differs from showCompact: it also clears loadState and hides suite, ads and footer, but
     * leaves transfer, network level and download untouched.
     */
    public ViewState showDefault(ViewState state) {
        ViewState copy = state.copy();
        copy.setLoadState(LoadableRenderer.LoadState.None);
        copy.setLatencyState(ViewVisibility.Visible);
        copy.setUploadState(ViewVisibility.Gone);
        copy.setPingTestState(ViewVisibility.Gone);
        copy.setSpeedState(ViewVisibility.Gone);
        copy.setSuiteState(ViewVisibility.Gone);
        copy.setAdsState(ViewVisibility.Gone);
        copy.setHeaderState(ViewVisibility.Gone);
        copy.setConnectionState(ViewVisibility.Gone);
        copy.setFooterState(ViewVisibility.Gone);
        copy.setSummaryState(ViewVisibility.Gone);
        copy.setCardState(ViewVisibility.Gone);
        copy.setDetailsState(ViewVisibility.Visible);
        return copy;
    }

    /**
     * These four methods change only the suite state.
     */
    public ViewState hideSecondary(ViewState state) {
        ViewState copy = state.copy();
        copy.setSuiteState(ViewVisibility.Gone);
        return copy;
    }

    public ViewState transitionSecondaryGone(ViewState state) {
        ViewState copy = state.copy();
        copy.setSuiteState(ViewVisibility.TransitionToGone);
        return copy;
    }

    public ViewState transitionSecondaryVisible(ViewState state) {
        ViewState copy = state.copy();
        copy.setSuiteState(ViewVisibility.TransitionToVisible);
        return copy;
    }

    public ViewState showSecondary(ViewState state) {
        ViewState copy = state.copy();
        copy.setSuiteState(ViewVisibility.Visible);
        return copy;
    }

    /**
     * Only header, ping test, summary and details are shown, with ping test fading in.
     * showTertiary is the settled form.
     */
    public ViewState transitionTertiary(ViewState state) {
        ViewState copy = state.copy();
        copy.setTransferState(ViewVisibility.Gone);
        copy.setLatencyState(ViewVisibility.Gone);
        copy.setHeaderState(ViewVisibility.Visible);
        copy.setPingTestState(ViewVisibility.TransitionToVisible);
        copy.setSpeedState(ViewVisibility.Gone);
        copy.setUploadState(ViewVisibility.Gone);
        copy.setConnectionState(ViewVisibility.Gone);
        copy.setNetworkLevel(ViewVisibility.Gone);
        copy.setSummaryState(ViewVisibility.Visible);
        copy.setDetailsState(ViewVisibility.Visible);
        return copy;
    }

    public ViewState showTertiary(ViewState state) {
        ViewState copy = state.copy();
        copy.setTransferState(ViewVisibility.Gone);
        copy.setLatencyState(ViewVisibility.Gone);
        copy.setHeaderState(ViewVisibility.Visible);
        copy.setPingTestState(ViewVisibility.Visible);
        copy.setSpeedState(ViewVisibility.Gone);
        copy.setUploadState(ViewVisibility.Gone);
        copy.setConnectionState(ViewVisibility.Gone);
        copy.setNetworkLevel(ViewVisibility.Gone);
        copy.setSummaryState(ViewVisibility.Visible);
        copy.setDetailsState(ViewVisibility.Visible);
        return copy;
    }


    /**
     * Download is the only Visible group and every other group is Gone. transitionQuaternaryGone
     * and hideQuaternary then change download alone.
     */
    public ViewState showQuaternary(ViewState state) {
        ViewState copy = state.copy();
        copy.setTransferState(ViewVisibility.Gone);
        copy.setLatencyState(ViewVisibility.Gone);
        copy.setHeaderState(ViewVisibility.Gone);
        copy.setPingTestState(ViewVisibility.Gone);
        copy.setSpeedState(ViewVisibility.Gone);
        copy.setSuiteState(ViewVisibility.Gone);
        copy.setAdsState(ViewVisibility.Gone);
        copy.setUploadState(ViewVisibility.Gone);
        copy.setConnectionState(ViewVisibility.Gone);
        copy.setDownloadState(ViewVisibility.Visible);
        copy.setNetworkLevel(ViewVisibility.Gone);
        copy.setFooterState(ViewVisibility.Gone);
        copy.setSummaryState(ViewVisibility.Gone);
        copy.setCardState(ViewVisibility.Gone);
        copy.setDetailsState(ViewVisibility.Gone);
        return copy;
    }

    public ViewState transitionQuaternaryGone(ViewState state) {
        ViewState copy = state.copy();
        copy.setDownloadState(ViewVisibility.TransitionToGone);
        return copy;
    }

    public ViewState hideQuaternary(ViewState state) {
        ViewState copy = state.copy();
        copy.setDownloadState(ViewVisibility.Gone);
        return copy;
    }

    /**
     * Transfer is the only Visible group. Download, loadState and pingMode are left as they were.
     */
    public ViewState showPrimary(ViewState state) {
        ViewState copy = state.copy();
        copy.setTransferState(ViewVisibility.Visible);
        copy.setLatencyState(ViewVisibility.Gone);
        copy.setHeaderState(ViewVisibility.Gone);
        copy.setPingTestState(ViewVisibility.Gone);
        copy.setSpeedState(ViewVisibility.Gone);
        copy.setSuiteState(ViewVisibility.Gone);
        copy.setAdsState(ViewVisibility.Gone);
        copy.setUploadState(ViewVisibility.Gone);
        copy.setConnectionState(ViewVisibility.Gone);
        copy.setNetworkLevel(ViewVisibility.Gone);
        copy.setFooterState(ViewVisibility.Gone);
        copy.setSummaryState(ViewVisibility.Gone);
        copy.setCardState(ViewVisibility.Gone);
        copy.setDetailsState(ViewVisibility.Gone);
        return copy;
    }

    /**
     * Same groups as showPrimary, plus loadState None and a ping count of 10.
     */
    public ViewState showPrimaryNone(ViewState state) {
        ViewState copy = state.copy();
        copy.setLoadState(LoadableRenderer.LoadState.None);
        copy.setTransferState(ViewVisibility.Visible);
        copy.setLatencyState(ViewVisibility.Gone);
        copy.setHeaderState(ViewVisibility.Gone);
        copy.setPingTestState(ViewVisibility.Gone);
        copy.setSpeedState(ViewVisibility.Gone);
        copy.setSuiteState(ViewVisibility.Gone);
        copy.setAdsState(ViewVisibility.Gone);
        copy.setUploadState(ViewVisibility.Gone);
        copy.setConnectionState(ViewVisibility.Gone);
        copy.setNetworkLevel(ViewVisibility.Gone);
        copy.setPingCount(10);
        copy.setFooterState(ViewVisibility.Gone);
        copy.setSummaryState(ViewVisibility.Gone);
        copy.setCardState(ViewVisibility.Gone);
        copy.setDetailsState(ViewVisibility.Gone);
        return copy;
    }

    /**
     * Same groups as showPrimary, plus loadState and pingMode set to None. The ping count is not
     * touched.
     */
    public ViewState resetPrimary(ViewState state) {
        ViewState copy = state.copy();
        copy.setLoadState(LoadableRenderer.LoadState.None);
        copy.setPingMode(LoadableRenderer.LoadState.None);
        copy.setTransferState(ViewVisibility.Visible);
        copy.setLatencyState(ViewVisibility.Gone);
        copy.setHeaderState(ViewVisibility.Gone);
        copy.setPingTestState(ViewVisibility.Gone);
        copy.setSpeedState(ViewVisibility.Gone);
        copy.setSuiteState(ViewVisibility.Gone);
        copy.setAdsState(ViewVisibility.Gone);
        copy.setUploadState(ViewVisibility.Gone);
        copy.setConnectionState(ViewVisibility.Gone);
        copy.setNetworkLevel(ViewVisibility.Gone);
        copy.setFooterState(ViewVisibility.Gone);
        copy.setSummaryState(ViewVisibility.Gone);
        copy.setCardState(ViewVisibility.Gone);
        copy.setDetailsState(ViewVisibility.Gone);
        return copy;
    }

    /**
     * Network level and status data are set together, so the data is stored even when the level is
     * hidden.
     */
    public ViewState hideWithFilter(ViewState state, NetworkStatus data) {
        ViewState copy = state.copy();
        copy.setNetworkLevelAndInfo(ViewVisibility.Gone, data);
        return copy;
    }

    public ViewState showWithFilter(ViewState state, NetworkStatus data) {
        ViewState copy = state.copy();
        copy.setNetworkLevelAndInfo(ViewVisibility.Visible, data);
        return copy;
    }

    public ViewState transitionWithFilterGone(ViewState state, NetworkStatus data) {
        ViewState copy = state.copy();
        copy.setNetworkLevelAndInfo(ViewVisibility.TransitionToGone, data);
        return copy;
    }

    public ViewState transitionWithFilterVisible(ViewState state, NetworkStatus data) {
        ViewState copy = state.copy();
        copy.setNetworkLevelAndInfo(ViewVisibility.TransitionToVisible, data);
        return copy;
    }

    /**
     * These four methods change only the footer state.
     */
    public ViewState hideFooter(ViewState state) {
        ViewState copy = state.copy();
        copy.setFooterState(ViewVisibility.Gone);
        return copy;
    }

    public ViewState showFooter(ViewState state) {
        ViewState copy = state.copy();
        copy.setFooterState(ViewVisibility.Visible);
        return copy;
    }

    public ViewState transitionFooterGone(ViewState state) {
        ViewState copy = state.copy();
        copy.setFooterState(ViewVisibility.TransitionToGone);
        return copy;
    }

    public ViewState transitionFooterVisible(ViewState state) {
        ViewState copy = state.copy();
        copy.setFooterState(ViewVisibility.TransitionToVisible);
        return copy;
    }

    /**
     * Latency fades out while header and summary fade in. showBasic is the settled form. Neither
     * method touches suite, ads, card, footer or download.
     */
    public ViewState transitionMixed(ViewState state) {
        ViewState copy = state.copy();
        copy.setTransferState(ViewVisibility.Gone);
        copy.setLatencyState(ViewVisibility.TransitionToGone);
        copy.setHeaderState(ViewVisibility.TransitionToVisible);
        copy.setPingTestState(ViewVisibility.Gone);
        copy.setSpeedState(ViewVisibility.Gone);
        copy.setUploadState(ViewVisibility.Gone);
        copy.setConnectionState(ViewVisibility.Gone);
        copy.setNetworkLevel(ViewVisibility.Gone);
        copy.setSummaryState(ViewVisibility.TransitionToVisible);
        copy.setDetailsState(ViewVisibility.Visible);
        return copy;
    }

    public ViewState showBasic(ViewState state) {
        ViewState copy = state.copy();
        copy.setTransferState(ViewVisibility.Gone);
        copy.setLatencyState(ViewVisibility.Gone);
        copy.setHeaderState(ViewVisibility.Visible);
        copy.setPingTestState(ViewVisibility.Gone);
        copy.setSpeedState(ViewVisibility.Gone);
        copy.setUploadState(ViewVisibility.Gone);
        copy.setConnectionState(ViewVisibility.Gone);
        copy.setNetworkLevel(ViewVisibility.Gone);
        copy.setSummaryState(ViewVisibility.Visible);
        copy.setDetailsState(ViewVisibility.Visible);
        return copy;
    }
}
