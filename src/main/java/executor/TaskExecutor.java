/*
 * Holds a four-thread pool built with PoolThreadFactory and a main-thread handler that is set
 * lazily under lock. It also builds handlers for a given Looper, choosing the way to create them
 * by API level.
 */
package executor;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import handler.AsyncHandlers;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import threads.PoolThreadFactory;

public final class TaskExecutor extends androidx.arch.core.executor.TaskExecutor {
    public final ExecutorService executor;

    /**
     * Guards the one-time creation of mainHandler in MainThreadExecutor.postToMainThread.
     */
    public final Object lock;
    public volatile Handler mainHandler;

    public TaskExecutor() {
        this.lock = new Object();
        this.executor = Executors.newFixedThreadPool(4, new PoolThreadFactory(1));
    }

    public static Handler createHandler(Looper looper) {
        if(Build.VERSION.SDK_INT >= 28) {
            return AsyncHandlers.create(looper);
        }
        // Before API 28 the async handler is only reachable through a hidden constructor.
        try{
            // If the hidden constructor is missing, inaccessible or throws, the exception is
            // swallowed and execution falls through to the plain handler.
            Constructor<Handler> constructor =
                    Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);

            // The third argument true asks for asynchronous messages, which the looper does not
            // hold back behind sync barriers.
            return constructor.newInstance(looper, null, Boolean.TRUE);
        }
        catch (IllegalAccessException | InstantiationException | NoSuchMethodException e){}
        catch (InvocationTargetException e) {}
        // Falls back to a plain handler.
        return new Handler(looper);
    }
}
