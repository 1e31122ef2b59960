/*
 * Wraps a single given item provider so it can be passed wherever a provider set is expected.
 */
package net.obnevex.protos.extensions.dashboard.service.impl.business;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemProvider;
import net.obnevex.protos.extensions.dashboard.service.api.AppDashboardItemsProvider;

public class SingletonAppDashboardItemsProvider implements AppDashboardItemsProvider {
    private final AppDashboardItemProvider provider;

    public SingletonAppDashboardItemsProvider(AppDashboardItemProvider provider) {
        this.provider = provider;
    }

    @Override
    public Set<AppDashboardItemProvider> findAllDashboardItemProviders() {
        // Builds a new one-element set on each call that holds the same wrapped instance every
        // time; a null provider yields a set containing null.
        return new HashSet<>(Arrays.asList(
                provider
        ));
    }
}
