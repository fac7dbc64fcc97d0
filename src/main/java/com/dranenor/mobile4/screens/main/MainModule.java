package com.dranenor.mobile4.screens.main;

import android.app.Activity;
import android.content.Context;

import com.dranenor.commoncardsframework.speedtest.SpeedTestState;
import com.dranenor.framework.Lifecycle;
import com.dranenor.framework.LifecycleListeners;
import com.dranenor.framework.di.Injectable;
import com.dranenor.mobile4.app.CardsSource;
import com.dranenor.mobile4.app.ScreenSizeChecker;
import com.dranenor.mobile4.app.UserSuiteController;
import com.dranenor.mobile4.app.analytics.AnalyticsTracker;
import com.dranenor.mobile4.app.userprompt.view.PromptViewDialogBuilderFactory;
import com.dranenor.mobile4.app.userprompt.view.UserPromptBuilderFactory;
import com.dranenor.mobile4.screens.DialogFactory;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.mobile4.screens.IntentFactory;
import com.dranenor.mobile4.screens.main.maininternet.delegates.SpeedTestActionsDelegate;
import com.dranenor.mobile4.screens.main.navigation.video.VideoNavigationBinder;
import com.dranenor.mobile4.screens.main.navigation.video.VideoNavigationBinding;
import com.dranenor.mobile4.screens.main.navigation.video.VideoNavigator;
import com.dranenor.mobile4.screens.main.navigation.video.VideoTestNavigator;
import com.dranenor.mobile4.useractions.SpeedTestUserActions;
import com.dranenor.mobile4.useractions.UserActions;
import com.dranenor.mobile4.useractions.sharing.ShareLauncher;
import com.dranenor.speedtest.app.userprompt.PromptFeed;
import com.dranenor.speedtest.app.userprompt.UpgradePromptPresenter;
import com.dranenor.speedtest.app.userprompt.view.PromptView;
import com.dranenor.speedtest.app.userprompt.view.PromptViewFactory;
import com.dranenor.speedtest.video.VideoTestHarness;
import com.dranenor.speedtest.video.VideoTestReporter;
import com.dranenor.speedtestengine.ScreenSizePreferences;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.view.viewscope.ViewScopeRegistry;

import dagger.Module;

/**
 * Bindings tied to one AppCompatActivity, which is handed out both as Activity and as
 * FragmentActivity.
 */
@Module
public class MainModule {

    private final androidx.appcompat.app.AppCompatActivity activity;

    public MainModule(androidx.appcompat.app.AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the same instance as provideFragmentActivity; only the declared type differs.
     */
    @Injectable
    protected Activity provideActivity() {
        return activity;
    }

    @Injectable
    protected androidx.fragment.app.FragmentActivity provideFragmentActivity() {
        return activity;
    }

    @Injectable
    protected UserActions provideUserActions(
            UserSuiteController suiteController,
            Activity activity,
            RenderableLayer<MainRenderable> stateStream
    ) {
        return new SpeedTestUserActions(
                suiteController);
    }

    /**
     * SpeedTestState is served by SpeedTestActionsDelegate, built from the suite controller and
     * share launcher.
     */
    @Injectable
    public SpeedTestState provideSpeedTestCards(UserSuiteController suiteController, ShareLauncher sharing) {
        return new SpeedTestActionsDelegate(
                suiteController,
                sharing);
    }

    @Injectable
    public MainView.FragmentFactory provideViewLayer() {
        return new MainTabFactory();
    }

    @Injectable
    public MainView.MainEventListener provideViewCallbacks(MainView.MainPresenter presenter) {
        return new MainPresenter(presenter);
    }

    @Injectable
    public UpgradePromptPresenter provideUserPrompt(PromptFeed userPrompts, PromptView promptView) {
        return new UpgradePromptPresenter(userPrompts, promptView);
    }

    /**
     * Uses the activity's support FragmentManager. New builder factories are created on every
     * call.
     */
    @Injectable
    public PromptView provideUserPromptView(androidx.fragment.app.FragmentActivity activity) {
        UserPromptBuilderFactory builderFactory = new UserPromptBuilderFactory();
        return new PromptViewFactory(
                activity.getSupportFragmentManager(),
                builderFactory,
                new PromptViewDialogBuilderFactory()
        );
    }

    @Injectable
    protected ShareLauncher provideSharingActions(
            Activity activity,
            SpeedTestHandler speedTestHandler,
            IntentFactory intentFactory,
            DialogFactory dialogFactory,
            AnalyticsTracker analyticsTracker) {
        return new ShareLauncher(activity, speedTestHandler, intentFactory, dialogFactory, analyticsTracker);
    }

    @Injectable
    protected CardsSource provideDataSource(RenderableLayer<MainRenderable> stateStream) {
        return null;
    }

    /**
     * Resources come from the given Context, not the held activity. A new ScreenSizePreferences is
     * created on every call.
     */
    @Injectable
    protected ScreenSizeChecker provideScreenResources(Context context, DialogFactory navigator, DisplayLayout displayLayout) {
        return new ScreenSizeChecker(context.getResources(), navigator, new ScreenSizePreferences(),
                displayLayout);
    }

    /**
     * Returns a new, empty registry on every call.
     */
    @Injectable
    public LifecycleListeners<Lifecycle> provideCallbackRegistry() {
        return new LifecycleListeners<>();
    }

    @Injectable
    public VideoNavigationBinding provideVideoNavigationPresenter(
            VideoNavigator navigator,
            VideoTestReporter reporter) {
        return new VideoNavigationBinder(navigator, reporter);
    }

    @Injectable
    public VideoNavigator provideVideoNavigator(VideoTestHarness harness) {
        return new VideoTestNavigator(harness);
    }

    /**
     * Bucket detection runs in the DisplayLayout constructor, so each call re-reads the activity's
     * current resources.
     */
    @Injectable
    public DisplayLayout provideDisplayLayout() {
        return new DisplayLayout(activity.getResources());
    }

    /**
     * Returns a new registry on every call.
     */
    @Injectable
    protected ViewScopeRegistry provideViewScope() {
        return new ViewScopeRegistry();
    }

}
