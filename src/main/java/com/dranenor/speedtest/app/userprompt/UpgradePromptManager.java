/*
 * Decides when an upgrade prompt should appear and holds the one current prompt for a listener to
 * show. onNewVersion builds a prompt only for a version newer than the installed one and newer
 * than any version already prompted in this instance or saved in the VersionStore. The prompt
 * reports back through onPromptFinished, which clears it and persists its version only on Decline.
 */
package com.dranenor.speedtest.app.userprompt;

import android.content.Context;

import com.dranenor.speedtest.app.AppVersion;
import com.dranenor.speedtest.app.AppVersionManager;

public class UpgradePromptManager implements PromptManager {

    private final Context context;
    private UserPromptFeed.UserPromptFeedListener listener;
    private UserPrompt currentPrompt;
    private AppVersion newestVersion;
    private final VersionStore datastore;

    public UpgradePromptManager(Context context, VersionStore datastore) {
        this.context = context;
        this.datastore = datastore;
    }

    private boolean isAlreadyPrompted(final AppVersion version) {
        // A result above -1 means newestVersion is equal to or newer than version, so one version
        // is prompted at most once per instance, even if that prompt was cancelled.
        if (newestVersion != null && newestVersion.compareTo(version) > -1) {
            return true;
        }

        if (datastore.isNotNewerThanStored(version)) {
            return true;
        }

        return false;
    }

    private void notifyListener() {
        if (listener != null)
            listener.onFeedChange();
    }

    @Override
    public void clearListener() {
        listener = null;
    }

    @Override
    public void setListener(UserPromptFeed.UserPromptFeedListener listener) {
        this.listener = listener;
    }

    @Override
    public UserPrompt getCurrentPrompt() {
        return this.currentPrompt;
    }

    @Override
    public void onPromptFinished(UpgradePrompt prompt) {
        // A report from any prompt other than the current one is ignored, which covers a prompt
        // replaced by a later onNewVersion finishing late.
        if (prompt == null || prompt != currentPrompt) {
            return;
        }

        currentPrompt = null;
        if (prompt.getResult() == UpgradePrompt.UpgradeResult.Decline) {
            datastore.saveNewestVersion(prompt.getVersion());
        }

        notifyListener();
    }

    protected UpgradePrompt createPrompt(AppVersion version) {
        return new UpgradePrompt(this, version);
    }

    @Override
    public void onNewVersion(String verStr) {
        AppVersion cur = getInstalledVersion();
        AppVersion ver = new AppVersion(verStr);
        // If the offered version compares equal to or older than the installed one, compareTo
        // gives 0 or less, which is below 1, so nothing is shown.
        if (cur == null
                || verStr == null
                || ver.compareTo(cur) < 1) {
            return;
        }

        if (isAlreadyPrompted(ver)) {
            return;
        }

        currentPrompt = createPrompt(ver);
        newestVersion = ver;
        notifyListener();
    }

    protected AppVersion getInstalledVersion() {
        AppVersionManager manager = new AppVersionManager(context);
        return manager.getCurrentVersion();
    }
}
