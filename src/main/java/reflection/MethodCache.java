/*
 * Groups four reflected Method references in an immutable Methods holder, stored in the static
 * mutable cache field, which starts null.
 */
package reflection;

import java.lang.reflect.Method;

public final class MethodCache {

    public static Methods cache;

    public static final class Methods {

        public final Method first;
        public final Method second;
        public final Method third;
        public final Method fourth;

        public Methods(Method first, Method second, Method third, Method fourth) {
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
        }
    }
}
