/*
 * Speaks speed-test progress and results to accessibility services, such as TalkBack, for the
 * Internet screen. setViewHierarchy must run first, because every other method reads mResources
 * and binding, which are null until then. Each announce method joins localized resource strings
 * with the given values and posts the text through announceForAccessibility, on either a specific
 * view or that view's window root. updateServerProviderAssembly sets a lasting content description
 * instead of making a one-off announcement.
 */
package com.dranenor.mobile4.screens.main.internet;

import android.content.res.Resources;
import android.view.View;

import java.util.Locale;

import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.InternetFragmentBinding;
import org.syrario.android.speedtest.databinding.ServerProviderBinding;

/**
 * Provides helper methods for controlling Accessibility announcements on the Internet Fragment.
 */
public class InternetFragmentA11y {

    /**
     * Kept only so its Resources can be read when the hierarchy is bound.
     */
    private View mRootView;
    private Resources mResources;
    // Used to announce to TalkBack the current connecting state
    View mConnectingButton;
    // Used to announce the server and the provider name of the test
    View mServerProviderContainer;
    /**
     * Generated view binding. It is null until setViewHierarchy binds it, and any announce call
     * made before then throws a NullPointerException.
     */
    InternetFragmentBinding binding;

    public InternetFragmentA11y() { }

    /**
     * The null check refills the button from the binding, so it only helps once setViewHierarchy
     * has run.
     */
    public void announceConnectingState() {
        String connectingDescription =
                mResources.getString(R.string.dranenor_speedtest_accessibility_connecting_button);

        if (mConnectingButton == null) {
            mConnectingButton = binding.connectingButton;
        }

        mConnectingButton.announceForAccessibility(connectingDescription);
    }

    public void announceDownloadPingResult(int ping, int jitter) {
        // The format alternates a label, two numbers and the milliseconds unit. With ping 20 and
        // jitter 3 it yields "<label> 20 <ms> 3 <ms>", and the digits follow the default locale.
        String format = String.format(Locale.getDefault(), "%s %d %s %d %s",
                mResources.getString(R.string.dranenor_speedtest_speed_results_assembly_accessibility_download_ping_result),
                ping,
                mResources.getString(R.string.dranenor_speedtest_ms_accessibility),
                jitter,
                mResources.getString(R.string.dranenor_speedtest_ms_accessibility));
        // The text is announced from the window's root view rather than from the ping view itself.
        View rootView = binding.speedResultsAssembly.pingResultView.getRootView();
        rootView.announceForAccessibility(format);
    }

    public void announceDownloadResult(String downloadResult) {
        // downloadResult is inserted as given, so the caller must supply any units or number
        // formatting.
        String format = String.format(Locale.getDefault(), "%s %s",
                mResources.getString(R.string.dranenor_speedtest_download_result_accessibility),
                downloadResult);
        binding.speedResultsAssembly.downloadResultView.announceForAccessibility(format);
    }

    public void announceDownloadState() {
        String format =
                mResources.getString(R.string.dranenor_speedtest_testing_download_accessibility);
        View download = binding.speedResultsAssembly.downloadResultView;
        View rootView = download.getRootView();
        rootView.announceForAccessibility(format);
    }

    /**
     * Same layout as the download ping announcement, but with the idle label, and d and u take the
     * place of ping and jitter.
     */
    public void announcePingCompleteState(int d, int u) {
        String format = String.format(Locale.getDefault(), "%s %d %s %d %s",
                mResources.getString(R.string.dranenor_speedtest_speed_results_assembly_accessibility_idle_ping_result),
                d,
                mResources.getString(R.string.dranenor_speedtest_ms_accessibility),
                u,
                mResources.getString(R.string.dranenor_speedtest_ms_accessibility));
        View rootView = binding.speedResultsAssembly.pingResultView.getRootView();
        rootView.announceForAccessibility(format);
    }

    /**
     * The ping indicator announces the start of the ping test directly, without going through the
     * root view.
     */
    public void announcePingState() {
        String format = mResources.getString(R.string.dranenor_speedtest_starting_ping_test_accessibility);
        View indicator = binding.pingIndicator;
        indicator.announceForAccessibility(format);
    }

    public void announceUploadPingResult(int ping, int jitter) {
        String format = String.format(Locale.getDefault(), "%s %d %s %d %s",
                mResources.getString(R.string.dranenor_speedtest_speed_results_assembly_accessibility_upload_ping_result),
                ping,
                mResources.getString(R.string.dranenor_speedtest_ms_accessibility),
                jitter,
                mResources.getString(R.string.dranenor_speedtest_ms_accessibility));
        View rootView = binding.speedResultsAssembly.pingResultView.getRootView();
        rootView.announceForAccessibility(format);
    }

    public void announceUploadResult(String uploadResult) {
        String format = String.format(Locale.getDefault(), "%s %s",
                mResources.getString(R.string.dranenor_speedtest_upload_result_accessibility),
                uploadResult);
        View upload = binding.speedResultsAssembly.uploadResultView;
        upload.announceForAccessibility(format);
    }

    public void announceUploadState() {
        String format =
                mResources.getString(R.string.dranenor_speedtest_testing_upload_accessibility);
        View rootView = binding.speedResultsAssembly.uploadResultView.getRootView();
        rootView.announceForAccessibility(format);
    }

    /**
     * Binds the root view of the fragment and keeps references to the views
     * used for the accessibility announcements.
     * @param rootView The root View of the Fragment
     */
    public void setViewHierarchy(View rootView) {
        // Both bindings are created from the same root, so the server/provider container must sit
        // somewhere inside this fragment's layout.
        binding = InternetFragmentBinding.bind(rootView);
        ServerProviderBinding serverProviderBinding = ServerProviderBinding.bind(rootView);
        mRootView = rootView;
        mResources = mRootView.getResources();
        mServerProviderContainer = serverProviderBinding.serverProviderContainer;
        // Rebinding overwrites any earlier button, so calling this again with a new root view
        // makes later announcements use the new views.
        mConnectingButton = binding.connectingButton;
    }

    public void updateServerProviderAssembly(String serverName, String providerName) {
        // getString fills the resource's placeholders with serverName and providerName in that
        // order. Screen readers then read this text whenever focus lands on the container.
        String contentDescription = mResources.getString(R.string.dranenor_speedtest_accessibility_host_server, serverName, providerName);
        mServerProviderContainer.setContentDescription(contentDescription);
    }
}
