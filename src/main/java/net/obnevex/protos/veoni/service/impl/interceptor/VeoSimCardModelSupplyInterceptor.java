/*
 * Rejects storing a sim card model supply when another stored record already has the same model
 * and supplier. The class is registered as a FleetViewManager entity interceptor for
 * VeoSimCardModelSupply. Its single handler runs before both add and update, so the exception it
 * throws stops the write before it is persisted.
 */
package net.obnevex.protos.veoni.service.impl.interceptor;

import java.util.List;
import java.util.Objects;

import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.veoni.infra.entity.VeoSimCardModelSupply;
import net.obnevex.protos.veoni.infra.query.VeoSimCardModelSupplyQuery;
import net.obnevex.protos.veoni.service.api.FvmModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "FleetViewManager",
        types = VeoSimCardModelSupply.class)
@Component
public class VeoSimCardModelSupplyInterceptor {

    @Autowired
    private FvmModule veoModule;

    public VeoSimCardModelSupplyInterceptor() {
    }

    /**
     * Despite its name, this handler runs before updates as well as adds; event.isAdd() tells the
     * two apart.
     */
    @AppEntityInterceptor(phases = {
            AppEntityInterceptorPhase.BEFORE_ADD,
            AppEntityInterceptorPhase.BEFORE_UPDATE
    })
    public void onBeforeAdd(AppInterceptorEvent event) {
        VeoSimCardModelSupply st = (VeoSimCardModelSupply) event.getUserValue();
        event.getPrincipal();
        // The lookup must match on both model and supplier. Any hit on add, or a hit other than
        // the record itself on update, aborts the save with an IllegalArgumentException.
        List<VeoSimCardModelSupply> list2 = veoModule.findSimCardModelSuppliesByQuery(
                new VeoSimCardModelSupplyQuery()
                        .whereModel().is(st.getModel())
                        .whereSupplier().is(st.getSupplier())
        );
        // Example: updating record 7 passes when the query returns only record 7, and fails if the
        // query also returns record 9.
        if (list2.stream().anyMatch(f -> event.isAdd() || !Objects.equals(f.getId(), st.getId()))) {
            throw new IllegalArgumentException("SimCard Model and Supplier already exists");
        }
    }

}
