/*
 * A prompt offering a newer app version that records the user's answer and reports back to its
 * PromptManager. Cancel, decline and upgrade each set the result and hand the prompt to the
 * manager; the first of them drops the manager reference, so any later call does nothing. Upgrade
 * also opens the store listing before reporting.
 */
package com.dranenor.speedtest.app.userprompt;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dranenor.speedtest.app.AppVersion;
import com.dranenor.speedtest.app.userprompt.view.PromptViewFactory;
import com.dranenor.speedtest.app.userprompt.view.UserPromptView;

public class UpgradePrompt implements UserPrompt {

    public enum UpgradeResult {
        Upgrade,
        Decline,
        Cancel
    }

    private PromptManager manager;
    private final AppVersion version;
    /**
     * Starts as Cancel, so a prompt that was never answered reads as cancelled.
     */
    private UpgradeResult result;

    public UpgradePrompt(PromptManager manager, AppVersion version) {
        this.result = UpgradeResult.Cancel;
        if (manager == null) {
            throw new NullPointerException("manager is null");
        }
        if (version == null) {
            throw new NullPointerException("Version is null");
        }
        this.manager = manager;
        this.version = version;
    }

    @Override
    public long getId() {
        return System.identityHashCode(this);
    }

    public UpgradeResult getResult() {
        return this.result;
    }

    public AppVersion getVersion() {
        return this.version;
    }

    @Override
    public UserPromptView createView(PromptViewFactory view) {
        return view.createView(this);
    }

    protected void openStore(Context context) {
        final String appPackageName = context.getPackageName();
        try {
            // The store app's market link is tried first; if no activity can handle it, the same
            // package is opened on the web store page instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            // No store app installed, fall back to the web store page
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + appPackageName)));

        }
    }

    public void cancel() {
        if (manager == null) {
            return;
        }
        result = UpgradeResult.Cancel;
        // The manager is cleared before the callback, so a call made from inside onPromptFinished
        // returns early instead of reporting a second time.
        PromptManager tmp = manager;
        manager = null;
        tmp.onPromptFinished(this);
    }

    public void decline() {
        if (manager == null) {
            return;
        }
        result = UpgradeResult.Decline;
        PromptManager tmp = manager;
        manager = null;
        tmp.onPromptFinished(this);
    }

    public void upgrade(Context context) {
        // The context is checked before the finished check, so a null context throws even when the
        // prompt has already been answered.
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        if (manager == null) {
            return;
        }
        result = UpgradeResult.Upgrade;
        PromptManager tmp = manager;
        manager = null;
        openStore(context);
        tmp.onPromptFinished(this);
    }
}
