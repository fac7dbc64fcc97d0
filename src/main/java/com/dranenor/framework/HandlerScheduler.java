package com.dranenor.framework;

import android.os.Handler;

/**
 * An {@link AppScheduler} on the given Android {@link Handler}.
 */
public class HandlerScheduler extends IHandlerImpl {
    public HandlerScheduler(Handler handler) {
        super(handler);
    }
}
