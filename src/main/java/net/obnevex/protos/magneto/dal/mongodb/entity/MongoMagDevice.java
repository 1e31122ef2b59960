/*
 * Stores a device in the MagDevice collection and links it by reference to its user and its latest
 * calibration.
 */
package net.obnevex.protos.magneto.dal.mongodb.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppEntity;
import net.obnevex.protos.magneto.infra.ref.MagCalibrationRef;
import net.obnevex.protos.magneto.infra.ref.MagUserRef;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("MagDevice")
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoMagDevice extends MongoAppEntity {
    private String deviceId;
    /**
     * The field name must stay "user", because MongoMagDeviceRepo filters queries on that path by
     * name.
     */
    private MagUserRef user;
    private MagCalibrationRef lastCalibration;
}
