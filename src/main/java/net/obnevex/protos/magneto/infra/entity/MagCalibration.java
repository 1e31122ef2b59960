/*
 * Stores one device's accelerometer, gyroscope and magnetometer calibrations with a reference back
 * to that device, and can turn itself into a typed reference.
 */
package net.obnevex.protos.magneto.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.magneto.infra.model.MagAccelerometerCalibration;
import net.obnevex.protos.magneto.infra.model.MagGyroscopeCalibration;
import net.obnevex.protos.magneto.infra.model.MagMagnetometerCalibration;
import net.obnevex.protos.magneto.infra.ref.MagCalibrationRef;
import net.obnevex.protos.magneto.infra.ref.MagDeviceRef;

/**
 * The calibration of a device's three sensors.
 */
@AppPersistentEntity(module = "Magneto")
@TypeScriptModel("Magneto")
@Data
@EqualsAndHashCode(callSuper = true)
public class MagCalibration extends AppEntity {
    private MagAccelerometerCalibration accCalib;
    private MagGyroscopeCalibration gyrCalib;
    private MagMagnetometerCalibration magCalib;
    /**
     * MagDevice points the other way through its lastCalibration field.
     */
    private MagDeviceRef device;

    @Override
    public MagCalibrationRef toRef() {
        // Since this is never null, MagCalibrationRef.of always builds a ref here, typed with the
        // simple class name MagCalibration.
        return MagCalibrationRef.of(this);
    }
}
