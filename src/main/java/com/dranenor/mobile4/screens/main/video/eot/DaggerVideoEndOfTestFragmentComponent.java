/*
 * Builds the dependency graph for the video end-of-test fragment from an app-wide component and an
 * activity component, then fills the fragment's four injected fields. The Builder collects an
 * optional module and the two required parent components, and build() passes them to the private
 * implementation. Its initialize method wires the providers in dependency order. Pass-through
 * providers ask a parent component on every get() and reject null. The interactor, presenter and
 * user-intents providers are wrapped in DoubleCheck, so each is created once per component
 * instance and reused across inject calls.
 */
package com.dranenor.mobile4.screens.main.video.eot;

import android.app.Activity;

import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.UserSuiteEngine;
import com.dranenor.mobile4.screens.main.MainViewActivityComponent;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtest.video.VideoAnalyticsManager;
import com.dranenor.speedtest.video.VideoResultShareIntentManager;
import com.dranenor.speedtest.video.VideoTestHarness;
import com.dranenor.speedtest.video.VideoTestResultManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The private constructor leaves builder() as the only way to reach the component.
 */
public final class DaggerVideoEndOfTestFragmentComponent {
    private DaggerVideoEndOfTestFragmentComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        /**
         * Optional: when it is never set, build() substitutes a new VideoEndOfTestModule.
         */
        private VideoEndOfTestModule videoEndOfTestModule;
        private AppComponent appComponent;
        private MainViewActivityComponent mainViewActivityComponent;

