/*
 * Sets the activity's presenter field from a provider of SupportAccountPresenter. injectMembers
 * calls get() once per injection and writes the result through the static injectPresenter. The
 * component calls injectPresenter directly with a presenter it already holds.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.support;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings("rawtypes")
public final class ZendeskRequestEmailAndNameActivity_MembersInjector implements MembersInjector<ZendeskRequestEmailAndNameActivity> {
  private final Provider<SupportAccountPresenter> presenterProvider;

  public ZendeskRequestEmailAndNameActivity_MembersInjector(
      Provider<SupportAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ZendeskRequestEmailAndNameActivity> create(
      Provider<SupportAccountPresenter> presenterProvider) {
    return new ZendeskRequestEmailAndNameActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(ZendeskRequestEmailAndNameActivity instance,
      SupportAccountPresenter presenter) {
    // This is a direct field write, so the presenter field must be visible from this package.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(ZendeskRequestEmailAndNameActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
