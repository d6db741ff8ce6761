/*
 * Stand-in for the Mobile Ads SDK's executors.
 */
package adsutil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdsExecutors {
    public static final ExecutorService background = Executors.newCachedThreadPool();
    public static final ExecutorService worker = Executors.newSingleThreadExecutor();

    private AdsExecutors() {
    }
}
