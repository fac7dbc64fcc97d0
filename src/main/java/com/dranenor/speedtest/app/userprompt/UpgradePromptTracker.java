/*
 * Tracks one dated message prompt, offering it only when its date is later than both the pending
 * prompt and the last one dismissed. offerPrompt parses the date, checks it and makes the prompt
 * current; onPromptDismissed clears it and records its time as last shown, saving it to the
 * DataStore when the prompt is persistent. The last-shown time is loaded from the store at
 * construction, with -1 meaning never shown.
 */
package com.dranenor.speedtest.app.userprompt;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UpgradePromptTracker implements OneTimePromptManager {

    private static final String TAG = "w";

    private UserPromptFeed.UserPromptFeedListener listener;
    private OneTimePrompt currentPrompt;
    private long lastPromptTime = -1;
    private final DataStore datastore;

    public UpgradePromptTracker() {
        // Without a given store the saved time starts at -1 and lives only as long as this
        // tracker, so no earlier prompt counts as shown.
        datastore = new InMemoryDataStore();
        loadLastShown();
    }

    public UpgradePromptTracker(DataStore datastore) {
        if (datastore == null) {
            throw new NullPointerException("datastore is null");
        }
        this.datastore = datastore;
        loadLastShown();
    }

    private void loadLastShown() {
        setLastShown(datastore.getSavedTime());
    }

    /**
     * Returns whether rhs is strictly after lhs; a missing lhs leaves nothing to beat, so the
     * answer is true.
     */
    private boolean isAfter(Date rhs, Date lhs) {
        if (rhs == null) {
            throw new NullPointerException("rhs is null");
        }

        if (lhs == null) {
            return true;
        }

        return rhs.after(lhs);
    }

    private void notifyListener() {
        if (listener != null)
            listener.onFeedChange();
    }

    private Date parseDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-ddZ", Locale.US);
        Date prompt = null;
        // Appending +0000 fills the Z zone in the pattern; a null date becomes the text null+0000,
        // which fails to parse, is logged and yields null.
        try {
            // The given date has no zone, treat it as UTC
            prompt = sdf.parse(date + "+0000");
        } catch (ParseException e) {
            Log.e(TAG, "Invalid date given: " + date, e);
        }
        return prompt;
    }

    private boolean isPromptValid(Date prompt) {
        if (prompt == null) {
            return false;
        }

        // A date equal to the pending prompt's or the last shown date is refused as well, since
        // only a strictly later date passes.
        if (!isAfter(prompt, getPromptDate())) {
            return false;
        }

        if (!isAfter(prompt, getLastShownDate())) {
            return false;
        }

        return true;
    }

    @Override
    public void clearListener() {
        this.listener = null;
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
    public void offerPrompt(String promptDate, String message) {
        // TextUtils.isEmpty treats null and the empty string alike, so both are dropped before the
        // date is parsed.
        if (TextUtils.isEmpty(message)) {
            Log.w(TAG, "Empty prompt message, ignoring");
            return;
        }

        Date prompt = parseDate(promptDate);
        if (!isPromptValid(prompt)) {
            Log.d(TAG, "Prompt is outdated, not creating: " + prompt);
            return;
        }

        currentPrompt = createPrompt(prompt.getTime(), message);
        notifyListener();
    }

    @Override
    public void onPromptDismissed(UserPrompt prompt) {
        OneTimePrompt current = this.currentPrompt;
        // Only the current prompt can be dismissed by identity; a repeat dismissal of the same
        // prompt finds currentPrompt null and returns.
        if (prompt != current) {
            return;
        }

        this.currentPrompt = null;
        // The in-memory time always moves, so later offers dated the same or earlier are refused
        // for this tracker's life, even for a non-persistent prompt.
        setLastShown(current.getTime());
        if (current.isPersistent()) {
            datastore.setSavedTime(current.getTime());
        }

        notifyListener();
    }

    protected OneTimePrompt createPrompt(long date, String message) {
        return new OneTimePrompt(this, date, null, message);
    }

    protected Date getPromptDate() {
        if (currentPrompt == null) {
            return null;
        }
        return new Date(currentPrompt.getTime());
    }

    protected Date getLastShownDate() {
        if (lastPromptTime == -1) {
            return null;
        }
        return new Date(lastPromptTime);
    }

    protected void setLastShown(long lastShown) {
        lastPromptTime = lastShown;
    }

    private class InMemoryDataStore implements DataStore {

        private long savedTime = -1;

        @Override
        public void setSavedTime(long time) {
            savedTime = time;
        }

        @Override
        public long getSavedTime() {
            return savedTime;
        }
    }
}
