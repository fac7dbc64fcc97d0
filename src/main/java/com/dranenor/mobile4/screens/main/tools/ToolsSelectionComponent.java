/*
 * Builds the tools page's injector by hand. The builder holds the app component, build() checks
 * that it was set, and the returned lambda fills the fragment's fields from it on each inject
 * call.
 */
package com.dranenor.mobile4.screens.main.tools;

import com.dranenor.mobile4.app.AppComponent;

import dagger.internal.Preconditions;

/**
 * Injects ToolsSelectionFragment from the app component (hand-written in Dagger's form): the VPN
 * feature policy and a presenter over the app's tab-selection publisher.
 */
public interface ToolsSelectionComponent {

    void inject(ToolsSelectionFragment fragment);

    static Builder builder() {
        return new Builder();
    }

    final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // Rejects null at once, so build() sees either a set component or none.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ToolsSelectionComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // The lambda captures this local, so setting another component on the builder
            // afterwards does not change an injector already built.
            final AppComponent app = appComponent;
            return fragment -> {
                fragment.vpnAvailability = Preconditions.checkNotNullFromComponent(app.getVpnFeaturePolicy());
                // Each inject creates a new presenter, so fragments do not share started state.
                fragment.presenter = new ToolsPresenterImpl(
                        Preconditions.checkNotNullFromComponent(app.getTabSelectionStatePublisher()));
            };
        }
    }
}
