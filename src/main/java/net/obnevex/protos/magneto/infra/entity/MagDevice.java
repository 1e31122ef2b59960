/*
 * Describes a user's measuring device, keyed by a device-supplied id string separate from the
 * entity id, and linked to its owner and latest calibration.
 */
package net.obnevex.protos.magneto.infra.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.obnevex.protos.core.infra.decorator.AppPersistentEntity;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.AppEntity;
import net.obnevex.protos.magneto.infra.ref.MagCalibrationRef;
import net.obnevex.protos.magneto.infra.ref.MagDeviceRef;
import net.obnevex.protos.magneto.infra.ref.MagUserRef;

/**
 * A user's measuring device, known by its own device id, and its latest calibration.
 */
@AppPersistentEntity(module = "Magneto")
@TypeScriptModel("Magneto")
@Data
@EqualsAndHashCode(callSuper = true)
public class MagDevice extends AppEntity {
    private String deviceId;
    private MagUserRef user;
    /**
     * It holds a reference only, and MagCalibration.device links back to this device.
     */
    private MagCalibrationRef lastCalibration;

    @Override
    public MagDeviceRef toRef() {
        // This is never null here, as of returns null only for a null entity.
        return MagDeviceRef.of(this);
    }
}
