/*
 * Supplies a VideoTestUserIntents by passing four inputs to
 * VideoDaggerModule.provideVideoTestInProgressUserIntents: the harness, a VPN data usage
 * disclaimer manager, video prefs and an autoplayer. The inputs are held as providers and read
 * only inside get(). Two of these providers, the harness and the prefs, are the same adapter
 * objects the interactor factory receives. The component caches the result with DoubleCheck.
 */
package com.dranenor.mobile4.screens.main.video.test;

import com.dranenor.mobile4.screens.main.VideoPrefsManager;
import com.dranenor.mobile4.screens.main.internet.VpnDataUsageDisclaimerManager;
import com.dranenor.speedtest.video.VideoTestAutoplayer;
import com.dranenor.speedtest.video.VideoTestHarness;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VideoDaggerModule_ProvideVideoTestInProgressUserIntentsFactory implements Factory<VideoTestUserIntents> {
  private final VideoDaggerModule module;

  /**
   * Stored without a null check, like the three providers below; a null provider surfaces only as
   * a failure inside get().
   */
  private final Provider<VideoTestHarness> videoTestHarnessProvider;

  private final Provider<VpnDataUsageDisclaimerManager> vpnDataUsageDisclaimerManagerProvider;

  private final Provider<VideoPrefsManager> videoPrefsManagerProvider;

  private final Provider<VideoTestAutoplayer> videoTestAutoplayerProvider;

  public VideoDaggerModule_ProvideVideoTestInProgressUserIntentsFactory(VideoDaggerModule module,
      Provider<VideoTestHarness> videoTestHarnessProvider,
      Provider<VpnDataUsageDisclaimerManager> vpnDataUsageDisclaimerManagerProvider,
      Provider<VideoPrefsManager> videoPrefsManagerProvider,
      Provider<VideoTestAutoplayer> videoTestAutoplayerProvider) {
    this.module = module;
    this.videoTestHarnessProvider = videoTestHarnessProvider;
    this.vpnDataUsageDisclaimerManagerProvider = vpnDataUsageDisclaimerManagerProvider;
    this.videoPrefsManagerProvider = videoPrefsManagerProvider;
    this.videoTestAutoplayerProvider = videoTestAutoplayerProvider;
  }

  @Override
  public VideoTestUserIntents get() {
    // Providers are read left to right, harness first and autoplayer last. A null
    // VideoTestUserIntents from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideVideoTestInProgressUserIntents(videoTestHarnessProvider.get(), vpnDataUsageDisclaimerManagerProvider.get(), videoPrefsManagerProvider.get(), videoTestAutoplayerProvider.get()));
  }

  public static VideoDaggerModule_ProvideVideoTestInProgressUserIntentsFactory create(VideoDaggerModule module,
      Provider<VideoTestHarness> videoTestHarnessProvider,
      Provider<VpnDataUsageDisclaimerManager> vpnDataUsageDisclaimerManagerProvider,
      Provider<VideoPrefsManager> videoPrefsManagerProvider,
      Provider<VideoTestAutoplayer> videoTestAutoplayerProvider) {
    // Returns a new factory on each call; no instances are shared between factories made this way.
    return new VideoDaggerModule_ProvideVideoTestInProgressUserIntentsFactory(module, videoTestHarnessProvider, vpnDataUsageDisclaimerManagerProvider, videoPrefsManagerProvider, videoTestAutoplayerProvider);
  }

  /**
   * Proxies {@link VideoDaggerModule#provideVideoTestInProgressUserIntents(VideoTestHarness, VpnDataUsageDisclaimerManager, VideoPrefsManager, VideoTestAutoplayer)}.
   */
  public static VideoTestUserIntents provideVideoTestInProgressUserIntents(VideoDaggerModule instance,
      VideoTestHarness videoTestHarness,
      VpnDataUsageDisclaimerManager vpnDataUsageDisclaimerManager,
      VideoPrefsManager videoPrefsManager, VideoTestAutoplayer autoplayer) {
    // Static form taking resolved inputs in the module method's order; the last one is named
    // autoplayer here.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoTestInProgressUserIntents(videoTestHarness, vpnDataUsageDisclaimerManager, videoPrefsManager, autoplayer));
  }
}
