package net.obnevex.protos.magneto.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.magneto.infra.entity.MagMeasurements;

@TypeScriptModel("Magneto")
@Generated
public class MagMeasurementsRef extends AppEntityRef {
    protected MagMeasurementsRef() {
    }

    public MagMeasurementsRef(String id) {
        this(id, null);
    }

    public MagMeasurementsRef(String id, String name) {
        super(id, name, MagMeasurements.class.getSimpleName());
    }

    public MagMeasurementsRef(MagMeasurements entity) {
        super(entity, MagMeasurements.class.getSimpleName());
    }

    public static MagMeasurementsRef of(String id) {
        return NBlankable.isBlank(id) ? null : new MagMeasurementsRef(id);
    }

    public static MagMeasurementsRef of(MagMeasurements entity) {
        return entity == null ? null : new MagMeasurementsRef(entity);
    }
}
