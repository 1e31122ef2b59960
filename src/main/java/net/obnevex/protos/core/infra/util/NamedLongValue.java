/*
 * Named counter whose long value starts at zero and grows by each amount passed to inc; inc
 * returns this so calls can chain.
 */
package net.obnevex.protos.core.infra.util;

public class NamedLongValue {
    private String name;
    private long value;

    public NamedLongValue(String name) {
        this.name = name;
    }

    public NamedLongValue inc(long amount) {
        value += amount;
        return this;
    }

    public String getName() {
        return name;
    }

    public long getValue() {
        return value;
    }
}
