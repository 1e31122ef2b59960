/*
 * Supplies a set of item providers that are registered together.
 */
package net.obnevex.protos.extensions.dashboard.service.api;

import java.util.Set;

public interface AppDashboardItemsProvider {
    Set<AppDashboardItemProvider> findAllDashboardItemProviders();
}
