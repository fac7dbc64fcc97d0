package com.dranenor.framework.concurrent;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.Executor;

/**
 * 
 * An invocation handler that is implicitly asynchronous.
 * 
 * Caveats: 
 *  - considers all methods oneway, thus no info is passed back to the user
 * 			any return value is dropped on the floor and any exception is 
 * 			auto-wrapped in a RuntimeException and thrown on the processing Thread
 *  - parameters need to be final as might get reffed after method exits
 */
public class AsyncInvocationHandler<T> implements InvocationHandler
{
	private final T target;
	private final Executor executor;

	public AsyncInvocationHandler(Executor executor, T target)
	{
		this.executor = executor;
		this.target = target;
	}

	static Object getTarget(AsyncInvocationHandler handler)
	{
		return handler.target;
	}

	@SuppressWarnings("unchecked")
	public static <I, T extends I> I newProxy(Executor executor, Class<I> interfaceClass, T target)
	{
		// The interface must be visible from this class's loader.
		return (I) Proxy.newProxyInstance(AsyncInvocationHandler.class.getClassLoader(), new Class<?>[] {
			interfaceClass },
			new AsyncInvocationHandler<T>(executor, target));
	}

	/**
	 * Returns null at once for the interface's methods; those returning primitives cannot be
	 * called through the proxy, because null cannot be unboxed.
	 */
	@Override
	public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable
	{
		if (method.getDeclaringClass() == Object.class) {
			// Identity methods of the proxy itself are answered at once on the caller's thread.
			if (method.getName().equals("equals")) {
				return proxy == args[0];
			}
			if (method.getName().equals("hashCode")) {
				return System.identityHashCode(proxy);
			}
		}
		executor.execute(new Runnable() {
			@Override
			public void run()
			{
				try {
					method.invoke(target, args);
				}
				catch (Exception e) {
					// The cause here is the reflective InvocationTargetException; the target's own
					// exception sits one level deeper.
					throw new RuntimeException("target=" + target + " method=" + method, e);
				}
			}
		});
		return null;
	}
}
