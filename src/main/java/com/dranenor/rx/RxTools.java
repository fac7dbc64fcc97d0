/*
 * Static factories for small reusable RxJava functions, predicates, actions and observers. They
 * are returned as raw types, so callers rely on unchecked conversion to their element types. The
 * observers dispose their own subscription when they terminate and can report errors through
 * O2DevMetrics.
 */
package com.dranenor.rx;

import android.os.Bundle;

import com.dranenor.framework.IHandler;
import com.dranenor.tools.logging.O2DevMetrics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.atomic.AtomicReference;

public abstract class RxTools {

    /**
     * Sums Integers for reduce or scan, e.g. acc 3 and v 4 give 7; a null operand throws when it
     * is unboxed.
     */
    public static BiFunction additiveAccumulator() {
        return new BiFunction<Integer, Integer, Integer>() {
            @Override
            public Integer apply(Integer acc, Integer v) {
                return acc + v;
            }
        };
    }

    public static <T> Single<T> emitWithDelayOnHandler(IHandler handler, final long timeoutMills, final T v) {
        return new TimerOnHandler(handler).emitWithDelay(timeoutMills, v);
    }

    /**
     * Matches when v equals matchO or any value in or; v itself must not be null, since its equals
     * is called.
     */
    public static <T> Predicate equalsFilter(final T matchO, final T... or) {
        return new Predicate<T>() {
            @Override
            public boolean test(T v) {
                if (v.equals(matchO)) {
                    return true;
                }
                for (T o : or) {
                    if (v.equals(o)) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    /**
     * Maps every item to an already completed Completable, discarding the value, so each item
     * finishes at once.
     */
    public static <T> Function flatMapComplete() {
        return new Function<T, CompletableSource>() {
            @Override
            public CompletableSource apply(T t) throws Exception {
                return Completable.complete();
            }
        };
    }

    public static <T> Function identity() {
        return t -> t;
    }

    /**
     * Copies all entries of the second bundle into the first and returns the first, so the first
     * bundle is changed and equal keys take the second's value.
     */
    public static BiFunction mergeBundles() {
        return new BiFunction<Bundle, Bundle, Bundle>() {
            @Override
            public Bundle apply(Bundle bundle, Bundle bundle2) {
                bundle.putAll(bundle2);
                return bundle;
            }
        };
    }

    /**
     * Action that does nothing, for callbacks that require one.
     */
    public static Action nothing() {
        return new Action() {
            @Override
            public void run() {

            }
        };
    }

    public static CompletableObserver selfDisposingCompletableObserver(final boolean alarmOnError) {
        return new CompletableObserver() {
            // Holds the Disposable from onSubscribe so the terminal callbacks can dispose it; they
            // rely on onSubscribe coming first, as the RxJava contract requires.
            private final AtomicReference<Disposable> mDisposable = new AtomicReference<>();

            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.set(d);
            }

            @Override
            public void onComplete() {
                mDisposable.get().dispose();
            }

            @Override
            public void onError(Throwable e) {
                mDisposable.get().dispose();
                // Errors are reported only when the caller asked for it; otherwise they are
                // dropped after disposal.
                if (alarmOnError) {
                    O2DevMetrics.alarm(e);
                }
            }
        };
    }

    public static SingleObserver selfDisposingSingleObserver(final boolean alarmOnError) {
        return new SingleObserver() {
            // Same pattern as the completable observer: store on subscribe, dispose on success or
            // error.
            private final AtomicReference<Disposable> mDisposable = new AtomicReference<>();

            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.set(d);
            }

            @Override
            public void onSuccess(Object o) {
                mDisposable.get().dispose();
            }

            @Override
            public void onError(Throwable e) {
                mDisposable.get().dispose();
                if (alarmOnError) {
                    O2DevMetrics.alarm(e);
                }
            }
        };
    }
}
