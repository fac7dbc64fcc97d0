/*
 * Assembles the injector for VideoEndOfTestFragment from a VideoEotModule, the app-wide
 * AppComponent and the MainViewActivityComponent. Builder collects these, and build checks them
 * and returns a VideoEndOfTestComponentImpl. Its initialize chains the factories: the interactor
 * feeds the presenter, and the handler takes the activity, the app services and the share manager.
 * inject then writes four fields into the fragment through VideoEndOfTestFragmentMembersInjector's
 * static setters. The interactor, presenter and handler are cached per component, while the engine
 * and prompt manager are fetched from AppComponent on each inject.
 */
package com.dranenor.mobile4.screens.main.video.eot;

import android.app.Activity;

import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.UserSuiteEngine;
import com.dranenor.mobile4.screens.main.MainViewActivityComponent;
import com.dranenor.speedtest.video.VideoTestResultManager;
import com.dranenor.speedtest.video.VideoResultShareIntentManager;
import com.dranenor.speedtest.video.VideoTestHarness;
import com.dranenor.speedtest.video.VideoAnalyticsManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VideoEndOfTestComponent {
    private VideoEndOfTestComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Setters may be called in any order and more than once; the last value set wins.
     */
    public static final class Builder {
        private VideoEotModule videoEotModule;

        private AppComponent appComponent;

        private MainViewActivityComponent activityComponent;

        private Builder() {
        }

        public Builder videoEotModule(VideoEotModule videoEotModule) {
            // checkNotNull throws NullPointerException at once, so a null module never reaches
            // build; leaving the module unset instead gets a default one.
            this.videoEotModule = Preconditions.checkNotNull(videoEotModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder activityComponent(MainViewActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        /**
         * Example: builder().appComponent(a).activityComponent(m).build() works with a new
         * VideoEotModule, while leaving out activityComponent makes checkBuilderRequirement throw
         * IllegalStateException naming MainViewActivityComponent.
         */
        public VideoEndOfTestFragmentComponent build() {
            if (videoEotModule == null) {
                this.videoEotModule = new VideoEotModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(activityComponent, MainViewActivityComponent.class);
            return new VideoEndOfTestComponentImpl(videoEotModule, appComponent, activityComponent);
        }
    }

    /**
     * Holds the wiring for one built injector. AppComponent and MainViewActivityComponent are reached only
     * through the small providers below, which ask them again on every get().
     */
    private static final class VideoEndOfTestComponentImpl implements VideoEndOfTestFragmentComponent {
        private final VideoEndOfTestComponentImpl selfComponent = this;

        /**
         * Kept after initialize because injectFragment reads the engine and prompt manager from it
         * directly.
         */
        private final AppComponent appComponent;

        private Provider<VideoTestResultManager> videoResultsRepositoryProvider;

        private Provider<VideoResultShareIntentManager> videoServiceProvider;

        private Provider<VideoEndOfTestInteractor> presenterProvider;

        private Provider<VideoEndOfTestPresenter> viewProvider;

        private Provider<VideoEndOfTestUserIntents> handlerProvider;

        private Provider<Activity> activityProvider;

        private Provider<UserSuiteEngine> userSuiteControllerProvider;

        private Provider<VideoTestHarness> testHarnessProvider;

        private Provider<VideoAnalyticsManager> reporterProvider;

        VideoEndOfTestComponentImpl(VideoEotModule videoEotModule, AppComponent appComponent,
                                    MainViewActivityComponent activityComponent) {
            this.appComponent = appComponent;
            initialize(videoEotModule, appComponent, activityComponent);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final VideoEotModule videoEotModule, final AppComponent appComponent,
                                final MainViewActivityComponent activityComponent) {

            // The order matters: each factory's create receives provider fields, so a field must
            // be assigned before it is passed, or the factory would hold null and fail on its
            // first get. That is why presenterProvider comes before viewProvider, and the four app
            // and activity providers come before handlerProvider.
            this.videoResultsRepositoryProvider = new VideoResultsRepositoryProvider(appComponent);
            // One VideoServiceProvider object is shared by the presenter and handler factories,
            // but it is not cached, so each of them asks AppComponent.videoShareStore again.
            this.videoServiceProvider = new VideoServiceProvider(appComponent);
            // DoubleCheck caches the first value, so one component gives the same interactor to
            // the presenter and to every later request.
            this.presenterProvider =
                    dagger.internal.DoubleCheck.provider(
                            EndOfTestPresenterFactory.create(
                                    videoEotModule, this.videoResultsRepositoryProvider, this.videoServiceProvider));
            this.viewProvider =
                    dagger.internal.DoubleCheck.provider(EndOfTestViewFactory.create(videoEotModule, this.presenterProvider));
            this.activityProvider = new ActivityProvider(activityComponent);
            this.userSuiteControllerProvider = new UserSuiteControllerProvider(appComponent);
            this.testHarnessProvider = new TestHarnessProvider(appComponent);
            this.reporterProvider = new ReporterProvider(appComponent);
            // The handler is cached too, so it keeps the Activity resolved on its first get even
            // if inject runs again later.
            this.handlerProvider =
                    dagger.internal.DoubleCheck.provider(
                            EndOfTestHandlerFactory.create(
                                    videoEotModule,
                                    this.activityProvider,
                                    this.userSuiteControllerProvider,
                                    this.testHarnessProvider,
                                    this.reporterProvider,
                                    this.videoServiceProvider));
        }

        private VideoEndOfTestFragment injectFragment(VideoEndOfTestFragment fragment) {
            // viewProvider.get runs first, which also builds the interactor on the first inject;
            // the handler is built next.
            VideoEndOfTestFragmentMembersInjector.injectView(fragment, viewProvider.get());
            VideoEndOfTestFragmentMembersInjector.injectHandler(fragment, handlerProvider.get());
            // These two values bypass every provider and are read from AppComponent on each
            // inject; checkNotNullFromComponent throws NullPointerException if AppComponent
            // returns null.
            VideoEndOfTestFragmentMembersInjector.injectUserSuiteController(fragment, Preconditions.checkNotNullFromComponent(appComponent.getUserSuiteEngine()));
            VideoEndOfTestFragmentMembersInjector.injectUserPrompt(fragment, Preconditions.checkNotNullFromComponent(appComponent.getVideoEndOfTestPromptManager()));
            return fragment;
        }

        @Override
        public void inject(VideoEndOfTestFragment fragment) {
            // The fragment passed in is filled in place, and the returned reference is dropped.
            injectFragment(fragment);
        }

        /**
         * Each wrapper below holds only its component reference, queries it again on every get and
         * turns a null into NullPointerException. Caching, where it is wanted, comes from
         * DoubleCheck in initialize.
         */
        private static final class VideoResultsRepositoryProvider implements Provider<VideoTestResultManager> {
            private final AppComponent appComponent;

            VideoResultsRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VideoTestResultManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getVideoTestCombinedResultManager());
            }
        }

        private static final class VideoServiceProvider implements Provider<VideoResultShareIntentManager> {
            private final AppComponent appComponent;

            VideoServiceProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VideoResultShareIntentManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.videoShareStore());
            }
        }

        /**
         * This is the only provider backed by MainViewActivityComponent, and the Activity comes from its
         * hostActivity().
         */
        private static final class ActivityProvider implements Provider<Activity> {
            private final MainViewActivityComponent activityComponent;

            ActivityProvider(MainViewActivityComponent activityComponent) {
                this.activityComponent = activityComponent;
            }

            @Override
            public Activity get() {
                // Unlike the other wrappers, this asks MainViewActivityComponent.getActivity, so
                // the value depends on the activity component the builder received.
                return Preconditions.checkNotNullFromComponent(activityComponent.getActivity());
            }
        }

        private static final class UserSuiteControllerProvider implements Provider<UserSuiteEngine> {
            private final AppComponent appComponent;

            UserSuiteControllerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public UserSuiteEngine get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getUserSuiteEngine());
            }
        }

        /**
         * Like UserSuiteControllerProvider and ReporterProvider, this is read here only by
         * EndOfTestHandlerFactory, so it is queried when the handler is first built.
         */
        private static final class TestHarnessProvider implements Provider<VideoTestHarness> {
            private final AppComponent appComponent;

            TestHarnessProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VideoTestHarness get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getHarness());
            }
        }

        private static final class ReporterProvider implements Provider<VideoAnalyticsManager> {
            private final AppComponent appComponent;

            ReporterProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VideoAnalyticsManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getVideoAnalyticsManager());
            }
        }
    }
}
