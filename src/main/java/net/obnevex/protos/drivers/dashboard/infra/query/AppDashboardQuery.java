/*
 * Query for dashboards with two filters, by owning user and by module. Each selector is bound to
 * this query and hands it back, so calls chain, e.g. whereUser().is(u).whereModule().eq(id).
 */
package net.obnevex.protos.drivers.dashboard.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringQuerySelector;
import net.obnevex.protos.drivers.dashboard.infra.ref.AppDashboardRef;

public class AppDashboardQuery extends AppEntityQuery<AppDashboardQuery, AppDashboardRef> {
    /**
     * The selectors are made once per query and returned as they are by the where methods, so
     * their filters add up on this instance.
     */
    private AppRefQuerySelector<AppUserRef, AppDashboardQuery> user = new AppRefQuerySelector<>(AppUserRef.class, this);
    private StringQuerySelector<AppDashboardQuery> module = new StringQuerySelector<>(this);

    public AppDashboardQuery() {
        super(AppDashboardRef.class);
    }

    public AppRefQuerySelector<AppUserRef, AppDashboardQuery> whereUser() {
        return user;
    }

    public StringQuerySelector<AppDashboardQuery> whereModule() {
        return module;
    }
}
