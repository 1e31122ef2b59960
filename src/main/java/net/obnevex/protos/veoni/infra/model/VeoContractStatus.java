/*
 * Ten contract statuses; ordinals run from ACTIVE at 0 to ARCHIVED at 9.
 */
package net.obnevex.protos.veoni.infra.model;

public enum VeoContractStatus {
    ACTIVE,PENDING,CREATED,SUSPENDED,TERMINATED,EXPIRED,IMPORTED,
    CONTENTIOUS,
    PENDING_RENEWAL,
    ARCHIVED
}
