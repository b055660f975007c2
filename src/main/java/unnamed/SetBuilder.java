/*
 * Collects non-null elements and builds an ImmutableSet whose shape depends on the count: the
 * shared empty set for none, ImmutableSet.of for one, and ImmutableSet.copyOf for two or more.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.Arrays;
import java.util.Objects;

/**
 * Builder for immutable sets.
 */
public final class SetBuilder extends ElementArrayBuilder {

    @Override
    public final ElementArrayBuilder add(Object element) {
        // getClass throws NullPointerException on a null element before anything is appended, so
        // the contents array never holds null.
        element.getClass();
        super.append(element);

        return this;
    }

    public final ImmutableSet build() {
        int count = super.size;
        // A count of 0 returns the shared empty instance, and a count of 1 a singleton.
        if (count != 0) {
            Object[] elements = super.contents;

            if (count != 1) {
                ImmutableSet set = ImmutableSet.copyOf(Arrays.asList(elements).subList(0, count));
                // After copyOf, the builder's size is set to the built set's size.
                super.size = set.size();

                super.forceCopy = true;
                return set;

            }

            Object obj = elements[0];
            Objects.requireNonNull(obj);
            return ImmutableSet.of(obj);
        }

        return ImmutableSet.of();
    }

    public SetBuilder(int capacity) {
        super(capacity);
    }
}
