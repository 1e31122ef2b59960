package net.obnevex.protos.digitaltwins.sensors.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.digitaltwins.sensors.infra.DigitalTwinsSensorsModuleId;
import net.obnevex.protos.digitaltwins.sensors.infra.entity.DTSensorType;

@TypeScriptModel(DigitalTwinsSensorsModuleId.NAME)
@Generated
public class DTSensorTypeRef extends AppEntityRef {
    protected DTSensorTypeRef() {
    }

    public DTSensorTypeRef(String id) {
        this(id, null);
    }

    public DTSensorTypeRef(String id, String name) {
        super(id, name, DTSensorType.class.getSimpleName());
    }

    public DTSensorTypeRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, DTSensorType.class.getSimpleName());
    }

    public DTSensorTypeRef(DTSensorType entity) {
        super(entity, DTSensorType.class.getSimpleName());
    }

    public static DTSensorTypeRef of(String id) {
        return NBlankable.isBlank(id) ? null : new DTSensorTypeRef(id);
    }

    public static DTSensorTypeRef of(DTSensorType entity) {
        return entity == null ? null : new DTSensorTypeRef(entity);
    }
}
