package net.obnevex.protos.core.infra.util;

import net.obnevex.protos.core.infra.App;

/**
 * Static access to the Spring beans, for code that Spring does not inject, such as converters.
 */
public class AppInfra {
    /**
     * Throws when the context is not set yet or holds no single bean of the type.
     */
    public static <T> T getBean(Class<T> cls) {
        return App.getBean(cls).get();
    }
}
