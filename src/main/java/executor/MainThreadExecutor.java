package executor;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.d;

import topics.TopicsOutcomeReceiver;

/**
 * Process-wide singleton. The volatile field is what makes the double-checked locking in
 * getInstance publish a fully built instance.
 */
public final class MainThreadExecutor extends d {

    public static volatile MainThreadExecutor instance;
    public final TaskExecutor lock;
    public static final TopicsOutcomeReceiver ioPool = new TopicsOutcomeReceiver(1);

    public MainThreadExecutor() {
        this.lock = new TaskExecutor();
    }

    public static MainThreadExecutor getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (MainThreadExecutor.class) {
            if (instance == null) {
                instance = new MainThreadExecutor();
            }
        }
        return instance;
    }

    public final void postToMainThread(Runnable command) {
        TaskExecutor taskExecutor = lock;
        // The main handler is made lazily and checked again under the lock, so only one is ever
        // created.
        if (taskExecutor.mainHandler == null) {
            Object object = taskExecutor.lock;
            synchronized (object) {
                if (taskExecutor.mainHandler == null) {
                    Looper mainLooper = Looper.getMainLooper();
                    taskExecutor.mainHandler = TaskExecutor.createHandler(mainLooper);
                }
            }
        }

        Handler mainHandler = taskExecutor.mainHandler;
        // Always posts, so the command runs later even when called on the main thread.
        mainHandler.post(command);
    }
}
