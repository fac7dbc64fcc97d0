/*
 * Builds the speed-test tab's bottom sheet from its real layouts, with a fresh copy before each
 * test. A coordinator layout goes inside a root frame. The sheet's binding is inflated into that
 * layout's constraint layout, and a holder is built over the root. One test selects a unit tab and
 * a scale tab, then reads a scale tab's label. The other binds a favourite server and checks its
 * star.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranenor.mobile4.screens.ConnectionTypeIconFactory;
import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.BottomSheetBinding;

/** The speed-test tab's bottom sheet shows the user's unit, labels the gauge scales in it and stars a favourite server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BottomSheetViewHolderTest {
    /**
     * Root of the assembled sheet; the tests look up views under it.
     */
    private FrameLayout root;
    private BottomSheetViewHolder holder;

    @Before
    public void inflateTheSheet() {
        // A started Activity supplies the inflater, theme and resources the holder needs.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        // This view provides the constraint layout that the binding inflates into.
        root.addView(new BottomSheetCoordinatorLayout(activity));
        BottomSheetBinding.inflate(activity.getLayoutInflater(),
                (ViewGroup) root.findViewById(R.id.bottom_sheet_constraint_layout));
        // The holder searches the whole root, so it sees both the coordinator layout and the
        // inflated sheet.
        holder = new BottomSheetViewHolder(activity, root,
                activity.getResources(), new ConnectionTypeIconFactory());
    }

    @Test
    public void kilobytesSelectTheirTabAndLabelTheirGaugeScales() {
        // Selects unit tab 2 and scale tab 1 together.
        holder.selectTabs(2, 1);

        assertEquals(2, holder.getUnitsTabLayout().getSelectedTabPosition());
        assertEquals(1, holder.getScaleTabLayout().getSelectedTabPosition());
        // Each scale tab uses a custom view, and the label lives in that view's text view.
        TextView middleScale = holder.getScaleTabLayout().getTabAt(1).getCustomView()
                .findViewById(R.id.tab_text_view);
        // For unit tab 2 the scale tab at index 1 reads 10000.
        assertEquals("10000", middleScale.getText().toString());
    }

    @Test
    public void aFavouriteServerShowsItsStar() {
        // The third argument marks the server as a favourite.
        holder.bindServerName("Local C", "Stand-in Loopback", true);

        ImageView star = root.findViewById(R.id.server_item_star_image_view);
        assertEquals(View.VISIBLE, star.getVisibility());
        // The star must have an image set, not only be visible.
        assertNotNull(star.getDrawable());
    }
}
