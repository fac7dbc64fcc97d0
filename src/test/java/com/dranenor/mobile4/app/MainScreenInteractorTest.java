/*
 * Checks the two tab streams MainScreenInteractor exposes. observeServerSelection follows the
 * bottom bar's navigation manager, and observeServerList follows TabSelectionStateManager. Only
 * these two collaborators are real; the other constructor arguments are null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.interactor.MainScreenInteractor;
import com.dranenor.mobile4.screens.main.navigation.TabBarNavigationManagerImpl;
import com.dranenor.speedtest.app.AnalyticsOption;
import com.dranenor.speedtest.app.Tab;
import com.dranenor.speedtest.app.TabSelectionStateManager;

import io.reactivex.observers.TestObserver;

import org.junit.Test;

/** The main presenter's two tab streams: bottom-bar selections and the screens' tab reports. */
public class MainScreenInteractorTest {

    @Test
    public void tabSelectionsReachThePresenterAsTabPositions() {
        TabSelectionStateManager tabs = new TabSelectionStateManager();
        MainScreenInteractor interactor = new MainScreenInteractor(null, null, null, tabs, null, null,
                null, null, null, new TabBarNavigationManagerImpl(new Navigator()));
        TestObserver<AnalyticsOption> bottomBar = interactor.observeServerSelection().test();
        TestObserver<AnalyticsOption> screens = interactor.observeServerList().test();

        // onTabSelected is called on the class, not on the manager passed to the interactor, so
        // the selection reaches the interactor through state the class shares.
        TabBarNavigationManagerImpl.onTabSelected(2);
        tabs.onTabSelected(Tab.Video.INSTANCE);

        // Position 2 arrives as OptionC and the Video tab as OptionB; assertValuesOnly also rules
        // out any extra value, completion or error.
        bottomBar.assertValuesOnly(AnalyticsOption.OptionC.INSTANCE);
        screens.assertValuesOnly(AnalyticsOption.OptionB.INSTANCE);
    }
}
