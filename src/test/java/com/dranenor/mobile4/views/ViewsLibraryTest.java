/*
 * Exercises the app's custom views under Robolectric. Each test builds one view, in code or from
 * an attribute set, and checks one of these: what the view reads from its layout attributes, how
 * it switches between placeholder and value, what it draws, or how it reacts to taps. Tests in
 * native graphics mode draw into a real bitmap and inspect its pixels. Views that need the font
 * manager run under RegistryApp, and those tests put a FontManager into its services map before
 * building anything. Most views are built on the themed context field.
 */
package com.dranenor.mobile4.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.os.Looper;
import android.view.MotionEvent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dranenor.framework.ServiceRegistryTest;
import com.dranenor.mobile4.app.networkinfo.NetworkTechnology;
import com.dranenor.mobile4.screens.main.internet.viewholder.TestIDViewHolder;
import com.dranenor.mobile4.screens.main.vpn.bottomsheetviewholder.VpnGoPremiumUpsellViewHolder;
import com.dranenor.mobile4.views.coordinators.GaugeViewCoordinator;
import com.dranenor.mobile4.views.gauge.Gauge;
import com.dranenor.mobile4.views.go.GoButton;
import com.dranenor.mobile4.views.graph.GraphViewV1Container;
import com.dranenor.mobile4.views.rating.StarButton;
import com.dranenor.mobile4.views.rating.StarRatingView;
import com.dranenor.mobile4.views.vpn.VpnPrivacyDialog;
import com.dranenor.speedtest.view.FontManager;
import com.dranenor.speedtestengine.SettingsDbShim;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;
import com.dranenor.view.GradientImageView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.InternetFragmentBinding;

