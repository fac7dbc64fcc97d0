/*
 * Inflates two generated view bindings under the app theme. It checks that their fields point at
 * views in the inflated tree, and that bind on a layout lacking those views throws a
 * NullPointerException naming the first missing id.
 */
package org.syrario.android.speedtest.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.syrario.android.speedtest.china.R;

/** The view bindings inflate their layouts and hold the views their bind() looks up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewBindingsTest {

    /**
     * Themed with AppTheme so layouts that use theme attributes inflate.
     */
    private final Context context = new ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void inflatedBindingsHoldTheirViews() {
        FrameLayout parent = new FrameLayout(context);
        // With attachToRoot true the inflated root is added to parent and becomes its first child.
        SpeedtestBlurbDialogBinding blurb = SpeedtestBlurbDialogBinding.inflate(inflater, parent, true);
        assertSame(parent.getChildAt(0), blurb.getRoot());
        // rootContent is the root view itself.
        assertSame(blurb.getRoot(), blurb.rootContent);
        assertNotNull(blurb.blurbText);
        assertNotNull(blurb.learnMoreButton);
        assertSame(blurb.dialogContent, blurb.getRoot().findViewById(R.id.dialog_content));

        // With no parent and attachToRoot false, the header is inflated on its own.
        CardHeaderBinding header = CardHeaderBinding.inflate(inflater, null, false);
        assertEquals(R.id.header_title, header.headerTitle.getId());
        assertSame(header.headerIcon, header.getRoot().findViewById(R.id.header_icon));
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        try {
            // An empty ConstraintLayout has none of the header's views. The message must end with
            // header_divider, the first id bind fails to find.
            CardHeaderBinding.bind(new ConstraintLayout(context));
            fail("bind of an empty layout must throw");
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Missing required view with ID: "));
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/header_divider"));
        }
    }
}
