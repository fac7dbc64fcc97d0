/*
 * Assembles the dependency graph for CompareResultsCardFragment from a CompareResultsCardModule
 * and an AppComponent. The Builder collects both, and CompareResultsCardComponentImpl creates
 * every Provider once in initialize. AppComponent lookups are wrapped in small adapter classes,
 * while each module-backed factory is wrapped in DoubleCheck so it yields one instance per
 * component. inject then pulls five values from those providers and writes them into the fragment
 * through CompareResultsCardFragment_MembersInjector. Providers must be created in dependency
 * order, because each factory captures references to providers that already exist.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.compareResults.CompareResultsAnalytics;
import com.dranenor.commoncardsframework.compareResults.CompareResultsInteractor;
import com.dranenor.commoncardsframework.compareResults.CompareResultsPresenter;
import com.dranenor.commoncardsframework.compareResults.CompareResultsUserIntent;
import com.dranenor.commoncardsframework.compareResults.manager.CompareResultsManager;
import com.dranenor.commoncardsframework.mainview.CardsManager;
import com.dranenor.commoncardsframework.speedtest.SpeedtestManager;
import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.data.DispatcherProvider;
import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CompareResultsCardAnalytics;
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.CompareResultsCardFragment;
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.CompareResultsCardFragment_MembersInjector;
import com.dranenor.mobile4.views.CustomTabOpener;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Cannot be instantiated; callers start from builder().
 */
public final class DaggerCompareResultsCardComponent {
  private DaggerCompareResultsCardComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Optional: build() falls back to a new CompareResultsCardModule when this was never set.
     */
    private CompareResultsCardModule compareResultsCardModule;

    /**
     * Required: build() throws IllegalStateException if this is still null.
     */
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Null is rejected immediately, so a null module fails here instead of being replaced by the
     * default in build().
     */
    public Builder compareResultsCardModule(CompareResultsCardModule compareResultsCardModule) {
      this.compareResultsCardModule = Preconditions.checkNotNull(compareResultsCardModule);
      return this;
    }

    /**
     * Null is rejected at the call, so the missing-component error in build() only arises when
     * this setter is never called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each build() returns a new component, so DoubleCheck-cached objects are shared within one
     * component but not across builds. The default module is stored back in the builder, so a
     * later build() from the same builder reuses that module instance.
     */
    public CompareResultsCardComponent build() {
      if (compareResultsCardModule == null) {
        this.compareResultsCardModule = new CompareResultsCardModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CompareResultsCardComponentImpl(compareResultsCardModule, appComponent);
    }
  }

  /**
   * Holds one Provider per binding. The fields are package-private and are assigned only in
   * initialize, which runs from the constructor.
   */
  private static final class CompareResultsCardComponentImpl implements CompareResultsCardComponent {
    private final CompareResultsCardComponentImpl compareResultsCardComponentImpl = this;

    /**
     * Plain adapter over AppComponent with no caching: each get() calls speedTestController()
     * again.
     */
    Provider<SpeedtestManager> getSpeedtestManagerProvider;

    Provider<CompareResultsManager> getCompareResultsManagerProvider;

    /**
     * Cached by DoubleCheck, so the presenter factory and any later get() receive the same
     * interactor.
     */
    Provider<CompareResultsInteractor>
        providesCompareResultsInteractorProvider;

    Provider<CompareResultsPresenter>
        providesCompareResultsPresenterProvider;

    Provider<CompareResultsAnalytics>
        providesCompareResultsAnalyticsProvider;

    Provider<CardsScrollMonitor> getCardsScrollMonitorProvider;

    Provider<CardsManager> getCardsManagerProvider;

    Provider<DispatcherProvider> getDispatcherProvider;

    /**
     * Depends on five other providers. The analytics and presenter providers are the same cached
     * ones whose values are injected into the fragment, so the card analytics works with the same
     * presenter object the fragment holds.
     */
    Provider<CompareResultsCardAnalytics>
        providesCompareResultsCardAnalyticsProvider;

    Provider<CustomTabOpener> getCustomTabOpenerProvider;

    Provider<CompareResultsUserIntent> providesCompareResultsUserIntentProvider;

    CompareResultsCardComponentImpl(
        CompareResultsCardModule compareResultsCardModuleParam, AppComponent appComponentParam) {
      initialize(compareResultsCardModuleParam, appComponentParam);
    }

