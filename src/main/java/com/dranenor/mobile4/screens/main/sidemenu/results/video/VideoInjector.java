/*
 * Fills the presenter and intents fields of a VideoTestResultsFragment from two providers. The
 * static inject methods assign the fields directly, so both fields must stay visible to this
 * package. Either method can be called alone by code that already has the value.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VideoInjector implements MembersInjector<VideoTestResultsFragment> {

  private final Provider<VideoResultsPresenter> presenterProvider;
  private final Provider<VideoResultsUserIntents> controllerProvider;

  private VideoInjector(Provider<VideoResultsPresenter> presenterProvider,
      Provider<VideoResultsUserIntents> controllerProvider) {
    this.presenterProvider = presenterProvider;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<VideoTestResultsFragment> create(Provider<VideoResultsPresenter> presenterProvider,
      Provider<VideoResultsUserIntents> controllerProvider) {
    return new VideoInjector(presenterProvider, controllerProvider);
  }

  public static void injectController(VideoTestResultsFragment instance, VideoResultsUserIntents controller) {
    instance.intents = controller;
  }

  public static void injectPresenter(VideoTestResultsFragment instance, VideoResultsPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(VideoTestResultsFragment instance) {
    // The presenter is set before the intents, and each provider is asked exactly once per
    // injectMembers call.
    injectPresenter(instance, presenterProvider.get());
    injectController(instance, controllerProvider.get());
  }
}
