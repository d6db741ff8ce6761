/*
 * Stand-in for AppCompat's context-available listener of an activity (AndroidX is not served here).
 */
package activity;

public final class ContextReadyListener {
    public final CompatActivity activity;

    public ContextReadyListener(CompatActivity activity) {
        this.activity = activity;
    }
}
