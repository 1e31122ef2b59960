/*
 * Declares three tracker box status constants, annotated AppEnum, with no behavior.
 */
package net.obnevex.protos.veoni.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;

@AppEnum
public enum VeoTrackerBoxStatusType {
    ACTIVE, OBSOLETE, PENDING_OBSOLETE
}
