/*
 * Contract for a single dashboard chart source: an id, a display name, and a factory that builds
 * an item from a config request.
 */
package net.obnevex.protos.extensions.dashboard.service.api;

import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItem;
import net.obnevex.protos.extensions.dashboard.infra.model.AppDashboardItemConfigRequest;

public interface AppDashboardItemProvider {
    String getId();
    String getName();
    AppDashboardItem createDashboardItem(AppDashboardItemConfigRequest itemConfig);
}
