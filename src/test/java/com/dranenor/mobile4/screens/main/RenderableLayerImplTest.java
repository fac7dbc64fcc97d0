/*
 * Tests RenderableLayerImpl with Counter, a minimal Duplicable holding one int. Together the tests
 * fix how prepareStateForUpdate and publishState relate to the two delivery paths, addListener
 * callbacks and the observe stream, and when each path receives a state.
 */
package com.dranenor.mobile4.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.dranenor.lang.Duplicable;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;

/** The renderable layer: producers change a copy and publish it; renderers get each published state. */
public class RenderableLayerImplTest {

    /**
     * duplicate returns a new Counter with the same value, so identity checks can tell a copy from
     * the layer's own state.
     */
    private static final class Counter implements Duplicable<Counter> {
        int value;

        Counter(int value) {
            this.value = value;
        }

        @Override
        public Counter duplicate() {
            return new Counter(value);
        }
    }

    @Test
    public void aRendererGetsTheCurrentStateAtOnceAndEveryPublishedStateAfter() {
        RenderableLayer<Counter> layer = new RenderableLayerImpl<>(new Counter(1));
        List<Integer> seen = new ArrayList<>();
        // Subscribed before any publish, yet the observer gets exactly one value, the published 2,
        // and not the initial 1 that listeners receive.
        TestObserver<Counter> observer = layer.observe().test();

        // A listener is called at once with the current state (1) and again on publish (2), giving
        // [1, 2].
        layer.addListener(state -> seen.add(state.value));
        Counter next = layer.prepareStateForUpdate();
        next.value = 2;
        layer.publishState(next);

        assertEquals(List.of(1, 2), seen);
        observer.assertValueCount(1);
        assertEquals(2, observer.values().get(0).value);
    }

    @Test
    public void aPreparedCopyChangesNothingUntilItIsPublished() {
        RenderableLayer<Counter> layer = new RenderableLayerImpl<>(new Counter(1));
        List<Integer> seen = new ArrayList<>();
        layer.addListener(state -> seen.add(state.value));

        Counter copy = layer.prepareStateForUpdate();
        copy.value = 5;

        // Every call hands out a new copy, and the edit to 5 never reached the layer, which still
        // copies from 1.
        assertNotSame(copy, layer.prepareStateForUpdate());
        assertEquals(1, layer.prepareStateForUpdate().value);
        assertEquals(List.of(1), seen);
    }

    @Test
    public void aRemovedRendererGetsNoMoreStates() {
        RenderableLayer<Counter> layer = new RenderableLayerImpl<>(new Counter(1));
        List<Integer> seen = new ArrayList<>();
        com.dranenor.framework.EventListener<Counter> renderer = state -> seen.add(state.value);
        layer.addListener(renderer);
        layer.removeListener(renderer);

        // A Counter built outside prepareStateForUpdate is published too; the removed listener
        // keeps only the 1 it got when added.
        layer.publishState(new Counter(3));

        assertEquals(List.of(1), seen);
    }
}
