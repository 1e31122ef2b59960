/*
 * Base provider that only stores the constructor's id; subclasses still supply the name and item
 * creation.
 */
package net.obnevex.protos.extensions.dashboard.service.api;

public abstract class AppDashboardItemProviderBase implements AppDashboardItemProvider{
    private String id;

    public AppDashboardItemProviderBase(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }
}
