/*
 * Defines dashboard query criteria as a fluent object with four selector fields, each created with
 * this query as its owner. A second constructor rebuilds those selectors from the plain
 * AppDashboardQueryData form.
 */
package net.obnevex.protos.extensions.dashboard.infra.query;

import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.core.infra.entity.query.AppQuery;
import net.obnevex.protos.core.infra.entity.query.AppRefQuerySelector;
import net.obnevex.protos.core.infra.entity.query.BooleanQuerySelector;
import net.obnevex.protos.core.infra.entity.query.StringListQuerySelector;

public class AppDashboardQuery extends AppQuery<AppDashboardQuery> {
    private BooleanQuerySelector<AppDashboardQuery> enabled = new BooleanQuerySelector(this);
    private AppRefQuerySelector<AppUserRef, AppDashboardQuery> owner = new AppRefQuerySelector(AppUserRef.class, this);
    private BooleanQuerySelector<AppDashboardQuery> full = new BooleanQuerySelector(this);
    private StringListQuerySelector<AppDashboardQuery> dashboard=new StringListQuerySelector(this);

    public AppDashboardQuery() {
    }

    /**
     * Lets the base class copy its shared criteria first, then copies each of the four selectors
     * from the field of data with the same name.
     */
    public AppDashboardQuery(AppDashboardQueryData data) {
        super(data);
        this.enabled.copyFrom(data.getEnabled());
        this.full.copyFrom(data.getFull());
        this.owner.copyFrom(data.getOwner());
        this.dashboard.copyFrom(data.getDashboard());
    }

    /**
     * Returns the selector field itself, not a copy, so conditions set on it become part of this
     * query.
     */
    public BooleanQuerySelector<AppDashboardQuery> whereEnabled() {
        return enabled;
    }

    public BooleanQuerySelector<AppDashboardQuery> whereFull() {
        return full;
    }

    public StringListQuerySelector<AppDashboardQuery> whereDashboard() {
        return dashboard;
    }
}
