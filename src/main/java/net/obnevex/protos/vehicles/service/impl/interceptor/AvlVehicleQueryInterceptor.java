/*
 * Rewrites each AvlVehicleQuery before it is run. Every registration-number filter value (eq,
 * contains, endsWith, like, startWith) is replaced by the business layer's
 * formatRegistrationNumber result. Callers that are neither privileged nor root also get an owner
 * filter for their own user.
 */
package net.obnevex.protos.vehicles.service.impl.interceptor;

import net.obnevex.protos.core.dal.AppQueryInterceptor;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.vehicles.infra.query.AvlVehicleQuery;
import net.obnevex.protos.vehicles.service.impl.business.AvlVehicleBusiness;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class AvlVehicleQueryInterceptor implements AppQueryInterceptor<AvlVehicleQuery> {

    @Autowired
    @Lazy
    private AvlVehicleBusiness vehicleBusiness;

    @Override
    public AvlVehicleQuery transformQuery(AvlVehicleQuery q) {
        // r is the query's own selector, so the setters below change q in place.
        StringQuerySelector<AvlVehicleQuery> r = q.whereRegistrationNumber();
        r.setEq(vehicleBusiness.formatRegistrationNumber(r.getEq()));
        r.setContains(vehicleBusiness.formatRegistrationNumber(r.getContains()));
        r.setEndsWith(vehicleBusiness.formatRegistrationNumber(r.getEndsWith()));
        r.setLike(vehicleBusiness.formatRegistrationNumber(r.getLike()));
        r.setStartWith(vehicleBusiness.formatRegistrationNumber(r.getStartWith()));
        // The owner filter applies only when both checks fail; a privileged user who is not root,
        // for example, still sees every vehicle.
        if (!AppPrincipal.of().isPrivileged() && !AppPrincipal.of().isRoot()) {
            AppUserRef user = AppPrincipal.of().getUser();
            // This narrows the same q that is returned, on top of any filters the caller set.
            q.whereVehicleOwner().is(user);
        }
        return q;
    }
}
