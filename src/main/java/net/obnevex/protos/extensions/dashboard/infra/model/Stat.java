/*
 * Feeds every item to a fixed set of accumulators built from definitions, and counts the items.
 * acc increments count before passing it on, so accumulators receive the item's 1-based position.
 * AVG divides by that position, and MAX, MIN and FIRST use position 1 to detect the first item.
 * isEmpty reports true if nothing was added or every result is zero.
 */
package net.obnevex.protos.extensions.dashboard.infra.model;

import java.util.Arrays;

import net.obnevex.protos.core.infra.util.BigDecimals;

public class Stat<T> {
    public String name;
    public ValueAccumulator<T>[] accumulators;
    public int count;

    public Stat(String name, ValueAccumulatorDef<T>[] defs) {
        this.name = name;
        // Generic arrays cannot be created, so a raw array is allocated. Its slots are filled with
        // one accumulator per definition, in the same order.
        this.accumulators = new ValueAccumulator[defs.length];
        for (int i = 0; i < accumulators.length; i++) {
            this.accumulators[i] = new ValueAccumulator<>(defs[i]);
        }
    }

    public void acc(T vv) {
        // The increment comes first, so the first item arrives with count 1.
        this.count++;
        for (ValueAccumulator<T> a : this.accumulators) {
            a.acc(vv, this.count);
        }
    }

    @Override
    public String toString() {
        return "Stat{" +
                "name='" + name + '\'' +
                ", accumulators=" + Arrays.toString(accumulators) +
                ", count=" + count +
                '}';
    }

    /**
     * With no accumulators and a count above zero, the loop never runs and the stat still counts
     * as empty.
     */
    public boolean isEmpty() {
        if (this.count == 0) {
            return true;
        }
        for (ValueAccumulator<T> a : this.accumulators) {
            if (!BigDecimals.isZero(a.getValue())) {
                return false;
            }
        }
        return true;
    }
}
