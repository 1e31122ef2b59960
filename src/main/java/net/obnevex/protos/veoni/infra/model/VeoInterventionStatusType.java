/*
 * Three intervention statuses, each also a name in VeoClaimStatusType.
 */
package net.obnevex.protos.veoni.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;

@AppEnum
public enum VeoInterventionStatusType {

    OPEN,
    RECEIVED,
    RESOLVED

}
