/*
 * Runs on employee records before they are added or updated, replacing the submitted identity
 * snapshot with the identity found or created from it. The event's new value is changed in place:
 * its identity id is copied into the snapshot request, the lookup runs inside Sudo.callPrivileged,
 * and the result supplies the employee's name, stored snapshot and identity reference.
 */
package net.obnevex.protos.hr.employees.service.impl.interceptor;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.service.api.AppContext;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.hr.employees.infra.entity.HrEmployee;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.identities.service.api.AppIdentitiesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "Employees",
        types = HrEmployee.class
)
@Component
public class HrEmployeeInterceptor {

    @Autowired
    private AppIdentitiesModule identities;
    @Autowired
    @Lazy
    AppContext appContext;
    @Autowired
    @Lazy
    AppSecurityService securityService;

    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.BEFORE_ADD,
                    AppEntityInterceptorPhase.BEFORE_UPDATE,
            }
    )
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        HrEmployee value = (HrEmployee) event.getUserValue();
        HrEmployee old = (HrEmployee) event.getPreviousValue();
        AppIdentity snapshotRequest = value.getIdentitySnapshot();

        // An existing identity link puts its id on the snapshot request before the lookup.
        if (value.getIdentity() != null) {
            snapshotRequest.setId(value.getIdentity().getId());
        }
        AppIdentity identitySnapshot=Sudo.callPrivileged(()->identities.findOrCreateIdentityBySnapshot(snapshotRequest).get());
        // Name, snapshot and identity reference all come from the resolved identity, so the
        // employee's name follows the identity record rather than the submitted value.
        value.setName(identitySnapshot.getName());
        value.setIdentitySnapshot(compress(identitySnapshot));
        value.setIdentity(identitySnapshot.toRef());
    }

    // returns the identity unchanged
    private AppIdentity compress(AppIdentity identity){
        return  identity;
    }
}