        /**
         * checkNotNull rejects a null argument here in the setter, so it fails before build() is
         * reached.
         */
        public Builder videoEndOfTestModule(VideoEndOfTestModule videoEndOfTestModule) {
            this.videoEndOfTestModule = Preconditions.checkNotNull(videoEndOfTestModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder mainViewActivityComponent(
                MainViewActivityComponent mainViewActivityComponent) {
            this.mainViewActivityComponent = Preconditions.checkNotNull(mainViewActivityComponent);
            return this;
        }

        /**
         * The module is defaulted first, then each parent component is checked. For example, if
         * only the activity component was set, this throws IllegalStateException with
         * AppComponent's canonical name followed by " must be set".
         */
        public VideoEndOfTestFragmentComponent build() {
            if (videoEndOfTestModule == null) {
                this.videoEndOfTestModule = new VideoEndOfTestModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (mainViewActivityComponent == null) {
                throw new IllegalStateException(MainViewActivityComponent.class.getCanonicalName() + " must be set");
            }
            return new VideoEndOfTestFragmentComponentImpl(videoEndOfTestModule, appComponent, mainViewActivityComponent);
        }
    }

    private static final class VideoEndOfTestFragmentComponentImpl implements VideoEndOfTestFragmentComponent {
        private final VideoEndOfTestFragmentComponentImpl videoEndOfTestFragmentComponentImpl = this;

        /**
         * Provider fields are assigned once in initialize; the ones built with DoubleCheck cache
         * their first result.
         */
        Provider<VideoTestResultManager> getVideoTestCombinedResultManagerProvider;

        Provider<VideoResultShareIntentManager> getVideoResultShareIntentManagerProvider;

        Provider<VideoEndOfTestInteractor> providesVideoEndOfTestInteractorProvider;

        Provider<VideoEndOfTestPresenter> providesVideoEndOfTestPresenterProvider;

        Provider<Activity> getActivityProvider;

        Provider<UserSuiteEngine> getUserSuiteEngineProvider;

        Provider<VideoTestHarness> getHarnessProvider;

        Provider<VideoAnalyticsManager> getVideoAnalyticsManagerProvider;

        Provider<VideoEndOfTestUserIntents> providesVideoEndOfTestUserIntentsProvider;

        /**
         * Kept so injectVideoEndOfTestFragment can read the engine and prompt manager straight
         * from the app component instead of through a provider field.
         */
        private final AppComponent appComponent;

        VideoEndOfTestFragmentComponentImpl(VideoEndOfTestModule videoEndOfTestModuleParam, AppComponent appComponentParam, MainViewActivityComponent mainViewActivityComponentParam) {

            this.appComponent = appComponentParam;
            initialize(videoEndOfTestModuleParam, appComponentParam, mainViewActivityComponentParam);

        }

        /**
         * Order matters because each factory captures the provider fields handed to it at
         * creation. The result and share managers must be assigned before the interactor, the
         * interactor before the presenter, and the four other inputs before user intents. Moving a
         * line above the one that assigns its input would hand a null provider to the factory.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final VideoEndOfTestModule videoEndOfTestModuleParam, final AppComponent appComponentParam, final MainViewActivityComponent mainViewActivityComponentParam) {

            this.getVideoTestCombinedResultManagerProvider = new GetVideoTestCombinedResultManagerProvider(appComponentParam);
            this.getVideoResultShareIntentManagerProvider = new GetVideoResultShareIntentManagerProvider(appComponentParam);
            // DoubleCheck memoizes, so the first get() builds the interactor and every later call,
            // including the presenter factory's, returns that same object.
            this.providesVideoEndOfTestInteractorProvider = DoubleCheck.provider(VideoEndOfTestModule_ProvidesVideoEndOfTestInteractorFactory.create(videoEndOfTestModuleParam, getVideoTestCombinedResultManagerProvider, getVideoResultShareIntentManagerProvider));
            this.providesVideoEndOfTestPresenterProvider = DoubleCheck.provider(VideoEndOfTestModule_ProvidesVideoEndOfTestPresenterFactory.create(videoEndOfTestModuleParam, providesVideoEndOfTestInteractorProvider));
            this.getActivityProvider = new GetActivityProvider(mainViewActivityComponentParam);
            this.getUserSuiteEngineProvider = new GetUserSuiteEngineProvider(appComponentParam);
            this.getHarnessProvider = new GetHarnessProvider(appComponentParam);
            this.getVideoAnalyticsManagerProvider = new GetVideoAnalyticsManagerProvider(appComponentParam);
            // The share manager provider is the same pass-through object already given to the
            // interactor factory, so both read from one appComponent accessor.
            this.providesVideoEndOfTestUserIntentsProvider = DoubleCheck.provider(VideoEndOfTestModule_ProvidesVideoEndOfTestUserIntentsFactory.create(videoEndOfTestModuleParam, getActivityProvider, getUserSuiteEngineProvider, getHarnessProvider, getVideoAnalyticsManagerProvider, getVideoResultShareIntentManagerProvider));
        }

        /**
         * Each call assigns all four fields on the given fragment. Presenter and user intents come
         * from cached providers, so two fragments injected by one component share those objects.
         */
        @Override
        public void inject(VideoEndOfTestFragment videoEndOfTestFragment) {
            injectVideoEndOfTestFragment(videoEndOfTestFragment);
        }

        @SuppressWarnings("unchecked")
        private VideoEndOfTestFragment injectVideoEndOfTestFragment(VideoEndOfTestFragment instance) {
            VideoEndOfTestFragment_MembersInjector.injectPresenter(instance, providesVideoEndOfTestPresenterProvider.get());
            VideoEndOfTestFragment_MembersInjector.injectUserIntents(instance, providesVideoEndOfTestUserIntentsProvider.get());
            // Engine and prompt manager are fetched from appComponent on every injection with no
            // caching in this class. A null from either accessor throws NullPointerException with
            // the given message.
            VideoEndOfTestFragment_MembersInjector.injectTestEngine(instance, Preconditions.checkNotNull(appComponent.getUserSuiteEngine(), "Cannot return null from a non-@Nullable component method"));
            VideoEndOfTestFragment_MembersInjector.injectFeedbackPromptManager(instance, Preconditions.checkNotNull(appComponent.getVideoEndOfTestPromptManager(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Pass-through providers hold one parent component each and forward get() to one accessor
         * without caching, so any scoping is decided by the parent.
         */
        private static final class GetVideoTestCombinedResultManagerProvider implements Provider<VideoTestResultManager> {
            private final AppComponent appComponent;

            GetVideoTestCombinedResultManagerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VideoTestResultManager get() {
                return Preconditions.checkNotNull(appComponent.getVideoTestCombinedResultManager(), "Cannot return null from a non-@Nullable component method");
            }
        }

        private static final class GetVideoResultShareIntentManagerProvider implements Provider<VideoResultShareIntentManager> {
            private final AppComponent appComponent;

            GetVideoResultShareIntentManagerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VideoResultShareIntentManager get() {
                // The accessor used here is videoShareStore(), not a method named after the
                // returned type.
                return Preconditions.checkNotNull(appComponent.videoShareStore(), "Cannot return null from a non-@Nullable component method");
            }
        }

        private static final class GetActivityProvider implements Provider<Activity> {
            private final MainViewActivityComponent mainViewActivityComponent;

            GetActivityProvider(MainViewActivityComponent mainViewActivityComponent) {
                this.mainViewActivityComponent = mainViewActivityComponent;
            }

            @Override
            public Activity get() {
                // The activity is resolved only when get() runs, which is when the user-intents
                // provider first builds its object, not when the component is constructed.
                return Preconditions.checkNotNull(mainViewActivityComponent.getActivity(), "Cannot return null from a non-@Nullable component method");
            }
        }

        private static final class GetUserSuiteEngineProvider implements Provider<UserSuiteEngine> {
            private final AppComponent appComponent;

            GetUserSuiteEngineProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public UserSuiteEngine get() {
                return Preconditions.checkNotNull(appComponent.getUserSuiteEngine(), "Cannot return null from a non-@Nullable component method");
            }
        }

        private static final class GetHarnessProvider implements Provider<VideoTestHarness> {
            private final AppComponent appComponent;

            GetHarnessProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VideoTestHarness get() {
                return Preconditions.checkNotNull(appComponent.getHarness(), "Cannot return null from a non-@Nullable component method");
            }
        }

        private static final class GetVideoAnalyticsManagerProvider implements Provider<VideoAnalyticsManager> {
            private final AppComponent appComponent;

            GetVideoAnalyticsManagerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VideoAnalyticsManager get() {
                return Preconditions.checkNotNull(appComponent.getVideoAnalyticsManager(), "Cannot return null from a non-@Nullable component method");
            }
        }
    }
}
