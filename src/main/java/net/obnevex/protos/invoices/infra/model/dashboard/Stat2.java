/*
 * Pairs an array of Stat entries with an array of period strings.
 */
package net.obnevex.protos.invoices.infra.model.dashboard;

public class Stat2 {
    public Stat[] stats;
    public String[] periods;
}
