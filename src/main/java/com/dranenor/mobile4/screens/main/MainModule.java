/*
 * Builds the main screen's objects for the component graph. Most methods are annotated @Injectable
 * and construct a fresh object from their parameters on every call. The module holds one
 * AppCompatActivity, and provideActivity, provideFragmentActivity and provideDisplayLayout derive
 * from it. The activity therefore has to be the live host activity of the screen when the module
 * is created.
 */
package com.dranenor.mobile4.screens.main;

import android.app.Activity;
import android.content.Context;

import com.dranenor.commoncardsframework.speedtest.SpeedtestDelegate;
import com.dranenor.framework.Lifecycle;
import com.dranenor.framework.LifecycleListeners;
import com.dranenor.framework.di.Injectable;
import com.dranenor.mobile4.app.ScenarioDriver;
import com.dranenor.mobile4.app.SmallScreenChecker;
import com.dranenor.mobile4.app.UserSuiteEngine;
import com.dranenor.mobile4.app.analytics.PersonalBestAnalytics;
import com.dranenor.mobile4.app.userprompt.view.PromptViewAnimatorImpl;
import com.dranenor.mobile4.app.userprompt.view.UserPromptBuilderFactory;
import com.dranenor.mobile4.screens.AlertManagerHelper;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.mobile4.screens.IntentFactory;
import com.dranenor.mobile4.screens.main.maininternet.delegates.SpeedtestDelegateImpl;
import com.dranenor.mobile4.screens.main.navigation.video.VideoNavigationBinder;
import com.dranenor.mobile4.screens.main.navigation.video.VideoNavHostBindingManager;
import com.dranenor.mobile4.screens.main.navigation.video.VideoNavigator;
import com.dranenor.mobile4.screens.main.navigation.video.VideoTestNavigator;
import com.dranenor.mobile4.useractions.SuiteActionsImpl;
import com.dranenor.mobile4.useractions.SuiteActions;
import com.dranenor.mobile4.useractions.sharing.ShareResultManager;
import com.dranenor.speedtest.app.userprompt.UserPromptFeed;
import com.dranenor.speedtest.app.userprompt.UpgradePromptPresenter;
import com.dranenor.speedtest.app.userprompt.view.PromptViewFactory;
import com.dranenor.speedtest.app.userprompt.view.PromptViewFactoryStandard;
import com.dranenor.speedtest.video.VideoTestHarness;
import com.dranenor.speedtest.video.VideoAnalyticsManager;
import com.dranenor.speedtestengine.SettingsDbShim;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.view.viewscope.ViewScopeRegistry;

import dagger.Module;

@Module
public class MainModule {

    /**
     * The single activity passed in at construction. The activity-returning methods and
     * provideDisplayLayout all read it, so they share one object.
     */
    private final androidx.appcompat.app.AppCompatActivity activity;

    public MainModule(androidx.appcompat.app.AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the held activity typed as Activity. provideFragmentActivity returns the same object
     * typed as FragmentActivity.
     */
    @Injectable
    protected Activity provideActivity() {
        return activity;
    }

    @Injectable
    protected androidx.fragment.app.FragmentActivity provideFragmentActivity() {
        return activity;
    }

    /**
     * Builds a new SuiteActionsImpl that wraps the suite controller.
     */
    @Injectable
    protected SuiteActions provideUserActions(
            UserSuiteEngine suiteController,
            Activity activity,
            RenderableLayer<RSApp> stateStream
    ) {
        return new SuiteActionsImpl(
                suiteController);
    }

    /**
     * The delegate combines the suite engine with the sharing manager, which provideSharingActions
     * builds.
     */
    @Injectable
    public SpeedtestDelegate provideSpeedTestCards(UserSuiteEngine suiteController, ShareResultManager sharing) {
        return new SpeedtestDelegateImpl(
                suiteController,
                sharing);
    }

    /**
     * Returns a new MainTabFactory as the view layer's fragment factory.
     */
    @Injectable
    public MainView.FragmentFactory provideViewLayer() {
        return new MainTabFactory();
    }

    /**
     * Wraps the injected MainView.MainPresenter in a new MainPresenter, which serves as the view's
     * event listener.
     */
    @Injectable
    public MainView.MainEventListener provideViewCallbacks(MainView.MainPresenter presenter) {
        return new MainPresenter(presenter);
    }

    @Injectable
    public UpgradePromptPresenter provideUserPrompt(UserPromptFeed userPrompts, PromptViewFactory promptView) {
        return new UpgradePromptPresenter(userPrompts, promptView);
    }

    /**
     * The prompt view factory uses the activity's support fragment manager. It gets a new builder
     * factory and animator on every call.
     */
    @Injectable
    public PromptViewFactory provideUserPromptView(androidx.fragment.app.FragmentActivity activity) {
        UserPromptBuilderFactory builderFactory = new UserPromptBuilderFactory();
        return new PromptViewFactoryStandard(
                activity.getSupportFragmentManager(),
                builderFactory,
                new PromptViewAnimatorImpl()
        );
    }

    /**
     * Passes its five dependencies straight to the ShareResultManager constructor, in the same
     * order.
     */
    @Injectable
    protected ShareResultManager provideSharingActions(
            Activity activity,
            SpeedTestHandler speedTestHandler,
            IntentFactory intentFactory,
            AlertManagerHelper dialogFactory,
            PersonalBestAnalytics analyticsTracker) {
        return new ShareResultManager(activity, speedTestHandler, intentFactory, dialogFactory, analyticsTracker);
    }

    @Injectable
    protected ScenarioDriver provideDataSource(RenderableLayer<RSApp> stateStream) {
        return null;
    }

    /**
     * Reads resources from the given context and creates a new SettingsDbShim for each checker.
     */
    @Injectable
    protected SmallScreenChecker provideScreenResources(Context context, AlertManagerHelper navigator, DisplayLayout displayLayout) {
        return new SmallScreenChecker(context.getResources(), navigator, new SettingsDbShim(),
                displayLayout);
    }

    /**
     * A fresh registry every call. Callers that need to share one must keep the returned instance.
     */
    @Injectable
    public LifecycleListeners<Lifecycle> provideCallbackRegistry() {
        return new LifecycleListeners<>();
    }

    /**
     * Binds the video navigator and analytics reporter together in a VideoNavigationBinder.
     */
    @Injectable
    public VideoNavHostBindingManager provideVideoNavigationPresenter(
            VideoNavigator navigator,
            VideoAnalyticsManager reporter) {
        return new VideoNavigationBinder(navigator, reporter);
    }

    /**
     * The navigator drives video tests through the given harness.
     */
    @Injectable
    public VideoNavigator provideVideoNavigator(VideoTestHarness harness) {
        return new VideoTestNavigator(harness);
    }

    /**
     * Each call builds a new DisplayLayout, so bucket detection reruns against the activity's
     * current resources.
     */
    @Injectable
    public DisplayLayout provideDisplayLayout() {
        return new DisplayLayout(activity.getResources());
    }

    /**
     * Returns a new, empty ViewScopeRegistry on each call.
     */
    @Injectable
    protected ViewScopeRegistry provideViewScope() {
        return new ViewScopeRegistry();
    }

}
