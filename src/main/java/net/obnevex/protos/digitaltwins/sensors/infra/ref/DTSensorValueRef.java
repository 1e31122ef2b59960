package net.obnevex.protos.digitaltwins.sensors.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.digitaltwins.sensors.infra.DigitalTwinsSensorsModuleId;
import net.obnevex.protos.digitaltwins.sensors.infra.entity.DTSensorValue;

@TypeScriptModel(DigitalTwinsSensorsModuleId.NAME)
@Generated
public class DTSensorValueRef extends AppEntityRef {
    protected DTSensorValueRef() {
    }

    public DTSensorValueRef(String id) {
        this(id, null);
    }

    public DTSensorValueRef(String id, String name) {
        super(id, name, DTSensorValue.class.getSimpleName());
    }

    public DTSensorValueRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, DTSensorValue.class.getSimpleName());
    }

    public DTSensorValueRef(DTSensorValue entity) {
        super(entity, DTSensorValue.class.getSimpleName());
    }

    public static DTSensorValueRef of(String id) {
        return NBlankable.isBlank(id) ? null : new DTSensorValueRef(id);
    }

    public static DTSensorValueRef of(DTSensorValue entity) {
        return entity == null ? null : new DTSensorValueRef(entity);
    }
}
