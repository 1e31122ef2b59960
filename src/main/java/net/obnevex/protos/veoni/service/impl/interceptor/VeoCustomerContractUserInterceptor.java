/*
 * Validates customer contract user links before they are added or updated. Contract and user must
 * both be set, no other row may hold the same contract and user, and the link name is rebuilt from
 * both. The check and the naming run for adds and updates alike.
 */
package net.obnevex.protos.veoni.service.impl.interceptor;

import java.util.List;
import java.util.Objects;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.vehicles.service.api.AvlVehiclesModule;
import net.obnevex.protos.veoni.infra.entity.VeoCustomerContractUser;
import net.obnevex.protos.veoni.infra.query.VeoCustomerContractUserQuery;
import net.obnevex.protos.veoni.infra.ref.VeoCustomerContractUserRef;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "FleetViewManager"
        , types = {
        VeoCustomerContractUser.class
}
)
@Component
public class VeoCustomerContractUserInterceptor {

    @Autowired
    @Lazy
    private FvmModule veoModule;
    @Autowired
    @Lazy
    private AvlVehiclesModule vehiclesModule;
    @Autowired
    @Lazy
    private InvcCustomersModule customersModule;

    @AppEntityInterceptor(phases = {
            AppEntityInterceptorPhase.BEFORE_ADD,
            AppEntityInterceptorPhase.BEFORE_UPDATE,
    })

    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        event.getPrincipal();

        VeoCustomerContractUser value = (VeoCustomerContractUser) event.getUserValue();
        // Both refs are checked before the query and the name, which dereference them.
        NAssert.requireNamedNonBlank(value.getContract(), "contract");
        NAssert.requireNamedNonBlank(value.getUser(), "user");
        List<VeoCustomerContractUserRef> found = veoModule.findCustomerContractUserRefsByQuery(
                new VeoCustomerContractUserQuery()
                        .whereContract().is(value.getContract())
                        .whereUser().is(value.getUser())
        );
        for (VeoCustomerContractUserRef old : found) {
            // An add fails on any match; an update fails only on a match with another id. Example:
            // updating row 5 when only row 5 matches passes, while a match on row 7 throws.
            if (event.isAdd() || !(Objects.equals(old.getId(), value.getId()))) {
                throw new IllegalArgumentException("already added " + value.getContract() + " , " + value.getUser());
            }
        }
        // Example: contract C1 and user U1 give C1-U1, set again on every add or update.
        value.setName(value.getContract().getName() + "-" + value.getUser().getName());
    }

}
