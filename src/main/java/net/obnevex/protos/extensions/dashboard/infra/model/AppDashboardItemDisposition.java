/*
 * Declares two constants, HEADER and MAIN, and has no fields or methods.
 */
package net.obnevex.protos.extensions.dashboard.infra.model;

public enum AppDashboardItemDisposition {
    HEADER,
    MAIN,
}
