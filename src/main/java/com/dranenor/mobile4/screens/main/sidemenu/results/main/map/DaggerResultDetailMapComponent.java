/*
 * Builds the dependency graph for the result detail map screen. A Builder takes a required
 * AppComponent and an optional ResultDetailMapModule, and build() hands both to a private
 * implementation. That implementation chains providers: the ResultsManager from the app component
 * feeds the interactor factory, and the interactor feeds the presenter factory. The presenter is
 * then written into a ResultDetailMapFragment on inject. The interactor and presenter providers
 * are wrapped in DoubleCheck, so one component instance creates at most one of each and reuses
 * them across inject calls.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.map;

import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerResultDetailMapComponent {

    /**
     * Private, so instances come only from the static builder() entry point.
     */
    private DaggerResultDetailMapComponent() {}

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ResultDetailMapModule resultDetailMapModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * A module left unset is replaced by a fresh default one, but a missing AppComponent makes
         * checkBuilderRequirement throw IllegalStateException here.
         */
        public ResultDetailMapComponent build() {
            if (resultDetailMapModule == null) {
                this.resultDetailMapModule = new ResultDetailMapModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ResultDetailMapComponentImpl(resultDetailMapModule, appComponent);
        }

        /**
         * checkNotNull rejects a null module at this call, rather than letting build() fall back
         * to the default.
         */
        public Builder resultDetailMapModule(ResultDetailMapModule resultDetailMapModule) {
            this.resultDetailMapModule = Preconditions.checkNotNull(resultDetailMapModule);
            return this;
        }

        /**
         * A null component fails here with a NullPointerException, before build() runs its own
         * check.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static final class ResultDetailMapComponentImpl implements ResultDetailMapComponent {
        private final ResultDetailMapComponentImpl resultDetailMapComponentImpl = this;

        Provider<ResultDetailMapInteractor> providesResultDetailMapInteractorProvider;

        Provider<ResultDetailMapPresenter> providesResultDetailMapPresenterProvider;

        /**
         * Assigned inline inside initialize, as an argument to the interactor factory.
         */
        Provider<ResultsManager> getResultsManagerProvider;

        ResultDetailMapComponentImpl(
                ResultDetailMapModule resultDetailMapModule, AppComponent appComponent) {

            initialize(resultDetailMapModule, appComponent);
        }

        private void initialize(
                final ResultDetailMapModule resultDetailMapModule,
                final AppComponent appComponent) {
            // The interactor provider has to exist before the presenter provider, because the
            // presenter factory below takes it as input.
            this.providesResultDetailMapInteractorProvider =
                    DoubleCheck.provider(ResultDetailMapModule_ProvidesResultDetailMapInteractorFactory
                            .create(
                                    resultDetailMapModule,
                                    getResultsManagerProvider =
                                            new GetResultsManagerProvider(appComponent)));

            this.providesResultDetailMapPresenterProvider =
                    DoubleCheck.provider(ResultDetailMapModule_ProvidesResultDetailMapPresenterFactory.create(
                            resultDetailMapModule, providesResultDetailMapInteractorProvider));
        }

        @Override
        public void inject(ResultDetailMapFragment resultDetailMapFragment) {
            injectResultDetailMapFragment(resultDetailMapFragment);
        }

        /**
         * Because the presenter provider is a DoubleCheck, every fragment injected through this
         * component gets the same presenter instance.
         */
        private ResultDetailMapFragment injectResultDetailMapFragment(
                ResultDetailMapFragment instance) {
            ResultDetailMapFragment_MembersInjector.injectPresenter(
                    instance, providesResultDetailMapPresenterProvider.get());
            return instance;
        }

        /**
         * Does not cache; each get() asks the app component again, and checkNotNullFromComponent
         * throws if that returns null.
         */
        private static final class GetResultsManagerProvider implements Provider<ResultsManager> {
            private final AppComponent appComponent;

            GetResultsManagerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ResultsManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getResultsManager());
            }
        }
    }
}
