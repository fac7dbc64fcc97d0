/*
 * Two-button update dialog for an UpgradePrompt. onCreateView formats the prompt's version into
 * the message and adds install and later buttons. Their listeners reach install and later through
 * the static dispatch methods. install calls upgrade with the host activity, later calls decline,
 * and cancelling the dialog calls cancel. Each action returns early when no prompt is bound.
 */
package com.dranenor.speedtest.app.userprompt.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranenor.appcommon.R;
import com.dranenor.speedtest.app.userprompt.UpgradePrompt;

public class UpdateAvailablePromptView extends PromptViewBase<UpgradePrompt> {

    /**
     * Both listeners are bound to this view at construction and act only while it is resumed.
     */
    private final ClickListener installListener = new InstallClickListener(this);
    private final ClickListener laterListener = new LaterClickListener(this);

    @Override
    public void onCancel(DialogInterface dialog) {
        UpgradePrompt prompt = getPrompt();
        if (prompt == null) {
            return;
        }
        prompt.cancel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        UpgradePrompt prompt = getPrompt();
        // With no bound prompt the version argument is null, yet the message and both buttons are
        // still built.
        String version = prompt != null ? prompt.getVersion().getVersion() : null;

        final String text = getActivity().getString(R.string.update_available_message, version);

        UserPromptBuilder builder = getPromptView();
        builder.setMessage(text);
        builder.setPositiveButton(R.string.update_available_install, installListener);
        builder.setNegativeButton(R.string.update_available_later, laterListener);

        return builder.createView(inflater, container);
    }

    private void install() {
        UpgradePrompt prompt = getPrompt();
        if (prompt == null) {
            return;
        }
        // Clicks reach this only while the fragment is resumed, so getActivity() refers to the
        // attached host.
        prompt.upgrade(getActivity());
    }

    private void later() {
        UpgradePrompt prompt = getPrompt();
        if (prompt == null) {
            return;
        }
        prompt.decline();
    }

    private static final String layoutTag = "fragment_update_available";
    private static final String TAG = UpdateAvailablePromptView.class.getSimpleName();

    @Override
    protected String getLayoutTag() {
        return layoutTag;
    }

    @Override
    protected String getTagName() {
        return TAG;
    }

    static void dispatchLater(UpdateAvailablePromptView view) {
        view.later();
    }

    static void dispatchInstall(UpdateAvailablePromptView view) {
        view.install();
    }
}
