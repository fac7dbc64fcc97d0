package com.dranenor.mobile4.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.dranenor.mobile4.app.data.accounts.results.share.ShareResultsHelper;

import java.io.File;

/**
 * Builds the app's outgoing intents: the system settings page of this app (where a permission
 * denied for good can be granted) and the share intents for a result link or an exported file.
 */
public class IntentFactory {
    /** Where a shared result link points; the video links add "av/" before the guid. */
    public static final String RESULT_URL_PREFIX = "https://www.results.example/my-result/";

    private static final String TEXT_TYPE = "text/plain";
    private static final String CSV_TYPE = "text/csv";

    @NonNull
    private final Context mContext;

    public IntentFactory(@NonNull Context context) {
        mContext = context;
    }

    /**
     * This app's details page in the system settings, in a new task.
     */
    public Intent createSettingsIntent() {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", mContext.getPackageName(), null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * A chooser sharing the link of a speed test result; the platform is the path segment the
     * result was stored under.
     */
    public Intent createShareIntentForResultId(String platform, String resultId) {
        return createTextShareIntent(ShareResultsHelper.createSpeedTestShareUrl(platform, resultId));
    }

    /**
     * A chooser sharing the link of a video test result.
     */
    public Intent createShareIntentForVideoResultId(String guid) {
        return createTextShareIntent(RESULT_URL_PREFIX + "av/" + guid);
    }

    /**
     * A chooser sharing an exported results file through this app's file provider, with read
     * access granted to the receiver.
     */
    public Intent createShareIntentForResultSet(File file) {
        Uri uri = FileProvider.getUriForFile(mContext, fileProviderAuthority(mContext), file);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType(CSV_TYPE)
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    static String fileProviderAuthority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    private Intent createTextShareIntent(String text) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType(TEXT_TYPE)
                .putExtra(Intent.EXTRA_TEXT, text);
        return Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
