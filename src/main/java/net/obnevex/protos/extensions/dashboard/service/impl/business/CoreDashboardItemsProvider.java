/*
 * Registers, under the Dashboard module, the provider set that supplies the built-in welcome card.
 */
package net.obnevex.protos.extensions.dashboard.service.impl.business;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.obnevex.protos.core.infra.decorator.AppComponent;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemProvider;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemsProvider;

@AppComponent(module = "Dashboard")
public class CoreDashboardItemsProvider implements AppDashboardItemsProvider {

    public CoreDashboardItemsProvider() {
    }

    @Override
    public Set<AppDashboardItemProvider> findAllDashboardItemProviders() {
        // Returns a new mutable set on each call, holding one new
        // CoreDashboardItemProviderWelcome, so callers never share instances.
        return new HashSet<>(Arrays.asList(
                new CoreDashboardItemProviderWelcome()
        ));
    }
}
