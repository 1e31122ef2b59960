package net.obnevex.protos.magneto.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.magneto.infra.entity.MagDevice;

@TypeScriptModel("Magneto")
@Generated
public class MagDeviceRef extends AppEntityRef {
    protected MagDeviceRef() {
    }

    public MagDeviceRef(String id) {
        this(id, null);
    }

    public MagDeviceRef(String id, String name) {
        super(id, name, MagDevice.class.getSimpleName());
    }

    public MagDeviceRef(MagDevice entity) {
        super(entity, MagDevice.class.getSimpleName());
    }

    public static MagDeviceRef of(String id) {
        return NBlankable.isBlank(id) ? null : new MagDeviceRef(id);
    }

    public static MagDeviceRef of(MagDevice entity) {
        return entity == null ? null : new MagDeviceRef(entity);
    }
}
