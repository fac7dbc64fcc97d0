/*
 * Builds the side-menu fragment component. A Builder collects the one required AppComponent, and
 * build() returns an implementation whose inject method fills a SideMenuFragment's analytics and
 * sign-in controller fields from getters on that AppComponent.
 */
package com.dranenor.mobile4.screens.main.sidemenu;

import com.dranenor.mobile4.app.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerSideMenu_FragmentComponent {
    private DaggerSideMenu_FragmentComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppComponent appComponent;

        public Builder appComponent(AppComponent appComponent) {
            // Rejects a null argument at once with a NullPointerException, so build() never sees a
            // null that was passed in explicitly.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public SideMenu.FragmentComponent build() {
            // Throws IllegalStateException if appComponent() was never called before build().
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new FragmentComponentImpl(this.appComponent);
        }

        private Builder() {
        }
    }

    private static final class FragmentComponentImpl implements SideMenu.FragmentComponent {
        private final AppComponent appComponent;

        private final FragmentComponentImpl fragmentComponentImpl = this;

        FragmentComponentImpl(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        private SideMenuFragment injectSideMenuFragment(SideMenuFragment instance) {
            // Both values are fetched from the AppComponent on every inject call and null-checked,
            // so a null getter result fails here rather than leaving a field unset.
            SideMenuFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getSideMenuAnalyticsManager()));
            SideMenuFragment_MembersInjector.injectSignInController(instance, Preconditions.checkNotNullFromComponent(appComponent.getSignInSuccessActionRepository()));
            return instance;
        }

        @Override
        public void inject(SideMenuFragment fragment) {
            injectSideMenuFragment(fragment);
        }
    }
}
