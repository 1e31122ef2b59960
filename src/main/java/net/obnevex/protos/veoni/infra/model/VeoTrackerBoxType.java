/*
 * Declares six tracker box type constants, annotated AppEnum; their ordinal values follow this
 * declaration order.
 */
package net.obnevex.protos.veoni.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;

@AppEnum
public enum VeoTrackerBoxType {
    GPS_TRACKER,
    OBD_TRACKER,
    HARDWIRED_TRACKER,
    FLEET_TRACKING,
    DASH_CAM_TRACKER,
    ASSET_TRACKER
}
