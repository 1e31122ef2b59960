/*
 * Declares one public string constant, NAME, holding "Kpi".
 */
package net.obnevex.protos.extensions.kpi.infra;

public class AppKpiModuleId {

    public static final String NAME = "Kpi";
}
