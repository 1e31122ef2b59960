package net.obnevex.protos.drivers.kpi.service.api;

/**
 * The "Kpi" module; it offers no calls of its own.
 */
public interface AppKpiModule {
}
