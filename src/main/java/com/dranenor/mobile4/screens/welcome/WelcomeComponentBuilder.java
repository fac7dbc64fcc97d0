/*
 * Builds the welcome screen's component without generated code: the nested builder collects the
 * app component and the screen's module, build() checks both were given, and the component then
 * fills a WelcomeActivity's fields and makes components for web pages opened over the screen. The
 * presenter is made lazily on the first inject and kept in the component, while each inject makes
 * a new prompt client.
 */
package com.dranenor.mobile4.screens.welcome;

import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.screens.WebViewContainerComponent;
import com.dranenor.mobile4.screens.WebViewContainerFragment;
import com.dranenor.mobile4.screens.WebViewContainerFragment_MembersInjector;
import com.dranenor.mobile4.screens.WebViewModule;
import com.dranenor.mobile4.screens.WebViewModule_ProvidesWebViewUrlBuilder$Mobile4_chinaReleaseFactory;
import com.dranenor.mobile4.screens.welcome.WelcomeContract.WelcomeComponent;
import com.dranenor.mobile4.screens.welcome.WelcomeContract.WelcomeComponentModule;
import com.dranenor.mobile4.screens.welcome.WelcomeContract.WelcomePresenter;

import dagger.internal.Preconditions;

/**
 * The welcome screen's component, written by hand in the form Dagger generates: the app component
 * supplies the stores, the module makes the presenter (one per component) and the activity's prompt
 * client.
 */
public final class WelcomeComponentBuilder {
    private WelcomeComponentBuilder() {
    }

    /**
     * The only way in, since the constructor is private; set both parts before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppComponent appComponent;
        private WelcomeComponentModule welcomeComponentModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null argument fails here, at the setter, rather than later at build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder welcomeComponentModule(WelcomeComponentModule welcomeComponentModule) {
            this.welcomeComponentModule = Preconditions.checkNotNull(welcomeComponentModule);
            return this;
        }

        /**
         * Throws IllegalStateException when either setter was never called; calling a setter twice
         * keeps the last value.
         */
        public WelcomeComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(welcomeComponentModule, WelcomeComponentModule.class);
            return new WelcomeComponentImpl(welcomeComponentModule, appComponent);
        }
    }

    private static final class WelcomeComponentImpl implements WelcomeComponent {
        private final WelcomeComponentModule module;
        private final AppComponent appComponent;
        /**
         * Null until the first inject; after that the same instance for this component.
         */
        private WelcomePresenter presenter;

        WelcomeComponentImpl(WelcomeComponentModule module, AppComponent appComponent) {
            this.module = module;
            this.appComponent = appComponent;
        }

        /**
         * Synchronized so two callers at once cannot each see null and make two presenters.
         */
        private synchronized WelcomePresenter presenter() {
            if (presenter == null) {
                // Throws if the module returns null instead of handing a null presenter to the
                // activity.
                presenter = Preconditions.checkNotNullFromProvides(module.providesWelcomePresenter(
                        appComponent.onboardingController(), appComponent.getSettingsDb(),
                        appComponent.speedScaleStore(), appComponent.getPurchaseManager()));
            }
            return presenter;
        }

        @Override
        public void inject(WelcomeActivity activity) {
            // A second inject with the same component gives the same presenter but a new prompt
            // client.
            activity.presenter = presenter();
            activity.activityFeedClient = Preconditions.checkNotNullFromProvides(
                    module.providesActivityFeedClient(appComponent.getUserPromptFeed()));
        }

        /**
         * A page opened over the welcome screen has its URL parameters and the consent script; the
         * screen holds no fragment stack or side menu.
         */
        @Override
        public WebViewContainerComponent createWebViewComponent() {
            // Each call returns a new component, and each inject builds a fresh URL builder from a
            // new WebViewModule and the app component's location, device and network sources.
            return new WebViewContainerComponent() {
                @Override
                public void inject(WebViewContainerFragment fragment) {
                    WebViewContainerFragment_MembersInjector.injectMUrlBuilder(fragment,
                            WebViewModule_ProvidesWebViewUrlBuilder$Mobile4_chinaReleaseFactory.providesWebViewUrlBuilder$Mobile4_chinaRelease(
                                    new WebViewModule(), appComponent.getAppContext(), appComponent.getCurrentLocationManager(),
                                    appComponent.getLegacyDeviceIdDataSource(), appComponent.getLegacyNetworkDataSource()));
                    WebViewContainerFragment_MembersInjector.injectMConsentManager(fragment, appComponent.getConsentManager());
                }
            };
        }
    }
}
