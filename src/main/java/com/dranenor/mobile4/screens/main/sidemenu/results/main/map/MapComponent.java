package com.dranenor.mobile4.screens.main.sidemenu.results.main.map;

import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point for wiring ResultDetailMapFragment. Use builder(); the constructor is private, so this class is
 * never instantiated.
 */
public final class MapComponent {
  private MapComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ResultDetailMapModule mapModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * ResultDetailMapModule is optional and defaults to a fresh instance. AppComponent is required, and
     * build() throws if it was never set.
     */
    public ResultDetailMapComponent build() {
      if (mapModule == null) {
        this.mapModule = new ResultDetailMapModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MapComponentImpl(mapModule, appComponent);
    }

    public Builder mapModule(ResultDetailMapModule mapModule) {
      this.mapModule = Preconditions.checkNotNull(mapModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static final class MapComponentImpl implements ResultDetailMapComponent {
    private final MapComponentImpl self = this;

    Provider<ResultsManager> resultsProvider;

    Provider<ResultDetailMapInteractor> stateProvider;

    Provider<MapPresenter> injectorProvider;

    MapComponentImpl(ResultDetailMapModule mapModuleParam, AppComponent appComponentParam) {

      initialize(mapModuleParam, appComponentParam);
    }

    private void initialize(final ResultDetailMapModule mapModuleParam,
        final AppComponent appComponentParam) {
      this.resultsProvider = new ResultsProvider(appComponentParam);
      // DoubleCheck memoizes the factory, so one ResultDetailMapInteractor is created per component and reused by
      // every later get().
      this.stateProvider = DoubleCheck.provider(ResultDetailMapModule_ProvidesResultDetailMapInteractorFactory.create(mapModuleParam, resultsProvider));
      // Also memoized, so every ResultDetailMapFragment injected through this component receives the same
      // MapPresenter built on that one state.
      this.injectorProvider = DoubleCheck.provider(MapPresenterFactory.create(mapModuleParam, stateProvider));
    }

    private ResultDetailMapFragment injectFields(ResultDetailMapFragment instance) {
      MapInjector.injectPresenter(instance, this.injectorProvider.get());
      return instance;
    }

    @Override
    public void inject(ResultDetailMapFragment instance) {
      injectFields(instance);
    }

    private static final class ResultsProvider implements Provider<ResultsManager> {
      private final AppComponent appComponent;

      ResultsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResultsManager get() {
        // Asks AppComponent again on each call. A null repository fails here instead of reaching
        // the map state.
        return Preconditions.checkNotNullFromComponent(appComponent.getResultsManager());
      }
    }
  }
}
