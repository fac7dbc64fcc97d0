/*
 * Starts an Android runtime permission request by one of two routes: asking for the permissions
 * through the system dialog, or opening the settings screen when that dialog would not appear. A
 * Builder fixes the reminder mode and the wrapper used for permission calls. The private check
 * canShowSystemDialog picks the route and is shared by initiatePermissionsFlow and
 * willRedirectToSettingsApp, so both agree on the outcome for the same arguments.
 */
package com.dranenor.mobile4.app.permission;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranenor.framework.VisibleForInnerAccess;
import com.dranenor.mobile4.app.ContextCompatWrapper;
import com.dranenor.mobile4.screens.IntentFactory;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PermissionsFlowInitiator {

    private final boolean mIsAskingAsReminder;
    private final IntentFactory mIntentFactory;
    private final ContextCompatWrapper mContextCompatWrapper;

    /**
     * Its setters are package-private, so only code in this package can set the reminder mode and
     * wrapper; build takes the intent factory last.
     */
    public static class Builder {

        private boolean mAsReminder;
        private ContextCompatWrapper mContextCompatWrapper;

        Builder asReminder(boolean askOnReminder) {
            mAsReminder = askOnReminder;
            return this;
        }

        Builder withContextCompatWrapper(ContextCompatWrapper wrapper) {
            mContextCompatWrapper = wrapper;
            return this;
        }

        public PermissionsFlowInitiator build(IntentFactory intentFactory) {
            return new PermissionsFlowInitiator(mContextCompatWrapper, mAsReminder, intentFactory);
        }

        public Single<PermissionsFlowInitiator> buildAsSingle(IntentFactory intentFactory) {
            return Single.just(build(intentFactory));
        }
    }

    private PermissionsFlowInitiator(ContextCompatWrapper contextCompatWrapper,
            boolean askingAsReminder, IntentFactory intentFactory) {
        mIntentFactory = intentFactory;
        mContextCompatWrapper = contextCompatWrapper;
        mIsAskingAsReminder = askingAsReminder;
    }

    @VisibleForInnerAccess
    boolean getAskingAsReminder() {
        return mIsAskingAsReminder;
    }

    @Nullable
    public Single<Boolean> initiateInAppPermissionsFlow(Activity activity, int onFinishAction) {
        // TODO: add real implementation
        return null;
    }

    public Completable initiatePermissionsFlow(@NonNull Activity activity, @NonNull String[] permissions,
            int onFinishAction) {
        // The route is chosen at subscription, on the main thread. The Completable finishes as
        // soon as the request or activity start is issued, not after the user answers.
        return Completable.create(sub -> {
            if (canShowSystemDialog(activity, permissions)) {
                mContextCompatWrapper.requestPermissions(activity, permissions, onFinishAction);
            } else {
                activity.startActivity(mIntentFactory.createSettingsIntent());
            }
            sub.onComplete();
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    public Single<Boolean> willRedirectToSettingsApp(Activity activity,
            @NonNull String[] permissions) {
        // True exactly when initiatePermissionsFlow would open the settings screen for the same
        // activity, permissions and mode.
        return Single.fromCallable(() -> !canShowSystemDialog(activity, permissions))
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    private boolean canShowSystemDialog(Activity activity,
            @NonNull String[] permissions) {
        // Outside reminder mode this stays true, so the system dialog route is used. In reminder
        // mode every permission must report that a rationale should be shown. The first one that
        // reports false returns false, and an empty array leaves the result true.
        boolean canShow = true;
        if (mIsAskingAsReminder) {
            // when it is the reminder, we should return true if the user will see the dialog
            // box in the system permissions
            for (String permission : permissions) {
                canShow = mContextCompatWrapper
                        .shouldShowRequestPermissionRationale(activity, permission);
                if (!canShow) {
                    return canShow;
                }
            }
        }
        return canShow;
    }
}