/** The views library: custom views read their layout attributes and switch placeholder and value. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewsLibraryTest {

    /**
     * Wraps the application context in AppTheme so that theme attributes used by the views and
     * their layouts can resolve.
     */
    private final Context context = new ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(), R.style.AppTheme);

    @Test
    public void ringImageViewReadsItsLayoutAttributes() {
        // #FF00FF00 is opaque green, equal to Color.GREEN. 5px is in pixels, so the width is read
        // as exactly 5 with no density scaling.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ringTintColor, "#FF00FF00")
                .addAttribute(R.attr.ringStrokeWidth, "5px")
                .addAttribute(R.attr.ringImageScale, "0.5")
                .addAttribute(R.attr.ringTintInnerImage, "false")
                .build();

        RingImageView view = new RingImageView(context, attrs);

        assertEquals(Color.GREEN, view.getTintColor());
        assertEquals(5f, view.getCircleStrokeWidth(), 0f);
        assertEquals(0.5f, view.getImageScale(), 0f);
        assertFalse(view.hasInnerTint());
    }

    @Test
    public void ringImageViewDefaultsToAWhiteRingThatTintsItsImage() {
        RingImageView view = new RingImageView(context);

        assertEquals(Color.WHITE, view.getTintColor());
        assertTrue(view.hasInnerTint());
        assertEquals(Color.WHITE, view.getInnerTintColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ringDrawnAfterItsImageKeepsItsGradient() {
        RingImageView view = new RingImageView(context);
        // Image first, then ring, so the ring is drawn last, over the image; its gradient has to
        // survive that order.
        view.layers = Arrays.asList(RingImageView.IMAGE_LAYER, RingImageView.RING_LAYER);
        view.setCircleStrokeWidth(10f);
        view.setImageResource(R.drawable.ic_dot_white);
        // The gradient runs from black to dark red, so the checked pixel can only come out red if
        // the gradient, not the default white tint, paints the ring.
        view.setRingGradientColorIds(android.R.color.black, android.R.color.holo_red_dark);
        // An exact 100 by 100 measure and layout give the view a size; an unmeasured view has no
        // area to draw into.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);

        view.draw(new Canvas(bitmap));

        // The top of the ring takes the gradient's red, not the white tint.
        int ringTop = bitmap.getPixel(50, 10);
        // White has green 255 and black has red 0, so red above 100 with green below 50 passes
        // only for a reddish pixel.
        assertTrue(Color.red(ringTop) > 100 && Color.green(ringTop) < 50);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gradientImageViewDrawsTheGradientItsLayoutGives() {
        // Start and end are both red, which makes the gradient flat, so any pixel of the image
        // should be red.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.gradientStartColor, "#FFFF0000")
                .addAttribute(R.attr.gradientEndColor, "#FFFF0000")
                .build();
        GradientImageView view = new GradientImageView(context, attrs);
        view.setImageResource(R.drawable.ic_dot_white);
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);

        view.draw(new Canvas(bitmap));

        // The image takes the layout's red gradient, not the grey tint.
        int centre = bitmap.getPixel(50, 50);
        // A grey tint has green close to its red, so green below 50 with red above 200 accepts
        // only the gradient's red.
        assertTrue(Color.red(centre) > 200 && Color.green(centre) < 50);
    }

    @Test
    public void resultViewShowsItsValueAndGoesBackToThePlaceholder() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.itvTitle, "Ping")
                .build();
        // The value starts hidden behind the placeholder.
        IconTitleValueResultView view = new IconTitleValueResultView(context, attrs);
        assertTrue(view.isPlaceholderVisible());

        view.setAndShowValue("23");

        assertFalse(view.isPlaceholderVisible());
        assertEquals(View.VISIBLE, view.getValueTextView().getVisibility());
        assertEquals("23", view.getValueTextView().getText().toString());
        // The content description joins the title, the value and the word milliseconds, so the
        // value is spoken with its unit.
        assertEquals("Ping 23 milliseconds", view.getContentDescription().toString());

        view.resetToPlaceholder();

        assertTrue(view.isPlaceholderVisible());
        // INVISIBLE, not GONE, so the value keeps its place in the layout while the placeholder
        // shows.
        assertEquals(View.INVISIBLE, view.getValueTextView().getVisibility());
    }

    @Test
    public void pillButtonTakesItsModeAndUnderlineFromTheLayout() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.pillV2Mode, "text")
                .addAttribute(R.attr.pillV2TextUnderline, "true")
                .build();

        // The attribute "text" maps to Mode.TEXT. The underline attribute sets
        // UNDERLINE_TEXT_FLAG, which is checked by masking the paint flags.
        PillButtonV2 button = new PillButtonV2(context, attrs);

        assertEquals(PillButtonV2.Mode.TEXT, button.getButtonMode());
        assertTrue((button.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
    }

    @Test
    public void inTabConfirmationDialogWaitsHiddenThenShowsAndReportsItsButton() {
        FrameLayout parent = new FrameLayout(context);
        // The constructor adds the dialog to the given parent and leaves it GONE until show is
        // called.
        InTabUserConfirmationDialog dialog = new InTabUserConfirmationDialog(context, parent,
                R.string.permission_precise_location, R.string.permission_precise_location_body,
                R.string.permissions_screen_button, R.string.permissions_screen_skip_button);
        assertEquals(1, parent.getChildCount());
        assertEquals(View.GONE, dialog.getVisibility());

        boolean[] okClicked = {false};
        // A one-element array lets the lambda record the click, because a Java lambda can capture
        // only effectively final locals.
        dialog.setOnOkButton(v -> okClicked[0] = true);
        dialog.show();
        // A click on the primary button has to reach the OK listener that was set.
        dialog.findViewById(R.id.dialog_primary_cta).performClick();

        assertEquals(View.VISIBLE, dialog.getVisibility());
        assertEquals("Continue",
                ((TextView) dialog.findViewById(R.id.dialog_primary_cta)).getText().toString());
        assertTrue(okClicked[0]);
    }

    @Test
    public void legendItemShowsTheProblemWithItsShare() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.legendItemProblem, "Login")
                .build();
        // The legendItemProblem attribute supplies the first text. showProblem then replaces it
        // and writes the share as a whole number followed by a percent sign, so 42 becomes 42%.
        DDPieChartLegendItem item = new DDPieChartLegendItem(context, attrs);
        assertEquals("Login", ((TextView) item.findViewById(R.id.problem_text)).getText().toString());

        item.showProblem("Website", 42);

        assertEquals("Website", ((TextView) item.findViewById(R.id.problem_text)).getText().toString());
        assertEquals("42%", ((TextView) item.findViewById(R.id.percentage_text)).getText().toString());
    }

    @Test
    public void serverItemShowsTheStarOnlyForAFavouriteServer() {
        BottomSheetServerItem item = new BottomSheetServerItem(context);
        View star = item.findViewById(R.id.server_item_star_image_view);

        // A favourite shows the star; a non-favourite hides it as INVISIBLE rather than GONE, so
        // the row keeps its layout.
        item.showResult("Sponsor", "City", true);
        assertEquals(View.VISIBLE, star.getVisibility());
        item.showResult("Other sponsor", "Town", false);
        assertEquals(View.INVISIBLE, star.getVisibility());
    }

    @Test
    public void customTabOpensTheUrlInANewTask() {
        Application app = ApplicationProvider.getApplicationContext();

        // Opened from the application context, not from an activity. Starting an activity from
        // such a context needs FLAG_ACTIVITY_NEW_TASK, which the last assertion checks.
        new CustomTabOpenerImpl().openCustomTab("https://www.sitehost.example/help", app, true);

        // Robolectric records started activities instead of launching them, so the intent can be
        // read back.
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://www.sitehost.example/help", started.getDataString());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void vpnPrivacyDialogLinksThePolicyAndTheDisclosure() {
        FrameLayout parent = new FrameLayout(context);
        VpnPrivacyDialog dialog = new VpnPrivacyDialog(context, parent);
        boolean[] okClicked = {false};
        dialog.setOnOkButton(v -> okClicked[0] = true);

        TextView text = dialog.findViewById(R.id.privacy_text);
        // The privacy text must hold exactly two URL spans, the policy first and the disclosure
        // second, and the OK button must reach its listener.
        URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
        dialog.findViewById(R.id.ok_button).performClick();

        assertEquals(2, links.length);
        assertEquals("https://www.sitehost.example/vpn/privacy", links[0].getURL());
        assertEquals("https://www.sitehost.example/vpn/disclosure", links[1].getURL());
        assertTrue(okClicked[0]);
    }

    @Test
    public void iconifiedTabsColourTheSelectedTabWithTheSelectedTextColour() {
        // setTabTextColors gives the normal and selected colours. Each tab gets a custom view with
        // its own text view, and selecting the second tab must turn it blue and leave the first
        // grey.
        O2IconifiedTabLayout tabs = new O2IconifiedTabLayout(context);
        tabs.setTabTextColors(Color.GRAY, Color.BLUE);
        tabs.addTab(tabs.newTab().setText("Speed"));
        tabs.addTab(tabs.newTab().setText("Video"));

        tabs.getTabAt(1).select();

        TextView first = tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_text_view);
        TextView second = tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_text_view);
        assertEquals("Video", second.getText().toString());
        assertEquals(Color.BLUE, second.getCurrentTextColor());
        assertEquals(Color.GRAY, first.getCurrentTextColor());
    }

    @Test
    public void connectionsItemReportsTheSingleConnectionTab() {
        // selectSecondTab must report true to the listener and also leave the item showing its
        // second tab as selected.
        HostProviderAssemblyConnectionsItem item = new HostProviderAssemblyConnectionsItem(context);
        boolean[] second = {false};
        item.setConnectionTypeSelectionListener(secondTab -> second[0] = secondTab);

        item.selectSecondTab();

        assertTrue(second[0]);
        assertTrue(item.isSecondTabSelected());
    }

    @Test
    @Config(application = ServiceRegistryTest.RegistryApp.class)
    public void gaugeFillsLinearlyInsideTheIntervalOfTheSpeed() {
        ((ServiceRegistryTest.RegistryApp) ApplicationProvider.getApplicationContext()).services
                .put("serviceRegistry.FontManager", new FontManager(context.getResources()));
        // The FontManager is registered first so that the views built next can find it under that
        // key.
        Gauge gauge = new Gauge(context);
        GraphViewV1Container graph = new GraphViewV1Container(context);
        GaugeViewCoordinator coordinator = new GaugeViewCoordinator(gauge, new SpeedDisplay(context),
                new SpeedDisplay(context), graph, context.getResources());

        // 5,000,000 B/s = 40 Mbps, halfway between the labels 30 and 50 (the 6th of 8 steps)
        coordinator.updateReading(0.25f, 5_000_000L, false);

        // Five full steps plus half of the sixth: (5 + 0.5) / 8 = 0.6875 of the gauge. The graph
        // takes the first argument, 0.25, unchanged as its progress.
        assertEquals((5 + 0.5) / 8, gauge.getFillPercentage(), 1e-6);
        assertEquals(0.25f, graph.getProgress(), 0f);
    }

    @Test
    @Config(application = ServiceRegistryTest.RegistryApp.class)
    public void resultIdHolderShowsTheIdOnTheSuiteCompletedPanel() {
        ((ServiceRegistryTest.RegistryApp) ApplicationProvider.getApplicationContext()).services
                .put("serviceRegistry.FontManager", new FontManager(context.getResources()));
        FrameLayout root = new FrameLayout(context);
        // Inflating the fragment binding into root puts the result-ID label into the tree that the
        // holder searches.
        InternetFragmentBinding.inflate(LayoutInflater.from(context), root);

        // With 4242 the label must read "Result ID 4242" and be visible.
        new TestIDViewHolder(context, root, context.getResources()).showResultIdImmeditate(4242L);

        TextView resultId = root.findViewById(R.id.results_item_result_id);
        assertEquals("Result ID 4242", resultId.getText().toString());
        assertEquals(View.VISIBLE, resultId.getVisibility());
    }

    @Test
    @Config(application = ServiceRegistryTest.RegistryApp.class)
    public void suiteCompletedPanelLinkTakesTapsOnlyOnceRevealed() {
        ((ServiceRegistryTest.RegistryApp) ApplicationProvider.getApplicationContext()).services
                .put("serviceRegistry.FontManager", new FontManager(context.getResources()));
        SuiteCompletedResultsItem item = new SuiteCompletedResultsItem(context);
        // A generic network technology and empty click listeners are enough to bind the panel.
        item.bindResults(NetworkTechnology.generic(), v -> { }, v -> { },
                new AutomationUsageManager(new SettingsDbShim()));
        // A 400 by 400 layout gives the link a position; both taps land at its centre.
        item.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        item.layout(0, 0, 400, 400);
        View link = item.findViewById(R.id.results_item_detailed_results);

        item.resetState();
        // After resetState the link is still laid out, but the item does not consume a tap on it,
        // so dispatchTouchEvent returns false.
        assertFalse(item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                link.getX() + link.getWidth() / 2f, link.getY() + link.getHeight() / 2f, 0)));

        item.showFinalState();
        // After showFinalState the same tap is consumed.
        assertTrue(item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                link.getX() + link.getWidth() / 2f, link.getY() + link.getHeight() / 2f, 0)));
    }

    @Test
    public void emptyValueKeepsThePlaceholder() {
        IconTitleValueResultView view = new IconTitleValueResultView(context);

        // An empty string does not count as a value, so the placeholder stays.
        view.setAndShowValue("");

        assertTrue(view.isPlaceholderVisible());
    }

    @Test
    @Config(application = ServiceRegistryTest.RegistryApp.class)
    public void goButtonTapInsideTheRingStartsTheTest() {
        ((ServiceRegistryTest.RegistryApp) ApplicationProvider.getApplicationContext()).services
                .put("serviceRegistry.FontManager", new FontManager(context.getResources()));
        GoButton button = new GoButton(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.pulseLabelFont, "montserrat_bold").build());
        // Laid out at 200 by 200 with no measure pass; (100, 100) is its centre, inside the ring.
        button.layout(0, 0, 200, 200);
        boolean[] started = {false};
        button.setOnClickListener(v -> started[0] = true);

        // A down, then an up 50 ms later at the same point, makes a tap that has to reach the
        // click listener.
        button.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        button.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100, 100, 0));

        assertTrue(started[0]);
    }

    @Test
    @Config(application = ServiceRegistryTest.RegistryApp.class)
    public void goButtonOnScreenLetsItsAnimationGo() {
        ((ServiceRegistryTest.RegistryApp) ApplicationProvider.getApplicationContext()).services
                .put("serviceRegistry.FontManager", new FontManager(context.getResources()));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built on the activity's themed context and set as its content, so the button is attached
        // to a window.
        GoButton button = new GoButton(new ContextThemeWrapper(activity, R.style.AppTheme),
                Robolectric.buildAttributeSet().addAttribute(R.attr.pulseLabelFont, "montserrat_bold").build());
        activity.setContentView(button, new FrameLayout.LayoutParams(200, 200));
        // Idling runs the attach pass before isAttached is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(button.isAttached());

        button.setAnimationDelegate(null);

        // Drawing with a null delegate must not throw; nothing is asserted afterwards, so an
        // exception is the only way this test fails.
        button.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void starRatingViewColoursItsStarsAndKeepsAStarForEachCount() {
        // #ff0000 is red. The first star takes it from the layout; after setStarsColor the fifth
        // star is cast and checked, so the default view has at least five stars.
        StarRatingView view = new StarRatingView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.starsColor, "#ff0000").build());
        assertEquals(Color.RED, ((StarButton) view.getChildAt(0)).getColor());
        view.setStarsColor(Color.GREEN);
        assertEquals(Color.GREEN, ((StarButton) view.getChildAt(4)).getColor());

        // Changing to seven stars rebuilds the children, and the colour set earlier carries over
        // to the new last star.
        view.setNumberOfStars(7);
        int[] rating = {-1};
        view.setOnRatingListener(stars -> rating[0] = stars);
        // An unspecified measure lets the row take its natural size, so each star has bounds that
        // a touch can hit.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        View last = view.getChildAt(6);
        // A down and an up at the centre of the last star give a rating of 7, counted from one.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                last.getLeft() + last.getWidth() / 2f, last.getHeight() / 2f, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP,
                last.getLeft() + last.getWidth() / 2f, last.getHeight() / 2f, 0));

        assertEquals(7, view.getChildCount());
        assertEquals(Color.GREEN, ((StarButton) view.getChildAt(6)).getColor());
        assertEquals(7, rating[0]);
    }

    @Test
    public void vpnUpsellShownAgainBeforeItsRemovalRunsStaysInTheSheet() {
        // Inflated with no parent; the holder finds the sheet and the upsell panel inside it.
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_vpn, null);
        VpnGoPremiumUpsellViewHolder upsell =
                new VpnGoPremiumUpsellViewHolder(context, root, context.getResources(), v -> { });
        View panel = upsell.getSunsetVpnVpn().getRoot();

        // Hidden and shown again before the main looper runs. Idling afterwards runs anything the
        // hide posted, and the panel must still sit in the sheet and be visible.
        upsell.setVisibility(View.GONE);
        upsell.setVisibility(View.VISIBLE);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(upsell.getBottomSheetLayout(), panel.getParent());
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void speedDisplayShowsTheSpeedWithItsDecimalPlaces() {
        SpeedDisplay display = new SpeedDisplay(context);

        // The speed is set before the decimal places, so changing the places has to reformat the
        // speed already shown: 12.345 to one place is 12.3.
        display.setSpeed(12.345);
        display.setDecimalPlaces(1);

        TextView reading = display.findViewById(R.id.dranenor_speedtest_speed_display_reading);
        assertEquals("12.3", reading.getText().toString());
    }

    @Test
    public void transferResultViewHidesThePlaceholderOnceAValueIsShown() {
        TransferResultView view = new TransferResultView(context);
        assertTrue(view.isPlaceholderVisible());

        // A value replaces the placeholder, the same way it does in the icon-title view.
        view.setAndShowValue("87.4");

        assertFalse(view.isPlaceholderVisible());
        assertEquals("87.4", view.getValueTextView().getText().toString());
    }

    @Test
    public void iconValueResultViewSpeaksADigitValueInMilliseconds() {
        IconValueResultView view = new IconValueResultView(context);

        // A value made only of digits is spoken with milliseconds appended, so "12" is read as "12
        // milliseconds".
        view.setAndShowValue("12");

        assertFalse(view.isPlaceholderVisible());
        assertEquals("12 milliseconds", view.getValueTextView().getContentDescription().toString());
    }
}
