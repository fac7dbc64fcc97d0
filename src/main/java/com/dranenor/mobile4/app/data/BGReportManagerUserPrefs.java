package com.dranenor.mobile4.app.data;

import io.reactivex.D;
import io.reactivex.b;

public interface BGReportManagerUserPrefs {
    /**
     * The user opt-in flag is read and written through this pair.
     */
    D<Boolean> getUserOptIn();
    b setUserOptIn(boolean optInValue);
}
