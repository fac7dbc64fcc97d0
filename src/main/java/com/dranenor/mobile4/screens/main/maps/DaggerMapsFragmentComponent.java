/*
 * Builds the object graph behind MapsFragment from two inputs, a MapsModule and an AppComponent,
 * and injects three objects from it into the fragment. Builder collects both inputs, and build
 * refuses to proceed unless each was set. The resulting MapsFragmentComponentImpl wires every
 * provider once in initialize; inject then pulls the three objects into the fragment. Objects made
 * by the module are wrapped with DoubleCheck, so each is created on first use and reused for the
 * life of that component instance. App-level objects come through small adapter classes that ask
 * the AppComponent on every call.
 */
package com.dranenor.mobile4.screens.main.maps;

import android.content.Context;

import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.consumermapssdk.core.MapboxHostInitializer;
import com.dranenor.speedtest.consumermapssdk.core.UserCoverageCarrierProvider;
import com.dranenor.speedtest.consumermapssdk.data.CoverageMapDataSource;
import com.dranenor.speedtest.consumermapssdk.data.UserLocationSource;
import com.dranenor.speedtest.consumermapssdk.mvp.CoverageMapPresenter;
import com.dranenor.speedtest.consumermapssdk.prompt.BackgroundScansHandler;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.AppPermissionsManagerProxy;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.ConsumerMapsPermissionsFlowHandler;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerMapsFragmentComponent {
    private DaggerMapsFragmentComponent() {
    }

    /**
     * Each call returns a fresh Builder, and each component built from it memoizes its module-made
     * objects separately from any other component.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Both setters must be called before build. They may be called in any order, and a later call
     * to the same setter replaces the earlier value.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private MapsModule mapsModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null argument fails here with a NullPointerException, not later during injection.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder mapsModule(MapsModule mapsModule) {
            this.mapsModule = Preconditions.checkNotNull(mapsModule);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing class if either setter was never called.
         * The module is checked first, so when neither was set the error names MapsModule.
         */
        public MapsFragmentComponent build() {
            Preconditions.checkBuilderRequirement(mapsModule, MapsModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new MapsFragmentComponentImpl(mapsModule, appComponent);
        }
    }

    private static final class MapsFragmentComponentImpl implements MapsFragmentComponent {
        private final MapsFragmentComponentImpl mapsFragmentComponentImpl = this;

        Provider<AppPermissionsManagerProxy> getAppPermissionsManagerProxyProvider;

        Provider<Context> getAppContextProvider;

        Provider<UserCoverageCarrierProvider> getUserCoverageCarrierProvider;

        Provider<ConfigurationHandler> getConfigurationHandlerProvider;

        Provider<UserLocationSource> getUserLocationSourceProvider;

        Provider<CoverageMapDataSource> getCoverageMapDataSourceProvider;

        Provider<PermissionsChecker> getPermissionsCheckerProvider;

        Provider<BackgroundScansHandler> getBackgroundScansHandlerProvider;

        Provider<SettingsDb> getSettingsDbProvider;

        /**
         * Shared source for both the flow handler and its Initializer. Because it is memoized,
         * both are built around the same underlying object within one component.
         */
        Provider providesConsumerMapsPermissionsFlowHandlerImplProvider;

        Provider<ConsumerMapsPermissionsFlowHandler> providesConsumerMapsPermissionsFlowHandlerProvider;

        Provider provideMapUtilsProvider;

        Provider providesAndroidMapboxHostProvider;

        Provider<MapboxHostInitializer> providesMapboxHostInitializerProvider;

        Provider providesConsumerMapAnalyticsProvider;

        Provider providesCarriersQueryConfigProvider;

        Provider providesCoverageMapFactoryProvider;

        Provider providesCoverageMapProvider;

        Provider providesCoverageConfigurationDataSourceProvider;

        Provider providesCoveragePermissionsPromptPolicyProvider;

        Provider providesPromptAnalyticsProvider;

        Provider providesConsumerMapsPromptDataSourceProvider;

        Provider providesCoverageInteractorProvider;

        Provider<CoverageMapPresenter> providesCoverageMapPresenterProvider;

        Provider<ConsumerMapsPermissionsFlowHandler.Initializer> providesConsumerMapsPermissionsFlowHandlerInitializerProvider;

        /**
         * All wiring happens in the constructor, so the component is ready as soon as build
         * returns. No provider has been invoked at that point.
         */
        MapsFragmentComponentImpl(MapsModule mapsModuleParam, AppComponent appComponent) {

            initialize(mapsModuleParam, appComponent);
        }

        /**
         * Order matters here: create captures each provider field's current value, so every field
         * must be assigned before it is passed on. For example, getAppContextProvider and
         * provideMapUtilsProvider are set before providesAndroidMapboxHostProvider. Swapping them
         * would hand a null provider to that factory, and the failure would surface only at the
         * first get.
         */
        private void initialize(MapsModule mapsModuleParam, AppComponent appComponent) {
            this.getAppContextProvider = new GetAppContextProvider(appComponent);
            // With the DoubleCheck wrapper, the first get runs the module method and every later
            // get returns that same object, created lazily and once per component.
            this.provideMapUtilsProvider = DoubleCheck.provider(MapsModule_ProvideMapUtilsFactory.create(mapsModuleParam));
            // The map host depends on the app context and the map utilities. The host initializer
            // and the coverage map below both reuse this one memoized host.
            this.providesAndroidMapboxHostProvider = DoubleCheck.provider(MapsModule_ProvidesAndroidMapboxHostFactory.create(mapsModuleParam, getAppContextProvider, provideMapUtilsProvider));
            this.providesMapboxHostInitializerProvider = DoubleCheck.provider(MapsModule_ProvidesMapboxHostInitializerFactory.create(mapsModuleParam, providesAndroidMapboxHostProvider));
            this.providesConsumerMapAnalyticsProvider = DoubleCheck.provider(MapsModule_ProvidesConsumerMapAnalyticsFactory.create(mapsModuleParam));
            // App-level adapters are not memoized here. Each get asks the AppComponent, whose own
            // behaviour decides whether the same object comes back.
            this.getUserCoverageCarrierProvider = new GetUserCoverageCarrierProviderProvider(appComponent);
            this.providesCarriersQueryConfigProvider = DoubleCheck.provider(MapsModule_ProvidesCarriersQueryConfigFactory.create(mapsModuleParam));
            // The user coverage carrier adapter is also passed to the coverage interactor below,
            // so both consumers read through the same adapter instance.
            this.providesCoverageMapFactoryProvider = DoubleCheck.provider(MapsModule_ProvidesCoverageMapFactoryFactory.create(mapsModuleParam, providesConsumerMapAnalyticsProvider, getUserCoverageCarrierProvider, providesCarriersQueryConfigProvider));
            this.providesCoverageMapProvider = DoubleCheck.provider(MapsModule_ProvidesCoverageMapFactory.create(mapsModuleParam, providesAndroidMapboxHostProvider, providesCoverageMapFactoryProvider));
            this.getConfigurationHandlerProvider = new GetConfigurationHandlerProvider(appComponent);
            this.providesCoverageConfigurationDataSourceProvider = DoubleCheck.provider(MapsModule_ProvidesCoverageConfigurationDataSourceFactory.create(mapsModuleParam, getConfigurationHandlerProvider));
            this.getUserLocationSourceProvider = new GetUserLocationSourceProvider(appComponent);
            this.getCoverageMapDataSourceProvider = new GetCoverageMapDataSourceProvider(appComponent);
            this.getPermissionsCheckerProvider = new GetPermissionsCheckerProvider(appComponent);
            this.providesCoveragePermissionsPromptPolicyProvider = DoubleCheck.provider(MapsModule_ProvidesCoveragePermissionsPromptPolicyFactory.create(mapsModuleParam, getPermissionsCheckerProvider));
            this.getBackgroundScansHandlerProvider = new GetBackgroundScansHandlerProvider(appComponent);
            this.providesPromptAnalyticsProvider = DoubleCheck.provider(MapsModule_ProvidesPromptAnalyticsFactory.create(mapsModuleParam));
            this.getSettingsDbProvider = new GetSettingsDbProvider(appComponent);
            this.providesConsumerMapsPromptDataSourceProvider = DoubleCheck.provider(MapsModule_ProvidesConsumerMapsPromptDataSourceFactory.create(mapsModuleParam, getSettingsDbProvider));
            this.getAppPermissionsManagerProxyProvider = new GetAppPermissionsManagerProxyProvider(appComponent);
            this.providesConsumerMapsPermissionsFlowHandlerImplProvider = DoubleCheck.provider(MapsModule_ProvidesConsumerMapsPermissionsFlowHandlerImplFactory.create(mapsModuleParam, getAppPermissionsManagerProxyProvider));
            this.providesConsumerMapsPermissionsFlowHandlerProvider = DoubleCheck.provider(MapsModule_ProvidesConsumerMapsPermissionsFlowHandlerFactory.create(mapsModuleParam, providesConsumerMapsPermissionsFlowHandlerImplProvider));
            // The interactor takes eleven providers, mixing memoized module objects with app-level
            // adapters. It receives the app permissions proxy directly, and also indirectly as the
            // input of the flow handler implementation behind
            // providesConsumerMapsPermissionsFlowHandlerProvider.
            this.providesCoverageInteractorProvider = DoubleCheck.provider(MapsModule_ProvidesCoverageInteractorFactory.create(mapsModuleParam, providesCoverageConfigurationDataSourceProvider, getUserLocationSourceProvider, getCoverageMapDataSourceProvider, getUserCoverageCarrierProvider, getPermissionsCheckerProvider, providesCoveragePermissionsPromptPolicyProvider, getBackgroundScansHandlerProvider, providesPromptAnalyticsProvider, providesConsumerMapsPromptDataSourceProvider, getAppPermissionsManagerProxyProvider, providesConsumerMapsPermissionsFlowHandlerProvider));
            // The presenter and the coverage map factory both take
            // providesConsumerMapAnalyticsProvider, so they share one memoized analytics object.
            this.providesCoverageMapPresenterProvider = DoubleCheck.provider(MapsModule_ProvidesCoverageMapPresenterFactory.create(mapsModuleParam, providesCoverageMapProvider, providesCoverageInteractorProvider, providesConsumerMapAnalyticsProvider));
            // Built from the same memoized implementation provider as the flow handler above, so
            // the Initializer and the handler are made from one shared object.
            this.providesConsumerMapsPermissionsFlowHandlerInitializerProvider = DoubleCheck.provider(MapsModule_ProvidesConsumerMapsPermissionsFlowHandlerInitializerFactory.create(mapsModuleParam, providesConsumerMapsPermissionsFlowHandlerImplProvider));
        }

        @Override
        public void inject(MapsFragment mapsFragment) {
            injectMapsFragment(mapsFragment);
        }

        /**
         * On first use, resolving the presenter pulls in the whole coverage chain: map host,
         * coverage map, interactor and their app-level inputs. Fields are set in the order host
         * initializer, presenter, permissions Initializer. If any get throws, the fields set
         * before it stay set.
         */
        private MapsFragment injectMapsFragment(MapsFragment instance) {
            MapsFragment_MembersInjector.injectMapboxHostInitializer(instance, providesMapboxHostInitializerProvider.get());
            MapsFragment_MembersInjector.injectPresenter(instance, providesCoverageMapPresenterProvider.get());
            MapsFragment_MembersInjector.injectPermissionsFlowHandler(instance, providesConsumerMapsPermissionsFlowHandlerInitializerProvider.get());
            return instance;
        }

        /**
         * Adapts one AppComponent method to the Provider interface. The adapters below follow the
         * same pattern, each with a different component method.
         */
        private static final class GetAppPermissionsManagerProxyProvider implements Provider<AppPermissionsManagerProxy> {
            private final AppComponent appComponent;

            GetAppPermissionsManagerProxyProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AppPermissionsManagerProxy get() {
                // A null from the AppComponent method raises a NullPointerException here, at first
                // use, not when the component is built.
                return Preconditions.checkNotNullFromComponent(appComponent.getAppPermissionsManagerProxy());
            }
        }

        /**
         * Called lazily through the map host provider, so the context is first requested when the
         * host is.
         */
        private static final class GetAppContextProvider implements Provider<Context> {
            private final AppComponent appComponent;

            GetAppContextProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getAppContext());
            }
        }

        private static final class GetUserCoverageCarrierProviderProvider implements Provider<UserCoverageCarrierProvider> {
            private final AppComponent appComponent;

            GetUserCoverageCarrierProviderProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public UserCoverageCarrierProvider get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getUserCoverageCarrierProvider());
            }
        }

        private static final class GetConfigurationHandlerProvider implements Provider<ConfigurationHandler> {
            private final AppComponent appComponent;

            GetConfigurationHandlerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConfigurationHandler get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getConfigurationHandler());
            }
        }

        private static final class GetUserLocationSourceProvider implements Provider<UserLocationSource> {
            private final AppComponent appComponent;

            GetUserLocationSourceProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public UserLocationSource get() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumerMapsData());
            }
        }

        private static final class GetCoverageMapDataSourceProvider implements Provider<CoverageMapDataSource> {
            private final AppComponent appComponent;

            GetCoverageMapDataSourceProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CoverageMapDataSource get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getCoverageMapDataSource());
            }
        }

        /**
         * The permissions checker feeds two consumers, the prompt policy and the coverage
         * interactor, and each get asks the AppComponent anew.
         */
        private static final class GetPermissionsCheckerProvider implements Provider<PermissionsChecker> {
            private final AppComponent appComponent;

            GetPermissionsCheckerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PermissionsChecker get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getPermissionsChecker());
            }
        }

        private static final class GetBackgroundScansHandlerProvider implements Provider<BackgroundScansHandler> {
            private final AppComponent appComponent;

            GetBackgroundScansHandlerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BackgroundScansHandler get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getBackgroundScansHandler());
            }
        }

        /**
         * Only the prompt data source takes the settings database as an input.
         */
        private static final class GetSettingsDbProvider implements Provider<SettingsDb> {
            private final AppComponent appComponent;

            GetSettingsDbProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public SettingsDb get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getSettingsDb());
            }
        }
    }
}
