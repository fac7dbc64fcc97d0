/*
 * Dagger factory that yields the VideoTestErrorDialogSilencer by handing a
 * SilenceableUserPromptFeed to the module's providePromptSource through the static provideStarter.
 * Within the component it is wrapped in DoubleCheck, so the feed is read only on the first get().
 */
package com.dranenor.mobile4.screens.main.video.test;

import com.dranenor.speedtest.app.userprompt.SilenceableUserPromptFeed;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the VideoTestErrorDialogSilencer through the module's providePromptSource, fed by a
 * SilenceableUserPromptFeed. Each get() reads the feed provider afresh and keeps nothing.
 */
public final class ProvideStarterFactory implements dagger.internal.Factory<VideoTestErrorDialogSilencer> {
  private final VideoTestModule module;

  private final Provider<SilenceableUserPromptFeed> userPromptProvider;

  private ProvideStarterFactory(VideoTestModule module,
                                Provider<SilenceableUserPromptFeed> userPromptProvider) {
    this.module = module;
    this.userPromptProvider = userPromptProvider;
  }

  @Override
  public VideoTestErrorDialogSilencer get() {
    // The feed is fetched on every call to this method. A NullPointerException follows if
    // providePromptSource returns null.
    return provideStarter(module, userPromptProvider.get());
  }

  public static ProvideStarterFactory create(VideoTestModule module,
                                             Provider<SilenceableUserPromptFeed> userPromptProvider) {
    return new ProvideStarterFactory(module, userPromptProvider);
  }

  public static VideoTestErrorDialogSilencer provideStarter(VideoTestModule instance,
                                                            SilenceableUserPromptFeed userPrompt) {
    return Preconditions.checkNotNullFromProvides(instance.providePromptSource(userPrompt));
  }
}
