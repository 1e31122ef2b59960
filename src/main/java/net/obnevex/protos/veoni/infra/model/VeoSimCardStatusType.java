/*
 * Declares thirteen SIM card status constants under the AppEnum annotation; inserting or
 * reordering constants shifts their ordinal values.
 */
package net.obnevex.protos.veoni.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;

@AppEnum
public enum VeoSimCardStatusType {
    DESTROYED, PENDING_DESTRUCTION, ACTIVE, DEACTIVATED, PENDING_ACTIVATION, SUSPENDED, BLOCKED, EXPIRED, PENDING_REACTIVATION, LOST_OR_STOLEN, IN_PORTABILITY_PROCESS, PREPAID, POSTPAID

}
