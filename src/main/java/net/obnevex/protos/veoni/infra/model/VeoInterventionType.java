/*
 * Five intervention types; INSTALLATION here is a separate constant from
 * VeoInterventionOperation.INSTALLATION.
 */
package net.obnevex.protos.veoni.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;

@AppEnum
public enum VeoInterventionType {
    TECHNICAL_INTERVENTION,
    INSTALLATION,
    UNINSTALLATION,
    FIRST_INSTALLATION,
    FLEET_EXPANSION

}
