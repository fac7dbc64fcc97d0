/*
 * Supplies a WebViewCardFragment with its user intent, presenter, animation coordinator and
 * analytics. The constructor and create only keep the four providers. injectMembers calls get on
 * each once and passes the value to a static setter that writes the field directly, so those
 * fields must be reachable from this package and must not be final.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.fragments;

import com.dranenor.commoncardsframework.webview.WebviewPresenter;
import com.dranenor.commoncardsframework.webview.WebviewUserIntent;
import com.dranenor.mobile4.screens.main.maininternet.animationcoordinator.WebViewCardAnimationCoordinator;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.WebviewCardAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WebViewCardFragment_MembersInjector implements MembersInjector<WebViewCardFragment> {
  private final Provider<WebviewUserIntent> userIntentProvider;

  private final Provider<WebviewPresenter> presenterProvider;

  /**
   * Typed WebViewCardAnimationCoordinator, not the AnimationCoordinator that MainInternetFragment
   * receives, so the two fragments are given coordinators of different types.
   */
  private final Provider<WebViewCardAnimationCoordinator> animationCoordinatorProvider;

  private final Provider<WebviewCardAnalytics> webViewCardAnalyticsProvider;

  public WebViewCardFragment_MembersInjector(Provider<WebviewUserIntent> userIntentProvider,
      Provider<WebviewPresenter> presenterProvider,
      Provider<WebViewCardAnimationCoordinator> animationCoordinatorProvider,
      Provider<WebviewCardAnalytics> webViewCardAnalyticsProvider) {
    this.userIntentProvider = userIntentProvider;
    this.presenterProvider = presenterProvider;
    this.animationCoordinatorProvider = animationCoordinatorProvider;
    this.webViewCardAnalyticsProvider = webViewCardAnalyticsProvider;
  }

  public static MembersInjector<WebViewCardFragment> create(Provider<WebviewUserIntent> userIntentProvider,
      Provider<WebviewPresenter> presenterProvider,
      Provider<WebViewCardAnimationCoordinator> animationCoordinatorProvider,
      Provider<WebviewCardAnalytics> webViewCardAnalyticsProvider) {
    return new WebViewCardFragment_MembersInjector(userIntentProvider, presenterProvider, animationCoordinatorProvider, webViewCardAnalyticsProvider);
  }

  /**
   * Sets the user intent before the presenter, the reverse of the order used for
   * CompareResultsCardFragment. Each step only assigns a field, so the order matters only if a
   * provider's get has side effects or throws. In that case the fields before the failing get are
   * already set.
   */
  @Override
  public void injectMembers(WebViewCardFragment instance) {
    injectUserIntent(instance, userIntentProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnimationCoordinator(instance, animationCoordinatorProvider.get());
    injectWebViewCardAnalytics(instance, webViewCardAnalyticsProvider.get());
  }

  /**
   * The static setters assign without any check, so a null argument clears the field. Calling one
   * alone replaces only that field.
   */
  public static void injectUserIntent(WebViewCardFragment instance, WebviewUserIntent userIntent) {
    instance.userIntent = userIntent;
  }

  public static void injectPresenter(WebViewCardFragment instance, WebviewPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnimationCoordinator(WebViewCardFragment instance,
      WebViewCardAnimationCoordinator animationCoordinator) {
    instance.animationCoordinator = animationCoordinator;
  }

  /**
   * Last field set by injectMembers; once it is assigned, all four fields hold values from the
   * current call.
   */
  public static void injectWebViewCardAnalytics(WebViewCardFragment instance,
      WebviewCardAnalytics webViewCardAnalytics) {
    instance.webViewCardAnalytics = webViewCardAnalytics;
  }
}
