// Stand-in for the maker's nuts library (net.obnevex.nuts), written from this project's callers.
package net.obnevex.nuts.runtime.standalone.util.jclass;

import org.springframework.util.ClassUtils;

public class JavaClassUtils {

    private JavaClassUtils() {
    }

    /**
     * The user's class behind a CGLib proxy class (the class itself when it is no proxy).
     */
    public static Class<?> unwrapCGLib(Class<?> type) {
        return ClassUtils.getUserClass(type);
    }
}
