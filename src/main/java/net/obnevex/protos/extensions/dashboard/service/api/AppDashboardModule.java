/*
 * Service operations on dashboards: finding items matching a query either as a list or as a page,
 * finding or creating a dashboard by id, resolving an item from a config request, adding, copying
 * and removing items by reference, and listing the item type references that match a query.
 */
package net.obnevex.protos.extensions.dashboard.service.api;

import java.util.List;
import java.util.Set;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.entity.ref.AppItemRef;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItem;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemConfigRequest;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemConfigs;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemRef;
import net.obnevex.protos.extensions.dashboard.infra.query.AppDashboardQuery;

public interface AppDashboardModule {

    List<AppDashboardItem> findDashboardItemsByQuery(AppDashboardQuery query);

    AppPaginated<AppDashboardItem> findPaginatedDashboardItemsByQuery(AppDashboardQuery query);

    NCreated<AppDashboardItemConfigs> findOrCreateDashboard(String dashboardId);

    NOptional<AppDashboardItem> findDashboardItem(AppDashboardItemConfigRequest config);

    AppDashboardItem addDashboardItem(AppDashboardItemConfigRequest config);

    AppDashboardItem copyDashboardItem(AppDashboardItemRef ref);

    void removeDashboardItem(AppDashboardItemRef ref);

    Set<AppItemRef> findDashboardItemTypesByQuery(AppDashboardQuery query);
}
