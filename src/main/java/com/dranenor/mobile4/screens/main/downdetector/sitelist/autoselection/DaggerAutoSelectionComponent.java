/*
 * Builds the dependency graph for the auto-selection screen and injects a presenter and a
 * user-intent navigator into an AutoSelectionView. The Builder collects a required AppComponent
 * and an optional module. build() then creates AutoSelectionComponentImpl, whose initialize()
 * wires two kinds of providers: uncached adapters that forward to AppComponent methods, and module
 * factories wrapped in DoubleCheck so each object is created once per component. One data source,
 * built from the app data source and the push notification manager, is shared by the interactor
 * (and so the presenter) and by the user-intent object. inject() pulls both objects from the
 * cached providers and sets them on the view.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection;

import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.data.downdetector.DowndetectorAppDataSource;
import com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManager;
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import dagger.internal.Provider;

/**
 * Holds only the static builder entry point, and the private constructor means it is never
 * instantiated.
 */
public final class DaggerAutoSelectionComponent {
    private DaggerAutoSelectionComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each instance owns its own DoubleCheck caches. Two components from separate builds hand out
     * separate presenters and data sources, while repeated inject() calls on one component reuse
     * the same ones.
     */
    private static final class AutoSelectionComponentImpl implements AutoSelectionInjector {
        private final AutoSelectionComponentImpl autoSelectionComponentImpl = this;

        Provider getDDPushNotificationManagerProvider;

        Provider getDowndetectorNavigatorProvider;

        Provider providesAutoSelectionDataSourceProvider;

        Provider providesAutoSelectionInteractorProvider;

        Provider providesAutoSelectionPresenterProvider;

        Provider providesAutoSelectionUserIntentProvider;

        Provider providesDowndetectorAppDataSourceProvider;

        Provider providesDowndetectorDisplayLayoutProvider;

        AutoSelectionComponentImpl(AutoSelectionModule autoSelectModuleParam, AppComponent appComponentParam) {

            initialize(autoSelectModuleParam, appComponentParam);
        }

        /**
         * Order matters because each create() call receives the provider field as it stands at
         * that moment. Every provider must be assigned before any factory that depends on it;
         * moving the data source line below the interactor line, for example, would pass null into
         * the interactor factory.
         */
        private void initialize(final AutoSelectionModule autoSelectModuleParam, final AppComponent appComponentParam) {
            providesDowndetectorDisplayLayoutProvider = new ProvidesDowndetectorDisplayLayoutProvider(appComponentParam);
            providesDowndetectorAppDataSourceProvider = new ProvidesDowndetectorAppDataSourceProvider(appComponentParam);
            getDDPushNotificationManagerProvider = new GetDDPushNotificationManagerProvider(appComponentParam);
            // Caching this provider is what makes the interactor and the user intent receive one
            // shared data source instance.
            providesAutoSelectionDataSourceProvider = DoubleCheck.provider(AutoSelectModule_ProvidesAutoSelectionDataSourceFactory.create(autoSelectModuleParam, providesDowndetectorAppDataSourceProvider, getDDPushNotificationManagerProvider));
            providesAutoSelectionInteractorProvider = DoubleCheck.provider(AutoSelectModule_ProvidesAutoSelectionInteractorFactory.create(autoSelectModuleParam, providesDowndetectorDisplayLayoutProvider, providesAutoSelectionDataSourceProvider));
            providesAutoSelectionPresenterProvider = DoubleCheck.provider(AutoSelectModule_ProvidesAutoSelectionPresenterFactory.create(autoSelectModuleParam, providesAutoSelectionInteractorProvider));
            getDowndetectorNavigatorProvider = new GetDowndetectorNavigatorProvider(appComponentParam);
            providesAutoSelectionUserIntentProvider = DoubleCheck.provider(AutoSelectModule_ProvidesAutoSelectionUserIntentFactory.create(autoSelectModuleParam, getDowndetectorNavigatorProvider, providesAutoSelectionDataSourceProvider));
        }

        /**
         * The casts are needed because Provider is used raw. The cached providers build each
         * object on first get() and return the same one afterwards.
         */
        private AutoSelectionView injectAutoSelectionView(AutoSelectionView instance) {
            AutoSelectionView_MembersInjector.injectPresenter(instance, (AutoSelectionPresenter) providesAutoSelectionPresenterProvider.get());
            AutoSelectionView_MembersInjector.injectUserIntent(instance, (AutoSelectionNavigator) providesAutoSelectionUserIntentProvider.get());
            return instance;
        }

        @Override
        public void inject(AutoSelectionView autoSelectionViewParam) {
            injectAutoSelectionView(autoSelectionViewParam);
        }

        /**
         * Not cached: every get() calls the AppComponent method again, and a null result becomes a
         * NullPointerException with this message.
         */
        private static final class GetDDPushNotificationManagerProvider implements Provider {
            private final AppComponent appComponent;

            GetDDPushNotificationManagerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DDPushNotificationManager get() {
                return Preconditions.checkNotNull(appComponent.getDDPushNotificationManager(), "Cannot return null from a non-@Nullable component method");
            }
        }

        /**
         * Same uncached forwarding and null check as the push-notification adapter, applied to the
         * navigator.
         */
        private static final class GetDowndetectorNavigatorProvider implements Provider {
            private final AppComponent appComponent;

            GetDowndetectorNavigatorProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DowndetectorNavigator get() {
                return Preconditions.checkNotNull(appComponent.downdetectorNavigator(), "Cannot return null from a non-@Nullable component method");
            }
        }

        private static final class ProvidesDowndetectorAppDataSourceProvider implements Provider {
            private final AppComponent appComponent;

            ProvidesDowndetectorAppDataSourceProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DowndetectorAppDataSource get() {
                return Preconditions.checkNotNull(appComponent.providesDowndetectorAppDataSource(), "Cannot return null from a non-@Nullable component method");
            }
        }

        private static final class ProvidesDowndetectorDisplayLayoutProvider implements Provider {
            private final AppComponent appComponent;

            ProvidesDowndetectorDisplayLayoutProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DowndetectorDisplayLayout get() {
                return Preconditions.checkNotNull(appComponent.providesDowndetectorDisplayLayout(), "Cannot return null from a non-@Nullable component method");
            }
        }
    }

    public static final class Builder {
        private AppComponent appComponent;

        private AutoSelectionModule autoSelectModule;

        private Builder() {
        }

        /**
         * A null argument is rejected here rather than at build() time, and calling the method
         * twice keeps the last value.
         */
        public Builder appComponent(AppComponent appComponentParam) {
            this.appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        public Builder autoSelectModule(AutoSelectionModule autoSelectModuleParam) {
            this.autoSelectModule = Preconditions.checkNotNull(autoSelectModuleParam);
            return this;
        }

        /**
         * The module is optional and defaults to a new AutoSelectionModule. The AppComponent is
         * required, and build() throws IllegalStateException if it was never set.
         */
        public AutoSelectionInjector build() {
            // The default module is stored back into the builder, so a second build() reuses that
            // same module instance.
            if (autoSelectModule == null) {
                this.autoSelectModule = new AutoSelectionModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new AutoSelectionComponentImpl(autoSelectModule, appComponent);
        }
    }
}
