/*
 * Declares eight port constants; this SCOM does not compare equal to the connectivity SCOM.
 */
package net.obnevex.protos.veoni.infra.model;

import net.obnevex.protos.core.infra.decorator.AppEnum;

@AppEnum
public enum VeoTrackerBoxPortType {
    MIC, SPK, CAMERA, GND, AD4, AD2, SD, SCOM
}
