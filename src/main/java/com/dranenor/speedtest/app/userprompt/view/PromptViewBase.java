/*
 * Shared dialog-fragment base for prompt views, and attach must run before show. attach stores the
 * fragment manager, the prompt id (also in the arguments), the view builder and a lifecycle
 * listener. onCreate reads the id back from the arguments and binds the prompt only when the
 * UserPromptFeed's current prompt has that id. A resumed flag, set in onResume and cleared in
 * onPause, gates every click, text and choice callback of the inner listener classes. hide either
 * dismisses at once or asks the lifecycle listener first.
 */
package com.dranenor.speedtest.app.userprompt.view;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dranenor.framework.ServiceLocator;
import com.dranenor.speedtest.app.userprompt.ChoiceData;
import com.dranenor.speedtest.app.userprompt.UserPrompt;
import com.dranenor.speedtest.app.userprompt.UserPromptFeed;
import com.dranenor.tools.logging.Logger;

import kotlin.Unit;

public abstract class PromptViewBase<T> extends DialogFragment implements UserPromptView {
    private static final String TAG = "PromptViewBase";
    /**
     * Arguments key for the prompt id, so onCreate can recover it after the fragment is recreated.
     */
    public static final String ARG_PROMPT_ID = "key_prompt_id";

    /**
     * Held only until show consumes it; it is null afterwards, so any further show call does
     * nothing.
     */
    private FragmentManager fragmentManager;
    /**
     * Set by attach and restored from the arguments in onCreate.
     */
    private long promptId;
    /**
     * True between onResume and onPause; the inner listeners drop input while it is false.
     */
    private boolean resumed = false;

    /**
     * Stays null unless onCreate finds a matching current prompt, so subclasses check it before
     * use.
     */
    private T prompt;
    private UserPromptBuilder promptView;
    private PromptLifecycleListener lifecycleListener;

    public static void attach(
            FragmentManager fragmentManager, PromptViewBase<?> fragment, UserPrompt prompt, UserPromptBuilder promptView, PromptLifecycleListener lifecycleListener)
    {
        fragment.setFragmentManager(fragmentManager);
        fragment.putPromptId(prompt);
        fragment.setPromptView(promptView);
        fragment.lifecycleListener = lifecycleListener;
    }

    /**
     * The cast to T is unchecked, so a prompt of the wrong type only fails with ClassCastException
     * where a subclass uses it.
     */
    protected void setPrompt(UserPrompt prompt) {
        this.prompt = (T)prompt;
    }

    protected T getPrompt() { return prompt; }

    /**
     * Logs an IllegalStateException when attach supplied no builder, but still returns the null
     * value without throwing.
     */
    protected final UserPromptBuilder getPromptView()
    {
        if (promptView == null) {
            Logger.logException(new IllegalStateException("View not configured yet"));
        }
        return promptView;
    }

    protected long getPromptId()
    {
        return promptId;
    }

    public void setFragmentManager(FragmentManager mgr)
    {
        fragmentManager = mgr;
    }

    /**
     * Writes the id to the field and to a new arguments bundle that replaces any earlier one;
     * prompt must not be null.
     */
    public void putPromptId(UserPrompt prompt) {
        Bundle b = new Bundle();
        b.putLong(ARG_PROMPT_ID, prompt.getId());
        promptId = prompt.getId();
        setArguments(b);
    }

    public void setPromptView(UserPromptBuilder promptView)
    {
        this.promptView = promptView;
    }

    protected boolean isPromptResumed() { return resumed; }

    @Override
    public void dismiss() {
        // Clearing the stored manager also makes any later show return without displaying
        // anything.
        if (getFragmentManager() == null) {
            fragmentManager = null;
            // Not attached any more: only drop the pending manager
            return;
        }
        super.dismiss();
    }

