/*
 * Stand-in for AndroidX AppCompat's activity base, which the registries here do not serve: a plain
 * Activity that keeps its saved-state registry and the context-ready listeners it is given.
 */
package activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import state.StateRegistry;

public class CompatActivity extends Activity {
    public final SavedState savedState = new SavedState();
    public final List<ContextReadyListener> contextReadyListeners = new ArrayList<>();

    /**
     * Only stores the listener; AndroidX also calls it at once when the context is already
     * available.
     */
    public final void addOnContextReady(ContextReadyListener listener) {
        contextReadyListeners.add(listener);
    }

    public static final class SavedState {
        public final StateRegistry registry = new StateRegistry();
    }
}
