/*
 * Keeps an in-memory stack of screen names and exposes changes to it as RxJava types. navigateTo
 * pushes a name unless it is already present, dismissScreen removes it, and popScreenSingle pops
 * the top and republishes it to observeScreens. Each operation is cold: the stack changes only on
 * subscription, and subscribeOn runs that work on the Android main thread.
 */
package com.dranenor.mobile4.app;

import com.dranenor.framework.Stable;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Stack;

import timber.log.Timber;

public class Navigator {

    private static final boolean loggingEnabled = false;

    /**
     * PublishSubject does not replay, so observers of observeScreens see only pops made after they
     * subscribe. Pushes and dismissals never reach it.
     */
    @Stable
    final io.reactivex.subjects.PublishSubject<String> subject;
    /**
     * The top of the stack is the most recently pushed name.
     */
    final Stack<String> stack;

    public Observable<String> observeScreens() {
        return subject;
    }

    /**
     * A successful pop also pushes the popped screen to observeScreens.
     */
    public Single<String> popScreenSingle() {
        return Single.<String>create(
                (emitter) -> popOnSubscribe(emitter)
        )
                .doOnSuccess(subject::onNext)
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    private void popOnSubscribe(SingleEmitter<String> emitter) throws Exception {
        // An empty stack fails the Single here, so Stack.pop is never reached and cannot throw
        // EmptyStackException.
        if (isStackEmpty()) {
            emitter.onError(new Exception("Cannot pop from empty stack"));
        } else {
            emitter.onSuccess(popScreen());
        }
    }

    public Completable navigateTo(final String screen) {
        return Completable
                .fromAction(
                        (() -> pushIfAbsent(screen)
                        )
                )
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    private void pushIfAbsent(String screen) throws Exception {
        // Duplicates are skipped. With stack [A, B], navigateTo("A") leaves it unchanged and
        // navigateTo("C") gives [A, B, C].
        if (!containsScreen(screen)) {
            pushScreen(screen);
        }
    }

    public Completable dismissScreen(final String screen) {
        return Completable.fromAction(
                (() -> removeScreen(screen)
                )
        ).subscribeOn(AndroidSchedulers.mainThread());
    }

    private void removeScreen(String screen) throws Exception {
        // Stack.remove drops only the first match and does nothing for an absent name. The boolean
        // is discarded, so dismissing an unknown screen still completes.
        removeFromStack(screen);
    }

    private String popScreen() {
        return stack.pop();
    }

    private String pushScreen(String screen) {
        return stack.push(screen);
    }

    private boolean containsScreen(String screen) {
        return stack.contains(screen);
    }

    private boolean isStackEmpty() {
        return stack.isEmpty();
    }

    private boolean removeFromStack(String screen) {
        return stack.remove(screen);
    }

    private Timber.Tree logger() {
        return Timber.tag("NAVIGATOR");
    }

    Navigator() {
        subject = io.reactivex.subjects.PublishSubject.create();
        stack = new Stack<>();
    }
}
