/*
 * Accumulates BigDecimal totals by name; a null value counts as zero, so inc(name, null) still
 * creates an entry of 0.
 */
package net.obnevex.protos.core.infra.util;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class BigDecimalMap {
    private final Map<String, BigDecimal> map = new HashMap<>();

    public void inc(String name, BigDecimal value) {
        if (value == null) {
            value = BigDecimal.ZERO;
        }
        BigDecimal o = map.get(name);
        if (o == null) {
            map.put(name, value);
        } else {
            map.put(name, value.add(o));
        }
    }

    /**
     * Returns the live backing map, so changes through it affect later inc calls.
     */
    public Map<String, BigDecimal> toMap() {
        return map;
    }
}
