/*
 * Stores one calibration record in the MagCalibration collection: accelerometer, gyroscope and
 * magnetometer calibration models plus a reference to the calibrated device.
 * MongoMagCalibrationRepo maps it to and from MagCalibration.
 */
package net.obnevex.protos.magneto.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.magneto.infra.model.MagAccelerometerCalibration;
import net.obnevex.protos.magneto.infra.model.MagGyroscopeCalibration;
import net.obnevex.protos.magneto.infra.model.MagMagnetometerCalibration;
import net.obnevex.protos.magneto.infra.ref.MagDeviceRef;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Lombok equality and toString also cover the inherited MongoAppEntity fields.
 */
@Document("MagCalibration")
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoMagCalibration extends MongoAppEntity {
    private MagAccelerometerCalibration accCalib;
    private MagGyroscopeCalibration gyrCalib;
    private MagMagnetometerCalibration magCalib;
    private MagDeviceRef device;
}
