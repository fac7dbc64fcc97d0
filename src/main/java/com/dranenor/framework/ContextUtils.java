/*
 * Returns the application context: an Application as is, an Activity's getApplication(), and
 * otherwise getApplicationContext().
 */
package com.dranenor.framework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class ContextUtils {

    public static Context getApplicationContext(Context context) {
        if (context instanceof Application) {
            return context;
        }

        if (context instanceof Activity) {
            return ((Activity) context).getApplication();
        }

        return context.getApplicationContext();
    }
}
