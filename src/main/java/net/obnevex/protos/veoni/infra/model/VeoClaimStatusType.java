/*
 * Eight claim statuses; ordinals follow declaration order, from OPEN at 0 to REJECTED at 7.
 */
package net.obnevex.protos.veoni.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;

@AppEnum
public enum VeoClaimStatusType {

    OPEN,
    RECEIVED,
    UNDER_REVIEW,
    ASSIGNED,
    IN_PROGRESS,
    RESOLVED,
    CLOSED,
    REJECTED

}
