package com.dranenor.mobile4.screens.main.tools;

import com.dranenor.speedtest.app.Tab;
import com.dranenor.speedtest.app.TabSelectionStatePublisher;

/**
 * Reports the picked tool as the main screen's tab selection: Coverage is the coverage tab, Live
 * the VPN tab. Picks arriving while the page is stopped are dropped.
 */
final class ToolsPresenterImpl implements ToolsContract.ToolsPresenter {
    private final TabSelectionStatePublisher tabSelection;
    private boolean started;

    ToolsPresenterImpl(TabSelectionStatePublisher tabSelection) {
        this.tabSelection = tabSelection;
    }

    @Override
    public void start() {
        started = true;
    }

    @Override
    public void stop() {
        started = false;
    }

    @Override
    public void onCoverageSelected() {
        if (started) {
            tabSelection.onTabSelected(Tab.Coverage.INSTANCE);
        }
    }

    @Override
    public void onLiveSelected() {
        if (started) {
            tabSelection.onTabSelected(Tab.Vpn.INSTANCE);
        }
    }
}
