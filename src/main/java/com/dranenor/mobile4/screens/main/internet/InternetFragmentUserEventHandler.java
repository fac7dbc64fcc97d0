/*
 * Turns the internet test screen's user actions into calls on the collaborators passed to the
 * constructor. Test start, restart and cancel go to SuiteActions, and survey visibility goes to
 * TestResultSurveyPolicy. Share, purchase, details, unit, scale and connection-mode choices each
 * go to their own handler. Cancel and restart also log an O2EventLog event, and all three test
 * controls hide the survey after acting on the test. Server selection needs a
 * FragmentStackNavigator that is set separately after construction, and the view's visibility
 * callbacks start and stop the network status policy.
 */
package com.dranenor.mobile4.screens.main.internet;

import com.dranenor.mobile4.app.data.UserTestOptionsDataSource;
import com.dranenor.mobile4.app.data.networkstatus.NetworkStatusPolicy;
import com.dranenor.mobile4.app.data.survey.TestResultSurveyPolicy;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.mobile4.screens.main.PurchaseManagerActivityWrapper;
import com.dranenor.mobile4.screens.main.maininternet.delegates.ShareScreen;
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigator;
import com.dranenor.mobile4.screens.main.serverselection.ServerSelectionFragment;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestUserIntents;
import com.dranenor.mobile4.useractions.SuiteActions;
import com.dranenor.mobile4.useractions.sharing.ShareResultManager;
import com.dranenor.tools.logging.O2EventLog;

import org.syrario.android.speedtest.china.R;

/**
 * Keeps no state beyond its collaborators and the late-set navigator, so each handler is a direct
 * forward with at most a log event added.
 */
public class InternetFragmentUserEventHandler {

    private final SuiteActions mSuiteActions;
    private final ShareResultManager mShareResultManager;
    private final PurchaseManagerActivityWrapper mPurchaseManagerActivityWrapper;
    private final DisplayLayout mDisplayLayout;
    private final UserTestOptionsDataSource mUserTestOptionsDataSource;
    private final InternetFragmentConnectionModeHandler mConnectionModeHandler;
    private final TestResultSurveyPolicy mTestResultSurveyPolicy;
    private final VpnDataUsageDisclaimerManager mVpnDataUsageDisclaimerManager;
    private final InternetFragmentUnitsAndScaleHandler mUnitsAndScaleHandler;
    private final SideMenuRequestUserIntents mSideMenuUserIntents;
    private NetworkStatusPolicy mNetworkStatusPolicy;

    /**
     * Stays null until setFragmentStackNavigator is called, and onServerHostClicked checks for
     * that before using it.
     */
    private FragmentStackNavigator mFragmentStackNavigator;

    public InternetFragmentUserEventHandler(SuiteActions suiteActions,
            ShareResultManager shareResultManager,
            PurchaseManagerActivityWrapper purchaseManagerActivityWrapper,
            DisplayLayout displayLayout,
            UserTestOptionsDataSource userTestOptionsDataSource,
            InternetFragmentConnectionModeHandler connectionModeHandler,
            TestResultSurveyPolicy testResultSurveyPolicy,
            VpnDataUsageDisclaimerManager vpnDataUsageDisclaimerManager,
            InternetFragmentUnitsAndScaleHandler unitsAndScaleHandler,
            SideMenuRequestUserIntents sideMenuUserIntents,
            NetworkStatusPolicy networkStatusPolicy) {
        mSuiteActions = suiteActions;
        mShareResultManager = shareResultManager;
        mPurchaseManagerActivityWrapper = purchaseManagerActivityWrapper;
        mDisplayLayout = displayLayout;
        mUserTestOptionsDataSource = userTestOptionsDataSource;
        mConnectionModeHandler = connectionModeHandler;
        mTestResultSurveyPolicy = testResultSurveyPolicy;
        mVpnDataUsageDisclaimerManager = vpnDataUsageDisclaimerManager;
        mUnitsAndScaleHandler = unitsAndScaleHandler;
        mSideMenuUserIntents = sideMenuUserIntents;
        mNetworkStatusPolicy = networkStatusPolicy;
    }

