package net.obnevex.protos.core.infra.util;

import org.springframework.aop.framework.AopProxyUtils;

/**
 * Reflection over beans that the platform may have wrapped in proxies.
 */
public class PlatformReflector {
    /**
     * The class of the object behind any Spring proxy, so that its annotations can be read. Null
     * gives null.
     */
    public static Class<?> getTargetClass(Object obj) {
        if (obj == null) {
            return null;
        }
        return AopProxyUtils.ultimateTargetClass(obj);
    }
}
