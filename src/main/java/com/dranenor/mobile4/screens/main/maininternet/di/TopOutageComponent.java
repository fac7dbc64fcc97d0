/*
 * Builds the injector for MoreCardFragment. The Builder takes a required AppComponent and an
 * optional TopOutageModule, and TopOutageComponentImpl wires thirteen providers in initialize,
 * then sets five dependencies on the fragment during inject. App-owned objects (speedtest
 * controller, outage store, analytics adapters, cards manager, scroll monitor, dispatchers,
 * navigator) are read through unscoped Provider classes that call AppComponent on every get().
 * Objects built by TopOutageModule factories are wrapped in DoubleCheck and shared by all
 * fragments this component injects. The navigator set on the fragment is read straight from the
 * stored appModule rather than through navigationProvider.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.mainview.CardsManager;
import com.dranenor.commoncardsframework.speedtest.SpeedTestController;
import com.dranenor.commoncardsframework.topOutage.TopOutagesAdapter;
import com.dranenor.commoncardsframework.topOutage.TopOutageCardData;
import com.dranenor.commoncardsframework.topOutage.TopOutagePresenter;
import com.dranenor.commoncardsframework.topOutage.TopOutageStore;
import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.data.DispatcherProvider;
import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardAnalytics;
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.MoreCardFragment;
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.TopOutageCardMembersInjector;
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;
import com.dranenor.speedtest.downdetector.presentation.topoutages.TopOutagesStore;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TopOutageComponent {
  private TopOutageComponent() {
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private TopOutageModule module;

    private AppComponent appModule;

    private Builder() {
    }

    public Builder setAppModule(AppComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * A missing module is replaced with a new TopOutageModule before the requirement check, which
     * throws IllegalStateException when appModule is null.
     */
    public TopOutageInjector build() {
      if (module == null) {
        this.module = new TopOutageModule();
      }
      Preconditions.checkBuilderRequirement(appModule, AppComponent.class);
      return new TopOutageComponentImpl(module, appModule);
    }

    public Builder setModule(TopOutageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  private static final class TopOutageComponentImpl implements TopOutageInjector {
    private final TopOutageComponentImpl self = this;

    /**
     * Kept beyond initialize because injectFragment reads the downdetector navigator from it
     * directly.
     */
    private final AppComponent appModule;

    Provider speedtestProvider;

    Provider topOutageProvider;

    Provider topOutageState;

    Provider topOutageResult;

    Provider topOutageRepositoryProvider;

    Provider mainViewProvider;

    Provider cardsProvider;

    Provider dataProvider;

    Provider topOutageAnalytic;

    Provider analyticsProvider;

    Provider navigationProvider;

    Provider topOutagesPresenter;

    Provider topOutageLevel;

    TopOutageComponentImpl(TopOutageModule module, AppComponent appModule) {
        this.appModule = appModule;
        initialize(module, appModule);

    }

    /**
     * Providers are assigned before the factories that capture them. For example, topOutageState
     * takes speedtestProvider and topOutageProvider, and topOutageResult takes the cached
     * topOutageState, so swapping these lines would capture null.
     */
    private void initialize(TopOutageModule module, AppComponent appModule) {
      this.speedtestProvider = new SpeedtestProvider(appModule);
      this.topOutageProvider = new TopOutageProvider(appModule);
      // Cached, so topOutageResult and anything else built from it see a single state object per
      // component.
      this.topOutageState = DoubleCheck.provider(TopOutageStateFactory.create(module, speedtestProvider,topOutageProvider));
      this.topOutageResult = DoubleCheck.provider(TopOutageResultFactory.create(module, topOutageState));
      // Supplies the TopOutagesAdapter that appModule returns from topOutageAnalytics().
      this.topOutageRepositoryProvider = new TopOutageRepositoryProvider(appModule);
      this.mainViewProvider = new MainViewProvider(appModule);
      this.cardsProvider = new CardsProvider(appModule);
      this.dataProvider = new DataProvider(appModule);
      // Takes the cached topOutageResult, so the analytics and the presenter set on the fragment
      // share one instance. The app-level providers passed here are unscoped, but DoubleCheck runs
      // the factory only once, so each is read once for this object.
      this.topOutageAnalytic = DoubleCheck.provider(TopOutageAnalyticFactory.create(module, this.topOutageRepositoryProvider, topOutageResult, mainViewProvider, cardsProvider, dataProvider));
      this.analyticsProvider = new AnalyticsProvider(appModule);
      this.navigationProvider = new NavigationProvider(appModule);
      // topOutagesPresenter is what the fragment receives as its TopOutagesStore; it is built from
      // the Downdetector analytics and navigator providers.
      this.topOutagesPresenter =  DoubleCheck.provider(TopOutagesPresenterFactory.create(module, analyticsProvider, navigationProvider));
      // Shares the unscoped topOutageProvider with topOutageState, so each asks
      // appModule.topOutageStore() separately when first built.
      this.topOutageLevel =  DoubleCheck.provider(TopOutageLevelFactory.create(module, topOutageProvider));
    }

    /**
     * The casts are needed because the providers are raw; a factory returning another type would
     * fail here with ClassCastException. The first call builds each cached object, and later
     * injections reuse them.
     */
    private MoreCardFragment injectFragment(MoreCardFragment instance) {
      TopOutageCardMembersInjector.setPresenter(instance, (TopOutagePresenter) topOutageResult.get());
      TopOutageCardMembersInjector.setCardAnalytics(instance, (CardAnalytics) topOutageAnalytic.get());
      TopOutageCardMembersInjector.setTopOutagesStore(instance, (TopOutagesStore) topOutagesPresenter.get());
      TopOutageCardMembersInjector.setTopOutageData(instance, (TopOutageCardData) topOutageLevel.get());
      // checkNotNullFromComponent throws NullPointerException if the AppComponent accessor returns
      // null.
      TopOutageCardMembersInjector.setDowndetectorNavigator(instance, Preconditions.checkNotNullFromComponent(appModule.downdetectorNavigator()));
      return instance;
    }

    @Override
    public  void inject(MoreCardFragment favoritesListFragment){
      injectFragment(favoritesListFragment);
    }

    /**
     * Each app-level Provider below holds the AppComponent, forwards every get() to one of its
     * accessors and rejects null. None of them caches, so repeated calls return whatever
     * AppComponent returns.
     */
    private static final class SpeedtestProvider implements Provider {
      private final AppComponent appModule;

      SpeedtestProvider(AppComponent appModuleParam) {
        this.appModule = appModuleParam;
      }

      @Override
      public SpeedTestController get() {
        return Preconditions.checkNotNullFromComponent(appModule.getSpeedTestController());
      }
    }

    private static final class TopOutageProvider implements Provider {
      private final AppComponent appModule;

      TopOutageProvider(AppComponent appModuleParam) {
        this.appModule = appModuleParam;
      }

      @Override
      public TopOutageStore get() {
        return Preconditions.checkNotNullFromComponent(appModule.topOutageStore());
      }
    }

    private static final class TopOutageRepositoryProvider implements Provider {
      private final AppComponent appModule;

      TopOutageRepositoryProvider(AppComponent appModuleParam) {
        this.appModule = appModuleParam;
      }

      @Override
      public TopOutagesAdapter get() {
        return Preconditions.checkNotNullFromComponent(appModule.topOutageAnalytics());
      }
    }

    private static final class MainViewProvider implements Provider {
      private final AppComponent appModule;

      MainViewProvider(AppComponent appModuleParam) {
        this.appModule = appModuleParam;
      }

      @Override
      public CardsManager get() {
        return Preconditions.checkNotNullFromComponent(appModule.cardsManager());
      }
    }

    /**
     * Same lookup as the survey component's CardsProvider: the card visibility listener, typed as
     * CardsScrollMonitor.
     */
    private static final class CardsProvider implements Provider {
      private final AppComponent appModule;

      CardsProvider(AppComponent appModuleParam) {
        this.appModule = appModuleParam;
      }

      @Override
      public CardsScrollMonitor get() {
        return Preconditions.checkNotNullFromComponent(appModule.cardVisibilityListener());
      }
    }

    private static final class DataProvider implements Provider {
      private final AppComponent appModule;

      DataProvider(AppComponent appModuleParam) {
        this.appModule = appModuleParam;
      }

      @Override
      public DispatcherProvider get() {
        return Preconditions.checkNotNullFromComponent(appModule.getDispatcherProvider());
      }
    }

    private static final class AnalyticsProvider implements Provider {
      private final AppComponent appModule;

      AnalyticsProvider(AppComponent appModuleParam) {
        this.appModule = appModuleParam;
      }

      @Override
      public DowndetectorAnalytics get() {
        return Preconditions.checkNotNullFromComponent(appModule.downdetectorAnalytics());
      }
    }

    private static final class NavigationProvider implements Provider {
      private final AppComponent appModule;

      NavigationProvider(AppComponent appModuleParam) {
        this.appModule = appModuleParam;
      }

      @Override
      public DowndetectorNavigator get() {
        return Preconditions.checkNotNullFromComponent(appModule.downdetectorNavigator());
      }
    }
  }
}
