/*
 * Intervention priority levels, declared in the same order as VeoClaimPriority.
 */
package net.obnevex.protos.veoni.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;

@AppEnum
public enum VeoInterventionPriority {

    IMPORTANT,
    MEDIUM,
    LOW

}
