/*
 * Declares three usage status constants; unlike most enums here, it carries no AppEnum annotation.
 */
package net.obnevex.protos.veoni.infra.model;

public enum VeoUsageStatus {
    FREE,
    BOOKED,
    USED;
}
