package com.dranenor.mobile4.screens.main.sidemenu.results.main.map;

import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.data.accounts.results.ResultsRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point for wiring MapFragment. Use builder(); the constructor is private, so this class is
 * never instantiated.
 */
public final class MapComponent {
  private MapComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MapModule mapModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * MapModule is optional and defaults to a fresh instance. AppComponent is required, and
     * build() throws if it was never set.
     */
    public MapScreenComponent build() {
      if (mapModule == null) {
        this.mapModule = new MapModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MapComponentImpl(mapModule, appComponent);
    }

    public Builder mapModule(MapModule mapModule) {
      this.mapModule = Preconditions.checkNotNull(mapModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static final class MapComponentImpl implements MapScreenComponent {
    private final MapComponentImpl self = this;

    Provider<ResultsRepository> resultsProvider;

    Provider<MapState> stateProvider;

    Provider<MapPresenter> injectorProvider;

    MapComponentImpl(MapModule mapModuleParam, AppComponent appComponentParam) {

      initialize(mapModuleParam, appComponentParam);
    }

    private void initialize(final MapModule mapModuleParam,
        final AppComponent appComponentParam) {
      this.resultsProvider = new ResultsProvider(appComponentParam);
      // DoubleCheck memoizes the factory, so one MapState is created per component and reused by
      // every later get().
      this.stateProvider = DoubleCheck.provider(MapStateFactory.create(mapModuleParam, resultsProvider));
      // Also memoized, so every MapFragment injected through this component receives the same
      // MapPresenter built on that one state.
      this.injectorProvider = DoubleCheck.provider(MapPresenterFactory.create(mapModuleParam, stateProvider));
    }

    private MapFragment injectFields(MapFragment instance) {
      MapInjector.injectPresenter(instance, this.injectorProvider.get());
      return instance;
    }

    @Override
    public void injectMembers(MapFragment instance) {
      injectFields(instance);
    }

    private static final class ResultsProvider implements Provider<ResultsRepository> {
      private final AppComponent appComponent;

      ResultsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResultsRepository get() {
        // Asks AppComponent again on each call. A null repository fails here instead of reaching
        // the map state.
        return Preconditions.checkNotNullFromComponent(appComponent.resultsRepository());
      }
    }
  }
}
