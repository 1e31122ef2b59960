/*
 * Four intervention operations; ordinals run from INSTALLATION at 0 to REPAIR at 3.
 */
package net.obnevex.protos.veoni.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;

@AppEnum
public enum VeoInterventionOperation {
    INSTALLATION,// التركيب
    UNINSTALLATION,// التفكيك
    MAINTENANCE,// الصيانة
    REPAIR //الإصلاح
}
