package com.dranenor.framework;

/**
 * A one-shot request: {@link #execute()} starts it once, the complete listener is told when it is
 * done, and {@link #getResult()} then holds its result.
 *
 * @param <S> the request's own type, handed to the listener
 * @param <R> the result type
 */
public interface Request<S, R> {

    enum State {
        Idle,
        Active,
        Done_Ok,
        Done_Error
    }

    void execute();

    State getState();

    void setCompleteListener(EventListener<S> completeListener);

    R getResult();
}
