/*
 * Assembles the objects a webview card fragment needs. A Builder collects an AppComponent, which
 * is required, and a WebviewCardFragmentModule, which is optional, and build() creates a component
 * that wires the module's factories to values read from the AppComponent. Small provider classes
 * turn each AppComponent accessor into a Provider. Module-built values are wrapped in DoubleCheck,
 * so each is made once per component and then reused. inject() fills a WebViewCardFragment's
 * fields from those cached providers, so every fragment injected through one component instance
 * shares the same user intent, presenter, animation coordinator and analytics objects.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import android.content.Context;

import com.dranenor.commoncardsframework.mainview.CardsManager;
import com.dranenor.commoncardsframework.webview.WebviewCardAnalytic;
import com.dranenor.commoncardsframework.webview.WebviewManager;
import com.dranenor.commoncardsframework.webview.WebviewPresenter;
import com.dranenor.commoncardsframework.webview.WebviewUserIntent;
import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.data.DispatcherProvider;
import com.dranenor.mobile4.screens.main.maininternet.animationcoordinator.WebViewCardAnimationCoordinator;
import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.WebviewCardAnalytics;
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.WebViewCardFragment;
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.WebViewCardFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Cannot be instantiated; builder() is the only way in.
 */
public final class DaggerWebviewCardComponent {
  private DaggerWebviewCardComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private WebviewCardFragmentModule webviewCardFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder webviewCardFragmentModule(
        WebviewCardFragmentModule webviewCardFragmentModule) {
      // checkNotNull throws NullPointerException on null, so a null module fails here rather than
      // in build(). A module set here replaces the default one that build() would create.
      this.webviewCardFragmentModule = Preconditions.checkNotNull(webviewCardFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected at once; never calling this makes build() throw instead.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public WebviewCardComponent build() {
      // With no module supplied, a default-constructed one is used, so callers only have to supply
      // the AppComponent.
      if (webviewCardFragmentModule == null) {
        this.webviewCardFragmentModule = new WebviewCardFragmentModule();
      }
      // Throws IllegalStateException when appComponent() was never called; unlike the module, it
      // has no fallback.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new WebviewCardComponentImpl(webviewCardFragmentModule, appComponent);
    }
  }

  /**
   * Each of these accessor providers forwards get() to one AppComponent method and caches nothing,
   * so every get() asks the AppComponent again. A null result fails in checkNotNullFromComponent
   * with a NullPointerException.
   */
  private static final class GetAppContextProvider implements Provider {
    private final AppComponent appComponent;

    GetAppContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getAppContext());
    }
  }

  private static final class GetCardsManagerProvider implements Provider {
    private final AppComponent appComponent;

    GetCardsManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CardsManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.cardsManager());
    }
  }

  private static final class GetCardsScrollMonitorProvider implements Provider {
    private final AppComponent appComponent;

    GetCardsScrollMonitorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CardsScrollMonitor get() {
      // The CardsScrollMonitor is read from the accessor cardVisibilityListener().
      return Preconditions.checkNotNullFromComponent(appComponent.cardVisibilityListener());
    }
  }

  private static final class GetDispatcherProviderProvider implements Provider {
    private final AppComponent appComponent;

    GetDispatcherProviderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DispatcherProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getDispatcherProvider());
    }
  }

  private static final class GetWebviewCardsAnalyticsProvider implements Provider {
    private final AppComponent appComponent;

    GetWebviewCardsAnalyticsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WebviewCardAnalytic get() {
      // The WebviewCardAnalytic value is read from webViewLauncher().
      return Preconditions.checkNotNullFromComponent(appComponent.webViewLauncher());
    }
  }

  private static final class GetWebviewManagerProvider implements Provider {
    private final AppComponent appComponent;

    GetWebviewManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WebviewManager get() {
      // The WebviewManager is read from webViewNavigator().
      return Preconditions.checkNotNullFromComponent(appComponent.webViewNavigator());
    }
  }

  /**
   * Keeps one Provider per binding. The shown code assigns these fields only in initialize(),
   * which the constructor calls once.
   */
  private static final class WebviewCardComponentImpl implements WebviewCardComponent {
    private final WebviewCardComponentImpl webviewCardComponentImpl = this;

    Provider getWebviewManagerProvider;

    Provider getCardsManagerProvider;

    Provider getWebviewCardsAnalyticsProvider;

    Provider providesWebviewUserIntentProvider;

    Provider providesWebviewInteractorProvider;

    Provider providesLocaleDateFormatterProvider;

    Provider providesDateTimeFormatterProvider;

    Provider providesWebviewPresenterProvider;

    Provider getAppContextProvider;

    Provider provideWebViewCardAnimationCoordinatorProvider;

    Provider getCardsScrollMonitorProvider;

    Provider getDispatcherProvider;

    Provider providesWebviewCardAnalyticsProvider;

    WebviewCardComponentImpl(WebviewCardFragmentModule webviewCardFragmentModule,
        AppComponent appComponent) {
      initialize(webviewCardFragmentModule, appComponent);
    }

    private void initialize(final WebviewCardFragmentModule webviewCardFragmentModule,
        final AppComponent appComponent) {
      // Assignment order matters here. Each factory's create() captures the current value of the
      // provider fields it receives, so a provider must be assigned before any factory that uses
      // it. Moving a line below its consumer would hand that factory null and fail on its first
      // get().
      this.getWebviewManagerProvider = new GetWebviewManagerProvider(appComponent);
      this.getCardsManagerProvider = new GetCardsManagerProvider(appComponent);
      this.getWebviewCardsAnalyticsProvider = new GetWebviewCardsAnalyticsProvider(appComponent);
      // DoubleCheck makes this provider build the user intent once and then return the same
      // instance. That one instance is both injected into the fragment and passed into the card
      // analytics on the last line.
      this.providesWebviewUserIntentProvider = DoubleCheck.provider(WebviewCardFragmentModule_ProvidesWebviewUserIntentFactory.create(webviewCardFragmentModule, getWebviewManagerProvider, getCardsManagerProvider, getWebviewCardsAnalyticsProvider));
      // Shares getWebviewManagerProvider with the user intent factory. Because that provider is
      // not cached, each factory calls the AppComponent on its own.
      this.providesWebviewInteractorProvider = DoubleCheck.provider(WebviewCardFragmentModule_ProvidesWebviewInteractorFactory.create(webviewCardFragmentModule, getWebviewManagerProvider));
      this.providesLocaleDateFormatterProvider = DoubleCheck.provider(WebviewCardFragmentModule_ProvidesLocaleDateFormatterFactory.create(webviewCardFragmentModule));
      // The date-time formatter depends on the locale formatter assigned just above. The presenter
      // on the next line depends on both it and the interactor.
      this.providesDateTimeFormatterProvider = DoubleCheck.provider(WebviewCardFragmentModule_ProvidesDateTimeFormatterFactory.create(webviewCardFragmentModule, providesLocaleDateFormatterProvider));
      this.providesWebviewPresenterProvider = DoubleCheck.provider(WebviewCardFragmentModule_ProvidesWebviewPresenterFactory.create(webviewCardFragmentModule, providesWebviewInteractorProvider, providesDateTimeFormatterProvider));
      this.getAppContextProvider = new GetAppContextProvider(appComponent);
      // The coordinator is built from the application Context taken from the AppComponent.
      this.provideWebViewCardAnimationCoordinatorProvider = DoubleCheck.provider(WebviewCardFragmentModule_ProvideWebViewCardAnimationCoordinatorFactory.create(webviewCardFragmentModule, getAppContextProvider));
      this.getCardsScrollMonitorProvider = new GetCardsScrollMonitorProvider(appComponent);
      this.getDispatcherProvider = new GetDispatcherProviderProvider(appComponent);
      // Reuses the cached user intent provider, so the analytics and the fragment's injected user
      // intent see the same object.
      this.providesWebviewCardAnalyticsProvider = DoubleCheck.provider(WebviewCardFragmentModule_ProvidesWebviewCardAnalyticsFactory.create(webviewCardFragmentModule, providesWebviewUserIntentProvider, getCardsScrollMonitorProvider, getDispatcherProvider));
    }

    /**
     * Resolves and injects four fields in a fixed order. The first get() on each DoubleCheck
     * provider builds the value, and later calls return the cached one. Example: injecting two
     * fragments through one component gives both the same presenter instance.
     */
    private WebViewCardFragment injectWebViewCardFragment(WebViewCardFragment instance) {
      WebViewCardFragment_MembersInjector.injectUserIntent(instance, (WebviewUserIntent) providesWebviewUserIntentProvider.get());
      WebViewCardFragment_MembersInjector.injectPresenter(instance, (WebviewPresenter) providesWebviewPresenterProvider.get());
      WebViewCardFragment_MembersInjector.injectAnimationCoordinator(instance, (WebViewCardAnimationCoordinator) provideWebViewCardAnimationCoordinatorProvider.get());
      // Getting the analytics does not rebuild the user intent, because its provider already holds
      // the instance fetched two lines above.
      WebViewCardFragment_MembersInjector.injectWebViewCardAnalytics(instance, (WebviewCardAnalytics) providesWebviewCardAnalyticsProvider.get());
      return instance;
    }

    @Override
    public void inject(WebViewCardFragment injector) {
      // The returned instance is ignored; the fragment passed in is filled in place.
      injectWebViewCardFragment(injector);
    }
  }
}
