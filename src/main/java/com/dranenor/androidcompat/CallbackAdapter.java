package com.dranenor.androidcompat;

import android.telephony.TelephonyCallback;

/**
 * Gives back as a TelephonyCallback the registered object a listener keeps.
 */
final class CallbackAdapter {
    private CallbackAdapter() {
    }

    static TelephonyCallback adapt(Object registered) {
        return (TelephonyCallback) registered;
    }
}
