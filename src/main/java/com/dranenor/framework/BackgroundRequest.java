package com.dranenor.framework;

/**
 * A one-shot piece of background work: {@link #execute()} starts it once, the listener is told
 * when it is done, and {@link #getResult()} then holds its result.
 *
 * @param <S> the request's own type, handed to the listener
 * @param <R> the result type
 */
public interface BackgroundRequest<S, R> {
    void setListener(ConfigurationListener<S> listener);

    void execute();

    R getResult();

    RequestState getState();
}
