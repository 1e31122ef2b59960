/*
 * Folds the mapped value of each item into one BigDecimal according to the definition's aggregate.
 * A running sum is kept for every aggregate, and value holds the current result.
 */
package net.obnevex.protos.extensions.dashboard.infra.model;

import java.math.BigDecimal;

import lombok.Data;

import net.obnevex.protos.core.infra.util.BigDecimals;

@Data
public class ValueAccumulator<T> {
    private ValueAccumulatorDef<T> def;
    private BigDecimal sum = BigDecimal.ZERO;
    private BigDecimal value = BigDecimal.ZERO;

    public ValueAccumulator(ValueAccumulatorDef<T> def) {
        this.def = def;
    }

    /**
     * count includes t. For example, AVG over 2, 6, 4 gives sums 2, 8, 12 and values 2, 4, 4.
     */
    public void acc(T t, long count) {
        // The mapper must not return null, because sum.add would then throw.
        BigDecimal nv = this.def.getValMapper().apply(t);
        this.sum = sum.add(nv);
        // This switch expression must cover every constant, so a new CoreDashboardAggregate value
        // needs a case here to compile.
        this.value = switch (this.def.getAgg()) {
            case SUM -> this.sum;
            case AVG -> BigDecimals.div(this.sum, BigDecimals.of(count));
            // On the first item, value is still the initial zero and must be replaced. Otherwise,
            // all-negative inputs would report a maximum of 0.
            case MAX -> {
                if (count == 1) {
                    yield BigDecimals.of(nv);
                }
                if (nv.compareTo(this.value) > 0) {
                    yield nv;
                }
                yield this.value;
            }
            // The first item replaces zero here as well, so all-positive inputs do not report a
            // minimum of 0.
            case MIN -> {
                if (count == 1) {
                    yield BigDecimals.of(nv);
                }
                if (nv.compareTo(this.value) < 0) {
                    yield nv;
                }
                yield this.value;
            }
            case FIRST -> {
                if (count == 1) {
                    yield nv;
                }
                yield this.value;
            }
            case LAST -> {
                yield nv;
            }
        };
    }

    public BigDecimal getValue() {
        return value;
    }

    @Override
    public String toString() {
        return def.toString() + "=" + value;
    }
}
