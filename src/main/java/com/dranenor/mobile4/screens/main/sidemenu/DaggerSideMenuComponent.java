/*
 * Assembles the side-menu component that fills a SideMenuFragment's fields from an AppComponent. A
 * caller gets a DaggerBuilder from builder(), sets the AppComponent, then calls build(), which
 * fails if that step was skipped. The resulting SideMenuComponentImpl keeps the AppComponent. On
 * each inject call it reads the analytics manager and the sign-in repository from that component
 * and writes them into the fragment through SideMenuFragment_MembersInjector.
 */
package com.dranenor.mobile4.screens.main.sidemenu;

import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;

import dagger.internal.Preconditions;

public final class DaggerSideMenuComponent {

    /**
     * Private, so the class serves only as a holder for builder().
     */
    private DaggerSideMenuComponent() {
    }

    public static DaggerBuilder builder() {
        return new DaggerBuilder();
    }

    public static final class DaggerBuilder {

        private AppComponent appComponent;

        private DaggerBuilder() {
        }

        /**
         * A null component fails here at once rather than later in build; calling this again
         * replaces the earlier component.
         */
        public DaggerBuilder appComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        public SideMenuView.SideMenuComponent build() {
            // Throws IllegalStateException if appComponent was never set.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new SideMenuComponentImpl(appComponent);
        }
    }

    private static final class SideMenuComponentImpl implements SideMenuView.SideMenuComponent {

        private final SideMenuComponentImpl self;

        SideMenuComponentImpl(AppComponent appComponent) {
            this.self = this;
            this.appComponent = appComponent;
        }

        private final AppComponent appComponent;

        /**
         * Both fields come from the AppComponent each time a fragment is injected. The
         * SideMenuAnalyticsManager is set before the sign-in repository.
         */
        private SideMenuFragment injectSideMenuFragment(SideMenuFragment instance) {
            SideMenuFragment_MembersInjector.injectAnalytics(instance,
                    Preconditions.checkNotNullFromComponent(appComponent.getSideMenuAnalyticsManager()));
            // If the AppComponent returns a null repository, this throws NullPointerException
            // after the analytics field has already been written, so the fragment is left
            // half-injected.
            SideMenuFragment_MembersInjector.injectSignInController(instance,
                    Preconditions.checkNotNullFromComponent(
                            appComponent.signInSuccessActionRepository()));
            return instance;
        }

        @Override
        public void inject(SideMenuFragment fragment) {
            injectSideMenuFragment(fragment);
        }
    }
}
