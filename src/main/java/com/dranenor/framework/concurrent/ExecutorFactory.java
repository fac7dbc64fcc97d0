/*
 * Builds executors: single-thread background pools with named threads, and an executor that posts
 * tasks to the Android main thread's looper. Every method returns a fresh executor, so background
 * pools from separate calls share no thread or queue; only the pool counter in the thread factory
 * is shared between them.
 */
package com.dranenor.framework.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Utility class for Executors
 */
public abstract class ExecutorFactory
{
    public static Executor backgroundExecutor()
    {
        return createExecutor("");
    }
    
    /**
     * @return an {@link java.util.concurrent.Executor} instance that executes tasks on the application main thread
     */
    public static Executor mainExecutor()
    {
        return new Executor()
        {
            @Override
            public void execute(final Runnable runnable)
            {
                // Posting only queues the task on the main looper, so execute returns before the
                // task runs, even when it is called from the main thread.
                new Handler(Looper.getMainLooper()).post(runnable);
            }
        };
    }
    
    public static Executor createExecutor(String name)
    {
        int maxThreads = 1;
        int timeout = 60;
        // With zero core threads, one maximum thread and an unbounded queue, tasks run one at a
        // time in submission order, and the lone thread ends after 60 seconds idle.
        return new ThreadPoolExecutor(
                0,
                maxThreads,
                timeout, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory(name));
    }

    private static class NamedThreadFactory implements ThreadFactory
    {
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        NamedThreadFactory(String name) {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            // Example: the first factory built with name "" gets prefix "pool-1-thread-", so its
            // first thread is "pool-1-thread-1"; poolNumber is static, so the count runs across
            // all factories.
            namePrefix = name + "pool-" +
                    poolNumber.getAndIncrement() +
                    "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0);
            // A new thread inherits daemon status and priority from the thread that creates it, so
            // both are reset to fixed values here.
            if (t.isDaemon())
                t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }
}
