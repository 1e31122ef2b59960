package net.obnevex.protos.extensions.dashboard.infra.model;

import java.util.List;

import lombok.Data;

/**
 * A dashboard, as AppDashboardItemConfigStoreSPI.findOrCreateDashboard finds or creates it: the
 * item configurations stored under one dashboard id.
 */
@Data
public class AppDashboardItemConfigs {
    private List<AppDashboardItemConfig> items;
}
