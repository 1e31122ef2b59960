/*
 * Holds a name with net and tax-free amounts, both starting at zero rather than null, and a count.
 */
package net.obnevex.protos.invoices.infra.model.dashboard;

import java.math.BigDecimal;

public class Stat {
    public String name;
    public BigDecimal netAmount = BigDecimal.ZERO;
    public BigDecimal taxFreeAmount = BigDecimal.ZERO;
    public int count;
}
