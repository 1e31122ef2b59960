/*
 * Supplies Hibernate with the current tenant id taken from the application principal, using the
 * empty id in the global tenant context or when no principal is present.
 */
package net.obnevex.protos.drivers.multitenancy.dal.jpa.config;

import net.obnevex.protos.core.infra.security.AppCurrentPrincipal;
import net.obnevex.protos.extensions.multitenancy.infra.MultiTenancyContext;

import org.hibernate.context.spi.CurrentTenantIdentifierResolver;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ProtosCurrentTenantIdentifierResolver implements CurrentTenantIdentifierResolver<String> {

    @Autowired
    private MultiTenancyContext multiTenancyContext;

    @Override
    public String resolveCurrentTenantIdentifier() {
        if(AppCurrentPrincipal.isGlobalTenantContext()){
            return "";
        }
        // Outside global context the current principal's tenant is used; without a principal
        // the empty tenant id (shared route) applies.
        return AppCurrentPrincipal.getPrincipal().map(p -> p.getTenant()).orElse("");

    }

    @Override
    public boolean validateExistingCurrentSessions() {
        // Hibernate does not check that an already open session's tenant matches the currently
        // resolved one.
        return false;
    }

    @Override
    public boolean isRoot(String tenantId) {
        // No tenant id is treated as a root tenant.
        return false;
    }
}
