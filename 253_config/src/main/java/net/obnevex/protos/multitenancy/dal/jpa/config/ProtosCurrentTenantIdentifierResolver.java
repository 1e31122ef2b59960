/*
 * Tells Hibernate which tenant the current call belongs to, using the application's security
 * principal; global tenant context maps to the empty id, which the connection provider treats as
 * its default data source.
 */
package net.obnevex.protos.multitenancy.dal.jpa.config;

import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.infra.security.AppCurrentPrincipal;
import net.obnevex.protos.multitenancy.infra.MultiTenancyContext;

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
        // The principal's tenant string becomes the key for the per-tenant data source cache.
        AppPrincipal appPrincipal = (AppPrincipal) AppCurrentPrincipal.getPrincipal().get();
        return appPrincipal.getTenant();
    }

    @Override
    public boolean validateExistingCurrentSessions() {
        // Hibernate does not check open sessions against the resolved tenant.
        return false;
    }

    @Override
    public boolean isRoot(String tenantId) {
        return false;
    }
}
