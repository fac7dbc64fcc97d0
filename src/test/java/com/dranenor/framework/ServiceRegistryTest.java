/*
 * Checks that ServiceLocator finds services through the Application when the Application
 * implements ServiceRegistryHolder.ServiceRegistryProvider. The test app keeps a plain map, and
 * each getServiceRegistry call wraps that map in a FrameworkEvents whose getService reads it
 * directly, so entries added after the activity exists are still found. The second test swaps in a
 * bare Application and expects ServiceLocator.from to throw IllegalStateException.
 */
package com.dranenor.framework;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** The service registry hands out services by key to any context of the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServiceRegistryTest.RegistryApp.class)
public class ServiceRegistryTest {

    public static class RegistryApp extends Application implements ServiceRegistryHolder.ServiceRegistryProvider {
        /**
         * The test fills this map after startup, and getService reads it at each call, so no
         * registration step is needed.
         */
        public final Map<String, Object> services = new HashMap<>();

        @Override
        public FrameworkEvents getServiceRegistry() {
            return new FrameworkEvents() {
                @SuppressWarnings("unchecked")
                @Override
                public <T> T getService(String serviceName) {
                    // The cast to the caller's T is unchecked. A key that is not in the map gives
                    // null, and the Missing lookup below relies on that.
                    return (T) services.get(serviceName);
                }
            };
        }
    }

    @Test
    public void servicesAreFoundByKeyFromAnActivity() {
        // Robolectric creates the activity under RegistryApp from the class-level @Config, which
        // is why getApplication can be cast on the next line.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        RegistryApp app = (RegistryApp) activity.getApplication();
        Object fonts = new Object();
        app.services.put("serviceRegistry.FontManager", fonts);

        // Both entry styles, from(...).get and get(...).lookup, must return the very same
        // instance, because assertSame compares identity rather than equals.
        assertSame(fonts, ServiceLocator.from(activity).get("serviceRegistry.FontManager"));
        assertSame(fonts, ServiceLocator.get(activity).lookup("serviceRegistry.FontManager"));
        assertNull(ServiceLocator.from(activity).get("serviceRegistry.Missing"));
    }

    @Test(expected = IllegalStateException.class)
    @Config(application = Application.class)
    public void anAppWithoutRegistryIsAnError() {
        ServiceLocator.from(Robolectric.buildActivity(Activity.class).create().get());
    }
}
