package net.obnevex.protos.digitaltwins.sensors.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.digitaltwins.sensors.infra.DigitalTwinsSensorsModuleId;
import net.obnevex.protos.digitaltwins.sensors.infra.entity.DTSensor;

@TypeScriptModel(DigitalTwinsSensorsModuleId.NAME)
@Generated
public class DTSensorRef extends AppEntityRef {
    protected DTSensorRef() {
    }

    public DTSensorRef(String id) {
        this(id, null);
    }

    public DTSensorRef(String id, String name) {
        super(id, name, DTSensor.class.getSimpleName());
    }

    public DTSensorRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, DTSensor.class.getSimpleName());
    }

    public DTSensorRef(DTSensor entity) {
        super(entity, DTSensor.class.getSimpleName());
    }

    public static DTSensorRef of(String id) {
        return NBlankable.isBlank(id) ? null : new DTSensorRef(id);
    }

    public static DTSensorRef of(DTSensor entity) {
        return entity == null ? null : new DTSensorRef(entity);
    }
}
