/*
 * Wraps an IHandler so that every task posted through it can be cancelled in one call. post and
 * postDelayed wrap each task in an AccountingRunnable, record the wrapper in mCallbacks and hand
 * the wrapper, not the task, to the underlying handler. A wrapper removes itself from the list
 * just before running its task. removeAllCallbacks therefore cancels only wrappers still pending,
 * while removeCallbacks finds wrappers by the identity of the task they carry.
 */
package com.dranenor.framework;

import android.os.Handler;

import java.util.Iterator;
import java.util.LinkedList;

public class ClearableHandler implements IHandler {
    private final IHandler mHandler;
    /**
     * Holds only AccountingRunnable instances, which removeCallbacks relies on when it casts each
     * entry.
     */
    private final LinkedList<Runnable> mCallbacks = new LinkedList<>();

    // Wrapper that removes itself from the callback list when it runs,
    // so the list only holds tasks that are still pending.
    class AccountingRunnable implements Runnable {

        private final Runnable mToRun;

        public AccountingRunnable(Runnable toRun) {
            mToRun = toRun;
        }

        @Override
        public void run() {
            // Removing before running keeps the list accurate even if the task throws or posts
            // itself again.
            mCallbacks.remove(this);
            mToRun.run();
        }
    }

    public ClearableHandler(Handler mainThreadHandler) {
        this(new IHandlerImpl(mainThreadHandler));
    }

    private AccountingRunnable wrapRunnable(Runnable cb) {
        return new AccountingRunnable(cb);
    }

    @Override
    public void post(Runnable cb) {
        AccountingRunnable wrapped = wrapRunnable(cb);
        mCallbacks.add(wrapped);
        mHandler.post(wrapped);
    }

    @Override
    public boolean postDelayed(Runnable cb, long delayMillis) {
        AccountingRunnable wrapped = wrapRunnable(cb);
        mCallbacks.add(wrapped);
        return mHandler.postDelayed(wrapped, delayMillis);
    }

    public void removeAllCallbacks() {
        while (!mCallbacks.isEmpty()) {
            Runnable cb = mCallbacks.removeFirst();
            mHandler.removeCallbacks(cb);
        }
    }

    @Override
    public void removeCallbacks(Runnable cb) {
        Iterator<Runnable> it = mCallbacks.iterator();
        while (it.hasNext()) {
            Runnable wrapped = it.next();
            // Comparison is by reference, so a task posted twice leaves two wrappers and both are
            // cancelled here.
            if (((AccountingRunnable) wrapped).mToRun == cb) {
                it.remove();
                mHandler.removeCallbacks(wrapped);
            }
        }
        mHandler.removeCallbacks(cb);
    }

    public ClearableHandler(IHandler mainThreadHandler) {
        mHandler = mainThreadHandler;
    }
}
