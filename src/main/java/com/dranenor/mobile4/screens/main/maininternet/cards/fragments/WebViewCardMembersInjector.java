/*
 * Dagger members injector for WebViewCardFragment. It fills the userIntent, presenter,
 * animationCoordinator and webViewCardAnalytics fields from four providers, calling each provider
 * once per injection and assigning the result through a public static setter.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.fragments;

import com.dranenor.commoncardsframework.webview.WebviewPresenter;
import com.dranenor.commoncardsframework.webview.WebviewUserIntent;
import com.dranenor.mobile4.screens.main.maininternet.animationcoordinator.WebViewCardAnimationCoordinator;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.WebviewCardAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills four fields of WebViewCardFragment. The animationCoordinator field receives a
 * WebViewCardAnimationCoordinator.
 */
public final class WebViewCardMembersInjector implements MembersInjector<WebViewCardFragment> {
  /**
   * Stored by create; get is only called inside injectFields.
   */
  private final Provider<WebviewUserIntent> userIntentProvider;

  private final Provider<WebviewPresenter> presenterProvider;

  private final Provider<WebViewCardAnimationCoordinator> animationCoordinatorProvider;

  /**
   * Supplies a WebviewCardAnalytics for the webViewCardAnalytics field.
   */
  private final Provider<WebviewCardAnalytics> webViewCardAnalyticsProvider;

  /**
   * Private; create passes the providers through in the same order.
   */
  private WebViewCardMembersInjector(Provider<WebviewUserIntent> userIntentProvider,
      Provider<WebviewPresenter> presenterProvider,
      Provider<WebViewCardAnimationCoordinator> animationCoordinatorProvider,
      Provider<WebviewCardAnalytics> webViewCardAnalyticsProvider) {
    this.userIntentProvider = userIntentProvider;
    this.presenterProvider = presenterProvider;
    this.animationCoordinatorProvider = animationCoordinatorProvider;
    this.webViewCardAnalyticsProvider = webViewCardAnalyticsProvider;
  }

  public static MembersInjector<WebViewCardFragment> create(
      Provider<WebviewUserIntent> userIntentProvider, Provider<WebviewPresenter> presenterProvider,
      Provider<WebViewCardAnimationCoordinator> animationCoordinatorProvider,
      Provider<WebviewCardAnalytics> webViewCardAnalyticsProvider) {
    return new WebViewCardMembersInjector(userIntentProvider, presenterProvider, animationCoordinatorProvider, webViewCardAnalyticsProvider);
  }

  /**
   * Assigns directly without a null check, and can be called alone to replace only the
   * coordinator.
   */
  public static void setAnimationCoordinator(WebViewCardFragment instance,
      WebViewCardAnimationCoordinator animationCoordinator) {
    instance.animationCoordinator = animationCoordinator;
  }

  public static void setPresenter(WebViewCardFragment instance, WebviewPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setUserIntent(WebViewCardFragment instance, WebviewUserIntent userIntent) {
    instance.userIntent = userIntent;
  }

  public static void setWebViewCardAnalytics(WebViewCardFragment instance,
      WebviewCardAnalytics webViewCardAnalytics) {
    instance.webViewCardAnalytics = webViewCardAnalytics;
  }

  @Override
  public void injectMembers(WebViewCardFragment instance) {
    // Forwards to injectFields, so both entry points fill the same four fields.
    injectFields(instance);
  }

  public void injectFields(WebViewCardFragment instance) {
    // User intent is set before the presenter, then the coordinator and the analytics. If a get
    // throws, the fields after it keep their previous values.
    setUserIntent(instance, userIntentProvider.get());
    setPresenter(instance, presenterProvider.get());
    setAnimationCoordinator(instance, animationCoordinatorProvider.get());
    setWebViewCardAnalytics(instance, webViewCardAnalyticsProvider.get());
  }
}
