package net.obnevex.protos.extensions.dashboard.infra.model;

/**
 * A dashboard, as AppDashboardItemConfigStoreSPI.findOrCreateDashboard finds or creates it: the
 * item configurations stored under one dashboard id.
 */
public class AppDashboardItemConfigs {
}
