/*
 * Supplies a VideoTestErrorDialogSilencer by passing a SilenceableUserPromptFeed to
 * VideoDaggerModule.provideVideoTestErrorDialogSilencer. The feed is read from its provider on
 * each get(), so whatever that provider returns at that moment is used. The component wraps this
 * factory in DoubleCheck, so in practice the feed is read once.
 */
package com.dranenor.mobile4.screens.main.video.test;

import com.dranenor.speedtest.app.userprompt.SilenceableUserPromptFeed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VideoDaggerModule_ProvideVideoTestErrorDialogSilencerFactory implements Factory<VideoTestErrorDialogSilencer> {
  private final VideoDaggerModule module;

  private final Provider<SilenceableUserPromptFeed> videoTestPromptFeedProvider;

  public VideoDaggerModule_ProvideVideoTestErrorDialogSilencerFactory(VideoDaggerModule module,
      Provider<SilenceableUserPromptFeed> videoTestPromptFeedProvider) {
    this.module = module;
    this.videoTestPromptFeedProvider = videoTestPromptFeedProvider;
  }

  @Override
  public VideoTestErrorDialogSilencer get() {
    // A null from the module throws a NullPointerException instead of reaching the fragment.
    return Preconditions.checkNotNullFromProvides(module.provideVideoTestErrorDialogSilencer(videoTestPromptFeedProvider.get()));
  }

  public static VideoDaggerModule_ProvideVideoTestErrorDialogSilencerFactory create(VideoDaggerModule module,
      Provider<SilenceableUserPromptFeed> videoTestPromptFeedProvider) {
    return new VideoDaggerModule_ProvideVideoTestErrorDialogSilencerFactory(module, videoTestPromptFeedProvider);
  }

  /**
   * Proxies {@link VideoDaggerModule#provideVideoTestErrorDialogSilencer(SilenceableUserPromptFeed)}.
   */
  public static VideoTestErrorDialogSilencer provideVideoTestErrorDialogSilencer(
      VideoDaggerModule instance, SilenceableUserPromptFeed videoTestPromptFeed) {
    // Static form for callers that already hold the feed, with the same null rejection.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoTestErrorDialogSilencer(videoTestPromptFeed));
  }
}
