/*
 * Names the aggregations that ValueAccumulator applies to a series of mapped values.
 */
package net.obnevex.protos.extensions.dashboard.infra.model;

public enum CoreDashboardAggregate {
    SUM, MAX, MIN, AVG, FIRST, LAST,
}
