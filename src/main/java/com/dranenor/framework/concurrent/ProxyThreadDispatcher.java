/*
 * Creates a dynamic proxy for one interface whose method calls are queued on an Executor and
 * replayed against a target object. create installs a ProxyThreadDispatcher as the proxy's
 * InvocationHandler. invoke answers equals and hashCode at once and turns every other call,
 * including toString, into a task that calls the same method on mTarget with the same arguments.
 * The caller gets null back and does not wait for the task.
 */
package com.dranenor.framework.concurrent;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.Executor;

public class ProxyThreadDispatcher<T> implements InvocationHandler {

    private final Executor mDispatch;
    private final T mTarget;

    public ProxyThreadDispatcher(Executor dispatch, T target) {
        mDispatch = dispatch;
        mTarget = target;
    }

    public static <I, T extends I>  I create(Executor dispatch, Class<I> iface, T target) {
        return (I) Proxy.newProxyInstance(
                ProxyThreadDispatcher.class.getClassLoader(),
                new Class[]{iface},
                new ProxyThreadDispatcher<>(dispatch, target)
        );
    }

    @Override
    public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            // Identity methods of the proxy itself are answered at once on the caller's thread.
            if (method.getName().equals("equals")) {
                return proxy == args[0];
            }
            if (method.getName().equals("hashCode")) {
                return System.identityHashCode(proxy);
            }
        }
        mDispatch.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    method.invoke(mTarget, args);
                } catch (Exception ex) {
                    // Reflection failures, including exceptions thrown by the target, are rethrown
                    // from the task with the target and method in the message.
                    throw new RuntimeException("target=" + mTarget + " method=" + method, ex);
                }
            }
        });
        return null;
    }
}