    private void initialize(
        final CompareResultsCardModule compareResultsCardModuleParam,
        final AppComponent appComponentParam) {

      // Providers are created leaves first. The interactor factory below captures these two fields
      // as they are now; if one were still null, the failure would only appear as a
      // NullPointerException at the first get().
      this.getSpeedtestManagerProvider = new GetSpeedtestManagerProvider(appComponentParam);
      this.getCompareResultsManagerProvider = new GetCompareResultsManagerProvider(appComponentParam);
      this.providesCompareResultsInteractorProvider =
          DoubleCheck.provider(
              CompareResultsCardModule_ProvidesCompareResultsInteractorFactory.create(
                  compareResultsCardModuleParam,
                  getSpeedtestManagerProvider,
                  getCompareResultsManagerProvider));

      // Receives the cached interactor provider, so the presenter is built on this component's
      // single interactor.
      this.providesCompareResultsPresenterProvider =
          DoubleCheck.provider(
              CompareResultsCardModule_ProvidesCompareResultsPresenterFactory.create(
                  compareResultsCardModuleParam, providesCompareResultsInteractorProvider));

      // Needs no other provider, but it must be assigned before the card analytics factory below,
      // which captures this field's current value.
      this.providesCompareResultsAnalyticsProvider =
          DoubleCheck.provider(
              CompareResultsCardModule_ProvidesCompareResultsAnalyticsFactory.create(
                  compareResultsCardModuleParam));

      // These three adapters call AppComponent on each get(). In this class only the cached card
      // analytics factory reads them, so each is consulted once per component.
      this.getCardsScrollMonitorProvider = new GetCardsScrollMonitorProvider(appComponentParam);
      this.getCardsManagerProvider = new GetCardsManagerProvider(appComponentParam);
      this.getDispatcherProvider = new GetDispatcherProviderProvider(appComponentParam);
      this.providesCompareResultsCardAnalyticsProvider =
          DoubleCheck.provider(
              CompareResultsCardModule_ProvidesCompareResultsCardAnalyticsFactory.create(
                  compareResultsCardModuleParam,
                  providesCompareResultsAnalyticsProvider,
                  providesCompareResultsPresenterProvider,
                  getCardsScrollMonitorProvider,
                  getCardsManagerProvider,
                  getDispatcherProvider));
      // Unlike the other AppComponent adapters, this one is not behind any factory and is read
      // directly during injection, so each inject call asks AppComponent.customTabOpener() again.
      this.getCustomTabOpenerProvider = new GetCustomTabOpenerProvider(appComponentParam);
      this.providesCompareResultsUserIntentProvider =
          DoubleCheck.provider(
              CompareResultsCardModule_ProvidesCompareResultsUserIntentFactory.create(
                  compareResultsCardModuleParam));
    }

    /**
     * Providers resolve lazily. The first inject triggers the module and AppComponent lookups;
     * later calls on the same component reuse the cached values and only repeat the
     * CustomTabOpener lookup.
     */
    @Override
    public void inject(CompareResultsCardFragment fragment) {
      injectCompareResultsCardFragment(fragment);
    }

    /**
     * Fields are written in this order: presenter, both analytics objects, tab opener, user
     * intent. Resolving the card analytics also needs the presenter and analytics providers, which
     * the two calls before it have already cached, so no second instance is created.
     */
    private CompareResultsCardFragment injectCompareResultsCardFragment(
        CompareResultsCardFragment instance) {
      CompareResultsCardFragment_MembersInjector.injectPresenter(
          instance, providesCompareResultsPresenterProvider.get());
      CompareResultsCardFragment_MembersInjector.injectCompareResultsAnalytics(
          instance, providesCompareResultsAnalyticsProvider.get());
      CompareResultsCardFragment_MembersInjector.injectCompareResultsCardAnalytics(
          instance, providesCompareResultsCardAnalyticsProvider.get());
      CompareResultsCardFragment_MembersInjector.injectCustomTabManager(
          instance, getCustomTabOpenerProvider.get());
      CompareResultsCardFragment_MembersInjector.injectUserIntent(
          instance, providesCompareResultsUserIntentProvider.get());
      return instance;
    }

    /**
     * Adapts AppComponent.speedTestController() to Provider<SpeedtestManager>. A null from
     * AppComponent becomes a NullPointerException with the message below.
     */
    private static final class GetSpeedtestManagerProvider implements Provider<SpeedtestManager> {
      private final AppComponent appComponent;

      GetSpeedtestManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SpeedtestManager get() {
        return Preconditions.checkNotNull(
            appComponent.speedTestController(),
            "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Same adapter pattern, reading compareResultsManager() on every get().
     */
    private static final class GetCompareResultsManagerProvider implements Provider<CompareResultsManager> {
      private final AppComponent appComponent;

      GetCompareResultsManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CompareResultsManager get() {
        return Preconditions.checkNotNull(
            appComponent.compareResultsManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Reads cardVisibilityListener() and returns it as the CardsScrollMonitor.
     */
    private static final class GetCardsScrollMonitorProvider implements Provider<CardsScrollMonitor> {
      private final AppComponent appComponent;

      GetCardsScrollMonitorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CardsScrollMonitor get() {
        return Preconditions.checkNotNull(
            appComponent.cardVisibilityListener(),
            "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Adapter for customTabOpener(); it is called on every injection because nothing caches it.
     */
    private static final class GetCustomTabOpenerProvider implements Provider<CustomTabOpener> {
      private final AppComponent appComponent;

      GetCustomTabOpenerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CustomTabOpener get() {
        return Preconditions.checkNotNull(
            appComponent.customTabOpener(),
            "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Adapter for cardsManager(), with the same null check as the other adapters.
     */
    private static final class GetCardsManagerProvider implements Provider<CardsManager> {
      private final AppComponent appComponent;

      GetCardsManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CardsManager get() {
        return Preconditions.checkNotNull(
            appComponent.cardsManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Adapter for getDispatcherProvider(), with the same null check as the other adapters.
     */
    private static final class GetDispatcherProviderProvider implements Provider<DispatcherProvider> {
      private final AppComponent appComponent;

      GetDispatcherProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DispatcherProvider get() {
        return Preconditions.checkNotNull(
            appComponent.getDispatcherProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    }
  }
}
