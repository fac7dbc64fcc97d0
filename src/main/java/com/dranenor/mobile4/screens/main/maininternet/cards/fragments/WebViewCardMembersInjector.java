package com.dranenor.mobile4.screens.main.maininternet.cards.fragments;

import com.dranenor.commoncardsframework.webview.WebViewPresenter;
import com.dranenor.commoncardsframework.webview.WebViewUserIntent;
import com.dranenor.mobile4.screens.main.maininternet.animationcoordinator.FadeAnimator;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.WebViewCardAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills four fields of WebViewCardFragment. The animationCoordinator field receives a
 * FadeAnimator.
 */
public final class WebViewCardMembersInjector implements MembersInjector<WebViewCardFragment> {
  private final Provider<WebViewUserIntent> userIntentProvider;

  private final Provider<WebViewPresenter> presenterProvider;

  private final Provider<FadeAnimator> animationCoordinatorProvider;

  private final Provider<WebViewCardAnalytics> webViewCardAnalyticsProvider;

  /**
   * Private, so instances come only from create. Values are fetched on each injection, not here.
   */
  private WebViewCardMembersInjector(Provider<WebViewUserIntent> userIntentProvider,
      Provider<WebViewPresenter> presenterProvider,
      Provider<FadeAnimator> animationCoordinatorProvider,
      Provider<WebViewCardAnalytics> webViewCardAnalyticsProvider) {
    this.userIntentProvider = userIntentProvider;
    this.presenterProvider = presenterProvider;
    this.animationCoordinatorProvider = animationCoordinatorProvider;
    this.webViewCardAnalyticsProvider = webViewCardAnalyticsProvider;
  }

  public static MembersInjector<WebViewCardFragment> create(
      Provider<WebViewUserIntent> userIntentProvider, Provider<WebViewPresenter> presenterProvider,
      Provider<FadeAnimator> animationCoordinatorProvider,
      Provider<WebViewCardAnalytics> webViewCardAnalyticsProvider) {
    return new WebViewCardMembersInjector(userIntentProvider, presenterProvider, animationCoordinatorProvider, webViewCardAnalyticsProvider);
  }

  /**
   * Writes the field directly, so the fragment's field must not be private.
   */
  public static void setAnimationCoordinator(WebViewCardFragment instance,
      FadeAnimator animationCoordinator) {
    instance.animationCoordinator = animationCoordinator;
  }

  public static void setPresenter(WebViewCardFragment instance, WebViewPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setUserIntent(WebViewCardFragment instance, WebViewUserIntent userIntent) {
    instance.userIntent = userIntent;
  }

  public static void setWebViewCardAnalytics(WebViewCardFragment instance,
      WebViewCardAnalytics webViewCardAnalytics) {
    instance.webViewCardAnalytics = webViewCardAnalytics;
  }

  @Override
  public void injectMembers(WebViewCardFragment instance) {
    injectFields(instance);
  }

  public void injectFields(WebViewCardFragment instance) {
    // userIntent is assigned first. If a get call throws, the later fields stay unassigned.
    setUserIntent(instance, userIntentProvider.get());
    setPresenter(instance, presenterProvider.get());
    setAnimationCoordinator(instance, animationCoordinatorProvider.get());
    setWebViewCardAnalytics(instance, webViewCardAnalyticsProvider.get());
  }
}