    /**
     * Cancels the running test first, then hides the survey, then records tapTestClear.
     */
    public void onCancelButton() {
        mSuiteActions.cancelTest();
        mTestResultSurveyPolicy.hideSurvey();
        O2EventLog.addEvent("tapTestClear");
    }

    public void onConnectionModeSelected(boolean useWifi) {
        mConnectionModeHandler.onConnectionModeSelected(useWifi);
    }

    public void onDetailedResults() {
        mSideMenuUserIntents.openCurrentTestResultsDetails();
    }

    public void onGoAgainButton() {
        mSuiteActions.restartTest();
        mTestResultSurveyPolicy.hideSurvey();
        O2EventLog.addEvent("tapTestAgain");
    }

    /**
     * The flag is handed to the options source as committed before startTest runs, so the
     * connection choice is recorded ahead of the test. Unlike cancel and restart, this path logs
     * no event.
     */
    public void onGoButton(boolean mobileNetworkAvailable) {
        mUserTestOptionsDataSource.onTestConnectionsCommitted(mobileNetworkAvailable);
        mSuiteActions.startTest();
        mTestResultSurveyPolicy.hideSurvey();
    }

    public void onPurchaseFlowRequested() {
        mPurchaseManagerActivityWrapper.startPurchaseFlow();
    }

    public void onScaleSelected(int id) {
        mUnitsAndScaleHandler.onScaleSelected(id);
    }

    public void onServerHostClicked() {
        // Covers the gap between construction and setFragmentStackNavigator: a tap in that gap is
        // dropped silently rather than throwing.
        if (mFragmentStackNavigator == null) {
            return;
        }
        final ServerSelectionFragment fragment = ServerSelectionFragment.newInstance();

        // The layout bucket is compared with the portrait and landscape bucket_3_h1004 resource
        // ids. A match on either shows server selection as a dialog, and any other bucket pushes
        // it onto the fragment stack with slide animations.
        if (mDisplayLayout.getLayoutBucket() == R.integer.bucket_3_h1004_port
                || mDisplayLayout.getLayoutBucket() == R.integer.bucket_3_h1004_land) {
            mFragmentStackNavigator.showDialog(fragment);
        } else {
            // Server view slides out to left to reveal server selection
            // Server View is popped from stack and animates out to right and in from left
            mFragmentStackNavigator.newPushOptions(ServerSelectionFragment.newInstance())
                    .exitAnimation(R.anim.slide_out_start)
                    .enterAnimation(R.anim.slide_in_end)
                    .popEnterAnimation(R.anim.slide_in_start)
                    .popExitAnimation(R.anim.slide_out_end)
                    .push();
        }
    }

    public void onShareButton() {
        mShareResultManager.shareCurrentResult(ShareScreen.EOT);
    }

    public void onSurveyShown(String surveyName) {
        mTestResultSurveyPolicy.onSurveyShown(surveyName);
    }

    public void onUnitSelected(int id) {
        mUnitsAndScaleHandler.onUnitSelected(id);
    }

    /**
     * Pairs with onViewVisible, where each hide stops the network status policy and each show
     * starts it again, so the two should be called in matching pairs.
     */
    public void onViewHidden() {
        mNetworkStatusPolicy.onStop();
    }

    public void onViewVisible() {
        mNetworkStatusPolicy.onStart();
    }

    /**
     * Only the dismissal is forwarded here, and nothing in this class shows the disclaimer.
     */
    public void onVpnUsageDataDisclaimerDismissed() {
        mVpnDataUsageDisclaimerManager.setSpeedtestDismissedAlready();
    }

    /**
     * This setter is package-private, so only code in this package can supply the navigator.
     * Calling it again replaces the navigator, and passing null makes onServerHostClicked a no-op
     * again.
     */
    void setFragmentStackNavigator(FragmentStackNavigator fragmentStackNavigator) {
        mFragmentStackNavigator = fragmentStackNavigator;
    }

}
