package net.obnevex.protos.magneto.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

/**
 * One measurement: the value z read at the position (x, y).
 */
@Data
@TypeScriptModel("Magneto")
public class MagMeasurementItem {
    private double x;
    private double y;
    private double z;
}
