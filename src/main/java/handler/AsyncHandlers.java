/*
 * Only a static factory, since the private constructor blocks instances. The looper passed in
 * decides which thread handles the messages.
 */
package handler;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlers {
    private AsyncHandlers() {
    }

    // A handler whose messages are not held back by sync barriers (API 28 and up).
    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
