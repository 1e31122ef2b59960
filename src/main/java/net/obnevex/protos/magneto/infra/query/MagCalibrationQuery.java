package net.obnevex.protos.magneto.infra.query;

import net.obnevex.protos.core.infra.decorator.Generated;
import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.core.infra.entity.query.AppEntityQuery;
import net.obnevex.protos.core.infra.model.json.AppJsonAware;
import net.obnevex.protos.magneto.infra.ref.MagCalibrationRef;

@AppJsonAware
@TypeScriptModel("Magneto")
@Generated
public class MagCalibrationQuery extends AppEntityQuery<MagCalibrationQuery, MagCalibrationRef> {
    public MagCalibrationQuery() {
        super(MagCalibrationRef.class);
    }
}
