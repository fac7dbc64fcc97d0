/*
 * Turns speed-test progress and results into spoken accessibility announcements, and sets the
 * content description of the server container. bind must run before any other method, since it
 * stores the binding, the resources and the views they all use. Each announce method loads a
 * localized string resource, optionally appends numbers, and calls announceForAccessibility on a
 * view related to that result.
 */
package com.dranenor.mobile4.screens.main.internet;

import android.content.res.Resources;
import android.view.View;

import java.util.Locale;

import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.InternetFragmentBinding;
import org.syrario.android.speedtest.databinding.ServerProviderBinding;

/**
 * Makes accessibility announcements on the views of the internet screen.
 */
public class AccessibilityAnnouncer {

  private View rootView;
  private Resources resources;
  InternetFragmentBinding binding;
  View contentView;
  View connectButton;

  /**
   * Binds the fragment layout and the server provider sheet to the same root view, so both layouts
   * must be present in that hierarchy. Calling bind again with a new root replaces every stored
   * reference.
   */
  public void bind(View rootView) {
    binding = InternetFragmentBinding.bind(rootView);
    final ServerProviderBinding sheetBinding = ServerProviderBinding.bind(rootView);
    this.rootView = rootView;
    resources = rootView.getResources();
    contentView = sheetBinding.serverProviderContainer;
    connectButton = binding.connectingButton;
  }

  public void announceConnecting() {
    String announcement = resources.getString(
        R.string.dranenor_speedtest_accessibility_connecting_button);
    // If the cached button reference has been cleared, it is re-read from the binding, which must
    // still be set.
    if (connectButton == null) {
      connectButton = binding.connectingButton;
    }
    connectButton.announceForAccessibility(announcement);
  }

  public void announceDownloadResult(String value) {
    String announcement = resources.getString(
        R.string.dranenor_speedtest_download_result_accessibility);
    // The label and the value are joined with a single space, with the value inserted as given: a
    // value of "94.3" gives "<label> 94.3". No units are added here.
    binding.speedResultsAssembly.downloadResultView.announceForAccessibility(String.format(Locale.getDefault(), "%s %s", announcement, value));
  }

  public void announceUploadResult(String value) {
    String announcement = resources.getString(
        R.string.dranenor_speedtest_upload_result_accessibility);
    // Same pattern as the download result, but spoken from the upload result view.
    binding.speedResultsAssembly.uploadResultView.announceForAccessibility(String.format(Locale.getDefault(), "%s %s", announcement, value));
  }

  public void announcePingStart() {
    String announcement = resources.getString(
        R.string.dranenor_speedtest_starting_ping_test_accessibility);
    binding.pingIndicator.announceForAccessibility(announcement);
  }

  public void announceDownloadTesting() {
    String announcement = resources.getString(
        R.string.dranenor_speedtest_testing_download_accessibility);
    // The announcement comes from the root of the view hierarchy, not from the result view itself.
    binding.speedResultsAssembly.downloadResultView.getRootView().announceForAccessibility(announcement);
  }

  public void announceUploadTesting() {
    String announcement = resources.getString(
        R.string.dranenor_speedtest_testing_upload_accessibility);
    binding.speedResultsAssembly.uploadResultView.getRootView().announceForAccessibility(announcement);
  }

  public void announceUploadPing(int ping, int jitter) {
    String messageFormat = resources.getString(R.string.dranenor_speedtest_speed_results_assembly_accessibility_upload_ping_result);
    // Produces "<label> <ping> <ms> <jitter> <ms>": ping 25 and jitter 3 give "<label> 25 <ms> 3
    // <ms>". %d follows the default locale's digits. The download and idle variants below differ
    // only in the label resource.
    String resultDialog = String.format(Locale.getDefault(), "%s %d %s %d %s",
        messageFormat, ping, resources.getString(R.string.dranenor_speedtest_ms_accessibility), jitter,
        resources.getString(R.string.dranenor_speedtest_ms_accessibility));
    binding.speedResultsAssembly.pingResultView.getRootView().announceForAccessibility(resultDialog);
  }

  public void announceDownloadPing(int ping, int jitter) {
    String messageFormat = resources.getString(R.string.dranenor_speedtest_speed_results_assembly_accessibility_download_ping_result);
    String resultDialog = String.format(Locale.getDefault(), "%s %d %s %d %s",
        messageFormat, ping, resources.getString(R.string.dranenor_speedtest_ms_accessibility), jitter,
        resources.getString(R.string.dranenor_speedtest_ms_accessibility));
    binding.speedResultsAssembly.pingResultView.getRootView().announceForAccessibility(resultDialog);

  }

  public void announceIdlePing(int ping, int jitter) {
    String messageFormat = resources.getString(R.string.dranenor_speedtest_speed_results_assembly_accessibility_idle_ping_result);
    String resultDialog = String.format(Locale.getDefault(),"%s %d %s %d %s",
        messageFormat, ping, resources.getString(R.string.dranenor_speedtest_ms_accessibility), jitter,
        resources.getString(R.string.dranenor_speedtest_ms_accessibility));
    binding.speedResultsAssembly.pingResultView.getRootView().announceForAccessibility(resultDialog);

  }

  public void setHostDescription(String name, String description) {
    // The host string resource is formatted with name and description as its two arguments. It
    // replaces the container's content description and is not announced.
    String hostDescription = resources.getString(R.string.dranenor_speedtest_accessibility_host_server, name, description);
    contentView.setContentDescription(hostDescription);
  }
}
