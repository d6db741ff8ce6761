/*
 * Thread numbers start at 1 and rise with each new thread: pool 1 yields pool-1-thread-1, then
 * pool-1-thread-2. MainThreadExecutorTest expects that prefix.
 */
package threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the threads of a pool after the pool's number and their own.
 */
public final class PoolThreadFactory implements ThreadFactory {
    public final int poolId;
    /**
     * Atomic, so concurrent newThread calls still get distinct numbers.
     */
    private final AtomicInteger threadId = new AtomicInteger();

    public PoolThreadFactory(int poolId) {
        this.poolId = poolId;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "pool-" + poolId + "-thread-" + threadId.incrementAndGet());
    }
}
