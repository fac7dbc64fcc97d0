/*
 * Supplies the UserConfirmationPromptManager for the video result details screen by calling
 * VideoResultDetailModule.providesVideoDetailsPromptManager, which needs no other dependencies.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details;

import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoResultDetailModule_ProvidesVideoDetailsPromptManagerFactory implements Factory<UserConfirmationPromptManager> {
  private final VideoResultDetailModule module;

  public VideoResultDetailModule_ProvidesVideoDetailsPromptManagerFactory(
      VideoResultDetailModule module) {
    this.module = module;
  }

  @Override
  public UserConfirmationPromptManager get() {
    // Each call goes back to the module because nothing is stored here. If the module returns
    // null, checkNotNull throws NullPointerException instead of passing null on to the consumer.
    return Preconditions.checkNotNull(module.providesVideoDetailsPromptManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VideoResultDetailModule_ProvidesVideoDetailsPromptManagerFactory create(
      VideoResultDetailModule module) {
    return new VideoResultDetailModule_ProvidesVideoDetailsPromptManagerFactory(module);
  }

  /**
   * Static form of get() that takes the module instance directly and applies the same null check.
   */
  public static UserConfirmationPromptManager providesVideoDetailsPromptManager(
      VideoResultDetailModule instance) {
    return Preconditions.checkNotNull(instance.providesVideoDetailsPromptManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
