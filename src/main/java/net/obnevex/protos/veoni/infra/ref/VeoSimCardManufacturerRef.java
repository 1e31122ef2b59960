package net.obnevex.protos.veoni.infra.ref;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.veoni.infra.entity.VeoSimCardManufacturer;

@Generated
public class VeoSimCardManufacturerRef extends AppEntityRef {

    protected VeoSimCardManufacturerRef() {
        super();
    }

    public VeoSimCardManufacturerRef(String id) {
        this(id, null, null, null, null);
    }

    public VeoSimCardManufacturerRef(String id, String name) {
        this(id, name, null, null, null);
    }

    public VeoSimCardManufacturerRef(String id, String name, String shortName, String longName, String photo) {
        super(id, name, shortName, longName, photo, "VeoSimCardManufacturer");
    }

    public VeoSimCardManufacturerRef(VeoSimCardManufacturer entity) {
        super(entity, "VeoSimCardManufacturer");
    }

    public static VeoSimCardManufacturerRef of(VeoSimCardManufacturer entity) {
        if (entity == null) {
            return null;
        }
        return new VeoSimCardManufacturerRef(entity);
    }


}
