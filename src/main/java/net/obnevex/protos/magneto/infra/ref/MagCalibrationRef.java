package net.obnevex.protos.magneto.infra.ref;

import net.obnevex.nuts.util.NBlankable;
import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.ref.AppEntityRef;
import net.obnevex.protos.magneto.infra.entity.MagCalibration;

@TypeScriptModel("Magneto")
@Generated
public class MagCalibrationRef extends AppEntityRef {
    protected MagCalibrationRef() {
    }

    public MagCalibrationRef(String id) {
        this(id, null);
    }

    public MagCalibrationRef(String id, String name) {
        super(id, name, MagCalibration.class.getSimpleName());
    }

    public MagCalibrationRef(MagCalibration entity) {
        super(entity, MagCalibration.class.getSimpleName());
    }

    public static MagCalibrationRef of(String id) {
        return NBlankable.isBlank(id) ? null : new MagCalibrationRef(id);
    }

    public static MagCalibrationRef of(MagCalibration entity) {
        return entity == null ? null : new MagCalibrationRef(entity);
    }
}
