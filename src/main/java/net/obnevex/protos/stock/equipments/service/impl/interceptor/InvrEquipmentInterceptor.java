/*
 * Validates equipment before it is added or updated. The incoming value must have a non-blank name
 * and a non-null home institution, checked in that order, and NAssert rejects the first check that
 * fails.
 */
package net.obnevex.protos.stock.equipments.service.impl.interceptor;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.identities.infra.entity.AppIdentity;
import net.obnevex.protos.stock.equipments.infra.entity.InvrEquipment;
import net.obnevex.protos.stock.equipments.service.api.InvrEquipmentsModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "Equipments",
        types = {InvrEquipment.class}
)
@Component
public class InvrEquipmentInterceptor {

    @Autowired
    private AppCoreModule core;
    @Autowired
    private InvrEquipmentsModule equipments;

    @AppEntityInterceptor(
            phases = {
                    AppEntityInterceptorPhase.BEFORE_ADD,
                    AppEntityInterceptorPhase.BEFORE_UPDATE
            }
    )
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        InvrEquipment value = (InvrEquipment) event.getUserValue();
        InvrEquipment old = (InvrEquipment) event.getPreviousValue();
        NAssert.requireNamedNonBlank(value.getName(), "name");
        NAssert.requireNamedNonNull(value.getHomeInstitution(), "institution");
    }

    // Returns the identity it is given, unchanged.
    private AppIdentity compress(AppIdentity identity) {
        return identity;
    }

}
