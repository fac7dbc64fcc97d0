/*
 * Keeps the current renderable state and fans each published state out to listeners and to an Rx
 * stream. An update goes through prepareStateForUpdate(), which returns a duplicate; the caller
 * changes that duplicate and passes it to publishState(). Listeners hear of each state before Rx
 * subscribers do.
 */
package com.dranenor.mobile4.screens.main;

import com.dranenor.framework.EventListener;
import com.dranenor.framework.EventListenerList;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.lang.Duplicable;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class RenderableStateStore<RenderableStateType extends Duplicable<RenderableStateType>> implements RenderableLayer<RenderableStateType> {
    private final EventListenerList<RenderableStateType> relay = new EventListenerList();
    /**
     * Created with no seed value, so observe() emits nothing until the first publishState; the
     * constructor's initial state reaches only listeners.
     */
    private final BehaviorSubject<RenderableStateType> stateSubject = BehaviorSubject.create();
    private RenderableStateType state;

    public RenderableStateStore(RenderableStateType initialState) {
        this.state = initialState;
    }

    private void publishCurrent() {
        this.relay.notifyListeners(this.state);
    }

    @VisibleForTesting
    protected RenderableStateType getState() {
        return this.state;
    }

    @Override
    public Observable<RenderableStateType> observe() {
        return this.stateSubject;
    }

    @Override
    public void addListener(EventListener<RenderableStateType> renderer) {
        this.relay.addListener(renderer);
        // Sends the current state at once, so a new renderer draws without waiting for the next
        // publish.
        renderer.onEvent(this.state);
    }

    @Override
    public void removeListener(EventListener<RenderableStateType> renderer) {
        this.relay.removeListener(renderer);
    }

    @Override
    public void publishState(RenderableStateType state) {
        this.state = state;
        this.publishCurrent();
        this.stateSubject.onNext(state);
    }

    @Override
    public RenderableStateType prepareStateForUpdate() {
        return this.state.duplicate();
    }
}
