/*
 * Defines one public string constant holding the dashboard module's name.
 */
package net.obnevex.protos.extensions.dashboard.infra;

public class AppDashboardModuleId {
    public static final String NAME="Dashboard";
}
