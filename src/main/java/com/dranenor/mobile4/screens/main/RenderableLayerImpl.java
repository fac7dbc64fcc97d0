package com.dranenor.mobile4.screens.main;

import androidx.annotation.NonNull;

import com.dranenor.framework.EventListener;
import com.dranenor.framework.EventListeners;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.lang.Duplicable;

import io.reactivex.Observable;

/**
 * Holds one current state and pushes each published state to registered listeners and to observe()
 * subscribers. States must be Duplicable so prepareStateForUpdate can hand out independent copies.
 */
public class RenderableLayerImpl<RenderableStateType extends Duplicable<RenderableStateType>>
        implements RenderableLayer<RenderableStateType> {

    @NonNull
    private final EventListeners<RenderableStateType> mListeners = new EventListeners<>();

    @NonNull
    private final io.reactivex.subjects.BehaviorSubject<RenderableStateType> mStateObservable =
            io.reactivex.subjects.BehaviorSubject.create();

    private RenderableStateType mCurrentState;

    /**
     * The initial state reaches listeners only through addListener. It is never emitted on
     * mStateObservable.
     */
    public RenderableLayerImpl(@NonNull RenderableStateType initialState) {
        mCurrentState = initialState;
    }

    // Public methods

    @Override
    public void addListener(@NonNull EventListener<RenderableStateType> listener) {
        mListeners.addListener(listener);
        // Immediately deliver the current state to the new listener
        listener.onEvent(mCurrentState);
    }

    @NonNull
    @Override
    public Observable<RenderableStateType> observe() {
        return mStateObservable;
    }

    /**
     * Gives any state mutating methods a copy of the current state. Changes made to the returned
     * {@link RenderableStateType} are not pushed to the listeners unless {@link
     * #publishState(Duplicable)} is called.
     * <p>
     * Use this for generating a new state to later pass into {@link #publishState(Duplicable)}.
     *
     * @return A {@link RenderableStateType} instance with the same data as the current state.
     */
    @Override
    public RenderableStateType prepareStateForUpdate() {
        return mCurrentState.duplicate();
    }

    @Override
    public void publishState(@NonNull RenderableStateType updatedState) {
        // The passed object is stored, not copied, so changing it after publishing alters the
        // current state without notifying anyone. Listeners are notified before Observable
        // subscribers.
        mCurrentState = updatedState;
        notifyCurrentState();
        mStateObservable.onNext(updatedState);
    }

    @Override
    public void removeListener(@NonNull EventListener<RenderableStateType> listener) {
        mListeners.removeListener(listener);
    }

    // Protected/private methods

    /**
     * Allows derived classes read access to the current state.
     *
     * @return The current state
     */
    @VisibleForTesting
    protected RenderableStateType peekCurrentState() {
        return mCurrentState;
    }

    private void notifyCurrentState() {
        mListeners.notifyOnEvent(mCurrentState);
    }

}
