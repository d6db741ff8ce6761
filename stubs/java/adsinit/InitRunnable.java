/*
 * Stand-in for the Mobile Ads SDK's initialization task off the calling thread; the variant says
 * which executor runs it (0 background, 1 worker).
 */
package adsinit;

import android.content.Context;

public final class InitRunnable implements Runnable {
    public final AdsInitManager manager;
    public final Context context;
    public final int variant;

    public InitRunnable(AdsInitManager manager, Context context, int variant) {
        this.manager = manager;
        this.context = context;
        this.variant = variant;
    }

    @Override
    public void run() {
        manager.initializeSync(context);
    }
}
