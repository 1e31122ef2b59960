/*
 * Guards the link between a supplier and a user before it is added or updated. Both references
 * must be set and must resolve, and no other row may already map the same pair. The link's display
 * name is then built from the two loaded records.
 */
package net.obnevex.protos.suppliers.service.impl.interceptor;

import java.util.List;
import java.util.Objects;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplier;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierUser;
import net.obnevex.protos.suppliers.infra.query.InvcSupplierUserQuery;
import net.obnevex.protos.suppliers.service.api.InvcSuppliersModule;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(
        module = "Suppliers",
        types = {InvcSupplierUser.class}
)
@Component
public class InvcSupplierUserInterceptor {
    // @Lazy injects a proxy, which resolves the module bean on its first call rather than when
    // this interceptor is built.
    @Lazy
    @Autowired
    private InvcSuppliersModule suppliersModule;
    @Lazy
    @Autowired
    private AppUsersModule usersModule;

    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE})
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        InvcSupplierUser value = (InvcSupplierUser) event.getUserValue();
        NAssert.requireNamedNonBlank(value.getSupplier(), "supplier");
        NAssert.requireNamedNonBlank(value.getUser(), "user");
        // fail early when the referenced supplier or user does not exist
        InvcSupplier supplier = suppliersModule.findSupplierByRef(value.getSupplier()).get();
        AppUser user = usersModule.findUserByRef(value.getUser()).get();
        // The query filters on both refs, so it returns only rows for this exact pair. On an
        // update, that includes this mapping itself.
        List<InvcSupplierUser> existingMappings = suppliersModule.findSupplierUsersByQuery(
                new InvcSupplierUserQuery()
                        .whereSupplier().is(value.getSupplier())
                        .whereUser().is(value.getUser())
        );
        // A supplier/user pair may be mapped at most once; a matching row other than this mapping
        // rejects the save.
        NAssert.requireNamedTrue(existingMappings.stream().allMatch(x -> Objects.equals(x.getId(), value.getId())), "non existing mapping");
        // Example: a supplier named North and a user whose long name is Ops Lead give the name
        // North/Ops Lead. This overwrites any name the caller set.
        value.setName(supplier.getName()+"/"+user.getLongName());
    }
}
