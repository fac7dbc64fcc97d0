/*
 * Finds the first object of a requested type among a Context, the contexts it wraps, and its
 * application, and throws IllegalStateException if none matches. find walks the wrapper chain
 * first. It then falls back to findInChain, which checks only the Application of an Activity or
 * Service.
 */
package com.dranenor.framework;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;

import com.dranenor.tools.logging.Logger;

import java.util.Objects;

public class ContextLookup {

    private static <T> T findInChain(Context context, Class<T> clazz) {
        Context appContext = null;
        String text = null;
        // Only Activity and Service expose getApplication. For any other context this fallback
        // returns null, which makes find throw.
        if (context instanceof Activity) {
            appContext = ((Activity) context).getApplication();
            text = "activity";
        } else if (context instanceof Service) {
            appContext = ((Service) context).getApplication();
            text = "service";
        } else {
            return null;
        }


        if (clazz.isAssignableFrom(appContext.getClass())) {
            Logger.log("FindInContextChain", "Found interface on " + text);
            return clazz.cast(appContext);
        } else {
            Logger.log("FindInContextChain", "Not found interface on activity or service");
            return null;
        }
    }

    public static <T> T find(Context context, Class<T> clazz) {
        Context scratch = context;
        while (scratch != null) {
            if (clazz.isAssignableFrom(scratch.getClass())) {
                return Objects.requireNonNull(clazz.cast(scratch));
            }

            // Unwraps ContextWrapper layers through getBaseContext, stopping at an Application.
            // Any other context moves to its application context, and the loop ends once a context
            // is its own application context, which keeps it from cycling.
            if (scratch instanceof ContextWrapper
                    && !(scratch instanceof Application)) {
                scratch = ((ContextWrapper) scratch).getBaseContext();
            } else if (scratch == scratch.getApplicationContext()) {
                // Application context found, but it does not match? That looks
                // odd, not sure what to do with that. In theory we should never
                // have more than a single application per process
                break;
            } else {
                scratch = scratch.getApplicationContext();
            }
        }

        T t = findInChain(context, clazz);
        if (t != null) {
            return t;
        } else {
            throw new IllegalStateException(
                    "Unable to find wrapped context: "
                            + context
                            + " that is of "
                            + clazz);
        }

    }
}
