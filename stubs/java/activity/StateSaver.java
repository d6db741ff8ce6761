/*
 * Stand-in for AppCompat's saved-state provider of an activity (AndroidX is not served here).
 */
package activity;

public final class StateSaver {
    public final CompatActivity activity;

    public StateSaver(CompatActivity activity) {
        this.activity = activity;
    }
}
