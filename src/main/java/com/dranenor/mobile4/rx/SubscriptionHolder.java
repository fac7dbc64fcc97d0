/*
 * Keeps a CompositeDisposable that exists only between start() and stop(), collecting disposables
 * while started and disposing all of them on stop. The monitor guards only reads and swaps of the
 * composite field, while add and stop call into the composite outside the lock. start and stop
 * must alternate: each throws IllegalStateException when called twice in a row.
 */
package com.dranenor.mobile4.rx;

public class SubscriptionHolder {

    private io.reactivex.disposables.CompositeDisposable composite;

    /**
     * Adds the disposable to the held composite. When the holder is not started, the
     * disposable is disposed right away.
     *
     * @param disposable the disposable to add
     */
    public void add(io.reactivex.disposables.Disposable disposable) {
        if (disposable == null) {
            throw new NullPointerException("Null disposable given");
        }

        io.reactivex.disposables.CompositeDisposable localComposite;
        synchronized (this) {
            localComposite = composite;
        }

        // When the holder is not started or already stopped, the disposable is disposed at once
        // instead of being left undisposed with nothing to hold it.
        if (localComposite == null) {
            disposable.dispose();
        } else {
            localComposite.add(disposable);
        }
    }

    public void start() {
        synchronized (this) {
            if (composite != null) {
                throw new IllegalStateException("Already started");
            }
            composite = new io.reactivex.disposables.CompositeDisposable();
        }
    }

    public void stop() {
        io.reactivex.disposables.CompositeDisposable localComposite;
        synchronized (this) {
            if (composite == null) {
                throw new IllegalStateException("Already stopped");
            }
            localComposite = composite;
            composite = null;
        }

        localComposite.dispose();
    }
}
