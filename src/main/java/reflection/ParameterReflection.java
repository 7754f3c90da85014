/*
 * Finds, by reflection, a member's getParameters method and the getName method of
 * java.lang.reflect.Parameter. It returns them as a ParameterMethods pair whose fields are either
 * both null or both set.
 */
package reflection;

import java.lang.reflect.Member;
import java.lang.reflect.Method;

public final class ParameterReflection {

    public static ParameterMethods cache;
    public static final ParameterReflection INSTANCE = new ParameterReflection();

    public static ParameterMethods load(Member member) throws ClassNotFoundException, NoSuchMethodException {
        final Class memberClass = member.getClass();
        final Method getParameters;
        try {
            // A missing getParameters yields the null pair instead of an exception.
            getParameters = memberClass.getMethod("getParameters");
        } catch (NoSuchMethodException e) {
            // runtime without parameter reflection
            return new ParameterMethods(null, null);
        }
        // Failures from here on propagate as ClassNotFoundException or NoSuchMethodException,
        // unlike the fallback above.
        final Class<?> parameterClass = ClassLoaders.of(memberClass).loadClass("java.lang.reflect.Parameter");
        return new ParameterMethods(getParameters, parameterClass.getMethod("getName"));
    }

    public static final class ParameterMethods {

        public final Method getParameters;
        public final Method getName;

        public ParameterMethods(Method getParameters, Method getName) {
            this.getParameters = getParameters;
            this.getName = getName;
        }
    }

}
