/*
 * Claim priority levels; ordinals follow declaration order, from IMPORTANT at 0 to LOW at 2.
 */
package net.obnevex.protos.veoni.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;

@AppEnum
public enum VeoClaimPriority {

    IMPORTANT,
    MEDIUM,
    LOW

}
