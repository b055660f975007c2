/*
 * The Kotlin class object of a Java class (kotlin.jvm.internal.Reflection), used in error
 * messages.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class Reflections {
    private Reflections() {
    }

    public static KClass getKClass(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
