/*
 * Checks under Robolectric that the app's package name and app_name string load, and that a
 * MaterialButton measures under the app theme. It also checks that ContextUtils returns an
 * activity's Application and that NumberFormatter shows fewer decimals for larger values.
 */
package org.syrario.android.speedtest.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.dranenor.framework.ContextUtils;
import com.dranenor.utils.NumberFormatter;
import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;

/** The build's own checks: the manifest, the app's resources and a library theme load under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildSetupTest {

    @Test
    public void manifestResourcesAndLibraryThemeLoad() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("org.syrario.android.speedtest.china", context.getPackageName());
        assertEquals("Speedtest", context.getString(org.syrario.android.speedtest.china.R.string.app_name));

        // MaterialButton reads Material theme attributes, so the application context is wrapped in
        // AppTheme. A positive measured height shows those attributes resolved.
        Context themed = new ContextThemeWrapper(context, org.syrario.android.speedtest.china.R.style.AppTheme);
        MaterialButton button = new MaterialButton(themed);
        button.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue(button.getMeasuredHeight() > 0);
    }

    @Test
    public void contextUtilsGivesTheApplicationOfAnActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // For an activity, the same Application object comes back.
        assertSame(activity.getApplication(), ContextUtils.getApplicationContext(activity));
    }

    @Test
    public void numberFormatterUsesFewerDecimalsAsValuesGrow() {
        // The default locale is fixed to US so the decimal point is "." and the grouping mark is
        // ",".
        Locale.setDefault(Locale.US);
        // Digits after the point drop as the value grows: 3.14159 keeps two, 42.57 rounds to one,
        // and 12345 keeps none but gains a grouping comma.
        assertEquals("3.14", NumberFormatter.format(3.14159));
        assertEquals("42.6", NumberFormatter.format(42.57));
        assertEquals("12,345", NumberFormatter.format(12345));
    }
}
