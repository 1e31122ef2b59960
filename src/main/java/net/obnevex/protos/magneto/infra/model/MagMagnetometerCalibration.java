package net.obnevex.protos.magneto.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * The magnetometer part of a device calibration, stored as the device sends it; nothing in the module reads
 * its values, so it declares none.
 */
@Data
@TypeScriptModel("Magneto")
public class MagMagnetometerCalibration {
}
