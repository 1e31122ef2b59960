/*
 * Mirrors a claim onto its intervention. Before a VeoInterventionClaim is added or updated, the
 * intervention it references is loaded by id, its claim value is overwritten with the claim's, and
 * the intervention is saved through the fleet module.
 */
package net.obnevex.protos.veoni.service.impl.interceptor;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.veoni.infra.entity.VeoIntervention;
import net.obnevex.protos.veoni.infra.entity.VeoInterventionClaim;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "FleetViewManager",types = VeoInterventionClaim.class)
@Component
public class VeoInterventionClaimInterceptor {
    @Autowired
    private FvmModule veoModule;

    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_ADD,AppEntityInterceptorPhase.BEFORE_UPDATE})
    public void onBeforeAddOrUpdate(AppInterceptorEvent appEntityInterceptorEvent) {
        VeoInterventionClaim claim = (VeoInterventionClaim) appEntityInterceptorEvent.getUserValue();
        // An unknown intervention id yields null, and the claim then goes through without touching
        // any intervention.
        VeoIntervention i = veoModule.findInterventionById(claim.getIntervention().getId()).orElse(null);
        if (i != null) {
            i.setClaim(claim.getClaim());
            veoModule.updateIntervention(i);
        }
    }


}
