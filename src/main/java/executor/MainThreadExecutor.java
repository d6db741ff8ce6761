/*
 * Lazily created singleton that posts work to the Android main thread through an inner
 * TaskExecutor, whose main-thread handler is also built on first use. It also keeps a static
 * IoExecutor that is created when the class loads.
 */
package executor;

import android.os.Looper;

public final class MainThreadExecutor extends androidx.arch.core.executor.TaskExecutor {

    public static volatile MainThreadExecutor instance;
    public final TaskExecutor delegate;
    public static final IoExecutor ioPool = new IoExecutor(1);

    public MainThreadExecutor() {
        this.delegate = new TaskExecutor();
    }

    public static MainThreadExecutor getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (MainThreadExecutor.class) {
            // Double-checked locking: the volatile field makes the published instance visible, and
            // the second check under the class lock stops two threads from each creating one.
            if (instance == null) {
                instance = new MainThreadExecutor();
            }
        }
        return instance;
    }

    public final void postToMainThread(Runnable command) {
        if (delegate.mainHandler == null) {
            synchronized (delegate.lock) {
                // The same double-checked pattern on delegate.lock; because mainHandler is
                // volatile, the first check without the lock skips locking once the handler
                // exists.
                if (delegate.mainHandler == null) {
                    delegate.mainHandler = TaskExecutor.createHandler(Looper.getMainLooper());
                }
            }
        }

        delegate.mainHandler.post(command);
    }
}
