/*
 * Declares four subscription status constants, annotated AppEnum, with no fields or behavior.
 */
package net.obnevex.protos.veoni.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;

@AppEnum
public enum VeoSubscriptionStatus {
    ACTIVE,
    DEACTIVATED,
    DETACHED,
    PENDING

}
