package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoTrackerBoxManufacturer;

@Generated
public class VeoTrackerBoxManufacturerRef extends AppEntityRef {

    protected VeoTrackerBoxManufacturerRef() {
        super();
    }

    public VeoTrackerBoxManufacturerRef(String id) {
        this(id, null, null, null, null);
    }

    public VeoTrackerBoxManufacturerRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public VeoTrackerBoxManufacturerRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoTrackerBoxManufacturer");
    }

    public VeoTrackerBoxManufacturerRef(VeoTrackerBoxManufacturer entity) {
        super(entity, "VeoTrackerBoxManufacturer");
    }

    public static VeoTrackerBoxManufacturerRef of(VeoTrackerBoxManufacturer entity) {
        if (entity == null) {
            return null;
        }
        return new VeoTrackerBoxManufacturerRef(entity);
    }


}
