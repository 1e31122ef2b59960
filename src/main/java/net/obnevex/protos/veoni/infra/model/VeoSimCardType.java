/*
 * Declares five SIM card type constants, annotated AppEnum, with no fields or behavior.
 */
package net.obnevex.protos.veoni.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;

@AppEnum
public enum VeoSimCardType {
   FULL_SIZE,
    MINI,
    MICRO,
    NANO,
    ESIM
}
