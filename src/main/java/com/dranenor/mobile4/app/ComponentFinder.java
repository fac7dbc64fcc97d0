package com.dranenor.mobile4.app;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.dranenor.framework.ContextLookup;

/**
 * Finds a dependency-injection component of a requested class by searching a context for a
 * ComponentHolder. If the holder's component is absent or of another class, the search steps
 * outward to the base or application context and looks again.
 */
public class ComponentFinder {
    private static <T> boolean isComponentOf(ComponentHolder<?> componentHolder, Class<T> cls) {
        return componentHolder.getComponent() != null && cls.isAssignableFrom(componentHolder.getComponent().getClass());
    }

    private static Context unwrapContext(Context context) {
        // Application is excluded so that it does not step to its base context. It falls to the
        // check below instead, where it equals its own application context and yields null.
        if ((context instanceof ContextWrapper) && !(context instanceof Application)) {
            return ((ContextWrapper) context).getBaseContext();
        }
        if (context != context.getApplicationContext()) {
            return context.getApplicationContext();
        }
        return null;
    }

    public static <T> T getComponent(Context context, Class<T> cls) {
        try {
            ComponentHolder holder = ContextLookup.find(context, ComponentHolder.class);
            Context currentContext = context;
            // Walk outward through wrapped and application contexts until a matching component is found
            while (!isComponentOf(holder, cls)) {
                currentContext = unwrapContext(currentContext);
                holder = ContextLookup.find(currentContext, ComponentHolder.class);
            }
            // The unchecked cast holds because the loop exits only after isComponentOf has
            // confirmed that the component is assignable to cls.
            return (T) holder.getComponent();
        } catch (IllegalStateException e) {
            throw new IllegalStateException("Unable to find wrappedContext: " + context + " for component: " + cls);
        }
    }
}
