package com.dranenor.mobile4.app.data.fcm;

import android.content.Context;

/**
 * The push-message data AppModule.provideFcmData builds for FcmDataFactory (the app's other graph
 * generation). No file reads a member of it, so it carries only the context it is built over.
 */
public final class FcmData {
    private final Context context;

    public FcmData(Context context) {
        this.context = context;
    }
}
