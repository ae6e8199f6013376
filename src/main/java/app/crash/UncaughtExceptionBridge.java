/*
 * Coroutine exception handler that, on API 26 and 27 only, passes uncaught coroutine exceptions to
 * the platform's uncaught-exception pre-handler, which it finds by reflection on Thread. The
 * reflective lookup happens at most once. _preHandler starts out as this object to mean "not
 * looked up yet" and afterwards holds the Method or null. On any other API level, or when no
 * handler is found, the exception is not passed on.
 */
package app.crash;

import android.os.Build;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class UncaughtExceptionBridge extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Starts out as this object rather than null, because null is a valid cached result that means
     * the lookup failed.
     */
    private volatile Object _preHandler;

    public UncaughtExceptionBridge() {
        super(CoroutineExceptionHandler.Key);
        this._preHandler = this;
    }

    private final Method findPreHandler() {
        Method method;
        Object cached = this._preHandler;
        if (cached != this) {
            return (Method) cached;
        }
        try {
            Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
            // Only a public static method is accepted, because it is later invoked with a null
            // receiver.
            method = (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) ? declaredMethod : null;
        } catch (Throwable e) {
            method = null;
        }
        // A failed lookup is cached as null, so later calls do not repeat the reflection.
        this._preHandler = method;
        return method;
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public void handleException(CoroutineContext context, Throwable exception) {
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
        // The pre-handler is only consulted on API levels 26 and 27
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return;
        }
        Method preHandlerMethod = findPreHandler();
        Object preHandler;
        try {
            preHandler = preHandlerMethod != null ? preHandlerMethod.invoke(null, new Object[0]) : null;
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
        // The pre-handler may be unset or of some other type, and in either case nothing is
        // called.
        if (preHandler instanceof Thread.UncaughtExceptionHandler) {
            uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) preHandler;
        } else {
            uncaughtExceptionHandler = null;
        }
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
        }
    }
}
