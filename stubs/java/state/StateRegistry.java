/*
 * Stand-in for AndroidX's SavedStateRegistry (not served here): keeps each provider under its key.
 */
package state;

import activity.StateSaver;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StateRegistry {
    public final Map<String, StateSaver> providers = new LinkedHashMap<>();

    public void register(String key, StateSaver provider) {
        // Replaces a duplicate key; AndroidX throws IllegalArgumentException instead.
        providers.put(key, provider);
    }
}
