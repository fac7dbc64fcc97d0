package com.dranenor.mobile4.screens.main.internet;

import com.dranenor.mobile4.app.data.UserTestOptionsDataSource;
import com.dranenor.mobile4.app.data.networkstatus.NetworkStatusPolicy;
import com.dranenor.mobile4.app.data.survey.TestResultSurveyPolicy;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.mobile4.screens.main.PurchaseActivityListener;
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigator;
import com.dranenor.mobile4.screens.main.serverselection.ServerSelectionFragment;
import com.dranenor.mobile4.screens.main.sidemenu.request.PremiumProductsNavigator;
import com.dranenor.mobile4.useractions.SuiteActions;
import com.dranenor.mobile4.useractions.sharing.ShareResultManager;
import com.dranenor.tools.logging.EventLogger;

import org.syrario.android.speedtest.china.R;

/**
 * Routes view callbacks to the presenter, the test actions, navigation and network monitoring. The
 * navigator is the only field not fixed at construction.
 */
public class InternetViewActions {

    /**
     * Allows the view actions access to the presenter on the fragment.
     */
    private final InternetPresenter internetPresenter;
    /**
     * Allow the view actions to switch between network modes via the UI
     */
    private final NetworkModeController tabController;
    /**
     * Allows for the navigation to the premium purchase from the internet screen.
     */
    private final PremiumProductsNavigator sideMenuRequest;
    /**
     * Monitors for changes in the network
     */
    private NetworkStatusPolicy networkStatusMonitor;
    private final SuiteActions testActions;
    private final ShareResultManager sharingActions;
    private final PurchaseActivityListener mainPresenter;
    private final DisplayLayout screenHost;
    private final UserTestOptionsDataSource settings;
    private final TestResultSurveyPolicy surveyManager;

    /**
     * Set through setNavigator rather than the constructor. Until then openServerSelection does
     * nothing.
     */
    private FragmentStackNavigator navigator;

    public InternetViewActions(SuiteActions testActions, ShareResultManager sharingActions, PurchaseActivityListener mainPresenter, DisplayLayout screenHost, UserTestOptionsDataSource settings, InternetPresenter internetPresenter, TestResultSurveyPolicy surveyManager, NetworkModeController tabController, PremiumProductsNavigator sideMenuRequest, NetworkStatusPolicy networkStatusMonitor) {

        this.testActions = testActions;
        this.sharingActions = sharingActions;
        this.mainPresenter = mainPresenter;
        this.screenHost = screenHost;
        this.settings = settings;
        this.internetPresenter = internetPresenter;
        this.surveyManager = surveyManager;
        this.tabController = tabController;
        this.sideMenuRequest = sideMenuRequest;
        this.networkStatusMonitor = networkStatusMonitor;
    }

    /**
     * Clearing and test-again both reset the survey after the test action. The logged event names
     * are fixed strings.
     */
    public void onClearTapped() {
        testActions.cancelTest();
        surveyManager.hideSurvey();
        EventLogger.logEvent("tapTestClear");
    }

    /**
     * This path goes through the presenter, which writes the override and republishes connection
     * state. onPreferenceChanged instead writes only the enabled flag and resets tests and the
     * survey.
     */
    public void onSettingToggled(boolean isChecked) {
        internetPresenter.updateSetting(isChecked);
    }

    public void onTestAgainTapped() {
        testActions.restartTest();
        surveyManager.hideSurvey();
        EventLogger.logEvent("tapTestAgain");
    }

    public void onPreferenceChanged(boolean isMobileEnabled) {
        settings.onTestConnectionsCommitted(isMobileEnabled);
        testActions.cancelTest();
        surveyManager.hideSurvey();
    }

    /**
     * Only asks the main presenter for events; nothing here is reset.
     */
    public void onRefresh() {
        mainPresenter.getEvents();
    }

    /**
     * Callback for when the view pager has switched to a new page.
     */
    public void onPageSelected(int position) {
        tabController.setNetworkMode(position);
    }

    /**
     * Callback allowing the view to request for transition to the purchase screen.
     */
    public void purchaseUnlimitedServerSelection() {

        sideMenuRequest.openPremiumProducts(null);
    }

    /**
     * Callback allowing the view to request for transition to the server selection screen.
     */
    public void openServerSelection() {
        // A tap before setNavigator has supplied a navigator is ignored.
        if (navigator == null) {
            return;
        }
        ServerSelectionFragment serverSelectionFragment = ServerSelectionFragment.newInstance();
        // On the two h1004 layout buckets the server list opens as a dialog. Every other bucket
        // pushes it onto the fragment stack.
        if (this.screenHost.getLayoutBucket() == R.integer.bucket_3_h1004_port ||
                this.screenHost.getLayoutBucket() == R.integer.bucket_3_h1004_land) {
            this.navigator.showDialog(serverSelectionFragment);
        } else {
            // The pop animations mirror the push animations, so going back slides in the opposite
            // direction.
            navigator.newPushOptions(ServerSelectionFragment.newInstance())
                    .exitAnimation(R.anim.slide_out_start)
                    .enterAnimation(R.anim.slide_in_end)
                    .popEnterAnimation(R.anim.slide_in_start)
                    .popExitAnimation(R.anim.slide_out_end)
                    .push();
        }
    }

    /**
     * Callback for when the view pager has unselected an existing page.
     */
    public void onPageDeselected(int position) {
        // The deselected page's position is passed unchanged as the override.
        tabController.setNetworkOverride(position);
    }

    /**
     * Allows the view to halt network monitoring for changes.
     */
    public void stopNetworkMonitoring() {
        this.networkStatusMonitor.onStop();
    }

    /**
     * Allows the view to request startup of network monitoring.
     */
    public void startNetworkMonitoring() {
        this.networkStatusMonitor.onStart();
    }

    /**
     * Package-private. openServerSelection stays a no-op until this is called with a non-null
     * navigator.
     */
    void setNavigator(FragmentStackNavigator navigator) {
        this.navigator = navigator;
    }

}
