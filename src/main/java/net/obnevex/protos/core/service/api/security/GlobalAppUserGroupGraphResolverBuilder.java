/*
 * Keeps one lazily loaded builder per tenant for the life of the process. of(tenant) finds or
 * creates that tenant's holder. The holder's first get loads every permission and group from
 * AppSecurityService inside Sudo.callAsTenant, and every later call returns that same shared
 * builder.
 */
package net.obnevex.protos.core.service.api.security;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.obnevex.protos.core.infra.App;
import net.obnevex.protos.core.infra.security.AppUserGroupDto;
import net.obnevex.protos.core.infra.security.AppUserPermissionDto;
import net.obnevex.protos.core.service.api.util.Sudo;

public class GlobalAppUserGroupGraphResolverBuilder {
    private static Map<String, Holder> byTenant = new ConcurrentHashMap<>();

    public static AppUserGroupGraphResolverBuilder of(String tenant) {
        return byTenant.computeIfAbsent(tenant, a -> new Holder(a)).get();
    }

    private static class Holder {
        String tenant;
        AppUserGroupGraphResolverBuilder builder;

        public Holder(String tenant) {
            this.tenant = tenant;
        }

        /**
         * Synchronized so that concurrent first calls for one tenant load only once. The
         * assignment inside the lambda stores the builder before get returns it.
         */
        public synchronized AppUserGroupGraphResolverBuilder get() {
            if (builder == null) {
                Sudo.callAsTenant(tenant, () -> {
                            DefaultAppUserGroupGraphResolverBuilder b = new DefaultAppUserGroupGraphResolverBuilder();
                            AppSecurityService ac = App.getBean(AppSecurityService.class).get();
                            for (AppUserPermissionDto p : ac.loadUserPermissions()) {
                                b.registerPermission(p);
                            }
                            for (AppUserGroupDto p : ac.loadUserGroups()) {
                                b.registerGroup(p);
                            }
                            return builder = b;
                        }
                );
            }
            return builder;
        }

    }
}
