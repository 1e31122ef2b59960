/*
 * Checks a customer-user mapping before it is added or updated. Both refs must be present and must
 * resolve to an existing customer and user. No other mapping may exist for the same pair. The
 * mapping's name is then derived from the customer name and the user's long name.
 */
package net.obnevex.protos.customers.service.impl.interceptor;

import java.util.List;
import java.util.Objects;

import net.obnevex.nuts.util.NAssert;
import net.obnevex.protos.core.infra.decorator.AppEntityInterceptor;
import net.obnevex.protos.core.infra.entity.AppInterceptorEvent;
import net.obnevex.protos.core.infra.model.AppEntityInterceptorPhase;
import net.obnevex.protos.customers.infra.entity.InvcCustomer;
import net.obnevex.protos.customers.infra.entity.InvcCustomerUser;
import net.obnevex.protos.customers.infra.query.InvcCustomerUserQuery;
import net.obnevex.protos.customers.service.api.InvcCustomersModule;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.service.api.AppUsersModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@AppEntityInterceptor(module = "Customers", types = InvcCustomerUser.class)
@Component
public class InvcCustomerUserInterceptor {
    @Autowired
    @Lazy
    private InvcCustomersModule customersModule;
    @Autowired
    @Lazy
    private AppUsersModule usersModule;

    @AppEntityInterceptor(phases = {AppEntityInterceptorPhase.BEFORE_ADD, AppEntityInterceptorPhase.BEFORE_UPDATE})
    public void onBeforeAddOrUpdate(AppInterceptorEvent event) {
        InvcCustomerUser value = (InvcCustomerUser) event.getUserValue();
        NAssert.requireNamedNonBlank(value.getCustomer(), "customer");
        NAssert.requireNamedNonBlank(value.getUser(), "user");
        // fail if the referenced customer or user does not exist
        InvcCustomer customer = customersModule.findCustomerByRef(value.getCustomer()).get();
        AppUser user = usersModule.findUserByRef(value.getUser()).get();
        List<InvcCustomerUser> existing = customersModule.findCustomerUsersByQuery(new InvcCustomerUserQuery()
                .whereCustomer().is(value.getCustomer())
                .whereUser().is(value.getUser())
        );
        // Every stored mapping for this pair must have the same id as the value being saved. On
        // update the row itself matches and passes. On add, for example, an existing mapping with
        // id 7 against an unsaved value with a null id fails Objects.equals and is rejected.
        NAssert.requireNamedTrue(existing.stream().allMatch(x -> Objects.equals(x.getId(), value.getId())), "non existing mapping");
        // The name is recomputed on every add or update, for example customer "C1" and user long
        // name "U1" give "C1/U1".
        value.setName(customer.getName() + "/" + user.getLongName());
    }
}
