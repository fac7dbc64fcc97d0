/*
 * Builds the injector for WebViewCardFragment. The Builder takes a required AppComponent and an
 * optional WebviewCardFragmentModule, and WebViewComponentImpl wires its providers once, then sets
 * the user intent, presenter, animation coordinator and analytics on the fragment during inject.
 * Two chains feed the fragment: webViewQuery comes from the web view manager, cards manager and
 * launcher, while webViewOutput combines the web view state with a formatter built from a
 * formatter source. Module-built objects are wrapped in DoubleCheck, so one component instance
 * hands the same objects to every fragment it injects; app-owned objects come through unscoped
 * Provider classes.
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
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.WebViewCardMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebViewComponent {
  private WebViewComponent() {
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private WebviewCardFragmentModule module;

    private AppComponent appModule;

    private Builder() {
    }

    public Builder setAppModule(AppComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Uses a new WebviewCardFragmentModule if setModule was not called, and the requirement check
     * throws IllegalStateException when appModule is null.
     */
    public WebviewCardComponent build() {
      if (module == null) {
        this.module = new WebviewCardFragmentModule();
      }
      Preconditions.checkBuilderRequirement(appModule, AppComponent.class);
      return new WebViewComponentImpl(module, appModule);
    }

    public Builder setModule(WebviewCardFragmentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  private static final class WebViewComponentImpl implements WebviewCardComponent {
    private final WebViewComponentImpl self = this;

    Provider webViewProvider;

    Provider mainViewProvider;

    Provider webViewClientProvider;

    Provider webViewQuery;

    Provider webViewState;

    Provider formatterSource;

    Provider formatter;

    Provider webViewOutput;

    Provider contextProvider;

    Provider fadeAnimator;

    Provider cardsProvider;

    Provider dataProvider;

    Provider webViewCardAnalytics;

    /**
     * All wiring happens in the constructor, so the component is ready for inject as soon as
     * build() returns.
     */
    WebViewComponentImpl(WebviewCardFragmentModule module, AppComponent appModule) {
      initialize(module, appModule);
    }

    /**
     * Every provider is assigned before the factory that captures it. webViewProvider feeds both
     * webViewQuery and webViewState, and since it is unscoped, each asks
     * appModule.webViewNavigator() for itself on first use.
     */
    private void initialize(WebviewCardFragmentModule module, AppComponent appModule) {
      this.webViewProvider = new WebViewProvider(appModule);
      this.mainViewProvider = new MainViewProvider(appModule);
      this.webViewClientProvider = new WebViewClientProvider(appModule);
      this.webViewQuery = DoubleCheck.provider(WebViewQueryFactory.create(module, webViewProvider, mainViewProvider, webViewClientProvider));
      this.webViewState = DoubleCheck.provider(WebViewStateFactory.create(module, webViewProvider));
      // formatterSource is cached and then passed to formatter, which is cached too, so
      // webViewOutput receives one formatter built from one source.
      this.formatterSource = DoubleCheck.provider(FormatterSourceFactory.create(module));
      this.formatter = DoubleCheck.provider(FormatterFactory.create(module, formatterSource));
      // Takes the cached webViewState and formatter, so the first webViewOutput.get() also builds
      // the state, the formatter and the formatter source.
      this.webViewOutput = DoubleCheck.provider(WebViewOutputFactory.create(module, webViewState, formatter));
      this.contextProvider = new ContextProvider(appModule);
      // The animation coordinator receives the Context returned by appModule.getAppContext().
      this.fadeAnimator = DoubleCheck.provider(WebviewCardFragmentModule_ProvideWebViewCardAnimationCoordinatorFactory.create(module, contextProvider));
      this.cardsProvider = new CardsProvider(appModule);
      this.dataProvider = new DataProvider(appModule);
      // Gets the cached webViewQuery, so anything the analytics resolves from it is the same
      // WebviewUserIntent injected into the fragment.
      this.webViewCardAnalytics = DoubleCheck.provider(AnalyticWebViewFactory.create(module, webViewQuery, cardsProvider, dataProvider));

    }

    /**
     * The setter order decides which cached object is built first: webViewQuery is built here,
     * before the analytics factory asks for it. Raw providers need the casts, and a mismatched
     * type fails with ClassCastException.
     */
    private WebViewCardFragment injectFragment(WebViewCardFragment instance) {
      WebViewCardMembersInjector.setUserIntent(instance, (WebviewUserIntent) webViewQuery.get());
      WebViewCardMembersInjector.setPresenter(instance, (WebviewPresenter) webViewOutput.get());
      WebViewCardMembersInjector.setAnimationCoordinator(instance, (WebViewCardAnimationCoordinator) fadeAnimator.get());
      WebViewCardMembersInjector.setWebViewCardAnalytics(instance, (WebviewCardAnalytics) webViewCardAnalytics.get());
      return instance;
    }

    @Override
    public void inject(WebViewCardFragment favoritesListFragment) {
      injectFragment(favoritesListFragment);
    }

    /**
     * Each nested Provider forwards get() to one AppComponent accessor and throws
     * NullPointerException if it returns null; nothing is cached at this level.
     */
    private static final class WebViewProvider implements Provider {
      private final AppComponent appModule;

      WebViewProvider(AppComponent appModuleParam) {
        this.appModule = appModuleParam;
      }

      @Override
      public WebviewManager get() {
        return Preconditions.checkNotNullFromComponent(appModule.webViewNavigator());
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

    private static final class WebViewClientProvider implements Provider {
      private final AppComponent appModule;

      WebViewClientProvider(AppComponent appModuleParam) {
        this.appModule = appModuleParam;
      }

      /**
       * webViewClientProvider yields the WebviewCardAnalytic returned by
       * appModule.webViewLauncher().
       */
      @Override
      public WebviewCardAnalytic get() {
        return Preconditions.checkNotNullFromComponent(appModule.webViewLauncher());
      }
    }

    private static final class ContextProvider implements Provider {
      private final AppComponent appModule;

      ContextProvider(AppComponent appModuleParam) {
        this.appModule = appModuleParam;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(appModule.getAppContext());
      }
    }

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
  }
}
