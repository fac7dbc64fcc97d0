package com.dranenor.rx;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.Arrays;
import java.util.Objects;

/**
 * Small rx callbacks: a filter passing values equal to one of the given ones, a mapper dropping a
 * result into a completed Completable, and an action that does nothing.
 */
public final class RxObservers {

    private RxObservers() {
    }

    /** Passes a value equal to first or to any of others. */
    public static <T> Predicate<T> equalsAny(T first, T[] others) {
        return value -> Objects.equals(value, first) || Arrays.asList(others).contains(value);
    }

    /** Maps any result to a completed Completable, so only completion or an error goes on. */
    public static <T> Function<T, CompletableSource> ignoreResult() {
        return value -> Completable.complete();
    }

    public static Action emptyAction() {
        return () -> {
        };
    }
}
