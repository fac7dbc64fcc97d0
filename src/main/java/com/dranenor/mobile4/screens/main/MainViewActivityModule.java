/*
 * Supplies the main screen's activity-scoped objects, many built from the AppCompatActivity stored
 * by the constructor. That one owner is returned as both Activity and FragmentActivity, so
 * bindings that ask for either get the same object. Several products feed others: the
 * FragmentActivity yields the prompt view factory, which feeds the activity feed client, the share
 * manager feeds the speedtest delegate, and the video navigator feeds the nav-host binding
 * manager. With @ActivityScope, each method's result is shared within one component.
 */
package com.dranenor.mobile4.screens.main;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.dranenor.commoncardsframework.speedtest.SpeedtestDelegate;
import com.dranenor.framework.ComponentScopeMixin;
import com.dranenor.framework.ScopedComponent;
import com.dranenor.framework.di.ActivityScope;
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
import com.dranenor.mobile4.screens.main.navigation.video.VideoNavHostBindingManager;
import com.dranenor.mobile4.screens.main.navigation.video.VideoNavHostBindingManagerImpl;
import com.dranenor.mobile4.screens.main.navigation.video.VideoNavigator;
import com.dranenor.mobile4.screens.main.navigation.video.VideoNavigatorImpl;
import com.dranenor.mobile4.useractions.SuiteActions;
import com.dranenor.mobile4.useractions.SuiteActionsImpl;
import com.dranenor.mobile4.useractions.sharing.ShareResultManager;
import com.dranenor.speedtest.app.userprompt.ActivityFeedClient;
import com.dranenor.speedtest.app.userprompt.UserPromptFeed;
import com.dranenor.speedtest.app.userprompt.view.PromptViewFactory;
import com.dranenor.speedtest.app.userprompt.view.PromptViewFactoryStandard;
import com.dranenor.speedtest.video.VideoAnalyticsManager;
import com.dranenor.speedtest.video.VideoTestHarness;
import com.dranenor.speedtestengine.SettingsDbShim;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.view.viewscope.ViewScopeRegistry;

@dagger.Module
public class MainViewActivityModule {

    /**
     * Held for the module's whole life, so a module or component kept past the activity keeps it
     * reachable.
     */
    private final AppCompatActivity mOwner;

    public MainViewActivityModule(AppCompatActivity owner) {
        mOwner = owner;
    }

    /**
     * The delegate receives the scoped ShareResultManager from providesTestResultShareUtils, so
     * sharing through the delegate and sharing elsewhere in this graph use one manager.
     */
    @ActivityScope
    public SpeedtestDelegate provideSpeedtestDelegate(UserSuiteEngine userSuiteEngine,
                                                      ShareResultManager shareResultManager) {
        return new SpeedtestDelegateImpl(userSuiteEngine, shareResultManager);
    }

    /**
     * Returns the owner itself; providesFragmentActivity returns the same object under another
     * type.
     */
    @ActivityScope
    protected Activity providesActivity() {
        return mOwner;
    }

    @ActivityScope
    public ActivityFeedClient providesActivityFeedClient(UserPromptFeed feed, PromptViewFactory viewFactory) {
        return new ActivityFeedClient(feed, viewFactory);
    }

    /**
     * Creates a new mixin; the scope makes all requesters in one graph share it.
     */
    @ActivityScope
    public ComponentScopeMixin<ScopedComponent> providesComponentScopeMixin() {
        return new ComponentScopeMixin<>();
    }

    /**
     * Built from the owner's own Resources object rather than from the injected Context.
     */
    @ActivityScope
    public DisplayLayout providesDisplayLayout() {
        return new DisplayLayout(mOwner.getResources());
    }

    @ActivityScope
    protected FragmentActivity providesFragmentActivity() {
        return mOwner;
    }

    @ActivityScope
    public MainView.NavigationAdapter providesMainView_NavigationAdapter() {
        return new MainViewNavigationAdapter();
    }

    @ActivityScope
    public MainView.Presenter providesMainView_Presenter(MainView.Interactor interactor) {
        return new MainViewPresenterImpl(interactor);
    }

    /**
     * Uses the support fragment manager of the injected FragmentActivity, which is this module's
     * owner, so prompt views are managed by this activity. The builder factory and the animator
     * are new objects handed to the returned factory.
     */
    @ActivityScope
    public PromptViewFactory providesPromptViewFactory(FragmentActivity fragmentActivity) {
        UserPromptBuilderFactory dialogBuilderFactory = new UserPromptBuilderFactory();
        return new PromptViewFactoryStandard(fragmentActivity.getSupportFragmentManager(), dialogBuilderFactory, new PromptViewAnimatorImpl());
    }

    @ActivityScope
    protected ScenarioDriver providesScenarioDriver(RenderableLayer<RSApp> renderableLayer) {
        return null;
    }

    /**
     * Creates its own SettingsDbShim instead of taking one from the graph; the scope limits this
     * to one per component.
     */
    @ActivityScope
    protected SmallScreenChecker providesSmallScreenChecker(Context context, AlertManagerHelper alertManagerHelper, DisplayLayout displayLayout) {
        return new SmallScreenChecker(context.getResources(), alertManagerHelper, new SettingsDbShim(), displayLayout);
    }

    @ActivityScope
    protected SuiteActions providesSuiteActions(UserSuiteEngine userSuiteEngine, Activity activity, RenderableLayer<RSApp> renderableLayer) {
        return new SuiteActionsImpl(userSuiteEngine);
    }

    /**
     * Every input of the share manager comes from the graph, including the owner as Activity.
     */
    @ActivityScope
    protected ShareResultManager providesTestResultShareUtils(Activity activity, SpeedTestHandler speedtestHandler, IntentFactory intentFactory, AlertManagerHelper alertManagerHelper, PersonalBestAnalytics personalBestAnalytics) {
        return new ShareResultManager(activity, speedtestHandler, intentFactory, alertManagerHelper, personalBestAnalytics);
    }

    /**
     * Takes the scoped navigator from providesVideoNavigator, so both objects work with the same
     * navigator.
     */
    @ActivityScope
    public VideoNavHostBindingManager providesVideoNavigationAdapter(VideoNavigator videoNavigator, VideoAnalyticsManager videoAnalyticsManager) {
        return new VideoNavHostBindingManagerImpl(videoNavigator, videoAnalyticsManager);
    }

    @ActivityScope
    public VideoNavigator providesVideoNavigator(VideoTestHarness videoTestHarness) {
        return new VideoNavigatorImpl(videoTestHarness);
    }

    /**
     * A new registry, shared through the scope by every user in this graph.
     */
    @ActivityScope
    protected ViewScopeRegistry providesViewScope() {
        return new ViewScopeRegistry();
    }
}
