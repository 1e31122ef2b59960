/*
 * Repository of AppDashboard entities, typed with AppDashboardRef for references and
 * AppDashboardQuery for lookups; every operation comes from AppEntityRepo.
 */
package net.obnevex.protos.drivers.dashboard.dal.api;

import net.obnevex.protos.core.dal.AppEntityRepo;
import net.obnevex.protos.drivers.dashboard.infra.entity.AppDashboard;
import net.obnevex.protos.drivers.dashboard.infra.query.AppDashboardQuery;
import net.obnevex.protos.drivers.dashboard.infra.ref.AppDashboardRef;

public interface AppDashboardRepo extends AppEntityRepo<AppDashboard, AppDashboardRef, AppDashboardQuery> {
}
