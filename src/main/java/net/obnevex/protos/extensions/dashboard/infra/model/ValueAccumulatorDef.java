/*
 * Describes one accumulated column: its name, the aggregate to apply, and the function that
 * extracts a BigDecimal from each item. toString renders a form such as SUM(total), which
 * ValueAccumulator prefixes to its value.
 */
package net.obnevex.protos.extensions.dashboard.infra.model;

import java.math.BigDecimal;
import java.util.function.Function;

import lombok.Data;

@Data
public class ValueAccumulatorDef<T> {
    private String name;
    private CoreDashboardAggregate agg;
    private Function<T, BigDecimal> valMapper;

    public ValueAccumulatorDef(String name, CoreDashboardAggregate agg, Function<T, BigDecimal> valMapper) {
        this.name = name;
        this.agg = agg;
        this.valMapper = valMapper;
    }

    @Override
    public String toString() {
        return agg + "(" + name + ")";
    }
}
