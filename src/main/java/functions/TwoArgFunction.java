package functions;

import kotlin.jvm.functions.Function2;

/**
 * A suspend lambda's entry: invoke(scope, completion).
 */
public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
