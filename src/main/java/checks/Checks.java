/*
 * Static wrappers that forward to kotlin.jvm.internal.Intrinsics, so Java code throws the same
 * exceptions as Kotlin's own null checks.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks, as the Java code calls them.
 */
public final class Checks {
    /**
     * No instances are made; every member is static.
     */
    private Checks() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException naming propertyName, so it never
     * returns normally.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
