/*
 * Robolectric tests of two screen helpers: DisplayLayout, which sorts the screen into a layout
 * bucket from its resource qualifiers, and ViewStateStore, which decides when its listeners
 * render. RecordingRenderer logs each render as "mode:renderable/viewLayer", so the order and mode
 * of renders can be compared as a single list. The store tests cover waiting for both states, a
 * suspended store, and a state cleared from inside a render.
 */
package com.dranenor.mobile4.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Screen helpers: the layout bucket of the screen, and the store that feeds the renderers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenHelpersTest {

    /** Records every render it is asked for. */
    private static class RecordingRenderer extends ScreenRenderer<String, Object, String> {
        /**
         * One entry per render call, in call order.
         */
        final List<String> renders = new ArrayList<>();

        @Override
        public void render(int mode, String renderableState, String viewLayerState) {
            renders.add(mode + ":" + renderableState + "/" + viewLayerState);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h560dp-port")
    public void phoneScreenFallsInTheFirstBucket() {
        Context context = ApplicationProvider.getApplicationContext();
        DisplayLayout layout = new DisplayLayout(context.getResources());

        // A 360dp-wide portrait screen falls in the first bucket and is not a tablet.
        assertEquals(DisplayLayout.BUCKET_1, layout.getLayoutBucket());
        assertFalse(layout.isTablet());
        assertFalse(layout.isLargeTabletLayout());
    }

    @Test
    @Config(qualifiers = "sw800dp-w800dp-h1280dp-port")
    public void tallTabletIsALargeTabletLayout() {
        Context context = ApplicationProvider.getApplicationContext();
        DisplayLayout layout = new DisplayLayout(context.getResources());

        // A portrait screen with an 800dp smallest width gives the portrait form of bucket 3 and
        // counts as a large tablet layout.
        assertEquals(DisplayLayout.BUCKET_3_PORT, layout.getLayoutBucket());
        assertTrue(layout.isLargeTabletLayout());
    }

    @Test
    public void storeRendersOnlyOnceBothStatesAreKnown() {
        ViewStateStore<String, String> store = new ViewStateStore<>();
        RecordingRenderer renderer = new RecordingRenderer();
        store.addListener(renderer);

        store.setRenderableState("model");
        // Only the renderable state is known, so nothing is rendered yet.
        assertTrue(renderer.renders.isEmpty());

        store.setViewLayerState("view");
        // Setting the second state gives exactly one render, in active mode, with both values.
        assertEquals(List.of(ViewStateStore.MODE_ACTIVE + ":model/view"), renderer.renders);
    }

    @Test
    public void suspendedStoreRendersTheNextChangeWithoutAnimation() {
        ViewStateStore<String, String> store = new ViewStateStore<>();
        RecordingRenderer renderer = new RecordingRenderer();
        store.addListener(renderer);
        store.setViewLayerState("view");

        // The change after suspend renders in suspended mode; the one after it renders in active
        // mode again.
        store.suspend();
        store.setRenderableState("first");
        store.setRenderableState("second");

        // "first" is rendered as suspended and "second" as active, both with the unchanged view
        // layer.
        assertEquals(List.of(
                ViewStateStore.MODE_SUSPENDED + ":first/view",
                ViewStateStore.MODE_ACTIVE + ":second/view"), renderer.renders);
    }

    @Test
    public void stateClearedDuringRenderIsNotRendered() {
        ViewStateStore<String, String> store = new ViewStateStore<>();
        RecordingRenderer renderer = new RecordingRenderer() {
            @Override
            public void render(int mode, String renderableState, String viewLayerState) {
                super.render(mode, renderableState, viewLayerState);
                // Clears the view layer from inside the render.
                store.setViewLayerState(null);
            }
        };
        store.addListener(renderer);
        store.setRenderableState("model");

        store.setViewLayerState("view");
        // A single render is recorded, so clearing the state during the render did not trigger
        // another render with a null view layer.
        assertEquals(List.of(ViewStateStore.MODE_ACTIVE + ":model/view"), renderer.renders);
    }
}
