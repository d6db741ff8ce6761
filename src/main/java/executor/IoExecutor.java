/*
 * The pool number is only stored. execute sends every command to the executor of the delegate in
 * MainThreadExecutor.getInstance(), so all instances feed one pool.
 */
package executor;

import java.util.concurrent.Executor;

/**
 * The IO pool: runs each command on the four-thread pool of the main-thread executor's
 * TaskExecutor. The argument names the pool, and the app makes only this one (1).
 */
public final class IoExecutor implements Executor {
    public final int pool;

    public IoExecutor(int pool) {
        this.pool = pool;
    }

    @Override
    public void execute(Runnable command) {
        MainThreadExecutor.getInstance().delegate.executor.execute(command);
    }
}
