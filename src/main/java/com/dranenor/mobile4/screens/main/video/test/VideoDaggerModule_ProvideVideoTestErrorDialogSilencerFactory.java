package com.dranenor.mobile4.screens.main.video.test;

import com.dranenor.speedtest.app.userprompt.SilenceableUserPromptFeed;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.Provider;

/**
 * Builds the error dialog silencer around the video test prompt feed. The feed is read from its
 * provider at each get(), not at construction.
 */
public final class VideoDaggerModule_ProvideVideoTestErrorDialogSilencerFactory implements c<VideoTestErrorDialogSilencer> {
  private final VideoDaggerModule module;

  private final Provider<SilenceableUserPromptFeed> videoTestPromptFeedProvider;

  public VideoDaggerModule_ProvideVideoTestErrorDialogSilencerFactory(VideoDaggerModule module,
      Provider<SilenceableUserPromptFeed> videoTestPromptFeedProvider) {
    this.module = module;
    this.videoTestPromptFeedProvider = videoTestPromptFeedProvider;
  }

  @Override
  public VideoTestErrorDialogSilencer get() {
    // The feed provider is resolved before the module method runs. If the provider throws, no
    // silencer is built.
    return e.e(module.provideVideoTestErrorDialogSilencer(videoTestPromptFeedProvider.get()));
  }

  /**
   * Stores the module and the feed provider without resolving either.
   */
  public static VideoDaggerModule_ProvideVideoTestErrorDialogSilencerFactory create(VideoDaggerModule module,
      Provider<SilenceableUserPromptFeed> videoTestPromptFeedProvider) {
    return new VideoDaggerModule_ProvideVideoTestErrorDialogSilencerFactory(module, videoTestPromptFeedProvider);
  }

  /**
   * Proxies {@link VideoDaggerModule#provideVideoTestErrorDialogSilencer(SilenceableUserPromptFeed)}.
   */
  public static VideoTestErrorDialogSilencer provideVideoTestErrorDialogSilencer(
      VideoDaggerModule instance, SilenceableUserPromptFeed videoTestPromptFeed) {
    return e.e(instance.provideVideoTestErrorDialogSilencer(videoTestPromptFeed));
  }
}
