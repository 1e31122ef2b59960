/*
 * Gives the signed-in user the suppliers they are linked to, and the institutions of those
 * suppliers. findRelatedSupplierRefs reads the supplier-user records for the current principal's
 * user and keeps each distinct supplier. findRelatedInstitutions feeds those refs into a supplier
 * query by id, then collects each supplier's institution.
 */
package net.obnevex.protos.suppliers.service.impl.business;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.obnevex.protos.core.infra.common.ref.AppInstitutionRef;
import net.obnevex.protos.core.infra.decorator.AppBusiness;
import net.obnevex.protos.core.infra.decorator.ForModule;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.institutions.service.api.AppInstitutionsModule;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierQuery;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierUserQuery;
import net.obnevex.protos.suppliers.infra.ref.InvcSupplierRef;
import net.obnevex.protos.suppliers.service.api.InvcSuppliersModule;
import net.obnevex.protos.suppliers.service.impl.entity.InvcSupplierService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
@ForModule("Suppliers")
@AppBusiness
public class InvcSuppliersBusiness {
    @Autowired
    private AppInstitutionsModule institutionsModule;
    /**
     * Injected lazily, so Spring supplies a proxy and resolves the module only when a method here
     * first uses it.
     */
    @Autowired
    @Lazy
    private InvcSuppliersModule customersModule;
    @Autowired
    private InvcSupplierService invcSupplierService;

    public List<AppInstitutionRef> findRelatedInstitutions() {
        // Suppliers with no institution are dropped, and an institution shared by several
        // suppliers appears once.
        return customersModule.findSuppliersByQuery(
                        new InvcSupplierQuery()
                                .whereId().includeAll(findRelatedSupplierRefs())
                                .end()
                ).stream().map(x -> x.getInstitution()).filter(Objects::nonNull).distinct().collect(Collectors.toList());
    }

    public List<InvcSupplierRef> findRelatedSupplierRefs() {
        return customersModule.findSupplierUsersByQuery(
                new InvcSupplierUserQuery()
                        .whereUser().is(AppPrincipal.of().getUser())
        ).stream().map(x -> x.getSupplier()).distinct().collect(Collectors.toList());
    }
}
