/*
 * Before an identity is added or updated, this derives the identity's name from its person through
 * AppIdentitiesInfraUtils.getFullName and stores it on the entity, refusing the write when that
 * name comes out empty.
 */
package net.obnevex.protos.identities.service.impl.interceptor;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.infra.util.AppIdentitiesInfraUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "Identities",
        types = AppIdentity.class
)
@Component
public class AppIdentityInterceptor {

    @Autowired
    private AppCoreModule core;
    @Autowired
    private AppSecurityService securityService;

    public AppIdentityInterceptor() {
    }

    /**
     * Both phases run this same method, so a name that a caller sets directly is replaced by the
     * derived one on every add and every update.
     */
    @AppEntityInterceptor(phases = {
            AppEntityInterceptorPhase.BEFORE_ADD,
            AppEntityInterceptorPhase.BEFORE_UPDATE,
    })
    public void onBeforeAddOrUpdate(AppInterceptorEvent event){
        AppIdentity value = (AppIdentity) event.getUserValue();
        AppIdentity old = (AppIdentity) event.getPreviousValue();
        String name = AppIdentitiesInfraUtils.getFullName(value.getPerson());
        // An empty derived name throws before setName is reached, so the value's name is left as
        // it was.
        if(name.length()==0){
            throw new IllegalArgumentException("Missing Identity Name");
        }
        value.setName(name);
    }

}
