/*
 * Builds an upgrade dialog whose message includes the prompt's version and which has a confirm
 * button and a decline button. The three user outcomes map to three different prompt calls:
 * confirm calls upgrade with the hosting activity, decline calls decline, and dismissing the
 * dialog calls cancel. Each handler reads getPrompt and returns without effect when it is null.
 * The fragment tag and log tag come from the getLayoutTag and getTagName overrides.
 */
package com.dranenor.speedtest.app.userprompt.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranenor.appcommon.R;
import com.dranenor.speedtest.app.userprompt.UpgradePrompt;

/**
 * A prompt to upgrade the installed version of the application.
 */
public class UpgradePromptView extends PromptViewBase<UpgradePrompt> {
    private static final String TAG = UpgradePromptView.class.getSimpleName();
    /**
     * Returned by getLayoutTag as the tag for this dialog.
     */
    private static final String FRAGMENT_TAG = "fragment_update_available";

    /**
     * Both listeners route through static helpers with the outer instance, which then call the
     * private handlers.
     */
    private final ClickListener mPositiveButtonListener = new ClickListener() {
        @Override
        protected void onButtonClick(View view) {
            confirmPrompt(UpgradePromptView.this);
        }
    };
    private final ClickListener mNegativeButtonListener = new ClickListener() {
        @Override
        protected void onButtonClick(View view) {
            declinePrompt(UpgradePromptView.this);
        }
    };

    @Override
    protected String getLayoutTag() {
        return FRAGMENT_TAG;
    }

    @Override
    protected String getTagName() {
        return TAG;
    }

    private void onUserNo() {
        UpgradePrompt upgradePrompt = getPrompt();

        if (upgradePrompt == null) {
            return;
        }
        upgradePrompt.decline();
    }

    private void onUserYes() {
        UpgradePrompt upgradePrompt = getPrompt();

        if (upgradePrompt == null) {
            return;
        }
        // The hosting activity is passed, so the upgrade runs against the screen that shows this
        // dialog.
        upgradePrompt.upgrade(getActivity());
    }

    static void declinePrompt(UpgradePromptView view) {
        view.onUserNo();
    }

    static void confirmPrompt(UpgradePromptView view) {
        view.onUserYes();
    }

    /**
     * Dismissing the dialog without pressing a button calls cancel, not decline, so the prompt can
     * tell the two apart.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        UpgradePrompt upgradePrompt = getPrompt();

        if (upgradePrompt == null) {
            return;
        }
        upgradePrompt.cancel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                                                Bundle savedInstanceState) {
        UpgradePrompt prompt = getPrompt();
        // With no prompt, version stays null and is still passed as the format argument for the
        // message.
        String version = prompt != null ? prompt.getVersion().getVersion() : null;
        Activity act = getActivity();
        String message = act.getString(R.string.dranenor_upgradeprompt_message, version);
        UserPromptBuilder builder = getPromptView();
        builder.setMessage(message);
        builder.setPositiveButton(R.string.dranenor_upgradeprompt_btn_ok, mPositiveButtonListener);
        builder.setNegativeButton(R.string.dranenor_upgradeprompt_btn_cancel, mNegativeButtonListener);
        return  builder.createView(inflater, container);
    }
}
