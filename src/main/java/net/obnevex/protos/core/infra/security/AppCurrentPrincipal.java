/*
 * Binds a principal and a global-tenant flag to the current thread while a callback runs, then
 * restores the previous values so calls can nest. getPrincipal first checks the thread-bound
 * principal. Otherwise it falls back to an AppPrincipalProvider bean, looked up only once the App
 * status is STARTED and then kept in a static field.
 */
package net.obnevex.protos.core.infra.security;

import java.util.function.Supplier;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.model.AppStatus;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;

public class AppCurrentPrincipal {
    private static final ThreadLocal<AppPrincipal> currentPrincipal = new ThreadLocal<>();
    private static final ThreadLocal<Boolean> globalContext = new ThreadLocal<>();
    private static AppPrincipalProvider loadedPrincipalProvider;

    /**
     * Both old values are captured before being overwritten and put back in finally, so an
     * exception or a nested call leaves the outer context intact. The global flag is forced to
     * false, so running as a principal inside callGlobal turns global mode off until this call
     * returns.
     */
    public static <T> T callAsPrincipal(AppPrincipal principal, Supplier<T> r) {
        Boolean oldGlobal = globalContext.get();
        AppPrincipal old = currentPrincipal.get();
        globalContext.set(false);
        currentPrincipal.set(principal);
        try {
            return r.get();
        } finally {
            currentPrincipal.set(old);
            globalContext.set(oldGlobal);
        }
    }

    public static void runAsPrincipal(AppPrincipal principal, Runnable r) {
        callAsPrincipal(principal, new Supplier<Object>() {
            @Override
            public Object get() {
                r.run();
                return null;
            }
        });
    }

    public static NOptional<AppPrincipal> getPrincipal() {
        AppPrincipal p = currentPrincipal.get();
        if (p != null) {
            return NOptional.of(p);
        }
        if (App.getStatus() == AppStatus.STARTED) {
            // If the bean is missing, the field stays null and the lookup is retried on the next
            // call.
            if (loadedPrincipalProvider == null) {
                loadedPrincipalProvider = App.getBean(AppPrincipalProvider.class).orNull();
            }
            if (loadedPrincipalProvider != null) {
                return NOptional.ofNamed(loadedPrincipalProvider.getPrincipal(), "principal");
            }
        }
        // Before startup, or when no provider exists, the result is empty.
        return NOptional.ofNamedEmpty("principal");
    }

    public static <T> T callGlobal(AppPrincipal principal, Supplier<T> r) {
        Boolean oldGlobal = globalContext.get();
        globalContext.set(true);
        try {
            return r.get();
        } finally {
            globalContext.remove();
            globalContext.set(oldGlobal);
        }
    }

    public static void runGlobal(AppPrincipal principal, Runnable r) {
        callGlobal(principal, new Supplier<Object>() {
            @Override
            public Object get() {
                r.run();
                return null;
            }
        });
    }

    public static boolean isGlobalTenantContext() {
        Boolean b = globalContext.get();
        // An unset flag (null) counts as false.
        return b != null && b;
    }

}
