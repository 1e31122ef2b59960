/*
 * Storage interface for dashboard item configs: finding, adding, updating and removing a single
 * config by reference, finding or creating a dashboard by id, checking whether an id exists,
 * listing dashboard ids and the configs of one dashboard, removing a whole dashboard, and
 * reporting an integer support level.
 */
package net.obnevex.protos.extensions.dashboard.service.spi;

import java.util.List;
import java.util.Set;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemConfig;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemConfigs;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemRef;

public interface AppDashboardItemConfigStoreSPI {

    NOptional<AppDashboardItemConfig> findDashboardItemConfig(AppDashboardItemRef entityRef);

    AppDashboardItemConfig addDashboardItemConfig(AppDashboardItemConfig entity);

    NCreated<AppDashboardItemConfigs> findOrCreateDashboard(String dashboardId);

    boolean existsDashboardId(String dashboardId);

    Set<String> findDashboardIds();

    boolean removeDashboard(String dashboardId);

    boolean removeDashboardItemConfig(AppDashboardItemRef entityRef);

    void updateDashboardItemConfig(AppDashboardItemConfig entity);

    List<AppDashboardItemConfig> findDashboardItemConfigs(String dashboardId);

    int getSupportLevel();
}
