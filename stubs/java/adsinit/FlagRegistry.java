/*
 * Stand-in for the Mobile Ads SDK's flag values, by flag.
 */
package adsinit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Map<Object, Object> values = new ConcurrentHashMap<>();
}