    @Override
    public boolean isAssociatedPrompt(UserPrompt prompt) {
        if (prompt == null) {
            return false;
        }

        // The match is by id alone, so a different prompt object with the same id also counts.
        return promptId == prompt.getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(
                STYLE_NORMAL,
                android.R.style.Theme_Translucent_NoTitleBar);

        // Requires the arguments written by putPromptId; reading them here lets the id survive
        // recreation.
        promptId = getArguments().getLong(ARG_PROMPT_ID);

        UserPromptFeed promptFeed = (UserPromptFeed)ServiceLocator.from(getActivity()).get("serviceRegistry.UserPromptFeed");

        UserPrompt currentPrompt = promptFeed.getCurrentPrompt();
        // Example: with stored id 7, a current prompt with id 7 gets bound. A current prompt with
        // id 8, or none, leaves prompt null, and the view renders without its content.
        if ((currentPrompt != null) && (currentPrompt.getId()== promptId)) {
            setPrompt(currentPrompt);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (lifecycleListener != null) {
            lifecycleListener.onViewDestroyed();
        }
    }

    @Override
    public void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (lifecycleListener != null) {
            lifecycleListener.onResumed();
        }
    }

    @Override
    public void onViewCreated(View v, Bundle b) {
        super.onViewCreated(v, b);
        setupNavigationBar();
        if (lifecycleListener != null) {
            lifecycleListener.onViewCreated(v);
        }
    }

    @Override
    public void show() {
        if (fragmentManager == null) {
            return;
        }
        // The manager is taken and cleared before showing, so a repeated call cannot add the
        // fragment twice.
        FragmentManager mgr = fragmentManager;
        fragmentManager = null;
        show(mgr, getLayoutTag());
    }

    protected abstract String getLayoutTag();

    protected abstract String getTagName();

    @Override
    public void hide(Boolean res) {
        // res is unboxed and must not be null. When res is true the dialog dismisses at once. When
        // it is false, the listener's requestDismiss gets dismissAfterCallback to invoke, or the
        // dialog dismisses directly if no listener is set.
        if (res) {
            dismiss();
        }
        else if (lifecycleListener != null) {
            lifecycleListener.requestDismiss(this::dismissAfterCallback);
        } else {
            dismiss();
        }
    }

    /**
     * Shaped as a Unit-returning function for requestDismiss; the null return value carries no
     * meaning.
     */
    private Unit dismissAfterCallback() {
        dismiss();
        return null;
    }

    private void setupNavigationBar() {
        // Skipped when the fragment has no dialog, as when it is not shown as a dialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window win = dialog.getWindow();
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.setNavigationBarColor(Color.BLACK);
        }
    }

    /**
     * Base for button listeners; clicks made while the prompt is not resumed are ignored.
     */
    protected abstract class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v)
        {
            if (!isPromptResumed()) {
                return;
            }
            onButtonClick(v);
        }

        protected abstract void onButtonClick(View v);
    }

    // Forwards text changes only while the prompt is resumed
    protected abstract class InputTextWatcher implements TextWatcher {
        protected abstract void onTextEdited(Editable editable);

        protected abstract void onTextBefore(CharSequence s, int start, int count, int after);

        protected abstract void onTextChangedValue(CharSequence s, int start, int before, int count);

        @Override
        public void afterTextChanged(Editable s)
        {
            if (!isPromptResumed()) {
                return;
            }
            onTextEdited(s);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
            if (!isPromptResumed()) {
                return;
            }
            onTextBefore(s, start, count, after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            if (!isPromptResumed()) {
                return;
            }
            onTextChangedValue(s, start, before, count);
        }
    }

    /**
     * Choice toggles are forwarded only while resumed; the checked flag is boxed on its way to
     * onChoiceSelected.
     */
    protected abstract class PromptChoiceListener implements com.dranenor.speedtest.app.userprompt.ChoiceListener {
        @Override
        public void onChoiceToggled(ChoiceData choice, boolean checked) {
            if (!isPromptResumed()) {
                return;
            }
            onChoiceSelected(choice, checked);
        }

        protected abstract void onChoiceSelected(ChoiceData choice, Boolean checked);
    }
}
